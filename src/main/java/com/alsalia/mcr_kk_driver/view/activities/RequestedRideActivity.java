/*
 * Shows the driver's ride requests as a paged list, with a filter panel for date range and four
 * status checkboxes, and lets the driver cancel an accepted request with a written reason. Each
 * query goes through getRideRequest to the injected service manager, and results come back as
 * EventBus events handled by the onEvent methods. Those handlers rebuild or extend the adapter,
 * ask for the next page, open the cancel and reason dialogs, and reload after a cancel. The fields
 * filterStatus, sDate and eDate hold the applied filter that every fetch sends. The checkbox flags
 * and previous dates hold the last applied state, so an abandoned edit can be rolled back. A
 * Handler repeats a shake animation on the filter icons until the screen is destroyed.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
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

/**
 * Screen for the ride request history, driven by service responses delivered on EventBus to the
 * subscribed onEvent methods.
 */
public class RequestedRideActivity extends EventedBaseActionBarActivity {


    /**
     * Filled in by the application component in onCreate, so any call to it must come after that
     * injection.
     */
    @Inject
    KidskabServiceManager kidskabServiceManager;

    @BindView(R.id.app_bar)
    Toolbar mToolbar;
    @BindView(R.id.historyRideRequestSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.historyRideRequestRecyclerView)
    RecyclerView mHistoryRideRequestRecyclerView;
    @BindView(R.id.errorText)
    CommonTextLightItalic errorText;

    @BindView(R.id.open_filter)
    AppCompatImageView mOpenFilter;
    @BindView(R.id.close_filter)
    AppCompatImageView mCloseFilter;
    @BindView(R.id.filter_layout)
    LinearLayoutCompat mFilterLayout;
    @BindView(R.id.from_date_txt)
    CommonTextLight mFromDate;
    @BindView(R.id.to_date_txt)
    CommonTextLight mToDate;
    @BindView(R.id.accept_checkbox)
    CommonCheckBoxMedium mAcceptCheckBox;
    @BindView(R.id.decline_checkbox)
    CommonCheckBoxMedium mDeclineCheckBox;
    @BindView(R.id.withdraw_checkbox)
    CommonCheckBoxMedium mWithdrawCheckbox;
    @BindView(R.id.cancel_checkbox)
    CommonCheckBoxMedium mCancelCheckbox;
    @BindView(R.id.filtered_layout)
    LinearLayoutCompat mFilteredLayout;
    @BindView(R.id.filtered_status)
    CommonTextLight mFilteredStatus;
    @BindView(R.id.filtered_fDate)
    CommonTextLight mFilteredFromDate;
    @BindView(R.id.filtered_tDate)
    CommonTextLight mFilteredToDate;

    /**
     * Shake animation loaded in onCreate; onShakeImage does nothing while this is null.
     */
    private Animation shake;
    /**
     * Queues the repeating shake runnables; onDestroy clears everything queued on it.
     */
    private final Handler shakeHandler = new Handler();

    //Pagination
    private int start = 0;
    /**
     * Set from each successful response; while true, pagination events no longer trigger a fetch.
     */
    private boolean isLastPage = false;
    /**
     * Replaced whenever page zero arrives with items, and appended to for later pages.
     */
    private RideRequestAdapter rideRequestAdapter;

    /**
     * Points at the reason box of the cancel dialog opened most recently; isValid and
     * cancelRideRequest both read it.
     */
    private MaterialEditText reasonText;

    /**
     * Comma-joined status keys sent with every fetch, or "ALL" when no status narrows the query.
     */
    private String filterStatus = "ALL";
    /**
     * sDate and eDate are the dates in the form and the dates sent; the previous pair is the
     * snapshot that closeFilter restores.
     */
    private String sDate, eDate, previousSDate, previousEDate;

    //Checkbox CurrentState
    private boolean isAccepted = true, isDeclined = true, isCancelled = true, isWithdraw = true;

