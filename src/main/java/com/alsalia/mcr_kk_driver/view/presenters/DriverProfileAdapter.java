/*
 * Shows a driver's personal details in a RecyclerView, with one driver_profile_items row for each
 * entry of the list given to the constructor. onCreateViewHolder inflates a row, and ViewHolder
 * binds its views through ButterKnife. onBindViewHolder then copies the entry's fields into those
 * views. It hides the hire-date block when there is no date, and it shows availability timings
 * only when the stored driver type equals the contract type. The adapter keeps the caller's list
 * object, so later changes to that list are seen by getItemCount and by binding.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.DriverType;
import com.alsalia.mcr_kk_driver.common.constants.KidskabCommon;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

import java.util.ArrayList;

/*************************************************************
 *  Drivers data personal details adapter
 *  Bind all data to this adapter
 **************************************************************/

public class DriverProfileAdapter extends RecyclerView.Adapter<DriverProfileAdapter.ViewHolder> {
    // Context declaration
    private Context context;

    // Perform field object declaration
    private ArrayList<KidskabDriverVO> driverVOs = new ArrayList<>();

    // Bind list results
    public DriverProfileAdapter(Context context, ArrayList<KidskabDriverVO> driverVOs) {
        this.context = context;
        // The caller's list replaces the empty default and must not be null, because getItemCount
        // reads its size.
        this.driverVOs = driverVOs;
    }

    // View holder for a driver profile row
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dob)
        CommonTextMedium dob;
        @BindView(R.id.email)
        CommonTextMedium email;
        @BindView(R.id.phoneNumber)
        CommonTextMedium phoneNumber;
        @BindView(R.id.ssn)
        CommonTextMedium ssn;
        @BindView(R.id.address)
        CommonTextMedium address;
        @BindView(R.id.licenseNumber)
        CommonTextMedium licenseNumber;
        @BindView(R.id.licenseExpiryDate)
        CommonTextMedium licenseExpiryDate;
        @BindView(R.id.hiredDate)
        CommonTextMedium hiredDate;
        @BindView(R.id.hiredDateLayout)
        LinearLayoutCompat hiredDateLayout;
        @Nullable
        @BindView(R.id.workTimeLayout)
        LinearLayoutCompat mWorkTimeLayout;
        @Nullable
        @BindView(R.id.workTime)
        CommonTextMedium mWorkTime;

        // Bind the row views to this holder
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            // Fills the annotated fields from itemView. Until this runs, every view field is null.
            ButterKnife.bind(this,itemView);
        }

    }

    // Create viewholder for bind the layout items to this activity
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout parameters.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.driver_profile_items, parent, false);
        return new ViewHolder(view, viewType);
    }

    // Bind all details specifically
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Bind all personal details here
        holder.email.setText(driverVOs.get(position).getDriverEmail());
        // The phone view is filled only when a mobile number exists. The country code is passed
        // alongside it, and the common helper writes the combined text into the view.
        if (driverVOs.get(position).getMobilePhone() != null)
        {
            KidskabCommon.setPhoneNumber(driverVOs.get(position).getMobilePhoneCountryCode(), driverVOs.get(position).getMobilePhone(), holder.phoneNumber);
        }
        holder.dob.setText(driverVOs.get(position).getDob());
        holder.ssn.setText(driverVOs.get(position).getSocialSecurityNumber());
        // The address is set only when one exists.
        if (driverVOs.get(position).getAddress() != null)
        {
            holder.address.setText(driverVOs.get(position).getAddress());
        }

        // The license number and its expiry date are written together, and only when a license
        // number is present. The expiry value itself is not checked.
        if (driverVOs.get(position).getLicenseNumber() != null)
        {
            holder.licenseNumber.setText(driverVOs.get(position).getLicenseNumber());
            holder.licenseExpiryDate.setText(driverVOs.get(position).getLicenseExpiry());
        }

        /*Date of hire layout is shown only when a hire date exists*/
        if (driverVOs.get(position).getDateOfHire() != null)
        {
            // A hire date makes the block visible and fills in its text.
            holder.hiredDateLayout.setVisibility(View.VISIBLE);
            holder.hiredDate.setText(driverVOs.get(position).getDateOfHire());
        }
        else
        {
            // GONE instead of INVISIBLE, so the row collapses and leaves no empty gap where the
            // hire date would be.
            holder.hiredDateLayout.setVisibility(View.GONE);
        }

        // Hidden by default. Only the contract branch below makes it visible, so for every other
        // driver type the work-time block stays gone.
        holder.mWorkTimeLayout.setVisibility(View.GONE);

        // Work timings are shown only for contract drivers
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences()
                .getString("DRIVER_TYPE").equals(DriverType.CONTRACT.getType())) {

            // The driver type is read from shared preferences rather than from the entry, so all
            // rows in the list take the same branch.
            holder.mWorkTimeLayout.setVisibility(View.VISIBLE);
            // Builds one text from all availability timings. Each entry becomes "start - end" and
            // ends with ", " plus a newline, except the last, which ends with only a newline. For
            // example, timings 08:00–10:00 and 14:00–16:00 produce "08:00 - 10:00, \n14:00 -
            // 16:00\n". An empty timing list leaves the text empty.
            String mWorkTimeValue = "";
            for (int i = 0; i < driverVOs.get(position).getDriverAvlTimingVOLst().size(); i++){

                // The last index is the size minus one. That entry gets no trailing comma, so the
                // text doesn't end with a separator.
                if(i == driverVOs.get(position).getDriverAvlTimingVOLst().size() - 1){

                    mWorkTimeValue += driverVOs.get(position).getDriverAvlTimingVOLst().get(i).getStartTime() + " - "
                            +driverVOs.get(position).getDriverAvlTimingVOLst().get(i).getEndTime() + "\n";
                }else {

                    mWorkTimeValue += driverVOs.get(position).getDriverAvlTimingVOLst().get(i).getStartTime() + " - "
                            +driverVOs.get(position).getDriverAvlTimingVOLst().get(i).getEndTime() + ", " + "\n";
                }
            }
            // The whole joined string is set once, after the loop has finished.
            holder.mWorkTime.setText(mWorkTimeValue);
        }
    }

    // Return list size for loop
    @Override
    public int getItemCount() {
        // The row count is the current size of the shared list.
        return driverVOs.size();
    }
}
