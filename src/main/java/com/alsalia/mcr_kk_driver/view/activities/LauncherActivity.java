/*
 * Launch screen that sends a driver either to login or into the app. On each resume it checks the
 * stored login flag. A logged-in driver with a stored franchise code starts a company-details
 * request. Without a franchise code the driver goes straight to the login screen. A logged-out
 * driver sees the splash for a fixed delay first. The two subscribed handlers carry the flow on:
 * company details store map settings and then re-run driver login with the stored driver code, and
 * a successful login stores driver, company and franchise settings and opens the ride summary. Any
 * failure or missing stored value ends on the login screen. All shared state lives in the shared
 * preferences singleton.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabResponseConstants;
import com.alsalia.mcr_kk_driver.common.valueobjects.CompanyVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.CurrencyUtils;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.CompanyDetailsEvent;
import com.alsalia.mcr_kk_driver.view.events.DriverLoginEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LauncherActivity extends EventedBaseActivity {

    /**
     * Filled by the members injector, which assigns this field directly.
     */
    @Inject
    KidskabServiceManager kidskabServiceManager;

    /**
     * Milliseconds, so logged-out users wait 3 seconds on the splash before the login screen
     * opens.
     */
    private static int SPLASH_TIME_OUT = 3000;
    /**
     * Falls back to "miles" when neither company nor franchise supplies a distance unit.
     */
    private String mileageUnit = null;
    private String currencySymbol;
    /**
     * Created during construction, so it posts to the main thread's looper.
     */
    private final Handler splashHandler = new Handler();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_launcher);
        ButterKnife.bind(this);
        // Injection runs here so the service manager is set before onResume can use it.
        KidskabApplication.get(this).applicationComponent(this).inject(this);
        // Each new launch resets the stored vehicle id to 0.
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeLong("kidskab VEHICLE_ID", 0);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Preference keys are exact strings, spaces included, and must match the keys written in
        // the login handler.
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS LOGGED IN")) {
            // Only null is tested, so an empty stored code still triggers the company request.
            if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("FRANCHISE_CODE") != null) {
                getCompanyDetails(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("FRANCHISE_CODE"));
            } else {
                // No splash delay here; the login screen opens at once.
                startActivity(new Intent(LauncherActivity.this, DriverLoginActivity.class));
            }
        } else {
            // This is posted again on every resume. Any earlier pending post is removed first,
            // and onPause removes it so it does not fire while the activity is paused.
            splashHandler.removeCallbacksAndMessages(null);
            splashHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(LauncherActivity.this, DriverLoginActivity.class));

                }
            }, SPLASH_TIME_OUT);
        }

        // Runs on every resume in either branch, blanking any stored ride id, including one that
        // is already empty.
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("RIDE_ID") != null) {
            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("RIDE_ID", "");
        }
    }

    @Override
    protected void onPause() {
        splashHandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Subscribe
    public void onEvent(CompanyDetailsEvent event) {
        // The dialog is hidden whatever the response, before any navigation.
        EventBus.getDefault().post(new HideDialogEvent());

        // Comparing from the constant's side makes a null status count as failure instead of
        // throwing.
        if (event.getResponse() != null && KidskabResponseConstants.STATUS_SUCCESS.getValue().equals(event.getResponse().getStatus())) {
            // A missing company object leaves the earlier map key and URL untouched but still
            // proceeds to driver login.
            if (event.getResponse().getCompanyVO() != null) {
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("GOOGLE_MAP_API_KEY", event.getResponse().getCompanyVO().getAppGoogleMapAPIKey());
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("SUB_DOMAIN_URL", event.getResponse().getCompanyVO().getDomainUrl());
            }
            if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("DRIVER_CODE") != null) {
                driverLogin(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("DRIVER_CODE"));
            } else {
                startActivity(new Intent(LauncherActivity.this, DriverLoginActivity.class));
            }
        } else {
            startActivity(new Intent(LauncherActivity.this, DriverLoginActivity.class));
        }
    }

    @Subscribe
    public void onEvent(DriverLoginEvent event) {


        if (KidskabResponseConstants.STATUS_SUCCESS.getValue().equals(event.getResponse().getStatus())) {
            // Stored on any successful login, even when no driver object came back.
            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_CALENDAR_ENABLED", event.getResponse().isFranchiseDriverRoasterEnabled());
            if (event.getResponse().getDriversVO() != null) {
                // The login flag is only set when driver details are present, so a success without
                // them still opens the ride summary, yet the next launch takes the logged-out
                // path.
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS LOGGED IN", true);
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeLong("kidskab driver id", event.getResponse().getDriversVO().getDriverId());
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("DRIVER_TYPE", event.getResponse().getDriversVO().getDriverType());
                if (event.getResponse().getDriversVO().getUrl() != null) {
                    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("kidskab driver image", event.getResponse().getDriversVO().getUrl().toString());
                } else {
                    // Overwrites any earlier image with null so a stale picture is not kept.
                    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("kidskab driver image", null);
                }

                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeLong("USER_ID", event.getResponse().getUserId());
                // First and last names are joined with one space, e.g. "Ann" and "Lee" give "Ann
                // Lee".
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("kidskab driver name", event.getResponse().getDriversVO().getDriverFirstName() + " " + event.getResponse().getDriversVO().getDriverLastName());

            }
            CompanyVO companyVO = event.getResponse().getCompanyVO();
            if (companyVO != null) {
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("COMPANY_ID", String.valueOf(event.getResponse().getCompanyVO().getCompanyId()));
                // The company currency code is mapped to its symbol through CurrencyUtils, with
                // "$" when the company gives none.
                currencySymbol = event.getResponse().getCompanyVO().getCurrency() != null ? CurrencyUtils.getCurrencySymbol(event.getResponse().getCompanyVO().getCurrency()) : "$";
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("CURRENCY", currencySymbol);
                mileageUnit = event.getResponse().getCompanyVO().getDistanceUnit() != null ? event.getResponse().getCompanyVO().getDistanceUnit() : "miles";
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("DISTANCE_UNIT", mileageUnit);
            }
            // Franchise values are written after the company ones, so they win when both exist.
            // For example, company "km" and franchise "miles" store "miles". A null franchise
            // value leaves the company value in place.
            if (event.getResponse().getFranchiseVO() != null) {
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("FRANCHISE_ID", String.valueOf(event.getResponse().getFranchiseVO().getFranchiseId()));
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("BIRTHDAY_NOTIFICATION_PREFERENCES", event.getResponse().getFranchiseVO().isBirthdayNotificationEnabled());

                if (event.getResponse().getFranchiseVO().getCurrency() != null) {
                    currencySymbol = event.getResponse().getFranchiseVO().getCurrency() != null ? CurrencyUtils.getCurrencySymbol(event.getResponse().getFranchiseVO().getCurrency()) : "$";
                    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("CURRENCY", currencySymbol);
                }
                if (event.getResponse().getFranchiseVO().getDistanceUnit() != null) {
                    mileageUnit = event.getResponse().getFranchiseVO().getDistanceUnit() != null ? event.getResponse().getFranchiseVO().getDistanceUnit() : "miles";
                    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("DISTANCE_UNIT", mileageUnit);
                }
            }
            // Reached on every successful login, whether or not driver, company or franchise
            // details were present.
            startActivity(new Intent(LauncherActivity.this, RideSummaryActivity.class));
        } else {
            startActivity(new Intent(LauncherActivity.this, DriverLoginActivity.class));
        }
    }

    /**
     * Back goes to the device home screen instead of finishing this activity, so it stays in the
     * task.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }
}
