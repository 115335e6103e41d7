/*
 * Shows the driver's holidays in a two-tab pager (calendar view and list view) and lets the driver
 * request leave through two dialogs. The form dialog (openLeaverequestDialog) takes a full-day
 * date range or a single session or hours day, and turns it into a list of days. The calendar
 * dialog (openHolidayRequestDialog) collects days the driver taps on a MaterialCalendarView whose
 * holidays come from getMonthlyHolidayDetails and the GetDriverCalendarForDialogEvent subscriber.
 * Both dialogs fill selectedDatesofleave, pass validateTitleAndNotes, and open
 * createLeaveConfirmationDialog, whose confirm button calls sendHolidayRequest. The fields dialog,
 * leaveTitle, leaveNote and holidayRequestSubmitButton are shared by both dialogs, so they always
 * point at whichever dialog was opened last, and isDialogOpen keeps a second one from opening
 * while one is up.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.DriverCalendarListFragment;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.MCRCalendarLeaveStatus;
import com.alsalia.mcr_kk_driver.common.constants.MCRCalendarType;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverCalendarRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabAllCalendarVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabCalendarVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CalendarEventSelectionDecorator;
import com.alsalia.mcr_kk_driver.view.components.CalendarHolidayDecorator;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.CalendarDialogHideLoaderEvent;
import com.alsalia.mcr_kk_driver.view.events.CalendarDialogShowLoaderEvent;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.GetDriverCalendarForDialogEvent;
import com.alsalia.mcr_kk_driver.view.presenters.LeaveDateAdapter;
import com.alsalia.mcr_kk_driver.view.presenters.ViewHolidayPagerAdapter;
import com.alsalia.mcr_kk_driver.view.slidingtablayout.SlidingTabLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fields fall into groups: views of the calendar dialog, per-category holiday day lists rebuilt
 * from each calendar response, views of the form dialog, and time and date state that the pickers
 * read and write.
 */
public class ViewHolidaysActivity extends EventedBaseActionBarActivity {

    /**
     * Calendar inside the tap-selection dialog. It stays null until openHolidayRequestDialog runs,
     * and both the tap handler and decorateHolidaysInCalendar add decorators to it.
     */
    private MaterialCalendarView dateSelectionDialogCalendar;
    /**
     * Selection in the calendar dialog. selectedDatesofleave holds the days that a submit
     * will send.
     */
    private ArrayList<CalendarDay> selectedDates = null;
    /**
     * The leave dialog most recently built by either open method. The confirmation dialog's close
     * icon shows it again, so its title and note text are still there when the driver returns.
     */
    private Dialog dialog = null;
    /**
     * Lists the tapped days joined with ", " in tap order, or shows a prompt when none is
     * selected.
     */
    private CommonTextMedium dateSelectedTextView = null;
    private CommonTextMedium dateOfRequest = null;
    private MaterialEditText leaveTitle = null;
    private EditText leaveNote = null;
    /**
     * Made visible or hidden by the two loader events. Until the calendar dialog has been built it
     * is null, and those events then do nothing.
     */
    protected RelativeLayout progressBarDialogLayout = null;
    /**
     * Set to true when either dialog opens and set back to false only by that dialog's dismiss
     * listener. While it is true, both open methods return at once.
     */
    private boolean isDialogOpen = false;

    private AppCompatImageView closeIcon = null;
    private MaterialRippleLayout holidayRequestSubmitButton = null;

    private LinearLayoutCompat selectedDateLinearLayout = null;
    /**
     * Holds the latest selection decorator. Each tap makes a new one, and this field only keeps
     * the most recent reference.
     */
    private CalendarEventSelectionDecorator calendarCurrentDayDecorator = null;
    ViewHolidayPagerAdapter viewPagerAdapter;
    /**
     * Tab titles and tabIcons go to the pager adapter together. Index 0 is the calendar tab and
     * index 1 is the list tab, which matches position 1 in onPageSelected.
     */
    CharSequence Titles[] = {"Calendar View", "List View"};
    /**
     * Updated with the tapped day or the newly shown month in the calendar dialog. validateDate
     * only checks it against null.
     */
    private Date sDate = new Date();
    /**
     * Decorators currently on the dialog calendar, keyed by calendar type or leave status. It is
     * passed back into decorateHolidaysInCalendar so the previous response's decorators are
     * removed before the new ones are added.
     */
    private HashMap<String, CalendarHolidayDecorator> dCalendarHolidayDecoratorHashMap = null;
    /**
     * Colour legend strips in the calendar dialog. The response's colour settings paint them when
     * the views exist.
     */
    private LinearLayoutCompat mCompanyColorLegend = null;
    private LinearLayoutCompat mFranchiseColorLegend = null;
    private LinearLayoutCompat mDriverColorLegend = null;
    private LinearLayoutCompat mSelectedColorLegend = null;
    /**
     * Days per holiday category from the last calendar response. They are set to null and rebuilt
     * on every decorateHolidaysInCalendar call, and null means the response had no day in that
     * category. The tap handler reads them to decide whether a day is selectable and which colour
     * to restore on deselect.
     */
    protected ArrayList<CalendarDay> companyHolidayDateList = null;
    protected ArrayList<CalendarDay> franchiseHolidayDateList = null;
    protected ArrayList<CalendarDay> driverHolidayDateList = null;
    /**
     * Days of company or franchise events that are flagged as driver leave. A tap on one of these
     * shows an information message instead of selecting it.
     */
    protected ArrayList<CalendarDay> activedriverHolidaysList = null;
    protected ArrayList<CalendarDay> driverHolidayCancelledList = null;
    protected ArrayList<CalendarDay> driverHolidayRequestedList = null;
    protected ArrayList<CalendarDay> driverHolidayRejectedList = null;

    /**
     * Icons for the two tabs, in the same order as Titles.
     */
    private int[] tabIcons = {
            R.mipmap.ic_calendar_img,
            R.mipmap.ic_list
    };

    /**
     * The three views below are bound by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.app_bar)
    Toolbar mToolbar;
    @BindView(R.id.viewHolidaySlidingTabLayout)
    SlidingTabLayout viewHolidaySlidingTabLayout;
    @BindView(R.id.viewHolidayPager)
    ViewPager viewHolidayPager;


    /**
     * Sets up the toolbar with an up button and no title, runs injection, and connects the pager
     * to the custom sliding tab layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_holidays);
        // Must run before mToolbar and the pager views are used, because binding is what assigns
        // them.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Dependency injection for this activity. The service manager used by
        // getMonthlyHolidayDetails and sendHolidayRequest is read only after this call.
        KidskabApplication.get(this).applicationComponent(this).inject(this);
        viewPagerAdapter = new ViewHolidayPagerAdapter(getSupportFragmentManager(), Titles, tabIcons);
        viewHolidayPager.setAdapter(viewPagerAdapter);
        viewHolidaySlidingTabLayout.setCustomTabView(R.layout.tab_icons, R.id.text1, R.id.tab_icons);
        viewHolidaySlidingTabLayout.setDistributeEvenly(true);
        // A transparent indicator colour for every position, so the tabs show no underline.
        viewHolidaySlidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.transparent);
            }

        });
        // Connected after the custom tab view and colorizer are set, so the tabs are built with
        // those settings.
        viewHolidaySlidingTabLayout.setViewPager(viewHolidayPager);
        viewHolidaySlidingTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the list tab. A new list fragment is given the stored
                // IS_CALENDAR_SECLECTION flag and this activity through initFragment.
                if (position == 1) {
                    DriverCalendarListFragment driverCalendarListFragment = new DriverCalendarListFragment();
                    boolean isCalendarSelection = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS_CALENDAR_SECLECTION");
                    driverCalendarListFragment.initFragment(isCalendarSelection, ViewHolidaysActivity.this);
                } else if (holidayCalendarViewFragment != null) {
                    holidayCalendarViewFragment.getMonthlyHolidayDetails(holidayCalendarViewFragment.swipeDate, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Static reference to the calendar tab fragment, assigned outside this class.
     * decorateHolidaysInCalendar reads its swipeDate without a null check, so it has to be set
     * before any calendar response is decorated.
     */
    public static HolidayCalendarViewFragment holidayCalendarViewFragment = null;

