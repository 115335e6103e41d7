/*
 * Lists a driver's paid rides as payment_details_row rows in a RecyclerView. The list given to the
 * constructor is kept and shown. addDriverRidePaymentAdapter appends further pages to that same
 * list. Binding the last position posts a DriverPaymentDetailsPaginationEvent on the default
 * EventBus, so a subscriber can fetch the next page. Each row shows the ride date, rate, pickup
 * and drop times, and both locations, rendered as HTML.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabCommon;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.view.activities.DriverPaymentDetailsPage;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.events.DriverPaymentDetailsPaginationEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DriverRidePaymentAdapter extends RecyclerView.Adapter<DriverRidePaymentAdapter.ViewHolder> {

    private List<KidskabRidesVO> kidskabRidesVOS = new ArrayList<>();
    private Context context;
    // onbind method is binding the values, so we need to initialize in constructor
    public DriverRidePaymentAdapter(List<KidskabRidesVO> kidskabRidesVOS, DriverPaymentDetailsPage kidskabDriverPaymentActivity) {
        // The list is stored by reference, so later appends also change the caller's list.
        this.kidskabRidesVOS = kidskabRidesVOS;
        // The context is taken from the payment details activity that creates this adapter.
        this.context = kidskabDriverPaymentActivity;
    }

    // Create viewholder for bind the layout items to this activity
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payment_details_row, parent, false);
        return new ViewHolder(view);
    }

    // Add payment data
    public void addDriverRidePaymentAdapter(List<KidskabRidesVO> addKidskabRidesVOS)
    {
        // Only appends to the list. There is no notify call here, so RecyclerView shows the new
        // rows only after the adapter is told the data changed.
        kidskabRidesVOS.addAll(addKidskabRidesVOS);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // The fields are filled only when a list is present. The last-position check below runs
        // outside this block, so binding the final row can post the pagination event again each
        // time that row is rebound.
        if (kidskabRidesVOS != null) {

            // The ride date goes through the date utility's month-name formatting.
            holder.paymentDate.setText(KidskabDateUtility.getRideDateInMMM(kidskabRidesVOS.get(position).getRideDate()));
            // Appending "" turns the numeric rate into text; for example, a rate of 12.5 shows as
            // "12.5".
            holder.rideRate.setText(kidskabRidesVOS.get(position).getRideRate() + "");
            holder.paymentRidePTime.setText(kidskabRidesVOS.get(position).getRideLocationDetails().getPickupTime());
            holder.paymentRideDTime.setText(kidskabRidesVOS.get(position).getRideLocationDetails().getDropTime());
            // The pickup and drop locations are written as HTML, including the location name, by
            // the common helper.
            KidskabCommon.constructLocationWithLocationNameAsHtml(holder.paymentRidePLoc, kidskabRidesVOS.get(position).getRideLocationDetails().getPickupLocation());
            KidskabCommon.constructLocationWithLocationNameAsHtml(holder.paymentRideDLoc, kidskabRidesVOS.get(position).getRideLocationDetails().getDropLocation());
        }
        /*Event post from adapter*/
        /*Based on last item post an event to mutate the value*/
        if (position == getItemCount() - 1) {

            // post to event
            EventBus.getDefault().post(new DriverPaymentDetailsPaginationEvent());

        }
    }

    @Override
    public int getItemCount()
    {
        // The row count follows the list's current size, including appended pages.
        return kidskabRidesVOS.size();
    }

    /**
     * Holds the views of one payment row. They are filled by ButterKnife in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.paymentDate)
        CommonTextHeavy paymentDate;
        @BindView(R.id.paymentRidePTime)
        CommonTextHeavy paymentRidePTime;
        @BindView(R.id.paymentRideDTime)
        CommonTextHeavy paymentRideDTime;
        @BindView(R.id.rideRate)
        CommonTextMedium rideRate;
        @BindView(R.id.paymentRidePLoc)
        CommonTextMedium paymentRidePLoc;
        @BindView(R.id.paymentRideDLoc)
        CommonTextMedium paymentRideDLoc;


        // Bind the row views to this holder
        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the annotated fields from itemView. Until this runs, all of them are null.
            ButterKnife.bind(this, itemView);
        }
    }
}
