/*
 * Started service that follows the device through Google Play services' fused location provider
 * and passes each fix for the stored vehicle to KidskabServiceManager's tracker update. onCreate
 * builds the API client, a one-hour timer and the location request; onStartCommand connects,
 * onConnected starts updates, and each fix flows through onLocationChanged into
 * updateVehicleLocation. When the timer fires it clears the UPDATE_VEHICLE_LOCATION preference and
 * stops updates, while onDestroy disconnects, sets that preference to true and cancels the timer.
 */
package com.alsalia.mcr_kk_driver.view.context;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabVehicleTrackerVO;
import com.alsalia.mcr_kk_driver.services.KidskabService;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;

import java.util.Timer;
import java.util.TimerTask;

public class KidskabTrackerService extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private GoogleApiClient googleApiClient;
    private LocationManager locationManager;
    private LocationRequest locationRequest;
    private Location location;
    private double lat;
    private double longi;
    private boolean isloggedout;
    /**
     * Built directly rather than injected, so it gets its own KidskabService instance.
     */
    KidskabServiceManager kidskabServiceManager = new KidskabServiceManager(new KidskabService());

    private Timer timer;
    private TimerTask timerTask;

    /**
     * One-shot delay of 60 × 60 × 1000 = 3,600,000 ms, so tracking stops one hour after the
     * service is created.
     */
    private static final int TIMER_TIME_DELAY = 60 * 60 * 1000;
    /**
     * Bound to the thread that creates the service, which Android runs on the main thread, so
     * posted work runs there.
     */
    private Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("tracking", "started");
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        startTimer();
        createLocationRequest();
    }

    protected void createLocationRequest()
    {
        locationRequest = new LocationRequest();
        // Asks for fixes every 10 s, accepts them as often as every 5 s, and delivers one only
        // after a move of at least 100 m.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setSmallestDisplacement(100);
    }

    protected void startLocationUpdates()
    {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }
      LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
    }

    private void updateVehicleLocation() {
        long vehicleId = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab VEHICLE_ID");
        Log.e("K4k - VEHICLE TRACKER", "###############################################################location: " + location);
        Log.e("K4k - VEHICLE TRACKER", "###############################################################vehicleId: " + vehicleId);
        // Nothing is sent until a fix has arrived and a nonzero vehicle id is stored; 0 is treated
        // as no vehicle.
        if ((location != null) && (vehicleId != 0)) {
            // The logged-out flag is the inverse of the stored login flag, read on every fix so a
            // logout mid-shift shows up in the next report.
            if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS LOGGED IN")) {
                isloggedout = false;
            } else {
                isloggedout = true;
            }
            Log.e("K4k - VEHICLE TRACKER", "isloggedout: " + isloggedout);
            KidskabDriverRequest driverRequest = new KidskabDriverRequest();
            KidskabVehicleTrackerVO trackerVO = new KidskabVehicleTrackerVO();
            // Coordinates are sent as decimal strings, for example 53.48 becomes "53.48",
            // alongside the current date, 12-hour time and its AM/PM marker.
            trackerVO.setLatitude(String.valueOf(location.getLatitude()));
            trackerVO.setLongitude(String.valueOf(location.getLongitude()));
            trackerVO.setTrackDate(KidskabDateUtility.getCurrentDate());
            trackerVO.setTrackTime(KidskabDateUtility.get12HrTime());
            trackerVO.setTrackTimePeriod(KidskabDateUtility.checkDateAMPM());
            trackerVO.setVehicleId(vehicleId);
            driverRequest.setTrackerVO(trackerVO);
            driverRequest.setFromEventedBase(false);
            driverRequest.setLoggedOut(isloggedout);
            kidskabServiceManager.updateVechileTracker(driverRequest);

        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }
        startLocationUpdates();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        googleApiClient.connect();
    }


    @Override
    public void onLocationChanged(Location location) {
        // Stored before the upload so updateVehicleLocation reads this fix; any exception is
        // printed and swallowed so a failed report doesn't escape the location callback.
        this.location = location;
        try {
            updateVehicleLocation();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("tracking", "start1");
        googleApiClient.connect();
        // START_STICKY asks the system to recreate the service after it is killed; each start
        // calls connect again, which does nothing on a client already connected or connecting.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("tracking", "destroyed");
        // The client is disconnected before cancelTimer runs, so removeLocationUpdates there finds
        // it unconnected and skips the explicit removal.
        googleApiClient.disconnect();
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("UPDATE_VEHICLE_LOCATION", true);
        cancelTimer();
    }

    private void startTimer() {
        timer = new Timer();

        //initialize the TimerTask's job
        initializeTimerTask();

        timer.schedule(timerTask, TIMER_TIME_DELAY);
    }

    private void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {
                // The preference write is posted to the handler's thread, while the timer thread
                // itself cancels the timer and removes updates.
                handler.post(new Runnable() {
                    public void run() {
                        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("UPDATE_VEHICLE_LOCATION", false);
                    }
                });
                // Cancelling from inside run is allowed; it lets the current run finish and frees
                // the timer thread.
                timer.cancel();
                removeLocationUpdates();
            }
        };
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            removeLocationUpdates();
        }
        timer = null;
    }

    private void removeLocationUpdates()
    {
        // Updates can only be removed on a connected client, so this does nothing before
        // connection or after disconnect.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            Log.e("tracking", "stopped");
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }
}
