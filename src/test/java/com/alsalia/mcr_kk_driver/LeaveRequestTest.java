/*
 * Exercises the leave screen opened from the home screen's drawer: a calendar tab that colours
 * holidays and leaves, a list tab of upcoming and past entries with filters, a request form in
 * dialogs, and cancelling. Days are always given as offsets from today and turned into dates with
 * the app's own date utility or Calendar, so the data file's offsets line up with what the screen
 * shows. Server answers arrive on other threads, so checks poll through Host.waitFor. Dialogs are
 * read as the latest one shown, which makes the order of taps matter. The helpers day and find
 * move the calendar to a day's month and find its cell.
 */
package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.rows;
import static com.alsalia.mcr_kk_driver.Host.tap;
import static com.alsalia.mcr_kk_driver.Host.tapMenu;
import static com.alsalia.mcr_kk_driver.Host.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;
import com.alsalia.mcr_kk_driver.view.activities.ViewHolidaysActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Leave requests of Sam Carter (NORTH01/D101, franchise with the calendar on), from the drawer of
 * the home screen. The data file gives him, from today: a franchise holiday on +2, a company
 * holiday on +5, leaves REQUESTED on +1, ACTIVE on +6, cancelled then asked again on +8, REJECTED
 * on +10, and in the past a leave on -3 and a franchise holiday on -2; leaves need 2 days' notice.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveRequestTest {

	/**
	 * Opened fresh in setUp for each test; tab switches and calendar lookups all go through it.
	 */
	private ViewHolidaysActivity leaves;

	@Before
	public void setUp() throws Exception {
		Host.start();
		leaves = openLeaves();
	}

	@Test
	public void calendarShowsHolidaysAndLeavesInTheirColoursAndADaysLeaves() {
		MaterialCalendarView calendar = leaves.findViewById(R.id.ride_calander);
		View legend = leaves.findViewById(R.id.company_leave_color);
		// The legend is coloured only once the server's details arrive; until then its background
		// is not a ColorDrawable.
		Host.waitFor(() -> legend.getBackground() instanceof ColorDrawable);
		assertEquals(Color.parseColor("#E67E22"), ((ColorDrawable) legend.getBackground()).getColor());
		// Each offset is a day from the class comment: franchise holiday +2, company holiday +5,
		// active +6, requested +1 and +8, rejected +10.
		assertColour("#CE93D8", calendar, 2);
		assertColour("#FFCC80", calendar, 5);
		assertColour("#A5D6A7", calendar, 6);
		assertColour("#FFF59D", calendar, 1);
		assertColour("#FFF59D", calendar, 8);
		assertColour("#EF9A9A", calendar, 10);

		// A tap on a day lists its latest leave; more asked that day open as its history.
		tap(day(calendar, 8));
		RecyclerView list = leaves.findViewById(R.id.holiday_list_recycler_view);
		Host.waitFor(() -> rows(list).size() == 1 && "Moving day, new date confirmed. ".equals(text(rows(list).get(0), R.id.leave_description)));
		View leave = rows(list).get(0);
		assertEquals("Waiting For Approval", text(leave, R.id.leave_status));
		tap(leave.findViewById(R.id.viewMoreBtn));
		// The history opens in a dialog, so it is read as the latest dialog shown.
		RecyclerView history = ShadowDialog.getLatestDialog().findViewById(R.id.driver_history_recycler_view);
		Host.waitFor(() -> rows(history).size() == 2);
		assertEquals("Waiting For Approval", text(rows(history).get(0), R.id.leave_status));
		assertEquals("Leave Cancelled", text(rows(history).get(1), R.id.leave_status));
	}

	@Test
	public void askForFullDaysOverADateRange() {
		tap(leaves.findViewById(R.id.apply_leave_calendar));
		Dialog form = ShadowDialog.getLatestDialog();
		TextView from = form.findViewById(R.id.from_date_txt), to = form.findViewById(R.id.to_date_txt);
		// The form opens with tomorrow, offset 1, as its start date.
		assertEquals(date(1), from.getText().toString());
		// Full days start tomorrow at the earliest; a later start moves the end along, and an end
		// before the start is dropped.
		tap(form.findViewById(R.id.fromdt_txt_layout));
		// The start picker's minimum must equal the app's tomorrow without milliseconds, the
		// earliest full day allowed.
		assertEquals(KidskabDateUtility.gettomorrowDateWithoutMilli(), ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMinDate());
		// Start +3 pushes the end from +1 to +3.
		pickDate(3);
		assertEquals(date(3), to.getText().toString());
		tap(form.findViewById(R.id.todt_txt_layout));
		// An end of +2 is before the start +3, so it is dropped and +3 stays.
		pickDate(2);
		assertEquals(date(3), to.getText().toString());
		tap(form.findViewById(R.id.todt_txt_layout));
		// An end of +4 is after the start, so it is kept.
		pickDate(4);
		assertEquals(date(4), to.getText().toString());

		// Title and note are required, and a note of spaces alone is refused.
		EditText title = form.findViewById(R.id.leave_title_edit_field), note = form.findViewById(R.id.holiday_leave_note);
		// Each submit stops at the first field that fails, so the title error shows before the
		// note is checked.
		tap(form.findViewById(R.id.submitButton));
		assertEquals("Please enter title.", String.valueOf(title.getError()));
		title.setText("Dentist");
		tap(form.findViewById(R.id.submitButton));
		assertEquals("Please enter note.", String.valueOf(note.getError()));
		note.setText("   ");
		tap(form.findViewById(R.id.submitButton));
		assertEquals("Note should not contain whitespace characters.", String.valueOf(note.getError()));
		note.setText("Two visits.");
		tap(form.findViewById(R.id.submitButton));

		// The dates are confirmed, the server keeps the leave and the calendar shows it asked.
		Dialog confirm = ShadowDialog.getLatestDialog();
		RecyclerView dates = confirm.findViewById(R.id.leave_date_rview);
		// The range +3 to +4 gives two dates to confirm.
		assertEquals(2, dates.getAdapter().getItemCount());
		tap(confirm.findViewById(R.id.create_calendar_confirm_btn));
		Host.waitFor(() -> "Leave request created successfully".equals(alertText()));
		// Once created, both asked days take the requested colour, the same one used for days +1
		// and +8.
		assertColour("#FFF59D", leaves.findViewById(R.id.ride_calander), 3);
		assertColour("#FFF59D", leaves.findViewById(R.id.ride_calander), 4);
	}

	@Test
	public void anHoursLeaveIsAskedForOnThePickedDay() {
		tap(leaves.findViewById(R.id.apply_leave_calendar));
		Dialog form = ShadowDialog.getLatestDialog();
		// Hours mode takes a single session date, here +21, instead of a range.
		tap(form.findViewById(R.id.hoursleave_radiobtn));
		tap(form.findViewById(R.id.fromdt_txt_session_layout));
		pickDate(21);
		((EditText) form.findViewById(R.id.leave_title_edit_field)).setText("School play");
		((EditText) form.findViewById(R.id.holiday_leave_note)).setText("My son's play in the afternoon.");
		tap(form.findViewById(R.id.submitButton));
		List<View> dates = rows(ShadowDialog.getLatestDialog().findViewById(R.id.leave_date_rview));
		assertEquals(1, dates.size());
		// The chip shows the date in the app's own short format, so the same utility builds the
		// expected text.
		assertEquals(KidskabDateUtility.getRideDateInMMM(date(21)), text(dates.get(0), R.id.chip));
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.create_calendar_confirm_btn));
		Host.waitFor(() -> "Leave request created successfully".equals(alertText()));
		assertColour("#FFF59D", leaves.findViewById(R.id.ride_calander), 21);
	}

	@Test
	public void daysWithTooLittleNoticeAreRefusedAndHoursEndAfterTheirStart() {
		tap(leaves.findViewById(R.id.apply_leave_calendar));
		Dialog form = ShadowDialog.getLatestDialog();
		// A span of hours on one day: an end not after the start falls back to the start; one
		// later in the start's hour is kept.
		tap(form.findViewById(R.id.hoursleave_radiobtn));
		// Hours mode hides the from-to date layout.
		assertEquals(View.GONE, form.findViewById(R.id.fromto_layout).getVisibility());
		tap(form.findViewById(R.id.fromdt_txt_session_layout));
		pickDate(3);
		TextView start = form.findViewById(R.id.from_hours_time_txt), end = form.findViewById(R.id.to_hours_time_txt);
		tap(form.findViewById(R.id.from_time_txt_layout));
		// Start 13:00; an end of 15:30 is kept, and 13:45, later within the start's hour, is kept
		// too.
		pickTime(13, 0);
		assertEquals("01:00 PM", start.getText().toString().trim());
		tap(form.findViewById(R.id.to_time_txt_layout));
		pickTime(15, 30);
		assertEquals("03:30 PM", end.getText().toString().trim());
		tap(form.findViewById(R.id.to_time_txt_layout));
		pickTime(13, 45);
		assertEquals("01:45 PM", end.getText().toString().trim());
		tap(form.findViewById(R.id.to_time_txt_layout));
		// An end of 9:00 is before the start, so the end falls back to the start, written in the
		// spaced form of the text.
		pickTime(9, 0);
		assertEquals("01 : 00 PM", end.getText().toString().trim());

		// Full days from tomorrow: tomorrow has too little notice, the next day is kept.
		tap(form.findViewById(R.id.fulldayleave_radiobtn));
		tap(form.findViewById(R.id.todt_txt_layout));
		pickDate(2);
		((EditText) form.findViewById(R.id.leave_title_edit_field)).setText("Fair");
		((EditText) form.findViewById(R.id.holiday_leave_note)).setText("Helping at the fair.");
		tap(form.findViewById(R.id.submitButton));
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.create_calendar_confirm_btn));
		// Only +2 has the 2 days' notice, so the alert names +2 as created and +1 as refused;
		// waiting on the prefix first lets the full text be compared once it is there.
		Host.waitFor(() -> alertText() != null && alertText().startsWith("Leave request created successfully on "));
		assertEquals("Leave request created successfully on " + KidskabDateUtility.getRideDateInMMM(date(2)) + ", But cannot create leave on "
				+ KidskabDateUtility.getRideDateInMMM(date(1)) + " because you should give 2 day(s) notice for your request.", alertText());
	}

	@Test
	public void listsUpcomingAndPastLeavesByTypeAndDates() {
		RecyclerView upcoming = listView();
		// Without a filter, the upcoming list shows two rows: a waiting leave and a franchise
		// holiday.
		Host.waitFor(() -> rows(upcoming).size() == 2);
		assertEquals("Waiting For Approval", text(rows(upcoming).get(0), R.id.leave_status));
		assertEquals("Franchise Holiday", text(rows(upcoming).get(1), R.id.leave_status));

		// My leaves only, up to +8.
		tap(leaves.findViewById(R.id.open_driver_filter));
		// Clearing the company and franchise boxes leaves only the driver's own leaves, with the
		// end date set to +8.
		tap(leaves.findViewById(R.id.company_checkbox));
		tap(leaves.findViewById(R.id.franchise_checkbox));
		tap(leaves.findViewById(R.id.tDriverDateLayout));
		pickDate(8);
		tap(leaves.findViewById(R.id.leave_submit_btn));
		assertEquals("My Leave", text(leaves.getWindow().getDecorView(), R.id.driver_filtered_status));
		// Four of his leaves fall up to +8; the last row is the one asked again on +8.
		Host.waitFor(() -> rows(upcoming).size() == 4);
		assertEquals("Moving day, new date confirmed. ", text(rows(upcoming).get(3), R.id.leave_description));

		// The past tab lists the last three days, with nothing to cancel; holidays only on filter.
		tap(leaves.findViewById(R.id.pastTab));
		// The past tab's list view exists only after the tab is shown, so it is looked up once it
		// appears.
		Host.waitFor(() -> leaves.findViewById(R.id.PastHolidayRecyclerView) != null);
		RecyclerView past = leaves.findViewById(R.id.PastHolidayRecyclerView);
		// The past leave on -3 shows no cancel button; clearing the driver box then leaves only
		// the franchise holiday on -2.
		Host.waitFor(() -> rows(past).size() == 2);
		assertEquals("Taking my car to the garage. ", text(rows(past).get(0), R.id.leave_description));
		assertEquals(View.GONE, rows(past).get(0).findViewById(R.id.cancel_button).getVisibility());
		tap(leaves.findViewById(R.id.open_past_driver_filter));
		tap(leaves.findViewById(R.id.driver_past_checkbox));
		tap(leaves.findViewById(R.id.leave_past_submit_btn));
		Host.waitFor(() -> rows(past).size() == 1);
		assertEquals("Franchise Holiday", text(rows(past).get(0), R.id.leave_status));
	}

	@Test
	public void cancelAnUpcomingLeaveAfterConfirming() {
		RecyclerView upcoming = listView();
		Host.waitFor(() -> rows(upcoming).size() == 2);
		// Only the requested leave in the first row offers cancel; the holiday row does not.
		View cancel = rows(upcoming).get(0).findViewById(R.id.cancel_button);
		assertEquals(View.VISIBLE, cancel.getVisibility());
		assertEquals(View.GONE, rows(upcoming).get(1).findViewById(R.id.cancel_button).getVisibility());
		tap(cancel);
		assertEquals("Are you sure want to cancel this leave request?", alertText());
		// The custom alert's OK view confirms the cancel, and the server's answer then shows a
		// second alert.
		tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok_text));
		Host.waitFor(() -> "Leave has been cancelled successfully.".equals(alertText()));
		Host.waitFor(() -> "Leave Cancelled".equals(text(rows(upcoming).get(0), R.id.leave_status)));
		assertEquals(View.GONE, rows(upcoming).get(0).findViewById(R.id.cancel_button).getVisibility());

		// Back on the calendar the day shows the cancelled colour.
		tab(0);
		// Tab 0 is the calendar, where day +1 now takes the cancelled colour.
		assertColour("#BCAAA4", leaves.findViewById(R.id.ride_calander), 1);
	}

	@Test
	public void cancelFromTheCalendarAndALostServerHidesTheDialogsLoader() {
		MaterialCalendarView calendar = leaves.findViewById(R.id.ride_calander);
		RecyclerView list = leaves.findViewById(R.id.holiday_list_recycler_view);
		// Cancels the +1 leave from the day's list under the calendar, not from the list tab.
		tap(day(calendar, 1));
		Host.waitFor(() -> rows(list).size() == 1 && "Check-up in the morning. ".equals(text(rows(list).get(0), R.id.leave_description)));
		tap(rows(list).get(0).findViewById(R.id.cancel_button));
		tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok_text));
		Host.waitFor(() -> "Leave has been cancelled successfully.".equals(alertText()));
		Host.waitFor(() -> rows(list).size() == 1 && "Leave Cancelled".equals(text(rows(list).get(0), R.id.leave_status)));

		tap(day(calendar, 8));
		Host.waitFor(() -> rows(list).size() == 1 && "Moving day, new date confirmed. ".equals(text(rows(list).get(0), R.id.leave_description)));
		tap(rows(list).get(0).findViewById(R.id.viewMoreBtn));
		Dialog historyDialog = ShadowDialog.getLatestDialog();
		RecyclerView history = historyDialog.findViewById(R.id.driver_history_recycler_view);
		Host.waitFor(() -> rows(history).size() == 2);
		// The server is stopped after the history rows load, so the cancel request fails; the
		// error alert must appear and the dialog's progress bar must be hidden.
		Host.server.stop();
		tap(rows(history).get(0).findViewById(R.id.cancel_button));
		tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok_text));
		Host.waitFor(() -> "Server error. Please try again later".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		assertEquals(View.GONE, historyDialog.findViewById(R.id.progressbarDialog).getVisibility());
	}

	/** Opens the drawer item of the home screen as a finger would: down and up on its row. */
	private static ViewHolidaysActivity openLeaves() {
		// The codes are stored as a past login, so the app goes straight to the home screen.
		RideSummaryActivity home = Host.login("NORTH01", "D101");
		tapMenu(home, "Leave Request(s)");
		ViewHolidaysActivity leaves = Host.next(home, ViewHolidaysActivity.class);
		// One more idle lets the screen's first queued work run before a test reads it.
		shadowOf(Looper.getMainLooper()).idle();
		return leaves;
	}

	private void tab(int position) {
		// Each tab is a child of the sliding tab layout: 0 is the calendar and 1 is the list.
		ViewGroup tabs = leaves.findViewById(R.id.viewHolidaySlidingTabLayout);
		tap(tabs.getChildAt(position));
	}

	private RecyclerView listView() {
		tab(1);
		// The upcoming list view is created after the tab switch, so it is polled for.
		Host.waitFor(() -> leaves.findViewById(R.id.upcomingHolidayRecyclerView) != null);
		return leaves.findViewById(R.id.upcomingHolidayRecyclerView);
	}

	/** The message of the alert shown last. */
	private static String alertText() {
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		// Gives null while no alert has been shown, so waitFor conditions can poll before one
		// appears.
		return alert == null ? null : text(alert.getWindow().getDecorView(), R.id.custom_description);
	}

	private static String date(int fromToday) {
		// Built with the app's own utility, so the text matches the form's date format.
		return KidskabDateUtility.getDateOnGivenDays(fromToday);
	}

	/** Picks the day in the date picker shown last and taps OK. */
	private static void pickDate(int fromToday) {
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calendar carries the offset across month and year ends, for example 31 January plus 1
		// gives 1 February; its zero-based month is what updateDate takes.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, fromToday);
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		// The OK button of the picker confirms the date, which the form's listener then applies.
		tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	private static void pickTime(int hour, int minute) {
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// The time is set on the picker shown last and confirmed with its OK button.
		picker.updateTime(hour, minute);
		tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	/** The day's cell, after moving the calendar to its month with the arrow as a user would. */
	private static View day(MaterialCalendarView calendar, int fromToday) {
		// The day is derived from today plus the offset with the app's own date utility.
		CalendarDay day = CalendarDay.from(KidskabDateUtility.addOrSubtractDays(new Date(), fromToday));
		int months;
		// The month gap counts years as 12 months; for example, a day in February of next year
		// with the calendar on December gives 12 + 1 - 11 = 2, so goToNext runs twice.
		while ((months = (day.getYear() - calendar.getCurrentDate().getYear()) * 12 + day.getMonth() - calendar.getCurrentDate().getMonth()) != 0) {
			if (months > 0) {
				calendar.goToNext();
			} else {
				calendar.goToPrevious();
			}
			// Idling after each arrow lets the calendar show the new month's page before the gap
			// is measured again.
			shadowOf(Looper.getMainLooper()).idle();
		}
		List<View> found = new ArrayList<>();
		find(calendar, day, found);
		// Only visible DayView cells are counted, so exactly one must match the day.
		assertEquals(1, found.size());
		return found.get(0);
	}

	private static void find(View view, CalendarDay day, List<View> found) {
		// Walks the whole view tree below the calendar, and tests leaves by their class's simple
		// name.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				find(((ViewGroup) view).getChildAt(i), day, found);
			}
		} else if (view.getClass().getSimpleName().equals("DayView") && view.getVisibility() == View.VISIBLE) {
			try {
				// The cell's date is read by calling its getDate method through reflection and
				// compared with the wanted day.
				Method date = view.getClass().getMethod("getDate");
				date.setAccessible(true);
				if (day.equals(date.invoke(view))) {
					found.add(view);
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Waits until the day is painted in the colour. */
	private static void assertColour(String colour, MaterialCalendarView calendar, int fromToday) {
		View day = day(calendar, fromToday);
		// Cells are painted with a GradientDrawable once the leave data arrives, so the check
		// polls until that fill has the expected colour.
		Host.waitFor(() -> day.getBackground() instanceof GradientDrawable
				&& ((GradientDrawable) day.getBackground()).getColor().getDefaultColor() == Color.parseColor(colour));
	}
}
