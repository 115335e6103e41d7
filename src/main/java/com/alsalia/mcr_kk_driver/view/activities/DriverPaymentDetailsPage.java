/*
 * Shows one month's ride payments for the driver whose id login stored, loading ten rows per
 * request. The month comes from the launching intent. onResume and a swipe refresh request from
 * index 0, and a DriverPaymentDetailsPaginationEvent requests the next index while the last
 * response said more pages exist. Each DriverRidePaymentByMonthEvent updates the totals and either
 * replaces the adapter, when its start is 0, or appends to it. The toolbar shows the stored driver
 * photo, which opens the profile screen.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.DriverPaymentDetailsPaginationEvent;
import com.alsalia.mcr_kk_driver.view.events.DriverRidePaymentByMonthEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.presenters.DriverRidePaymentAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <p>
 * <b> File Name <b></br> DriverPaymentDetailsPage.java <br/>
 * <p>
 * <b> Description <b></br> This Activity class is used to display Driver Payment details<b>
 */
public class DriverPaymentDetailsPage extends EventedBaseActionBarActivity {

    /**
     * Created when a page with start 0 arrives and appended to for later pages; reloading from 0
     * replaces it.
     */
    DriverRidePaymentAdapter driverRidePaymentAdapter;
    @Inject
    KidskabServiceManager kidskabServiceManager;

    @BindView(R.id.app_bar)
    Toolbar mToolbar;
    @BindView(R.id.PaymentDetailsView)
    RecyclerView paymentDetailsView;

    /**
     * Start index returned by the last successful response; the pagination handler adds one to it
     * for the next request.
     */
    private int start = 0;
    /**
     * Set from each successful response; while it is true, pagination events send no request.
     */
    private boolean isLastPage = false;
    @BindView(R.id.PaymentDetailsSwipeRefreshLayout)
    SwipeRefreshLayout paymentDetailsSwipeRefreshLayout;
    /**
     * Year and month from the launching intent, 0 if the extra is missing; they are sent with
     * every request, so the page always stays on one month.
     */
    private int startYear = 0;
    private int startMonth = 0;
    private String monthName = null;

    @BindView(R.id.totalRideCount)
    CommonTextMedium totalRideCount;
    @BindView(R.id.totalAmountRate)
    CommonTextMedium totalAmountRate;
    @BindView(R.id.monthyear)
    CommonTextMedium monthyear;


