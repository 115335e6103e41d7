/*
 * Base activity that injects a shared service manager, turns bus events about failed requests into
 * error dialogs, and runs the driver logout flow. onCreate injects kidskabServiceManager through
 * the application component, and logOut later uses it to ask the server to drop the stored FCM
 * token. The four @Subscribe handlers build dialogs from the custom_error_dialogue layout; the
 * server, timeout and generic error events go through showDialog. Logout either runs appLogout
 * directly when forced, or first asks for confirmation. appLogout clears the login flag, stores
 * the logout time and returns to DriverLoginActivity. The handlers fire only while something has
 * registered this activity with the event bus, which this class does not do.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidsKabUserVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.NetworkFailedEvent;
import com.alsalia.mcr_kk_driver.view.events.ServerFailedEvent;
import com.alsalia.mcr_kk_driver.view.events.TimeoutEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public abstract class ActionBarBaseActivity extends AppCompatActivity {

    /**
     * Read by logOut. It stays null until onCreate has run the injection, so logOut must not run
     * before that.
     */
    @Inject
    KidskabServiceManager kidskabServiceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KidskabApplication app = KidskabApplication.get(this);
        // Fills kidskabServiceManager. A subclass that uses it inside its own onCreate must call
        // super.onCreate first.
        app.applicationComponent(this).inject(this);
    }

    /**
     * Built by hand rather than through showDialog because it needs a visible cancel button and a
     * second button that opens the system settings screen.
     */
    @Subscribe
    public void onEvent(NetworkFailedEvent event){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back presses and outside taps cannot close it, so the cancel button is the only way to
        // dismiss it.
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.custom_error_dialogue, null);
        AppCompatImageView imageView = view.findViewById(R.id.image_icon);
        imageView.setImageResource(MCRErrorConstantsIcon.NETWORK_ERROR_ICON.getIcon());
        CommonTextMedium textMedium = view.findViewById(R.id.custom_title);
        textMedium.setGravity(Gravity.CENTER_HORIZONTAL);
        textMedium.setText(MCRTextConstants.NONETWORK.getMessage());
        textMedium.setTextColor(getResources().getColor(R.color.black));
        CommonTextMedium description = view.findViewById(R.id.custom_description);
        description.setText("Network not Available. You can change the Network Settings");
        CommonTextMedium cancel = view.findViewById(R.id.cancel_textORview_details);
        cancel.setVisibility(View.VISIBLE);
        cancel.setText(MCRTextConstants.CANCEL.getMessage());
        builder.setView(view);
        // The dialog that matters is the one returned by show(), which builds and shows its own
        // instance. Only that handle is dismissed later.
        builder.create();
        final AlertDialog alertDialog = builder.show();

        // The ok_text view is relabelled as the settings button. Its listener can be attached
        // after show() because it works on views inside the inflated layout.
        CommonTextMedium settings = view.findViewById(R.id.ok_text);
        settings.setText(MCRTextConstants.SETTINGS.getMessage());

        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                // Opens the system settings screen while the dialog stays open behind it.
                startActivityForResult(intent, 0);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Uses the failure status, so showDialog colours the title red. The code is null, so OK only
     * closes the dialog.
     */
    @Subscribe
    public void onEvent(ServerFailedEvent event){
        showDialog(null,"Unable to connect to Server. Please try again later",MCRTextConstants.MESSAGE.getMessage(),
                MCRErrorConstantsIcon.ALERT_ICON.getIcon(),MCRTextConstants.ALERT_FAILURE.getMessage());

    }

    /**
     * Same path as the server failure, with only the description text changed.
     */
    @Subscribe
    public void onEvent(TimeoutEvent event){
        showDialog(null,"Connection timeout. Please try again later",MCRTextConstants.MESSAGE.getMessage(),
                MCRErrorConstantsIcon.ALERT_ICON.getIcon(),MCRTextConstants.ALERT_FAILURE.getMessage());
    }


    @Subscribe
    public void onEvent(ErrorDialogEvent event) {
        // A null or empty message falls back to the fixed text. For example, a message of "" shows
        // "Server Busy. Please try again later".
        String message = (event.getMessage() !=null && !event.getMessage().isEmpty()) ? event.getMessage() : "Server Busy. Please try again later";
        // The event's code is passed on so that codes EC_187 and EC_223 turn the OK button into a
        // forced logout.
        showDialog(event.getCode(),message,event.getTitle(),event.getIcon(),event.getStatus());

    }

    /**
     * The title colour follows status: failure is red, success uses alert_dialogue_success_bg,
     * information uses colorPrimary, and any other value keeps the layout's colour. status must
     * not be null because equals is called on it. The final code is captured by the OK listener.
     */
    private void showDialog(final String code, String message, String title, int image, String status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.close_icon);
        View view = getLayoutInflater().inflate(R.layout.custom_error_dialogue, null);
        AppCompatImageView imageView = view.findViewById(R.id.image_icon);
        imageView.setImageResource(image);
        CommonTextMedium textMedium = view.findViewById(R.id.custom_title);
        textMedium.setGravity(Gravity.CENTER_HORIZONTAL);
        textMedium.setText(title);

        if (status.equals(MCRTextConstants.ALERT_FAILURE.getMessage())) {
            textMedium.setTextColor(getResources().getColor(R.color.red));
        } else if (status.equals(MCRTextConstants.ALERT_SUCCESS.getMessage())) {
            textMedium.setTextColor(getResources().getColor(R.color.alert_dialogue_success_bg));
        } else if (status.equals(MCRTextConstants.ALERT_INFORMATION.getMessage())) {
            textMedium.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // Only these two codes add a builder title above the custom view. The same check in the OK
        // listener ties that title to a logout.
        if(code != null && (code.equals("EC_187") || code.equals("EC_223"))) {
            builder.setTitle(MCRTextConstants.INFO.getMessage());
        }
        CommonTextMedium description = view.findViewById(R.id.custom_description);
        description.setText(message);

        builder.setView(view);
        builder.create();
        final AlertDialog alertDialog = builder.show();

        CommonTextMedium okView = view.findViewById(R.id.ok_text);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                if(code != null && (code.equals("EC_187") || code.equals("EC_223"))) {
                    // Passing logoutforce as true skips the confirmation dialog and goes straight
                    // to appLogout.
                    logOutDriverApp(false, true, false);
                }

            }
        });
    }


    /**
     * Sends the token deletion request only when the stored USER_ID is above 0 and an FCM_TOKEN is
     * stored. Otherwise it does nothing. It returns right after handing the request to the service
     * manager.
     */
    public void logOut(){
        if(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("USER_ID") > 0
                && KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("FCM_TOKEN") != null) {

            KidskabDriverRequest kabDriverRequest = new KidskabDriverRequest();
            KidsKabUserVO kabUserVO = new KidsKabUserVO();
            kabUserVO.setUserId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("USER_ID"));
            kabUserVO.setFcmToken(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("FCM_TOKEN"));
            kabDriverRequest.setKidsKabUserVO(kabUserVO);
            kidskabServiceManager.deleteFcmToken(kabDriverRequest);
        }
    }


    /**
     * endMilegeg and isRidesummaryPage matter only on the confirmation path, because a forced
     * logout ignores them.
     */
    public void logOutDriverApp(final boolean endMilegeg, boolean logoutforce, boolean isRidesummaryPage){
        if(logoutforce){
            appLogout();
        }else {
            showAlertForLogOut(endMilegeg, isRidesummaryPage);
        }
    }

    /**
     * Confirm with endMilegeg true stores SHOW_END_MILEAGE and opens VehicleMileageActivity with
     * logOut and endRide extras. Confirm with it false dismisses the dialog and runs appLogout.
     * Cancel only dismisses.
     */
    public void showAlertForLogOut(final boolean endMilegeg, final boolean isRidesummaryPage){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.custom_error_dialogue, null);
        AppCompatImageView imageView = view.findViewById(R.id.image_icon);
        imageView.setImageResource(MCRErrorConstantsIcon.INFORMATION_ICON.getIcon());
        CommonTextMedium titleTextView = view.findViewById(R.id.custom_title);
        titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleTextView.setText(MCRTextConstants.CONFIRMATION.getMessage());
        titleTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
        CommonTextMedium description = view.findViewById(R.id.custom_description);
        description.setText("Are you sure want to logout?");
        builder.setView(view);
        builder.create();
        final AlertDialog alertDialog = builder.show();
        CommonTextMedium cancel = view.findViewById(R.id.cancel_textORview_details);
        cancel.setText(MCRTextConstants.CANCEL.getMessage());
        cancel.setVisibility(View.VISIBLE);
        CommonTextMedium okView = view.findViewById(R.id.ok_text);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(endMilegeg){
                    // Stored before VehicleMileageActivity starts, so the flag is already set when
                    // that screen opens.
                    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("SHOW_END_MILEAGE",true);
                    Intent intent = new Intent(getApplicationContext(), VehicleMileageActivity.class);
                    // The RideSummaryPage extra is added only when the caller is the ride summary
                    // page.
                    if(isRidesummaryPage){
                        intent.putExtra("RideSummaryPage",true);
                    }
                    intent.putExtra("logOut",true);
                    intent.putExtra("endRide",true);
                    startActivity(intent);
                }else {
                    alertDialog.dismiss();
                    appLogout();
                }

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Runs logOut first, then marks the user as logged out and stores the 24-hour logout time.
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing DriverLoginActivity in the
     * task.
     */
    private void appLogout() {
        logOut();
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS LOGGED IN", false);
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("LOGGED_OUT_TIME", KidskabDateUtility.get24HrTime());
        Intent intent = new Intent();
        intent.setClass(getApplicationContext(), DriverLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

}
