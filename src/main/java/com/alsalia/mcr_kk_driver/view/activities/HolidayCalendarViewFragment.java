/*
 * Shows a month calendar of the driver's holidays, a list of leave entries for one date, and a
 * dialog that lists leave history for a chosen date. Calendar swipes, taps and onResume request
 * monthly and per-date details. The answers arrive as EventBus events, and their handlers decorate
 * the calendar, colour the legend and fill either the main list or the dialog list. Three flags
 * are set together when the history dialog is built and cleared together when it is dismissed.
 * They decide which list a leave result fills and whether the dialog's refresh spinner is stopped.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.valueobjects.CalendarColorVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CalendarEventDecorator;
import com.alsalia.mcr_kk_driver.view.components.CalendarEventSelectionDecorator;
import com.alsalia.mcr_kk_driver.view.components.CalendarHolidayDecorator;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.CalendarDialogHideLoaderEvent;
import com.alsalia.mcr_kk_driver.view.events.CalendarDialogShowLoaderEvent;
import com.alsalia.mcr_kk_driver.view.events.CreateDriverCalendarEvent;
import com.alsalia.mcr_kk_driver.view.events.CreateLeaveByDriverEvent;
import com.alsalia.mcr_kk_driver.view.events.DriverLeaveHistoryEvent;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.GetDriverCalendarEvent;
import com.alsalia.mcr_kk_driver.view.events.GetDriverLeaveEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.presenters.CalendarItemListAdapter;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HolidayCalendarViewFragment extends ViewHolidayFragment {

    @BindView(R.id.ride_calander)
    MaterialCalendarView mRideCalendar; //for Calendar UI
    @BindView(R.id.holiday_list_recycler_view)
    RecyclerView holidayListRecyclerView; //List to show available/requested holidays
    private CalendarEventSelectionDecorator calendarCurrentDayDecorator; //for showing current day
    private CalendarEventSelectionDecorator calendarDaySelector; //for showing selected day
    private CalendarEventDecorator calendarEventDecorator;
    /**
     * Passed into decorateHolidaysInCalendar and replaced by what it returns on each successful
     * calendar response, so each call receives the map from the previous call.
     */
    private HashMap<String, CalendarHolidayDecorator> calendarHolidayDecoratorHashMap; //to show Holidays in Calendar
    @BindView(R.id.no_holiday_found_text_view)
    CommonTextMedium noHolidayFoundTextView;
    @BindView(R.id.company_leave_color)
    LinearLayoutCompat mCompanyLeaveColor;
    @BindView(R.id.franchise_leave_color)
    LinearLayoutCompat mFranchiseLeaveColor;
    @BindView(R.id.driver_leave_color)
    LinearLayoutCompat mDriverLeaveColor;
    private AppCompatImageView closeIcon;
    /**
     * Built when the history dialog is first opened and reused while isDialogOpen is true; the
     * dialog-held views below are looked up from it.
     */
    private Dialog dialog;
    RecyclerView driverLeaveHistoryRecyclerView;
    /**
     * Holds the tapped date as the string that KidskabDateUtility.getDate makes from it.
     */
    private String selectedDate;
    SwipeRefreshLayout driverLeaveHistorySwipeRefreshLayout;
    /**
     * The date used for monthly reloads, and the reload date when no day is selected. It is today
     * after onResume; after a swipe it is the widget's date or its shifted copy, depending on the
     * SDK branch.
     */
    public Date swipeDate = new Date();
    private MaterialRippleLayout submitButton;
    /**
     * The latest leave date the history dialog was asked for. The refresh listener reads this
     * field, so a pull reloads the most recent date even when the dialog is reused.
     */
    private String historyDate;
    /**
     * These three flags are set true together when the dialog is built and false together on
     * dismissal. multipleLeaveView sends leave results to the dialog list, driverHistoryDialogue
     * makes handlers stop the refresh spinner and reload with true, and isDialogOpen stops a
     * second dialog from being built.
     */
    private boolean driverHistoryDialogue = false;
    private boolean isDialogOpen;
    private boolean multipleLeaveView = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_holiday_calendar_view, container, false);
        // Binding must come before the calendar setup below, which uses mRideCalendar and the
        // list.
        ButterKnife.bind(this, view);
        KidskabApplication.get(getActivity()).applicationComponent(getActivity()).inject(this);
        mRideCalendar.state().edit() //to specify MONTHS mode
                .setCalendarDisplayMode(CalendarMode.MONTHS)
                .commit();
        /**
         * to get particular(Single) month details
         */
        mRideCalendar.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Each month change first empties the main list, so entries for the previous date
                // do not stay on screen after the swipe.
                holidayListRecyclerView.setAdapter(new CalendarItemListAdapter(new ArrayList<>(),
                        false, getContext(), KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"), false, false));
                // Both branches pick the date for per-date details. If today lies between the
                // widget's date and its shifted copy, today is re-marked and loaded; otherwise the
                // swiped-to date is loaded. The API 23, 24 and 26 branch compares in the opposite
                // order and stores the shifted date in swipeDate. Either way the month in
                // swipeDate is then reloaded.
                if (Build.VERSION.SDK_INT == 23 || Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 26) {

                    Date swipeOrSelectionDate = KidskabDateUtility.addOrSubtractDays(date.getDate(), 0);
                    swipeDate = swipeOrSelectionDate;
                    // new Date().compareTo(x) >= 0 means now is at or after x, so this tests
                    // shifted <= now <= widget date.
                    if (new Date().compareTo(swipeOrSelectionDate) >= 0 && new Date().compareTo(date.getDate()) <= 0) {
                        setCurrentDateInCalendar();
                        getHoldayDetailsForSelectedDate(new Date(), false);
                    } else {
                        getHoldayDetailsForSelectedDate(swipeOrSelectionDate, false);
                    }

                } else {
                    Date swipeOrSelectionDate = KidskabDateUtility.addOrSubtractDays(date.getDate(), 0);
                    swipeDate = date.getDate();
                    // Here the order flips: the test is shifted >= now >= widget date.
                    if (new Date().compareTo(swipeOrSelectionDate) <= 0 && new Date().compareTo(date.getDate()) >= 0) {
                        setCurrentDateInCalendar();
                        getHoldayDetailsForSelectedDate(new Date(), false);
                    } else {
                        getHoldayDetailsForSelectedDate(date.getDate(), false);
                    }
                }
                /**
                 * Method to get the shown month details
                 */

                getMonthlyHolidayDetails(swipeDate, false);
            }
        });


        // A tap moves the single selection square, records the date and requests that date's
        // details with false.
        mRideCalendar.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                highlightSelectedDay(date);
                selectedDate = KidskabDateUtility.getDate(date.getDate());
                getHoldayDetailsForSelectedDate(date.getDate(), false);
            }
        });

        return view;
    }

    /**
     * Removes the previous selection decorator before adding the new one, so at most one day shows
     * the blue square; the first call finds none to remove.
     */
    public void highlightSelectedDay(CalendarDay date) {
        if (calendarDaySelector != null) {
            mRideCalendar.removeDecorator(calendarDaySelector);
        }
        calendarDaySelector = new CalendarEventSelectionDecorator(R.drawable.calendar_selection_square_blue, date, getContext());
        mRideCalendar.addDecorator(calendarDaySelector);
    }

    @Override
    public void onResume() {
        super.onResume();
        setCurrentDateInCalendar();
        swipeDate = new Date();
        // The calendar opens on today's month, which swipeDate also holds for later monthly reloads.
        getMonthlyHolidayDetails(swipeDate, false);
        // Today's details fill the list on each resume, whatever date was selected before the
        // pause.
        getHoldayDetailsForSelectedDate(new Date(), false);
    }


    @Subscribe
    public void onEvent(GetDriverCalendarEvent getDriverCalendarEvent) {
        // A null response is ignored. Any status other than "success" goes to handleAppErrors with
        // the response's code and message.
        if (getDriverCalendarEvent.getResponse() != null) {
            if (getDriverCalendarEvent.getResponse().getStatus().equals("success")) {
                calendarHolidayDecoratorHashMap = decorateHolidaysInCalendar(calendarHolidayDecoratorHashMap, mRideCalendar, getDriverCalendarEvent.getResponse().getEvents(), false);
                // Legend swatches take the server colours from the same response.
                setCalendarLegendColor(getDriverCalendarEvent.getResponse().getColorVO());
            } else {
                handleAppErrors(getDriverCalendarEvent.getResponse().getCode(), getDriverCalendarEvent.getResponse().getMessage());
            }
        }
    }

    /**
     * Driver leave History Event
     */

    @Subscribe
    public void onEvent(DriverLeaveHistoryEvent driverHistoryLeaveEvent) {
        // getContext() becomes the dialog's context; the event carries the leave date as a string.
        openDriverLeaveHistoryDialog(getContext(), driverHistoryLeaveEvent.getLeaveDate());
    }

    /**
     * The first call builds the history dialog, wires its two close controls and posts the loader
     * event. Later calls made while it is open only update historyDate, re-set the listeners and
     * reload. Both paths then request details for leaveDate with true and show the dialog.
     */
    private void openDriverLeaveHistoryDialog(Context context, final String leaveDate) {
        historyDate = leaveDate;
        if (!isDialogOpen) {
            driverHistoryDialogue = true;
            multipleLeaveView = true;
            isDialogOpen = true;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialog.setContentView(R.layout.driver_leave_request_history);
            // With cancelling off, only the close icon and the submit button dismiss the dialog in
            // this code, so the dismiss listener's flag reset runs through them.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            closeIcon = (AppCompatImageView) dialog.findViewById(R.id.closeIcon);
            driverLeaveHistoryRecyclerView = dialog.findViewById(R.id.driver_history_recycler_view);
            driverLeaveHistorySwipeRefreshLayout = dialog.findViewById(R.id.driverLeaveHistorySwipeRefreshLayout);
            // progressBarDialogLayout now points into this dialog, so the loader event posted next
            // shows the dialog's progress layout through the handler below.
            progressBarDialogLayout = dialog.findViewById(R.id.progressbarDialog);
            submitButton = dialog.findViewById(R.id.submitButton);
            EventBus.getDefault().post(new CalendarDialogShowLoaderEvent());
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        // These lines run on every call, so a reused dialog gets a fresh layout manager and
        // listeners bound to the newest leaveDate.
        driverLeaveHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        driverLeaveHistoryRecyclerView.setHasFixedSize(true);
        driverLeaveHistorySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //Reload the leave details of the history date
                getHoldayDetailsForSelectedDate(KidskabDateUtility.getDateStringToDate(historyDate), true);
                EventBus.getDefault().post(new HideDialogEvent());
            }
        });
        // Dismissal clears the three flags first, so the reload that follows with false is routed
        // to the main list and not to the closed dialog's list.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                isDialogOpen = false;
                multipleLeaveView = false;
                driverHistoryDialogue = false;
                getHoldayDetailsForSelectedDate(KidskabDateUtility.getDateStringToDate(leaveDate), false);
            }
        });
        // Requested while multipleLeaveView is true, so the leave result fills the dialog list.
        getHoldayDetailsForSelectedDate(KidskabDateUtility.getDateStringToDate(leaveDate), true);
        dialog.show();
    }

    @Override
    @Subscribe
    public void onEvent(CalendarDialogShowLoaderEvent customerDialogShowLoaderEvent) {
        // progressBarDialogLayout stays null until a history dialog is built, so loader events do
        // nothing before then.
        if (progressBarDialogLayout != null) {
            progressBarDialogLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    @Subscribe
    public void onEvent(CalendarDialogHideLoaderEvent calendarDialogHideLoaderEvent) {
        if (progressBarDialogLayout != null) {
            progressBarDialogLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse. For example,
     * "#FF0000" parses to opaque red. A null colorVO leaves the legend as it was.
     */
    private void setCalendarLegendColor(CalendarColorVO colorVO) {
        if (colorVO != null) {
            mCompanyLeaveColor.setBackgroundColor(Color.parseColor(colorVO.getCompanyHolidayColor()));
            mFranchiseLeaveColor.setBackgroundColor(Color.parseColor(colorVO.getFranchiseHolidayColor()));
            mDriverLeaveColor.setBackgroundColor(Color.parseColor(colorVO.getDriverActiveHolidayColor()));
        }

    }

    /**
     * Uses the same remove-then-add pattern as highlightSelectedDay with its own field, so today's
     * marker and the selection square can both show.
     */
    private void setCurrentDateInCalendar() {
        if (calendarCurrentDayDecorator != null) {
            mRideCalendar.removeDecorator(calendarCurrentDayDecorator);
        }
        calendarCurrentDayDecorator = new CalendarEventSelectionDecorator(R.drawable.current_day_selection_in_calendar, CalendarDay.today(), getContext()); //Current day
        mRideCalendar.addDecorator(calendarCurrentDayDecorator);
    }

    /**
     * Event Success For getting List of leaves
     */
    @Subscribe
    public void onEvent(GetDriverLeaveEvent getDriverLeaveEvent) {
        // Only a "success" status is acted on; other statuses leave both lists unchanged.
        if (getDriverLeaveEvent.getResponse().getStatus().equals("success")) {
            if (getDriverLeaveEvent.getResponse().getEvents().size() > 0) {
                // The main list's empty text is hidden even when the results go to the dialog
                // list.
                noHolidayFoundTextView.setVisibility(View.GONE);
                // multipleLeaveView picks the target. When false, the main list is filled and the
                // response's multiple-leave flag goes to the adapter. When true, the dialog list
                // is filled with that flag fixed at false, the dialog loader is ended and, if
                // driverHistoryDialogue is set, so is the refresh spinner.
                if (!multipleLeaveView) {
                    CalendarItemListAdapter calendarItemListAdapter = new CalendarItemListAdapter(getDriverLeaveEvent.getResponse().getEvents(), true, getContext(), KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"), false, getDriverLeaveEvent.getResponse().isMultipleLeave());
                    holidayListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    holidayListRecyclerView.setHasFixedSize(true);
                    holidayListRecyclerView.setAdapter(calendarItemListAdapter);
                } else {

                    EventBus.getDefault().post(new CalendarDialogHideLoaderEvent());
                    if (driverHistoryDialogue) {
                        driverLeaveHistorySwipeRefreshLayout.setRefreshing(false);
                    }
                    CalendarItemListAdapter calendarItemListAdapterNew = new CalendarItemListAdapter(getDriverLeaveEvent.getResponse().getEvents(), true, getContext(), KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"), false, false);
                    driverLeaveHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    driverLeaveHistoryRecyclerView.setHasFixedSize(true);
                    driverLeaveHistoryRecyclerView.setAdapter(calendarItemListAdapterNew);
                }

            } else if (multipleLeaveView) {
                // An empty result for the open dialog clears the dialog list and ends its loader
                // and refresh spinner.
                EventBus.getDefault().post(new CalendarDialogHideLoaderEvent());
                if (driverHistoryDialogue) {
                    driverLeaveHistorySwipeRefreshLayout.setRefreshing(false);
                }
                driverLeaveHistoryRecyclerView.setAdapter(new CalendarItemListAdapter(new ArrayList<>(), false, getContext(), KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"), false, false));
            } else {
                // An empty result clears the main list and shows the no-holiday text.
                holidayListRecyclerView.setAdapter(new CalendarItemListAdapter(new ArrayList<>(), false, getContext(), KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"), false, false));
                noHolidayFoundTextView.setVisibility(View.VISIBLE);
            }

        }
    }

    @Subscribe
    public void onEvent(CreateLeaveByDriverEvent createLeaveByDriverEvent) {
        if (createLeaveByDriverEvent.getResponse() != null) {
            // The reload date is the calendar's selected day, or swipeDate when getSelectedDate
            // returns null.
            CalendarDay selectedDay = mRideCalendar.getSelectedDate();
            Date reloadDate = selectedDay != null ? selectedDay.getDate() : swipeDate;
            if (createLeaveByDriverEvent.getResponse().getStatus().equals("success")) {
                // Success is announced through an ErrorDialogEvent that carries success text and
                // the confirmation icon.
                EventBus.getDefault().post(new ErrorDialogEvent(createLeaveByDriverEvent.getResponse().getCode(), MCRTextConstants.LEAVE_REQUEST_STATUS_UPDATED.getMessage(),
                        MCRTextConstants.SUCCESS.getMessage(), MCRErrorConstantsIcon.CONFIRMATION_ICON.getIcon(), MCRTextConstants.ALERT_SUCCESS.getMessage()));
                //For updating list of leave
                if (driverHistoryDialogue) {
                    getHoldayDetailsForSelectedDate(reloadDate, true);
                } else {
                    getHoldayDetailsForSelectedDate(reloadDate, false);
                }


                // Reads the first returned event's start, so a success response must hold at least
                // one event; get(0) on an empty list throws IndexOutOfBoundsException. That day is
                // removed from driverHolidayRequestedList when the list exists and painted with
                // the cancelled-leave square.
                CalendarDay date = CalendarDay.from(KidskabDateUtility.getDateStringToDate(createLeaveByDriverEvent.getResponse().getEvents().get(0).getStart()));
                if (driverHolidayRequestedList != null) {
                    driverHolidayRequestedList.remove(date);
                }
                CalendarEventSelectionDecorator calendarEventSelectionDecorator = new CalendarEventSelectionDecorator(R.drawable.driver_leave_cancelled_color_square, date, getContext());
                mRideCalendar.addDecorator(calendarEventSelectionDecorator);
                // Empties the main list after the reload request and passes on the response's
                // multiple-leave flag.
                holidayListRecyclerView.setAdapter(new CalendarItemListAdapter(new ArrayList<>(), false, getContext(), KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"), false, createLeaveByDriverEvent.getResponse().isMultipleLeave()));
            } else {
                // Failures carry reloadDate so that acknowledging an EC_198 error reloads that
                // date.
                handleAppErrorsForLeaveMain(createLeaveByDriverEvent.getResponse().getCode(), createLeaveByDriverEvent.getResponse().getMessage(), reloadDate);
            }

        }
    }

    @Subscribe
    public void onEvent(CreateDriverCalendarEvent createDriverCalendarEvent) {
        // Success hands the response to createLeaveSuccessHandler, then refreshes the month held
        // in swipeDate.
        if (createDriverCalendarEvent.getResponse().getStatus().equals("success")) {
            createLeaveSuccessHandler(createDriverCalendarEvent.getResponse());
            //For updating list of leave
            getMonthlyHolidayDetails(swipeDate, false);
        } else {
            handleAppErrors(createDriverCalendarEvent.getResponse().getCode(), createDriverCalendarEvent.getResponse().getMessage());
        }
    }

    /**
     * The response message is passed on when either the code or the message is non-null; the first
     * two branches make the same call. For example, code "EC_198" with a null message passes null,
     * which handleAppErrorsForLeave turns into the server-busy text. Code null with message null
     * passes the DEFAULT text instead.
     */
    public void handleAppErrorsForLeaveMain(String errorCode, String responseMessage, Date selectedDate) {
        if (errorCode != null) {
            handleAppErrorsForLeave(errorCode, responseMessage, MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage(), selectedDate);
        } else if (responseMessage != null) {
            handleAppErrorsForLeave(errorCode, responseMessage, MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage(), selectedDate);
        } else {
            handleAppErrorsForLeave(errorCode, MCRTextConstants.DEFAULT.getMessage(), MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage(), selectedDate);
        }
    }

    /**
     * Shows a non-cancelable custom alert. Because no builder buttons are set, the ok_text view is
     * the only way this code closes it. alertType must be non-null, since equals is called on it.
     */
    public void handleAppErrorsForLeave(final String errorCode, String errorDesc, String title, int resourceId, String alertType, final Date selectedDate) {
        if (errorDesc == null || errorDesc.isEmpty()) {
            errorDesc = "Server Busy. Please try again later";
        }
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(getContext());
        pictureDialog.setCancelable(false);
        pictureDialog.setIcon(R.mipmap.close_icon);
        View convertView = getLayoutInflater().inflate(R.layout.custom_error_dialogue, null);
        AppCompatImageView imageView = convertView.findViewById(R.id.image_icon);
        imageView.setImageResource(resourceId);
        CommonTextMedium titleCommonText = convertView.findViewById(R.id.custom_title);
        titleCommonText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleCommonText.setText(title);
        // The title colour follows alertType; a type that matches none of the three keeps the
        // layout's default colour.
        if (alertType.equals(MCRTextConstants.ALERT_FAILURE.getMessage())) {
            titleCommonText.setTextColor(getResources().getColor(R.color.red));
        } else if (alertType.equals(MCRTextConstants.ALERT_SUCCESS.getMessage())) {
            titleCommonText.setTextColor(getResources().getColor(R.color.alert_dialogue_success_bg));
        } else if (alertType.equals(MCRTextConstants.ALERT_INFORMATION.getMessage())) {
            titleCommonText.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // Codes EC_187 and EC_223 also set the builder's own title to the INFO text, shown above
        // the custom view.
        if (errorCode != null && (errorCode.equals("EC_187") || errorCode.equals("EC_223"))) {
            pictureDialog.setTitle(MCRTextConstants.INFO.getMessage());
        }
        CommonTextMedium customDescription = convertView.findViewById(R.id.custom_description);
        customDescription.setText(errorDesc);
        pictureDialog.setView(convertView);
        pictureDialog.create();
        // show() creates and shows a dialog from the builder; the returned AlertDialog is kept so
        // that the OK handler can dismiss it.
        final AlertDialog alertDialog = pictureDialog.show();
        CommonTextMedium commonTextMedium = (CommonTextMedium) convertView.findViewById(R.id.ok_text);
        commonTextMedium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // Only EC_198 with a non-null date triggers a reload, with false, of that date's
                // details once the alert is closed.
                if (errorCode != null && errorCode.equals("EC_198")) {
                    if (selectedDate != null) {
                        getHoldayDetailsForSelectedDate(selectedDate, false);
                    }
                }
            }
        });
    }
}
