/*
 * Lists the riders of a KidskabRidesVO for reassignment editing, one row per entry in its ride
 * list. For each row, the bind step picks the name by ride type, makes the row's container
 * visible, and either loads the photo with Picasso or shows a fixed placeholder image. The adapter
 * calls getRideList on the stored rides object each time it binds or counts, so the rows follow
 * whatever that list holds when the RecyclerView asks.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.view.activities.RideReassignmentActivity;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReassignkidListEditReassignAdapter extends RecyclerView.Adapter<ReassignkidListEditReassignAdapter.ViewHolder> {
    private KidskabRidesVO rideList;
    Activity activity;
    private boolean isFromSingleRideEdit;

    public ReassignkidListEditReassignAdapter(RideReassignmentActivity reassignmentActivity, KidskabRidesVO rides_list, boolean isFromSingleRideEdit) {
        activity = reassignmentActivity;
        rideList = rides_list;
        this.isFromSingleRideEdit = isFromSingleRideEdit;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reassignment_edit_reassign_kidscustom_adapter, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Visibility is set on every bind, so a recycled row always shows regardless of its
        // earlier state.
        holder.reassign_kids_mainlayout.setVisibility(View.VISIBLE);
        // The check is an exact, case-sensitive match. A ride of type "BLOCK_RIDES" shows the
        // responsible person's name, and every other type, "block_rides" included, shows the
        // rider's name.
        if (rideList.getRideList().get(position).getRideType().equals("BLOCK_RIDES")) {

            holder.kidname.setText(rideList.getRideList().get(position).getResponsiblePerson());
        } else {

            holder.kidname.setText(rideList.getRideList().get(position).getRiderName());
        }

        // An entry with a URL gets a Picasso load. Without one, the row falls back to the
        // placeholder image.
        if (rideList.getRideList().get(position).getUrl() != null) {
            // The progress animation shows during the load, and fit() with centerInside scales the
            // result to the view's bounds without cropping.
            Picasso.get().load(rideList.getRideList().get(position).getUrl().toString())
                    .placeholder(R.drawable.progress_animation)
                    .centerInside()
                    .fit()
                    .into(holder.kid_image);
        } else {
            // Cancelling first keeps a load started for an earlier item from overwriting the
            // placeholder on this reused view.
            Picasso.get().cancelRequest(holder.kid_image);
            holder.kid_image.setImageResource(R.mipmap.rider_placeholder);
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from the current ride list each time it is asked for.
        return rideList.getRideList().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.kid_image)
        CircleImageView kid_image;

        @BindView(R.id.kidname)
        CommonTextHeavy kidname;

        @BindView(R.id.reassign_kids_mainlayout)
        LinearLayoutCompat reassign_kids_mainlayout;


        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            // Fills the three annotated fields from the row. Bind code relies on them, so this
            // must run when the holder is built.
            ButterKnife.bind(this, itemView);


        }
    }
}
