/*
 * Signs a driver in from two codes in two steps, keeping the results in the app's shared
 * preferences. Tapping login wipes the stored preferences, checks that both fields are filled, and
 * asks for company details by franchise code. A successful CompanyDetailsEvent stores the
 * company's domain URL, map key and franchise code, then calls driverLogin with the driver code. A
 * successful DriverLoginEvent refreshes the push token, stores driver, company and franchise
 * settings, and opens RideSummaryActivity. A failure in either step becomes an ErrorDialogEvent
 * posted on the EventBus rather than a dialog shown here.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabResponseConstants;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.CurrencyUtils;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.CompanyDetailsEvent;
import com.alsalia.mcr_kk_driver.view.events.DriverLoginEvent;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.notifications.MyInstanceIDListenerService;
import com.rengwuxian.materialedittext.MaterialEditText;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <b> File Name <b></br> DriverLoginActivity.java <br/>
 * <b> Description <b></br> Login activity for driver <br/>
 */
public class DriverLoginActivity extends EventedBaseActionBarActivity  {
    /**
     * Last distance unit chosen by the login handler, which writes it from the company data and
     * then from the franchise data before storing it under DISTANCE_UNIT.
     */
    private String mileageUnit = null;
    /**
     * Last currency symbol chosen by the login handler and stored under CURRENCY; a franchise
     * currency, when present, replaces the company one.
     */
    private String currencySymbol ;

