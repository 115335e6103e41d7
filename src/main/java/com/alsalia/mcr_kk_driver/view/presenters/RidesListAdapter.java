/*
 * Shows a list of rides in a RecyclerView, one row for each RidesVO in the list given to the
 * constructor. onCreateViewHolder inflates rideslist_layout, and the ViewHolder binds its fields
 * through ButterKnife. onBindViewHolder fills in the rider's name and photo, the times, the pickup
 * and drop names and addresses, and the vehicle name. It also wires two click handlers: the map
 * icon opens a directions view from the pickup coordinates to the drop coordinates, and the row
 * opens RidesDetailActivity with the ride id. The list is kept by reference, so the caller's
 * changes to it show up once the adapter is notified.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabRideStatus;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RidesVO;
import com.alsalia.mcr_kk_driver.view.activities.RidesDetailActivity;
import com.alsalia.mcr_kk_driver.view.components.CommonTextBlack;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RidesListAdapter extends RecyclerView.Adapter<RidesListAdapter.ViewHolder> {

    /**
     * The empty list is only a starting value; the constructor always replaces it with the
     * caller's list.
     */
    private ArrayList<RidesVO> ridesList = new ArrayList<>();
    /**
     * This context resolves drawables and colours, supplies the package manager, and starts both
     * activities.
     */
    private Context context;

    public RidesListAdapter(Context context, ArrayList<RidesVO> ridesListVO) {
        this.context = context;
        this.ridesList = ridesListVO;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rideslist_layout, parent, false);
        ViewHolder vh = new ViewHolder(v, viewType);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The displayed name is the first name and last name joined by one space. getRiderDetails
        // is used without a null check, so every ride must carry rider details.
        holder.riderName.setText(ridesList.get(position).getRiderDetails().getFirstName() + " "
                + ridesList.get(position).getRiderDetails().getLastName());

        // The selector background is set again on every bind. A reused row that was coloured for a
        // dropped ride therefore goes back to the normal look, unless the status check at the end
        // of this method colours it again.
        holder.clickLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.lists_selector));

        // If the ride has a URL, the photo is loaded from it; otherwise the bundled placeholder is
        // loaded. Both branches show progress_animation while loading and fit the image inside 200
        // by 200 pixels. Because both branches load into the view, a reused row never keeps the
        // previous rider's picture.
        if (ridesList.get(position).getUrl() != null) {
            Picasso.get()
                    .load(ridesList.get(position).getUrl().toString())
                    .placeholder(R.drawable.progress_animation)
                    .resize(200, 200)
                    .centerInside()
                    .into(holder.riderProfilePicture);
        } else {
            Picasso.get()
                    .load(R.mipmap.placeholder)
                    .placeholder(R.drawable.progress_animation)
                    .resize(200, 200)
                    .centerInside()
                    .into(holder.riderProfilePicture);
        }

        // The two times are joined by " - ". For example, a pickup of "08:00" and a drop of
        // "08:30" display as "08:00 - 08:30".
        holder.time.setText(ridesList.get(position).getPickupTime() + " - " + ridesList.get(position).getDropTime());

        holder.pickUpLocationName.setText(ridesList.get(position)
                .getAirportPickupRideLocationDetailsVO().getPickupLocation().getLocationName());
        holder.dropLocationName.setText(ridesList.get(position)
                .getAirportPickupRideLocationDetailsVO().getDropLocation().getLocationName());

        // Both addresses are built by constructAddress. The pickup and drop locations are used
        // without null checks, so both must be present.
        constructAddress(holder.pickUpAddress, ridesList.get(position)
                .getAirportPickupRideLocationDetailsVO().getPickupLocation());
        constructAddress(holder.dropAddress, ridesList.get(position)
                .getAirportPickupRideLocationDetailsVO().getDropLocation());

        if (ridesList.get(position).getVehicleVO() != null) {
            holder.vehicleName.setText(ridesList.get(position).getVehicleVO().getVehicleRefName());
        } else {
            // The vehicle text is cleared explicitly, so a reused row cannot show the vehicle of
            // an earlier ride.
            holder.vehicleName.setText("");
        }

        holder.mapIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saddr parameter is the pickup latitude and longitude, and daddr is the drop
                // latitude and longitude. For example, a pickup at 12.9,77.6 and a drop at
                // 13.0,77.7 give saddr=12.9,77.6&daddr=13.0,77.7.
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?saddr="
                                + ridesList.get(position).getAirportPickupRideLocationDetailsVO().getPickupLocation().getLatitude() +
                                "," + ridesList.get(position).getAirportPickupRideLocationDetailsVO().getPickupLocation().getLongitude()
                                + "&daddr=" + ridesList.get(position).getAirportPickupRideLocationDetailsVO().getDropLocation().getLatitude()
                                + "," + ridesList.get(position).getAirportPickupRideLocationDetailsVO().getDropLocation().getLongitude()));
                // Without this check, startActivity would throw ActivityNotFoundException on a
                // device where no app handles the view intent, so the tap does nothing there
                // instead.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }
        });

        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RidesDetailActivity.class);
                // The detail screen reads the ride id from the extra named "rideId".
                intent.putExtra("rideId", ridesList.get(position).getAirportPickupRideId());
                context.startActivity(intent);
            }
        });

        // Status is checked for null before equals is called. A dropped ride gets the plain
        // background colour in place of the selector set at the start of this method.
        if (ridesList.get(position).getRiderPickedUpStatus() != null
                && ridesList.get(position).getRiderPickedUpStatus().equals(KidskabRideStatus.DROPPED.getRideStatus())) {
            holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        }

    }

    @Override
    public int getItemCount() {
        // The row count is read live from the shared list.
        return ridesList.size();
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter. Its fields are filled by
     * ButterKnife.bind in the constructor, and the viewType argument is not used.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.riderProfilePicture)
        AppCompatImageView riderProfilePicture;

        @BindView(R.id.riderName)
        CommonTextHeavy riderName;

        @BindView(R.id.time)
        CommonTextMedium time;

        @BindView(R.id.pickUpLocationName)
        CommonTextBlack pickUpLocationName;

        @BindView(R.id.dropLocationName)
        CommonTextBlack dropLocationName;

        @BindView(R.id.pickUpAddress)
        CommonTextLight pickUpAddress;

        @BindView(R.id.dropAddress)
        CommonTextLight dropAddress;

        @BindView(R.id.map)
        RelativeLayout mapIcon;

        @BindView(R.id.clickLayout)
        LinearLayoutCompat clickLayout;

        @BindView(R.id.vehicleName)
        CommonTextMedium vehicleName;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each non-empty part is appended with its separator, and the city starts a new line. For
     * example, "12 Main St", "Springfield", "IL" and 62701 give "12 Main St, \nSpringfield, IL -
     * 62701". Empty strings are skipped, and a postal code of 0 counts as absent. getAddressLine1,
     * getCity and getStateOrProvince are called with length(), so none of them may be null.
     */
    public void constructAddress(AppCompatTextView textView, KidskabLocationVO kidskabLocationVO) {
        StringBuilder addressBuilder = new StringBuilder();

        if (kidskabLocationVO.getAddressLine1().length() != 0) {
            addressBuilder.append(kidskabLocationVO.getAddressLine1());
            addressBuilder.append(", ");
        }
        if (kidskabLocationVO.getCity().length() != 0) {
            addressBuilder.append("\n");
            addressBuilder.append(kidskabLocationVO.getCity());
            addressBuilder.append(", ");
        }
        if (kidskabLocationVO.getStateOrProvince().length() != 0) {
            addressBuilder.append(kidskabLocationVO.getStateOrProvince());
            addressBuilder.append("");
        }
        if (kidskabLocationVO.getPostalCode() != 0) {
            addressBuilder.append(" - ");
            addressBuilder.append(kidskabLocationVO.getPostalCode());
        }
        textView.setText(addressBuilder.toString());
    }
}