    /**
     * Set each time the reason dialog opens and hidden when the action has no date.
     */
    private LinearLayoutCompat timeLayout;


    /**
     * Views are bound before any of them are touched, and injection runs before the first fetch.
     * resetFilterForm needs the bound checkboxes and labels, so it follows binding. The first
     * fetch happens in onResume, not here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_requested_ride);
        // Must run before any @BindView field is read; every view field is null until this call.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        KidskabApplication.get(this).applicationComponent(this).inject(this);
        mHistoryRideRequestRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows are stacked vertically, and fixed size tells the RecyclerView that content changes
        // do not alter its own bounds.
        mHistoryRideRequestRecyclerView.setHasFixedSize(true);

        // Pull to refresh reloads from the first page with the current filter and posts a
        // HideDialogEvent.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRideRequest(0);
                EventBus.getDefault().post(new HideDialogEvent());
            }
        });

        // Loading the animation before onShakeImage is what starts the repeating shake loop.
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        resetFilterForm();
        onShakeImage();

    }

    /**
     * Reloads page zero each time the screen comes to the front, keeping the filter in force.
     */
    @Override
    public void onResume() {
        super.onResume();
        getRideRequest(0);
    }

    /**
     * Dropping the queued runnables ends the shake loop so it stops touching views after the
     * screen is gone.
     */
    @Override
    public void onDestroy() {
        shakeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.from_date_txt)
    public void setFromDateFromDatePicker() {
        datePicker(true);
    }

    @OnClick(R.id.to_date_txt)
    public void setToDateFromDatePicker() {
        datePicker(false);
    }


    /**
     * Saves the current dates before editing begins so that closing the panel can restore them.
     * The checkbox flags need no snapshot, since only submit and reset change them.
     */
    @OnClick(R.id.open_filter)
    public void openFilter() {
        previousSDate = sDate;
        previousEDate = eDate;
        mFilterLayout.setVisibility(View.VISIBLE);
        mFilteredLayout.setVisibility(View.GONE);
    }

