/*
 * Base activity for driver screens. It keeps the screen on, follows the device through the fused
 * location provider and reports the vehicle position to the server through the injected
 * KidskabServiceManager. Location flows in a fixed order: onCreate builds the GoogleApiClient and
 * LocationRequest, onStart connects, onConnected starts updates, and each onLocationChanged stores
 * the fix and calls updateVehicleLocation, which builds and sends a tracker request. While
 * registered on EventBus, the activity turns posted events into progress overlays, alert and
 * notification dialogs, rider notes, ride errors, an image viewer, the dialer and navigation.
 * Cross-call state lives in shared preferences (vehicle id, login flag, ride JSON, token flag); on
 * pause while logged in, tracking passes to KidskabTrackerService, and a one-minute timer keeps
 * reporting after logout.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabConstants;
import com.alsalia.mcr_kk_driver.common.constants.KidskabLocationType;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.CompanyVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidsKabUserVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabVehicleTrackerVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabVehicleVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideErrorVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleGarageCardVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.context.KidskabTrackerService;
import com.alsalia.mcr_kk_driver.view.events.CallPhoneEvent;
import com.alsalia.mcr_kk_driver.view.events.CheckMileageTriggerEvent;
import com.alsalia.mcr_kk_driver.view.events.CheckVehicleMileageEvent;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.ImageViewEvent;
import com.alsalia.mcr_kk_driver.view.events.LogOutEvent;
import com.alsalia.mcr_kk_driver.view.events.LogoutSuccessEvent;
import com.alsalia.mcr_kk_driver.view.events.MapEvent;
import com.alsalia.mcr_kk_driver.view.events.NotificationMessagePopupEvent;
import com.alsalia.mcr_kk_driver.view.events.RideErrorEvent;
import com.alsalia.mcr_kk_driver.view.events.RiderNotesEvent;
import com.alsalia.mcr_kk_driver.view.events.ShowDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.UserIdEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleInspectionReportEvent;
import com.alsalia.mcr_kk_driver.view.presenters.RideErrorAdapter;
import com.alsalia.mcr_kk_driver.view.presenters.RiderNotesListAdapter;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EventedBaseActionBarActivity extends ActionBarBaseActivity implements
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    /**
     * Injected by the application component in onCreate, so it is null until that call; every
     * server request in this class goes through it.
     */
    @Inject
    KidskabServiceManager kidskabServiceManager;

    /**
     * Shown and hidden together with progressBarLayout by the Show/HideDialogEvent handlers, which
     * test only this view for null before touching both.
     */
    @BindView(R.id.dot_progress_bar)
    protected AVLoadingIndicatorView dotProgressBar;

    @BindView(R.id.progressbar)
    protected RelativeLayout progressBarLayout;

    /**
     * Optional label; updateVersionText checks it for null before writing.
     */
    @BindView(R.id.versionText)
    TextView versionText;

    /**
     * Built once in onCreate, connected in onStart, disconnected in onStop and reconnected from
     * onConnectionSuspended.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Created by createLocationRequest in onCreate; startLocationUpdates passes it to the fused
     * provider, so it must exist before the client connects.
     */
    private LocationRequest locationRequest;
    private LocationManager locationManager;
    /**
     * Holds the result of the last GPS provider check; the enable button of the GPS dialog sets it
     * to true without checking the setting again.
     */
    private boolean isGpsEnabled = false;

    /**
     * Latest fix from onLocationChanged; it stays null until the first update arrives, and
     * updateVehicleLocation returns early while it is null.
     */
    private Location location;
    /**
     * Together with longi, these are the coordinates last sent to the server; while logged in, an
     * unchanged fix is skipped by comparing against them.
     */
    private double lat = 0;
    private double longi = 0;
    /**
     * Delay before the one-shot timer task runs: 60000 ms, so the logged-out tracking loop fires
     * about once a minute.
     */
    private static final int SPLASH_TIME_OUT = 60000;
    /**
     * Read from preferences in each onResume; 0 means no vehicle is assigned, which stops both the
     * logged-out timer and every location send.
     */
    private long vehicleId = 0;
    /**
     * Created while the activity is being constructed on the main thread, so runnables posted here
     * from the Timer thread run on the UI thread.
     */
    private Handler handler = new Handler();
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Minutes elapsed since the stored logout time, recomputed on each startTimer pass and
     * compared with KidskabConstants.LOGGED_OUT_TIME_TRACKING_INTERVAL.
     */
    private int LogoutTimeInterval;
    /**
     * Set from VehicleInspectionReportEvent and forwarded as the startMileage extra when the
     * mileage check answers EC_069.
     */
    private boolean isRideStarted = false;
    /**
     * Destination coordinates taken from the last MapEvent and used to build the navigation intent
     * in getLatestLocation.
     */
    private String latitude, longitude;
    /**
     * These view references belong to whichever dialog was built last and are reassigned each time
     * a ride error or rider notes dialog is shown.
     */
    private RecyclerView errorListRecyclerView, notesRecyclerView;
    private ScrollView scrollView;
    private LinearLayoutCompat closeIconLayout;
    private CommonTextMedium content_text, riderNotes;
    private LinearLayoutManager linearLayoutManager;
    private RelativeLayout closeIcon;
    private CommonTextHeavy titleText;
    private AppCompatImageView profileImage, closeImage;
    /**
     * Recomputed from the IS LOGGED IN preference on every updateVehicleLocation call and copied
     * onto the tracker request.
     */
    private boolean isloggedout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while this window is visible, so location callbacks keep
        // arriving during a drive.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Injection must come before any request is built, because kidskabServiceManager is null
        // until this call.
        KidskabApplication.get(this).applicationComponent(this).inject(this);
        locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // The request is made only when none of the listed location permissions is granted; the
        // answer comes back to onRequestPermissionsResult under request code 1.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                    1);
        }

        // Stores the provider state and prompts the driver in one step when GPS is off; the rest
        // of onCreate continues either way.
        if (!(isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
            showGPSDisabledAlertToUser();
        }
        // Building only when null prevents a second client from replacing the one already wired to
        // these callbacks.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        // Must run before onStart connects the client, since onConnected passes locationRequest to
        // the fused provider.
        createLocationRequest();
    }

    protected void createLocationRequest() {
        // Together these settings mean an update arrives only after at least 10 metres of
        // movement, checked no more often than every 5 seconds, so a parked vehicle triggers no
        // onLocationChanged and so no tracker sends.
        locationRequest = new LocationRequest();

        // Set the minimum time interval for location updates in milliseconds.
        locationRequest.setInterval(10000);

        // Set the fastest update interval to 5 seconds.
        // Location updates will come faster if another app has requested them, but the updates will never be more frequent than this value.
        locationRequest.setFastestInterval(5000);

        // Set the priority of the request. Here, we have requested the highest possible accuracy.
        // Therefore the app will have the highest power consumption and location accuracy.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Set the minimum displacement required to trigger a location update, regardless of the desired update rate.
        locationRequest.setSmallestDisplacement(10);
    }

    /**
     * Either fine or coarse permission is enough; with neither, the method returns silently and no
     * updates are requested.
     */
    protected void startLocationUpdates() {
        // Check if permission is granted and then call the location updates method
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Registers this activity as the listener, so each delivered fix goes to
        // onLocationChanged; callers invoke this after onConnected or after permission is granted.
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity tracks location itself while in the foreground, so the background tracker
        // started in onPause or getLatestLocation is stopped here.
        stopService(new Intent(this, KidskabTrackerService.class));
        vehicleId = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab VEHICLE_ID");
        // Re-enables tracker sends on every resume; updateVehicleLocation returns early while this
        // flag is false.
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("UPDATE_VEHICLE_LOCATION", true);
        // The logged-out timer runs only when a vehicle is still assigned and the driver is not
        // logged in, for example vehicleId 12 with IS LOGGED IN false starts it.
        if (vehicleId > 0 && !KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS LOGGED IN")) {
            startTimer();
        }
        // The guard is needed because onPause unregisters only while logged in, so the activity
        // can still be registered when it resumes.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("USER_ID");
        // The token is sent at most once per saved flag; saveFCMToken sets the flag after sending,
        // and it stays unset while no user id is stored, so the next resume tries again.
        boolean isSaved = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS_TOKEN_SAVED");
        if (!isSaved) {
            saveFCMToken();
        }

        updateVersionText();
    }

    private void updateVersionText() {
        if (versionText != null) {
            // Writes fixed version and build values followed by padding spaces into the label.
            versionText.setText(new StringBuilder()
                    .append("Version - ").append("1.2.16")
                    .append(" , Build - ").append(38)
                    .append("     ").toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hand-off happens only while logged in: the activity stops listening to events and the
        // timer, and KidskabTrackerService continues tracking in the background.
        boolean isLoggedIn = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS LOGGED IN");
        if (isLoggedIn) {
            EventBus.getDefault().unregister(this);
            startService(new Intent(this, KidskabTrackerService.class));
            cancelTimer();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters again and cancels the timer so no events or timer runnables reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        cancelTimer();
    }

    @Subscribe
    public void onEvent(ShowDialogEvent event) {
        // Both overlay views are shown together; only dotProgressBar is tested, since layouts
        // without it are expected to lack the whole overlay.
        if (dotProgressBar != null) {

            dotProgressBar.setVisibility(View.VISIBLE);
            progressBarLayout.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void onEvent(HideDialogEvent event) {
        if (dotProgressBar != null) {
            dotProgressBar.setVisibility(View.GONE);
            progressBarLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(UserIdEvent event) {
        // Stores the returned user id first so saveFCMToken finds a non-zero id and sends the
        // token at once, without looking at IS_TOKEN_SAVED.
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeLong("USER_ID", event.getResponse().getUserId());
        saveFCMToken();
    }

    /**
     * Wraps the franchise code in a CompanyVO; the result comes back asynchronously through the
     * service manager.
     */
    protected void getCompanyDetails(String franchiseCode) {
        KidskabDriverRequest request = new KidskabDriverRequest();
        CompanyVO companyVO = new CompanyVO();
        companyVO.setFranchiseCode(franchiseCode);
        request.setCompanyVO(companyVO);
        this.kidskabServiceManager.getCompanyDetailsForDriverLogin(request);
    }

    /**
     * Pairs the entered driver code with the franchise code saved earlier and the current date, so
     * the franchise code must be stored before this is called.
     */
    protected void driverLogin(String driverCode) {
        KidskabDriverRequest request = new KidskabDriverRequest();
        KidskabDriverVO driversVOList = new KidskabDriverVO();
        driversVOList.setDriverCode(driverCode);
        driversVOList.setFranchiseCode(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("FRANCHISE_CODE"));
        request.setDriversVO(driversVOList);
        request.setCurrentDate(KidskabDateUtility.getCurrentDate());
        this.kidskabServiceManager.driverLogin(request);

    }

    private void saveFCMToken() {
        long userId = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("USER_ID");
        // A user id of 0 means none is stored yet; returning here leaves IS_TOKEN_SAVED unset so a
        // later resume or UserIdEvent retries.
        if (userId == 0) {
            return;
        }
        KidskabDriverRequest request = new KidskabDriverRequest();
        KidsKabUserVO kidsKabUserVO = new KidsKabUserVO();
        kidsKabUserVO.setUserId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("USER_ID"));
        kidsKabUserVO.setFcmToken(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("FCM_TOKEN"));
        request.setKidsKabUserVO(kidsKabUserVO);
        kidskabServiceManager.sendFcmToken(request);
        // The flag is set right after the request is handed to the service manager, before any
        // server response, which stops later resumes from sending again.
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_TOKEN_SAVED", true);

    }

    /**
     * Asks the server only for vehicles whose status is ACTIVE.
     */
    protected void getVehicleList() {
        KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
        KidskabVehicleVO vehicleVO = new KidskabVehicleVO();
        vehicleVO.setVehicleStatus("ACTIVE");
        kidskabDriverRequest.setVehicleVO(vehicleVO);
        this.kidskabServiceManager.getVehicleListsByStatus(kidskabDriverRequest);
    }

    protected void showGPSDisabledAlertToUser() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Not cancellable, so the driver must press one of the two buttons to close it.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setIcon(R.mipmap.close_icon);
        LayoutInflater inflater = getLayoutInflater();
        View alertDialogView = inflater.inflate(R.layout.custom_error_dialogue, null);

        final AppCompatImageView image_icon = (AppCompatImageView) alertDialogView.findViewById(R.id.image_icon);
        image_icon.setImageResource(MCRErrorConstantsIcon.ALERT_ICON.getIcon());

        CommonTextMedium custom_title = (CommonTextMedium) alertDialogView.findViewById(R.id.custom_title);
        custom_title.setGravity(Gravity.CENTER_HORIZONTAL);
        custom_title.setText(MCRTextConstants.MESSAGE.getMessage());
        custom_title.setTextColor(ContextCompat.getColor(this, R.color.red));

        CommonTextMedium custom_description = (CommonTextMedium) alertDialogView.findViewById(R.id.custom_description);
        custom_description.setText("GPS is disabled in your device. Please enable it to access your location?");
        CommonTextMedium cancel_textORview_details = (CommonTextMedium) alertDialogView.findViewById(R.id.cancel_textORview_details);
        cancel_textORview_details.setText(MCRTextConstants.CANCEL.getMessage());
        cancel_textORview_details.setVisibility(View.VISIBLE);

        alertDialogBuilder.setView(alertDialogView);
        alertDialogBuilder.create();
        // show() returns the dialog instance the button listeners need for dismiss(); the views
        // come from the same inflated layout, so wiring them after showing works.
        final AlertDialog alertDialog = alertDialogBuilder.show();

        CommonTextMedium ok_text = (CommonTextMedium) alertDialogView.findViewById(R.id.ok_text);
        ok_text.setText(MCRTextConstants.ENABLE_GPS.getMessage());
        ok_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // Records GPS as enabled when the driver opts to open the location settings
                // screen, before the driver has actually changed anything.
                isGpsEnabled = true;
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        cancel_textORview_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    protected void updateVehicleLocation() {
        // The login flag decides below whether unchanged coordinates are sent again: logged-out
        // sends repeat every call, logged-in sends only on movement.
        boolean isLoggedIn = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS LOGGED IN");
        if (isLoggedIn) {
            isloggedout = false;
        } else {
            isloggedout = true;
        }
        KidskabLocationRidesVO ridesVO = null;
        // The stored ride JSON is parsed on every call and attached to the tracker request;
        // without it the request carries a null ride object.
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("RIDE_JSON") != null) {
            ridesVO = new Gson().fromJson(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("RIDE_JSON"), new TypeToken<KidskabLocationRidesVO>() {
            }.getType());
        }
        // onResume sets this flag to true; while it is false no location is sent.
        boolean isUpdateLocation = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("UPDATE_VEHICLE_LOCATION");
        if (!isUpdateLocation) {
            return;
        }
        // Permission is requested here without stopping; the method goes on and relies on the
        // null-location check below.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    1);
        }
        // Logged out, the timer drives this method once a minute, so the last fix is resent even
        // when unchanged; this acts as a heartbeat until the logout interval runs out.
        if (isloggedout) {
            if (this.location == null || vehicleId == 0) {
                return;
            }
        } else{
            if (this.location == null || vehicleId == 0) {
                return;
            }
            // Logged in, an identical fix is dropped, for example a second callback at the same
            // 12.5, 77.6 as the last send returns here, while any change falls through and is
            // sent.
            if (this.location.getLatitude() == lat && this.location.getLongitude() == longi) {
                return;
            }
        }

        // The sent coordinates are recorded before the request is built so the next call compares
        // against this fix.
        lat = this.location.getLatitude();
        longi = this.location.getLongitude();
        KidskabDriverRequest request = new KidskabDriverRequest();
        KidskabVehicleTrackerVO trackerVO = new KidskabVehicleTrackerVO();
        trackerVO.setLatitude(String.valueOf(this.location.getLatitude()));
        trackerVO.setLongitude(String.valueOf(this.location.getLongitude()));
        // Saved as strings in preferences so other screens can read the current vehicle position
        // without a location client.
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("VEHICLE_CURRENT_LONGITUDE", String.valueOf(this.location.getLongitude()));
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("VEHICLE_CURRENT_LATITUDE", String.valueOf(this.location.getLatitude()));
        trackerVO.setTrackDate(KidskabDateUtility.getCurrentDate());
        trackerVO.setTrackTime(KidskabDateUtility.get12HrTime());
        trackerVO.setTrackTimePeriod(KidskabDateUtility.checkDateAMPM());
        trackerVO.setVehicleId(vehicleId);
        trackerVO.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
        trackerVO.setLocationRidesVO(ridesVO);
        request.setTrackerVO(trackerVO);
        // Marks the request as coming from this base activity and carries the logout state, so the
        // server side can treat heartbeat sends differently.
        request.setFromEventedBase(true);
        request.setLoggedOut(isloggedout);
        kidskabServiceManager.updateVechileTracker(request);

    }

    //After logout, clearing shared preferences once the vehicle reached the franchise location
    @Subscribe
    public void onEvent(LogoutSuccessEvent event) {
        // Preferences are cleared only once the vehicle is back at the franchise location; until
        // then the stored vehicle id and logout time keep the logged-out timer going.
        if (event.getResponse().isVehicleReachedFranchiseLocation()) {
            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().clearSharedPreferences();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled; every permission request in this class uses that code.
        switch (requestCode) {
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, start the location updates
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startLocationUpdates();
                }
                return;
            }

        }
    }

    @Subscribe
    public void onEvent(MapEvent event) {
        // The destination is stored in fields because getLatestLocation reads it later to build
        // the navigation intent.
        this.latitude = event.getLatitude();
        this.longitude = event.getLongitude();
        // Prompts the driver when GPS is off, but navigation is still attempted in the same call.
        if (!(isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
            showGPSDisabledAlertToUser();
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    1);
        } else {
            // Navigation proceeds only when location permission is already granted; otherwise the
            // driver must trigger the map event again after granting.
            getLatestLocation(event.getLocationName());
        }
    }

    private void getLatestLocation(String locationName) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    1);

        }
        // Passing the null fix through onLocationChanged leaves location null and lets
        // updateVehicleLocation return early, so navigation opens only after a real fix has
        // arrived.
        if (location == null) {
            onLocationChanged(location);
            if (location == null) {
                return;
            }
        }

        // The background tracker is started before control passes to the navigation app, because
        // this activity will leave the foreground.
        startService(new Intent(this, KidskabTrackerService.class));
        // Builds a directions view intent for the stored latitude and longitude, with the location
        // name appended in parentheses as the destination label.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?&daddr=" + latitude + "," + longitude +
                        "(" + locationName + ")"));
        // Launching only when some app can handle the intent avoids ActivityNotFoundException on
        // devices without a maps app.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }

    }

    @Override
    public void onConnected(Bundle bundle) {
        // check if permission and then call the method to get location updates
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Updates can be requested only after the client has connected, which is why the request
        // is started from this callback.
        startLocationUpdates();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every fix, including a null passed in by getLatestLocation, replaces the stored location
        // and immediately tries a tracker send.
        this.location = location;
        updateVehicleLocation();
    }

    @Override
    protected void onStart() {
        // Connecting here pairs with the disconnect in onStop; a successful connection leads to
        // onConnected and then to location updates.
        googleApiClient.connect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Disconnecting stops the fused updates, so no onLocationChanged sends happen while the
        // activity is stopped.
        googleApiClient.disconnect();
        super.onStop();

        // Also unregisters from events and stops the timer, so a stopped logged-out activity stops
        // its own heartbeat until onResume restarts it.
        EventBus.getDefault().unregister(this);
        cancelTimer();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        // After a suspension the client reconnects, which calls onConnected again and re-requests
        // location updates.
        googleApiClient.connect();
    }

    @Subscribe
    public void onEvent(CheckMileageTriggerEvent event) {
        checkVehicleMileage();
    }

    /**
     * Sends the stored vehicle and driver ids, today's date and the ride time period, so those
     * preferences must be set first; the answer arrives as CheckVehicleMileageEvent.
     */
    protected void checkVehicleMileage() {
        KidskabDriverRequest driverRequest = new KidskabDriverRequest();
        VehicleGarageCardVO cardVO = new VehicleGarageCardVO();
        cardVO.setVehicleId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab VEHICLE_ID"));
        cardVO.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
        cardVO.setDate(KidskabDateUtility.getCurrentDate());
        driverRequest.setGarageCardVO(cardVO);
        driverRequest.setTimePeriod(getTimePeriod());
        kidskabServiceManager.checkVehicleStartMileage(driverRequest);
    }

    //On success go to the rides list, on EC_069 ask for the mileage, otherwise back to login
    @Subscribe
    public void onEvent(CheckVehicleMileageEvent event) {
        // The string comparison is case-sensitive, so only a status of exactly "success" opens the
        // rides list.
        if (event.getResponse().getStatus().equals("success")) {
            startActivity(new Intent(this, RidesListActivity.class));
        } else {
            if ("EC_069".equals(event.getResponse().getCode())) {
                // Clears SHOW_END_MILEAGE before opening the mileage screen, passes whether a ride
                // was started, and finishes this activity so back navigation skips it.
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("SHOW_END_MILEAGE", false);
                Intent intent = new Intent(this, VehicleMileageActivity.class);
                intent.putExtra("startMileage", isRideStarted);
                startActivity(intent);
                finish();
            } else {
                Toast.makeText(this, "Please try again later", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, DriverLoginActivity.class));
            }
        }
    }

    /**
     * Blank or whitespace-only text gives 0; other text is parsed as entered, and Long.parseLong
     * throws NumberFormatException for anything that is not a plain integer, which is not caught
     * here.
     */
    public long setValue(MaterialEditText editText) {
        if (editText.getText().toString().trim().length() != 0) {
            return Long.parseLong(editText.getText().toString());
        }
        return 0;
    }

    /**
     * Only empty text gives 0.0; other text goes to Double.parseDouble, which throws
     * NumberFormatException for unparsable input such as letters.
     */
    public Double setDoubleValue(MaterialEditText editText) {
        if (editText.getText().length() != 0) {
            return Double.parseDouble(editText.getText().toString());
        }
        return 0.0;
    }

    //Notification event to show popup
    @Subscribe
    public void onEvent(NotificationMessagePopupEvent event) {
        // EventBus runs this subscriber on the posting thread by default, so building and showing
        // the dialog is moved to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(EventedBaseActionBarActivity.this);
                LayoutInflater inflater = getLayoutInflater();
                View alertDialogView = inflater.inflate(R.layout.custom_error_dialogue, null);

                final AppCompatImageView image_icon = (AppCompatImageView) alertDialogView.findViewById(R.id.image_icon);
                image_icon.setImageResource(MCRErrorConstantsIcon.INFORMATION_ICON.getIcon());

                CommonTextMedium custom_title = (CommonTextMedium) alertDialogView.findViewById(R.id.custom_title);
                custom_title.setGravity(Gravity.CENTER_HORIZONTAL);
                custom_title.setText("Notification");
                custom_title.setTextColor(ContextCompat.getColor(EventedBaseActionBarActivity.this, R.color.colorPrimary));

                CommonTextMedium custom_description = (CommonTextMedium) alertDialogView.findViewById(R.id.custom_description);
                custom_description.setText(event.getMessage().trim());
                CommonTextMedium cancel_textORview_details = (CommonTextMedium) alertDialogView.findViewById(R.id.cancel_textORview_details);
                cancel_textORview_details.setText(R.string.ok);
                CommonTextMedium ok_text = (CommonTextMedium) alertDialogView.findViewById(R.id.ok_text);
                ok_text.setText(MCRTextConstants.VIEW_DETAILS.getMessage());
                // By default only the OK button is shown; the view-details button appears only for
                // the action types checked below.
                cancel_textORview_details.setVisibility(View.VISIBLE);
                ok_text.setVisibility(View.GONE);
                alertDialogBuilder.setView(alertDialogView);

                // Both action_type and action_id must be present, because the detail screens
                // opened below need the id.
                if (event.getData().get("action_type") != null && event.getData().get("action_id") != null) {
                    if ((event.getData().get("action_type")).equals("CONTRACT_DRIVER_RIDE_REQUEST") || event.getData().get("action_type").equals("WITHDRAW_CONTRACT_RIDE") || event.getData().get("action_type").equals("WITHDRAW_CONTRACT_AIRPORT_RIDE") || event.getData().get("action_type").equals("CONTRACT_DRIVER_AIRPORT_RIDE_REQUEST") || event.getData().get("action_type").equals("DRIVER_MESSAGE")) {
                        ok_text.setVisibility(View.VISIBLE);
                    } else {
                        ok_text.setVisibility(View.GONE);
                    }
                }
                AlertDialog alertDialog = alertDialogBuilder.create();

                cancel_textORview_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                // Ride request and withdraw types open RideRequestDetailActivity, and
                // DRIVER_MESSAGE opens the chat; action_id is parsed with Long.valueOf, which
                // throws for non-numeric ids when the button is pressed.
                if (event.getData().get("action_type") != null && event.getData().get("action_id") != null) {
                    if ((event.getData().get("action_type")).equals("CONTRACT_DRIVER_RIDE_REQUEST") || event.getData().get("action_type").equals("WITHDRAW_CONTRACT_RIDE") || event.getData().get("action_type").equals("WITHDRAW_CONTRACT_AIRPORT_RIDE") || event.getData().get("action_type").equals("CONTRACT_DRIVER_AIRPORT_RIDE_REQUEST")) {

                        ok_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                Intent intent = new Intent(getApplicationContext(), RideRequestDetailActivity.class);
                                intent.putExtra("rideRequestId", Long.valueOf(event.getData().get("action_id")));
                                startActivity(intent);
                            }
                        });
                    } else if (event.getData().get("action_type").equals("DRIVER_MESSAGE")) {

                        ok_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();
                                Intent intent = new Intent(getApplicationContext(), ChatMessagingActivity.class);
                                intent.putExtra("conversationId", Long.valueOf(event.getData().get("action_id")));
                                startActivity(intent);
                            }
                        });
                    }
                }
                // A dialog cannot be shown for a finishing activity without a window error, so the
                // popup is dropped in that case.
                if (!(EventedBaseActionBarActivity.this.isFinishing())) {
                    alertDialog.show();
                }

            }
        });
    }

    @Subscribe
    public void onEvent(CallPhoneEvent event) {
        if (event.getPhoneNumber() != null && !event.getPhoneNumber().isEmpty()) {
            // ACTION_DIAL only fills the dialer with the number and places no call, so no call
            // permission is needed; null or empty numbers are ignored.
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", event.getPhoneNumber(), null));
            if (callIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(callIntent);
            }
        }
    }

    @Subscribe
    public void onEvent(ImageViewEvent event) {
        // Full-screen viewer without a title bar and with a transparent window so only the image
        // layout is visible.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_viewer_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        profileImage = dialog.findViewById(R.id.profile_view);
        closeImage = dialog.findViewById(R.id.close_image);
        // Picasso shows the placeholder while loading and then scales the image to the view size
        // with center crop.
        Picasso.get().load(event.getImageURL()).placeholder(R.drawable.progress_animation).centerCrop().fit().into(profileImage);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Uses the current AM or PM period from the date utility unless a ride time period has been
     * stored, in which case the stored value wins.
     */
    protected String getTimePeriod() {
        String timePeriod = KidskabDateUtility.checkDateAMPM();
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("RIDE_TIME_PERIOD") != null) {
            timePeriod = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("RIDE_TIME_PERIOD");
        }
        return timePeriod;
    }

    @Subscribe
    public void onEvent(RideErrorEvent rideErrorEvent) {
        // An empty error list shows nothing.
        if (rideErrorEvent.getErrorList().size() > 0) {
            showRideErrorDialog(rideErrorEvent.getErrorList(), rideErrorEvent.isShowOrHideText());
        }
    }

    protected void showRideErrorDialog(ArrayList<RideErrorVO> errorList, boolean isShowText) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ride_error_dialog_xml);
        errorListRecyclerView = (RecyclerView) dialog.findViewById(R.id.errorListRecyclerView);
        closeIconLayout = (LinearLayoutCompat) dialog.findViewById(R.id.closeIconLayout);
        content_text = (CommonTextMedium) dialog.findViewById(R.id.content_text);

        linearLayoutManager = new LinearLayoutManager(dialog.getContext());
        errorListRecyclerView.setLayoutManager(linearLayoutManager);
        // When the event's flag is true the content text is hidden; when false the layout's own
        // visibility is kept.
        if (isShowText) {
            content_text.setVisibility(View.GONE);
        }
        closeIconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RideErrorAdapter rideEventAdapter = new RideErrorAdapter(this, errorList);
        errorListRecyclerView.setAdapter(rideEventAdapter);
        dialog.show();
    }

    @Subscribe
    public void onEvent(RiderNotesEvent event) {
        showRiderNotesDialog(event.getNotes(), event.getFilteredList(), event.getLocationType(), event.isRideSummary());
    }

    /**
     * Two modes: with notes null, a list of per-rider notes titled by location type; with notes
     * present, a single scrolling text titled as vehicle block notes.
     */
    protected void showRiderNotesDialog(String notes, ArrayList<KidskabRidesVO> uniqueRiderList, String riderLocationType, boolean isRideSummary) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rider_notes_dialog);
        titleText = (CommonTextHeavy) dialog.findViewById(R.id.titleText);
        closeIcon = (RelativeLayout) dialog.findViewById(R.id.closeIcon);
        riderNotes = (CommonTextMedium) dialog.findViewById(R.id.riderNotes);
        scrollView = (ScrollView) dialog.findViewById(R.id.scrollView);
        notesRecyclerView = (RecyclerView) dialog.findViewById(R.id.notesListRecyclerView);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (notes == null) {
            // Any location type other than PICKUP, including null, gets the drop-off title.
            if (KidskabLocationType.PICKUP.getLocationType().equals(riderLocationType)) {
                titleText.setText("PickUp Notes");
            } else {
                titleText.setText("DropOff Notes");
            }
            notesRecyclerView.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            linearLayoutManager = new LinearLayoutManager(dialog.getContext());
            notesRecyclerView.setLayoutManager(linearLayoutManager);
            RiderNotesListAdapter notesListAdapter = new RiderNotesListAdapter(this, uniqueRiderList, isRideSummary);
            notesRecyclerView.setAdapter(notesListAdapter);

        } else {
            notesRecyclerView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            riderNotes.setText(notes);
            titleText.setText("Vehicle Block Notes");
        }

        dialog.show();
    }

    @Subscribe
    public void onEvent(LogOutEvent event) {
        // Logout from the event passes false as the second argument; the inspection dialog's OK
        // button is the path that passes true.
        logOutDriverApp(event.isEndMileage(), false, event.isIsrideSummaryPage());
    }

    public void handleAppErrors(String errorTitle, String errorMessage) {

        // A non-null title or message is passed through unchanged; only when both are null is the
        // default message text used, and every branch uses the same heading, alert icon and
        // failure status.
        if (errorTitle != null) {
            EventBus.getDefault().post(new ErrorDialogEvent(errorTitle, errorMessage,
                    MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
        } else if (errorMessage != null) {
            EventBus.getDefault().post(new ErrorDialogEvent(errorTitle, errorMessage, MCRTextConstants.MESSAGE.getMessage(),
                    MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
        } else {
            EventBus.getDefault().post(new ErrorDialogEvent(errorTitle, MCRTextConstants.DEFAULT.getMessage(),
                    MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
        }
    }

    @Subscribe
    public void onEvent(VehicleInspectionReportEvent event) {
        // Saved for later use, because the mileage screen opened after an EC_069 check reads this
        // value as its startMileage extra.
        isRideStarted = event.isRideStart();
        String defaultMessage = "Server Busy. Please try again later";
        // A null or empty message is replaced by the default server-busy text.
        if (event.getMessage() != null && !event.getMessage().isEmpty()) {
            defaultMessage = event.getMessage();
        }
        showDialogForVehicleInspectionReport(event.getCode(), defaultMessage, event.getTitle(),
                event.getIcon(), event.isLoggedIn(), event.getContext(), event.getAlert_status());
    }

    private void showDialogForVehicleInspectionReport(String errorCode, String description, String title, int icon, boolean isLoggedin, Context context, String alert_status) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        LayoutInflater inflater = getLayoutInflater();
        View alertDialogView = inflater.inflate(R.layout.custom_error_dialogue, null);

        final AppCompatImageView image_icon = (AppCompatImageView) alertDialogView.findViewById(R.id.image_icon);
        image_icon.setImageResource(icon);

        CommonTextMedium custom_title = (CommonTextMedium) alertDialogView.findViewById(R.id.custom_title);
        custom_title.setGravity(Gravity.CENTER_HORIZONTAL);
        custom_title.setText(title);
        // For EC_187 and EC_223 the given title is replaced by the info heading; the same codes
        // also trigger logout when OK is pressed.
        if (errorCode != null && (errorCode.equals("EC_187") || errorCode.equals("EC_223"))) {
            custom_title.setText(MCRTextConstants.INFO.getMessage());
        }
        // Title colour follows the alert status: red for failure, success colour for success,
        // primary colour for information, and the layout default for any other value.
        if (alert_status.equals(MCRTextConstants.ALERT_FAILURE.getMessage())) {
            custom_title.setTextColor(getResources().getColor(R.color.red));
        } else if (alert_status.equals(MCRTextConstants.ALERT_SUCCESS.getMessage())) {
            custom_title.setTextColor(getResources().getColor(R.color.alert_dialogue_success_bg));
        } else if (alert_status.equals(MCRTextConstants.ALERT_INFORMATION.getMessage())) {
            custom_title.setTextColor(getResources().getColor(R.color.colorPrimary));
        }

        final CommonTextMedium custom_description = (CommonTextMedium) alertDialogView.findViewById(R.id.custom_description);
        custom_description.setGravity(Gravity.CENTER_HORIZONTAL);
        custom_description.setText(description);
        alertDialogBuilder.setView(alertDialogView);
        alertDialogBuilder.create();
        // Not cancellable, so the OK button is the only way out and its handler decides where the
        // driver goes next.
        final AlertDialog alertDialog = alertDialogBuilder.show();

        final CommonTextMedium ok_text = (CommonTextMedium) alertDialogView.findViewById(R.id.ok_text);
        ok_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // For these two codes, the logout runs first and the login-state branch below
                // still runs in the same click.
                if (errorCode != null && (errorCode.equals("EC_187") || errorCode.equals("EC_223"))) {
                    logOutDriverApp(false, true, false);
                }
                // A logged-in driver continues to the mileage check; otherwise the login screen is
                // opened using the context supplied with the event.
                if (isLoggedin) {
                    checkVehicleMileage();
                } else {
                    startActivity(new Intent(context, DriverLoginActivity.class));
                }
            }
        });
    }

    private void startTimer() {
        try {
            // The previous timer is cancelled first because a Timer cannot accept new tasks once
            // cancelled, so each cycle starts on a fresh instance.
            cancelTimer();
            timer = new Timer();
            // Without a stored logout time nothing is scheduled, and the new Timer stays idle.
            if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("LOGGED_OUT_TIME") != null) {
                LogoutTimeInterval = KidskabDateUtility.getLogoutMinuteInterval(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("LOGGED_OUT_TIME"));
                // Once the minutes since logout reach the tracking limit, all preferences are
                // cleared and the chain stops; below the limit one more one-minute task is
                // scheduled.
                if (LogoutTimeInterval >= KidskabConstants.LOGGED_OUT_TIME_TRACKING_INTERVAL) {
                    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().clearSharedPreferences();
                    cancelTimer();
                } else {
                    initializeTimerTask();
                    timer.schedule(timerTask, SPLASH_TIME_OUT);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void initializeTimerTask() {
        // The task is created only when startTimer has just made a timer.
        if (timer == null) {
            return;
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread, so the send and the rescheduling are
                // posted to the main-thread handler; calling startTimer again keeps the one-minute
                // loop going.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateVehicleLocation();
                        startTimer();
                    }
                });
            }
        };
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        // The reference is cleared as well as cancelled so the next startTimer builds a new Timer
        // and initializeTimerTask sees the current state.
        timer = null;
    }

    protected void setTypeFaceForRadioBtn(RadioButton radioButton) {
        // The font is loaded from the app's assets on every call and applied to the given radio
        // button only.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/AvenirLTStd-Medium.otf");
        radioButton.setTypeface(typeface);
    }
}
