/*
 * Shows the driver's rides for the current date grouped by location, and may open a navigation
 * screen when the first stop is near in both distance and time. getRidesByLogicalNames builds a
 * request from stored driver, vehicle and position values and passes it to the service manager.
 * The answer is consumed in onEvent(SchoolRidesEvent), which rebuilds the list, toggles the
 * end-ride control, posts arrival notifications on a first load, tries auto-navigation and
 * schedules the next refresh. Requests start on resume, on swipe and from a one-shot 60 second
 * timer, which is cancelled on pause, stop and destroy. The preference RIDE_ID keeps the last ride
 * id and status that triggered navigation, so the same pair is not launched twice in a row.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabLocationType;
import com.alsalia.mcr_kk_driver.common.constants.KidskabRideStatus;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.utilities.RideUtility;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.ArrivalNotificationEvent;
import com.alsalia.mcr_kk_driver.view.events.DropLocationGroupTriggerEvent;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.MileageEvent;
import com.alsalia.mcr_kk_driver.view.events.SchoolRidesEvent;
import com.alsalia.mcr_kk_driver.view.events.ShowDialogEvent;
import com.alsalia.mcr_kk_driver.view.presenters.GroupByLocationAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SchoolRidesFragment extends BaseFragmentV4 {

    /**
     * Delay in milliseconds before the one-shot automatic refresh: 60000 ms is 60 seconds.
     */
    private static final int SPLASH_TIME_OUT = 60000;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Timer tasks run on the timer's own thread; posting through this handler moves the refresh
     * onto the looper of the thread that built the fragment.
     */
    private Handler handler = new Handler();
    @BindView(R.id.ridesList)
    RecyclerView ridesRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.endRideLayout)
    LinearLayoutCompat endRideLayout;
    private GroupByLocationAdapter groupByLocationAdapter;
    @Inject
    KidskabServiceManager kidskabServiceManager;
    @BindView(R.id.errorText)
    CommonTextLightItalic errorText;
    /**
     * Ride date sent with each request; recomputed in onResume so a fragment kept across midnight
     * asks for the new day.
     */
    private String date;
    private LinearLayoutManager linearLayoutManager;
    private String timePeriod;
    /**
     * While true, the next successful response also posts arrival notifications;
     * getArrivalNotification clears it and each timed refresh sets it again, so swipe refreshes do
     * not repost them.
     */
    private boolean rideFirstTime = true;
    /**
     * Grace window in minutes taken from the last successful response, used by both the list check
     * and the auto-navigation check.
     */
    private int rideGraceTime;
    private int rideTimeIntervalbyCurrTime;
    private double distance;
    private int rideRadiusDistance;
    /**
     * Ride id followed directly by ride status, for example id 42 and status S give "42S";
     * compared with sharedprefrideidWithStatus, the stored RIDE_ID.
     */
    private String rideidWithStatus;
    /**
     * Read from preferences on each request and reused by radiusDistanceWithAutoNavigation, so the
     * distance uses the position that was sent.
     */
    private String vehicleLatitude;
    private String vehicleLongitude;
    private String sharedprefrideidWithStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.airport_rides_layout, container, false);
        // Must run before the listeners below are attached, since it fills the @BindView fields
        // they use.
        ButterKnife.bind(this, view);
        // Fills kidskabServiceManager; no request can be sent before this.
        KidskabApplication.get(getActivity()).applicationComponent(getActivity()).inject(this);
        date = KidskabDateUtility.getDate(new Date());
        // Hidden until a successful response with no locations shows it.
        errorText.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A swipe refresh sends the request without the progress dialog; the
                        // spinner is stopped in onEvent.
                        getRidesByLogicalNames();
                    }
                }
        );
        endRideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endRide();
            }
        });
        // This cached value is what onEvent stores as TIME_PERIOD; each request calls
        // getTimePeriod() again.
        timePeriod = getTimePeriod();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the screen reloads with a progress dialog.
        date = KidskabDateUtility.getDate(new Date());
        getData();
    }

    private void getRidesByLogicalNames() {
        // Nothing is returned here; onEvent(SchoolRidesEvent) is where the fragment stops the
        // spinner and consumes the rides.
        KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
        kidskabDriverRequest.setRideDate(date);
        kidskabDriverRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
        kidskabDriverRequest.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
        // Driver and vehicle ids come from shared preferences under these exact keys.
        kidskabDriverRequest.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
        kidskabDriverRequest.setVehicleId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab VEHICLE_ID"));
        kidskabDriverRequest.setTimePeriod(getTimePeriod());
        kidskabDriverRequest.setTimeZone(KidskabDateUtility.getTimeZone());
        vehicleLatitude = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("VEHICLE_CURRENT_LATITUDE");
        vehicleLongitude = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("VEHICLE_CURRENT_LONGITUDE");
        // Position is sent only when both coordinates are stored; otherwise the request carries
        // none, and the fields stay null for the distance check.
        if (vehicleLatitude != null && vehicleLongitude != null) {
            kidskabDriverRequest.setVehicleLatitude(vehicleLatitude);
            kidskabDriverRequest.setVehicleLongitude(vehicleLongitude);
        }
        kidskabServiceManager.getRidesByLogicalName(kidskabDriverRequest);
    }

    private void getData() {
        // Shown before the request; onEvent posts HideDialogEvent after handling a success or a
        // failure.
        EventBus.getDefault().post(new ShowDialogEvent());
        getRidesByLogicalNames();

    }

    @Subscribe
    public void onEvent(final SchoolRidesEvent event) {
        try {
            // Stops the swipe spinner first, whatever the outcome.
            swipeRefreshLayout.setRefreshing(false);
            // Only a status of "success" is handled as data; a null response or any other status
            // raises an error dialog, with a null code when there is no response.
            if (event.getResponse() != null && event.getResponse().getStatus().equals("success")) {

                // The end-ride control appears only when every ride is completed and the response
                // is for the current date.
                if (event.getResponse().isAllRidesCompleted() && event.getResponse().isCurrentDate()) {
                    endRideLayout.setVisibility(View.VISIBLE);
                } else {
                    endRideLayout.setVisibility(View.GONE);
                }
                // An empty location list hides the list and shows the error text instead.
                if (event.getResponse().getLocationRides().size() > 0) {
                    // Arrival notifications go out only on the first load after creation or after
                    // a timed refresh.
                    if (rideFirstTime) {
                        getArrivalNotification(event.getResponse().getLocationRides());
                    }
                    // The adapter gets its own list rather than the response's.
                    ArrayList<KidskabLocationRidesVO> kidskabLocationRidesVO = new ArrayList<>();
                    kidskabLocationRidesVO.addAll(event.getResponse().getLocationRides());
                    rideGraceTime =  event.getResponse().getRideGraceTime();
                    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("TIME_PERIOD", timePeriod);
                    // A new adapter and layout manager are built on every response instead of
                    // updating the old ones.
                    groupByLocationAdapter = new GroupByLocationAdapter(getActivity(), kidskabLocationRidesVO, rideGraceTime, event.getResponse().isAllRidesCompleted());
                    linearLayoutManager = new LinearLayoutManager(getActivity());
                    ridesRecyclerView.setVisibility(View.VISIBLE);
                    ridesRecyclerView.setLayoutManager(linearLayoutManager);
                    ridesRecyclerView.setAdapter(groupByLocationAdapter);
                    errorText.setVisibility(View.GONE);
                    // Tells the adapter whether to show the end-ride button and for which ride.
                    groupByLocationAdapter.showEndRideButton(event.getResponse().isShowEndRideButton(), event.getResponse().getRideId());
                    groupByLocationAdapter.notifyDataSetChanged();
                    // Auto-navigation for a pickup: the first location must be PICKUP, and the
                    // minute difference between now and the first ride's date plus pickup time,
                    // converted to 24-hour form, is compared with rideGraceTime; with a grace of
                    // 15, a difference of 10 passes and 20 fails.
                    if (event.getResponse().getLocationRides().get(0).getLocationType().equals(KidskabLocationType.PICKUP.getLocationType()) && (KidskabDateUtility.differenceBetweenToDateInMinutes(new Date(), KidskabDateUtility.getDateWithTime(KidskabDateUtility.getDateStringToDate(event.getResponse().getLocationRides().get(0).getRidesVO().get(0).getRideDate()), KidskabDateUtility.convert24Hours(event.getResponse().getLocationRides().get(0).getRidesVO().get(0).getPickupTime()))) <= rideGraceTime  || KidskabDateUtility.differenceBetweenToDateInMinutes(new Date(), KidskabDateUtility.getDateWithTime(KidskabDateUtility.getDateStringToDate(event.getResponse().getLocationRides().get(0).getRidesVO().get(0).getRideDate()), KidskabDateUtility.convert24Hours(event.getResponse().getLocationRides().get(0).getRidesVO().get(0).getPickupTime()))) <= -rideGraceTime)) {
                        radiusDistanceWithAutoNavigation(event);
                    }
                    // The drop case also needs the first ride's status to be PICKED, and compares
                    // against its drop time instead of the pickup time.
                    if (event.getResponse().getLocationRides().get(0).getLocationType().equals(KidskabLocationType.DROP.getLocationType()) && event.getResponse().getLocationRides().get(0).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) && (KidskabDateUtility.differenceBetweenToDateInMinutes(new Date(), KidskabDateUtility.getDateWithTime(KidskabDateUtility.getDateStringToDate(event.getResponse().getLocationRides().get(0).getRidesVO().get(0).getRideDate()), KidskabDateUtility.convert24Hours(event.getResponse().getLocationRides().get(0).getRidesVO().get(0).getDropTime()))) <= rideGraceTime ||KidskabDateUtility.differenceBetweenToDateInMinutes(new Date(), KidskabDateUtility.getDateWithTime(KidskabDateUtility.getDateStringToDate(event.getResponse().getLocationRides().get(0).getRidesVO().get(0).getRideDate()), KidskabDateUtility.convert24Hours(event.getResponse().getLocationRides().get(0).getRidesVO().get(0).getDropTime()))) <= -rideGraceTime)) {
                        radiusDistanceWithAutoNavigation(event);
                    }
                } else {
                    ridesRecyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                }
                // The next refresh is scheduled only after a successful response; a failure leaves
                // polling stopped until resume or a swipe.
                getAutomaticRefresh();
            } else {
                EventBus.getDefault().post(new ErrorDialogEvent(event.getResponse() != null ? event.getResponse().getCode() : null, MCRTextConstants.DEFAULT.getMessage(), MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
            }
            EventBus.getDefault().post(new HideDialogEvent());


        } catch (Exception e) {
            // Any exception, such as a null field in the response, is printed and the remaining
            // steps are skipped.
            e.printStackTrace();
        }
    }

    private void getArrivalNotification(ArrayList<KidskabLocationRidesVO> kidskabLocationRidesVOs) {
        // Cleared before building the list, so later responses skip this step until a timed
        // refresh sets it again.
        rideFirstTime = false;
        ArrayList<KidskabLocationRidesVO> pickupLocation = new ArrayList<>();
        for (KidskabLocationRidesVO kidskabLocationRidesVO : kidskabLocationRidesVOs) {
            // Collects only PICKUP locations not yet flagged as notified; the event is posted even
            // when the list is empty.
            if (KidskabLocationType.PICKUP.getLocationType().equals(kidskabLocationRidesVO.getLocationType())) {
                if(!kidskabLocationRidesVO.isArrivalNotification()){
                    pickupLocation.add(kidskabLocationRidesVO);
                }
            }
        }
        EventBus.getDefault().post(new ArrivalNotificationEvent(pickupLocation));
    }

    @Subscribe
    public void onEvent(MileageEvent event) {
        // Handled the same way as a tap on the end-ride control.
        endRide();

    }

    private void endRide() {
        // The flag is stored before the mileage screen starts; both extras are set to true.
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("SHOW_END_MILEAGE", true);
        Intent vehicleMileageActivity = new Intent(getActivity(), VehicleMileageActivity.class);
        vehicleMileageActivity.putExtra("logOut", true);
        vehicleMileageActivity.putExtra("endRide", true);
        startActivity(vehicleMileageActivity);
    }

    @Subscribe
    public void onEvent(DropLocationGroupTriggerEvent event) {
        // Ride ids keep the order of the event's rides and travel as an ArrayList<Long> extra
        // together with the location type; this fragment itself posts this event from
        // radiusDistanceWithAutoNavigation.
        ArrayList<Long> rideIds = new ArrayList<>();
        for (KidskabRidesVO ridesVO : event.getRidesVO()) {
            rideIds.add(ridesVO.getRideId());
        }
        Intent dropGroupLocation = new Intent(getActivity(), DropLocationGroupActivity.class);
        dropGroupLocation.putExtra("rideIds", rideIds);
        dropGroupLocation.putExtra("locationType", event.getLocationType());
        startActivity(dropGroupLocation);
    }

    public void getAutomaticRefresh() {
        // Restarts the one-shot timer, dropping any refresh already pending.
        startTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause, stop and destroy all cancel the timer; repeated calls are harmless since
        // cancelTimer checks for null.
        cancelTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelTimer();
    }

    private void startTimer() {
        // drop any pending refresh so only one timer is ever scheduled
        cancelTimer();
        // A fresh Timer is needed each time because a cancelled Timer cannot schedule again.
        timer = new Timer();
        initializeTimerTask();
        // Scheduled once, not periodically; polling repeats only because each successful response
        // calls getAutomaticRefresh again.
        timer.schedule(timerTask, SPLASH_TIME_OUT);
    }

    private void initializeTimerTask() {
        // startTimer always creates the timer first, so the task is built only when a timer exists
        // to run it.
        if (timer == null)
            return;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The request is sent through the handler rather than on the timer thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Re-enables arrival notifications for the response to this timed refresh.
                        rideFirstTime = true;
                        getRidesByLogicalNames();
                    }
                });
            }
        };
    }

    private void cancelTimer() { // timer cancel
        if (timer != null) {
            // Discards the pending task; nulling the field lets startTimer and the null check tell
            // that no timer is running.
            timer.cancel();
        }
        timer = null;
    }

    private void radiusDistanceWithAutoNavigation(SchoolRidesEvent event) {
        // Uses only the first location and its first ride; any exception, such as from an empty
        // rides list, ends the method silently with no navigation.
        try {
            // Threshold compared with the value returned by getDriverKidDistancebyLocation.
            rideRadiusDistance = 100;
            rideidWithStatus = event.getResponse().getLocationRides().get(0).getRidesVO().get(0).getRideId() + event.getResponse().getLocationRides().get(0).getRidesVO().get(0).getRideStatus();
            // An absent RIDE_ID becomes "", so any real id and status pair counts as new.
            sharedprefrideidWithStatus = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("RIDE_ID") != null ? KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("RIDE_ID") : "";
            distance = RideUtility.getDriverKidDistancebyLocation(vehicleLatitude, vehicleLongitude, event.getResponse().getLocationRides().get(0).getLocationVO().getLatitude(), event.getResponse().getLocationRides().get(0).getLocationVO().getLongitude());
            // A "Vehicle Block" ride type, in any letter case, opens VehicleBlockProfileActivity
            // directly; other types post DropLocationGroupTriggerEvent, which onEvent turns into
            // DropLocationGroupActivity. Both paths require the id and status pair to differ from
            // the stored one.
            if (event.getResponse().getLocationRides().get(0).getLocationVO().getRideType().equalsIgnoreCase("Vehicle Block") && !rideidWithStatus.equals(sharedprefrideidWithStatus)) {
                Intent intent = new Intent(getActivity(), VehicleBlockProfileActivity.class);
                intent.putExtra("rideId", event.getResponse().getLocationRides().get(0).getRidesVO().get(0).getRideId());
                intent.putExtra("locationType", event.getResponse().getLocationRides().get(0).getLocationType());
                // An ACTIVE ride with a pickup time is timed against the pickup time; otherwise
                // the drop time is used if present.
                if (event.getResponse().getLocationRides().get(0).getLocationVO().getPickupTime() != null && event.getResponse().getLocationRides().get(0).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus())) {
                    rideTimeIntervalbyCurrTime = KidskabDateUtility.getMinuteInterval(event.getResponse().getLocationRides().get(0).getLocationVO().getPickupTime());
                    // Distance is rounded to a whole number by formatting and then parsed: 99.6
                    // becomes 100 and passes, 100.6 becomes 101 and fails. The minute interval
                    // must also be within the grace time.
                    if (rideRadiusDistance >= Integer.parseInt(String.format("%.0f", distance)) && rideGraceTime >= rideTimeIntervalbyCurrTime)
                    {
                        // Stored before the screen starts, so the next refresh with the same id
                        // and status does not open it again.
                        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("RIDE_ID", rideidWithStatus);
                        startActivity(intent);
                    }
                }else{
                    if (event.getResponse().getLocationRides().get(0).getLocationVO().getDropTime() != null) {
                        rideTimeIntervalbyCurrTime = KidskabDateUtility.getMinuteInterval(event.getResponse().getLocationRides().get(0).getLocationVO().getDropTime());
                        if (rideRadiusDistance >= Integer.parseInt(String.format("%.0f", distance)) && rideGraceTime >= rideTimeIntervalbyCurrTime)
                        {
                            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("RIDE_ID", rideidWithStatus);
                            startActivity(intent);
                        }
                    }
                }

              }else if(!rideidWithStatus.equals(sharedprefrideidWithStatus)) {
                // Same timing and distance rules as the Vehicle Block branch, but it ends by
                // posting an event.
                if (event.getResponse().getLocationRides().get(0).getLocationVO().getPickupTime() != null && event.getResponse().getLocationRides().get(0).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus())) {
                    rideTimeIntervalbyCurrTime = KidskabDateUtility.getMinuteInterval(event.getResponse().getLocationRides().get(0).getLocationVO().getPickupTime());
                    if (rideRadiusDistance >= Integer.parseInt(String.format("%.0f", distance)) && rideGraceTime >= rideTimeIntervalbyCurrTime)
                    {
                        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("RIDE_ID", rideidWithStatus);
                        // Posts the event instead of starting an activity; this fragment's
                        // DropLocationGroupTriggerEvent handler starts DropLocationGroupActivity
                        // with the ride ids.
                        EventBus.getDefault().post(new DropLocationGroupTriggerEvent(event.getResponse().getLocationRides().get(0).getRidesVO(), event.getResponse().getLocationRides().get(0).getLocationType()));
                    }
                }else{
                    if (event.getResponse().getLocationRides().get(0).getLocationVO().getDropTime() != null) {
                        rideTimeIntervalbyCurrTime = KidskabDateUtility.getMinuteInterval(event.getResponse().getLocationRides().get(0).getLocationVO().getDropTime());
                        if (rideRadiusDistance >= Integer.parseInt(String.format("%.0f", distance)) && rideGraceTime >= rideTimeIntervalbyCurrTime)
                        {
                            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("RIDE_ID", rideidWithStatus);
                            EventBus.getDefault().post(new DropLocationGroupTriggerEvent(event.getResponse().getLocationRides().get(0).getRidesVO(), event.getResponse().getLocationRides().get(0).getLocationType()));
                        }
                    }
                }
            }

        } catch (Exception e) {

        }
    }
}
