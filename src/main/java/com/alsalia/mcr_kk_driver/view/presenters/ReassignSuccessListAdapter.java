/*
 * Lists the results of successful reassignments, one row per ReAssignSuccessVO, showing the
 * rider's name, message and photo. The adapter keeps the caller's list. New rows inflate
 * reassign_success_kidlist_customadapter, and each bind copies the item's text and handles its
 * photo through Picasso. Rows are recycled, so every bind that reaches the image resets it: either
 * a new load replaces the old content, or a pending load is cancelled and the image is cleared.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.valueobjects.ReAssignSuccessVO;
import com.alsalia.mcr_kk_driver.view.activities.RideReassignmentActivity;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ReassignSuccessListAdapter extends RecyclerView.Adapter<ReassignSuccessListAdapter.ViewHolder> {

    private ArrayList<ReAssignSuccessVO> reAssignSuccess = new ArrayList<>();
    private Activity activity;

    public ReassignSuccessListAdapter(RideReassignmentActivity reassignmentActivity,
                                      ArrayList<ReAssignSuccessVO> reAssignSuccess) {
        activity = reassignmentActivity;
        this.reAssignSuccess = reAssignSuccess;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reassign_success_kidlist_customadapter, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // When the list is null, the row's views are left as they are.
        if (reAssignSuccess != null) {
            holder.kidName.setText(reAssignSuccess.get(position).getRiderName());
            holder.reassign_message.setText(reAssignSuccess.get(position).getMessage());
            // With no URL, any load still aimed at this recycled view is cancelled. Otherwise a
            // photo requested for an earlier item could arrive after the image is cleared.
            if (reAssignSuccess.get(position).getRiderUrl() != null) {
                // The progress placeholder shows while loading. fit() waits for the view to be
                // measured and resizes to its bounds, and centerInside scales the image to lie
                // inside them without cropping.
                Picasso.get().load(reAssignSuccess.get(position).getRiderUrl().toString())
                        .placeholder(R.drawable.progress_animation)
                        .centerInside()
                        .fit()
                        .into(holder.kid_image);
            } else {
                Picasso.get().cancelRequest(holder.kid_image);
                holder.kid_image.setImageDrawable(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list size decides how many positions onBindViewHolder receives.
        return reAssignSuccess.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riderName)
        CommonTextHeavy kidName;

        @BindView(R.id.reassign_message)
        CommonTextMedium reassign_message;

        @BindView(R.id.kid_image)
        CircleImageView kid_image;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            // The views are looked up once when the holder is built, and recycled rows reuse them.
            ButterKnife.bind(this, itemView);

        }
    }
}
