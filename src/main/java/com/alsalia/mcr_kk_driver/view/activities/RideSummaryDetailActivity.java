/*
 * Shows the ride summary for one vehicle on one date, both taken from intent extras, and lets the
 * driver start that vehicle's ride. onResume posts a progress-dialog event and sends two service
 * requests, one for the ride summary and one for birthday passengers; the results arrive as
 * event-bus events in the onEvent handlers. The summary handler records the mileage and inspection
 * flags that startRide later uses to pick the next screen, builds the list adapter and asks for
 * birthdays again. The birthday handler shows or hides a birthday icon that opens a dialog; the
 * dialog's adapter and refresh layout are kept in fields so later responses can update the list.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideSummaryVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.BirthdayPassengerForDriverEvent;
import com.alsalia.mcr_kk_driver.view.events.DropLocationGroupTriggerEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.RideSummaryDetailsEvent;
import com.alsalia.mcr_kk_driver.view.events.RideSummaryTriggerEvent;
import com.alsalia.mcr_kk_driver.view.events.ShowDialogEvent;
import com.alsalia.mcr_kk_driver.view.presenters.BirthdayListAdapter;
import com.alsalia.mcr_kk_driver.view.presenters.RideSummaryDetailsAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RideSummaryDetailActivity extends EventedBaseActionBarActivity {

    /**
     * This field used to declare the views
     */
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.rideDate)
    CommonTextMedium mRideDate;
    @BindView(R.id.startLayout)
    LinearLayoutCompat mStartNowButton;
    @BindView(R.id.activityTitle)
    CommonTextHeavy activityTitle;
    @BindView(R.id.vehicleList)
    RecyclerView vehicleListRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.vehicleName)
    CommonTextMedium vanName;
    @BindView(R.id.rideListSummaryBirthdayiconevent)
    AppCompatImageView rideSummaryBirthdayClick;
    

    /**
     * Null until the birthday dialog is first opened; after that they point at the most recently
     * created dialog's views, even once it is dismissed.
     */
    SwipeRefreshLayout birthdaySwipeRefreshLayout;
    RecyclerView recyclerViewForBirthdayList;

    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager birthdayLinearLayoutManager;
    /**
     * Both flags are false until a successful summary response arrives, so startRide called before
     * then goes to the vehicle checklist screen.
     */
    private boolean isCheckVehicleMileage;
    private boolean isVehicleInspected;
     /**
      * Becomes true only in birthdayListForRide and is never reset here.
      */
     private boolean isFromSwipeRefresh = false;
    private int rideGraceTime;
    /**
     * Taken from the intent, with 0 when the extra is missing; used for the summary request, to
     * pick the vehicle's group in getRidesList, and stored by startRide as the assigned vehicle.
     */
    private long vehicleId = 0L;

    private String vehicleName;
    /**
     * Only ever true in this class; it is forwarded to DropLocationGroupActivity as an extra.
     */
    private boolean rideSummaryView = true;
    /**
     * This field used to initialize the dependency class
     */
     @Inject
    KidskabServiceManager kidskabServiceManager;

    /**
     * Null until the birthday dialog is opened; the birthday response handler updates it only when
     * it exists.
     */
    private BirthdayListAdapter birthdayListAdapter;
     private AppCompatImageView closeIconImage;
    private MaterialRippleLayout birthdayOkButton;
    /**
     * The ride date from the intent; sent as the ride date in the summary request and as the
     * current date in the birthday request.
     */
    private String date;
    /**
     * This method will bind the views, do the Actionbar initialization, inject the dependencies and set up the
     * listeners
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_summary_detail);

        // Must follow setContentView so the bound ids resolve, and must precede the toolbar use
        // below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        KidskabApplication app = KidskabApplication.get(this);

        // Injection has to finish here because onResume, which always follows onCreate, calls the
        // service manager straight away.
        app.applicationComponent(this).inject(this);

        date = getIntent().getStringExtra("date");
        vehicleName = getIntent().getStringExtra("vehicleName");

        activityTitle.setText("Ride Summary");
        vehicleId = getIntent().getLongExtra("vehicleId", 0L);

        linearLayoutManager = new LinearLayoutManager(this);
        vehicleListRecyclerView.setLayoutManager(linearLayoutManager);
        vehicleListRecyclerView.setHasFixedSize(true);

        // Pull-to-refresh reloads only the summary; a successful summary response then requests
        // birthdays itself, and the handler stops the spinner in either case.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRideSummary();
            }
        });

        vanName.setText(vehicleName);
        mRideDate.setText(KidskabDateUtility.getRideDateInMMM(date));
        mStartNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The assigned flag is stored here and again inside startRide.
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_VEHICLE_ASSIGNED", true);
                startRide();
            }
        });
    }
    /**
     * This method shows the progress dialog and loads the ride summary and the birthday data when the activity
     * resumes
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The matching HideDialogEvent is posted at the end of the summary handler on both success
        // and failure.
        EventBus.getDefault().post(new ShowDialogEvent());
        getRideSummary();
        // Birthdays are also requested after each successful summary, so one resume can produce
        // two birthday responses.
        BirthDayNotificationData();
    }
    /**
     * This method requests the birthday passengers for the driver
     */
    private void BirthDayNotificationData() {
        KidskabDriverRequest driverRequest = new KidskabDriverRequest();
        KidskabDriverVO driverVO = new KidskabDriverVO();
        // Driver id and vehicle id are read from shared preferences; the vehicle id there is
        // whatever startRide last stored, which can differ from this screen's vehicleId.
        driverVO.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
        driverRequest.setDriversVO(driverVO);
        driverRequest.setCurrentDate(date);
        long vehicleId = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab VEHICLE_ID");
        driverRequest.setVehicleId(vehicleId);
        kidskabServiceManager.getBirthdayPassengerForDriver(driverRequest);
    }
    /**
     * This method handles the birthday passengers response
     */
    @Subscribe
    public void onEvent(BirthdayPassengerForDriverEvent event) {
        // Pushes the new riders into the open dialog's list whatever the response status, but only
        // once the dialog has been created.
        if (birthdayListAdapter != null && birthdaySwipeRefreshLayout != null) {
            birthdaySwipeRefreshLayout.setRefreshing(false);
            birthdayListAdapter.updateBirthdayKids(event.getResponse().getRiderVOs());
            birthdayListAdapter.notifyDataSetChanged();
        }
        // For any other status the icon's visibility and click listener are left as they were.
        if (event.getResponse().getStatus().equals(MCRTextConstants.STATUS_SUCCESS.getMessage())) {
            // isFromSwipeRefresh and birthdaySwipeRefreshLayout are set together in
            // birthdayListForRide, so the layout is non-null whenever this branch runs.
            if (isFromSwipeRefresh) {
                birthdaySwipeRefreshLayout.setRefreshing(false);
            }
            // When notifications are disabled the icon is left in its current state rather than
            // hidden.
            if (event.getResponse().getFranchiseVO().isBirthdayNotificationEnabled()) {
                if (event.getResponse().getRiderVOs().size() > 0) {
                    rideSummaryBirthdayClick.setVisibility(View.VISIBLE);
                    // The listener is replaced on each response and captures that response, so the
                    // dialog always opens with the riders from the latest result.
                    rideSummaryBirthdayClick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            birthdayListForRide(event.getResponse());
                        }
                    });
                } else {
                    rideSummaryBirthdayClick.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * This method shows the birthday list dialog
     */
    private void birthdayListForRide(KidskabDriverResponse response) {
        // Marks that a dialog now exists, so later successful birthday responses stop its refresh
        // spinner.
        isFromSwipeRefresh = true;
        final Dialog dialog = new Dialog(RideSummaryDetailActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.birthday_kids_dialog_list);
        // These lookups search the dialog's content, not the activity layout.
        recyclerViewForBirthdayList = (RecyclerView) dialog.findViewById(R.id.recycler_view_kid_bithday_list);
        birthdaySwipeRefreshLayout = (SwipeRefreshLayout) dialog.findViewById(R.id.birthdaySwipeRefreshLayout);
        closeIconImage = dialog.findViewById(R.id.close_confirmation);
        birthdayOkButton = dialog.findViewById(R.id.birthday_close_btn);
        // A pull in the dialog re-sends the birthday request; the response handler then stops this
        // spinner and updates birthdayListAdapter.
        birthdaySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BirthDayNotificationData();
            }
        });

        closeIconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        birthdayOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        birthdayLinearLayoutManager = new LinearLayoutManager(dialog.getContext());
        recyclerViewForBirthdayList.setLayoutManager(birthdayLinearLayoutManager);
        // Each opening creates a fresh adapter seeded with this response's riders and replaces the
        // field, so later updates go to the newest dialog.
        birthdayListAdapter = new BirthdayListAdapter(response.getRiderVOs(), RideSummaryDetailActivity.this);
        recyclerViewForBirthdayList.setAdapter(birthdayListAdapter);
        dialog.show();
    }

    /**
     * This method invokes service get RideSummary details
     */
    private void getRideSummary() {
        KidskabDriverRequest request = new KidskabDriverRequest();
        // The request carries both the viewed ride date and the device's current date, time and
        // time zone.
        request.setRideDate(date);
        request.setCurrentDate(KidskabDateUtility.getCurrentDate());
        request.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
        request.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
        request.setVehicleId(vehicleId);
        request.setTimeZone(KidskabDateUtility.getTimeZone());
        request.setTimePeriod(getTimePeriod());
        kidskabServiceManager.getRidesSummary(request);
    }

    /**
     * This event method to handle after getting the ride summary details
     */
    @Subscribe
    public void onEvent(RideSummaryDetailsEvent event) {
        // Stops the pull-to-refresh spinner for success and failure alike.
        swipeRefreshLayout.setRefreshing(false);
        if (event.getResponse().getStatus().equals("success")) {
            isCheckVehicleMileage = event.getResponse().isMileageFilled();
            isVehicleInspected = event.getResponse().isVehicleInspected();

            // The start button shows only when the response marks all rides completed and marks
            // the date as current; otherwise it is hidden.
            if (event.getResponse().isAllRidesCompleted() && event.getResponse().isCurrentDate()) {
                mStartNowButton.setVisibility(View.VISIBLE);
            } else {
                mStartNowButton.setVisibility(View.GONE);
            }
            // Stored here so the inspection state is saved even if the driver never taps start.
            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_CHECKLIST_FILLED", isVehicleInspected);

            // With an empty summary the list is hidden, and any earlier adapter stays attached but
            // out of sight.
            if (event.getResponse().getRideSummary().size() > 0) {
                vehicleListRecyclerView.setVisibility(View.VISIBLE);
                rideGraceTime = event.getResponse().getRideGraceTime();
                // A new adapter replaces the old one on every successful response; it gets only
                // this vehicle's location rides plus the grace time and ride flags from the
                // response.
                RideSummaryDetailsAdapter rideSummaryDetailsAdapter = new RideSummaryDetailsAdapter(RideSummaryDetailActivity.this,
                        getRidesList(event.getResponse().getRideSummary()), event.getResponse().isCurrentDate(), rideGraceTime, event.getResponse().isShowEndRideButton(), event.getResponse().getRideId(), event.getResponse().isAllRidesCompleted());
                vehicleListRecyclerView.setAdapter(rideSummaryDetailsAdapter);
            } else {
                vehicleListRecyclerView.setVisibility(View.GONE);
            }
            // Refreshes birthdays after every successful summary, including ones started by
            // pull-to-refresh.
            BirthDayNotificationData();
        } else {
            // On failure the response's code and message go to the inherited error handler, and
            // the stored flags keep their old values.
            handleAppErrors(event.getResponse().getCode(), event.getResponse().getMessage());
        }
        EventBus.getDefault().post(new HideDialogEvent());
    }

    /**
     * This method to get the location rides of the current vehicle
     */
    private ArrayList<KidskabLocationRidesVO> getRidesList(ArrayList<RideSummaryVO> listRideGroup) {
        // Returns the location rides of the first group whose vehicle id equals vehicleId, or an
        // empty list when none match. For example, with groups for vehicles 5 and 7 and vehicleId
        // 7, the loop skips the first group and returns the second group's list.
        ArrayList<KidskabLocationRidesVO> ridesVOS = new ArrayList<KidskabLocationRidesVO>();
        for (RideSummaryVO rideSummaryVO : listRideGroup) {
            if (rideSummaryVO.getVehicleId() == vehicleId) {
                ridesVOS = rideSummaryVO.getLocationRides();
                break;
            }
        }
        return ridesVOS;
    }

    /**
     * This event method opens the drop location group screen for the given rides
     */
    @Subscribe
    public void onEvent(DropLocationGroupTriggerEvent event) {
        // Ride ids are gathered in the event's order and passed as one list extra, together with
        // the location type and the rideSummaryView flag.
        ArrayList<Long> rideIds = new ArrayList<>();
        for (KidskabRidesVO kidskabRidesVO : event.getRidesVO()) {
            rideIds.add(Long.valueOf(kidskabRidesVO.getRideId()));
        }
        Intent intent = new Intent(this, DropLocationGroupActivity.class);
        intent.putExtra("rideIds", rideIds);
        intent.putExtra("locationType", event.getLocationType());
        intent.putExtra("rideSummaryView", rideSummaryView);
        startActivity(intent);
    }
    /**
     * This event method starts the ride
     */

    @Subscribe
    public void onEvent(RideSummaryTriggerEvent event) {
        // Starting from a list event follows the same path as tapping the start button, except
        // that the button also stores the assigned flag first.
        startRide();
    }

    /**
     * This method stores the vehicle details and opens the rides list, the vehicle checklist or the mileage page
     */
    private void startRide() {
        // The vehicle details and flags are stored before any screen is opened, so the next screen
        // can read them from shared preferences.
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeLong("kidskab VEHICLE_ID", vehicleId);
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("VEHICLE_NAME", vehicleName);
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_VEHICLE_ASSIGNED", true);
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_CHECKLIST_FILLED", isVehicleInspected);

        // Inspected with mileage filled opens the rides list. Not inspected opens the checklist
        // whatever the mileage state. Inspected without mileage opens the mileage screen. The
        // three branches cover all four combinations of the two flags, so exactly one screen is
        // opened.
        if (isVehicleInspected && isCheckVehicleMileage) {
            startActivity(new Intent(this, RidesListActivity.class));
        } else if (!isVehicleInspected) {
            Intent intent = new Intent(this, VehicleCheckListActivity.class);
            intent.putExtra("startMileage", true);
            startActivity(intent);
        } else if (!isCheckVehicleMileage) {
            // SHOW_END_MILEAGE is cleared only on the mileage path, before that screen opens.
            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("SHOW_END_MILEAGE", false);
            Intent intent = new Intent(this, VehicleMileageActivity.class);
            intent.putExtra("startMileage", true);
            startActivity(intent);
        }
    }
    /**
     * This method closes the activity when the home button is selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The call still falls through to super after finishing the activity.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * To create menu item
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cal, menu);
        final MenuItem item = menu.findItem(R.id.logo);
        MenuItemCompat.setActionView(item, R.layout.image_layout);
        LinearLayoutCompat notifCount = (LinearLayoutCompat) MenuItemCompat.getActionView(item);
        CircleImageView menupic = (CircleImageView) notifCount.findViewById(R.id.pro_pic);
        // A stored image address is loaded into the avatar; when none is stored the bundled
        // placeholder is used, and both are resized to 45 by 45 and centred.
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image") != null) {
            Picasso.get().load(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image")).placeholder(R.drawable.progress_animation).resize(45, 45).centerInside().into(menupic);

        } else {
            Picasso.get().load(R.mipmap.placeholder).placeholder(R.drawable.progress_animation).resize(45, 45).centerInside().into(menupic);
        }
        // Tapping the avatar opens the driver profile screen.
        menupic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RideSummaryDetailActivity.this, DriverProfileActivity.class));
            }
        });
        return super.onCreateOptionsMenu(menu);
    }


}