    /**
     * Discards edits made in the open panel by putting back the last applied checkbox flags and
     * dates, with no new fetch.
     */
    @OnClick(R.id.close_filter)
    public void closeFilter() {
        mAcceptCheckBox.setChecked(isAccepted);
        mDeclineCheckBox.setChecked(isDeclined);
        mWithdrawCheckbox.setChecked(isWithdraw);
        mCancelCheckbox.setChecked(isCancelled);
        sDate = previousSDate;
        eDate = previousEDate;
        mFromDate.setText(previousSDate);
        mToDate.setText(previousEDate);
        mFilterLayout.setVisibility(View.GONE);
        mFilteredLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the default filter, hides the form and reloads the first page.
     */
    @OnClick(R.id.button_reset)
    public void resetFilter() {
        resetFilterForm();
        mFilterLayout.setVisibility(View.GONE);
        mFilteredLayout.setVisibility(View.VISIBLE);
        getRideRequest(0);
    }

    /**
     * Default filter: every status checked, the "ALL" key, and a range from today to the date
     * three days on. Both the form views and the summary labels are refreshed.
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


    /**
     * Turns the comma-joined keys back into display values for the summary label. Each key has
     * spaces stripped and goes to valueOf, which finds a constant by its name, so each key must
     * equal a constant name or an IllegalArgumentException is thrown. One to three keys are shown
     * joined by ", "; four keys (every box ticked) show "All".
     */
    private void setFilterStatus() {
        String[] statusArray = filterStatus.split(",");
        Log.i("setFilterStatus", "Length: " + statusArray.length);
        // Example: accepted and cancelled ticked give two keys, so the label reads the two display
        // values separated by ", ".
        if (statusArray.length > 0 && statusArray.length < 4) {
            String temp = "";
            for (int i = 0; i < statusArray.length; i++) {
                if (i == statusArray.length - 1)
                    temp += RideRequestColorBasedOnStatus.valueOf(statusArray[i].replace(" ", "")).getValue();
                else
                    temp += RideRequestColorBasedOnStatus.valueOf(statusArray[i].replace(" ", "")).getValue() + ", ";
            }
            mFilteredStatus.setText(temp);
        } else
            mFilteredStatus.setText("All");
    }


    /**
     * True when at least one status checkbox is ticked; submitFilter uses it to avoid mapping the
     * bare "ALL" key through the enum.
     */
    private boolean isCheckedValid() {
        boolean result = false;
        if (mAcceptCheckBox.isChecked())
            result = true;
        if (mDeclineCheckBox.isChecked())
            result = true;
        if (mCancelCheckbox.isChecked())
            result = true;
        if (mWithdrawCheckbox.isChecked())
            result = true;

        return result;
    }

    /**
     * Applies the form: copies both dates into the live and previous fields and records the
     * checkbox flags. It then builds filterStatus, refreshes the summary and reloads page zero.
     */
    @OnClick(R.id.button_submit)
    public void submitFilter() {
        // The "ALL" reset is what lets each block below tell whether it adds the first key or
        // appends with a comma.
        filterStatus = "ALL";
        sDate = mFromDate.getText().toString();
        eDate = mToDate.getText().toString();
        previousSDate = mFromDate.getText().toString();
        previousEDate = mToDate.getText().toString();
        isAccepted = mAcceptCheckBox.isChecked();
        isDeclined = mDeclineCheckBox.isChecked();
        isCancelled = mCancelCheckbox.isChecked();
        isWithdraw = mWithdrawCheckbox.isChecked();
        // Keys are appended in a fixed order (accepted, rejected, cancelled, withdraw). Ticking
        // decline and withdraw only gives "rejectedKey,withdrawKey".
        if (mAcceptCheckBox.isChecked()) {
            if (filterStatus.equals("ALL"))
                filterStatus = RideRequestColorBasedOnStatus.PRIMARYACCEPTED.getKey();
            else
                filterStatus = filterStatus + "," + RideRequestColorBasedOnStatus.PRIMARYACCEPTED.getKey();
        }

        if (mDeclineCheckBox.isChecked()) {
            if (filterStatus.equals("ALL"))
                filterStatus = RideRequestColorBasedOnStatus.REJECTED.getKey();
            else
                filterStatus = filterStatus + "," + RideRequestColorBasedOnStatus.REJECTED.getKey();
        }

        if (mCancelCheckbox.isChecked()) {
            if (filterStatus.equals("ALL"))
                filterStatus = RideRequestColorBasedOnStatus.CANCELLED.getKey();
            else
                filterStatus = filterStatus + "," + RideRequestColorBasedOnStatus.CANCELLED.getKey();
        }

        if (mWithdrawCheckbox.isChecked()) {
            if (filterStatus.equals("ALL"))
                filterStatus = RideRequestColorBasedOnStatus.WITHDRAW.getKey();
            else
                filterStatus = filterStatus + "," + RideRequestColorBasedOnStatus.WITHDRAW.getKey();
        }

        // With nothing ticked, filterStatus is still "ALL"; the label shows it as is and the
        // request sends "ALL".
        if (isCheckedValid())
            setFilterStatus();
        else
            mFilteredStatus.setText(filterStatus);
        mFilteredFromDate.setText(sDate);
        mFilteredToDate.setText(eDate);
        mFilterLayout.setVisibility(View.GONE);
        mFilteredLayout.setVisibility(View.VISIBLE);
        getRideRequest(0);
    }


    /**
     * Builds one page query from the applied filter plus today's date and time, and hands it to
     * the service manager. The result comes back later as a HistoryRideRequestEvent. Page size is
     * fixed at 10, and start is whatever the caller passes, zero for a fresh list.
     */
    private void getRideRequest(int start) {
        KidskabDriverRequest request = new KidskabDriverRequest();
        // The driver id is read from shared preferences under the "kidskab driver id" key on each
        // call.
        request.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
        request.setStart(start);
        request.setLength(10);
        request.setCurrentDate(KidskabDateUtility.getCurrentDate());
        request.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
        MCRContractDriverRideRequestVO mcrContractDriverRideRequestVO = new MCRContractDriverRideRequestVO();
        mcrContractDriverRideRequestVO.setFilterStatus(filterStatus);
        mcrContractDriverRideRequestVO.setStartDate(sDate);
        mcrContractDriverRideRequestVO.setEndDate(eDate);
        request.setMcrContractDriverRideRequestVO(mcrContractDriverRideRequestVO);
        kidskabServiceManager.getRequestedRides(request, false);
    }

    /**
     * Handles a page result. The refresh spinner is stopped first, so it ends even when the
     * response is null or an error. A successful page stores the server's start and last page flag
     * before choosing to replace or extend the list.
     */
    @Subscribe
    public void onEvent(HistoryRideRequestEvent historyRideRequestEvent) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (historyRideRequestEvent.getKidskabDriverResponse() != null) {
            if (historyRideRequestEvent.getKidskabDriverResponse().getStatus().equals("success")) {
                start = historyRideRequestEvent.getKidskabDriverResponse().getStart();
                isLastPage = historyRideRequestEvent.getKidskabDriverResponse().isLastPage();
                if (historyRideRequestEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVOLst().size() > 0) {
                    mHistoryRideRequestRecyclerView.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.GONE);
                    // Page zero replaces the adapter, dropping rows from an earlier filter; later
                    // pages are appended and the whole list is notified.
                    if (start == 0) {
                        rideRequestAdapter = new RideRequestAdapter(historyRideRequestEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVOLst(), false, this);
                        mHistoryRideRequestRecyclerView.setAdapter(rideRequestAdapter);
                    } else {
                        rideRequestAdapter.addRideRequest(historyRideRequestEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVOLst());
                        rideRequestAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty first page shows the error text. An empty later page leaves the
                    // rows already shown.
                    if (start == 0) {
                        mHistoryRideRequestRecyclerView.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                    }
                }
            } else
                handleAppErrors(historyRideRequestEvent.getKidskabDriverResponse().getCode(), historyRideRequestEvent.getKidskabDriverResponse().getMessage());
        }
    }

