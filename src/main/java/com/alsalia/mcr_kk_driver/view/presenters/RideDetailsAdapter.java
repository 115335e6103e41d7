/*
 * Renders a ride's details as one RecyclerView list built from a list of ConstructRidesVO entries,
 * mixing a supplied header view with ride address cards, contact address cards and document rows.
 * getItemViewType picks a type from position 0 or from each entry's view type string.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills only the views of
 * that type. Address cards format the pickup and drop addresses through constructAddress and open
 * a map route; document rows open the file URL through a chooser. The header takes position 0 of
 * ridesList itself, so entry 0's data is never bound.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.valueobjects.ConstructRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationVO;
import com.alsalia.mcr_kk_driver.view.components.CommonTextBlack;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

import java.util.ArrayList;

public class RideDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType; TYPE_HEADER's value 0 is also compared directly
     * against the adapter position.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int CONTACT_HEADER = 2;
    private static final int DOCUMENTS = 3;
    /**
     * Strings matched exactly against each entry's getViewType to choose the address card type.
     */
    private static final String RIDE_ADDRESS = "RIDE ADDRESS";
    private static final String CONTACT_ADDRESS = "CONTACT ADDRESS";

    private Context context;
    private View mHeaderView;
    /**
     * Replaced in the constructor by the caller's list reference, so the adapter reads whatever
     * that list holds at bind and click time.
     */
    private ArrayList<ConstructRidesVO> ridesList = new ArrayList<ConstructRidesVO>();

    /**
     * Shared by the ride address, contact address and document layouts. Fields whose ids are
     * absent from the inflated layout stay null, so each bind branch touches only its own type's
     * fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pickUpLocationName)
        CommonTextBlack pickUpLocationName;
        @BindView(R.id.dropLocationName)
        CommonTextBlack dropLocationName;
        @BindView(R.id.pickUpAddress)
        CommonTextLight pickUpAddress;
        @BindView(R.id.dropAddress)
        CommonTextLight dropAddress;
        @BindView(R.id.map)
        AppCompatImageView mapIcon;
        @BindView(R.id.riderEmail)
        CommonTextMedium riderEmail;
        @BindView(R.id.riderPhone)
        CommonTextMedium riderPhone;
        @BindView(R.id.addressType)
        CommonTextBlack addressType;
        @BindView(R.id.contactName)
        CommonTextMedium contactName;
        @BindView(R.id.primaryPhone)
        CommonTextMedium primaryPhone;
        @BindView(R.id.workPhone)
        CommonTextMedium workPhone;
        @BindView(R.id.documentName)
        CommonTextMedium documentName;
        @BindView(R.id.downloadIcon)
        AppCompatImageView downloadIcon;
        @BindView(R.id.contactInfoLayout)
        LinearLayoutCompat contactInfoLayout;

        /**
         * View holder for ride address, contact address and document items
         *
         * @param view view of card
         */
        public ViewHolder(View view, int viewType) {
            super(view);
            // Runs the generated binding, which fills the fields above from this item view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The view is shown at position 0 and takes the place of the list's first entry, so callers
     * must reserve entry 0 for it.
     */
    public RideDetailsAdapter(Context context, View view, ArrayList<ConstructRidesVO> list) {
        this.context = context;
        this.mHeaderView = view;
        this.ridesList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header is not inflated; the holder wraps the single view passed to the constructor.
        if (viewType == TYPE_HEADER) {

            return new HeaderViewHolder(mHeaderView);
        } else if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rider_profile_items_layout, parent, false);
            return new ViewHolder(v, viewType);
        } else if (viewType == CONTACT_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_address_layout, parent, false);
            return new ViewHolder(v, viewType);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_list_items, parent, false);
            return new ViewHolder(v, viewType);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Header holders, and types that match none of these branches, are left unbound.
        if (holder.getItemViewType() == TYPE_ITEM) {
            ViewHolder itemHolder = (ViewHolder) holder;
            // Each entry of this type must have non-null pickup and drop locations, because their
            // getters are chained here and in constructAddress.
            itemHolder.pickUpLocationName.setText(ridesList.get(position).getPickUpLocation().getLocationName());
            itemHolder.riderEmail.setText(ridesList.get(position).getEmail());
            itemHolder.riderPhone.setText(ridesList.get(position).getPhoneNumber());
            itemHolder.dropLocationName.setText(ridesList.get(position).getDropLocation().getLocationName());
            constructAddress(itemHolder.pickUpAddress, ridesList.get(position).getPickUpLocation());
            constructAddress(itemHolder.dropAddress, ridesList.get(position).getDropLocation());
            // The listener captures the position at bind time and reads ridesList only when
            // tapped, so it uses the list contents current at the moment of the click.
            itemHolder.mapIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For example, a pickup at 12.9,77.6 and a drop at 13.0,77.7 give the query
                    // saddr=12.9,77.6&daddr=13.0,77.7, which requests a route between the two
                    // points.
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?saddr=" + ridesList.get(position).getPickUpLocation().getLatitude() + "," + ridesList.get(position).getPickUpLocation().getLongitude() + "&daddr=" + ridesList.get(position).getDropLocation().getLatitude() + "," + ridesList.get(position).getDropLocation().getLongitude()));
                    // If no installed activity can handle the intent, the tap does nothing.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                    }
                }
            });

        } else if (holder.getItemViewType() == CONTACT_HEADER) {
            ViewHolder itemHolder = (ViewHolder) holder;
            itemHolder.addressType.setText(ridesList.get(position).getAddressType());
            itemHolder.contactName.setText(ridesList.get(position).getName());
            itemHolder.primaryPhone.setText(ridesList.get(position).getPhoneNumber());
            // The work phone is shown only when present, and cleared otherwise.
            if (ridesList.get(position).getWorkNumber() != null) {
                itemHolder.workPhone.setText(ridesList.get(position).getWorkNumber());
            } else {
                itemHolder.workPhone.setText(null);
            }
        } else if (holder.getItemViewType() == DOCUMENTS) {
            ViewHolder itemHolder = (ViewHolder) holder;
            itemHolder.documentName.setText(ridesList.get(position).getFileName());
            itemHolder.downloadIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Entries without a URL make the download icon do nothing.
                    if (ridesList.get(position).getUrl() != null) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // From API 23 (M) on, only the data is set; on older versions a generic
                        // application MIME type is attached as well.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            intent.setData(Uri.parse(ridesList.get(position).getUrl().toString()));
                        } else {
                            intent.setDataAndType(Uri.parse((ridesList.get(position).getUrl()).toString()), "application/*");
                        }
                        // Resolution is checked on the inner intent, but the chooser wrapping it
                        // is what gets started.
                        Intent chooser = Intent.createChooser(intent, "Open File");
                        if (intent.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(chooser);
                        }
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, so the header replaces entry 0 instead of adding an
        // extra row.
        if (mHeaderView == null) {
            return ridesList.size();
        }
        return ridesList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header, whatever entry 0's own view type is.
        if (position == TYPE_HEADER)
            return TYPE_HEADER;
        if (RIDE_ADDRESS.equals(ridesList.get(position).getViewType()))
            return TYPE_ITEM;
        if (CONTACT_ADDRESS.equals(ridesList.get(position).getViewType()))
            return CONTACT_HEADER;
        if ("DOCUMENTS".equals(ridesList.get(position).getViewType()))
            return DOCUMENTS;
        // An unrecognised type string returns the position itself. At position 5 that gives type
        // 5, which gets the document layout and no binding. At positions 1 to 3 the value equals
        // TYPE_ITEM, CONTACT_HEADER or DOCUMENTS and is handled as that type.
        return position;

    }

    /**
     * Plain holder for the header view, which needs no field bindings.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Builds a two-line address and skips empty text parts and a postal code of 0. The string
     * getters must not return null, since length() is called on them. For example, "12 Main St",
     * "Springfield", "IL" and 62701 give "12 Main St, " then a new line, then "Springfield, IL -
     * 62701".
     */
    public void constructAddress(TextView address, KidskabLocationVO location) {
        StringBuilder sb = new StringBuilder();
        if (location.getAddressLine1().length() != 0) {
            sb.append(location.getAddressLine1());
            sb.append(", ");
        }
        if (location.getCity().length() != 0) {
            sb.append("\n");
            sb.append(location.getCity());
            sb.append(", ");
        }
        if (location.getStateOrProvince().length() != 0) {
            sb.append(location.getStateOrProvince());
            sb.append("");
        }
        // The postal code is numeric, so 0 serves as its absent value.
        if (location.getPostalCode() != 0) {
            sb.append(" - ");
            sb.append(location.getPostalCode());
        }
        address.setText(sb.toString());
    }
}