    private RadioGroup leave_rgp = null;
    private RadioButton fulldaylv_rbtn = null;
    private RadioButton hourslv_rbtn = null;
    private RadioButton sessionlv_rbtn = null;
    /**
     * Id of the checked leave-kind radio button. It is reset to full day each time the form opens
     * and read by leaveDateText when the form is submitted.
     */
    private int seletedRadioButtonId = 0;
    /**
     * Current from and to days of a full-day leave, as strings in the date utility's format. They
     * are reset on each form opening, used to seed the date picker, and written back when a day is
     * picked.
     */
    private String startDate = "";
    private String eDate = "";
    private CommonTextHeavy from_date_txt, to_date_txt, sessionhrs_date_txt, from_hours_time_txt, to_hours_time_txt;
    private LinearLayoutCompat fromto_layout, fromto_dt_layout;
    private RelativeLayout session_layout, fromdt_txt_session_layout, from_time_txt_layout, to_time_txt_layout;
    private RelativeLayout todt_txt_layout, fromdt_txt_layout, sesn_am_rgp, sesn_pm_rgp, hours_selection_rgp_lout,
            session_selection_rgp_lout;
    /**
     * Current clock time captured when a time picker opens, used as the picker's initial time.
     */
    private int mHour = 0;
    private int mMinute = 0;
    private String setCurrentHour = "";
    private String setCurrentMinutes = "";
    /**
     * Start time of an hours leave in 24-hour form, initialised from the clock when the form
     * opens. A picked end time is compared with sHour and sMinute.
     */
    private int sHour, sMinute, eHour, eMinute;
    private int TimeDifference = 0;
    /**
     * Pattern used to parse the from, to and session texts when the form is submitted.
     */
    private static final String DATE_FORMAT = "MM/dd/yyyy";
    private AppCompatImageView sesnAMImage = null;
    private AppCompatImageView sesnPMImage = null;
    /**
     * date receives the day picked for a session or hours leave. sessionStartDate is that field's
     * default day and is restored whenever the leave kind changes.
     */
    private String date, sessionStartDate;
    /**
     * sMinute padded to two digits. It is computed before a new start time is stored, so in the
     * end-time branch it holds the current start minute.
     */
    private String sToMinute;
    /**
     * Days the next request will send. The form dialog fills it by stepping day by day and the
     * calendar dialog fills it from the sorted taps. The confirmation dialog and
     * sendHolidayRequest read it, and both expect it to be non-empty and ascending.
     */
    private List<Date> selectedDatesofleave = null;

    /**
     * ButterKnife click handler for the apply button. It always opens the form dialog with
     * isCalendarView set to true.
     */
    @OnClick(R.id.apply_leave_btn)
    public void applyLeaveFromCalendarView() {
        openLeaverequestDialog(true, ViewHolidaysActivity.this);
    }