    /**
     * Set by the component's inject call in onCreate, through DriverLoginActivity_MembersInjector.
     */
    @Inject
    KidskabServiceManager kidskabServiceManager;
    /**
     * Both text fields are read again inside the event handlers, so the codes stored after login
     * are whatever the fields hold when each response is handled.
     */
    @BindView(R.id.code)
    MaterialEditText driverCode;
    @BindView(R.id.franchiseCode)
    MaterialEditText franchiseCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection sets kidskabServiceManager, and ButterKnife.bind then wires the two fields and
        // routes the login button to onClick.
        KidskabApplication.get(this).applicationComponent(this).inject(this);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.login)
    public void onClick() {
        // Stored preferences are cleared on every tap, before validation, so even a tap with an
        // empty field drops any earlier login data.
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().clearSharedPreferences();

        // The company lookup starts only when both codes are non-empty; otherwise validate has
        // already flagged the empty field.
        if (validate()) {
            getCompanyDetails(franchiseCode.getText().toString());
        }
    }

    /**
     * Method to handle application events on receiving response
     */
    @Subscribe
    public void onEvent(CompanyDetailsEvent companyDetailsEvent) {

        // Success means the status equals STATUS_SUCCESS; any other status, including null, goes
        // to the error branch.
        if (KidskabResponseConstants.STATUS_SUCCESS.getValue().equals(companyDetailsEvent.getResponse().getStatus())) {
            // The company VO may be absent; in that case the franchise code is still stored and
            // login still goes ahead, without a domain URL or map key.
            if (companyDetailsEvent.getResponse().getCompanyVO() != null) {
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("SUB_DOMAIN_URL", companyDetailsEvent.getResponse().getCompanyVO().getDomainUrl());
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("GOOGLE_MAP_API_KEY", companyDetailsEvent.getResponse().getCompanyVO().getAppGoogleMapAPIKey());
            }
            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("FRANCHISE_CODE", franchiseCode.getText().toString());
            // The driver login is sent only after the company details step succeeds.
            driverLogin(driverCode.getText().toString());
        } else {

            // Error text is chosen in order: code EC_093 gets a fixed MCRTextConstants message,
            // any other code shows the server message, no code but a message shows that message,
            // and neither falls back to the DEFAULT text.
            if (companyDetailsEvent.getResponse().getCode() != null) {
                if (companyDetailsEvent.getResponse().getCode().equals("EC_093")) {
                    EventBus.getDefault().post(new ErrorDialogEvent(companyDetailsEvent.getResponse().getCode(), MCRTextConstants.EC_093.getMessage(), MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
                }else{
                    EventBus.getDefault().post(new ErrorDialogEvent(companyDetailsEvent.getResponse().getCode(), companyDetailsEvent.getResponse().getMessage(), MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
                }

            } else if (companyDetailsEvent.getResponse().getMessage() != null) {
                EventBus.getDefault().post(new ErrorDialogEvent(companyDetailsEvent.getResponse().getCode(), companyDetailsEvent.getResponse().getMessage(), MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));

            }else{
                EventBus.getDefault().post(new ErrorDialogEvent(companyDetailsEvent.getResponse().getCode(), MCRTextConstants.DEFAULT.getMessage(), MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
            }

        }


    }

    /**
     * Checks the franchise code first and stops at the first empty field, so when both are empty
     * only the franchise field shows an error. Returns true only when both fields hold at least
     * one character, and whitespace counts as filled.
     */
    private boolean validate() {
        boolean validatation = true;
        if (franchiseCode.getText().toString().length() == 0 || franchiseCode.getText().toString().isEmpty()) {
            validatation = false;
            franchiseCode.setError("Please enter franchise code");
            return validatation;

        }
        if (driverCode.getText().toString().length() == 0 || driverCode.getText().toString().isEmpty()) {
            validatation = false;
            driverCode.setError("Please enter driver code");
            return validatation;
        }
        return validatation;

    }
    /**
     * Method to handle application events on receiving response
     */
    @Subscribe
    public void onEvent(DriverLoginEvent driverLoginEvent) {

        // On success the push token refresh runs first, then the session values are written, and
        // the activity switch comes last.
        if (KidskabResponseConstants.STATUS_SUCCESS.getValue().equals(driverLoginEvent.getResponse().getStatus())) {
            MyInstanceIDListenerService myInstanceIDListenerService = new MyInstanceIDListenerService();
            myInstanceIDListenerService.onTokenRefresh(DriverLoginActivity.this);


            // These four values are stored on every successful login, whichever VOs the response
            // carries.
            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_CALENDAR_ENABLED", driverLoginEvent.getResponse().isFranchiseDriverRoasterEnabled());
            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("DRIVER_CODE", driverCode.getText().toString());
            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("FRANCHISE_CODE", franchiseCode.getText().toString());
            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("HAS_ADMIN_ROLE", driverLoginEvent.getResponse().isHasAdminRole());

            // Without a drivers VO, the IS LOGGED IN flag, driver id, type, image, user id and
            // name are not written, yet the ride summary screen still opens.
            if (driverLoginEvent.getResponse().getDriversVO() != null) {
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS LOGGED IN", true);
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeLong("kidskab driver id", driverLoginEvent.getResponse().getDriversVO().getDriverId());
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("DRIVER_TYPE", driverLoginEvent.getResponse().getDriversVO().getDriverType());
                if (driverLoginEvent.getResponse().getDriversVO().getUrl() != null) {
                    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("kidskab driver image", driverLoginEvent.getResponse().getDriversVO().getUrl().toString());
                } else {
                    // A null image URL is stored explicitly, and DriverPaymentDetailsPage tests
                    // this key for null to decide whether to load its placeholder.
                    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("kidskab driver image", null);

                }
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeLong("USER_ID", driverLoginEvent.getResponse().getUserId());
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("kidskab driver name", driverLoginEvent.getResponse().getDriversVO().getDriverFirstName() + " " + driverLoginEvent.getResponse().getDriversVO().getDriverLastName());
            }
            // Company settings are applied first and supply defaults: currency symbol "$" and unit
            // "miles" when the company leaves them null.
            if (driverLoginEvent.getResponse().getCompanyVO() != null) {
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("COMPANY_ID", String.valueOf(driverLoginEvent.getResponse().getCompanyVO().getCompanyId()));
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("COMPANY_NAME", String.valueOf(driverLoginEvent.getResponse().getCompanyVO().getCompanyName()));
                if (driverLoginEvent.getResponse().getCompanyVO().getCurrency() != null) {
                    currencySymbol = CurrencyUtils.getCurrencySymbol(driverLoginEvent.getResponse().getCompanyVO().getCurrency());

                } else {
                    currencySymbol = "$";
                }
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("CURRENCY", currencySymbol);
                if (driverLoginEvent.getResponse().getCompanyVO().getDistanceUnit() != null) {
                    mileageUnit = driverLoginEvent.getResponse().getCompanyVO().getDistanceUnit();
                } else {
                    mileageUnit = "miles";
                }
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("DISTANCE_UNIT", mileageUnit);

            }
            // Franchise settings override the company ones only where they are non-null. For
            // example, with a null company currency and a set franchise currency, "$" is stored
            // first and then replaced by the franchise symbol. With no company VO and no franchise
            // currency, CURRENCY is not written at all.
            if (driverLoginEvent.getResponse().getFranchiseVO() != null) {
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("FRANCHISE_ID", String.valueOf(driverLoginEvent.getResponse().getFranchiseVO().getFranchiseId()));
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("BIRTHDAY_NOTIFICATION_PREFERENCES", driverLoginEvent.getResponse().getFranchiseVO().isBirthdayNotificationEnabled());

                if (driverLoginEvent.getResponse().getFranchiseVO().getCurrency() != null) {
                    currencySymbol = driverLoginEvent.getResponse().getFranchiseVO().getCurrency() != null ? CurrencyUtils.getCurrencySymbol(driverLoginEvent.getResponse().getFranchiseVO().getCurrency()) : "$";
                    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("CURRENCY", currencySymbol);
                }
                if (driverLoginEvent.getResponse().getFranchiseVO().getDistanceUnit() != null) {
                    mileageUnit = driverLoginEvent.getResponse().getFranchiseVO().getDistanceUnit() != null ? driverLoginEvent.getResponse().getFranchiseVO().getDistanceUnit() : "miles";
                    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("DISTANCE_UNIT", mileageUnit);
                }
            }
            // RideSummaryActivity is started without finishing this activity.
            final Intent intent = new Intent(this, RideSummaryActivity.class);
            startActivity(intent);
        } else {

            // Errors are handled as in the company step, with two special codes: EC_022 takes its
            // text from MCRTextConstants.valueOf of the code, and EC_223 shows the server message
            // under the INFO title with a null code.
            if (driverLoginEvent.getResponse().getCode() != null) {
                if (driverLoginEvent.getResponse().getCode().equals("EC_022")) {
                    EventBus.getDefault().post(new ErrorDialogEvent(driverLoginEvent.getResponse().getCode(), MCRTextConstants.valueOf(driverLoginEvent.getResponse().getCode()).getMessage(), MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
                } else if (driverLoginEvent.getResponse().getCode().equals("EC_223")) {
                    EventBus.getDefault().post(new ErrorDialogEvent(null, driverLoginEvent.getResponse().getMessage(), MCRTextConstants.INFO.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));

                } else{
                    EventBus.getDefault().post(new ErrorDialogEvent(driverLoginEvent.getResponse().getCode(), driverLoginEvent.getResponse().getMessage(), MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
                }

            } else if (driverLoginEvent.getResponse().getMessage() != null) {
                EventBus.getDefault().post(new ErrorDialogEvent(driverLoginEvent.getResponse().getCode(), driverLoginEvent.getResponse().getMessage(), MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));

            }else{
                EventBus.getDefault().post(new ErrorDialogEvent(driverLoginEvent.getResponse().getCode(), MCRTextConstants.DEFAULT.getMessage(), MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
            }

        }


    }


    /**
     * Back fires an ACTION_MAIN/CATEGORY_HOME intent instead of calling super, so the home screen
     * appears, this activity is not finished and no earlier screen is shown.
     */
    @Override
    public void onBackPressed() {
        Intent homeIntent = new Intent();
        homeIntent.setAction(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        startActivity(homeIntent);
    }
}