    /**
     * Sent when the list wants more rows. start goes up by one from the value the last response
     * set, and a fetch goes out only while the last page has not been reached.
     */
    @Subscribe
    public void onEvent(RideRequestHistoryPagination rideRequestHistoryPagination) {
        start = start + 1;
        if (!isLastPage)
            getRideRequest(start);
    }

    /**
     * Opens a cancel dialog for each ride object present on the request. A school ride passes its
     * ride id with the flag true; an airport ride passes its pickup ride id with false. Both use
     * the cancelled status and the same confirmation text.
     */
    @Subscribe
    public void onEvent(CancelAcceptedRideRequestEvent cancelAcceptedRideRequestEvent) {
        if (cancelAcceptedRideRequestEvent.getMcrContractDriverRideRequestVO() != null) {
            if (cancelAcceptedRideRequestEvent.getMcrContractDriverRideRequestVO().getRideVO() != null)
                showAlertDialogConfirmation(cancelAcceptedRideRequestEvent.getMcrContractDriverRideRequestVO().getContractDriverRideRequestId(), KidskabRideStatus.CANCELLED.getRideStatus(),
                        MCRTextConstants.CANCEL_RIDE_REQUEST_CONFIRMATION.getMessage(), cancelAcceptedRideRequestEvent.getMcrContractDriverRideRequestVO().getRideVO().getRideId(), true);

            if (cancelAcceptedRideRequestEvent.getMcrContractDriverRideRequestVO().getAirPortRideVO() != null)
                showAlertDialogConfirmation(cancelAcceptedRideRequestEvent.getMcrContractDriverRideRequestVO().getContractDriverRideRequestId(), KidskabRideStatus.CANCELLED.getRideStatus(),
                        MCRTextConstants.CANCEL_RIDE_REQUEST_CONFIRMATION.getMessage(), cancelAcceptedRideRequestEvent.getMcrContractDriverRideRequestVO().getAirPortRideVO().getAirportPickupRideId(), false);
        }
    }