    /**
     * Builds and shows the form dialog: wires the views, sets default dates and times, switches
     * sections as the leave kind changes, and on submit expands the chosen days into
     * selectedDatesofleave.
     */
    private void openLeaverequestDialog(boolean isCalendarView, Context dialogContext) {
        // A second call while a dialog is up does nothing, so repeated taps cannot stack dialogs.
        if (!isDialogOpen) {
            isDialogOpen = true;
            dialog = new Dialog(dialogContext);
            // Fresh lists on each opening, so days from an earlier request do not carry over.
            selectedDates = new ArrayList<>();
            selectedDatesofleave = new ArrayList<>();
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Both soft input flags are combined into one mode with a bitwise OR.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setContentView(R.layout.create_leave_request_dialog);
            // The full-day range starts and ends on the same default day, and the session day uses
            // a separate default. The start time comes from the current 24-hour clock.
            startDate = KidskabDateUtility.getDateOnGivenDays(1);
            eDate = KidskabDateUtility.getDateOnGivenDays(1);
            sHour = KidskabDateUtility.get24HrTimeHour();
            sMinute = KidskabDateUtility.get24HrTimeMinute();
            sessionStartDate = KidskabDateUtility.getDateOnGivenDays(0);
            leave_rgp = (RadioGroup) dialog.findViewById(R.id.leave_radiogroup);
            fulldaylv_rbtn = (RadioButton) dialog.findViewById(R.id.fulldayleave_radiobtn);
            sessionlv_rbtn = (RadioButton) dialog.findViewById(R.id.sessionleave_radiobtn);
            hourslv_rbtn = (RadioButton) dialog.findViewById(R.id.hoursleave_radiobtn);
            fromto_layout = (LinearLayoutCompat) dialog.findViewById(R.id.fromto_layout);
            fromdt_txt_layout = (RelativeLayout) dialog.findViewById(R.id.fromdt_txt_layout);
            todt_txt_layout = (RelativeLayout) dialog.findViewById(R.id.todt_txt_layout);
            fromto_dt_layout = (LinearLayoutCompat) dialog.findViewById(R.id.fromto_dt_layout);
            holidayRequestSubmitButton = (MaterialRippleLayout) dialog.findViewById(R.id.submitButton);
            session_layout = (RelativeLayout) dialog.findViewById(R.id.sessionhrs_layout);
            leaveNote = (EditText) dialog.findViewById(R.id.holiday_leave_note);
            leaveTitle = (MaterialEditText) dialog.findViewById(R.id.leave_title_edit_field);
            session_selection_rgp_lout = (RelativeLayout) dialog.findViewById(R.id.session_selection_radiogroup_layout);
            hours_selection_rgp_lout = (RelativeLayout) dialog.findViewById(R.id.hours_selection_radiogroup_layout);
            sesn_am_rgp = (RelativeLayout) dialog.findViewById(R.id.session_am_radiogroup);
            sesn_pm_rgp = (RelativeLayout) dialog.findViewById(R.id.session_pm_radiogroup);
            fromdt_txt_session_layout = (RelativeLayout) dialog.findViewById(R.id.fromdt_txt_session_layout);
            from_time_txt_layout = (RelativeLayout) dialog.findViewById(R.id.from_time_txt_layout);
            to_time_txt_layout = (RelativeLayout) dialog.findViewById(R.id.to_time_txt_layout);

            sesnAMImage = (AppCompatImageView) dialog.findViewById(R.id.session_am_image);
            sesnPMImage = (AppCompatImageView) dialog.findViewById(R.id.session_pm_image);
            from_date_txt = (CommonTextHeavy) dialog.findViewById(R.id.from_date_txt);
            // Each text view is filled with its default at once, so a submit without any picking
            // still has parseable dates.
            from_date_txt.setText(startDate);
            to_date_txt = (CommonTextHeavy) dialog.findViewById(R.id.to_date_txt);
            to_date_txt.setText(eDate);
            sessionhrs_date_txt = (CommonTextHeavy) dialog.findViewById(R.id.sessionhrs_date_txt);
            sessionhrs_date_txt.setText(sessionStartDate);
            from_hours_time_txt = (CommonTextHeavy) dialog.findViewById(R.id.from_hours_time_txt);
            from_hours_time_txt.setText(KidskabDateUtility.getTimeInAMPM());
            to_hours_time_txt = (CommonTextHeavy) dialog.findViewById(R.id.to_hours_time_txt);
            to_hours_time_txt.setText(KidskabDateUtility.getTimeInAMPM());

            // Tapping the AM or PM row swaps the two radio images so exactly one looks checked.
            sesn_am_rgp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sesnAMImage.setImageResource(R.mipmap.radio_btn);
                    sesnPMImage.setImageResource(R.mipmap.radio_btnbg);
                }
            });

            sesn_pm_rgp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sesnAMImage.setImageResource(R.mipmap.radio_btnbg);
                    sesnPMImage.setImageResource(R.mipmap.radio_btn);
                }
            });
            // From and to rows open the same date picker. The boolean tells it which of startDate
            // and eDate to seed from and update.
            fromdt_txt_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboard();
                    datePicker(true);
                }
            });
            todt_txt_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboard();
                    datePicker(false);
                }
            });

            // The session or hours day uses the overload that writes straight into the text view
            // passed to it.
            fromdt_txt_session_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboard();
                    datePicker(sessionhrs_date_txt);
                }
            });

            // From and to time rows open the same time picker. The boolean selects the start
            // branch or the end branch in its callback.
            from_time_txt_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    timePicker(true);
                }
            });

            to_time_txt_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    timePicker(false);
                }
            });
            closeIcon = (AppCompatImageView) dialog.findViewById(R.id.closeIcon);
            // Back presses and outside touches do not close the form, so it closes only through
            // the close icon or a valid submit.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            setTypeFaceForRadioBtn(fulldaylv_rbtn);
            setTypeFaceForRadioBtn(sessionlv_rbtn);
            setTypeFaceForRadioBtn(hourslv_rbtn);
            // Matches the full-day button checked by default, because no change event fires until
            // the user picks another kind.
            seletedRadioButtonId = R.id.fulldayleave_radiobtn;
            // Full day shows the from/to rows and hides the session section. Session and hours
            // both show the session section with its own selector, and they reset the day text to
            // sessionStartDate, which drops a day picked earlier. Hours also resets both time
            // texts to the current time.
            leave_rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, final int i) {
                    hideKeyboard();
                    seletedRadioButtonId = i;
                    switch (i) {
                        case R.id.fulldayleave_radiobtn:
                            fromto_layout.setVisibility(View.VISIBLE);
                            fromto_dt_layout.setVisibility(View.VISIBLE);
                            session_layout.setVisibility(View.GONE);
                            break;
                        case R.id.sessionleave_radiobtn:
                            fromto_layout.setVisibility(View.GONE);
                            fromto_dt_layout.setVisibility(View.GONE);
                            session_layout.setVisibility(View.VISIBLE);
                            hours_selection_rgp_lout.setVisibility(View.GONE);
                            session_selection_rgp_lout.setVisibility(View.VISIBLE);
                            sessionhrs_date_txt.setText(sessionStartDate);
                            break;
                        case R.id.hoursleave_radiobtn:
                            fromto_layout.setVisibility(View.GONE);
                            fromto_dt_layout.setVisibility(View.GONE);
                            session_layout.setVisibility(View.VISIBLE);
                            hours_selection_rgp_lout.setVisibility(View.VISIBLE);
                            session_selection_rgp_lout.setVisibility(View.GONE);
                            sessionhrs_date_txt.setText(sessionStartDate);
                            from_hours_time_txt.setText(KidskabDateUtility.getTimeInAMPM());
                            to_hours_time_txt.setText(KidskabDateUtility.getTimeInAMPM());
                            break;
                        default:
                            break;
                    }
                }
            });
            // Every dismissal, from the close icon or from a valid submit, clears the flag so the
            // form can be opened again.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    isDialogOpen = false;
                }
            });

            dialog.show();
            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    dialog.dismiss();
                }
            });
            // Reads the dates at the moment of submit, so a later change of leave kind is taken
            // into account.
            holidayRequestSubmitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A full-day leave reads the from/to texts; a session or hours leave is of
                    // its one day in sessionhrs_date_txt. Each must be in DATE_FORMAT
                    // (MM/dd/yyyy) to parse below.
                    String sDate = leaveDateText(from_date_txt);
                    String lDate = leaveDateText(to_date_txt);
                    // Cleared first because a second submit can happen after the confirmation
                    // dialog's close icon shows this form again, and the days would otherwise
                    // double.
                    selectedDatesofleave.clear();
                    // Uses the device's default locale to read the MM/dd/yyyy texts.
                    DateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
                    try {
                        Date startDate = formatter.parse(sDate);
                        Date endDate = formatter.parse(lDate);
                        long endTime = endDate.getTime();
                        long curTime = startDate.getTime();
                        // Builds every day from start to end inclusive by stepping one calendar
                        // day. For example, 01/05/2024 to 01/07/2024 yields three dates. If the
                        // end is before the start, or either text fails to parse, the list stays
                        // empty and validateTitleAndNotes then rejects the submit.
                        Calendar stepCal = Calendar.getInstance();
                        stepCal.setTime(startDate);
                        while (curTime <= endTime) {
                            selectedDatesofleave.add(new Date(curTime));
                            // Calendar.add keeps each step on the next calendar day. Adding a
                            // fixed 86,400,000 ms could skip or repeat a day when a
                            // daylight-saving change falls inside the range.
                            stepCal.add(Calendar.DAY_OF_MONTH, 1);
                            curTime = stepCal.getTimeInMillis();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Only a valid form closes and moves on to confirmation. On failure the form
                    // stays open with the error shown.
                    if (validateTitleAndNotes()) {
                        dialog.dismiss();
                        createLeaveConfirmationDialog(isCalendarView);
                    }
                }
            });
        }
    }

    /**
     * Date picker for the full-day range. It opens on startDate or eDate, or on today if that text
     * cannot be parsed, and writes the picked day back to the matching field and text.
     */
    private void datePicker(boolean isFrom) {

        final boolean isstartdate = isFrom;
        Calendar c = Calendar.getInstance();

        try {
            if (isstartdate) {
                c.setTime(KidskabDateUtility.getDateStringToDate(startDate));
            } else {
                c.setTime(KidskabDateUtility.getDateStringToDate(eDate));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Month is zero-based both in Calendar and in DatePickerDialog, so it is passed through
        // unchanged.
        int mYear = c.get(Calendar.YEAR);

        int mMonth = c.get(Calendar.MONTH);

        int mDay = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog d = new DatePickerDialog(ViewHolidaysActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override

                    public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {

                        // Only the year, month and day are set, so the Calendar keeps the current
                        // time of day. The date utility formats just the date.
                        Calendar c = Calendar.getInstance();

                        c.set(Calendar.YEAR, mYear);

                        c.set(Calendar.MONTH, mMonth);

                        c.set(Calendar.DAY_OF_MONTH, mDay);

                        try {
                            // After a new start is stored, the end is compared with it. When the
                            // utility's check returns false, eDate and its text are moved to the
                            // new start.
                            if (isstartdate) {
                                startDate = KidskabDateUtility.getDate(c.getTime());
                                from_date_txt.setText(KidskabDateUtility.getDate(c.getTime()));

                                if (!KidskabDateUtility.differenceBetweenFromToDate(KidskabDateUtility.getDateStringToDate(startDate), KidskabDateUtility.getDateStringToDate(eDate))) {
                                    eDate = KidskabDateUtility.getDate(c.getTime());
                                    to_date_txt.setText(KidskabDateUtility.getDate(c.getTime()));
                                }
                            } else {
                                // validateDate returns true when the picked end is earlier than
                                // startDate. The pick is then dropped with no message. For
                                // example, with a start of 01/10 a pick of 01/08 is ignored, while
                                // 01/10 or later is accepted.
                                if (validateDate(c.getTime(), false)) return;
                                eDate = KidskabDateUtility.getDate(c.getTime());
                                to_date_txt.setText(KidskabDateUtility.getDate(c.getTime()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, mYear, mMonth, mDay);
        // An empty title and an empty custom title view keep the picker from showing a header.
        d.setTitle("");
        d.setCustomTitle(new LinearLayoutCompat(getApplicationContext()));
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Days before the date utility's lower bound are greyed out and cannot be picked.
        d.getDatePicker().setMinDate(KidskabDateUtility.gettomorrowDateWithoutMilli());
        d.show();
    }

    /**
     * Time picker for an hours leave. It opens at the current time and formats the pick as "hh:mm
     * AM\n". The start branch updates sHour and sMinute and both texts, and the end branch keeps
     * the end from falling before the start.
     */
    private void timePicker(boolean isFrom) {
        final boolean isstartdate = isFrom;
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        TimePickerDialog tpd = new TimePickerDialog(ViewHolidaysActivity.this,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
                        StringBuilder sb = new StringBuilder();
                        String aps = "AM";
                        String sapp = "";
                        // The 24-hour value is saved before conversion, because the comparison
                        // with sHour needs it. Hours 12 to 23 give PM and 0 to 11 give AM.
                        int Hr24HrFmt = hourOfDay;
                        if (hourOfDay > 11) {
                            aps = "PM";
                        }
                        hourOfDay = KidskabDateUtility.get12hourofDay(hourOfDay);
                        // Hour and minute are padded to two digits. For example, 21:05 becomes
                        // "09:05 PM\n".
                        if (hourOfDay < 10)
                            setCurrentHour = "0" + hourOfDay;
                        else
                            setCurrentHour = String.valueOf(hourOfDay);
                        if (minutes < 10)
                            setCurrentMinutes = "0" + minutes;
                        else
                            setCurrentMinutes = String.valueOf(minutes);
                        if (sMinute < 10)
                            sToMinute = "0" + sMinute;
                        else
                            sToMinute = String.valueOf(sMinute);
                        sb.append(setCurrentHour + ":" + setCurrentMinutes + " " + aps + "\n");
                        try {
                            // The start time is stored whether or not the texts change. The texts
                            // are updated to the new time when the utility's day check on today
                            // and the session day passes, or else when getfromto accepts the
                            // current time against the picked one.
                            if (isstartdate) {
                                sHour = Hr24HrFmt;
                                sMinute = minutes;
                                if (KidskabDateUtility.differenceBetweenFromToDate(KidskabDateUtility.getDateStringToDate(KidskabDateUtility.getDateOnGivenDays(0)), KidskabDateUtility.getDateStringToDate(sessionhrs_date_txt.getText().toString()))) {
                                    from_hours_time_txt.setText(sb);
                                    to_hours_time_txt.setText(sb);
                                } else if (KidskabDateUtility.getfromto(KidskabDateUtility.getTimeInAMPM(), sb.toString()) == true) {
                                    from_hours_time_txt.setText(sb);
                                    to_hours_time_txt.setText(sb);
                                }
                            } else {
                                // An end that is not after the start falls back to the start hour
                                // with the start minute, as in "09 : 05 PM".
                                if (Hr24HrFmt > sHour || (Hr24HrFmt == sHour && minutes > sMinute)) {
                                    // An equal time does not count as later. A start of 21:05 and
                                    // an end of 21:05 take the fallback branch.
                                    to_hours_time_txt.setText(sb);
                                } else {
                                    // The end time may not precede the start time, so fall back to the start time
                                    int hr = KidskabDateUtility.get12hourofDay(sHour);
                                    aps = sHour > 11 ? "PM" : "AM";
                                    if (hr < 10)
                                        sapp = "0" + String.valueOf(hr) + " : " + sToMinute + " " + aps + "\n";
                                    else
                                        sapp = String.valueOf(hr) + " : " + sToMinute + " " + aps + "\n";
                                    to_hours_time_txt.setText(sapp);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, mHour, mMinute, false);
        tpd.show();
    }

    /**
     * Date picker for the single day of a session or hours leave. It opens on sessionStartDate,
     * writes the picked day to the given text and to date, and resets both time texts, since an
     * earlier time may not suit the new day.
     */
    private void datePicker(final AppCompatTextView dateText) {

        Calendar c = Calendar.getInstance();

        try {
            c.setTime(KidskabDateUtility.getDateStringToDate(sessionStartDate));
        } catch (Exception e) {
            e.printStackTrace();
        }

        int mYear = c.get(Calendar.YEAR);

        int mMonth = c.get(Calendar.MONTH);

        int mDay = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog d = new DatePickerDialog(ViewHolidaysActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override

                    public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {

                        Calendar c = Calendar.getInstance();

                        c.set(Calendar.YEAR, mYear);

                        c.set(Calendar.MONTH, mMonth);

                        c.set(Calendar.DAY_OF_MONTH, mDay);

                        dateText.setText(KidskabDateUtility.getDate(c.getTime()));
                        date = KidskabDateUtility.getDate(c.getTime());
                        from_hours_time_txt.setText(KidskabDateUtility.getTimeInAMPM());
                        to_hours_time_txt.setText(KidskabDateUtility.getTimeInAMPM());

                    }
                }, mYear, mMonth, mDay);
        d.setTitle("");
        // The lower bound here comes from a different utility method than the full-day picker's.
        d.getDatePicker().setMinDate(KidskabDateUtility.getDateWithoutMilli());
        d.show();
    }

    /**
     * Returns true when the picked day is invalid. For an end day (isstartdate false), that means
     * strictly before the parsed startDate. For a start day, it means the end day is strictly
     * before the pick. Equal days are valid, and any parse exception leaves the result false.
     */
    private boolean validateDate(Date selectedDate, boolean isstartdate) {
        boolean isDateNotValid = false;
        Date fromDate = null;
        Date endDate = null;
        try {
            // The time part is stripped so that a pick on the same day as the parsed string
            // compares as equal, not as later.
            selectedDate = KidskabDateUtility.getDateWithoutTime(selectedDate);
            if (this.sDate != null) {
                fromDate = KidskabDateUtility.getDateStringToDate(startDate);
            }
            if (eDate != null) {
                endDate = KidskabDateUtility.getDateStringToDate(eDate);
            }
            Log.e("From Date & To Date", "_______________" + isstartdate + "_____________" + fromDate + " - " + endDate + " - " + selectedDate);
            if (isstartdate) {
                if (selectedDate != null && endDate != null) {
                    if (endDate.equals(selectedDate)) {
                        isDateNotValid = false;
                    } else if (!endDate.after(selectedDate)) {
                        isDateNotValid = true;
                    }
                }

            } else {
                if (selectedDate != null && fromDate != null) {
                    if (selectedDate.equals(fromDate)) {
                        isDateNotValid = false;
                    } else if (!selectedDate.after(fromDate)) {
                        isDateNotValid = true;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDateNotValid;
    }

    /**
     * Builds the calendar dialog. It opens on the month of toDisplayDate, requests that month's
     * holidays, and collects tapped future days into selectedDates for submit.
     */
    public void openHolidayRequestDialog(boolean isCalendarView, String toDisplayDate, Context holidayRequestDialogContext) {
        if (!isDialogOpen) {
            isDialogOpen = true;
            selectedDates = new ArrayList<>();
            dialog = new Dialog(holidayRequestDialogContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setContentView(R.layout.create_holiday_request_dialog);
            dateSelectionDialogCalendar = (MaterialCalendarView) dialog.findViewById(R.id.date_selection_dialog_calendar);
            selectedDateLinearLayout = (LinearLayoutCompat) dialog.findViewById(R.id.selected_date_linear_layout);
            dateSelectedTextView = (CommonTextMedium) dialog.findViewById(R.id.dates_selected_text_view);
            progressBarDialogLayout = (RelativeLayout) dialog.findViewById(R.id.progressbarDialog);
            dateOfRequest = (CommonTextMedium) dialog.findViewById(R.id.date_of_request);

            closeIcon = (AppCompatImageView) dialog.findViewById(R.id.closeIcon);
            holidayRequestSubmitButton = (MaterialRippleLayout) dialog.findViewById(R.id.submitButton);

            leaveNote = (EditText) dialog.findViewById(R.id.holiday_leave_note);
            leaveTitle = (MaterialEditText) dialog.findViewById(R.id.leave_title_edit_field);

            /* Color Legend Dialog*/
            mCompanyColorLegend = (LinearLayoutCompat) dialog.findViewById(R.id.company_color_dialog);
            mFranchiseColorLegend = (LinearLayoutCompat) dialog.findViewById(R.id.franchise_color_dialog);
            mDriverColorLegend = (LinearLayoutCompat) dialog.findViewById(R.id.driver_color_dialog);
            mSelectedColorLegend = (LinearLayoutCompat) dialog.findViewById(R.id.selected_color_dialog);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // toDisplayDate is shown as the request date and is also parsed to choose the first
            // month to load.
            dateOfRequest.setText(toDisplayDate);

            // Loads the whole month (true), so the tap handler's category lists match the visible
            // month.
            getMonthlyHolidayDetails(KidskabDateUtility.getDateStringToDate(toDisplayDate), true);

            closeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Tapped days are copied into a new list and sorted ascending, so sendHolidayRequest
            // sends the earliest day as the from date and the latest as the to date.
            holidayRequestSubmitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedDatesofleave = new ArrayList<>();
                    for (CalendarDay day : selectedDates) {
                        selectedDatesofleave.add(day.getDate());
                    }
                    Collections.sort(selectedDatesofleave);
                    if (validateTitleAndNotes()) {
                        dialog.dismiss();
                        createLeaveConfirmationDialog(isCalendarView);
                    }

                }
            });

            // Only days strictly after today pass the first check, so today and past days are
            // ignored. Days with active leave raise an information message, and already requested
            // days are ignored without a message. A selected day is always deselected. An
            // unselected day is selected only if it is not a driver holiday.
            dateSelectionDialogCalendar.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(MaterialCalendarView widget, final CalendarDay date, boolean selected) {
                    sDate = date.getDate();
                    if (date.getDate().compareTo(CalendarDay.today().getDate()) > 0) {
                        if (activedriverHolidaysList != null && activedriverHolidaysList.contains(date)) {
                            EventBus.getDefault().post(new ErrorDialogEvent(null, "You have already applied leave on this date.", MCRTextConstants.INFO.getMessage(), MCRErrorConstantsIcon.INFORMATION_ICON.getIcon(), MCRTextConstants.ALERT_INFORMATION.getMessage()));
                            return;
                        }
                        if (driverHolidayRequestedList != null && driverHolidayRequestedList.contains(date)) {
                            return;
                        }

                        boolean isNotDriverHoliday = true;
                        if (driverHolidayDateList != null && driverHolidayDateList.contains(date)) {
                            isNotDriverHoliday = false;
                        }

                        if (selectedDates != null && selectedDates.contains(date)) {
                            // Deselecting restores the date's original holiday colour
                            int calendarHighlightColor = R.drawable.highlight_background_color;
                            if (companyHolidayDateList != null && companyHolidayDateList.contains(date)) {
                                calendarHighlightColor = R.drawable.company_holiday_color_square;
                            } else if (franchiseHolidayDateList != null && franchiseHolidayDateList.contains(date)) {
                                calendarHighlightColor = R.drawable.franchise_holiday_color_square;
                            } else if (driverHolidayDateList != null && driverHolidayDateList.contains(date)) {
                                calendarHighlightColor = R.drawable.driver_holiday_color_square;
                            } else if (driverHolidayCancelledList != null && driverHolidayCancelledList.contains(date)) {
                                calendarHighlightColor = R.drawable.driver_leave_cancelled_color_square;
                            } else if (driverHolidayRejectedList != null && driverHolidayRejectedList.contains(date)) {
                                calendarHighlightColor = R.drawable.driver_leave_rejected_color_square;
                            }
                            CalendarEventSelectionDecorator removedDateToDecorate = new CalendarEventSelectionDecorator(calendarHighlightColor, date, ViewHolidaysActivity.this);
                            dateSelectionDialogCalendar.addDecorator(removedDateToDecorate);
                            selectedDates.remove(date);
                            dateSelectedTextView.setText("");
                            // The text is rebuilt in tap order after every change. For example,
                            // tapping the 7th and then the 5th shows the 7th first. The order is
                            // only sorted at submit.
                            for (int iter = 0; iter < selectedDates.size(); iter++) {
                                if (iter == (selectedDates.size() - 1)) {
                                    dateSelectedTextView.setText(dateSelectedTextView.getText() + KidskabDateUtility.calendarDateToString(selectedDates.get(iter)));
                                } else {
                                    dateSelectedTextView.setText(dateSelectedTextView.getText() + KidskabDateUtility.calendarDateToString(selectedDates.get(iter)) + ", ");
                                }
                            }
                            // With nothing selected, the prompt replaces the empty text.
                            if (selectedDates.size() == 0) {
                                dateSelectedTextView.setText("Please apply leave by tapping on date(s).");
                            }
                        } else {
                            if (isNotDriverHoliday) {
                                // Each selection adds a new blue decorator for that day.
                                // Decorators build up on the calendar, and this handler never
                                // removes one.
                                calendarCurrentDayDecorator = new CalendarEventSelectionDecorator(R.drawable.calendar_selection_square_blue, date, ViewHolidaysActivity.this);
                                dateSelectionDialogCalendar.addDecorator(calendarCurrentDayDecorator);
                                selectedDates.add(date);
                                dateSelectedTextView.setText("");

                                for (int iter = 0; iter < selectedDates.size(); iter++) {
                                    if (iter == (selectedDates.size() - 1)) {
                                        dateSelectedTextView.setText(dateSelectedTextView.getText() + KidskabDateUtility.calendarDateToString(selectedDates.get(iter)));
                                    } else {
                                        dateSelectedTextView.setText(dateSelectedTextView.getText() + KidskabDateUtility.calendarDateToString(selectedDates.get(iter)) + ", ");
                                    }
                                }
                            }
                        }
                    }
                }
            });
            // Each month swipe requests that month's holidays, and the reply redecorates the
            // calendar.
            dateSelectionDialogCalendar.setOnMonthChangedListener(new OnMonthChangedListener() {
                @Override
                public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                    sDate = date.getDate();
                    getMonthlyHolidayDetails(date.getDate(), true);
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    isDialogOpen = false;
                }
            });

            dialog.show();
        }
    }

    /**
     * Builds a driver calendar request for the stored driver id and sends it through the service
     * manager. With the monthly flag the range is the month's first through last day. Otherwise it
     * is a seven-day window from the given day, so 03/10 covers 03/10 through 03/16. The flag is
     * also passed on to the service manager.
     */
    public void getMonthlyHolidayDetails(Date holidayDate, boolean viewInMonthlyCalendar) {
        KidskabDriverCalendarRequest dCalendarCompanyHodlidayRequest = new KidskabDriverCalendarRequest();
        if (viewInMonthlyCalendar) {
            dCalendarCompanyHodlidayRequest.setStartDate(KidskabDateUtility.getFirstDayOfMonth(holidayDate));
            dCalendarCompanyHodlidayRequest.setEndDate(KidskabDateUtility.getLastDayOfMonth(holidayDate));
        } else {
            dCalendarCompanyHodlidayRequest.setStartDate(KidskabDateUtility.getDate(holidayDate));
            dCalendarCompanyHodlidayRequest.setEndDate(KidskabDateUtility.getDate(KidskabDateUtility.addOrSubtractDays(holidayDate, 6)));
        }
        dCalendarCompanyHodlidayRequest.setAllCalendarVO(new KidskabAllCalendarVO());
        dCalendarCompanyHodlidayRequest.getAllCalendarVO().setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
        kidskabServiceManager.getDriverCalendar(dCalendarCompanyHodlidayRequest, viewInMonthlyCalendar);
    }

    /**
     * Shows the days about to be sent in a three-column grid. Close returns to the dismissed leave
     * dialog, confirm sends the request, and cancel opens a new, empty form dialog whichever
     * dialog led here.
     */
    public void createLeaveConfirmationDialog(final boolean isCalendarView) {
        final Dialog confDialog = new Dialog(this);
        confDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confDialog.setContentView(R.layout.create_leave_confirmation_dialog);
        AppCompatImageView closeConfirmationIcon = (AppCompatImageView) confDialog.findViewById(R.id.close_confirmation);
        RecyclerView leaveDateRecyclerView = (RecyclerView) confDialog.findViewById(R.id.leave_date_rview);
        MaterialRippleLayout confirmBtn = (MaterialRippleLayout) confDialog.findViewById(R.id.create_calendar_confirm_btn);
        MaterialRippleLayout cancelBtn = (MaterialRippleLayout) confDialog.findViewById(R.id.calendar_cancel_btn);
        leaveDateRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        leaveDateRecyclerView.setHasFixedSize(true);
        leaveDateRecyclerView.setAdapter(new LeaveDateAdapter(selectedDatesofleave));
        closeConfirmationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confDialog.dismiss();
                if (dialog != null) {
                    dialog.show();
                    // The soft input mode is set again on the dialog shown once more, so the
                    // keyboard stays hidden.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confDialog.dismiss();
                sendHolidayRequest(isCalendarView);

            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confDialog.dismiss();
                openLeaverequestDialog(true, ViewHolidaysActivity.this);
            }
        });
        confDialog.show();
    }
    /**
     * Checks run in order and the first failure returns false: no days (a posted error dialog),
     * then an empty title, then an empty note, then a note made only of whitespace such as "   "
     * (errors on the fields). A title of only spaces passes.
     */
    private boolean validateTitleAndNotes() {
        boolean isValid = false;
        if (selectedDatesofleave.size() < 1) {

            EventBus.getDefault().post(new ErrorDialogEvent(null, "Please select at least one day.", MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
            return isValid;
        } else if (leaveTitle.getText().toString().length() == 0 || leaveTitle.getText().toString().isEmpty()) {
            leaveTitle.setError("Please enter title.");
            return isValid;
        } else if (leaveNote.getText().toString().length() == 0 ) {
            leaveNote.setError("Please enter note.");
            return isValid;
        } else if(leaveNote.getText().toString().length() >0 && (leaveNote.getText().toString().trim().length() == 0) ) {
            leaveNote.setError("Note should not contain whitespace characters.");
            return isValid;
        } else {
            isValid = true;
        }
        return isValid;
    }

    /**
     * The given full-day text, or the session or hours day when that choice is on.
     */
    private String leaveDateText(CommonTextHeavy fullDayText) {
        // Session and hours leaves read the single session day for both the start and the end, so
        // the submit builds a one-day range.
        boolean oneDay = seletedRadioButtonId == R.id.sessionleave_radiobtn || seletedRadioButtonId == R.id.hoursleave_radiobtn;
        return (oneDay ? sessionhrs_date_txt : fullDayText).getText().toString();
    }

    /**
     * Sends the first and last selected day plus each day separately. The multiple flag is
     * set only for more than one day.
     */
    private void sendHolidayRequest(boolean isCalendarView) {
        KidskabDriverCalendarRequest driverCalendarRequest = new KidskabDriverCalendarRequest();
        driverCalendarRequest.setTimeZone(KidskabDateUtility.getTimeZone());
        driverCalendarRequest.setFromMobile(true);
        KidskabAllCalendarVO allCalendarVO = new KidskabAllCalendarVO();
        allCalendarVO.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
        // get(0) needs a non-empty list, which validateTitleAndNotes ensured before the
        // confirmation dialog was built. The list is ascending both from the form's day stepping
        // and from the calendar dialog's sort. For example, 03/04, 03/05 and 03/07 give 03/04 to
        // 03/07 with three dates.
        allCalendarVO.setDateOfLeave(KidskabDateUtility.getDate(selectedDatesofleave.get(0)));
        allCalendarVO.setToDateOfLeave(KidskabDateUtility.getDate(selectedDatesofleave.get(selectedDatesofleave.size() - 1)));
        if (selectedDatesofleave.size() > 1) {
            allCalendarVO.setMultipleEvent(true);
        }
        allCalendarVO.setTitle(leaveTitle.getText().toString());
        allCalendarVO.setDescriptions(leaveNote.getText().toString());
        for (int i = 0; i < selectedDatesofleave.size(); i++) {
            allCalendarVO.getMultipleLeavedates().add(KidskabDateUtility.getDate(selectedDatesofleave.get(i)));
        }
        driverCalendarRequest.setAllCalendarVO(allCalendarVO);
        // isCalendarView is passed through unchanged from the dialog that started the request.
        kidskabServiceManager.createDrivercalendar(driverCalendarRequest, isCalendarView);
    }

    /**
     * Shows the calendar dialog's progress overlay if that dialog has been built.
     */
    @Subscribe
    public void onEvent(CalendarDialogShowLoaderEvent calendarDialogShowLoaderEvent) {
        if (progressBarDialogLayout != null) {
            progressBarDialogLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the same overlay, with the same null guard.
     */
    @Subscribe
    public void onEvent(CalendarDialogHideLoaderEvent calendarHideLoaderEvent) {
        if (progressBarDialogLayout != null) {
            progressBarDialogLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the calendar response for the dialog. On success it redecorates the dialog calendar
     * and paints the legends. Otherwise it passes the response's code and message to
     * handleAppErrors.
     */
    @Subscribe
    public void onEvent(GetDriverCalendarForDialogEvent getDriverCalendarForDialogEvent) {
        if (getDriverCalendarForDialogEvent.getResponse() != null) {
            if (getDriverCalendarForDialogEvent.getResponse().getStatus().equals("success")) {
                ArrayList<CalendarDay> holidayDateList = new ArrayList<>();
                for (KidskabCalendarVO holidayEvent : getDriverCalendarForDialogEvent.getResponse().getEvents()) {
                    try {
                        holidayDateList.add(CalendarDay.from(KidskabDateUtility.getDateStringToDate(holidayEvent.getStart())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The returned map replaces the stored one, so the next response removes exactly
                // these decorators.
                dCalendarHolidayDecoratorHashMap = decorateHolidaysInCalendar(dCalendarHolidayDecoratorHashMap, dateSelectionDialogCalendar, getDriverCalendarForDialogEvent.getResponse().getEvents(), true);
                // Color.parseColor reads strings such as "#RRGGBB". Each legend is painted only if
                // its view exists.
                if (getDriverCalendarForDialogEvent.getResponse().getColorVO() != null) {
                    if (mCompanyColorLegend != null) {
                        mCompanyColorLegend.setBackgroundColor(Color.parseColor(getDriverCalendarForDialogEvent.getResponse().getColorVO().getCompanyHolidayColor()));
                    }
                    if (mFranchiseColorLegend != null) {
                        mFranchiseColorLegend.setBackgroundColor(Color.parseColor(getDriverCalendarForDialogEvent.getResponse().getColorVO().getFranchiseHolidayColor()));
                    }
                    if (mDriverColorLegend != null) {
                        mDriverColorLegend.setBackgroundColor(Color.parseColor(getDriverCalendarForDialogEvent.getResponse().getColorVO().getDriverActiveHolidayColor()));
                    }
                }
            } else {
                handleAppErrors(getDriverCalendarForDialogEvent.getResponse().getCode(), getDriverCalendarForDialogEvent.getResponse().getMessage());

            }
        }
    }

    /**
     * Removes the decorators recorded in the given map, clears all seven day lists, sorts each
     * event by type and leave status into those lists, adds one decorator per non-empty list, and
     * returns the new decorators keyed the same way.
     */
    protected HashMap<String, CalendarHolidayDecorator> decorateHolidaysInCalendar(HashMap<String, CalendarHolidayDecorator> calendarHolidayDecoratorHashMap, MaterialCalendarView calendarView, ArrayList<KidskabCalendarVO> calendarHolidayList, boolean viewInMonthlyCalendar) {
        if (calendarHolidayDecoratorHashMap != null && calendarHolidayDecoratorHashMap.size() > 0) {
            if (calendarHolidayDecoratorHashMap.get(MCRCalendarType.COMPANY.getCalendarType()) != null && calendarView != null) {
                calendarView.removeDecorator(calendarHolidayDecoratorHashMap.get(MCRCalendarType.COMPANY.getCalendarType()));
            }
            if (calendarHolidayDecoratorHashMap.get(MCRCalendarType.FRANCHISE.getCalendarType()) != null && calendarView != null) {
                calendarView.removeDecorator(calendarHolidayDecoratorHashMap.get(MCRCalendarType.FRANCHISE.getCalendarType()));
            }
            if (calendarHolidayDecoratorHashMap.get(MCRCalendarType.DRIVER.getCalendarType()) != null && calendarView != null) {
                calendarView.removeDecorator(calendarHolidayDecoratorHashMap.get(MCRCalendarType.DRIVER.getCalendarType()));
            }
            if (calendarHolidayDecoratorHashMap.get(MCRCalendarLeaveStatus.LEAVE_CANCELLED.getLeaveStatus()) != null && calendarView != null) {
                calendarView.removeDecorator(calendarHolidayDecoratorHashMap.get(MCRCalendarLeaveStatus.LEAVE_CANCELLED.getLeaveStatus()));
            }
            if (calendarHolidayDecoratorHashMap.get(MCRCalendarLeaveStatus.REQUESTED.getLeaveStatus()) != null && calendarView != null) {
                calendarView.removeDecorator(calendarHolidayDecoratorHashMap.get(MCRCalendarLeaveStatus.REQUESTED.getLeaveStatus()));
            }
            if (calendarHolidayDecoratorHashMap.get(MCRCalendarLeaveStatus.REJECTED.getLeaveStatus()) != null && calendarView != null) {
                calendarView.removeDecorator(calendarHolidayDecoratorHashMap.get(MCRCalendarLeaveStatus.REJECTED.getLeaveStatus()));
            }
        }
        // Reset so that a category missing from this response does not keep days from an earlier
        // month.
        companyHolidayDateList = null;
        franchiseHolidayDateList = null;
        driverHolidayDateList = null;
        activedriverHolidaysList = null;
        driverHolidayCancelledList = null;
        driverHolidayRequestedList = null;
        driverHolidayRejectedList = null;
        String companyBackgroundColor = null;
        String franchiseBackgroundColor = null;
        String driverBackgroundColor = null;
        // Company and franchise events are filed by type alone. Driver events are filed by status
        // into cancelled, requested, rejected, or the plain driver list for any other status.
        // Events of other types are skipped, and an exception on one event skips the rest of that
        // event while the loop continues.
        for (KidskabCalendarVO calendarHolidayEvent : calendarHolidayList) {
            try {
                if (calendarHolidayEvent.getCalendarType().equals(MCRCalendarType.COMPANY.getCalendarType())) {
                    if (companyHolidayDateList == null) {
                        companyHolidayDateList = new ArrayList<>();
                    }
                    if (companyBackgroundColor == null) {
                        companyBackgroundColor = calendarHolidayEvent.getBackgroundColor();
                    }
                    companyHolidayDateList.add(CalendarDay.from(KidskabDateUtility.getDateStringToDate(calendarHolidayEvent.getStart())));
                    // Company and franchise days flagged as driver leave are also recorded as
                    // active leave, and the tap handler then refuses them.
                    addToActiveDriverHolidayList(calendarHolidayEvent.isDriverLeave(), calendarHolidayEvent.getStart());

                } else if (calendarHolidayEvent.getCalendarType().equals(MCRCalendarType.FRANCHISE.getCalendarType())) {
                    if (franchiseHolidayDateList == null) {
                        franchiseHolidayDateList = new ArrayList<>();
                    }
                    if (franchiseBackgroundColor == null) {
                        franchiseBackgroundColor = calendarHolidayEvent.getBackgroundColor();
                    }
                    franchiseHolidayDateList.add(CalendarDay.from(KidskabDateUtility.getDateStringToDate(calendarHolidayEvent.getStart())));
                    addToActiveDriverHolidayList(calendarHolidayEvent.isDriverLeave(), calendarHolidayEvent.getStart());
                } else if (calendarHolidayEvent.getCalendarType().equals(MCRCalendarType.DRIVER.getCalendarType()) && (!calendarHolidayEvent.getLeaveStatus().equals(MCRCalendarLeaveStatus.LEAVE_CANCELLED.getLeaveStatus()) && !calendarHolidayEvent.getLeaveStatus().equals(MCRCalendarLeaveStatus.REJECTED.getLeaveStatus()) && !calendarHolidayEvent.getLeaveStatus().equals(MCRCalendarLeaveStatus.REQUESTED.getLeaveStatus()))) {
                    if (driverHolidayDateList == null) {
                        driverHolidayDateList = new ArrayList<>();
                    }
                    if (driverBackgroundColor == null) {
                        driverBackgroundColor = calendarHolidayEvent.getBackgroundColor();
                    }
                    driverHolidayDateList.add(CalendarDay.from(KidskabDateUtility.getDateStringToDate(calendarHolidayEvent.getStart())));
                } else if (calendarHolidayEvent.getCalendarType().equals(MCRCalendarType.DRIVER.getCalendarType()) && calendarHolidayEvent.getLeaveStatus().equals(MCRCalendarLeaveStatus.LEAVE_CANCELLED.getLeaveStatus())) {
                    if (driverHolidayCancelledList == null) {
                        driverHolidayCancelledList = new ArrayList<>();
                    }
                    driverHolidayCancelledList.add(CalendarDay.from(KidskabDateUtility.getDateStringToDate(calendarHolidayEvent.getStart())));
                } else if (calendarHolidayEvent.getCalendarType().equals(MCRCalendarType.DRIVER.getCalendarType()) && calendarHolidayEvent.getLeaveStatus().equals(MCRCalendarLeaveStatus.REQUESTED.getLeaveStatus())) {
                    if (driverHolidayRequestedList == null) {
                        driverHolidayRequestedList = new ArrayList<>();
                    }
                    driverHolidayRequestedList.add(CalendarDay.from(KidskabDateUtility.getDateStringToDate(calendarHolidayEvent.getStart())));
                } else if (calendarHolidayEvent.getCalendarType().equals(MCRCalendarType.DRIVER.getCalendarType()) && calendarHolidayEvent.getLeaveStatus().equals(MCRCalendarLeaveStatus.REJECTED.getLeaveStatus())) {
                    if (driverHolidayRejectedList == null) {
                        driverHolidayRejectedList = new ArrayList<>();
                    }
                    driverHolidayRejectedList.add(CalendarDay.from(KidskabDateUtility.getDateStringToDate(calendarHolidayEvent.getStart())));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Decorators are added in this order: rejected, driver, franchise, company, cancelled,
        // requested. A category with no days or no calendar view gets none.
        CalendarHolidayDecorator calendarHolidayRejectedCalendarDecorator = null;
        if (driverHolidayRejectedList != null && driverHolidayRejectedList.size() > 0 && calendarView != null) {
            calendarHolidayRejectedCalendarDecorator = new CalendarHolidayDecorator(R.drawable.driver_leave_rejected_color_square, driverHolidayRejectedList, ViewHolidaysActivity.this);
            calendarView.addDecorator(calendarHolidayRejectedCalendarDecorator);
        }
        CalendarHolidayDecorator calendarHolidayDriverCalendarDecorator = null;
        if (driverHolidayDateList != null && driverHolidayDateList.size() > 0 && calendarView != null) {
            calendarHolidayDriverCalendarDecorator = new CalendarHolidayDecorator(R.drawable.driver_holiday_color_square, driverHolidayDateList, ViewHolidaysActivity.this);
            calendarView.addDecorator(calendarHolidayDriverCalendarDecorator);
        }
        CalendarHolidayDecorator calendarHolidayFranchiseCalendarDecorator = null;
        if (franchiseHolidayDateList != null && franchiseHolidayDateList.size() > 0 && calendarView != null) {
            calendarHolidayFranchiseCalendarDecorator = new CalendarHolidayDecorator(R.drawable.franchise_holiday_color_square, franchiseHolidayDateList, ViewHolidaysActivity.this);
            calendarView.addDecorator(calendarHolidayFranchiseCalendarDecorator);
        }
        CalendarHolidayDecorator calendarHolidayCompanyCalendarDecorator = null;
        if (companyHolidayDateList != null && companyHolidayDateList.size() > 0 && calendarView != null) {
            calendarHolidayCompanyCalendarDecorator = new CalendarHolidayDecorator(R.drawable.company_holiday_color_square, companyHolidayDateList, ViewHolidaysActivity.this);
            calendarView.addDecorator(calendarHolidayCompanyCalendarDecorator);
        }
        CalendarHolidayDecorator calendarHolidayCancelledCalendarDecorator = null;
        if (driverHolidayCancelledList != null && driverHolidayCancelledList.size() > 0 && calendarView != null) {
            calendarHolidayCancelledCalendarDecorator = new CalendarHolidayDecorator(R.drawable.driver_leave_cancelled_color_square, driverHolidayCancelledList, ViewHolidaysActivity.this);
            calendarView.addDecorator(calendarHolidayCancelledCalendarDecorator);
        }
        CalendarHolidayDecorator calendarHolidayRequestedCalendarDecorator = null;
        if (driverHolidayRequestedList != null && driverHolidayRequestedList.size() > 0 && calendarView != null) {
            calendarHolidayRequestedCalendarDecorator = new CalendarHolidayDecorator(R.drawable.driver_leave_requested_color_square, driverHolidayRequestedList, ViewHolidaysActivity.this);
            calendarView.addDecorator(calendarHolidayRequestedCalendarDecorator);
        }
        // All six keys are always present, and their values may be null. The removal step at the
        // top checks each one for null.
        HashMap<String, CalendarHolidayDecorator> dCalendarHolidayDecoratorHashMap = new HashMap<>();
        dCalendarHolidayDecoratorHashMap.put(MCRCalendarType.COMPANY.getCalendarType(), calendarHolidayCompanyCalendarDecorator);
        dCalendarHolidayDecoratorHashMap.put(MCRCalendarType.FRANCHISE.getCalendarType(), calendarHolidayFranchiseCalendarDecorator);
        dCalendarHolidayDecoratorHashMap.put(MCRCalendarType.DRIVER.getCalendarType(), calendarHolidayDriverCalendarDecorator);

        dCalendarHolidayDecoratorHashMap.put(MCRCalendarLeaveStatus.LEAVE_CANCELLED.getLeaveStatus(), calendarHolidayCancelledCalendarDecorator);
        dCalendarHolidayDecoratorHashMap.put(MCRCalendarLeaveStatus.REQUESTED.getLeaveStatus(), calendarHolidayRequestedCalendarDecorator);
        dCalendarHolidayDecoratorHashMap.put(MCRCalendarLeaveStatus.REJECTED.getLeaveStatus(), calendarHolidayRejectedCalendarDecorator);
        Date swipeDate = holidayCalendarViewFragment.swipeDate;
        // In the seven-day case, swipeDate is highlighted when today is outside swipeDate through
        // swipeDate+6. For example, with a window of 03/10 to 03/16 and today being 03/20, 03/10
        // is highlighted.
        if (!viewInMonthlyCalendar && ((new Date().compareTo(swipeDate) < 0) || (new Date().compareTo(KidskabDateUtility.addOrSubtractDays(swipeDate, 6)) > 0))) {
            holidayCalendarViewFragment.highlightSelectedDay(CalendarDay.from(swipeDate));

        }

        return dCalendarHolidayDecoratorHashMap;
    }

    /**
     * The active-leave list is created lazily, so it stays null when no event carries the
     * driver-leave flag.
     */
    private void addToActiveDriverHolidayList(boolean isdriverleave, String start) {
        if (isdriverleave) {
            if (activedriverHolidaysList == null) {
                activedriverHolidaysList = new ArrayList<>();
            }
            activedriverHolidaysList.add(CalendarDay.from(KidskabDateUtility.getDateStringToDate(start)));
        }
    }

    /**
     * The up arrow finishes the activity, and the item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Puts the driver's profile picture in the menu. It loads the stored image location when one
     * exists and the placeholder otherwise, sized to 45 by 45, and a tap on it opens the profile
     * screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cal, menu);
        MenuItem logo = menu.findItem(R.id.logo);
        MenuItemCompat.setActionView(logo, R.layout.image_layout);
        LinearLayoutCompat notifRootView = (LinearLayoutCompat) MenuItemCompat.getActionView(logo);
        CircleImageView imageView = (CircleImageView) notifRootView.findViewById(R.id.pro_pic);
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image") != null) {
            Picasso.get().load(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image")).placeholder(R.drawable.progress_animation).resize(45, 45).centerInside().into(imageView);
        } else {
            Picasso.get().load(R.mipmap.placeholder).placeholder(R.drawable.progress_animation).resize(45, 45).centerInside().into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ViewHolidaysActivity.this, DriverProfileActivity.class));
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
    /**
     * Uses the window token of the form dialog's from/to layout, so it only works once
     * openLeaverequestDialog has built that dialog. Every caller is a listener inside that dialog.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fromto_dt_layout.getWindowToken(), 0);
    }
}
