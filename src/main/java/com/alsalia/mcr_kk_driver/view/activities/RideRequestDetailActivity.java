package com.alsalia.mcr_kk_driver.view.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabRideStatus;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.constants.RideRequestColorBasedOnStatus;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.MCRContractDriverRideRequestVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideAssignErrorsVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.utilities.RideUtility;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.AcceptRejectRideRequestedEvent;
import com.alsalia.mcr_kk_driver.view.events.CancelRideRequestEvent;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.RideRequestDetailEvent;
import com.alsalia.mcr_kk_driver.view.presenters.RideRequestAdapter;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows one contract ride request, given by the long extra "rideRequestId". A requested ride is
 * accepted or declined as on RideRequestActivity, an accepted one is cancelled with a reason as on
 * RequestedRideActivity, and a cancelled, withdrawn or rejected one shows its reason. The request
 * is loaded again on every resume and after each change.
 */
public class RideRequestDetailActivity extends EventedBaseActionBarActivity {

    @Inject
    KidskabServiceManager kidskabServiceManager;

    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.rideDate)
    CommonTextHeavy mRideDate;
    @BindView(R.id.ridePTime)
    CommonTextHeavy mRidePTime;
    @BindView(R.id.ridePLoc)
    CommonTextMedium mRidePLoc;
    @BindView(R.id.rideDTime)
    CommonTextHeavy mRideDTime;
    @BindView(R.id.rideDLoc)
    CommonTextMedium mRideDLoc;
    @BindView(R.id.rideStatus)
    CommonTextMedium mRideStatus;
    @BindView(R.id.btn_layout)
    LinearLayoutCompat mActionBtnLayout;
    @BindView(R.id.rideTypeIcon)
    AppCompatImageView mRideTypeIcon;
    @BindView(R.id.cancel_btn)
    MaterialRippleLayout mCancelRideBtn;
    @BindView(R.id.accept_btn)
    MaterialRippleLayout mAcceptRideBtn;
    @BindView(R.id.decline_btn)
    MaterialRippleLayout mDeclineRideBtn;
    @BindView(R.id.reasonIcon)
    AppCompatImageView mReasonIcon;
    @BindView(R.id.back_btn)
    MaterialRippleLayout mBackBtn;

    private long rideRequestId;
    /**
     * The request as last loaded. The buttons act on it, and they stay hidden until it arrives.
     */
    private MCRContractDriverRideRequestVO rideRequest;
    /**
     * Ride kind of the last accept or reject call, reused by an override retry.
     */
    private boolean isNormalRide = true;
    private MaterialEditText reasonText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_request_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        KidskabApplication.get(this).applicationComponent(this).inject(this);

        rideRequestId = getIntent().getLongExtra("rideRequestId", 0L);
        mReasonIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReasonDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getRideRequest();
    }

    private void getRideRequest() {
        KidskabDriverRequest request = new KidskabDriverRequest();
        request.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
        request.setCurrentDate(KidskabDateUtility.getCurrentDate());
        request.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
        MCRContractDriverRideRequestVO mcrContractDriverRideRequestVO = new MCRContractDriverRideRequestVO();
        mcrContractDriverRideRequestVO.setContractDriverRideRequestId(rideRequestId);
        request.setMcrContractDriverRideRequestVO(mcrContractDriverRideRequestVO);
        kidskabServiceManager.getRequestedRideById(request);
    }

    /**
     * Shows the request with the actions its status allows: accept and decline while REQUESTED,
     * cancel once PRIMARY ACCEPTED, the reason once CANCELLED, WITHDRAW or REJECTED.
     */
    @Subscribe
    public void onEvent(RideRequestDetailEvent rideRequestDetailEvent) {
        if (rideRequestDetailEvent.getKidskabDriverResponse() != null) {
            if (rideRequestDetailEvent.getKidskabDriverResponse().getStatus().equals("success")) {
                rideRequest = rideRequestDetailEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVO();
                RideRequestAdapter.showRide(rideRequest, mRideDate, mRidePTime, mRidePLoc, mRideDTime, mRideDLoc, mRideTypeIcon);
                RideUtility.setContractRideStatus(rideRequest.getStatus(), rideRequest.getStatusDesc(), mRideStatus, this, false);
                mActionBtnLayout.setVisibility(KidskabRideStatus.REQUESTED.getRideStatus().equals(rideRequest.getStatus()) ? View.VISIBLE : View.GONE);
                mCancelRideBtn.setVisibility(RideRequestAdapter.isCancellable(rideRequest.getStatus()) ? View.VISIBLE : View.GONE);
                mReasonIcon.setVisibility(RideRequestAdapter.hasReason(rideRequest.getStatus()) ? View.VISIBLE : View.GONE);
            } else {
                handleAppErrors(rideRequestDetailEvent.getKidskabDriverResponse().getCode(), rideRequestDetailEvent.getKidskabDriverResponse().getMessage());
            }
        }
    }

    @OnClick(R.id.accept_btn)
    public void acceptRideRequest() {
        confirmRideRequest(KidskabRideStatus.PRIMARY_ACCEPTED.getRideStatus(), MCRTextConstants.ACCEPT_RIDE_REQUEST_CONFIRMATION.getMessage());
    }

    @OnClick(R.id.decline_btn)
    public void declineRideRequest() {
        confirmRideRequest(KidskabRideStatus.REJECTED.getRideStatus(), MCRTextConstants.DECLINE_RIDE_REQUEST_CONFIRMATION.getMessage());
    }

    @OnClick(R.id.back_btn)
    public void backToLastActivity() {
        finish();
    }

    /**
     * Asks to confirm, then sends the status for the request's school ride by its ride id, or for
     * its airport ride by the airport pickup ride id. The first attempt never overrides.
     */
    private void confirmRideRequest(final String status, String message) {
        final boolean isSchoolRide = rideRequest.getRideVO() != null;
        final long rideId = isSchoolRide ? rideRequest.getRideVO().getRideId() : rideRequest.getAirPortRideVO().getAirportPickupRideId();
        final long reqId = rideRequest.getContractDriverRideRequestId();
        showConfirmationDialog(message, MCRTextConstants.CANCEL.getMessage(), new Runnable() {
            @Override
            public void run() {
                acceptRejectRideRequest(reqId, status, isSchoolRide, rideId, false, null);
            }
        }, null);
    }

    private void acceptRejectRideRequest(long reqId, String status, boolean isNormalRide, long rideId, boolean canDriverOverride, String overrideMessage) {
        this.isNormalRide = isNormalRide;
        KidskabDriverRequest request = new KidskabDriverRequest();
        MCRContractDriverRideRequestVO contractDriverRideRequestVO = new MCRContractDriverRideRequestVO();
        contractDriverRideRequestVO.setContractDriverRideRequestId(reqId);
        contractDriverRideRequestVO.setStatus(status);
        contractDriverRideRequestVO.setCanDriverOverride(canDriverOverride);
        request.setOverrideMessage(overrideMessage);
        request.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
        request.setCurrentDate(KidskabDateUtility.getCurrentDate());
        request.setTimeZone(KidskabDateUtility.getTimeZone());
        if (isNormalRide) {
            request.setRideId(rideId);
            contractDriverRideRequestVO.setRideId(rideId);
            request.setMcrContractDriverRideRequestVO(contractDriverRideRequestVO);
            kidskabServiceManager.acceptRejectRideRequested(request);
        } else {
            request.setAirportPickupRideId(rideId);
            contractDriverRideRequestVO.setAirportPickupRideId(rideId);
            request.setMcrContractDriverRideRequestVO(contractDriverRideRequestVO);
            kidskabServiceManager.acceptRejectAirportRideRequested(request);
        }
    }

    /**
     * As on RideRequestActivity: a refused assignment offers an override of its first error when
     * that error allows one, and the request is reloaded after any other reply.
     */
    @Subscribe
    public void onEvent(AcceptRejectRideRequestedEvent acceptRejectRideRequestedEvent) {
        if (acceptRejectRideRequestedEvent.getKidskabDriverResponse() != null) {
            if (acceptRejectRideRequestedEvent.getKidskabDriverResponse().getStatus().equals("success")) {
                if (acceptRejectRideRequestedEvent.getKidskabDriverResponse().getRideRequestStatus().equals("success")) {
                    EventBus.getDefault().post(new ErrorDialogEvent(acceptRejectRideRequestedEvent.getKidskabDriverResponse().getCode(), MCRTextConstants.RIDE_REQUEST_UPDATE_SUCCESS.getMessage(),
                            MCRTextConstants.SUCCESS.getMessage(), MCRErrorConstantsIcon.CONFIRMATION_ICON.getIcon(), MCRTextConstants.ALERT_SUCCESS.getMessage()));
                } else {
                    EventBus.getDefault().post(new ErrorDialogEvent(acceptRejectRideRequestedEvent.getKidskabDriverResponse().getCode(), acceptRejectRideRequestedEvent.getKidskabDriverResponse().getInfoMessage(),
                            MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
                }
                getRideRequest();
            } else if (acceptRejectRideRequestedEvent.getKidskabDriverResponse().getRideAssignErrors().size() > 0) {
                final MCRContractDriverRideRequestVO refused = acceptRejectRideRequestedEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVO();
                final RideAssignErrorsVO error = acceptRejectRideRequestedEvent.getKidskabDriverResponse().getRideAssignErrors().get(0);
                showConfirmationDialog(error.getErrorMessage(), error.isCanOverride() ? MCRTextConstants.OVERRIDE.getMessage() : null, null, new Runnable() {
                    @Override
                    public void run() {
                        acceptRejectRideRequest(refused.getContractDriverRideRequestId(), refused.getStatus(), isNormalRide, error.getRideId(), error.isCanOverride(), error.getErrorMessage());
                    }
                });
            } else {
                handleAppErrors(acceptRejectRideRequestedEvent.getKidskabDriverResponse().getCode(), acceptRejectRideRequestedEvent.getKidskabDriverResponse().getMessage());
            }
        }
    }

    /**
     * The confirmation dialog of the request screens. Both buttons close it; then OK runs okAction
     * and the second button, labelled secondText and shown only when that is given, runs
     * secondAction, when given.
     */
    private void showConfirmationDialog(String msg, String secondText, final Runnable okAction, final Runnable secondAction) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        final View customDialog = getLayoutInflater().inflate(R.layout.custom_error_dialogue, null);
        final AppCompatImageView imageView = customDialog.findViewById(R.id.image_icon);
        imageView.setImageResource(MCRErrorConstantsIcon.INFORMATION_ICON.getIcon());
        final CommonTextMedium titleTextView = customDialog.findViewById(R.id.custom_title);
        titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleTextView.setText(MCRTextConstants.CONFIRMATION.getMessage());
        titleTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
        final CommonTextMedium descriptionTextView = customDialog.findViewById(R.id.custom_description);
        descriptionTextView.setText(msg);
        final CommonTextMedium okTextView = customDialog.findViewById(R.id.ok_text);
        final CommonTextMedium closeTextView = customDialog.findViewById(R.id.cancel_textORview_details);
        closeTextView.setVisibility(secondText != null ? View.VISIBLE : View.GONE);
        closeTextView.setText(secondText);
        alertDialogBuilder.setView(customDialog);
        final AlertDialog dialog = alertDialogBuilder.show();

        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (okAction != null) {
                    okAction.run();
                }
            }
        });
        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (secondAction != null) {
                    secondAction.run();
                }
            }
        });
    }

    /**
     * As on RequestedRideActivity: the accepted ride is cancelled once a non-blank reason is
     * submitted.
     */
    @OnClick(R.id.cancel_btn)
    public void cancelAcceptedRideRequest() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cancel_riderequest_dialog);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        AppCompatImageView closeIcon = (AppCompatImageView) dialog.findViewById(R.id.closeIcon);
        reasonText = (MaterialEditText) dialog.findViewById(R.id.reasonText);
        MaterialRippleLayout btnSubmit = (MaterialRippleLayout) dialog.findViewById(R.id.save_btn);
        CommonTextMedium txtMessage = (CommonTextMedium) dialog.findViewById(R.id.confirmation_txt);
        txtMessage.setText(MCRTextConstants.CANCEL_RIDE_REQUEST_CONFIRMATION.getMessage());
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(v);
                dialog.dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    hideKeyboard(v);
                    dialog.dismiss();
                    cancelRideRequest();
                }
            }
        });
        dialog.show();
    }

    private void hideKeyboard(View view) {
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private boolean isValid() {
        if (!(reasonText.getText().toString().length() > 0)) {
            reasonText.setError("Please enter reason.");
            return false;
        }
        if (reasonText.getText().toString().trim().length() == 0) {
            reasonText.setError("Reason should not contain whitespace characters.");
            return false;
        }
        return true;
    }

    private void cancelRideRequest() {
        KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
        MCRContractDriverRideRequestVO mcrContractDriverRideRequestVO = new MCRContractDriverRideRequestVO();
        mcrContractDriverRideRequestVO.setContractDriverRideRequestId(rideRequest.getContractDriverRideRequestId());
        mcrContractDriverRideRequestVO.setStatus(KidskabRideStatus.CANCELLED.getRideStatus());
        if (rideRequest.getRideVO() != null) {
            mcrContractDriverRideRequestVO.setRideId(rideRequest.getRideVO().getRideId());
            kidskabDriverRequest.setRideId(rideRequest.getRideVO().getRideId());
        } else {
            mcrContractDriverRideRequestVO.setAirportPickupRideId(rideRequest.getAirPortRideVO().getAirportPickupRideId());
            kidskabDriverRequest.setAirportPickupRideId(rideRequest.getAirPortRideVO().getAirportPickupRideId());
        }
        mcrContractDriverRideRequestVO.setReason(reasonText.getText().toString());
        kidskabDriverRequest.setMcrContractDriverRideRequestVO(mcrContractDriverRideRequestVO);
        kidskabDriverRequest.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
        kidskabDriverRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
        kidskabDriverRequest.setTimeZone(KidskabDateUtility.getTimeZone());
        kidskabServiceManager.cancelAcceptedRide(kidskabDriverRequest);
    }

    @Subscribe
    public void onEvent(CancelRideRequestEvent cancelRideRequestEvent) {
        if (cancelRideRequestEvent.getKidskabDriverResponse() != null) {
            if (cancelRideRequestEvent.getKidskabDriverResponse().getStatus().equals("success")) {
                if (cancelRideRequestEvent.getKidskabDriverResponse().getRideRequestStatus().equals("success"))
                    EventBus.getDefault().post(new ErrorDialogEvent(cancelRideRequestEvent.getKidskabDriverResponse().getCode(), MCRTextConstants.RIDE_REQUEST_UPDATE_SUCCESS.getMessage(),
                            MCRTextConstants.SUCCESS.getMessage(), MCRErrorConstantsIcon.CONFIRMATION_ICON.getIcon(), MCRTextConstants.ALERT_SUCCESS.getMessage()));
                else
                    EventBus.getDefault().post(new ErrorDialogEvent(cancelRideRequestEvent.getKidskabDriverResponse().getCode(), cancelRideRequestEvent.getKidskabDriverResponse().getInfoMessage(),
                            MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
                getRideRequest();
            } else
                handleAppErrors(cancelRideRequestEvent.getKidskabDriverResponse().getCode(), cancelRideRequestEvent.getKidskabDriverResponse().getMessage());
        }
    }

    /**
     * As on RequestedRideActivity: who set the status, when and why. Missing values show as "-",
     * and without a date the time row is hidden.
     */
    private void showReasonDialog() {
        String name = null;
        String image = null;
        String userType = null;
        String date = null;
        if (rideRequest.getActionByVO() != null) {
            name = rideRequest.getActionByVO().getActionBy();
            image = rideRequest.getActionByVO().getUrl();
            userType = rideRequest.getActionByVO().getActionByType();
            date = rideRequest.getActionByVO().getActionDate();
        }
        String title = RideRequestColorBasedOnStatus.valueOf(rideRequest.getStatus()).getValue() + " By";
        if (rideRequest.getStatus().equals(KidskabRideStatus.WITHDRAW.getRideStatus()))
            title = RideRequestColorBasedOnStatus.valueOf(rideRequest.getStatus()).getValue() + "n By";

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.reason_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        AppCompatImageView closeIcon = (AppCompatImageView) dialog.findViewById(R.id.closeIcon);
        CircleImageView userImage = (CircleImageView) dialog.findViewById(R.id.by_user_img);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ((CommonTextMedium) dialog.findViewById(R.id.title)).setText(title);
        ((CommonTextMedium) dialog.findViewById(R.id.by_user_name)).setText(name == null ? "-" : name);
        ((CommonTextLightItalic) dialog.findViewById(R.id.by_user_type)).setText(userType == null ? "-" : userType + " ");
        ((CommonTextLight) dialog.findViewById(R.id.user_reason)).setText(rideRequest.getReason() == null ? "-" : rideRequest.getReason());
        if (date == null || date.isEmpty())
            dialog.findViewById(R.id.timeLayout).setVisibility(View.GONE);
        else
            ((CommonTextLight) dialog.findViewById(R.id.reason_date)).setText(date);

        Picasso.get()
                .load(R.mipmap.placeholder)
                .into(userImage);
        if (image != null && !image.isEmpty())
            Picasso.get()
                    .load(image)
                    .placeholder(R.drawable.progress_animation)
                    .centerCrop()
                    .fit()
                    .into(userImage);

        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
