/*
 * Shows a driver's past ride requests in a paged, pull-to-refresh list, with a collapsible filter
 * panel of four status checkboxes and a from/to date range. Each fetch builds a request from the
 * stored driver id, the committed filter and a start value, and hands it to the service manager;
 * replies arrive as HistoryRideRequestEvent, which either replaces the adapter (start 0) or
 * appends to it. Pagination events ask for the next start value until the server reports the last
 * page. Cancelling an accepted ride opens a confirmation dialog that needs a non-blank reason,
 * sends the cancellation, and on the CancelRideRequestEvent reply posts a result dialog and
 * reloads from start 0. Committed filter values are kept apart from the form widgets, with date
 * snapshots so closing the panel can roll back, while a main-thread Handler repeats a shake
 * animation on the filter icons until the view is destroyed.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonCheckBoxMedium;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.CancelAcceptedRideRequestEvent;
import com.alsalia.mcr_kk_driver.view.events.CancelRideRequestEvent;
import com.alsalia.mcr_kk_driver.view.events.DisplayRideRequestReasonEvent;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.HistoryRideRequestEvent;
import com.alsalia.mcr_kk_driver.view.events.RideRequestHistoryPagination;
import com.alsalia.mcr_kk_driver.view.presenters.RideRequestAdapter;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RideRequestHistoryFragment extends BaseFragmentV4 {

    @BindView(R.id.open_filter)
    AppCompatImageView mOpenFilter;

    @BindView(R.id.close_filter)
    AppCompatImageView mCloseFilter;

    @BindView(R.id.from_date_txt)
    CommonTextLight mFromDate;

    @BindView(R.id.to_date_txt)
    CommonTextLight mToDate;

    @BindView(R.id.accept_checkbox)
    CommonCheckBoxMedium mAcceptCheckBox;

    @BindView(R.id.decline_checkbox)
    CommonCheckBoxMedium mDeclineCheckBox;

    @BindView(R.id.cancel_checkbox)
    CommonCheckBoxMedium mCancelCheckbox;

    @BindView(R.id.withdraw_checkbox)
    CommonCheckBoxMedium mWithdrawCheckbox;

    @BindView(R.id.historyRideRequestRecyclerView)
    RecyclerView mHistoryRideRequestRecyclerView;

    @BindView(R.id.historyRideRequestSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.filter_layout)
    LinearLayoutCompat mFilterLayout;

    @BindView(R.id.filtered_layout)
    LinearLayoutCompat mFilteredLayout;

    @BindView(R.id.filtered_status)
    CommonTextLight mFilteredStatus;

    @BindView(R.id.filtered_fDate)
    CommonTextLight mFilteredFromDate;

    @BindView(R.id.filtered_tDate)
    CommonTextLight mFilteredToDate;

    /**
     * Injected in onCreateView after ButterKnife binding, so every fetch depends on onCreateView
     * having run first.
     */
    @Inject
    KidskabServiceManager kidskabServiceManager;

    /**
     * Created afresh whenever a page with start 0 arrives; later pages append to this instance, so
     * appending relies on a start-0 page having created it.
     */
    private RideRequestAdapter rideRequestAdapter;

    @BindView(R.id.errorText)
    CommonTextLightItalic errorText;

    /**
     * These dialog views are reassigned by each showAbsentReasonDialog call, so they always refer
     * to the most recently opened reason dialog.
     */
    private AppCompatImageView closeIcon;
    private CommonTextMedium dMTitle;
    private CommonTextMedium dMUserName;
    private CommonTextLightItalic dMUserType;
    private CommonTextLight dMReason;
    private CommonTextLight dMDate;
    private MaterialEditText reasonText;
    private ScrollView dMReasonScrollView;
    private CircleImageView dMUserImage;
    private LinearLayoutCompat timeLayout;

    /**
     * Both values come from the last successful server reply: start is the value the server echoed
     * back, and a pagination event requests start + 1, e.g. after a reply with start 2 and
     * isLastPage false the next request sends 3.
     */
    private boolean isLastPage = false;
    private int start = 0;

    /**
     * Either "ALL" or a comma-separated list of status keys built by submitFilter; it is sent
     * unchanged as the request's filter status.
     */
    private String filterStatus = "ALL";

    /**
     * Committed checkbox states, written only by submitFilter and resetFilterForm; closeFilter
     * copies them back onto the checkboxes to discard unsubmitted edits.
     */
    private boolean isAccepted = true;
    private boolean isDeclined = true;
    private boolean isCancelled = true;
    private boolean isWithdraw = true;

    /**
     * Committed date range sent with every fetch; the date picker also writes these directly,
     * before any submit.
     */
    private String sDate;
    private String eDate;

    /**
     * Snapshot of sDate and eDate taken when the panel opens, because the picker changes sDate and
     * eDate at once and closeFilter needs the earlier values to roll back to.
     */
    private String previousSDate;
    private String previousEDate;


    private Animation shake;

    private final Handler shakeHandler = new Handler(Looper.getMainLooper());

    /**
     * Re-enters onShakeImage, which posts this same runnable again, keeping the animation looping.
     */
    private final Runnable shakeRunnable = new Runnable() {
        @Override
        public void run() {
            onShakeImage();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ride_request_history, container, false);
        // Binding must happen before resetFilterForm and onShakeImage below, since both write to
        // the bound views.
        ButterKnife.bind(this, view);
        KidskabApplication.get(getActivity()).applicationComponent(getActivity()).inject(this);
        mHistoryRideRequestRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHistoryRideRequestRecyclerView.setHasFixedSize(true);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets the list to the first page; the spinner is turned off in the
                // HistoryRideRequestEvent handler, not here.
                getRideRequest(0);
                EventBus.getDefault().post(new HideDialogEvent());
            }
        });

        // Loaded before onShakeImage is called, because onShakeImage does nothing while shake is
        // null and the loop would never start.
        shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        // Also sets sDate and eDate to the default range before onResume makes the first fetch.
        resetFilterForm();
        onShakeImage();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refetches from start 0 with the committed filter, replacing whatever pages
        // were loaded.
        getRideRequest(0);
    }

    @Override
    public void onDestroyView() {
        // Drops the pending shake so the loop stops; otherwise it would keep starting animations
        // on views of a destroyed layout.
        shakeHandler.removeCallbacks(shakeRunnable);
        super.onDestroyView();
    }

    @OnClick(R.id.from_date_txt)
    public void setFromDateFromDatePicker() {
        datePicker(true);
    }

    @OnClick(R.id.to_date_txt)
    public void setToDateFromDatePicker() {
        datePicker(false);
    }

    @OnClick(R.id.open_filter)
    public void openFilter() {
        previousSDate = sDate;
        previousEDate = eDate;
        mFilterLayout.setVisibility(View.VISIBLE);
        mFilteredLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.close_filter)
    public void closeFilter() {
        // Discards edits made while the panel was open: checkboxes return to the committed
        // booleans and dates to the snapshot, and no fetch is made.
        mAcceptCheckBox.setChecked(isAccepted);
        mDeclineCheckBox.setChecked(isDeclined);
        mWithdrawCheckbox.setChecked(isWithdraw);
        mCancelCheckbox.setChecked(isCancelled);
        sDate = previousSDate;
        mFromDate.setText(sDate);
        eDate = previousEDate;
        mToDate.setText(eDate);
        mFilterLayout.setVisibility(View.GONE);
        mFilteredLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.reset_filter)
    public void resetFilter() {
        // Restores the defaults, closes the panel and reloads from start 0 with the all-status
        // filter.
        resetFilterForm();
        mFilterLayout.setVisibility(View.GONE);
        mFilteredLayout.setVisibility(View.VISIBLE);
        getRideRequest(0);
    }

    /**
     * Defaults are every status checked, filterStatus "ALL", and a range from today to three days
     * ahead; both the form fields and the summary labels are updated so they agree.
     */
    private void resetFilterForm() {

        filterStatus = "ALL";
        isAccepted = true;
        isDeclined = true;
        isCancelled = true;
        isWithdraw = true;
        sDate = KidskabDateUtility.getCurrentDate();
        eDate = KidskabDateUtility.getDateOnGivenDays(3);
        previousSDate = KidskabDateUtility.getCurrentDate();
        previousEDate = KidskabDateUtility.getDateOnGivenDays(3);

        mAcceptCheckBox.setChecked(isAccepted);
        mDeclineCheckBox.setChecked(isDeclined);
        mWithdrawCheckbox.setChecked(isWithdraw);
        mCancelCheckbox.setChecked(isCancelled);

        mFromDate.setText(sDate);
        mToDate.setText(eDate);

        mFilteredStatus.setText(filterStatus);
        mFilteredFromDate.setText(sDate);
        mFilteredToDate.setText(eDate);
    }

    private void setFilterStatus() {
        String[] statusText = filterStatus.split(",");
        // The summary label is set to the fixed text All whatever statuses are selected; only the
        // request carries the real selection.
        mFilteredStatus.setText("All");
    }

    @OnClick(R.id.submit_filter)
    public void submitFilter() {

        // filterStatus starts as "ALL"; the first checked box replaces it with its key and each
        // later checked box appends a comma and its key. With accept and cancel checked it becomes
        // the accepted key, a comma and the cancelled key; with no box checked it stays "ALL".
        filterStatus = "ALL";
        // The date texts hold the same values as sDate and eDate, because the picker writes both
        // together; the snapshot is also moved so a later close keeps these dates.
        sDate = mFromDate.getText().toString();
        eDate = mToDate.getText().toString();
        previousSDate = mFromDate.getText().toString();
        previousEDate = mToDate.getText().toString();

        isAccepted = mAcceptCheckBox.isChecked();
        isDeclined = mDeclineCheckBox.isChecked();
        isCancelled = mCancelCheckbox.isChecked();
        isWithdraw = mWithdrawCheckbox.isChecked();

        if (mAcceptCheckBox.isChecked()) {

            if (filterStatus.equals("ALL")) {
                filterStatus = RideRequestColorBasedOnStatus.PRIMARYACCEPTED.getKey();
            } else {
                filterStatus = filterStatus + "," + RideRequestColorBasedOnStatus.PRIMARYACCEPTED.getKey();
            }
        }

        if (mDeclineCheckBox.isChecked()) {

            if (filterStatus.equals("ALL")) {
                filterStatus = RideRequestColorBasedOnStatus.REJECTED.getKey();
            } else {
                filterStatus = filterStatus + "," + RideRequestColorBasedOnStatus.REJECTED.getKey();
            }
        }

        if (mCancelCheckbox.isChecked()) {

            if (filterStatus.equals("ALL")) {
                filterStatus = RideRequestColorBasedOnStatus.CANCELLED.getKey();
            } else {
                filterStatus = filterStatus + "," + RideRequestColorBasedOnStatus.CANCELLED.getKey();
            }
        }

        if (mWithdrawCheckbox.isChecked()) {

            if (filterStatus.equals("ALL")) {
                filterStatus = RideRequestColorBasedOnStatus.WITHDRAW.getKey();
            } else {
                filterStatus = filterStatus + "," + RideRequestColorBasedOnStatus.WITHDRAW.getKey();
            }
        }

        setFilterStatus();
        mFilteredFromDate.setText(sDate);
        mFilteredToDate.setText(eDate);
        mFilterLayout.setVisibility(View.GONE);
        mFilteredLayout.setVisibility(View.VISIBLE);
        // The new filter takes effect from start 0, replacing the list.
        getRideRequest(0);
    }

    /**
     * Page size is fixed at 10 and the driver id comes from shared preferences; the service call
     * returns nothing here, and the list only changes when the HistoryRideRequestEvent reply is
     * handled.
     */
    private void getRideRequest(int startValue) {
        KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
        kidskabDriverRequest.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
        kidskabDriverRequest.setStart(startValue);
        kidskabDriverRequest.setLength(10);
        kidskabDriverRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
        kidskabDriverRequest.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
        MCRContractDriverRideRequestVO mcrContractDriverRideRequestVO = new MCRContractDriverRideRequestVO();
        mcrContractDriverRideRequestVO.setFilterStatus(filterStatus);
        mcrContractDriverRideRequestVO.setStartDate(sDate);
        mcrContractDriverRideRequestVO.setEndDate(eDate);
        kidskabDriverRequest.setMcrContractDriverRideRequestVO(mcrContractDriverRideRequestVO);
        kidskabServiceManager.getRequestedRides(kidskabDriverRequest, false);
    }

    @Subscribe
    public void onEvent(HistoryRideRequestEvent HistoryRideRequestEvent) {
        // The refresh spinner stops on every reply, including a null response or a failure.
        mSwipeRefreshLayout.setRefreshing(false);
        if (HistoryRideRequestEvent.getKidskabDriverResponse() != null) {
            final String status = HistoryRideRequestEvent.getKidskabDriverResponse().getStatus();
            if (status.equals("success")) {
                // start and isLastPage are taken from the server reply, not from the value that
                // was requested.
                start = HistoryRideRequestEvent.getKidskabDriverResponse().getStart();
                isLastPage = HistoryRideRequestEvent.getKidskabDriverResponse().isLastPage();

                if (HistoryRideRequestEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVOLst().size() > 0) {
                    mHistoryRideRequestRecyclerView.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.GONE);
                    // A start-0 page replaces the adapter and drops earlier pages; any other start
                    // appends to the existing adapter and redraws the whole list.
                    if (start == 0) {
                        rideRequestAdapter = new RideRequestAdapter(HistoryRideRequestEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVOLst(), false, getActivity());
                        mHistoryRideRequestRecyclerView.setAdapter(rideRequestAdapter);
                    } else {
                        rideRequestAdapter.addRideRequest(HistoryRideRequestEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVOLst());
                        rideRequestAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty page shows the empty message only for start 0; an empty later page
                    // leaves the loaded rows as they are.
                    if (start == 0) {
                        mHistoryRideRequestRecyclerView.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Non-success replies go to handleAppErrors with the server's code and message,
                // and the list is left unchanged.
                handleAppErrors(HistoryRideRequestEvent.getKidskabDriverResponse().getCode(), HistoryRideRequestEvent.getKidskabDriverResponse().getMessage());
            }
        }
    }

    @Subscribe
    public void onEvent(RideRequestHistoryPagination rideRequestHistoryPagination) {
        // start is incremented even when no request follows; the next successful reply overwrites
        // it with the server's value anyway.
        start = start + 1;
        if (!isLastPage) {
            getRideRequest(start);
        }
    }


    @Subscribe
    public void onEvent(CancelAcceptedRideRequestEvent cancelAcceptedRideRequestEvent) {
        // A request may hold a regular ride, an airport pickup ride or both; each one present
        // opens its own confirmation dialog, with rideFlag true for the regular ride and false for
        // the airport pickup.
        if (cancelAcceptedRideRequestEvent.getMcrContractDriverRideRequestVO() != null) {
            if (cancelAcceptedRideRequestEvent.getMcrContractDriverRideRequestVO().getRideVO() != null) {
                showAlertDialogConfirmation(cancelAcceptedRideRequestEvent.getMcrContractDriverRideRequestVO().getContractDriverRideRequestId(), KidskabRideStatus.CANCELLED.getRideStatus(), MCRTextConstants.CANCEL_RIDE_REQUEST_CONFIRMATION.getMessage(), cancelAcceptedRideRequestEvent.getMcrContractDriverRideRequestVO().getRideVO().getRideId(), true);
            }
            if (cancelAcceptedRideRequestEvent.getMcrContractDriverRideRequestVO().getAirPortRideVO() != null) {
                showAlertDialogConfirmation(cancelAcceptedRideRequestEvent.getMcrContractDriverRideRequestVO().getContractDriverRideRequestId(), KidskabRideStatus.CANCELLED.getRideStatus(), MCRTextConstants.CANCEL_RIDE_REQUEST_CONFIRMATION.getMessage(), cancelAcceptedRideRequestEvent.getMcrContractDriverRideRequestVO().getAirPortRideVO().getAirportPickupRideId(), false);
            }
        }
    }

    /**
     * The dialog ignores back presses and outside touches, so only the close icon or a valid
     * submit dismisses it; the reasonText field is replaced here, so isValid and cancelRideRequest
     * read the field of the most recently opened dialog.
     */
    private void showAlertDialogConfirmation(final long reqId, final String status, String confirmationMessage, final long rideId, final boolean rideFlag) {
        final Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cancel_riderequest_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        AppCompatImageView closeButton = dialog.findViewById(R.id.closeIcon);
        reasonText = dialog.findViewById(R.id.reasonText);
        MaterialRippleLayout rippleLayout = dialog.findViewById(R.id.save_btn);
        CommonTextMedium confirmationText = dialog.findViewById(R.id.confirmation_txt);

        confirmationText.setText(confirmationMessage);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        rippleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isValid()) {
                    dialog.dismiss();
                    cancelRideRequest(reqId, status, rideId, rideFlag);
                }
            }
        });

        dialog.show();
    }

    /**
     * An empty text gives "Please enter reason." and text of only spaces, such as three blanks,
     * gives the whitespace error; " late " passes and is sent untrimmed.
     */
    private boolean isValid() {
        if (reasonText.getText().toString().length() == 0) {
            reasonText.setError("Please enter reason.");
            return false;
        }

        if ((reasonText.getText().toString().length() > 0) && (reasonText.getText().toString().trim().length() == 0)) {
            reasonText.setError("Reason should not contain whitespace characters.");
            return false;
        }
        return true;
    }

    /**
     * rideFlag decides whether the id is stored as rideId or as airportPickupRideId, on both the
     * value object and the outer request; the reason is read from the dialog field at send time.
     */
    private void cancelRideRequest(long reqId, String status, long rideId, boolean rideFlag) {
        KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
        MCRContractDriverRideRequestVO mcrContractDriverRideRequestVO = new MCRContractDriverRideRequestVO();
        mcrContractDriverRideRequestVO.setContractDriverRideRequestId(reqId);
        mcrContractDriverRideRequestVO.setStatus(status);
        if (rideFlag) {
            mcrContractDriverRideRequestVO.setRideId(rideId);
            kidskabDriverRequest.setRideId(rideId);
        } else {
            mcrContractDriverRideRequestVO.setAirportPickupRideId(rideId);
            kidskabDriverRequest.setAirportPickupRideId(rideId);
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
        // The outer status says whether the call itself succeeded, while rideRequestStatus says
        // whether the cancellation was applied; both outcomes post a dialog event and reload from
        // start 0, but an outer failure only reports the error and does not reload.
        if (cancelRideRequestEvent.getKidskabDriverResponse() != null) {
            final String status = cancelRideRequestEvent.getKidskabDriverResponse().getStatus();
            if (status.equals("success")) {
                if (cancelRideRequestEvent.getKidskabDriverResponse().getRideRequestStatus().equals("success")) {
                    EventBus.getDefault().post(new ErrorDialogEvent(cancelRideRequestEvent.getKidskabDriverResponse().getCode(), MCRTextConstants.RIDE_REQUEST_UPDATE_SUCCESS.getMessage(), MCRTextConstants.SUCCESS.getMessage(), MCRErrorConstantsIcon.CONFIRMATION_ICON.getIcon(), MCRTextConstants.ALERT_SUCCESS.getMessage()));
                } else {
                    EventBus.getDefault().post(new ErrorDialogEvent(cancelRideRequestEvent.getKidskabDriverResponse().getCode(), cancelRideRequestEvent.getKidskabDriverResponse().getInfoMessage(), MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
                }
                getRideRequest(0);
            } else {
                handleAppErrors(cancelRideRequestEvent.getKidskabDriverResponse().getCode(), cancelRideRequestEvent.getKidskabDriverResponse().getMessage());
            }
        }
    }

    /**
     * flag true edits the from date and false the to date; the picker opens on the current sDate
     * or eDate, and if that string fails to parse the calendar stays on today.
     */
    private void datePicker(final boolean flag) {
        Calendar calendar = Calendar.getInstance();
        try {
            if (flag) {
                calendar.setTime(KidskabDateUtility.getDateStringToDate(sDate));
            } else {
                calendar.setTime(KidskabDateUtility.getDateStringToDate(eDate));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepickerCustom, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                Calendar choosedTime = Calendar.getInstance();
                choosedTime.set(Calendar.YEAR, year);
                choosedTime.set(Calendar.MONTH, monthOfYear);
                choosedTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                try {
                    // Picking a from date also moves the to date to the same day
                    if (flag) {
                        sDate = KidskabDateUtility.getDate(choosedTime.getTime());
                        mFromDate.setText(KidskabDateUtility.getDate(choosedTime.getTime()));
                        eDate = KidskabDateUtility.getDate(choosedTime.getTime());
                        mToDate.setText(KidskabDateUtility.getDate(choosedTime.getTime()));
                    } else {
                        // A to date earlier than the from date is dropped silently and the dialog
                        // just closes: with a from date on the 10th, picking the 8th is ignored
                        // while the 10th or the 12th is accepted.
                        if (validateDate(choosedTime.getTime(), false)) {
                            return;
                        }
                        eDate = KidskabDateUtility.getDate(choosedTime.getTime());
                        mToDate.setText(KidskabDateUtility.getDate(choosedTime.getTime()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, year, month, day);
        datePickerDialog.setTitle("");
        datePickerDialog.show();
    }

    /**
     * Returns true when the date is out of order: with flag false, when it falls before the from
     * date; with flag true, when it falls after the to date. Time of day is stripped from the
     * picked date first so a same-day pick compares equal, and it returns false if either side is
     * null or parsing throws.
     */
    private boolean validateDate(Date date, boolean flag) {
        try {
            date = KidskabDateUtility.getDateWithoutTime(date);
            Date dateFrom = null;
            Date dateTo = null;
            if (sDate != null) {
                dateFrom = KidskabDateUtility.getDateStringToDate(sDate);
            }
            if (eDate != null) {
                dateTo = KidskabDateUtility.getDateStringToDate(eDate);
            }
            Log.e("From Date & To Date", "_______________" + flag + "_____________" + dateFrom + " - " + dateTo + " - " + date);
            if (flag) {
                if (date != null && dateTo != null) {
                    if (dateTo.equals(date)) {
                        return false;
                    } else if (dateTo.after(date)) {
                        return false;
                    } else {
                        return true;
                    }
                }
            } else if (date != null && dateFrom != null) {
                if (date.equals(dateFrom)) {
                    return false;
                } else if (date.after(dateFrom)) {
                    return false;
                } else {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each call schedules exactly one next call, so the loop continues while shake is non-null
     * until the view is destroyed. shakeHandler posts to the main thread.
     */
    public void onShakeImage() {
        if (shake != null) {
            mOpenFilter.startAnimation(shake);
            mCloseFilter.startAnimation(shake);

            // Repeat the shake every three seconds
            shakeHandler.removeCallbacks(shakeRunnable);
            shakeHandler.postDelayed(shakeRunnable, 3000);
        }
    }

    /**
     * Every null text is shown as "-", the time row is hidden when the action date is null or
     * empty, and the avatar keeps the placeholder unless a non-empty image URL is given.
     */
    private void showAbsentReasonDialog(String reason, String byUserName, String userImageUrl, String byUserType, String typeOfCancelWithdraw, String actionDate) {
        final Dialog dialog = new Dialog(getActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.reason_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        closeIcon = dialog.findViewById(R.id.closeIcon);
        dMTitle = dialog.findViewById(R.id.title);
        dMUserName = dialog.findViewById(R.id.by_user_name);
        dMUserType = dialog.findViewById(R.id.by_user_type);
        dMReason = dialog.findViewById(R.id.user_reason);
        dMUserImage = dialog.findViewById(R.id.by_user_img);
        dMDate = dialog.findViewById(R.id.reason_date);
        dMReasonScrollView = dialog.findViewById(R.id.user_reason_view);
        timeLayout = dialog.findViewById(R.id.timeLayout);


        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dMTitle.setText(typeOfCancelWithdraw == null ? "-" : typeOfCancelWithdraw);
        dMUserName.setText(byUserName == null ? "-" : byUserName);
        // A trailing space is appended only to a non-null user type.
        dMUserType.setText(byUserType == null ? "-" : byUserType + " ");
        dMReason.setText(reason == null ? "-" : reason);

        if (actionDate == null || actionDate.isEmpty()) {
            timeLayout.setVisibility(View.GONE);
        } else dMDate.setText(actionDate);

        // The placeholder is loaded first so the avatar has an image even when the URL is null or
        // empty and the second load is skipped.
        Picasso.get()
                .load(R.mipmap.placeholder)
                .into(dMUserImage);

        if (userImageUrl != null) {
            if (!userImageUrl.isEmpty()) {
                Picasso.get()
                        .load(userImageUrl)
                        .placeholder(R.drawable.progress_animation)
                        .centerCrop()
                        .fit()
                        .into(dMUserImage);
            }
        }

        dialog.show();
    }

    @Subscribe
    public void onEvent(DisplayRideRequestReasonEvent displayRideRequestReasonEvent) {
        String byAction = null;
        String image = null;
        String byType = null;
        String date = null;
        // Without an acting-user object all four values stay null, so the dialog shows dashes and
        // hides the time row.
        if (displayRideRequestReasonEvent.getActionByVO() != null) {
            byAction = displayRideRequestReasonEvent.getActionByVO().getActionBy();
            image = displayRideRequestReasonEvent.getActionByVO().getUrl();
            byType = displayRideRequestReasonEvent.getActionByVO().getActionByType();
            date = displayRideRequestReasonEvent.getActionByVO().getActionDate();
        }

        // Enum valueOf throws IllegalArgumentException if the status is not a constant name of
        // RideRequestColorBasedOnStatus, and a NullPointerException if it is null.
        final String typeOfCancelWithdraw = RideRequestColorBasedOnStatus.valueOf(displayRideRequestReasonEvent.getStatus()).getValue() + " By";

        // For the withdraw status the title adds "n By" to the display value instead of " By", so
        // a value such as Withdraw becomes Withdrawn By; every other status uses
        // typeOfCancelWithdraw.
        final String title = displayRideRequestReasonEvent.getStatus().equals(KidskabRideStatus.WITHDRAW.getRideStatus()) ? RideRequestColorBasedOnStatus.valueOf(displayRideRequestReasonEvent.getStatus()).getValue() + "n By" : typeOfCancelWithdraw;
        showAbsentReasonDialog(displayRideRequestReasonEvent.getReason(), byAction, image, byType, title, date);
    }
}
