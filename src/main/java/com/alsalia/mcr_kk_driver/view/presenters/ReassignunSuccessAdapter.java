/*
 * Lists the reassignments that failed, one row per ReAssignSuccessVO, showing rider name, error
 * message and photo. It shares the row layout and the binding steps of the success adapters and
 * differs only in the list it receives. The adapter keeps the caller's list reference. Each bind
 * reads the item at that position, sets both texts, and either loads the photo through Picasso or
 * cancels any pending load and empties the image, so a recycled row never keeps a stale picture.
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

public class ReassignunSuccessAdapter extends RecyclerView.Adapter<ReassignunSuccessAdapter.ViewHolder> {


    private ArrayList<ReAssignSuccessVO> reAssignErrorMessages = new ArrayList<>();
    private Activity activity;

    public ReassignunSuccessAdapter(RideReassignmentActivity reassignmentActivity,
                                    ArrayList<ReAssignSuccessVO> reAssignErrorMessages) {
        activity = reassignmentActivity;
        this.reAssignErrorMessages = reAssignErrorMessages;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated unattached because RecyclerView attaches it when it lays out the
        // list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reassign_success_kidlist_customadapter, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        // If the list is null, the row is not updated.
        if (reAssignErrorMessages != null) {
            holder.kidName.setText(reAssignErrorMessages.get(position).getRiderName());
            holder.reassign_message.setText(reAssignErrorMessages.get(position).getMessage());
            // Only an item with a URL triggers a load. Its toString value is the address given to
            // Picasso.
            if (reAssignErrorMessages.get(position).getRiderUrl() != null) {
                // The placeholder shows while the image loads. fit() resizes it to the measured
                // view, and centerInside keeps all of it visible.
                Picasso.get().load(reAssignErrorMessages.get(position).getRiderUrl().toString())
                        .placeholder(R.drawable.progress_animation)
                        .centerInside()
                        .fit()
                        .into(holder.kid_image);
            } else {
                // A pending load for this recycled view is cancelled before the image is cleared,
                // so no earlier result can land afterwards.
                Picasso.get().cancelRequest(holder.kid_image);
                holder.kid_image.setImageDrawable(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list size sets the number of rows the RecyclerView will bind.
        return reAssignErrorMessages.size();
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
            // Looks up the row's views once per holder. Rebinding a recycled row reuses them.
            ButterKnife.bind(this, itemView);

        }
    }
}
