/*
 * Shows the driver's rides for the ride ids and location type (pickup or drop) passed in the
 * intent, and lets the driver mark them picked, dropped or absent, one row at a time or through a
 * select-all bar, before submitting. onResume fetches through the service manager. The reply comes
 * back as a DropLocationGroupEvent, and constructNewRidesVO flattens it into four sections: group,
 * individual, completed and absentee. Each section is a header row followed by its rides, and the
 * adapter shows them. Driver actions move rows between those section lists and record trimmed
 * copies in updateRidesList. The OK button sends that list, and RideStatusUpdateEvent handles the
 * reply. While changes are pending, refresh results are ignored and leaving the screen asks for
 * confirmation; otherwise a one-shot 60 second timer re-fetches after each applied result.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabCommon;
import com.alsalia.mcr_kk_driver.common.constants.KidskabLocationType;
import com.alsalia.mcr_kk_driver.common.constants.KidskabResponseConstants;
import com.alsalia.mcr_kk_driver.common.constants.KidskabRideStatus;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.request.KidskabSchoolRidesRequest;
import com.alsalia.mcr_kk_driver.common.response.KidskabSchoolRidesResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.ArrivalNotificationSuccessEvent;
import com.alsalia.mcr_kk_driver.view.events.ConstructAndSendNotificationEvent;
import com.alsalia.mcr_kk_driver.view.events.DropLocationGroupEvent;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.NotPickedReasonEvent;
import com.alsalia.mcr_kk_driver.view.events.NotificationSentEvent;
import com.alsalia.mcr_kk_driver.view.events.RideErrorEvent;
import com.alsalia.mcr_kk_driver.view.events.RideStatusUpdateEvent;
import com.alsalia.mcr_kk_driver.view.events.ShowDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.UpdateListEvent;
import com.alsalia.mcr_kk_driver.view.events.UpdateRideEvent;
import com.alsalia.mcr_kk_driver.view.events.ValidateRideActionChanges;
import com.alsalia.mcr_kk_driver.view.presenters.DropGroupLocationListAdapter;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DropLocationGroupActivity  extends EventedBaseActionBarActivity{
    @BindView(R.id.ridesList)
    RecyclerView ridesRecyclerView;
    @BindView(R.id.selectAllCheckBox)
    CheckBox selectAllCheckBox;
    @BindView(R.id.notPickedImage)
    MaterialRippleLayout notPicImage;
    @BindView(R.id.pickedImage)
    MaterialRippleLayout pickedImage;
    @BindView(R.id.droppedImage)
    MaterialRippleLayout droppedImage;
    @BindView(R.id.reset_button)
    MaterialRippleLayout undoImage;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.errorText)
    CommonTextLightItalic errorText;
    /**
     * The flattened list currently shown: headers and rides interleaved in section order. It is
     * reassigned by constructRides, updateAdapter and the adapter's UpdateListEvent and
     * UpdateRideEvent, so any method reading it sees the latest of those.
     */
    private ArrayList<KidskabRidesVO> ridesList;
    private String timePeriod;
    private DropGroupLocationListAdapter dropGroupLocationListAdapter;
    /**
     * Replaced in onCreate by the "rideIds" intent extra and sent unchanged with every fetch. If
     * the extra is missing, the empty initial list is replaced by null.
     */
    private ArrayList<Long> rideIds = new ArrayList<>();
    /**
     * Compared against the PICKUP and DROP constants throughout. Any other value falls into the
     * drop-off branches of onCreate, and onCreate calls equals on it, so the extra must be
     * present.
     */
    private String locationType;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.activityTitle)
    CommonTextHeavy activityTitle;
    @BindView(R.id.activityTitle1)
    CommonTextHeavy activityTitle1;
    /**
     * Pending changes, built as trimmed copies by getLimitedData. While it is non-empty, refresh
     * results are ignored, back and home ask before discarding, and the OK button submits it. It
     * is reset in onResume and whenever constructNewRidesVO rebuilds the sections.
     */
    private ArrayList<KidskabRidesVO> updateRidesList;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout ;

    /**
     * Set when an update comes from one row or when the server reports reassign errors. It lets
     * the next fetch result be applied despite pending state, and it makes a successful update
     * refresh in place instead of closing the screen.
     */
    private boolean isSingleRideUpdate;
    @Inject
    KidskabServiceManager kidskabServiceManager;
    @BindView(R.id.buttonLayout)
    LinearLayoutCompat buttonLayout;
    @BindView(R.id.buttonText)
    CommonTextMedium buttonText;
    private  String reason;
    @BindView(R.id.okButton)
    MaterialRippleLayout okButtton;
    /**
     * Read from the intent. In this mode the button reads Ok and just closes, the select-all box
     * is hidden, and the flag is passed on to the adapter.
     */
    private boolean rideSummaryView = false;
    /**
     * Group section: one header per group, followed by that group's rides. When multipleGroupRides
     * is set, each header's rides count is kept in step as rides leave and return.
     */
    private ArrayList<KidskabRidesVO> groupRidesList;
    private ArrayList<KidskabRidesVO> individualRidesList;
    /**
     * Completed section. updateRides and regroupRides append moved rows here and create its header
     * when the list is empty.
     */
    private ArrayList<KidskabRidesVO> completedRidesList;
    private ArrayList<KidskabRidesVO> absentRidesList;
    /**
     * Makes updateVehicleLocation run once per activity instance, on the first successful fetch,
     * while getArrivalNotification still rewrites the stored ride JSON on every fetch.
     */
    boolean updateAtime = false;

    /**
     * These three fields remember a ValidateRideActionChanges request, so checkAnyChanges and the
     * discard dialog can open KidProfileActivity for that ride and location type instead of
     * finishing.
     */
    private boolean validateridechanges = false;
    private long UserRideId = 0;
    private String locationTypeList = "";
    private  boolean fromRiderProfile = false;
    /**
     * Set when a response has more than one group. It enables the per-header rides counting in
     * addRidesCount and arrangeGroupRides.
     */
    private boolean multipleGroupRides;
    /**
     * Overwritten for every section entry in constructNewRidesVO, so the value from the last entry
     * processed (group, then individual, completed, absentee) decides whether the button bar and
     * select-all tools appear.
     */
    private boolean showSelectAll;
    private  int rideGraceTime;
    private Timer timer;
    private TimerTask timerTask;
    private Handler handler = new Handler();
    /**
     * Delay before the automatic re-fetch: 60000 ms, which is 60 seconds.
     */
    private static final int SPLASH_TIME_OUT = 60000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drop_location_group);
        // Must run before any bound view is used below; the ButterKnife fields are null until
        // then.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar's bar only after setSupportActionBar above.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Injects kidskabServiceManager; it has to be set before onResume issues the first fetch.
        KidskabApplication.get(this).applicationComponent(this).inject(this);
        rideIds = (ArrayList<Long>) this.getIntent().getSerializableExtra("rideIds");
        locationType = this.getIntent().getStringExtra("locationType");
        errorText.setVisibility(View.GONE);
        ridesRecyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        ridesRecyclerView.setVisibility(View.VISIBLE);
        ridesRecyclerView.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh calls getData directly, without the loading dialog. The spinner is
        // stopped at the top of the DropLocationGroupEvent handler, even when that result is
        // ignored.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getData();
                    }
                }
        );
        timePeriod = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("RIDE_TIME_PERIOD");
        if (locationType.equals(KidskabLocationType.PICKUP.getLocationType())) {
            activityTitle.setText("Pick Up Ride(s) Group(s)");
            activityTitle1.setText("Pick Up Ride(s) Group(s)");
        } else {
            activityTitle.setText("Drop off Ride(s) Group(s)");
            activityTitle1.setText("Drop off Ride(s) Group(s)");
        }
        rideSummaryView = this.getIntent().getBooleanExtra("rideSummaryView",false);
        // The button bar and the pickup icons stay hidden until a successful fetch decides from
        // showSelectAll whether to show them.
        buttonLayout.setVisibility(View.GONE);
        notPicImage.setVisibility(View.GONE);
        pickedImage.setVisibility(View.GONE);
        if (rideSummaryView){
            buttonText.setText("Ok");
        } else {
            buttonText.setText("Submit");
            }
        // In summary mode the button only closes the screen. Otherwise it sends pending changes,
        // or, when there are none, goes through checkAnyChanges, which finishes, opens the rider
        // profile, or asks about a checked select-all.
        okButtton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!rideSummaryView){
                    isSingleRideUpdate = false;
                    if (updateRidesList.size() > 0){
                        updateRideStatus();
                    } else {
                        checkAnyChanges();
                    }
                } else {
                    finish();
                }

            }
        });
        // Clears the stored ride JSON. Each successful fetch writes it again in
        // getArrivalNotification, and ArrivalNotificationSuccessEvent clears it once the arrival
        // is confirmed.
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("RIDE_JSON",null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets selection and pending state every time the screen returns, so unsent changes are
        // dropped before the fresh fetch with its loading dialog.
        rideSelected = false;
        fromRiderProfile = false;
        isSingleRideUpdate = false;
        updateRidesList = new ArrayList<>();
        getRidesByPickUpGroup();
    }

    /**
     * Shows the loading dialog, then fetches; the DropLocationGroupEvent handler posts
     * HideDialogEvent at its end.
     */
    private void getRidesByPickUpGroup() {
        EventBus.getDefault().post(new ShowDialogEvent());
        getData();
    }

    /**
     * Builds the fetch request from the fixed rideIds and locationType plus the current date,
     * AM/PM time, time zone and the stored driver id. The result arrives later as a
     * DropLocationGroupEvent.
     */
    private void getData() {
        KidskabSchoolRidesRequest request = new KidskabSchoolRidesRequest();
        request.setRideIds(rideIds);
        request.setCurrentDate(KidskabDateUtility.getCurrentDate());
        request.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
        request.setTimeZone(KidskabDateUtility.getTimeZone());
        request.setLocationType(locationType);
        request.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences()
                .getLong("kidskab driver id"));
        kidskabServiceManager.getRidesByPickUpGroup(request);
    }


    @Subscribe
    public void onEvent(DropLocationGroupEvent dropLocationGroupEvent){
        swipeRefreshLayout.setRefreshing(false);
        // Pending local changes: stop auto refresh so they are not overwritten
        if (((updateRidesList != null && updateRidesList.size() > 0) || selectAllCheckBox.isChecked() || rideSelected) && !isSingleRideUpdate){
            // Cancelling here also stops the auto-refresh cycle, because only an applied non-empty
            // result restarts the timer. A single-row update sets isSingleRideUpdate, so its
            // reload still goes through.
            cancelTimer();
            return;
        } else {
            // On success, all bulk action icons are hidden first, so they only reappear through
            // the select-all or row-selection paths.
            if (dropLocationGroupEvent.getRidesResponse().getStatus().equals(MCRTextConstants.STATUS_SUCCESS.getMessage())) {
                pickedImage.setVisibility(View.GONE);
                droppedImage.setVisibility(View.GONE);
                undoImage.setVisibility(View.GONE);
                notPicImage.setVisibility(View.GONE);
                getArrivalNotification(dropLocationGroupEvent.getRidesResponse());
                ridesList = constructNewRidesVO(dropLocationGroupEvent.getRidesResponse());
                // The adapter is created anew on every applied result, which also drops any row
                // selection held by the old adapter.
                if (ridesList.size() > 0) {
                    errorText.setVisibility(View.GONE);
                    rideGraceTime = dropLocationGroupEvent.getRidesResponse().getRideGraceTime();
                    if (showSelectAll ){
                        buttonLayout.setVisibility(View.VISIBLE);
                        selectAllCheckBox.setChecked(false);
                        showRidesListDialog(ridesList);

                    } else {
                        buttonLayout.setVisibility(View.GONE);
                    }
                    // Cleared so that later results again respect pending changes.
                    isSingleRideUpdate = false;
                     dropGroupLocationListAdapter = new DropGroupLocationListAdapter(this,
                            ridesList,locationType,rideSummaryView,false,dropLocationGroupEvent.getRidesResponse().isFutureDate(),rideGraceTime);
                    ridesRecyclerView.setAdapter(dropGroupLocationListAdapter);
                    // Restarts the one-shot timer only when there are rides, so an empty result
                    // ends automatic refreshing until the next manual or resume fetch.
                    getAutomaticRefresh();
                } else {
                     // In the empty branch rideGraceTime keeps the value from the previous
                     // non-empty result.
                     dropGroupLocationListAdapter = new DropGroupLocationListAdapter(this,
                            ridesList,locationType,rideSummaryView,false,dropLocationGroupEvent.getRidesResponse().isFutureDate(),rideGraceTime);
                    ridesRecyclerView.setAdapter(dropGroupLocationListAdapter);
                    buttonLayout.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);

                }
            }  else {
                handleAppErrors(dropLocationGroupEvent.getRidesResponse().getCode(), dropLocationGroupEvent.getRidesResponse().getMessage());
            }
        }
        EventBus.getDefault().post(new HideDialogEvent());
    }

    /**
     * Chooses the location entry whose ride JSON is stored for the arrival tracker. It takes the
     * first group entry if that entry is a pickup without an arrival notification. Failing that,
     * it takes the first individual entry under the same test. Failing both, it stores an empty
     * KidskabLocationRidesVO. Example: first group entry is a drop and first individual entry is
     * an un-notified pickup, so the individual entry is stored.
     */
    private void getArrivalNotification(KidskabSchoolRidesResponse ridesResponse) {
        Log.d("DropLocationGroup","_____Init Update Vehicle Tracker_____");
        KidskabLocationRidesVO kidskabLocationRidesVO = new KidskabLocationRidesVO();
        KidskabLocationRidesVO KidskabLocationRidesVO2 = new KidskabLocationRidesVO();
        if ((ridesResponse.getIndividualRides() != null && ridesResponse.getIndividualRides().size() > 0) && KidskabLocationType.PICKUP.getLocationType().equals(ridesResponse.getIndividualRides().get(0).getLocationType()) &&  !(ridesResponse.getIndividualRides().get(0).isArrivalNotification())){
            KidskabLocationRidesVO2 = ridesResponse.getIndividualRides().get(0);
        }
        if ((ridesResponse.getGroupRides() != null && ridesResponse.getGroupRides().size() > 0) && KidskabLocationType.PICKUP.getLocationType().equals(ridesResponse.getGroupRides().get(0).getLocationType()) && !(ridesResponse.getGroupRides().get(0).isArrivalNotification())){
            kidskabLocationRidesVO = ridesResponse.getGroupRides().get(0);
        } else {
            kidskabLocationRidesVO = KidskabLocationRidesVO2;
        }
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("RIDE_JSON", new Gson().toJson(kidskabLocationRidesVO));
        if (!updateAtime) {
            updateAtime = true;
            updateVehicleLocation();
        }
    }

    @Subscribe
    public void onEvent(ArrivalNotificationSuccessEvent event){
        // Matches the literal "success". The stored JSON is cleared only when the tracker reply
        // confirms that the arrival notification was sent for its location.
        if (event.getResponse().getStatus().equals("success")){
            if (event.getResponse().getVehicleTrackerVO() != null && event.getResponse().getVehicleTrackerVO().getLocationRidesVO() != null && event.getResponse().getVehicleTrackerVO().getLocationRidesVO().isArrivalNotification()){
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("RIDE_JSON",null);
            }
        }
    }


    /**
     * Flattens the response into the four section lists and returns them joined in display order.
     * Each source entry yields one synthetic header, copying pickup time, drop time and date from
     * its first ride, followed by its rides, so every entry needs at least one ride. Example:
     * groups of 3 and 2 rides plus one individual entry of 1 ride give 2+3+2 group rows and 2
     * individual rows, 9 in all, with multipleGroupRides set.
     */
    private  ArrayList<KidskabRidesVO> constructNewRidesVO(KidskabSchoolRidesResponse ridesResponse) {
        ArrayList<KidskabRidesVO> tempRidesList = new ArrayList<>();
        // Rebuilding the sections discards any pending changes, because they refer to rows of the
        // previous lists.
        updateRidesList = new ArrayList<>();
        groupRidesList = new ArrayList<>();
        int groupRidesCount =0;
        for (KidskabLocationRidesVO KidskabLocationRidesVO1 : ridesResponse.getGroupRides()) {
            KidskabRidesVO kidskabRidesVO = new KidskabRidesVO();
            kidskabRidesVO.setPickupTime(KidskabLocationRidesVO1.getRidesVO().get(0).getPickupTime());
            kidskabRidesVO.setDropTime(KidskabLocationRidesVO1.getRidesVO().get(0).getDropTime());
            kidskabRidesVO.setRideDate(KidskabLocationRidesVO1.getRidesVO().get(0).getRideDate());
            // Group headers carry the group's location in the pickup-location slot.
            // isLocationExist, addRidesCount and arrangeGroupRides match that id against a ride's
            // drop location id.
            kidskabRidesVO.getRideLocationDetails().setPickupLocation(KidskabLocationRidesVO1.getLocationVO());
            kidskabRidesVO.setHeader(true);
            kidskabRidesVO.setOrgRide(true);
            showSelectAll = KidskabLocationRidesVO1.getRidesVO().get(0).getDriversVO().isShowSelectAll();
            kidskabRidesVO.setIndividualRide(false);
            // Starts the header's count at the group's ride count; arrangeGroupRides decrements it
            // as rides move to the completed section and removes the header at zero.
            kidskabRidesVO.setRidesCount(KidskabLocationRidesVO1.getRidesVO().size());
            groupRidesList.add(kidskabRidesVO);
            for (KidskabRidesVO ridesVO : KidskabLocationRidesVO1.getRidesVO()) {
                ridesVO.setIndividualRide(false);
                groupRidesList.add(ridesVO);
            }
            groupRidesCount ++;
        }
        if (groupRidesCount>1){
            multipleGroupRides = true;
        }
        individualRidesList = new ArrayList<>();
        for (KidskabLocationRidesVO KidskabLocationRidesVO1 : ridesResponse.getIndividualRides()) {
            KidskabRidesVO kidskabRidesVO = new KidskabRidesVO();
            kidskabRidesVO.setHeader(true);
            kidskabRidesVO.setIndividualRide(true);
            kidskabRidesVO.setPickupTime(KidskabLocationRidesVO1.getRidesVO().get(0).getPickupTime());
            kidskabRidesVO.setDropTime(KidskabLocationRidesVO1.getRidesVO().get(0).getDropTime());
            kidskabRidesVO.setRideDate(KidskabLocationRidesVO1.getRidesVO().get(0).getRideDate());
            kidskabRidesVO.setTitle("Individual Ride(s)");
            showSelectAll = KidskabLocationRidesVO1.getRidesVO().get(0).getDriversVO().isShowSelectAll();
            individualRidesList.add(kidskabRidesVO);
            for (KidskabRidesVO ridesVO : KidskabLocationRidesVO1.getRidesVO()) {
                ridesVO.setIndividualRide(true);
                individualRidesList.add(ridesVO);
            }
        }
        completedRidesList = new ArrayList<>();
        for (KidskabLocationRidesVO KidskabLocationRidesVO1 : ridesResponse.getCompletedRides()) {
            KidskabRidesVO kidskabRidesVO = new KidskabRidesVO();
            kidskabRidesVO.setHeader(true);
            kidskabRidesVO.setIndividualRide(true);
            kidskabRidesVO.setPickupTime(KidskabLocationRidesVO1.getRidesVO().get(0).getPickupTime());
            kidskabRidesVO.setDropTime(KidskabLocationRidesVO1.getRidesVO().get(0).getDropTime());
            kidskabRidesVO.setRideDate(KidskabLocationRidesVO1.getRidesVO().get(0).getRideDate());
            kidskabRidesVO.setTitle("Completed Ride(s)");
            showSelectAll = KidskabLocationRidesVO1.getRidesVO().get(0).getDriversVO().isShowSelectAll();
            completedRidesList.add(kidskabRidesVO);
            for (KidskabRidesVO ridesVO : KidskabLocationRidesVO1.getRidesVO()) {
                ridesVO.setIndividualRide(true);
                // Server-completed rides are flagged completed and absent-by-driver. In
                // UpdateRideEvent the completed flag makes reverting such a ride go straight to
                // the server.
                ridesVO.setCompleted(true);
                ridesVO.setAbsentByDriver(true);
                completedRidesList.add(ridesVO);
            }
        }
        absentRidesList = new ArrayList<>();
        for (KidskabLocationRidesVO kidskabLocationRidesVO : ridesResponse.getAbsenteesRides()) {
            KidskabRidesVO kidskabRidesVO = new KidskabRidesVO();
            kidskabRidesVO.setHeader(true);
            kidskabRidesVO.setIndividualRide(true);
            kidskabRidesVO.setPickupTime(kidskabLocationRidesVO.getRidesVO().get(0).getPickupTime());
            kidskabRidesVO.setDropTime(kidskabLocationRidesVO.getRidesVO().get(0).getDropTime());
            kidskabRidesVO.setRideDate(kidskabLocationRidesVO.getRidesVO().get(0).getRideDate());
            showSelectAll = kidskabLocationRidesVO.getRidesVO().get(0).getDriversVO().isShowSelectAll();
            kidskabRidesVO.setTitle("Absentee(s)");
            absentRidesList.add(kidskabRidesVO);
            for (KidskabRidesVO ridesVO : kidskabLocationRidesVO.getRidesVO()) {
                ridesVO.setIndividualRide(true);
                absentRidesList.add(ridesVO);
            }
        }
        // This order (group, individual, completed, absentee) is the same order updateAdapter uses
        // when it rebuilds the list.
        tempRidesList.addAll(groupRidesList);
        tempRidesList.addAll(individualRidesList);
        tempRidesList.addAll(completedRidesList);
        tempRidesList.addAll(absentRidesList);
        return tempRidesList;
    }
    /**
     *
     * @param ridesList rides shown in the list
     * Enables the select all check box when rides can still be updated and wires the bulk action icons.
     */
    private void showRidesListDialog(ArrayList<KidskabRidesVO> ridesList) {
        // Enables the box, lets checkPickUpTime disable it by time window, then disables it and
        // hides the icons when disableCheckbox finds no actionable ride.
        selectAllCheckBox.setEnabled(true);
        checkPickUpTime(ridesList);
        if (disableCheckbox(this.ridesList)){
            pickedImage.setVisibility(View.GONE);
            droppedImage.setVisibility(View.GONE);
            selectAllCheckBox.setChecked(false);
            selectAllCheckBox.setEnabled(false);

        }
        // The listeners are rebound on every applied result; setOnClickListener replaces the
        // previous ones.
        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showIcons();
            }
        });
        pickedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Uses the activity's current ridesList at click time rather than the list
                    // passed to this method, because row events and constructRides replace that
                    // field.
                    updateRides(KidskabRideStatus.PICKED.getRideStatus(),DropLocationGroupActivity.this.ridesList);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });

        droppedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    updateRides(KidskabRideStatus.DROPPED.getRideStatus(),DropLocationGroupActivity.this.ridesList);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
        notPicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the reason dialog in select-all mode; after a reason is saved, ABSENT is
                // applied to every selected eligible row.
                ReasonDialog(null, true);
            }
        });

        if (rideSummaryView){
            selectAllCheckBox.setVisibility(View.GONE);
        }

    }
    /**
     * True when no row can be acted on: on a pickup screen no ride is ACTIVE, on a drop screen
     * none is PICKED. Headers never match, because the status constants are compared with equals
     * against their status. Example: drop screen rows [header, DROPPED, ABSENT] give true.
     */
    private boolean disableCheckbox(ArrayList<KidskabRidesVO> ridesList){
        for ( KidskabRidesVO ridesVO : ridesList) {
            if ((locationType.equals(KidskabLocationType.PICKUP.getLocationType()) && KidskabRideStatus.ACTIVE.getRideStatus().equals(ridesVO.getRideStatus())) || (locationType.equals(KidskabLocationType.DROP.getLocationType()) && KidskabRideStatus.PICKED.getRideStatus().equals(ridesVO.getRideStatus()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks only at the first row, a header whose times copy its section's first ride. If its drop
     * time has passed, the box is disabled. Otherwise a pickup screen enables it only inside the
     * pickup window, and a drop screen only when some ride is PICKED. Inside the pickup branch
     * only the pickup-time clauses can match. An empty list skips the first test, throws at
     * get(0), and the catch leaves the box enabled.
     */
    private void checkPickUpTime(ArrayList<KidskabRidesVO> ridesList) {
        selectAllCheckBox.setEnabled(true);
        try {
            if (ridesList != null && ridesList.size() > 0 && KidskabCommon.isPastRide(ridesList.get(0).getDropTime(),ridesList.get(0).getRideDate(),this,rideGraceTime)){
                selectAllCheckBox.setEnabled(false);
            }else {
                if (locationType.equals(KidskabLocationType.PICKUP.getLocationType())){
                    if ((!KidskabCommon.isPickUpOrDropTime(ridesList.get(0).getPickupTime(),ridesList.get(0).getRideDate(),this,rideGraceTime) && KidskabLocationType.PICKUP.getLocationType().equals(locationType)) || (!KidskabCommon.isPickUpOrDropTime(ridesList.get(0).getDropTime(),ridesList.get(0).getRideDate(),this,rideGraceTime) && KidskabLocationType.DROP.getLocationType().equals(locationType))){
                        selectAllCheckBox.setEnabled(false);
                    } else if ((KidskabCommon.isPickUpOrDropTime(ridesList.get(0).getPickupTime(),ridesList.get(0).getRideDate(),this,rideGraceTime) && KidskabLocationType.PICKUP.getLocationType().equals(locationType)) || (KidskabCommon.isPickUpOrDropTime(ridesList.get(0).getDropTime(),ridesList.get(0).getRideDate(),this,rideGraceTime) && KidskabLocationType.DROP.getLocationType().equals(locationType))){
                        selectAllCheckBox.setEnabled(true);
                    }
                } else if (locationType.equals(KidskabLocationType.DROP.getLocationType())){
                    if (isOnePicked(ridesList)){
                        selectAllCheckBox.setEnabled(true);
                    } else {
                        selectAllCheckBox.setEnabled(false);

                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Stops at the first PICKED ride; headers never match.
     */
    private boolean isOnePicked(ArrayList<KidskabRidesVO> ridesList) {
        boolean isActivePresent = false;
        for (KidskabRidesVO kidskabRidesVO : ridesList) {
            if (KidskabRideStatus.PICKED.getRideStatus().equals(kidskabRidesVO.getRideStatus())) {
                isActivePresent = true;
                break;
            }
        }
        return isActivePresent;
    }
    /**
     * When checked, a pickup screen shows the picked and not-picked icons unless every row is
     * already picked, cancelled or absent, and a drop screen shows the dropped icon.
     * constructRides then selects the eligible rides. When unchecked, all icons are hidden and
     * every ride is deselected. This method only ever hides the undo icon.
     */
    private void showIcons() {
        if (selectAllCheckBox.isChecked()) {
            pickedImage.setVisibility(View.GONE);
            droppedImage.setVisibility(View.GONE);
            undoImage.setVisibility(View.GONE);
            if (KidskabLocationType.PICKUP.getLocationType().equals(locationType)) {
                if (isAllPicked(ridesList)){
                    pickedImage.setVisibility(View.GONE);
                    notPicImage.setVisibility(View.GONE);
                }else {
                    pickedImage.setVisibility(View.VISIBLE);
                    notPicImage.setVisibility(View.VISIBLE);
                }
            }
            if (KidskabLocationType.DROP.getLocationType().equals(locationType)) {
                droppedImage.setVisibility(View.VISIBLE);
                if (isAllDropped(ridesList)) {
                    undoImage.setVisibility(View.GONE);
                }
            }

            ridesList = constructRides(ridesList, true);
            dropGroupLocationListAdapter.updateSelectAll(true);
            dropGroupLocationListAdapter.addRides(ridesList);
            dropGroupLocationListAdapter.notifyDataSetChanged();

        } else {
            pickedImage.setVisibility(View.GONE);
            droppedImage.setVisibility(View.GONE);
            undoImage.setVisibility(View.GONE);
            notPicImage.setVisibility(View.GONE);
            ridesList = constructRides(ridesList,false);
            dropGroupLocationListAdapter.addRides(ridesList);
            dropGroupLocationListAdapter.updateSelectAll(false);
            dropGroupLocationListAdapter.notifyDataSetChanged();

        }
    }

    /**
     *
     * @param ridesList rides shown in the list
     * @return true if any ride is cancelled, or absent with an unpicked reason, else false
     */

    private boolean isAbsent(ArrayList<KidskabRidesVO> ridesList) {
        boolean isAbsent = false;
        for (KidskabRidesVO kidskabRidesVO : ridesList) {
            // && binds tighter than ||, so a cancelled ride counts whatever its reason, while an
            // absent ride counts only with a non-null unpicked reason. Example: [header, CANCEL]
            // gives true.
            if (KidskabRideStatus.CANCEL.getRideStatus().equals(kidskabRidesVO.getRideStatus()) ||
                    KidskabRideStatus.ABSENT.getRideStatus().equals(kidskabRidesVO.getRideStatus()) &&
                    kidskabRidesVO.getUnPickedReason() != null){
                isAbsent = true;
                break;
            }

        }
        return isAbsent;

    }


    /**
     * Counts headers plus DROPPED rides and is true only when that covers the whole list. Example:
     * [header, DROPPED, PICKED] counts 2 of 3, giving false; an empty list gives 0 == 0, true.
     */
    private boolean isAllDropped(ArrayList<KidskabRidesVO> ridesList) {
        boolean isDrop = false;
        int dropCount = 0;
        for (KidskabRidesVO ridesVO : ridesList) {

            if (!ridesVO.isHeader() && KidskabRideStatus.DROPPED.getRideStatus().equals(ridesVO.getRideStatus()) || ridesVO.isHeader() ) {
                dropCount ++;
            }

        }
        if (dropCount == ridesList.size()){
            isDrop = true;
        }
        return isDrop;
    }

    /**
     *
     * @param status new status for the selected rides
     * @param ridesList rides shown in the list
     */
    private void updateRides(String status, ArrayList<KidskabRidesVO> ridesList) throws Exception {
        // Eligible rows are non-header, selected, and either ACTIVE on a pickup screen, PICKED on
        // a drop screen, or ABSENT on either. Each one is recorded as a pending change, deselected
        // and given the new status. It is then moved from its own section to the end of the
        // completed section, whose header is created on first use. Exceptions, such as a row
        // missing from its section, reach the click handlers' catch blocks.
        for (KidskabRidesVO kidskabRidesVO : ridesList) {
            if (!kidskabRidesVO.isHeader() && ((locationType.equals(KidskabLocationType.PICKUP.getLocationType()) && kidskabRidesVO.getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus())) || locationType.equals(KidskabLocationType.DROP.getLocationType()) && kidskabRidesVO.getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) || (kidskabRidesVO.getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus()))) && kidskabRidesVO.isSelected()) {
                updateRidesList.add(getLimitedData(kidskabRidesVO,status));
                if (kidskabRidesVO.isIndividualRide()) {
                    // The row is looked up in its section by indexOf, so the object shown must be
                    // the same element held in individualRidesList or groupRidesList.
                    KidskabRidesVO kidskabRidesVO1 = individualRidesList.get(individualRidesList.indexOf(kidskabRidesVO));
                    kidskabRidesVO1.setRideStatus(status);
                    kidskabRidesVO1.setSelected(false);
                    if (KidskabRideStatus.ABSENT.getRideStatus().equals(status)){
                        kidskabRidesVO1.setAbsentByDriver(true);
                    }
                    if (completedRidesList.size() == 0 ) {
                        KidskabRidesVO kidskabRidesVO2 = new KidskabRidesVO();
                        kidskabRidesVO2.setHeader(true);
                        kidskabRidesVO2.setIndividualRide(true);
                        kidskabRidesVO2.setPickupTime(kidskabRidesVO1.getPickupTime());
                        kidskabRidesVO2.setDropTime(kidskabRidesVO1.getDropTime());
                        kidskabRidesVO2.setRideDate(kidskabRidesVO1.getRideDate());
                        kidskabRidesVO2.setTitle("Completed Ride(s)");
                        completedRidesList.add(kidskabRidesVO2);
                    }
                    completedRidesList.add(kidskabRidesVO1);
                    individualRidesList.remove(individualRidesList.indexOf(kidskabRidesVO));
                } else {
                    KidskabRidesVO kidskabRidesVO1 = groupRidesList.get(groupRidesList.indexOf(kidskabRidesVO));
                    kidskabRidesVO1.setRideStatus(status);
                    kidskabRidesVO1.setSelected(false);
                    if (KidskabRideStatus.ABSENT.getRideStatus().equals(status)){
                        kidskabRidesVO1.setAbsentByDriver(true);
                    }
                    if (completedRidesList.size() == 0 ){
                        KidskabRidesVO kidskabRidesVO2 = new KidskabRidesVO();
                        kidskabRidesVO2.setHeader(true);
                        kidskabRidesVO2.setIndividualRide(true);
                        kidskabRidesVO2.setPickupTime(kidskabRidesVO1.getPickupTime());
                        kidskabRidesVO2.setDropTime(kidskabRidesVO1.getDropTime());
                        kidskabRidesVO2.setRideDate(kidskabRidesVO1.getRideDate());
                        kidskabRidesVO2.setTitle("Completed Ride(s)");
                        completedRidesList.add(kidskabRidesVO2);
                    }
                    completedRidesList.add(kidskabRidesVO1);
                    groupRidesList.remove(groupRidesList.indexOf(kidskabRidesVO));
                    // Keeps the group header's count in step, and removes the header once its last
                    // ride has moved out.
                    if (multipleGroupRides) {
                        arrangeGroupRides(kidskabRidesVO);
                    }
                }
            }
        }
        // Resets the bar and rebuilds the display. Because updateRidesList now holds entries,
        // updateAdapter does not re-fetch.
        pickedImage.setVisibility(View.GONE);
        droppedImage.setVisibility(View.GONE);
        undoImage.setVisibility(View.GONE);
        notPicImage.setVisibility(View.GONE);
        selectAllCheckBox.setChecked(false);
        updateAdapter();

    }

    /**
     * Sent when a row checkbox is toggled. The event carries the adapter's list and the row
     * position, so the selection is stored there before the select-all state is recomputed.
     */
    @Subscribe
    public void onEvent(UpdateListEvent updateListEvent) {
        ridesList = updateListEvent.getRidesVO();
        ridesList.get(updateListEvent.getPosition()).setSelected(updateListEvent.isChecked());
        dropGroupLocationListAdapter.addRides(ridesList);
        dropGroupLocationListAdapter.notifyDataSetChanged();
        updateSelectAllButton(ridesList);
    }

    /**
     * True while some but not all actionable rows are selected one by one. It blocks refresh
     * results in the DropLocationGroupEvent handler just as pending changes do.
     */
    private  boolean rideSelected;

    /**
     * Counts selected rows and compares them with getActiveRidesCount. Example: a pickup screen
     * with 3 ACTIVE rides and 2 selected leaves the box unchecked with the icons shown; 0 selected
     * hides every icon; 3 selected checks the box. setChecked does not fire the click listener, so
     * showIcons is not run. When nothing is actionable and nothing is selected, 0 equals 0 and the
     * box is checked.
     */
    private void updateSelectAllButton(ArrayList<KidskabRidesVO> ridesList) {
        int selectedCount =0;
        for (KidskabRidesVO ridesVO : ridesList){
            if (ridesVO.isSelected()){
                selectedCount++;
            }
        }
        pickedImage.setVisibility(View.GONE);
        droppedImage.setVisibility(View.GONE);
        if (KidskabLocationType.PICKUP.getLocationType().equals(locationType)){
            if (isAllPicked(ridesList)){
                pickedImage.setVisibility(View.GONE);
                notPicImage.setVisibility(View.GONE);
            }else {
                pickedImage.setVisibility(View.VISIBLE);
                notPicImage.setVisibility(View.VISIBLE);
            }
        }
        if (KidskabLocationType.DROP.getLocationType().equals(locationType)){
            droppedImage.setVisibility(View.VISIBLE);
            if (isAllDropped(ridesList) || isAbsent(ridesList)) {
                undoImage.setVisibility(View.GONE);
            }
        }
        if (selectedCount == getActiveRidesCount()) {
            selectAllCheckBox.setChecked(true);
        } else {
            rideSelected = true;
            if (selectedCount == 0){
                pickedImage.setVisibility(View.GONE);
                droppedImage.setVisibility(View.GONE);
                undoImage.setVisibility(View.GONE);
                notPicImage.setVisibility(View.GONE);
                rideSelected = false;
            }
            selectAllCheckBox.setChecked(false);
        }

    }
    /**
     * Counts over the activity's ridesList field: ACTIVE rides on a pickup screen, PICKED rides on
     * a drop screen. It is the target for "all selected" in updateSelectAllButton.
     */
    private  int getActiveRidesCount(){
        int activeRidesCount = 0;
        for ( KidskabRidesVO rideVO : ridesList){
            if ((locationType.equals(KidskabLocationType.PICKUP.getLocationType()) && KidskabRideStatus.ACTIVE.getRideStatus().equals(rideVO.getRideStatus())) || (locationType.equals(KidskabLocationType.DROP.getLocationType()) && KidskabRideStatus.PICKED.getRideStatus().equals(rideVO.getRideStatus()))){
                activeRidesCount++;
            }
        }

        return  activeRidesCount;
    }
    /**
     * Headers and PICKED, CANCEL or ABSENT rides count as done; the result is true only when every
     * row counts. Example: [header, PICKED, ABSENT] gives true; [header, ACTIVE] gives false. A
     * DROPPED ride also makes it false.
     */
    private boolean isAllPicked(ArrayList<KidskabRidesVO> ridesList) {
        int pickedCount =0;
        boolean isPick = false;
        for (KidskabRidesVO ridesVO : ridesList){
            if (ridesVO.isHeader() || KidskabRideStatus.PICKED.getRideStatus().equals(ridesVO.getRideStatus()) || KidskabRideStatus.CANCEL.getRideStatus().equals(ridesVO.getRideStatus()) || KidskabRideStatus.ABSENT.getRideStatus().equals(ridesVO.getRideStatus()) ){
                pickedCount++;
            }
        }
        if (pickedCount == ridesList.size()){
            isPick = true;
        }
        return isPick;
    }

    /**
     * sending selected rides to update post api
     */
    private void updateRideStatus() {
        // The pending list is sent as it is and is not cleared here. The reply arrives as a
        // RideStatusUpdateEvent, and a later applied fetch clears the list in constructNewRidesVO.
        KidskabSchoolRidesRequest request = new KidskabSchoolRidesRequest();
        request.setRidesList(updateRidesList);
        request.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
        request.setCurrentDate(KidskabDateUtility.getCurrentDate());
        kidskabServiceManager.updateSchoolRideStatus(request);

    }

    /**
     *
     * @param isSelctAll true if select all check box is clicked, else false
     * @return Select all the rides on the based on isSelectAll value
     */
    private ArrayList<KidskabRidesVO> constructRides(ArrayList<KidskabRidesVO> ridesList,boolean isSelctAll) {
        // Headers pass through unchanged. && binds tighter than ||, so a ride is given isSelctAll
        // when it is an ACTIVE ride inside its pickup window on a pickup screen, or any PICKED
        // ride on a drop screen with no time check. Every other ride is deselected. If the time
        // check throws, the catch leaves that ride's selection untouched. The result also replaces
        // the activity's ridesList.
        ArrayList<KidskabRidesVO> rideList1 = new ArrayList<>();
        for (KidskabRidesVO ridesVO : ridesList) {
            if (!ridesVO.isHeader()) {
                try {
                    if (KidskabCommon.isPickUpOrDropTime(locationType.equals(KidskabLocationType.PICKUP.getLocationType()) ? ridesVO.getPickupTime() : ridesVO.getDropTime(), ridesVO.getRideDate(), this,rideGraceTime) && locationType.equals(KidskabLocationType.PICKUP.getLocationType()) && KidskabRideStatus.ACTIVE.getRideStatus().equals(ridesVO.getRideStatus()) || (locationType.equals(KidskabLocationType.DROP.getLocationType()) && KidskabRideStatus.PICKED.getRideStatus().equals(ridesVO.getRideStatus()))) {
                        ridesVO.setSelected(isSelctAll);
                        if ((KidskabRideStatus.ABSENT.getRideStatus().equals(ridesVO.getRideStatus()) || KidskabRideStatus.CANCEL.getRideStatus().equals(ridesVO.getRideStatus())) && (ridesVO.isAbsentByDriver() || locationType.equals(KidskabLocationType.DROP.getLocationType()))){
                            ridesVO.setSelected(false);

                        }
                        if (locationType.equals(KidskabLocationType.PICKUP.getLocationType()) && ridesVO.getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus()) ){
                            ridesVO.setSelected(false);
                        }
                        if (locationType.equals(KidskabLocationType.DROP.getLocationType()) && ridesVO.getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus()) ){
                            ridesVO.setSelected(false);
                        }
                    } else {
                        ridesVO.setSelected(false);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            rideList1.add(ridesVO);
        }
        this.ridesList = rideList1;
        return rideList1;
    }

    @Subscribe
    public void onEvent(UpdateRideEvent updateRideEvent) {
        ridesList = updateRideEvent.getRidesVOs();
        if ((KidskabRideStatus.ACTIVE.getRideStatus().equals(updateRideEvent.getStatus())) || (KidskabRideStatus.PICKED.getRideStatus().equals(updateRideEvent.getStatus()) && locationType.equals(KidskabLocationType.DROP.getLocationType()))){
            if (updateRideEvent.getRideVO().isCompleted()) {
                // A ride that came back from the server as completed is reverted at once as a
                // single update, so the success reply refreshes the list in place.
                updateRidesList.add(getLimitedData(updateRideEvent.getRideVO(),updateRideEvent.getStatus()));
                isSingleRideUpdate = true;
                updateRideStatus();
            } else {
                KidskabRidesVO kidskabRidesVO = null;
                // Withdraws this ride's pending entry, if one was recorded, before the row returns
                // to its section.
                if (updateRidesList.size() > 0){
                    kidskabRidesVO = updateRidesList.get(updateRidesList.indexOf(updateRideEvent.getRideVO()));
                    if (kidskabRidesVO != null) {
                        updateRidesList.remove(updateRidesList.indexOf(updateRideEvent.getRideVO()));
                    }
                }
                if (updateRideEvent.getRideVO().isIndividualRide()) {
                    // Recreates the individual header when the section was emptied; a section
                    // holding only its header is hidden by updateAdapter.
                    if (individualRidesList.size() == 0) {
                        KidskabRidesVO kidskabRidesVO1 = new KidskabRidesVO();
                        kidskabRidesVO1.setHeader(true);
                        kidskabRidesVO1.setIndividualRide(true);
                        kidskabRidesVO1.setPickupTime(updateRideEvent.getRideVO().getPickupTime());
                        kidskabRidesVO1.setDropTime(updateRideEvent.getRideVO().getDropTime());
                        kidskabRidesVO1.setRideDate(updateRideEvent.getRideVO().getRideDate());
                        kidskabRidesVO1.setTitle("Individual Ride(s)");
                        individualRidesList.add(kidskabRidesVO1);
                    }
                    kidskabRidesVO = updateRideEvent.getRideVO();
                    kidskabRidesVO.setRideStatus(updateRideEvent.getStatus());
                    individualRidesList.add(kidskabRidesVO);
                } else {
                    // Reads as: the group list is empty, or (no header for the ride's drop
                    // location exists and there are multiple groups). The new header is keyed by
                    // that drop location in the pickup-location slot.
                    if (groupRidesList.size() == 0 || !isLocationExist(updateRideEvent.getRideVO().getRideLocationDetails().getDropLocation().getLocationId()) && multipleGroupRides){
                        KidskabRidesVO kidskabRidesVO1 = new KidskabRidesVO();
                        kidskabRidesVO1.setPickupTime(updateRideEvent.getRideVO().getPickupTime());
                        kidskabRidesVO1.setDropTime(updateRideEvent.getRideVO().getDropTime());
                        kidskabRidesVO1.setRideDate(updateRideEvent.getRideVO().getRideDate());
                        kidskabRidesVO1.getRideLocationDetails().setPickupLocation(updateRideEvent.getRideVO().getRideLocationDetails().getDropLocation());
                        kidskabRidesVO1.setHeader(true);
                        kidskabRidesVO1.setOrgRide(true);
                        kidskabRidesVO1.setIndividualRide(false);
                        groupRidesList.add(kidskabRidesVO1);
                    }
                    if (multipleGroupRides) {
                        addRidesCount(updateRideEvent.getRideVO().getRideLocationDetails().getDropLocation().getLocationId());
                    }
                    kidskabRidesVO = updateRideEvent.getRideVO();
                    kidskabRidesVO.setRideStatus(updateRideEvent.getStatus());
                    groupRidesList.add(kidskabRidesVO);

                }
                // The completed header is left in place; once only it remains, updateAdapter hides
                // the section.
                if (completedRidesList.size() > 0 && completedRidesList.indexOf(kidskabRidesVO) >= 0){
                    completedRidesList.remove(completedRidesList.indexOf(kidskabRidesVO));
                }

            }
        } else {
            // Records the new status as pending, then moves the row to the completed section.
            updateRidesList.add(getLimitedData(updateRideEvent.getRideVO(), updateRideEvent.getStatus()));
            regroupRides(updateRideEvent.getRideVO(),updateRideEvent.getStatus());

        }
        updateAdapter();
    }

    /**
     * Moves one ride into the completed section with the given status, creating the completed
     * header on first use, and marks it absent-by-driver for ABSENT. Individual rides are moved
     * only while their section is non-empty; group rides are looked up directly and also decrement
     * their header's count when there are multiple groups.
     */
    private void regroupRides(KidskabRidesVO kidskabRidesVO, String InCompletedReason ) {
        if (kidskabRidesVO.isIndividualRide()) {
            if (individualRidesList.size() > 0) {
                KidskabRidesVO kidskabRidesVO1 = individualRidesList.get(individualRidesList.indexOf(kidskabRidesVO));
                kidskabRidesVO1.setRideStatus(InCompletedReason);
                if (completedRidesList.size() == 0 ){
                    KidskabRidesVO kidskabRidesVO2 = new KidskabRidesVO();
                    kidskabRidesVO2.setHeader(true);
                    kidskabRidesVO2.setIndividualRide(true);
                    kidskabRidesVO2.setPickupTime(kidskabRidesVO1.getPickupTime());
                    kidskabRidesVO2.setDropTime(kidskabRidesVO1.getDropTime());
                    kidskabRidesVO2.setRideDate(kidskabRidesVO1.getRideDate());
                    kidskabRidesVO2.setTitle("Completed Ride(s)");
                    completedRidesList.add(kidskabRidesVO2);
                }
                if (KidskabRideStatus.ABSENT.getRideStatus().equals(InCompletedReason)){
                    kidskabRidesVO1.setAbsentByDriver(true);
                }
                completedRidesList.add(kidskabRidesVO1);
                individualRidesList.remove(individualRidesList.indexOf(kidskabRidesVO));
            }
        } else {
            KidskabRidesVO kidskabRidesVO1 = groupRidesList.get(groupRidesList.indexOf(kidskabRidesVO));
            kidskabRidesVO1.setRideStatus(InCompletedReason);
            if (completedRidesList.size() == 0 ){
                KidskabRidesVO kidskabRidesVO2 = new KidskabRidesVO();
                kidskabRidesVO2.setHeader(true);
                kidskabRidesVO2.setIndividualRide(true);
                kidskabRidesVO2.setPickupTime(kidskabRidesVO1.getPickupTime());
                kidskabRidesVO2.setDropTime(kidskabRidesVO1.getDropTime());
                kidskabRidesVO2.setRideDate(kidskabRidesVO1.getRideDate());
                kidskabRidesVO2.setTitle("Completed Ride(s)");
                completedRidesList.add(kidskabRidesVO2);
            }
            if (KidskabRideStatus.ABSENT.getRideStatus().equals(InCompletedReason)){
                kidskabRidesVO1.setAbsentByDriver(true);
            }
            completedRidesList.add(kidskabRidesVO1);
            groupRidesList.remove(groupRidesList.indexOf(kidskabRidesVO));
            if (multipleGroupRides) {
                arrangeGroupRides(kidskabRidesVO);
            }

        }
    }

    /**
     * A header matches when its pickup-location id equals the given ride's drop location id.
     */
    private boolean isLocationExist(long locationId){
        for (KidskabRidesVO kidskabRidesVO : groupRidesList){
            if (kidskabRidesVO.isHeader() && kidskabRidesVO.getRideLocationDetails().getPickupLocation().getLocationId() == locationId){
                return true;
            }
        }
        return false;
    }
    /**
     * Calls addRidesCount on each matching header, the counterpart of the decrement in
     * arrangeGroupRides.
     */
    private void addRidesCount(long locationId){
        for (KidskabRidesVO kidskabRidesVO : groupRidesList){
            if (kidskabRidesVO.isHeader() && kidskabRidesVO.getRideLocationDetails().getPickupLocation().getLocationId() == locationId){
                kidskabRidesVO.addRidesCount();
            }
        }
    }
    /**
     * Decrements the matching group header and removes it when its count reaches zero. Example: a
     * header counting 1 drops to 0 and is removed. Removal goes through the iterator, because
     * removing from the list inside the loop would throw ConcurrentModificationException.
     */
    private void arrangeGroupRides(KidskabRidesVO kidskabRidesVOs) {
        Iterator<KidskabRidesVO> groupRides = groupRidesList.iterator();
        while (groupRides.hasNext()) {
            KidskabRidesVO groupRide = groupRides.next();
            if (groupRide.isHeader() && kidskabRidesVOs.getRideLocationDetails().getDropLocation().getLocationId() == groupRide.getRideLocationDetails().getPickupLocation().getLocationId()){
                groupRide.setRidesCount(groupRide.getRidesCount() - 1 );
                if (groupRide.getRidesCount() <= 0) {
                    groupRides.remove();
                }
            }
        }
    }


    /**
     *
     * @param selectedReason ride status to send for the ride
     */
    private KidskabRidesVO getLimitedData(KidskabRidesVO ridesVO, String selectedReason) {
        // Copies only what the update call needs: individual flag, new status, ride id and update
        // time. The unpicked reason is filled from the reason field only for ABSENT, so it must be
        // set before this call; for PICKED it is null.
        KidskabRidesVO ridesVO1 = new KidskabRidesVO();
        ridesVO1.setIndividualRide(ridesVO.isIndividualRide());
        ridesVO1.setRideStatus(selectedReason);
        ridesVO1.setRideId(ridesVO.getRideId());
        ridesVO1.setUnPickedReason(KidskabRideStatus.ABSENT.getRideStatus().equals(selectedReason) ? reason : null);
        ridesVO1.setRideUpdateTime(KidskabDateUtility.getTimeInAMPM());
        return ridesVO1;
    }

    /**
     * Dialog widgets, looked up again each time ReasonDialog opens, so they always refer to the
     * latest dialog.
     */
    private Button saveButton;
    private RadioGroup radioGroup;
    private RadioButton reasonTextView;
    private MaterialEditText reasonText;
    private LinearLayoutCompat closeIcon;
    /**
     * True while the free-text choice is selected; Save then demands non-blank text.
     */
    private boolean otherReasonText = false;

    /**
     * Rebuilds the shown list from the sections, adding each one only when it holds more than one
     * element, that is a header plus at least one ride. Example: a completed list holding only its
     * header is left out.
     */
    private void updateAdapter() {
        ridesList= new ArrayList<>();
        if (groupRidesList.size() > 1) {
            ridesList.addAll(groupRidesList);

        }
        if (individualRidesList.size() > 1) {
            ridesList.addAll(individualRidesList);
        }
        if (completedRidesList.size() > 1) {
            ridesList.addAll(completedRidesList);
        }
        if (absentRidesList.size() >1 ) {
            ridesList.addAll(absentRidesList);

        }
        updateRecyclerView();
    }

    /**
     * Pushes the list to the adapter, clears its select-all state, and re-evaluates whether
     * select-all can be used.
     */
    private void updateRecyclerView() {
        dropGroupLocationListAdapter.updateSelectAll(false);
        dropGroupLocationListAdapter.addRides(ridesList);
        dropGroupLocationListAdapter.notifyDataSetChanged();

        if (showSelectAll ){
            if (disableCheckbox(ridesList)){
                pickedImage.setVisibility(View.GONE);
                droppedImage.setVisibility(View.GONE);
                selectAllCheckBox.setChecked(false);
                selectAllCheckBox.setEnabled(false);
            } else {
                selectAllCheckBox.setEnabled(true);
            }

        }


        // With nothing pending, for example after the only pending change was reverted, the screen
        // reloads from the server instead of keeping the local arrangement.
        if (updateRidesList != null && updateRidesList.size() == 0 ){
            getData();
        }
    }

    @Subscribe
    public void onEvent(NotPickedReasonEvent notPickedReasonEvent) {
        ReasonDialog(notPickedReasonEvent.getRidesVO(), false);
    }

    /**
     * ridesVO is null in select-all mode. Save stays hidden until a radio choice is made. Filling
     * the first option's label through getReasonText also sets the reason field, so the field
     * holds the default absent text from the moment the dialog opens.
     */
    protected void ReasonDialog(KidskabRidesVO ridesVO, boolean isSelectAll) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.not_picked_reason_layout);
        saveButton= dialog.findViewById(R.id.submitButton);
        radioGroup=dialog.findViewById(R.id.radioGroup);
        reasonText=dialog.findViewById(R.id.reasonText);
        reasonTextLayout = dialog.findViewById(R.id.reasonTextLayout);
        closeIcon = dialog.findViewById(R.id.closeIcon);
        saveButton.setText("Save");
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                dialog.dismiss();
            }
        });
        saveButton.setVisibility(View.GONE);
        reasonTextView = dialog.findViewById(R.id.reason1);
        reasonTextView.setText(getReasonText());
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                saveButton.setTransformationMethod(null);
                saveButton.setText("Save");
                saveButton.setVisibility(View.VISIBLE);
                otherReasonText = false;
                // The first two choices set a fixed reason. Any other choice clears the reason and
                // shows the text box, which Save then requires.
                if (checkedId == R.id.reason1) {
                    reason = getReasonText();
                    reasonTextLayout.setVisibility(View.GONE);
                } else if (checkedId == R.id.reason2) {
                    reason = "Kid not arrived for pickUp";
                    reasonTextLayout.setVisibility(View.GONE);
                } else {
                    reason = "";
                    otherReasonText = true;
                    reasonTextLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (otherReasonText) {
                    // Blank or whitespace-only text is rejected with a field error; accepted text
                    // is stored untrimmed.
                    if (reasonText.getText().toString().trim().isEmpty()) {
                        reasonText.setError("Please enter the reason");
                        return;
                    } else {
                        reason = reasonText.getText().toString();
                    }
                }
                if (isSelectAll) {
                    try {
                        // ridesList here is the activity field, since this method's own parameter
                        // is ridesVO. Every selected eligible row is marked ABSENT with the chosen
                        // reason.
                        updateRides(KidskabRideStatus.ABSENT.getRideStatus(),ridesList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(reasonText.getWindowToken(), 0);
                    dialog.dismiss();

                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(reasonText.getWindowToken(), 0);
                    ridesVO.setUnPickedReason(reason);
                    // Order matters: getLimitedData reads the reason field set above, then
                    // regroupRides moves the row and updateAdapter redraws.
                    updateRidesList.add(getLimitedData(ridesVO,KidskabRideStatus.ABSENT.getRideStatus()));
                    regroupRides(ridesVO,KidskabRideStatus.ABSENT.getRideStatus());
                    updateAdapter();
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private String getReasonText() {
        // Assigns the default absent text to the reason field and returns it.
        return reason = MCRTextConstants.ABSENT_TEXT.getMessage();
    }
    private LinearLayoutCompat reasonTextLayout;

    @Subscribe
    public void onEvent(RideStatusUpdateEvent rideStatusUpdateEvent) {
        if (rideStatusUpdateEvent.getResponse().getStatus().equals(MCRTextConstants.STATUS_SUCCESS.getMessage())) {
            if (rideStatusUpdateEvent.getResponse().getReAssignErrors().size() > 0) {
                isSingleRideUpdate = true;
                getRidesByPickUpGroup();
                selectAllCheckBox.setChecked(false);
                selectAllCheckBox.setEnabled(false);
                EventBus.getDefault().post(new RideErrorEvent(rideStatusUpdateEvent.getResponse().getReAssignErrors()));
            } else {
                if (!isSingleRideUpdate) {
                    finish();
                } else {
                    EventBus.getDefault().post(new ErrorDialogEvent(rideStatusUpdateEvent.getResponse().getCode(), MCRTextConstants.RIDE_UPDATE_SUCCESS.getMessage(), MCRTextConstants.SUCCESS.getMessage(), MCRErrorConstantsIcon.CONFIRMATION_ICON.getIcon(),MCRTextConstants.ALERT_SUCCESS.getMessage()));
                    getRidesByPickUpGroup();
                    if (dropGroupLocationListAdapter != null) {
                        selectAllCheckBox.setChecked(false);
                        pickedImage.setVisibility(View.GONE);
                        droppedImage.setVisibility(View.GONE);
                        undoImage.setVisibility(View.GONE);
                        notPicImage.setVisibility(View.GONE);
                        dropGroupLocationListAdapter.updateSelectAll(false);
                        dropGroupLocationListAdapter.notifyDataSetChanged();
                        if (isAllDropped(ridesList) && locationType.equals(KidskabLocationType.PICKUP.getLocationType())){
                            pickedImage.setVisibility(View.GONE);
                            notPicImage.setVisibility(View.GONE);
                            selectAllCheckBox.setChecked(false);
                            selectAllCheckBox.setEnabled(false);
                        } else {
                            selectAllCheckBox.setEnabled(true);
                        }
                    } else {
                        getRidesByPickUpGroup();
                    }
                }

            }
        } else {
            ErrorDialogEvent errorDialogEvent;
            EventBus.getDefault().post(errorDialogEvent = new ErrorDialogEvent(rideStatusUpdateEvent.getResponse().getCode(), rideStatusUpdateEvent.getResponse() != null && rideStatusUpdateEvent.getResponse().getMessage() != null ? rideStatusUpdateEvent.getResponse().getMessage() : MCRTextConstants.RIDE_NOT_UPDATE.getMessage(), MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(),MCRTextConstants.ALERT_FAILURE.getMessage()));


        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes through the same change check as back, then still returns the
        // superclass result.
        if (item.getItemId() == android.R.id.home) {
            checkAnyChanges();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * super.onBackPressed is not called; checkAnyChanges decides whether to finish, ask, or open
     * the rider profile.
     */
    @Override
    public void onBackPressed(){
        checkAnyChanges();
    }

    /**
     * Pending changes or a checked select-all bring up the discard prompt. Otherwise a pending
     * rider-profile request opens KidProfileActivity without finishing this screen, and if there
     * is none the screen closes.
     */
    public void checkAnyChanges() {
        if ((updateRidesList != null && updateRidesList.size() > 0) || selectAllCheckBox.isChecked()) {
            showDialog("Are you sure want to discard changes ?", MCRTextConstants.CONFIRMATION.getMessage(), MCRErrorConstantsIcon.INFORMATION_ICON.getIcon());
        } else {
            if (validateridechanges) {
                validateridechanges = false;
                fromRiderProfile = false;
                Intent riderDetail = new Intent(getApplicationContext(),KidProfileActivity.class);
                riderDetail.putExtra("rideId", UserRideId);
                riderDetail.putExtra("locationType",locationTypeList);
                startActivity(riderDetail);
            }else {
                finish();
            }
        }
    }

    @Subscribe
    public void onEvent(ValidateRideActionChanges validateRideActionChanges){
        validateridechanges = true;
        fromRiderProfile = true;
        UserRideId = validateRideActionChanges.getRideId();
        locationTypeList = validateRideActionChanges.getLocationType();
        checkAnyChanges();
    }
    /**
     * The view with id ok_text, held in the local named cancel, confirms the discard. It opens the
     * rider profile when a ride id above zero came from a profile request, and otherwise closes
     * the screen. The view labelled Cancel only dismisses and forgets the profile request. The
     * dialog cannot be cancelled by touching outside it.
     */
    private void showDialog(String message , String title, int icon) {
        validateridechanges = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.custom_error_dialogue, null);
        AppCompatImageView icon1 = alertLayout.findViewById(R.id.image_icon);
        icon1.setImageResource(icon);
        CommonTextMedium text = alertLayout.findViewById(R.id.custom_title);
        text.setGravity(Gravity.CENTER_HORIZONTAL);
        text.setText(title);
        text.setTextColor(getResources().getColor(R.color.colorPrimary));
        CommonTextMedium description = alertLayout.findViewById(R.id.custom_description);
        description.setText(message);
        CommonTextMedium ok = alertLayout.findViewById(R.id.cancel_textORview_details);
        ok.setVisibility(View.VISIBLE);
        ok.setText(MCRTextConstants.CANCEL.getMessage());
        builder.setView(alertLayout);
        builder.create();
        final android.app.AlertDialog alertDialog = builder.show();
        CommonTextMedium cancel = alertLayout.findViewById(R.id.ok_text);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                    if (UserRideId > 0 && fromRiderProfile){
                        Intent riderDetail = new Intent(getApplicationContext(),KidProfileActivity.class);
                        riderDetail.putExtra("rideId",UserRideId);
                        riderDetail.putExtra("locationType",locationTypeList);
                        startActivity(riderDetail);

                    } else {
                        finish();
                    }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                fromRiderProfile = false;
            }
        });
    }

    /**
     * Called after each applied non-empty result, which keeps the 60 second refresh cycle going.
     */
    public void getAutomaticRefresh(){
        startTimer();
    }

    /**
     * onPause, onStop and onDestroy all stop the timer; onResume's fetch restarts it through the
     * next applied result.
     */
    @Override
    public void onPause(){
        super.onPause();
        cancelTimer();
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        cancelTimer();
    }

    @Override
    public void onStop(){
        super.onStop();
        cancelTimer();
    }

    /**
     * A cancelled Timer cannot be scheduled again, so a new one is created each time. schedule
     * with a delay runs the task once, after 60 seconds.
     */
    private void startTimer() {
        cancelTimer();
        timer = new Timer();
        initializeTimerTask();
        timer.schedule(timerTask, SPLASH_TIME_OUT);
    }

    /**
     * The task runs on the Timer's background thread and posts to handler, which was created with
     * the activity on the main thread, so getData runs there.
     */
    private void initializeTimerTask() {

        if (timer == null) {
            return;
        }

        timerTask = new TimerTask() {
            public void run() {

                handler.post(new Runnable() {
                    public void run() {
                        getData();

                    }
                });
            }
        };
    }
    /**
     * Nulling the field after cancel lets startTimer and initializeTimerTask tell that no timer is
     * active.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @Subscribe
    public void onEvent(ConstructAndSendNotificationEvent constructAndSendNotificationEvent){
        KidskabDriverRequest request = new KidskabDriverRequest();
        request.setRideIds(constructAndSendNotificationEvent.getRideIds());
        request.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences()
                .getLong("kidskab driver id"));
        request.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
        request.setCurrentDate(KidskabDateUtility.getCurrentDate());
        kidskabServiceManager.sendDriverArrivedNotification(request);
    }

    @Subscribe
    public void onEvent(NotificationSentEvent event){
        if (event.getResponse().getStatus().equals(KidskabResponseConstants.STATUS_SUCCESS.getValue())) {
            EventBus.getDefault().post(new ErrorDialogEvent(null,event.getResponse().getMessage(),MCRTextConstants.SUCCESS.getMessage(), MCRErrorConstantsIcon.CONFIRMATION_ICON.getIcon(),MCRTextConstants.ALERT_SUCCESS.getMessage()));
        } else {
            EventBus.getDefault().post(new ErrorDialogEvent(null,event.getResponse().getMessage(),MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(),MCRTextConstants.ALERT_FAILURE.getMessage()));

        }
    }
}
