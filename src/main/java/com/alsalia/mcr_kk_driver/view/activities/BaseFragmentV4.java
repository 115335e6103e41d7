/*
 * Base fragment that fills in the shared service manager when it is created and, while resumed,
 * listens on the default EventBus for UI events. Show and hide events toggle a dotted progress
 * overlay whose views may be missing from a subclass's layout. Network and server failure events
 * each open an AlertDialog on the hosting activity. Subclasses also get getTimePeriod, which
 * prefers a stored ride period over the one derived from the clock, and handleAppErrors, which
 * turns an error code and message into an ErrorDialogEvent on the same bus.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.NetworkFailedEvent;
import com.alsalia.mcr_kk_driver.view.events.ServerFailedEvent;
import com.alsalia.mcr_kk_driver.view.events.ShowDialogEvent;
import com.wang.avi.AVLoadingIndicatorView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BaseFragmentV4 extends Fragment
{
    /**
     * Set by the dependency graph in onCreate and null before that call.
     */
    @Inject
    KidskabServiceManager kidskabServiceManager;

    /**
     * Bound as optional, so it is null when the subclass layout has no such view; the show and
     * hide handlers check it before touching the overlay.
     */
    @BindView(R.id.dot_progress_bar)
    protected AVLoadingIndicatorView dotProgressBar;

    @BindView(R.id.progressbar)
    protected RelativeLayout progressBarLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null here because a fragment is attached before onCreate runs; the
        // application component then fills the injected field.
        KidskabApplication.get(getActivity()).applicationComponent(getActivity()).inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering in onPause pairs with registering in onResume, so events posted while the
        // fragment is paused are not delivered to it, and the next onResume does not register it
        // twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(ShowDialogEvent showDialogEvent) {
        // Shows both the dot animation and the layout around it; nothing happens when the overlay
        // views were not found.
        if (dotProgressBar != null) {
            dotProgressBar.setVisibility(View.VISIBLE);
            progressBarLayout.setVisibility(View.VISIBLE);

        }
    }
    @Subscribe
    public void onEvent(HideDialogEvent hideDialogEvent)
    {
        if (dotProgressBar != null) {
            dotProgressBar.setVisibility(View.GONE);
            progressBarLayout.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(final NetworkFailedEvent networkFailedEvent) {

        // The positive button opens the system Settings screen with request code 0; the negative
        // button has an empty handler and relies on the dialog closing itself when a button is
        // clicked.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Network not Available. You can change the Network Settings")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // Create the AlertDialog object and show it
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }


    @Subscribe
    public void onEvent(final ServerFailedEvent serverFailedEvent) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Server error. Please try again later")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // Create the AlertDialog object and show it
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Starts from the AM/PM value computed by KidskabDateUtility and replaces it with the stored
     * RIDE_TIME_PERIOD whenever that preference is non-null.
     */
    protected String getTimePeriod(){
        String timePeriod = KidskabDateUtility.checkDateAMPM();

        if(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("RIDE_TIME_PERIOD")!=null){
            timePeriod =  KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("RIDE_TIME_PERIOD");
        }
        return timePeriod;
    }

    /**
     * Posts an error dialog event, falling back to the default message when neither code nor message is set
     */
    public void handleAppErrors(String errorCode,String errorMessage){
        // The first two branches post the caller's code and message unchanged; only the last
        // substitutes the default text and passes the null code through. The title, icon and
        // failure label are the same constants in every branch.
        if (errorCode != null) {
            EventBus.getDefault().post(new ErrorDialogEvent(errorCode, errorMessage, MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(),MCRTextConstants.ALERT_FAILURE.getMessage()));
        }else if(errorMessage !=null){
            EventBus.getDefault().post(new ErrorDialogEvent(errorCode, errorMessage, MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(),MCRTextConstants.ALERT_FAILURE.getMessage()));

        }else{
            EventBus.getDefault().post(new ErrorDialogEvent(errorCode, MCRTextConstants.DEFAULT.getMessage(), MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(),MCRTextConstants.ALERT_FAILURE.getMessage()));

        }
    }
}