    @BindView(R.id.paymentTitle)
    CommonTextMedium paymentTitle;
    @BindView(R.id.paymentSection)
    LinearLayoutCompat paymentSection;
    @BindView(R.id.lineSection)
    LinearLayoutCompat lineSection;
    @BindView(R.id.paymentdetailrow)
    LinearLayoutCompat paymentdetailrow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details_page);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // The support action bar exists only after setSupportActionBar, so these calls must follow
        // it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Injection has to happen before onResume calls getDriverPaymentDetails, which uses
        // kidskabServiceManager.
        KidskabApplication.get(this).applicationComponent(this).inject(this);
        startYear = getIntent().getIntExtra("startYear", 0);
        startMonth = getIntent().getIntExtra("startMonth", 0);
        monthName = getIntent().getStringExtra("monthName");

        paymentDetailsView.setLayoutManager(new LinearLayoutManager(this));
        paymentDetailsView.setHasFixedSize(true);

        // Pull-to-refresh restarts from index 0, so its response builds a fresh adapter instead of
        // appending.
        paymentDetailsSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDriverPaymentDetails(0);
                EventBus.getDefault().post(new HideDialogEvent());

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from index 0 on every resume, including the first, so returning to the page
        // rebuilds the list.
        getDriverPaymentDetails(0);
    }

    /**
     * This method will pass the request paraset to get the driver payment details
     */
    private void getDriverPaymentDetails(int startIndex) {

        final KidskabDriverRequest driverPaymentDetailsRequest = new KidskabDriverRequest();

        KidskabDriverVO kidskabDriverVO = new KidskabDriverVO();
        // Driver id comes from the key DriverLoginActivity writes on a successful login that
        // included a drivers VO.
        kidskabDriverVO.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));

        driverPaymentDetailsRequest.setDriversVO(kidskabDriverVO);

        driverPaymentDetailsRequest.setStart(startIndex);
        // Page size is fixed at ten rows per request.
        driverPaymentDetailsRequest.setLength(10);
        driverPaymentDetailsRequest.setStartYear(startYear);
        driverPaymentDetailsRequest.setStartMonth(startMonth);
        driverPaymentDetailsRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
        kidskabServiceManager.getDriverRidePaymentByMonth(driverPaymentDetailsRequest);

    }

    /**
     * Home finishes the activity but still falls through to the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;


        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * This method is used to handle application events
     *
     * @param driverRidePaymentByMonthEvent
     */

    @Subscribe
    public void onEvent(DriverRidePaymentByMonthEvent driverRidePaymentByMonthEvent) {


        // The refresh spinner stops on any response, even a null or failed one.
        paymentDetailsSwipeRefreshLayout.setRefreshing(false);

        if (driverRidePaymentByMonthEvent.getKidskabDriverResponse() != null) {
            // Status is compared with the literal "success"; any other value sends the response
            // code and message to handleAppErrors.
            if (driverRidePaymentByMonthEvent.getKidskabDriverResponse().getStatus().equals("success")) {

                start = driverRidePaymentByMonthEvent.getKidskabDriverResponse().getStart();
                isLastPage = driverRidePaymentByMonthEvent.getKidskabDriverResponse().isLastPage();

                // A non-empty page shows all four sections; an empty one hides the list, line and
                // detail row but leaves paymentSection unchanged.
                if (driverRidePaymentByMonthEvent.getKidskabDriverResponse().getRideVOLst().size() > 0) {

                    paymentSection.setVisibility(View.VISIBLE);
                    paymentDetailsView.setVisibility(View.VISIBLE);
                    lineSection.setVisibility(View.VISIBLE);
                    paymentdetailrow.setVisibility(View.VISIBLE);

                    // Concatenating with an empty string turns the numeric total into text for
                    // setText.
                    totalAmountRate.setText("" + driverRidePaymentByMonthEvent.getKidskabDriverResponse().getTotalAmount());

                    String getTotalRides = Long.toString(driverRidePaymentByMonthEvent.getKidskabDriverResponse().getiTotalRecords());

                    totalRideCount.setText(getTotalRides);
                    monthyear.setText(monthName + ", " + startYear);


                    // Start 0 marks a first page, so a new adapter replaces the old one; later
                    // pages are appended and the list redrawn.
                    if (start == 0) {
                        driverRidePaymentAdapter = new DriverRidePaymentAdapter(driverRidePaymentByMonthEvent.getKidskabDriverResponse().getRideVOLst(), this);
                        paymentDetailsView.setAdapter(driverRidePaymentAdapter);
                    } else {
                        driverRidePaymentAdapter.addDriverRidePaymentAdapter(driverRidePaymentByMonthEvent.getKidskabDriverResponse().getRideVOLst());
                        driverRidePaymentAdapter.notifyDataSetChanged();
                    }
                } else {
                    paymentDetailsView.setVisibility(View.GONE);
                    lineSection.setVisibility(View.GONE);
                    paymentdetailrow.setVisibility(View.GONE);
                }
            } else {
                handleAppErrors(driverRidePaymentByMonthEvent.getKidskabDriverResponse().getCode(), driverRidePaymentByMonthEvent.getKidskabDriverResponse().getMessage());
            }
        }

    }

    /**
     * This method is used to to handle pagination event.
     *
     * @param driverPaymentDetailsPaginationEvent
     */
    @Subscribe
    public void onEvent(DriverPaymentDetailsPaginationEvent driverPaymentDetailsPaginationEvent) {
        // The next index is the stored start plus one, so a response with start 0 leads to a
        // request with start 1.
        int nextStart = ++start;

        if (!isLastPage) {
            getDriverPaymentDetails(nextStart);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cal, menu);
        MenuItem item = menu.findItem(R.id.logo);

        MenuItemCompat.setActionView(item, R.layout.image_layout);
        LinearLayoutCompat notifyCount = (LinearLayoutCompat) MenuItemCompat.getActionView(item);
        CircleImageView circleImageView = (CircleImageView) notifyCount.findViewById(R.id.pro_pic);
        // Loads the stored driver image URL into a 45x45 circle, or the placeholder mipmap when
        // login stored null for it, with the progress animation shown while loading.
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image") != null) {
            Picasso.get().load(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                    getString("kidskab driver image"))
                    .placeholder(R.drawable.progress_animation).resize(45, 45).centerInside()
                    .into(circleImageView);
        } else
            Picasso.get().load((R.mipmap.placeholder)).placeholder(R.drawable.progress_animation)
                    .resize(45, 45).centerInside().into(circleImageView);
        // Tapping the photo opens DriverProfileActivity.
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DriverPaymentDetailsPage.this, DriverProfileActivity.class);
                startActivity(intent);
            }
        });

        return super.onCreateOptionsMenu(menu);
    }


}
