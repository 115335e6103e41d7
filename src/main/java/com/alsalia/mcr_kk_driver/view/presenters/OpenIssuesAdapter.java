/*
 * Shows one row per vehicle with its name above a nested vertical list of that vehicle's issue
 * descriptions. Each bind builds a new OpenIssuesInVanAdapter for the row's descriptions and
 * attaches it to the row's inner RecyclerView. The vehicle list is held as passed in, and its size
 * is the row count.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.valueobjects.MCROpenIssueVO;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;

import java.util.ArrayList;

public class OpenIssuesAdapter extends RecyclerView.Adapter<OpenIssuesAdapter.ViewHolder> {
    private ArrayList<MCROpenIssueVO> issueVOS = new ArrayList<>();
    private Context context;
    /**
     * Holds only the adapter made by the most recent bind; each row's inner RecyclerView keeps its
     * own adapter through setAdapter.
     */
    private OpenIssuesInVanAdapter openIssuesInVanAdapter;

    public OpenIssuesAdapter(ArrayList<MCROpenIssueVO> issueVOS,Context context) {
        this.issueVOS = issueVOS;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.open_issues_by_van_row,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The name is set only when both the name and the description list are non-null. Otherwise
        // the name is cleared.
        if(issueVOS.get(position).getVehicleName() != null && issueVOS.get(position).getDescriptionVOs() != null) {
            holder.vanName.setText(issueVOS.get(position).getVehicleName());
        } else {
            holder.vanName.setText("");
        }
        // Removing the adapter stops a recycled row from still showing the previous vehicle's
        // issues. Returning early skips the layout setup, since there is nothing to list.
        if(issueVOS.get(position).getDescriptionVOs() == null) {
            holder.vehicleIssuesRecyclerView.setAdapter(null);
            return;
        }
        openIssuesInVanAdapter = new OpenIssuesInVanAdapter(issueVOS.get(position).getDescriptionVOs());
        // A new vertical LinearLayoutManager is set on every bind, using the context from the
        // constructor.
        holder.vehicleIssuesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Tells the inner list that changes to its adapter's content do not change its own size,
        // letting it skip a relayout on item updates.
        holder.vehicleIssuesRecyclerView.setHasFixedSize(true);
        holder.vehicleIssuesRecyclerView.setAdapter(openIssuesInVanAdapter);
    }

    @Override
    public int getItemCount() {
        return issueVOS.size();
    }

    public class  ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vanNameTextHeavy)
        CommonTextHeavy vanName;
        @BindView(R.id.vehicleIssuesRecyclerView)
        RecyclerView vehicleIssuesRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
