/*
 * Lists reassignments that went through with a warning, one row per ReAssignSuccessVO, showing
 * rider name, warning message and photo. It uses the same row layout and the same bind steps as
 * the plain success list; only the list passed in differs. The adapter keeps a reference to that
 * list and builds nothing from it ahead of time. Each bind reads the item at the given position
 * and either starts a Picasso load or clears the recycled image.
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

public class ReassignSuccesswithWarningAdapter extends RecyclerView.Adapter<ReassignSuccesswithWarningAdapter.ViewHolder> {


    private ArrayList<ReAssignSuccessVO> reAssignWarningMessages = new ArrayList<>();
    private Activity activity;

    public ReassignSuccesswithWarningAdapter(RideReassignmentActivity reassignmentActivity,
                                             ArrayList<ReAssignSuccessVO> reAssignWarningMessages) {
        activity = reassignmentActivity;
        this.reAssignWarningMessages = reAssignWarningMessages;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching, so RecyclerView controls when it joins the
        // parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reassign_success_kidlist_customadapter, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A null list leaves the recycled row's previous content in place.
        if (reAssignWarningMessages != null) {
            holder.kidName.setText(reAssignWarningMessages.get(position).getRiderName());
            holder.reassign_message.setText(reAssignWarningMessages.get(position).getMessage());
            // The photo is loaded only when the item carries a URL. The URL is turned into a
            // String before it goes to Picasso.
            if (reAssignWarningMessages.get(position).getRiderUrl() != null) {
                // A progress placeholder shows until the image arrives. fit() and centerInside
                // scale it to the view's measured bounds without cropping.
                Picasso.get().load(reAssignWarningMessages.get(position).getRiderUrl().toString())
                        .placeholder(R.drawable.progress_animation)
                        .centerInside()
                        .fit()
                        .into(holder.kid_image);
            } else {
                // Cancelling first stops an older load for this reused view from filling it after
                // it is cleared.
                Picasso.get().cancelRequest(holder.kid_image);
                holder.kid_image.setImageDrawable(null);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Each position below this size is passed to onBindViewHolder.
        return reAssignWarningMessages.size();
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
            // Fills kidName, reassign_message and kid_image from the row. They stay null until
            // this call.
            ButterKnife.bind(this, itemView);


        }
    }
}
