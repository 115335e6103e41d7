/*
 * Lists a driver's ride requests in REQUESTED status, ten rows per call, and lets the driver
 * accept or decline each one. getRideRequest sends the query through the injected service manager,
 * and the answer comes back as a NewRideRequestEvent whose echoed start and last-page flag update
 * the start and isLastPage fields that paging relies on; onResume and pull-to-refresh both reload
 * from offset 0. An accept or decline tap arrives as an AcceptOrDeclineRideRequestEvent, is
 * confirmed in a dialog, and acceptRejectRideRequest then calls the regular or airport service
 * depending on the ride type. Its answer arrives as an AcceptRejectRideRequestedEvent, which
 * either shows a result dialog and reloads the list, or, when the server reports assignment
 * errors, offers an override dialog that resends the request with the server's status and override
 * flag.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabRideStatus;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.MCRContractDriverRideRequestVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.AcceptOrDeclineRideRequestEvent;
import com.alsalia.mcr_kk_driver.view.events.AcceptRejectRideRequestedEvent;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.NewRideRequestEvent;
import com.alsalia.mcr_kk_driver.view.events.NewRideRequestPagination;
import com.alsalia.mcr_kk_driver.view.presenters.RideRequestAdapter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * New ride request fragment to list ride requests.
 */
public class NewRideRequestFragment extends BaseFragmentV4 {

    @BindView(R.id.newRideRequestRecyclerView)
    RecyclerView mNewRideRequestRecyclerView;

    /**
     * Shown in place of the list only when a first page comes back with no rows.
     */
    @BindView(R.id.errorText)
    CommonTextLightItalic errorText;

    /**
     * Replaced by a new adapter whenever a first page with rows arrives, and extended in place by
     * later pages.
     */
    private RideRequestAdapter rideRequestAdapter;

    /**
     * Copied from each successful list response; while it is true, pagination events send no
     * request.
     */
    private boolean isLastPage = false;

    /**
     * Offset echoed by the last successful list response; each pagination event adds one to it and
     * requests from there.
     */
    private int start = 0;

    /**
     * Ride type of the most recent accept/reject request: true for a regular ride, false for an
     * airport pickup. The override retry falls back to it when no type is recorded for its ride id.
     */
    private boolean isNormalRide = true;

    /**
     * Ride type of each accept/reject request, keyed by ride id, so an override retry goes to the
     * same service as the request that failed.
     */
    private final Map<Long, Boolean> rideKindsById = new HashMap<>();

    /**
     * Sends both the list query and the accept/reject calls; it is assigned during onCreateView,
     * so nothing here may call getRideRequest before that.
     */
    @Inject
    KidskabServiceManager kidskabServiceManager;

