/*
 * Shows the rides of one vehicle block and lets the driver change their status. The launching
 * intent supplies a ride id, a location type and a summary flag. Each resume asks the service
 * manager for the block's details. A VehicleBlockDetailsEvent then fills the header, the optional
 * notes and the ride list. A status change from the list arrives as UpdateRideEvent and is first
 * checked locally against the grace time. It is then either reported as a RideErrorEvent or sent
 * to the service, whose VehicleBlockRideUpdateEvent closes the screen or redraws the list with
 * reassignment errors. Failures are shown by posting ErrorDialogEvent on the default EventBus.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabSchoolRidesRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideErrorVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.RideUtility;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.RideErrorEvent;
import com.alsalia.mcr_kk_driver.view.events.UpdateRideEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleBlockDetailsEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleBlockRideUpdateEvent;
import com.alsalia.mcr_kk_driver.view.presenters.VehicleBlockRideAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VehicleBlockProfileActivity extends EventedBaseActionBarActivity {

    @Inject
    KidskabServiceManager kidskabServiceManager;

    /**
     * Replaced by a new list on every successful details load, and that same list instance is
     * handed to the new adapter.
     */
    private ArrayList<KidskabRidesVO> ridesDetails = new ArrayList<>();

    /**
     * Stays null until a details response with at least one ride arrives; both update paths call
     * notifyDataSetChanged on it.
     */
    private VehicleBlockRideAdapter vehicleBlockRideAdapter;

    @BindView(R.id.riderName)
    CommonTextHeavy riderName;

    @BindView(R.id.responsiblePerson)
    CommonTextMedium responsiblePerson;

    @BindView(R.id.app_bar)
    Toolbar toolbar;

    @BindView(R.id.RecyclerView)
    RecyclerView recyclerView;

    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.notesLayout)
    ScrollView notesLayout;

    @BindView(R.id.notesTitle)
    LinearLayoutCompat notesTitle;

    @BindView(R.id.riderNotes)
    CommonTextMedium riderNotes;

    /**
     * The only value sent in the details request; it is 0 when the intent carries no "rideId"
     * extra.
     */
    private long rideId;

    /**
     * Defaults to false when the extra is absent, and is passed unchanged to each adapter.
     */
    private boolean summaryPage = false;

    private String locationType;

    /**
     * Taken from the last successful details response and 0 before that; it feeds both the adapter
     * and the local ride validation.
     */
    private int rideGraceTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_block_profile2);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        KidskabApplication.get(this)
                .applicationComponent(this).inject(this);
        // The extra keys must match those used by the caller that starts this activity; a missing
        // locationType extra leaves the field null.
        rideId = getIntent().getLongExtra("rideId", 0);
        locationType = getIntent().getStringExtra("locationType");
        summaryPage = getIntent().getBooleanExtra("summaryPage", false);
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not only in onCreate, refreshes the list after returning from
        // another screen.
        getProfile();
    }

    /**
     * The request carries a rides object with only the ride id set. The result is handled by the
     * VehicleBlockDetailsEvent subscriber below.
     */
    private void getProfile(){
        KidskabSchoolRidesRequest request = new KidskabSchoolRidesRequest();
        KidskabRidesVO ridesVO = new KidskabRidesVO();
        ridesVO.setRideId(rideId);
        request.setRidesVO(ridesVO);
        kidskabServiceManager.getVehicleBlockRidesDetails(request);
    }
    @Subscribe
    public void onEvent(VehicleBlockDetailsEvent event) {
        // Header text comes from the first ride only. For example, a responsible person "X" is
        // shown as "( X )".
        if (event.getResponse().getStatus().equals("success")) {
            if(event.getResponse().getRidesVO().size()>0) {
                ridesDetails = new ArrayList<>();
                ridesDetails.addAll(event.getResponse().getRidesVO());
                riderName.setText(event.getResponse().getRidesVO().get(0).getOrganizationName());
                responsiblePerson.setText("( " + event.getResponse().getRidesVO().get(0).getResponsiblePerson() + " )");
                // Notes are shown only when the first ride's notes are non-null and non-empty. The
                // three views are toggled together so the title never shows without the text.
                if(event.getResponse().getRidesVO().get(0).getRiderNotes() != null && !event.getResponse().getRidesVO().get(0).getRiderNotes().isEmpty()){
                    riderNotes.setText(event.getResponse().getRidesVO().get(0).getRiderNotes());
                    riderNotes.setVisibility(View.VISIBLE);
                    notesLayout.setVisibility(View.VISIBLE);
                    notesTitle.setVisibility(View.VISIBLE);
                }else{
                    // The notes views are hidden here and shown again by a later load that has
                    // notes.
                    riderNotes.setVisibility(View.GONE);
                    notesLayout.setVisibility(View.GONE);
                    notesTitle.setVisibility(View.GONE);
                }
                // The grace time must be stored before the adapter is built, because the adapter
                // and updateRideStatus both read it.
                rideGraceTime = event.getResponse().getRideGraceTime();
                vehicleBlockRideAdapter = new VehicleBlockRideAdapter(this, ridesDetails, locationType, summaryPage, rideGraceTime);
                recyclerView.setAdapter(vehicleBlockRideAdapter);
            }else{
                // An empty ride list gets the same dialog text as a failed status, but carries the
                // response code.
                EventBus.getDefault().
                        post(new ErrorDialogEvent(event.getResponse().getCode(), "Ride details not found. Please try again later",
                                MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(),
                                MCRTextConstants.ALERT_FAILURE.getMessage()));
            }
        }else{
            EventBus.getDefault().
                    post(new ErrorDialogEvent(event.getResponse().getCode(), "Ride details not found. Please try again later",
                            MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(),
                            MCRTextConstants.ALERT_FAILURE.getMessage()));
        }
    }

    /**
     * Method called when response for ride status update is received
     * @param event - VehicleBlockRideUpdateEvent bus
     */
    @Subscribe
    public void onEvent(VehicleBlockRideUpdateEvent event) {
        // A successful update with reassignment errors keeps the screen open. It redraws the list
        // and forwards the errors. With no errors the activity finishes.
        if (event.getResponse().getStatus().equals("success")) {
            if(event.getResponse().getReAssignErrors().size() > 0){
                vehicleBlockRideAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new RideErrorEvent(event.getResponse().getReAssignErrors()));
            }else{
                finish();
            }
        } else{
            // Only code EC_056 shows the server's own message. Any other or null code shows the
            // fixed RIDE_NOT_UPDATE text; the null check keeps equals from being called on null.
            if(event.getResponse().getCode() != null && event.getResponse().getCode().equals("EC_056")){
                EventBus.getDefault().
                        post(new ErrorDialogEvent(event.getResponse().getCode(),
                                event.getResponse().getMessage(), MCRTextConstants.MESSAGE.getMessage(),MCRErrorConstantsIcon.ALERT_ICON.getIcon(),
                                MCRTextConstants.ALERT_FAILURE.getMessage()));
            }else{
                EventBus.getDefault().
                        post(new ErrorDialogEvent(event.getResponse().getCode(),
                                MCRTextConstants.RIDE_NOT_UPDATE.getMessage(), MCRTextConstants.MESSAGE.getMessage(),MCRErrorConstantsIcon.ALERT_ICON.getIcon(),
                                MCRTextConstants.ALERT_FAILURE.getMessage()));
            }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item is still passed to the parent handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Method called when ride status update is initiated
     *
     * @param event - UpdateRideEvent bus
     */
    @Subscribe
    public void onEvent(UpdateRideEvent event) {
        // Status changes made in the list arrive here and go through updateRideStatus with the
        // ride and the requested status.
        updateRideStatus(event.getRideVO(), event.getStatus());
    }

    /**
     * Method sends request to web service to update ride status
     */
    private void updateRideStatus(KidskabRidesVO kidskabRidesVO, String status) {
        // When validation fails, no request is sent. One error is built from the ride, the
        // location type and the requested status, and posted with the flag true. The list is
        // redrawn from its current data.
        if (!RideUtility.validateRides(kidskabRidesVO, locationType, rideGraceTime)) {
            ArrayList<RideErrorVO> rideErrorVOS = new ArrayList<>();
            rideErrorVOS.add(RideUtility.constructRideError(kidskabRidesVO, locationType, status));
            EventBus.getDefault().post(new RideErrorEvent(rideErrorVOS, true));
            vehicleBlockRideAdapter.notifyDataSetChanged();
        } else {
            // The update request sends only the status and the unpicked reason in its rides
            // object, with the ride id in the request's id list. The time and date are read from
            // the device at send time.
            KidskabSchoolRidesRequest schoolRidesRequest = new KidskabSchoolRidesRequest();
            KidskabRidesVO ridesVO = new KidskabRidesVO();
            ridesVO.setRideStatus(status);
            ridesVO.setUnPickedReason(kidskabRidesVO.getUnPickedReason());
            schoolRidesRequest.getRideIds().add(kidskabRidesVO.getRideId());
            schoolRidesRequest.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
            schoolRidesRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
            schoolRidesRequest.setRidesVO(ridesVO);
            kidskabServiceManager.updateVehicleBlockRides(schoolRidesRequest);
        }
    }
}
