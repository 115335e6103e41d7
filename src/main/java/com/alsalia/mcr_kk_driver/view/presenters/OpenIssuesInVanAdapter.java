/*
 * Shows inspection issues in a RecyclerView, one row per KidskabDescriptionVO. The adapter keeps a
 * reference to the caller's list. For each new row it inflates inspection_issues_row, and
 * ViewHolder finds the row's views through ButterKnife. Each bind copies the time, description,
 * fix reason, day and month of the item at that position into those views. The row count is the
 * list size, so later changes to the list appear only after the caller notifies the adapter.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDescriptionVO;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

import java.util.ArrayList;

public class OpenIssuesInVanAdapter extends RecyclerView.Adapter<OpenIssuesInVanAdapter.ViewHolder> {
    /**
     * The empty initial list is always replaced by the constructor argument, which is stored as
     * given rather than copied.
     */
    private ArrayList<KidskabDescriptionVO> descriptionVOs = new ArrayList<>();

    public OpenIssuesInVanAdapter(ArrayList<KidskabDescriptionVO> descriptionVOs) {
        this.descriptionVOs = descriptionVOs;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row root's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspection_issues_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.inspectionTime.setText(descriptionVOs.get(position).getInspectedTime());
        holder.inspectionTitle.setText(descriptionVOs.get(position).getDescription());
        // A space is appended after the fix reason. A null reason becomes the text "null ".
        holder.inspectionDescription.setText(descriptionVOs.get(position).getFixReason() + " ");
        // Appending "" makes the day a String whatever its type, so setText shows it as text.
        holder.inspectionDate.setText(descriptionVOs.get(position).getInspectedDay() + "");
        holder.inspectionMonth.setText(descriptionVOs.get(position).getInspectedMonth());
    }

    @Override
    public int getItemCount() {
        // Each position below this count is passed to onBindViewHolder and indexes the list
        // directly.
        return descriptionVOs.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.inspection_date)
        CommonTextHeavy inspectionDate;
        @BindView(R.id.inspection_month)
        CommonTextHeavy inspectionMonth;
        @BindView(R.id.inspection_title)
        CommonTextHeavy inspectionTitle;
        @BindView(R.id.inspection_description)
        CommonTextLightItalic inspectionDescription;

        @BindView(R.id.inspection_time)
        CommonTextMedium inspectionTime;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. Until this runs they are null, so it must
            // stay in the constructor, before any bind.
            ButterKnife.bind(this, itemView);

        }
    }
}
