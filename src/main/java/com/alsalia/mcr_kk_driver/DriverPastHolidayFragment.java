/*
 * Lists the driver's past leave entries in pages of ten, with a filter panel for a date range and
 * for which of three leave types (company, franchise, driver) to include. Each load goes through
 * getPastHolidayList, which sends a request built from the filter fields sDate, eDate and
 * filterStatus. The results are consumed by the DriverPastHolidayEvent subscriber, which fills or
 * extends the RecyclerView or shows the empty text. Opening the panel saves the current dates and
 * closing it restores them, while submit and reset rewrite the filter fields and reload page 0.
 * While the view exists, a main-thread handler shakes the filter icons every three seconds.
 */
package com.alsalia.mcr_kk_driver;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverCalendarRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabAllCalendarVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.activities.ViewHolidayFragment;
import com.alsalia.mcr_kk_driver.view.components.CommonCheckBoxMedium;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.CreateDriverCalendarEventFromPast;
import com.alsalia.mcr_kk_driver.view.events.DriverPastHolidayEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.presenters.CalendarItemListAdapter;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DriverPastHolidayFragment extends ViewHolidayFragment {

    @BindView(R.id.PastHolidayRecyclerView)
    RecyclerView pastHolidayRecyclerView;

    @Inject
    KidskabServiceManager kidskabServiceManager;

    @BindView(R.id.PastHolidaySwipeRefreshLayout)
    SwipeRefreshLayout pastHolidaySwipeRefreshLayout;
    /**
     * isLastPage holds the last-page flag from the latest non-empty response. start is the offset
     * that onEvent checks to choose between building a new adapter (0) and appending to the
     * current one.
     */
    private boolean isLastPage = false;
    private int start = 0;

    @BindView(R.id.driver_past_filtered_status)
    CommonTextLight mDriverPastFilteredStatus;

    /**
     * Holds "ALL" until a submit with at least one type checked. After that it holds a
     * comma-joined list of type keys, which is sent as the request's filter type.
     */
    private String filterStatus = "ALL";

    /**
     * The current date range, stored as text in KidskabDateUtility's format. It is sent with every
     * request and parsed back by datePicker and validateDate.
     */
    private String sDate;
    private String eDate;

    /**
     * The range saved when the panel opens, so that closing the panel without submitting puts the
     * old dates back.
     */
    private String previousSDate;
    private String previousEDate;

    @BindView(R.id.driver_past_filtered_fDate)
    CommonTextLight mDriverPastFilteredFromDate;

    @BindView(R.id.driver_past_filtered_tDate)
    CommonTextLight mDriverPastFilteredToDate;

    @BindView(R.id.close_past_driver_filter)
    AppCompatImageView mClosePastDriverFilter;

    @BindView(R.id.open_past_driver_filter)
    AppCompatImageView mOpenPastDriverFilter;

    @BindView(R.id.driver_past_from_date_txt)
    CommonTextLight mDriverPastFromDate;

    @BindView(R.id.driver_past_to_date_txt)
    CommonTextLight mDriverPastToDate;

    @BindView(R.id.driver_past_filter_layout)
    LinearLayoutCompat mDriverPastFilterLayout;

    @BindView(R.id.driver_past_checkbox)
    CommonCheckBoxMedium mDriverPastCheckBox;

    @BindView(R.id.company_past_checkbox)
    CommonCheckBoxMedium mCompanyPastCheckBox;

    @BindView(R.id.franchise_past_checkbox)
    CommonCheckBoxMedium mFranchisePastCheckbox;

    @BindView(R.id.driver_past_leave_filter_layout)
    LinearLayoutCompat mDriverPastLeaveFilteredLayout;

    private Animation shake;

    /**
     * Bound to the main looper, so the shake runnable runs on the UI thread where the icons live.
     */
    private final Handler shakeHandler = new Handler(Looper.getMainLooper());

    private final Runnable shakeRunnable = new Runnable() {
        @Override
        public void run() {
            onShakeImage();
        }
    };

    /**
     * The type choices from the last submit or reset; closeFilter restores the checkboxes from
     * these.
     */
    private boolean isDriver = true;
    private boolean isCompany = true;
    private boolean isFranchise = true;

    @BindView(R.id.errorText)
    CommonTextLightItalic errorText;

    @Override
    public View onCreateView( final LayoutInflater inflater,  final ViewGroup container,  final Bundle savedInstanceState) {
         View view = inflater.inflate(R.layout.driver_past_holiday, container, false);
        // Injection must come before any request, because getPastHolidayList uses
        // kidskabServiceManager. Binding must come before resetFilterForm, which writes to the
        // bound views.
        KidskabApplication.get(getActivity()).applicationComponent(getActivity()).inject(this);
        ButterKnife.bind(this, view);
        pastHolidayRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        pastHolidayRecyclerView.setHasFixedSize(true);
        pastHolidaySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always reloads from offset 0 with the current filter.
                getPastHolidayList(0);
                EventBus.getDefault().post(new HideDialogEvent());
            }
        });

        shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);

        // Sets the default filter and its displayed text before onResume makes the first load.
        resetFilterForm();

        // Starts the repeating shake; onShakeImage schedules every later round itself.
        onShakeImage();

        return view;
    }

    @OnClick(R.id.open_past_driver_filter)
    public void openFilter() {
        // Saves the dates before the user edits them, so closeFilter can undo any date changes
        // made in the panel.
        previousSDate = sDate;
        previousEDate = eDate;

        mDriverPastFilterLayout.setVisibility(View.VISIBLE);
        mDriverPastLeaveFilteredLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.close_past_driver_filter)
    public void closeFilter() {

        // Checkbox edits that were never submitted are discarded by restoring the saved flags.
        mDriverPastCheckBox.setChecked(isDriver);
        mCompanyPastCheckBox.setChecked(isCompany);
        mFranchisePastCheckbox.setChecked(isFranchise);
        sDate = previousSDate;
        eDate = previousEDate;
        mDriverPastFromDate.setText(sDate);
        mDriverPastToDate.setText(previousEDate);
        mDriverPastFilterLayout.setVisibility(View.GONE);
        mDriverPastLeaveFilteredLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.driver_past_r_filter)
    public void resetFilter() {
        resetFilterForm();

        mDriverPastFilterLayout.setVisibility(View.GONE);
        mDriverPastLeaveFilteredLayout.setVisibility(View.VISIBLE);
        // The reset takes effect at once with a fresh first-page load.
        getPastHolidayList(0);
    }

    private void resetFilterForm() {
        filterStatus = "ALL";

        isDriver = true;
        isCompany = true;
        isFranchise = true;

        // The default range runs from three days ago through yesterday, with every leave type
        // included.
        sDate = KidskabDateUtility.getDateOnGivenDays(-3);
        eDate = KidskabDateUtility.getDateOnGivenDays(-1);

        previousSDate = KidskabDateUtility.getDateOnGivenDays(-3);
        previousEDate = KidskabDateUtility.getCurrentDate();

        mDriverPastCheckBox.setChecked(isDriver);
        mCompanyPastCheckBox.setChecked(isCompany);
        mFranchisePastCheckbox.setChecked(isFranchise);

        mDriverPastFromDate.setText(sDate);
        mDriverPastToDate.setText(eDate);

        mDriverPastFilteredStatus.setText(filterStatus);

        mDriverPastFilteredFromDate.setText(sDate);
        mDriverPastFilteredToDate.setText(eDate);
    }

    private void setFilterStatus() {
        // Builds the label shown for the applied type filter. One or two keys become their
        // MCRTextConstants messages joined by ", ", while three keys (every type checked) keep
        // "All". Example: with company and driver checked, the split gives two parts, so the label
        // is the company message, then ", ", then the driver message. Each key, with spaces
        // removed, must match an MCRTextConstants constant name, or valueOf throws.
        final String[] split = filterStatus.split(",");
        String msg = "All";
        if (split.length > 0 && split.length < 3) {
            msg = "";
            for (int i = 0; i < split.length; i++) {
                if (i == (split.length - 1))
                    msg += MCRTextConstants.valueOf(split[i].replace(" ", "")).getMessage();
                else
                    msg += MCRTextConstants.valueOf(split[i].replace(" ", "")).getMessage() + ", ";
            }
        }
        mDriverPastFilteredStatus.setText(msg);
    }

    private boolean isCheckedValid() {
        // Returns true when at least one of the three type checkboxes is checked.
        return !mCompanyPastCheckBox.isChecked() ? !mFranchisePastCheckbox.isChecked() ? mDriverPastCheckBox.isChecked() : true : true;
    }

    /**
     * Applies the panel: copies the picked dates and type checkboxes into the filter fields,
     * rebuilds filterStatus and its label, then reloads from offset 0.
     */
    @OnClick(2131296766)
    public void leaveSubmitFilter() {
        filterStatus = "ALL";

        sDate = mDriverPastFromDate.getText().toString();
        eDate = mDriverPastToDate.getText().toString();

        previousSDate = mDriverPastFromDate.getText().toString();
        previousEDate = mDriverPastToDate.getText().toString();

        isDriver = mDriverPastCheckBox.isChecked();
        isCompany = mCompanyPastCheckBox.isChecked();
        isFranchise = mFranchisePastCheckbox.isChecked();

        // Keys are added in a fixed order (company, franchise, driver), whatever order the boxes
        // were ticked in. The first key replaces "ALL" and each later one appends ",key".
        if (mCompanyPastCheckBox.isChecked()) {
            if (filterStatus.equals("ALL"))
                filterStatus = MCRTextConstants.COMPANY_TYPE.getKey();
            else
                filterStatus += "," + MCRTextConstants.COMPANY_TYPE.getKey();
        }

        if (mFranchisePastCheckbox.isChecked()) {
            if (filterStatus.equals("ALL"))
                filterStatus = MCRTextConstants.FRANCHISE_TYPE.getKey();
            else
                filterStatus += "," + MCRTextConstants.FRANCHISE_TYPE.getKey();
        }

        if (mDriverPastCheckBox.isChecked()) {
            if (filterStatus.equals("ALL"))
                filterStatus = MCRTextConstants.DRIVER_TYPE.getKey();
            else
                filterStatus += "," + MCRTextConstants.DRIVER_TYPE.getKey();
        }

        // With nothing checked, filterStatus stays "ALL" and is shown as that raw text; otherwise
        // setFilterStatus translates the keys into messages.
        if (isCheckedValid()) {
            setFilterStatus();
        } else mDriverPastFilteredStatus.setText(filterStatus);

        mDriverPastFilteredFromDate.setText(sDate);
        mDriverPastFilteredToDate.setText(eDate);

        mDriverPastFilterLayout.setVisibility(View.GONE);
        mDriverPastLeaveFilteredLayout.setVisibility(View.VISIBLE);
        getPastHolidayList(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the fragment resumes; this also makes the first load
        // after onCreateView.
        getPastHolidayList(0);
    }

    /**
     * This method is help to setting From date.
     */
    @OnClick(R.id.from_date_l)
    public void setFromDateFromDatePicker() {
        datePicker(true);
    }

    /**
     * This method is help to setting To date.
     */
    @OnClick(R.id.to_date_l)
    public void setToDateFromDatePicker() {
        datePicker(false);
    }

    /**
     * Past Leave Details
     *
     * @param start Start
     */
    public void getPastHolidayList(final int start) {
        final KidskabDriverCalendarRequest kidskabDriverCalendarRequest = new KidskabDriverCalendarRequest();
        final KidskabAllCalendarVO kidskabAllCalendarVO = new KidskabAllCalendarVO();
        // The driver id is read from shared preferences at the time of each call, not cached.
        kidskabAllCalendarVO.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
        kidskabDriverCalendarRequest.setAllCalendarVO(kidskabAllCalendarVO);
        kidskabDriverCalendarRequest.setStart(start);
        // The page size is fixed at 10. start is the offset passed by the caller, and every call
        // in this class passes 0.
        kidskabDriverCalendarRequest.setLength(10);
        kidskabDriverCalendarRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
        kidskabDriverCalendarRequest.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
        kidskabDriverCalendarRequest.setFromDate(sDate);
        kidskabDriverCalendarRequest.setToDate(eDate);
        kidskabDriverCalendarRequest.setFilterType(filterStatus);
        // No data comes back from this call; the list only changes when the DriverPastHolidayEvent
        // subscriber runs.
        kidskabServiceManager.getDriverLeavesForFutureAndPast(kidskabDriverCalendarRequest, false);
    }

    public CalendarItemListAdapter calendarItemListAdapter;

    /**
     * GetDriverLeavesForFutureAndPast Event
     *
     * @param driverPastHolidayEvent DriverPastHolidayEvent
     */
    @Subscribe
    public void onEvent( final DriverPastHolidayEvent driverPastHolidayEvent) {
        final long kidsKabDriverId = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id");
        // The refresh spinner is stopped for every outcome, including a null response, which
        // otherwise leaves the list untouched.
        pastHolidaySwipeRefreshLayout.setRefreshing(false);
        if (driverPastHolidayEvent.getKidsKabDriverCalendarResponse() != null) {
            if (driverPastHolidayEvent.getKidsKabDriverCalendarResponse().getStatus().equals("success")) {
                // A success with no events hides the list and shows errorText instead.
                if (driverPastHolidayEvent.getKidsKabDriverCalendarResponse().getEvents().size() > 0) {
                    isLastPage = driverPastHolidayEvent.getKidsKabDriverCalendarResponse().isLastPage();
                    pastHolidayRecyclerView.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.GONE);
                    // The fragment's start field decides this, not the offset passed in the
                    // request. A value of 0 builds a new adapter from the events; any other value
                    // appends the events to the current adapter and refreshes it.
                    if (DriverPastHolidayFragment.this.start == 0) {
                        calendarItemListAdapter = new CalendarItemListAdapter(driverPastHolidayEvent.getKidsKabDriverCalendarResponse().getEvents(), false, getActivity(), kidsKabDriverId, true, false);
                        pastHolidayRecyclerView.setAdapter(calendarItemListAdapter);
                    } else {
                        calendarItemListAdapter.addCalendarItemListAdapter(driverPastHolidayEvent.getKidsKabDriverCalendarResponse().getEvents());
                        calendarItemListAdapter.notifyDataSetChanged();
                    }
                } else {
                    pastHolidayRecyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                }
            } else {
                // Responses that are not a success pass their code and message to the shared
                // handleAppErrors.
                handleAppErrors(driverPastHolidayEvent.getKidsKabDriverCalendarResponse().getCode(),
                        driverPastHolidayEvent.getKidsKabDriverCalendarResponse().getMessage());
            }
        }
    }

    public void onShakeImage() {
        if (null != shake) {
            // Both icons share one Animation instance.
            mOpenPastDriverFilter.startAnimation(shake);
            mClosePastDriverFilter.startAnimation(shake);
            // Removing the pending callback before posting keeps at most one shake scheduled, so
            // repeated calls do not stack timers.
            shakeHandler.removeCallbacks(shakeRunnable);
            shakeHandler.postDelayed(shakeRunnable, 3000);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the repeating shake so it does not keep animating views that are being torn down.
        shakeHandler.removeCallbacks(shakeRunnable);
        super.onDestroyView();
    }

    private void datePicker( final boolean isFrom) {
         final Calendar calendar = Calendar.getInstance();
        int yy;
        int mm;
        int dd;
        // Opens the picker on the current from or to date. If parsing fails, the exception is
        // printed and the calendar keeps the current date.
        try {
            if ( isFrom)
                calendar.setTime(KidskabDateUtility.getDateStringToDate(sDate));
            else
            calendar.setTime(KidskabDateUtility.getDateStringToDate(eDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        yy = calendar.get(Calendar.YEAR);
        mm = calendar.get(Calendar.MONTH);
        dd = calendar.get(Calendar.DAY_OF_MONTH);

        // date picker dialog
        final DatePickerDialog picker = new DatePickerDialog(getActivity(), R.style.datepickerCustom,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet( final DatePicker view,  final int year, final int monthOfYear, final int dayOfMonth) {
                        // build the chosen date from day of month, month and year
                         final Calendar newDay = Calendar.getInstance();
                        newDay.set(Calendar.YEAR, year);
                        newDay.set(Calendar.MONTH, monthOfYear);
                        newDay.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        try {

                            // Choosing a from date also moves the to date to the same day, so the
                            // range stays ordered without any check.
                            if (isFrom) {
                                sDate = KidskabDateUtility.getDate(newDay.getTime());
                                mDriverPastFromDate.setText(KidskabDateUtility.getDate(newDay.getTime()));

                                eDate = KidskabDateUtility.getDate(newDay.getTime());
                                mDriverPastToDate.setText(KidskabDateUtility.getDate(newDay.getTime()));
                            } else {
                                // A to date earlier than the from date is ignored: the dialog
                                // closes and the fields keep their values. Example: with a from
                                // date on the 10th, picking the 8th makes validateDate return
                                // true, so this returns early.
                                if (validateDate(newDay.getTime(), false))
                                    return;

                                eDate = KidskabDateUtility.getDate(newDay.getTime());
                                mDriverPastToDate.setText(KidskabDateUtility.getDate(newDay.getTime()));
                            }
                        } catch ( final Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, yy, mm, dd);
        picker.setTitle("");
        // Days after the value returned by getDateWithoutMilli cannot be chosen.
        picker.getDatePicker().setMaxDate(KidskabDateUtility.getDateWithoutMilli());
        picker.show();
    }

    /**
     * Returns true when the selected day should be rejected. With isFromDate false, it compares
     * the selected day (time removed) to sDate: an equal or later day gives false, an earlier day
     * gives true. With isFromDate true, it gives true only when the selected day is after eDate. A
     * missing date or any parse error gives false, so the choice is accepted.
     */
    private boolean validateDate( final Date selectedDate,  final boolean isFromDate) {
        try {
            final Date toDate = KidskabDateUtility.getDateWithoutTime(selectedDate);
            Date fromDate = null, tmpTo = null;
            if (this.sDate != null) {
                fromDate = KidskabDateUtility.getDateStringToDate(sDate);
            }
            if (this.eDate != null) {
                tmpTo = KidskabDateUtility.getDateStringToDate(eDate);
            }
            Log.e("From Date & To Date", "_______________" + isFromDate + "_____________" + fromDate + " - " + tmpTo + " - " + toDate);
            if (isFromDate) {
                if (toDate != null && (tmpTo != null)) {
                    if (tmpTo.equals(toDate))
                        return false;
                    else if (!tmpTo.after(toDate)) return true;
                }
            } else {
                if (toDate != null && (fromDate != null)) {
                    if (toDate.equals(fromDate))
                        return false;
                    else if (!toDate.after(fromDate)) return true;
                }
            }
        } catch ( final Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * CreateDriverLeaveFromPast Event
     *
     * @param createDriverCalendarEventFromPast CreateDriverCalendarEventFromPast
     */
    @Subscribe
    public void onEvent( final CreateDriverCalendarEventFromPast createDriverCalendarEventFromPast) {
        // On success the shared success handler runs and the first page is reloaded so the list
        // reflects the change; otherwise the error code and message go to handleAppErrors.
        if (createDriverCalendarEventFromPast.getResponse().getStatus().equals("success")) {
            createLeaveSuccessHandler(createDriverCalendarEventFromPast.getResponse());
            getPastHolidayList(0);
        } else {
            handleAppErrors(createDriverCalendarEventFromPast.getResponse().getCode(),
                    createDriverCalendarEventFromPast.getResponse().getMessage());
        }
    }

}
