/*
 * Lists either drivers or vehicles in one RecyclerView, chosen by a flag fixed at construction.
 * Each row shows a name, and tapping it posts a DriverListSelectEvent on the default EventBus. The
 * event carries both lists, the row position, the chosen driver or vehicle id, a flag for which
 * kind was picked, and isFromDialog. This adapter keeps no selection of its own; reacting to the
 * event is left to its subscribers.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.valueobjects.DriverListVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabVehicleVO;
import com.alsalia.mcr_kk_driver.view.activities.RideReassignmentActivity;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.events.DriverListSelectEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DriverListAdapter extends RecyclerView.Adapter<DriverListAdapter.ViewHolder> {

    private Activity activity;
    /**
     * isDriverlist picks which list drives both the row count and the binding; isFromDialog is
     * only passed along in the posted events.
     */
    private boolean   isDriverlist,isFromDialog;
    private ArrayList<DriverListVO> driverVOArrayList = new ArrayList<>();
    private ArrayList<KidskabVehicleVO> vehicleVOArrayList = new ArrayList<>();

    /**
     * The constructor requires a RideReassignmentActivity but stores it as a plain Activity; both
     * lists are kept by reference.
     */
    public DriverListAdapter(RideReassignmentActivity activity,
                             ArrayList<DriverListVO> driverVOArrayList,
                             ArrayList<KidskabVehicleVO> vehicleVOArrayList, boolean isDriverlist,boolean isFromDialog){

        this.activity=activity;
        this.driverVOArrayList=driverVOArrayList;
        this.vehicleVOArrayList=vehicleVOArrayList;
        this.isDriverlist=isDriverlist;
        this.isFromDialog=isFromDialog;

    }

    @NonNull
    @Override
    public DriverListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.driver_vehicle_namelist, parent, false);
        return new ViewHolder(itemView, viewType);


    }

    @Override
    public void onBindViewHolder(@NonNull DriverListAdapter.ViewHolder holder, int position) {

        // The same flag as in getItemCount, so positions always index the list that was counted.
        if (isDriverlist){

            if (driverVOArrayList!=null){

                // Driver rows show first and last name joined by one space, such as "First Last".
                holder.driver_veh_name.setText(driverVOArrayList.get(position).getDriverFirstName()+" "+driverVOArrayList.get(position).getDriverLastName());

                holder.drivername_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The event's true flag marks a driver choice, and the id is the driver
                        // id. position is the one captured at bind time.
                        EventBus.getDefault().post(new DriverListSelectEvent(driverVOArrayList,vehicleVOArrayList,position , driverVOArrayList.get(position).getDriverId(),true,isFromDialog));
                    }
                });

            }

        }else{

            // Vehicle rows show the vehicle's reference name.
            if (vehicleVOArrayList!=null){
                holder.driver_veh_name.setText(vehicleVOArrayList.get(position).getVehicleRefName());
                holder.drivername_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The false flag marks a vehicle choice, and the id is the vehicle id at
                        // the captured position.
                        EventBus.getDefault().post(new DriverListSelectEvent(driverVOArrayList,vehicleVOArrayList,position , vehicleVOArrayList.get(position).getVehicleId(),false,isFromDialog));
                    }
                });

            }

        }


    }

    @Override
    public int getItemCount() {
        // The count comes from whichever list the flag selects, so it tracks later changes to that
        // list.
        if(isDriverlist){
            return driverVOArrayList.size();
        }else{

            return vehicleVOArrayList.size();
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.driver_veh_name)
        CommonTextMedium driver_veh_name;

        @Nullable
        @BindView(R.id.drivername_layout)
        RelativeLayout drivername_layout;

        @Nullable
        @BindView(R.id.selected_icon)
        AppCompatImageView selected_icon;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            // ButterKnife.bind runs the generated DriverListAdapter$ViewHolder_ViewBinding, which
            // fills these fields from itemView.
            ButterKnife.bind(this, itemView);


        }
    }
}
