/*
 * Shows a vehicle inspection checklist as one flat list in which category headers and check items
 * are interleaved; an item with a null description counts as a header. When an item row is bound,
 * its OK or NDS radio state is restored from the item's fix reason and inspected flag, and its id
 * is recorded in the public descriptionIds set. Clicks are only posted on the default EventBus, as
 * CheckListEvent for OK and FixEvent for NDS, carrying the position and the whole list.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleDescriptionVO;
import com.alsalia.mcr_kk_driver.view.activities.VehicleCheckListActivity;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.events.CheckListEvent;
import com.alsalia.mcr_kk_driver.view.events.FixEvent;

import java.util.ArrayList;
import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

public class VehicleCheckListAdapter extends RecyclerView.Adapter<VehicleCheckListAdapter.ViewHolder> {

    private Context context;
    /**
     * Only grows: ids are added when a fixed or inspected item is bound and are never removed
     * here, and rebinding the same row adds no duplicate.
     */
    public HashSet<Long> descriptionIds = new HashSet<>();
    private ArrayList<VehicleDescriptionVO> parentList;
    /**
     * Incremented on each bind of a fixed or inspected item, never past
     * VehicleCheckListActivity.size; with a size of 3, binding five such rows leaves it at 3.
     */
    public int inspectionListSize;

    public VehicleCheckListAdapter(Context context, ArrayList<VehicleDescriptionVO> checkList) {
        this.context = context;
        this.parentList = checkList;
    }

    /**
     * Only swaps the list that every other method reads; RecyclerView shows the new contents after
     * a notify call.
     */
    public void update(ArrayList<VehicleDescriptionVO> parentList) {
        this.parentList = parentList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.parent_layout, viewGroup, false);
            return new ViewHolder(v, viewType);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.child_layout, viewGroup, false);
            return new ViewHolder(v, viewType);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        if (holder.getItemViewType() == 0) {
            holder.title.setText(parentList.get(position).getCategory());
        } else {

            holder.checkListText.setText(parentList.get(position).getDescription());
            // A fix reason takes priority over the inspected flag, so such an item shows NDS
            // selected even if it was also inspected.
            if (parentList.get(position).getFixReason() != null) {
                if (inspectionListSize < VehicleCheckListActivity.size) {
                    inspectionListSize++;
                }
                descriptionIds.add(parentList.get(position).getDescriptionId());
                holder.ndsCheckBox.setChecked(true);
                holder.okCheckBox.setChecked(false);

            } else {
                if (parentList.get(position).isInspected()) {
                    if (inspectionListSize < VehicleCheckListActivity.size) {
                        inspectionListSize++;
                    }
                    descriptionIds.add(parentList.get(position).getDescriptionId());
                    holder.okCheckBox.setChecked(true);
                    holder.ndsCheckBox.setChecked(false);
                } else {
                    // Both buttons are cleared explicitly because a recycled holder keeps the
                    // checked state of the row it last showed.
                    holder.okCheckBox.setChecked(false);
                    holder.ndsCheckBox.setChecked(false);
                }
            }

            // Listeners are replaced on every bind and capture the position at bind time.
            holder.okCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new CheckListEvent(parentList.get(position).getDescriptionId(), true, null, position, parentList));
                }
            });
            holder.ndsCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // b is false only when OK is unchecked and the id is already in
                    // descriptionIds, for example an item bound with a fix reason; otherwise it is
                    // true.
                    boolean b = false;
                    if (holder.okCheckBox.isChecked()) {
                        b = true;
                    } else {
                        if (!descriptionIds.contains(parentList.get(position).getDescriptionId())) {
                            b = true;
                        }
                    }
                    EventBus.getDefault().post(new FixEvent(parentList.get(position).getDescriptionId(), false, parentList, position, parentList.get(position).getFixReason(), b));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return parentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (parentList.get(position).getDescription() == null) {
            return 0;
        } else {
            return 1;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        CommonTextHeavy title;

        @BindView(R.id.checkListText)
        CommonTextMedium checkListText;

        @BindView(R.id.ok)
        RadioButton okCheckBox;

        @BindView(R.id.nds)
        RadioButton ndsCheckBox;

        @BindView(R.id.titleLayout)
        LinearLayoutCompat titleLayout;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
