/*
 * Lists one card per monthly payment record, showing the month and year, the day range, the total
 * amount and the ride count. Tapping a card opens DriverPaymentDetailsPage with the record's year,
 * month number and month name as extras. The context given to the constructor is used to start
 * that screen. The record list is held as passed in, and its size is the row count.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.valueobjects.MCRContractDriverPaymentVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.view.activities.DriverPaymentDetailsPage;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;

import java.util.ArrayList;

public class MonthlyPaymentListAdapter extends RecyclerView.Adapter<MonthlyPaymentListAdapter.ViewHolder> {

    private ArrayList<MCRContractDriverPaymentVO> mcrContractDriverPaymentVOS;
    private Context context;
    /**
     * Rewritten on every bind and used only within that same bind; the click listener reads the
     * record directly, not this field.
     */
    private String monthName;
    private int monthnumber = 0;

    public MonthlyPaymentListAdapter(ArrayList<MCRContractDriverPaymentVO> mcrContractDriverPaymentVOS, Context context) {
        this.mcrContractDriverPaymentVOS = mcrContractDriverPaymentVOS;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.monthly_payment_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        MCRContractDriverPaymentVO mcrContractDriverPaymentVO = mcrContractDriverPaymentVOS.get(position);
        // The short month name comes from the start date only and labels both ends of the range.
        monthName = KidskabDateUtility.getShortFormOfMonthName(mcrContractDriverPaymentVO.getStartDateInString());
        holder.paymentMonthAndYear.setText(monthName + ", " + mcrContractDriverPaymentVO.getYear());
        // For a start day of 1 and an end day of 30 with short month name M, this gives "(From M 1
        // to M 30)".
        holder.monthDuration.setText("(From " + monthName + " " + KidskabDateUtility.getDayOfMonthInInteger(mcrContractDriverPaymentVO.getStartDateInString())
                + " to " + monthName + " " +
                KidskabDateUtility.getDayOfMonthInInteger(mcrContractDriverPaymentVO.getEndDateInString()) + ")");
        // Concatenating with an empty string turns the value into text before it is handed to
        // setText.
        holder.monthlyAmount.setText("" + mcrContractDriverPaymentVO.getTotal());
        holder.totalRides.setText("" + mcrContractDriverPaymentVO.getCount());
        // Each bind installs a new listener on the card, replacing the one a recycled card had. It
        // captures this row's record, so a tap opens the record bound last.
        holder.paymentListRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent paymentDetailsIntent = new Intent(context, DriverPaymentDetailsPage.class);
                // These extra keys must match the ones DriverPaymentDetailsPage reads, or the
                // details screen gets no values.
                paymentDetailsIntent.putExtra("startYear", mcrContractDriverPaymentVO.getYear());
                paymentDetailsIntent.putExtra("startMonth", mcrContractDriverPaymentVO.getMonthInNumber());
                paymentDetailsIntent.putExtra("monthName", mcrContractDriverPaymentVO.getMonth());
                context.startActivity(paymentDetailsIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mcrContractDriverPaymentVOS.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.monthlyAmount)
        CommonTextHeavy monthlyAmount;
        @BindView(R.id.totalRides)
        CommonTextHeavy totalRides;
        @BindView(R.id.monthDuration)
        CommonTextMedium monthDuration;
        @BindView(R.id.paymentMonthAndYear)
        CommonTextHeavy paymentMonthAndYear;
        @BindView(R.id.paymentListRootLayout)
        CardView paymentListRootLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
