/*
 * Shows the logged-in driver's upcoming leave entries in a list and lets the user narrow them by a
 * date range and by leave type (company, franchise, driver). Each load builds a request from the
 * filter fields and sends it through the injected service manager. Results arrive as EventBus
 * events whose handlers rebuild, append to or empty the list, or pass errors to handleAppErrors.
 * The filter panel edits sDate, eDate and the checkboxes directly, while the is* flags and
 * previous* dates hold the last submitted values so closing the panel can roll those edits back. A
 * main-thread handler reposts a runnable that shakes the filter icons every 3000 ms until the view
 * is destroyed.
 */
package com.alsalia.mcr_kk_driver;

import android.app.DatePickerDialog;
import android.app.Dialog;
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

import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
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
import com.alsalia.mcr_kk_driver.view.events.CanceledDriverLeaveEvent;
import com.alsalia.mcr_kk_driver.view.events.CreateDriverCalendarEventFromList;
import com.alsalia.mcr_kk_driver.view.events.DriverCancelLeaveEvent;
import com.alsalia.mcr_kk_driver.view.events.DriverUpcomingHolidayEvent;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.presenters.CalendarItemListAdapter;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DriverUpcomingHolidayFragment extends ViewHolidayFragment {
    @BindView(R.id.upcomingHolidayRecyclerView)
    RecyclerView upcomingHolidayRecyclerView;
    @BindView(R.id.upcomingHolidaySwipeRefreshLayout)
    SwipeRefreshLayout upcomingHolidaySwipeRefreshLayout;
    @BindView(R.id.errorText)
    CommonTextLightItalic errorText;

    @BindView(R.id.open_driver_filter)
    AppCompatImageView mOpenDriverFilter;

    @BindView(R.id.close_driver_filter)
    AppCompatImageView mCloseDriverFilter;
    @BindView(R.id.driver_leave_filter_layout)
    LinearLayoutCompat mDriverLeaveFilteredLayout;

    @BindView(R.id.driver_filter_layout)
    LinearLayoutCompat mDriverFilterLayout;

    @BindView(R.id.driver_filtered_status)
    CommonTextLight mDriverFilteredStatus;

    @BindView(R.id.driver_filtered_fDate)
    CommonTextLight mDriverFilteredFromDate;

    @BindView(R.id.driver_filtered_tDate)
    CommonTextLight mDriverFilteredToDate;

    @BindView(R.id.driver_from_date_txt)
    CommonTextLight mDriverFromDate;

    @BindView(R.id.driver_to_date_txt)
    CommonTextLight mDriverToDate;
    @BindView(R.id.driver_checkbox)
    CommonCheckBoxMedium mDriverCheckBox;

    @BindView(R.id.company_checkbox)
    CommonCheckBoxMedium mCompanyCheckBox;

    @BindView(R.id.franchise_checkbox)
    CommonCheckBoxMedium mFranchiseCheckbox;

    /**
     * Either "ALL" or a comma-separated list of type keys, built by leaveSubmitFilter and sent as
     * the filter type in every request; setFilterStatus splits it again to make the on-screen
     * label.
     */
    private String filterStatus = "ALL";
    /**
     * Date strings in the format KidskabDateUtility produces, used as the from and to bounds of
     * each request; resetFilterForm sets them to today and three days ahead, and the date pickers
     * overwrite them before the filter is submitted.
     */
    private String sDate, eDate;
    private boolean isLastPage = false;
    /**
     * Compared with 0 in the DriverUpcomingHolidayEvent handler to choose between creating a new
     * adapter and appending to the current one.
     */
    private int start = 0;
    public CalendarItemListAdapter calendarItemListAdapter;
    @Inject
    KidskabServiceManager kidskabServiceManager;
    private Animation shake;
    /**
     * Row index taken from the last DriverCancelLeaveEvent.
     */
    private int position;

    /**
     * Checkbox states from the last submit or reset; closeFilter puts them back on the checkboxes
     * when the panel is dismissed without submitting.
     */
    private boolean isDriver = true, isCompany = true, isFranchise = true;

    /**
     * Snapshot of the dates taken when the panel opens and on submit, so closeFilter can undo
     * date-picker changes that were never submitted.
     */
    private String previousSDate, previousEDate;
    private Dialog dialog;

    /**
     * Bound to the main looper so the reposted runnable starts view animations on the UI thread.
     */
    private final Handler shakeHandler = new Handler(Looper.getMainLooper());
    private final Runnable shakeRunnable = new Runnable() {
        @Override
        public void run() {
            onShakeImage();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.driver_upcoming_holiday, container, false);
        // Injection has to finish before onResume calls getUpcomingHolidayList, because that
        // method uses kidskabServiceManager.
        KidskabApplication.get(getActivity()).applicationComponent(getActivity()).inject(this);
        // Binding must come before resetFilterForm and onShakeImage below, since both write to
        // bound views.
        ButterKnife.bind(this, view);

        upcomingHolidayRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        upcomingHolidayRecyclerView.setHasFixedSize(true);

        upcomingHolidaySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh loads again from offset 0, so the handler replaces the adapter
                // instead of appending.
                getUpcomingHolidayList(0);

                EventBus.getDefault().post(new HideDialogEvent());
            }
        });

        shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        // Sets the request fields and every filter label to their defaults before the first load
        // in onResume.
        resetFilterForm();
        // Starts the shake loop; each run schedules the next one.
        onShakeImage();
        return view;
    }

    @OnClick(R.id.close_driver_filter)
    public void closeFilter() {
        // Restores the last submitted checkbox states, which discards ticks the user changed in
        // the open panel.
        mDriverCheckBox.setChecked(isDriver);
        mCompanyCheckBox.setChecked(isCompany);
        mFranchiseCheckbox.setChecked(isFranchise);

        // Rolls back dates changed through the pickers, which write straight into sDate and eDate,
        // so a later refresh does not use unsubmitted dates.
        sDate = previousSDate;
        eDate = previousEDate;

        mDriverFromDate.setText(sDate);
        mDriverToDate.setText(previousEDate);
        mDriverFilterLayout.setVisibility(View.GONE);
        mDriverLeaveFilteredLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.driver_clear_filter)
    public void resetFilter() {
        // Unlike closeFilter, this restores the defaults and reloads the list from offset 0.
        resetFilterForm();

        mDriverFilterLayout.setVisibility(View.GONE);
        mDriverLeaveFilteredLayout.setVisibility(View.VISIBLE);

        getUpcomingHolidayList(0);
    }

    private void resetFilterForm(){
        filterStatus = "ALL";
        isDriver = true;
        isCompany = true;
        isFranchise = true;

        sDate = KidskabDateUtility.getCurrentDate();
        // The default range runs from today to three days ahead.
        eDate = KidskabDateUtility.getDateOnGivenDays(3);

        previousSDate = KidskabDateUtility.getCurrentDate();
        previousEDate = KidskabDateUtility.getDateOnGivenDays(3);

        mDriverCheckBox.setChecked(isDriver);
        mCompanyCheckBox.setChecked(isCompany);
        mFranchiseCheckbox.setChecked(isFranchise);

        mDriverFromDate.setText(sDate);
        mDriverToDate.setText(eDate);

        mDriverFilteredStatus.setText(filterStatus);
        mDriverFilteredFromDate.setText(sDate);
        mDriverFilteredToDate.setText(eDate);
    }

    @OnClick(R.id.open_driver_filter)
    public void openFilter() {
        // Saves the current dates so that closing the panel can restore them.
        previousSDate = sDate;
        previousEDate = eDate;
        mDriverFilterLayout.setVisibility(View.VISIBLE);
        mDriverLeaveFilteredLayout.setVisibility(View.GONE);

    }

    /**
     * Turns filterStatus into a readable label by trimming spaces from each key and looking up its
     * message; one or two keys are joined with ", " (for example two keys give "message1,
     * message2"), while three keys, i.e. all boxes ticked, show "All".
     */
    private void setFilterStatus() {

        String[] stringArray = filterStatus.split(",");
        String status = "";
        // Splitting a non-empty string always yields at least one part, so only a count of three
        // reaches the else branch.
        if(stringArray.length > 0 && stringArray.length < 3){
            for (int i=0; i< stringArray.length; i++){
                if(i == (stringArray.length-1)){
                    status += MCRTextConstants.valueOf(stringArray[i].replace(" ","")).getMessage();
                }else{
                    status += MCRTextConstants.valueOf(stringArray[i].replace(" ","")).getMessage() + ", ";
                }
            }
        }else{
            status = "All";
        }

        mDriverFilteredStatus.setText(status);
    }

    /**
     * True when at least one of the three type checkboxes is ticked.
     */
    private boolean isCheckedValid(){
        boolean isValid = false;

        if(mCompanyCheckBox.isChecked()){
            isValid = true;
        }

        if(mFranchiseCheckbox.isChecked()){
            isValid = true;
        }

        if(mDriverCheckBox.isChecked()){
            isValid = true;
        }

        return isValid;
    }

    @OnClick(R.id.driver_submit_filter)
    public void leaveSubmitFilter() {
        // Reset to "ALL" so the first ticked box replaces it and any later ones are appended with
        // a comma.
        filterStatus = "ALL";
        sDate = mDriverFromDate.getText().toString();
        eDate = mDriverToDate.getText().toString();
        previousSDate = mDriverFromDate.getText().toString();
        previousEDate = mDriverToDate.getText().toString();

        // Remembered so closeFilter can restore these states the next time the panel is dismissed.
        isDriver = mDriverCheckBox.isChecked();
        isCompany = mCompanyCheckBox.isChecked();
        isFranchise = mFranchiseCheckbox.isChecked();

        // The fixed order company, franchise, driver makes the key order in filterStatus
        // predictable; with all three ticked the string has three parts and the label becomes
        // "All".
        if(mCompanyCheckBox.isChecked()){
            if(filterStatus.equals("ALL")){
                filterStatus = MCRTextConstants.COMPANY_TYPE.getKey();
            }else{
                filterStatus += "," + MCRTextConstants.COMPANY_TYPE.getKey();
            }
        }

        if(mFranchiseCheckbox.isChecked()){
            if(filterStatus.equals("ALL")){
                filterStatus = MCRTextConstants.FRANCHISE_TYPE.getKey();
            }else{
                filterStatus += "," + MCRTextConstants.FRANCHISE_TYPE.getKey();
            }
        }

        if(mDriverCheckBox.isChecked()){
            if(filterStatus.equals("ALL")){
                filterStatus = MCRTextConstants.DRIVER_TYPE.getKey();
            }else{
                filterStatus += "," + MCRTextConstants.DRIVER_TYPE.getKey();
            }
        }

        // With nothing ticked, filterStatus is still "ALL" and that raw text is shown as the
        // label.
        if(isCheckedValid()){
            setFilterStatus();
        }else{
            mDriverFilteredStatus.setText(filterStatus);
        }

        mDriverFilteredFromDate.setText(sDate);
        mDriverFilteredToDate.setText(eDate);

        mDriverFilterLayout.setVisibility(View.GONE);
        mDriverLeaveFilteredLayout.setVisibility(View.VISIBLE);

        // A new filter always starts again from the first page.
        getUpcomingHolidayList(0);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment resumes, so the list reflects changes made while it was
        // not visible.
        getUpcomingHolidayList(0);
    }

    @OnClick(R.id.driver_from_date_txt)
    public void setFromDateFromDatePicker(){
        datePicker (true);
    }

    @OnClick(R.id.driver_to_date_txt)
    public void setToDateFromDatePicker(){
        datePicker (false);
    }

    public void getUpcomingHolidayList(int start) {
        KidskabDriverCalendarRequest kidskabDriverCalendarRequest = new KidskabDriverCalendarRequest();
        KidskabAllCalendarVO kidskabAllCalendarVO = new KidskabAllCalendarVO();
        // The driver id comes from shared preferences under the "kidskab driver id" key.
        long driverId = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id");

        kidskabAllCalendarVO.setDriverId(driverId);
        kidskabDriverCalendarRequest.setAllCalendarVO(kidskabAllCalendarVO);
        kidskabDriverCalendarRequest.setStart(start);
        // Asks for pages of 10 entries beginning at the given offset.
        kidskabDriverCalendarRequest.setLength(10);
        kidskabDriverCalendarRequest.setFromDate(sDate);
        kidskabDriverCalendarRequest.setToDate(eDate);
        kidskabDriverCalendarRequest.setFilterType(filterStatus);
        kidskabDriverCalendarRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
        // The current date and time are sent along with the chosen range.
        kidskabDriverCalendarRequest.setCurrentTime(KidskabDateUtility.getTimeInAMPM());

        // Nothing is returned here; the list only changes when a response event reaches the
        // onEvent handlers.
        kidskabServiceManager.getDriverLeavesForFutureAndPast(kidskabDriverCalendarRequest, true);

    }

    @Subscribe
    public void onEvent(DriverUpcomingHolidayEvent driverUpcomingHolidayEvent) {
        // Despite its name, this holds the value stored under the driver id key; it is passed on
        // to the adapter.
        long companyId = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id");
        // The spinner stops on every response, including a null one that changes nothing else.
        upcomingHolidaySwipeRefreshLayout.setRefreshing(false);
        if (driverUpcomingHolidayEvent.getKidsKabDriverCalendarResponse() != null) {
            if (driverUpcomingHolidayEvent.getKidsKabDriverCalendarResponse().getStatus().equals("success")) {
                // An empty result hides the list and shows errorText instead.
                if (driverUpcomingHolidayEvent.getKidsKabDriverCalendarResponse().getEvents().size() > 0) {
                    isLastPage = driverUpcomingHolidayEvent.getKidsKabDriverCalendarResponse().isLastPage();
                    upcomingHolidayRecyclerView.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.GONE);

                    // Offset 0 swaps in a new adapter holding only this page, dropping any earlier
                    // rows.
                    if (start == 0) {
                        calendarItemListAdapter = new CalendarItemListAdapter(driverUpcomingHolidayEvent.getKidsKabDriverCalendarResponse().getEvents(), true, getActivity(), companyId, true, false);
                        upcomingHolidayRecyclerView.setAdapter(calendarItemListAdapter);

                    } else {
                        // Later pages are appended, and the whole data set is redrawn.
                        calendarItemListAdapter.addCalendarItemListAdapter(driverUpcomingHolidayEvent.getKidsKabDriverCalendarResponse().getEvents());
                        calendarItemListAdapter.notifyDataSetChanged();
                    }
                } else {
                    upcomingHolidayRecyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                }
            } else {
                // A non-success status passes the server's code and message to the shared error
                // handler.
                handleAppErrors(driverUpcomingHolidayEvent.getKidsKabDriverCalendarResponse().getCode(), driverUpcomingHolidayEvent.getKidsKabDriverCalendarResponse().getMessage());
            }
        }
    }

    @Subscribe
    public void onEvent(DriverCancelLeaveEvent driverCancelLeaveEvent) {
        // The position is stored before the null check, so it changes even when no calendar entry
        // is attached.
        position = driverCancelLeaveEvent.getPosition();
        if (driverCancelLeaveEvent.getKidskabCalendarVO() != null) {
            // Asks the user to confirm the cancellation using the driver id and calendar id taken
            // from the event.
            showAlertForCancelLeave(driverCancelLeaveEvent.getDriverId(), driverCancelLeaveEvent.getKidskabCalendarVO().getCalendarId(), MCRTextConstants.LEAVE_CANCELLED.getMessage(), driverCancelLeaveEvent.isListPage(), MCRErrorConstantsIcon.INFORMATION_ICON.getIcon(), MCRTextConstants.ALERT_INFORMATION.getMessage());
        }
    }

    @Subscribe
    public void onEvent(CanceledDriverLeaveEvent canceledDriverLeaveEvent) {
        upcomingHolidaySwipeRefreshLayout.setRefreshing(false);

        if (canceledDriverLeaveEvent.getKidsKabDriverCalendarResponse() != null) {
            if (canceledDriverLeaveEvent.getKidsKabDriverCalendarResponse().getStatus().equals("success")) {
                // Success posts an ErrorDialogEvent that carries the success message and
                // confirmation icon, then reloads from offset 0 so the cancelled leave drops out
                // of the list.
                EventBus.getDefault().post(new ErrorDialogEvent(canceledDriverLeaveEvent.getKidsKabDriverCalendarResponse().getCode(), MCRTextConstants.LEAVE_REQUEST_STATUS_UPDATED.getMessage(), MCRTextConstants.SUCCESS.getMessage(), MCRErrorConstantsIcon.CONFIRMATION_ICON.getIcon(), MCRTextConstants.ALERT_SUCCESS.getMessage()));

                getUpcomingHolidayList(0);

            } else {
                handleAppErrors(canceledDriverLeaveEvent.getKidsKabDriverCalendarResponse().getCode(), canceledDriverLeaveEvent.getKidsKabDriverCalendarResponse().getMessage());

            }
        }
    }

    /**
     * Replays the shake on both filter icons every 3000 ms by reposting itself. The loop stops
     * if shake is null or when the view is destroyed.
     */
    public void onShakeImage() {
        // shake is null until onCreateView loads it, so calls made earlier do nothing.
        if (shake != null) {
            mOpenDriverFilter.startAnimation(shake);
            mCloseDriverFilter.startAnimation(shake);
            // Removing any pending run before posting keeps a single loop, even if this is called
            // again while one is already scheduled.
            shakeHandler.removeCallbacks(shakeRunnable);
            shakeHandler.postDelayed(shakeRunnable, 3000);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the loop before the view is torn down so the runnable never animates views that
        // are gone.
        shakeHandler.removeCallbacks(shakeRunnable);
        super.onDestroyView();
    }

    /**
     * Opens a date picker set to the current from or to date; isFrom chooses which date is edited.
     */
    private void datePicker (final boolean isFrom) {
        Calendar c = Calendar.getInstance();
        // If the stored string does not parse, the exception is logged and the picker opens on
        // today.
        try {
           if(isFrom){
                c.setTime(KidskabDateUtility.getDateStringToDate(sDate));
            }else{
               c.setTime(KidskabDateUtility.getDateStringToDate(eDate));
           }

        } catch (Exception e) {
            e.printStackTrace();
        }
        int startYear = c.get(Calendar.YEAR);
        int startMonth = c.get(Calendar.MONTH);
        int startDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.datepickerCustom, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // A fresh Calendar keeps the current time of day; validateDate removes the time
                // before comparing.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DATE, day);
                try {
                    // Choosing a from date also moves the to date to that same day, so the range
                    // becomes a single day until a to date is picked.
                    if (isFrom) {
                        sDate = KidskabDateUtility.getDate(c.getTime());
                        mDriverFromDate.setText(KidskabDateUtility.getDate(c.getTime()));

                        eDate = KidskabDateUtility.getDate(c.getTime());
                        mDriverToDate.setText(KidskabDateUtility.getDate(c.getTime()));

                    } else {

                        // The to date is kept only when validateDate returns false, meaning it is
                        // on or after the from day; for example, with from on the 10th, picking
                        // the 8th is ignored while the 10th or later is accepted.
                        if(!validateDate(c.getTime(), false)) {
                            eDate = KidskabDateUtility.getDate(c.getTime());
                            mDriverToDate.setText(KidskabDateUtility.getDate(c.getTime()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, startYear, startMonth, startDay);

        datePickerDialog.setTitle("");
        datePickerDialog.getDatePicker();
        datePickerDialog.show();
    }

    /**
     * Returns true when the range would be invalid: on the to-date path the picked day falls
     * before sDate, and on the from-date path it falls after eDate; equal days are valid.
     */
    private boolean validateDate(Date fDate, boolean isFrom) {
        try {
            // Removing the time part lets a pick on the same day compare as equal instead of as
            // later.
            Date currentDate = KidskabDateUtility.getDateWithoutTime(fDate);
            Date fromDate = null, toDate = null;
            if(sDate != null){
                fromDate = KidskabDateUtility.getDateStringToDate(sDate);
            }
            if(eDate != null){
                toDate = KidskabDateUtility.getDateStringToDate(eDate);
            }

            Log.e("From Date & To Date", "_______________" + isFrom + "_____________" + fromDate + " - " + toDate + " - " + currentDate);

            if(isFrom){
                if(currentDate != null && toDate != null){
                    if(toDate.equals(currentDate)){
                        return false;
                    }else if (toDate.after(currentDate)){
                        return false;
                    }else{
                        return true;
                    }
                }
            }else{
                if(currentDate != null && fromDate != null){
                    if(currentDate.equals(fromDate)){
                        return false;
                    }else if(currentDate.after(fromDate)){
                        return false;
                    }else{
                        return true;
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached when a needed date is null or parsing throws; false counts as valid, so the
        // caller accepts the pick.
        return false;
    }

    @Subscribe
    public void onEvent(CreateDriverCalendarEventFromList createDriverCalendarEventFromList) {
        // Success runs the shared handler for a created leave and then reloads the list from
        // offset 0 so the new entry appears.
        if (createDriverCalendarEventFromList.getResponse().getStatus().equals("success")) {
            createLeaveSuccessHandler(createDriverCalendarEventFromList.getResponse());
            getUpcomingHolidayList(0);
        } else {
            handleAppErrors(createDriverCalendarEventFromList.getResponse().getCode(), createDriverCalendarEventFromList.getResponse().getMessage());
        }
    }
}