    /**
     * Its spinner is stopped at the top of every list response handler, whatever the response
     * holds.
     */
    @BindView(R.id.newRideRequestSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_new_ride_request, viewGroup, false);
        // Binding must come before the RecyclerView setup, because the bound fields are null until
        // this call.
        ButterKnife.bind(this, view);
        mNewRideRequestRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells the RecyclerView its own size does not depend on the adapter's contents, so item
        // changes need no relayout of the view itself.
        mNewRideRequestRecyclerView.setHasFixedSize(true);
        // Injection fills kidskabServiceManager, which the refresh listener and onResume both need
        // through getRideRequest.
        KidskabApplication.get(getActivity()).applicationComponent(getActivity()).inject(this);
        // Pull-to-refresh always asks for offset 0, so the paged position is dropped and the first
        // page replaces the whole list.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRideRequest(0);
                EventBus.getDefault().post(new HideDialogEvent());
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after the driver returns to this
        // screen; a response echoing start 0 rebuilds the adapter.
        getRideRequest(0);
    }

    /**
     * Get ride request list from server through API and start will decide how many rows offset to consider.
     *
     * @param start
     */
    private void getRideRequest(int start) {
        KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
        // The driver id is read from shared preferences under this exact key and sent with every
        // list query.
        kidskabDriverRequest.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
        kidskabDriverRequest.setStart(start);
        // Page size is fixed at 10 rows per call.
        kidskabDriverRequest.setLength(10);
        kidskabDriverRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
        kidskabDriverRequest.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
        MCRContractDriverRideRequestVO mcrContractDriverRideRequestVO = new MCRContractDriverRideRequestVO();
        // Only rides in REQUESTED status are asked for, passed as the filter status of a nested
        // value object.
        mcrContractDriverRideRequestVO.setFilterStatus(KidskabRideStatus.REQUESTED.getRideStatus());
        kidskabDriverRequest.setMcrContractDriverRideRequestVO(mcrContractDriverRideRequestVO);
        // The call returns nothing here; its result is handled by the NewRideRequestEvent
        // subscriber below.
        kidskabServiceManager.getRequestedRides(kidskabDriverRequest, true);
    }

    /**
     * EventBus Event listener to listen for list of ride from server.
     *
     * @param newRideRequestEvent
     */
    @Subscribe
    public void onEvent(NewRideRequestEvent newRideRequestEvent) {
        // The spinner is cleared before any check, so it stops even when the response is null or
        // failed.
        mSwipeRefreshLayout.setRefreshing(false);
        // A null response is ignored without any message to the driver.
        if (newRideRequestEvent.getKidskabDriverResponse() != null) {
            // Status is compared as an exact string; any value other than "success" goes to
            // handleAppErrors with the server's code and message.
            if (newRideRequestEvent.getKidskabDriverResponse().getStatus().equals("success")) {
                // From here start means the field just overwritten by the server's value, so the
                // branches below follow the echoed offset rather than the one requested.
                this.start = newRideRequestEvent.getKidskabDriverResponse().getStart();
                this.isLastPage = newRideRequestEvent.getKidskabDriverResponse().isLastPage();
                if (newRideRequestEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVOLst().size() > 0) {
                    mNewRideRequestRecyclerView.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.GONE);
                    // Offset 0 builds a fresh adapter, so after a refresh following three loaded
                    // pages only the new first page is shown.
                    if (start == 0) {
                        rideRequestAdapter = new RideRequestAdapter(newRideRequestEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVOLst(), true, getActivity());
                        mNewRideRequestRecyclerView.setAdapter(rideRequestAdapter);
                    } else {
                        // Later pages are appended to the current adapter and the whole list is
                        // redrawn.
                        rideRequestAdapter.addRideRequest(newRideRequestEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVOLst());
                        rideRequestAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty later page leaves the current list on screen; only an empty first
                    // page switches to the error text.
                    if (start == 0) {
                        mNewRideRequestRecyclerView.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                handleAppErrors(newRideRequestEvent.getKidskabDriverResponse().getCode(), newRideRequestEvent.getKidskabDriverResponse().getMessage());
            }
        }
    }

    /**
     * EventBus Event listener invoked when user scrolls to bottom of list of ride request to load more data.
     *
     * @param newRideRequestPagination
     */
    @Subscribe
    public void onEvent(NewRideRequestPagination newRideRequestPagination) {
        // The counter advances on every event, but a request goes out only while the last page has
        // not been reached; after a response with start 2 and isLastPage false, one event requests
        // start 3.
        start = start + 1;
        if (!isLastPage) {
            getRideRequest(start);
        }
    }

    /**
     * EventBus Event listener once user press accept or reject button, this will be invoked for confirmation.
     *
     * @param acceptOrDeclineRideRequestEvent
     */
    @Subscribe
    public void onEvent(AcceptOrDeclineRideRequestEvent acceptOrDeclineRideRequestEvent) {
        // A null value object is ignored, so no dialog appears.
        if (acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO() != null) {
            // Accept sends PRIMARY_ACCEPTED with the accept text and decline sends REJECTED with
            // the decline text; the request id always comes from the value object, and the first
            // attempt never carries an override.
            if (acceptOrDeclineRideRequestEvent.isAccepted()) {
                // A regular ride passes true for isNormalRide together with its ride id.
                if (acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getRideVO() != null) {
                    showAlertDialogConfirmation(acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getContractDriverRideRequestId(),
                            KidskabRideStatus.PRIMARY_ACCEPTED.getRideStatus(), MCRTextConstants.ACCEPT_RIDE_REQUEST_CONFIRMATION.getMessage(),
                            true, acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getRideVO().getRideId(), false);
                }
                // Checked separately from the regular ride, so a value object holding both ride
                // objects opens two confirmation dialogs, the airport one passing false with the
                // airport pickup ride id.
                if (acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getAirPortRideVO() != null) {
                    showAlertDialogConfirmation(acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getContractDriverRideRequestId(),
                            KidskabRideStatus.PRIMARY_ACCEPTED.getRideStatus(), MCRTextConstants.ACCEPT_RIDE_REQUEST_CONFIRMATION.getMessage(),
                            false, acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getAirPortRideVO().getAirportPickupRideId(), false);
                }
            } else {
                if (acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getRideVO() != null) {
                    showAlertDialogConfirmation(acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getContractDriverRideRequestId(),
                            KidskabRideStatus.REJECTED.getRideStatus(), MCRTextConstants.DECLINE_RIDE_REQUEST_CONFIRMATION.getMessage(),
                            true, acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getRideVO().getRideId(), false);
                }
                if (acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getAirPortRideVO() != null) {
                    showAlertDialogConfirmation(acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getContractDriverRideRequestId(),
                            KidskabRideStatus.REJECTED.getRideStatus(), MCRTextConstants.DECLINE_RIDE_REQUEST_CONFIRMATION.getMessage(),
                            false, acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getAirPortRideVO().getAirportPickupRideId(), false);
                }
            }
        }
    }

    /**
     * Method to accept or reject ride request from driver.
     *
     * @param id
     * @param status
     * @param isNormalRide
     * @param rideId
     * @param canDriverOverride
     * @param overrideMessage
     */
    private void acceptRejectRideRequest(long id, String status, boolean isNormalRide, long rideId, boolean canDriverOverride, String overrideMessage) {
        // Recording the ride type both as the latest value and per ride id lets an override retry
        // reach the same service as the request that failed.
        this.isNormalRide = isNormalRide;
        // A later request for the same ride id replaces its entry; this class only adds entries
        // and never removes them.
        rideKindsById.put(rideId, isNormalRide);
        KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
        MCRContractDriverRideRequestVO mcrContractDriverRideRequestVO = new MCRContractDriverRideRequestVO();
        mcrContractDriverRideRequestVO.setContractDriverRideRequestId(id);
        mcrContractDriverRideRequestVO.setStatus(status);
        mcrContractDriverRideRequestVO.setCanDriverOverride(canDriverOverride);
        // The override message is null on a first attempt and the server's error text on an
        // override retry.
        kidskabDriverRequest.setOverrideMessage(overrideMessage);
        kidskabDriverRequest.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
        kidskabDriverRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
        kidskabDriverRequest.setTimeZone(KidskabDateUtility.getTimeZone());
        // The ride id is set on both the outer request and the nested value object, under the
        // regular or airport field, and the matching service call is chosen to go with it.
        if (isNormalRide) {
            kidskabDriverRequest.setRideId(rideId);
            mcrContractDriverRideRequestVO.setRideId(rideId);
            kidskabDriverRequest.setMcrContractDriverRideRequestVO(mcrContractDriverRideRequestVO);
            kidskabServiceManager.acceptRejectRideRequested(kidskabDriverRequest);
        } else {
            kidskabDriverRequest.setAirportPickupRideId(rideId);
            mcrContractDriverRideRequestVO.setAirportPickupRideId(rideId);
            kidskabDriverRequest.setMcrContractDriverRideRequestVO(mcrContractDriverRideRequestVO);
            kidskabServiceManager.acceptRejectAirportRideRequested(kidskabDriverRequest);
        }
    }

    /**
     * Event listener once response is received for accept or rejection of driver will be notified to driver to update ride status.
     *
     * @param acceptRejectRideRequestedEvent
     */
    @Subscribe
    public void onEvent(AcceptRejectRideRequestedEvent acceptRejectRideRequestedEvent) {
        // A null response is ignored.
        if (acceptRejectRideRequestedEvent.getKidskabDriverResponse() != null) {
            // Two levels of status: the outer status tells whether the call went through, and
            // rideRequestStatus whether the ride request itself was updated.
            if (acceptRejectRideRequestedEvent.getKidskabDriverResponse().getStatus().equals("success")) {
                if (acceptRejectRideRequestedEvent.getKidskabDriverResponse().getRideRequestStatus().equals("success")) {
                    // A successful update shows the fixed success text with a confirmation icon.
                    EventBus.getDefault().post(new ErrorDialogEvent(acceptRejectRideRequestedEvent.getKidskabDriverResponse().getCode(), MCRTextConstants.RIDE_REQUEST_UPDATE_SUCCESS.getMessage(), MCRTextConstants.SUCCESS.getMessage(), MCRErrorConstantsIcon.CONFIRMATION_ICON.getIcon(), MCRTextConstants.ALERT_SUCCESS.getMessage()));
                } else {
                    // Otherwise the server's infoMessage is shown with an alert icon.
                    EventBus.getDefault().post(new ErrorDialogEvent(acceptRejectRideRequestedEvent.getKidskabDriverResponse().getCode(), acceptRejectRideRequestedEvent.getKidskabDriverResponse().getInfoMessage(), MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
                }
                // Both outcomes reload the list from offset 0 so it reflects the change.
                getRideRequest(0);
            } else {
                // Only the first ride-assign error is used: its ride id, override flag and message
                // go to the override dialog together with the request id and status echoed in the
                // response value object.
                if (acceptRejectRideRequestedEvent.getKidskabDriverResponse().getRideAssignErrors().size() > 0) {
                    showRideAcceptErrorAlert(acceptRejectRideRequestedEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVO().getContractDriverRideRequestId(),
                            acceptRejectRideRequestedEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVO().getStatus(), acceptRejectRideRequestedEvent.getKidskabDriverResponse().getRideAssignErrors().get(0).getRideId(),
                            acceptRejectRideRequestedEvent.getKidskabDriverResponse().getRideAssignErrors().get(0).isCanOverride(), acceptRejectRideRequestedEvent.getKidskabDriverResponse().getRideAssignErrors().get(0).getErrorMessage());
                } else {
                    // Failures without any assign error fall back to handleAppErrors with the
                    // server's code and message.
                    handleAppErrors(acceptRejectRideRequestedEvent.getKidskabDriverResponse().getCode(), acceptRejectRideRequestedEvent.getKidskabDriverResponse().getMessage());
                }
            }
        }
    }

    /**
     * Method to display ride requested is not valid if user able to override or cancel the pop up if displayed.
     *
     * @param id
     * @param status
     * @param rideId
     * @param canOverride
     * @param errorMessage
     */
    private void showRideAcceptErrorAlert(long id, String status, long rideId, boolean canOverride, String errorMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Not cancelable, so the dialog closes only through its buttons.
        builder.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.custom_error_dialogue, null);
        AppCompatImageView icon = dialogView.findViewById(R.id.image_icon);
        icon.setImageResource(MCRErrorConstantsIcon.ALERT_ICON.getIcon());
        CommonTextMedium title = dialogView.findViewById(R.id.custom_title);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setText(MCRTextConstants.MESSAGE.getMessage());
        title.setTextColor(getResources().getColor(R.color.colorPrimary));
        CommonTextMedium description = dialogView.findViewById(R.id.custom_description);
        description.setText(errorMessage);
        CommonTextMedium cancelOrViewDetails = dialogView.findViewById(R.id.cancel_textORview_details);
        // The second button acts as Override and is hidden unless the server allows an override;
        // OK only closes the dialog.
        cancelOrViewDetails.setVisibility(canOverride ? View.VISIBLE : View.GONE);
        cancelOrViewDetails.setText(MCRTextConstants.OVERRIDE.getMessage());
        builder.setView(dialogView);
        // The result of create() is unused; show() builds and shows the dialog it returns.
        builder.create();
        AlertDialog dialog = builder.show();
        CommonTextMedium ok_text = dialogView.findViewById(R.id.ok_text);
        ok_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cancelOrViewDetails.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // Uses the ride type recorded for the error's ride id, else that of the last request
                // sent.
                Boolean rideKind = rideKindsById.get(rideId);
                // This button is visible only when canOverride is true, so the retry always goes
                // out with the override flag set and the server's error text as the override
                // message.
                acceptRejectRideRequest(id, status, rideKind != null ? rideKind : NewRideRequestFragment.this.isNormalRide, rideId, canOverride, errorMessage);
            }
        });
    }

    /**
     * Method to display ride requested as confirmation message, and if user did cancel the pop up also displayed.
     *
     * @param id
     * @param status
     * @param displayMessage
     * @param isNormalRide
     * @param rideId
     * @param isWithOverride
     */
    private void showAlertDialogConfirmation(long id, String status, String displayMessage, boolean isNormalRide, long rideId, boolean isWithOverride) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Not cancelable, so the driver must pick confirm or cancel.
        builder.setCancelable(false);
        View dialogView = getLayoutInflater().inflate(R.layout.custom_error_dialogue, null);
        AppCompatImageView icon = dialogView.findViewById(R.id.image_icon);
        icon.setImageResource(MCRErrorConstantsIcon.INFORMATION_ICON.getIcon());
        CommonTextMedium title = dialogView.findViewById(R.id.custom_title);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setText(MCRTextConstants.CONFIRMATION.getMessage());
        title.setTextColor(getResources().getColor(R.color.colorPrimary));
        CommonTextMedium description = dialogView.findViewById(R.id.custom_description);
        description.setText(displayMessage);
        CommonTextMedium cancelOrViewDetails = dialogView.findViewById(R.id.cancel_textORview_details);
        // The second button is always shown here as Cancel and only closes the dialog, sending
        // nothing.
        cancelOrViewDetails.setVisibility(View.VISIBLE);
        cancelOrViewDetails.setText(MCRTextConstants.CANCEL.getMessage());
        builder.setView(dialogView);
        builder.create();
        AlertDialog dialog = builder.show();
        CommonTextMedium ok_text = dialogView.findViewById(R.id.ok_text);
        ok_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // Confirming sends the request with isWithOverride as the override flag and no
                // override message; every call in this class passes false.
                acceptRejectRideRequest(id, status, isNormalRide, rideId, isWithOverride, null);
            }
        });
        cancelOrViewDetails.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
