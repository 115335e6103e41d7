/*
 * Lists the driver's ride payments for a range of months. The range is held in four int fields,
 * where a month and year pair of 0 means "not chosen yet", and getDriverRidePayment fills such a
 * pair with the current month and year before sending the request. The month pickers only change
 * the fields and labels; submit and onResume send the request, and reset puts the range back to
 * the current month and reloads. Each GetDriverRidePaymentEvent replaces the adapter, so the list
 * always shows only the latest answer.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.GetDriverRidePaymentEvent;
import com.alsalia.mcr_kk_driver.view.presenters.MonthlyPaymentListAdapter;
import com.squareup.picasso.Picasso;
import com.whiteelephant.monthpicker.MonthPickerDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class PaymentListActivity extends EventedBaseActionBarActivity {

    @Inject
    KidskabServiceManager kidskabServiceManager;
    private MonthlyPaymentListAdapter monthlyPaymentListAdapter;
    /**
     * All four stay 0 until the first request or a picker selection sets them.
     */
    private int startMonth, endMonth;
    private int startYear, endYear;

    @BindView(R.id.monthlyPaymentRecylcerView)
    RecyclerView monthlyPaymentRecylcerView;
    @BindView(R.id.no_rides_found_txt)
    CommonTextMedium noRidesFoundTextMedium;
    @BindView(R.id.payment_from_date)
    CommonTextHeavy mFromDate;
    @BindView(R.id.payment_to_date)
    CommonTextHeavy mToDate;
    @BindView(R.id.app_bar)
    Toolbar mToolbar;
    @BindView(R.id.submit_btn_payment_list)
    MaterialRippleLayout submitButton;
    @BindView(R.id.reset_btn_payment_list)
    MaterialRippleLayout resetButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_list);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        KidskabApplication.get(this).applicationComponent(this).inject(this);
        monthlyPaymentRecylcerView.setLayoutManager(new LinearLayoutManager(this));
        monthlyPaymentRecylcerView.setHasFixedSize(true);
        // The labels show the current month at start, but the fields stay 0 until
        // getDriverRidePayment fills them.
        mFromDate.setText(KidskabDateUtility.getShortFormOfMonthName(new Date())+", "+KidskabDateUtility.getYearInString(new Date()));
        mToDate.setText(KidskabDateUtility.getShortFormOfMonthName(new Date())+", "+KidskabDateUtility.getYearInString(new Date()));
        // Submit sends whatever range the fields hold; the text labels play no part in the
        // request.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDriverRidePayment();
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFromDate.setText(KidskabDateUtility.getShortFormOfMonthName(new Date())+", "+KidskabDateUtility.getYearInString(new Date()));
                mToDate.setText(KidskabDateUtility.getShortFormOfMonthName(new Date())+", "+KidskabDateUtility.getYearInString(new Date()));
                startMonth = KidskabDateUtility.getMonthInInteger(new Date());
                startYear = KidskabDateUtility.getYearInInteger(new Date());
                endMonth = KidskabDateUtility.getMonthInInteger(new Date());
                endYear = KidskabDateUtility.getYearInInteger(new Date());
                // The old rows are cleared at once, before the new request is answered.
                monthlyPaymentRecylcerView.setAdapter(new MonthlyPaymentListAdapter(new ArrayList<>(),PaymentListActivity.this));
                getDriverRidePayment();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming resends the range held in the fields, so a chosen range survives leaving and
        // returning.
        getDriverRidePayment();
    }

    /***
     * onOptionsItemSelected Method handles the back button
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cal, menu);
        MenuItem item = menu.findItem(R.id.logo);
        MenuItemCompat.setActionView(item, R.layout.image_layout);
        LinearLayoutCompat layoutCompat = (LinearLayoutCompat) MenuItemCompat.getActionView(item);
        CircleImageView logoImageView;
        logoImageView = (CircleImageView) layoutCompat.findViewById(R.id.pro_pic);
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image") != null) {
            Picasso.get().load(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image")).placeholder(R.drawable.progress_animation).resize(45, 45).centerInside().into(logoImageView);
        } else {
            Picasso.get().load(R.mipmap.placeholder).placeholder(R.drawable.progress_animation).resize(45, 45).centerInside().into(logoImageView);
        }
        logoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PaymentListActivity.this, DriverProfileActivity.class));
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    private void getDriverRidePayment() {
        KidskabDriverRequest request = new KidskabDriverRequest();
        KidskabDriverVO driverVO = new KidskabDriverVO();
        // Payments are looked up by the driver id stored under "kidskab driver id", not by the
        // user id.
        driverVO.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
        request.setDriversVO(driverVO);
        // Only a pair where both month and year are 0 counts as unset.
        if(startMonth==0 && startYear== 0){
            startMonth = KidskabDateUtility.getMonthInInteger(new Date());
            startYear = KidskabDateUtility.getYearInInteger(new Date());
        }
        if(endMonth==0 && endYear== 0){
            endMonth = KidskabDateUtility.getMonthInInteger(new Date());
            endYear = KidskabDateUtility.getYearInInteger(new Date());
        }
        request.setStartYear(startYear);
        request.setStartMonth(startMonth);
        request.setEndYear(endYear);
        request.setEndMonth(endMonth);
        kidskabServiceManager.getDriverRidePayment(request);
    }

    @Subscribe
    public void onEvent(GetDriverRidePaymentEvent event) {
        // A null response is ignored and the list is left unchanged.
        if (event.getResponse() != null) {
            if (event.getResponse().getStatus().equals("success")) {
                // A null list and an empty list are both shown as "no rides found", with an empty
                // adapter so that earlier rows disappear.
                if (event.getResponse().getDriverRidePaymentLst() != null && event.getResponse().getDriverRidePaymentLst().size() > 0) {
                    noRidesFoundTextMedium.setVisibility(View.GONE);
                    monthlyPaymentListAdapter = new MonthlyPaymentListAdapter(event.getResponse().getDriverRidePaymentLst(), PaymentListActivity.this);
                    monthlyPaymentRecylcerView.setAdapter(monthlyPaymentListAdapter);
                    monthlyPaymentListAdapter.notifyDataSetChanged();
                } else {
                    noRidesFoundTextMedium.setVisibility(View.VISIBLE);
                    monthlyPaymentListAdapter = new MonthlyPaymentListAdapter(new ArrayList<>(), PaymentListActivity.this);
                    monthlyPaymentRecylcerView.setAdapter(monthlyPaymentListAdapter);
                    monthlyPaymentListAdapter.notifyDataSetChanged();
                }
            } else {
                handleAppErrors(event.getResponse().getCode(), event.getResponse().getMessage());
            }
        }
    }


    @OnClick(R.id.payment_from_date)
    public void setFromDateFromDatePicker() {
        // The picker opens on the current start of the range; the to-date picker below opens on
        // its end.
        openMonthPickerDialog(true, startMonth,startYear);
    }

    @OnClick(R.id.payment_to_date)
    public  void  setToDateFromDatePicker(){
        openMonthPickerDialog(false, endMonth, endYear);
    }

    /**
     * Choosing a from month sets both ends of the range to that month, collapsing it to a single
     * month. Choosing a to month is kept only if it is not before the start; otherwise the label
     * and fields stay as they were. Neither choice sends a request until submit is pressed. The
     * dialog offers years 1990 to 2030 and opens on the given month and year.
     */
    private void openMonthPickerDialog(boolean fromPicker, int selectedMonth, int selectedYear) {
        new MonthPickerDialog.Builder(this,  new MonthPickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(int selectedMonth, int selectedYear) {
                if(fromPicker){
                 mFromDate.setText(KidskabDateUtility.getMonthNameFromMonthIndex(selectedMonth)+", "+ selectedYear);
                 mToDate.setText(KidskabDateUtility.getMonthNameFromMonthIndex(selectedMonth)+", "+ selectedYear);
                    startMonth = selectedMonth;
                    endMonth = selectedMonth;
                    startYear = selectedYear;
                    endYear = selectedYear;
                }else {
                    if(validateMonthPickerDialog(selectedMonth, selectedYear)){
                        mToDate.setText(KidskabDateUtility.getMonthNameFromMonthIndex(selectedMonth) + ", " + selectedYear);
                        endMonth = selectedMonth;
                        endYear = selectedYear;
                    }
                }
            }
        }, 2030,selectedMonth)
                .setMinYear(1990)
                .setActivatedYear(selectedYear)
                .setMaxYear(2030)
                .build()
                .show();
    }

    /**
     * Rejects an end earlier than the start. For example, with a start of 2023 month 5, picking
     * 2023 month 5 passes, 2023 month 4 fails, and 2022 month 12 fails on the year alone.
     */
    private boolean validateMonthPickerDialog(int selectedMonthPicker,int selectedYearPicker) {
        if(startYear>selectedYearPicker){
            return  false;
        } else if (startYear == selectedYearPicker) {
            if(startMonth>selectedMonthPicker){
                return  false;
            }
        }
        return  true;
    }
}