    /**
     * Non-cancelable dialog with a reason box; only the close icon or a valid submit dismisses it.
     * The submit click runs isValid, hides the keyboard, dismisses and then sends the cancel. The
     * reasonText field is pointed at this dialog's box so those later calls read what the driver
     * typed here.
     */
    private void showAlertDialogConfirmation(final long reqId, final String status, String message, final long rideId, final boolean isSchoolRides) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.cancel_riderequest_dialog);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        AppCompatImageView closeIcon = (AppCompatImageView) dialog.findViewById(R.id.closeIcon);
        reasonText = (MaterialEditText) dialog.findViewById(R.id.reasonText);
        MaterialRippleLayout btnSubmit = (MaterialRippleLayout) dialog.findViewById(R.id.save_btn);
        CommonTextMedium txtMessage = (CommonTextMedium) dialog.findViewById(R.id.confirmation_txt);
        txtMessage.setText(message);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is only hidden when something has focus; otherwise there is no
                // input to close.
                if (getCurrentFocus() != null) {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                dialog.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    if (getCurrentFocus() != null) {
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    dialog.dismiss();
                    cancelRideRequest(reqId, status, rideId, isSchoolRides);
                }
            }
        });
        dialog.show();
    }

    /**
     * Blocks an empty reason and one made only of whitespace, showing the error on the field.
     * Example: "   " has length 3 but trims to 0, so the second check rejects it; " late " passes
     * untrimmed.
     */
    private boolean isValid() {
        if (!(reasonText.getText().toString().length() > 0)) {
            reasonText.setError("Please enter reason.");
            return false;
        }

        if (reasonText.getText().toString().length() > 0 && reasonText.getText().toString().trim().length() == 0) {
            reasonText.setError("Reason should not contain whitespace characters.");
            return false;
        }


        return true;
    }

    /**
     * The flag decides which id field gets rideId. School rides set rideId, and airport rides set
     * airportPickupRideId, on both the inner value object and the outer request. The reason is
     * sent exactly as typed, without trimming, along with the current time, date and time zone.
     */
    private void cancelRideRequest(long reqId, String status, long rideId, boolean isSchoolRide) {
        KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
        MCRContractDriverRideRequestVO mcrContractDriverRideRequestVO = new MCRContractDriverRideRequestVO();
        mcrContractDriverRideRequestVO.setContractDriverRideRequestId(reqId);
        mcrContractDriverRideRequestVO.setStatus(status);
        if (isSchoolRide) {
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

    /**
     * Handles the cancel result. With overall success it shows either the success dialog or the
     * server's info message, depending on the request status. Both cases then reload page zero so
     * the list shows the change. Any other status goes to handleAppErrors with the response code
     * and message.
     */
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

                getRideRequest(0);

            } else
                handleAppErrors(cancelRideRequestEvent.getKidskabDriverResponse().getCode(), cancelRideRequestEvent.getKidskabDriverResponse().getMessage());
        }

    }


    /**
     * Opens a picker seeded with the current from or to date; if that text fails to parse, the
     * exception is printed and the picker starts on today.
     */
    private void datePicker(final boolean isFrom) {
        final Calendar myCalendar1 = Calendar.getInstance();
        try {
            if (isFrom)
                myCalendar1.setTime(KidskabDateUtility.getDateStringToDate(sDate));
            else
                myCalendar1.setTime(KidskabDateUtility.getDateStringToDate(eDate));
        } catch (Exception e) {
            e.printStackTrace();
        }

        int year = myCalendar1.get(Calendar.YEAR);
        int month = myCalendar1.get(Calendar.MONTH);
        int day = myCalendar1.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog dialog = new DatePickerDialog(this, R.style.datepickerCustom,
                new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(Calendar.YEAR, year);
                        newDate.set(Calendar.MONTH, month);
                        newDate.set(Calendar.DAY_OF_MONTH, day);
                        try {
                            // Picking a from date also moves the to date to the same day, so the
                            // range starts as a single day and stays in order.
                            if (isFrom) {
                                sDate = KidskabDateUtility.getDate(newDate.getTime());
                                mFromDate.setText(KidskabDateUtility.getDate(newDate.getTime()));
                                eDate = KidskabDateUtility.getDate(newDate.getTime());
                                mToDate.setText(KidskabDateUtility.getDate(newDate.getTime()));
                            } else {
                                // A to date before the from date is dropped without a message; the
                                // fields keep their old value. Example: from date the 10th and a
                                // picked 8th give true here, so nothing changes.
                                if (validateDate(newDate.getTime(), false))
                                    return;
                                eDate = KidskabDateUtility.getDate(newDate.getTime());
                                mToDate.setText(KidskabDateUtility.getDate(newDate.getTime()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, year, month, day);
        dialog.setTitle("");
        dialog.show();
    }

    // Returns true when the picked date lies before the other end of the range
    private boolean validateDate(Date date, boolean isFrom) {
        try {
            // Time of day is stripped so that picks on the same day compare equal rather than by
            // hour.
            date = KidskabDateUtility.getDateWithoutTime(date);
            Date fDate = null;
            // This local shadows the field; this.eDate below reads the field, and the parsed
            // result goes into the local.
            Date eDate = null;
            if (sDate != null)
                fDate = KidskabDateUtility.getDateStringToDate(sDate);


            if (this.eDate != null)
                eDate = KidskabDateUtility.getDateStringToDate(this.eDate);

            Log.e("From Date & To Date", "_______________" + isFrom + "_____________" + fDate + " - " + eDate + " - " + date);
            // For a from date, a pick equal to the end is allowed, and any pick after the end
            // returns true. The false branch of datePicker calls with isFrom false, so only the
            // else side is used there.
            if (isFrom) {
                if (date != null && eDate != null) {

                    if (eDate.equals(date))
                        return false;
                    else
                        return !eDate.after(date);
                }

            } else {
                // Equal dates return false, so a one-day range is allowed; the result is true only
                // when the pick is strictly before the from date.
                if (date != null && fDate != null) {

                    if (date.equals(fDate))
                        return false;
                    else
                        return !date.after(fDate);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on a parse failure or a null date, so an unreadable range never blocks a pick.
        return false;
    }

    /**
     * Shakes both filter icons and then re-posts itself every 3000 ms. It stops if shake is null
     * or when the screen is destroyed.
     */
    public void onShakeImage() {
        if (shake != null) {
            mOpenFilter.startAnimation(shake);
            mCloseFilter.startAnimation(shake);
            shakeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onShakeImage();
                }
            }, 3000L);
        }
    }


    /**
     * These fields point at views of the reason dialog opened most recently and are reassigned
     * each time it opens.
     */
    private AppCompatImageView closeIcon;
    private CommonTextMedium dMTitle;
    private CommonTextMedium dMUserName;
    private CommonTextLightItalic dMUserType;
    private CommonTextLight dMReason;
    private CircleImageView dMUserImage;

    private CommonTextLight dMDate;
    private ScrollView dMReasonScrollView;

    /**
     * Fills the reason dialog and shows it, with "-" for any missing text. The date row is hidden
     * when the date is null or empty. A user type that is present gets a trailing space.
     */
    private void showAbsentReasonDialog(String reason, String userName, String userImageUrl, String userType, String title, String date) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.reason_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        closeIcon = (AppCompatImageView) dialog.findViewById(R.id.closeIcon);
        dMTitle = (CommonTextMedium) dialog.findViewById(R.id.title);
        dMUserName = (CommonTextMedium) dialog.findViewById(R.id.by_user_name);
        dMUserType = (CommonTextLightItalic) dialog.findViewById(R.id.by_user_type);
        dMReason = (CommonTextLight) dialog.findViewById(R.id.user_reason);
        dMUserImage = (CircleImageView) dialog.findViewById(R.id.by_user_img);
        dMDate = (CommonTextLight) dialog.findViewById(R.id.reason_date);
        dMReasonScrollView = (ScrollView) dialog.findViewById(R.id.user_reason_view);
        timeLayout = (LinearLayoutCompat) dialog.findViewById(R.id.timeLayout);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dMTitle.setText(title == null ? "-" : title);
        dMUserName.setText(userName == null ? "-" : userName);
        dMUserType.setText(userType == null ? "-" : userType + " ");

        dMReason.setText(reason == null ? "-" : reason);
        if (date == null || date.isEmpty())
            timeLayout.setVisibility(View.GONE);
        else
            dMDate.setText(date);

        // The placeholder is loaded first so the image is never blank. When a URL is given, the
        // second load takes the same target and shows that image, cropped to fit.
        Picasso.get()
                .load(R.mipmap.placeholder)
                .into(dMUserImage);
        if (userImageUrl != null && !userImageUrl.isEmpty())
            Picasso.get()
                    .load(userImageUrl)
                    .placeholder(R.drawable.progress_animation)
                    .centerCrop()
                    .fit()
                    .into(dMUserImage);

        dialog.show();
    }


    /**
     * Collects who acted and when from the event's action-by object, leaving all four null when it
     * is absent, and builds the dialog title. The status goes through valueOf, so a status that is
     * not a constant name throws an IllegalArgumentException. The title is the status's display
     * value plus " By".
     */
    @Subscribe
    public void onEvent(DisplayRideRequestReasonEvent displayRideRequestReasonEvent) {
        String name = null;
        String image = null;
        String userType = null;
        String date = null;
        if (displayRideRequestReasonEvent.getActionByVO() != null) {
            name = displayRideRequestReasonEvent.getActionByVO().getActionBy();
            image = displayRideRequestReasonEvent.getActionByVO().getUrl();
            userType = displayRideRequestReasonEvent.getActionByVO().getActionByType();
            date = displayRideRequestReasonEvent.getActionByVO().getActionDate();
        }
        String title = RideRequestColorBasedOnStatus.valueOf(displayRideRequestReasonEvent.getStatus()).getValue() + " By";
        // For the withdraw status an "n" goes between the display value and " By", giving
        // "<value>n By".
        if (displayRideRequestReasonEvent.getStatus().equals(KidskabRideStatus.WITHDRAW.getRideStatus()))
            title = RideRequestColorBasedOnStatus.valueOf(displayRideRequestReasonEvent.getStatus()).getValue() + "n By";

        showAbsentReasonDialog(displayRideRequestReasonEvent.getReason(), name, image, userType, title, date);
    }

    /**
     * The up arrow closes this screen; every item, including home, still falls through to the
     * superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Puts the driver's picture, scaled to 45 by 45, in the logo item's custom view, using the
     * stored image string or the placeholder when none is stored. Tapping the picture opens
     * DriverProfileActivity.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_cal, menu);
        MenuItem logoItem = menu.findItem(R.id.logo);
        MenuItemCompat.setActionView(logoItem, R.layout.image_layout);
        LinearLayoutCompat notifyCount = (LinearLayoutCompat) MenuItemCompat.getActionView(logoItem);
        CircleImageView proPic = (CircleImageView) notifyCount.findViewById(R.id.pro_pic);
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image") != null)
            Picasso.get()
                    .load(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image"))
                    .placeholder(R.drawable.progress_animation)
                    .resize(45, 45)
                    .centerInside()
                    .into(proPic);
        else
            Picasso.get()
                    .load(R.mipmap.placeholder)
                    .placeholder(R.drawable.progress_animation)
                    .resize(45, 45)
                    .centerInside()
                    .into(proPic);

        proPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent driverImageIntent = new Intent(RequestedRideActivity.this, DriverProfileActivity.class);
                startActivity(driverImageIntent);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
