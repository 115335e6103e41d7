/*
 * Tests the reassignment screen as the admin driver A103: finding a driver's rides for tomorrow,
 * editing and resetting ride times, and moving rides to another driver and vehicle. setUp stores
 * the admin flag, logs in, opens the drawer and enters Reassignment, then keeps the screen and its
 * ride list in fields. The tests go through a few helpers. find fills in the filter and submits
 * it, and pick touches a field until its picker list shows. dialog and reload record a dialog or
 * an adapter before running an action and wait until it changes. text flattens the visible text so
 * that rows can be matched by substring or regex.
 */
package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.rows;
import static com.alsalia.mcr_kk_driver.Host.tap;
import static com.alsalia.mcr_kk_driver.Host.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.view.activities.RideReassignmentActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.function.Supplier;

/** An admin driver finds a driver's rides of a day, changes or resets their times, and reassigns them. */
@RunWith(RobolectricTestRunner.class)
public class RideReassignmentTest {

	/**
	 * Computed once when the class loads and compared with the list title after a search for
	 * tomorrow.
	 */
	static final String TOMORROW = KidskabDateUtility.getDateOnGivenDays(1);

	RideReassignmentActivity screen;
	RecyclerView rides;

	/** Omar Haddad, who logged in before with the admin role, opens Reassignment from the drawer. */
	@Before
	public void setUp() throws Exception {
		Host.start();
		// Stored before Host.login, so the flag is already present when the home screen starts.
		Host.preferences().storeBoolean("HAS_ADMIN_ROLE", true);
		RideSummaryActivity home = Host.login("NORTH01", "A103");
		RecyclerView menu = home.findViewById(R.id.RecyclerView);
		((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(menu);
		tapMenu(home, "Reassignment");
		screen = Host.next(home, RideReassignmentActivity.class);
		rides = screen.findViewById(R.id.ridereAssignlist_recyclerview);
	}

	@Test
	public void findsADriversRidesOfADay() {
		// Submitting with no driver chosen shows the driver error and leaves the filter open.
		tap(screen.findViewById(R.id.submit_btn));
		assertTrue(screen.findViewById(R.id.driver_spinner_error_txt).isShown());
		assertTrue(screen.findViewById(R.id.filter_layout).isShown());
		// Days before today can't be picked.
		DatePickerDialog date = (DatePickerDialog) dialog(() -> tap(screen.findViewById(R.id.calendar)));
		// Both sides go through the utility's day format, so only the day of the picker's minimum
		// date is compared and its clock time does not matter.
		assertEquals(KidskabDateUtility.getCurrentDate(), KidskabDateUtility.getDate(new Date(date.getDatePicker().getMinDate())));
		date.cancel();
		// The driver list filters as the name is typed; the picker closes without a choice, then with one.
		pick(screen.findViewById(R.id.driverlist_layout), screen.findViewById(R.id.driverlist_recyclerview), null);
		((SearchView) screen.findViewById(R.id.driver_search)).setQuery("PAR", false);
		assertEquals("Lena Park", text(screen.findViewById(R.id.driverlist_recyclerview)));
		tap(screen.findViewById(R.id.driver_searchheader_closeIcon));
		assertFalse(screen.findViewById(R.id.driverlist_search_layout).isShown());
		// Closing the search without picking leaves the placeholder in the driver field.
		assertEquals("Select Driver", text(screen.findViewById(R.id.driver_name)));
		// Lena Park has no rides in Van 1; with Bus 3 her group of two riders at Brown Home
		// appears.
		find("Lena Park", "Van 1");
		assertTrue(screen.findViewById(R.id.no_rides_available).isShown());
		find("Lena Park", "Bus 3");
		assertEquals("Rides of Lena Park on " + TOMORROW, text(screen.findViewById(R.id.rideof_drivertitle)));
		// The pattern reads the group count 2, the stop, Select all, then Harper Lee's times,
		// driver and vehicle with Reset, then Mason Reed; .* skips the parts that vary.
		assertTrue(text(rides).matches("2 Brown Home Select all Harper Lee 07:30 AM - 08:00 AM .* Lena Park Mercedes Sprinter Reset Mason Reed .*"));
		tap(screen.findViewById(R.id.reassignlist_downarrow));
		// The down arrow shows the filter again before Reset clears both the driver and the
		// vehicle fields.
		tap(screen.findViewById(R.id.reset_btn));
		assertEquals("Select Driver Select Vehicle", text(screen.findViewById(R.id.driverlist_layout)) + " " + text(screen.findViewById(R.id.veh_name)));
		tap(screen.findViewById(R.id.submit_btn));
		assertTrue(screen.findViewById(R.id.driver_spinner_error_txt).isShown());
	}

	@Test
	public void changesAndResetsTheTimesOfAGroupOfSchoolRides() {
		find("Lena Park", null);
		tap(row(rides, "Harper Lee").findViewById(R.id.selectAllCheckBox));
		Dialog edit = dialog(() -> tap(row(rides, "Harper Lee").findViewById(R.id.reassign_edittime1)));
		// The drop-off follows the pickup by 15 minutes, and a drop-off before the pickup is refused.
		time(edit, R.id.fromdt_txt_layout, 7, 50);
		time(edit, R.id.todt_txt_layout, 7, 40);
		assertEquals("7:50 AM 8:05 AM", text(edit.findViewById(R.id.from_time_txt)) + " " + text(edit.findViewById(R.id.to_time_txt)));
		// reload around dialog waits both for the result dialog and for a new ride list adapter.
		Dialog result = reload(() -> dialog(() -> tap(edit.findViewById(R.id.submitButton))));
		assertEquals("Result Success Harper Lee Ride time changed to 07:50 AM - 08:05 AM Mason Reed Ride time changed to 07:50 AM - 08:05 AM", text(result.getWindow().getDecorView()));
		// Closing the result also replaces the list adapter, so that is awaited too.
		reload(() -> tap(result.findViewById(R.id.closeIcon)));
		assertEquals(2, count(text(rides), "07:50 AM - 08:05 AM"));
		tap(row(rides, "Harper Lee").findViewById(R.id.selectAllCheckBox));
		// With the group ticked, the group's reset gives one reset line for each of the two
		// riders.
		Dialog reset = reload(() -> dialog(() -> tap(row(rides, "Harper Lee").findViewById(R.id.reset_reassign1))));
		assertEquals(2, count(text(reset.getWindow().getDecorView()), "Ride time reset to 07:30 AM - 08:00 AM"));
		assertEquals(2, count(text(rides), "07:30 AM - 08:00 AM"));
	}

	@Test
	public void singleRidesOfAGroupCanBeChosen() {
		find("Lena Park", null);
		tap(row(rides, "Harper Lee").findViewById(R.id.selectAllCheckBox));
		// Unticking one rider also unticks the group box, and the edit dialog then lists only the
		// rider still ticked.
		tap(row(rides, "Mason Reed").findViewById(R.id.selectCheckBox));
		assertFalse(((CheckBox) row(rides, "Harper Lee").findViewById(R.id.selectAllCheckBox)).isChecked());
		Dialog edit = dialog(() -> tap(row(rides, "Harper Lee").findViewById(R.id.reassign_edittime1)));
		assertEquals(1, ((RecyclerView) edit.findViewById(R.id.reassign_rider_success_recyclerview)).getAdapter().getItemCount());
		time(edit, R.id.fromdt_txt_layout, 7, 55);
		Dialog result = reload(() -> dialog(() -> tap(edit.findViewById(R.id.submitButton))));
		// Only Harper Lee changes, from 7:55 to 8:10, which is the same 15 minute gap; Mason Reed
		// keeps 07:30 AM - 08:00 AM.
		assertEquals("Result Success Harper Lee Ride time changed to 07:55 AM - 08:10 AM", text(result.getWindow().getDecorView()));
		assertTrue(text(row(rides, "Harper Lee")).contains("07:55 AM - 08:10 AM"));
		assertTrue(text(row(rides, "Mason Reed")).contains("07:30 AM - 08:00 AM"));
	}

	@Test
	public void changesResetsAndReassignsALoneRideOfEachKind() {
		// Rita Lopez's airport ride, Omar Haddad's vehicle block and Sam Carter's school ride: the
		// drop-off moves to hh:50 and back, then each goes to another driver.
		String[][] kinds = {{"Rita Lopez", "Iris Novak", "04:00 PM - ", "17", "05:50 PM", "05:00 PM", "Omar Haddad"},
				{"Omar Haddad", "Ms. Ortiz", "01:00 PM - ", "14", "02:50 PM", "02:30 PM", "Rita Lopez"},
				{"Sam Carter", "Emma Brown", "07:00 AM - ", "7", "07:50 AM", "07:45 AM", "Omar Haddad"}};
		// Each row holds the driver to find, the rider's row, the pickup prefix, the drop-off
		// hour, the drop-off after the edit, the drop-off after reset and the new driver; e.g.
		// hour 17 with minute 50 shows as 05:50 PM.
		for (String[] kind : kinds) {
			find(kind[0], null);
			// A lone ride uses reassign_edittime, while a group's row uses reassign_edittime1.
			Dialog edit = dialog(() -> tap(row(rides, kind[1]).findViewById(R.id.reassign_edittime)));
			time(edit, R.id.todt_txt_layout, Integer.parseInt(kind[3]), 50);
			Dialog result = reload(() -> dialog(() -> tap(edit.findViewById(R.id.submitButton))));
			assertEquals("Result Success " + kind[1] + " Ride time changed to " + kind[2] + kind[4], text(result.getWindow().getDecorView()));
			reload(() -> tap(result.findViewById(R.id.closeIcon)));
			assertTrue(text(row(rides, kind[1])).contains(kind[2] + kind[4]));
			Dialog reset = reload(() -> dialog(() -> tap(row(rides, kind[1]).findViewById(R.id.reset_imageview))));
			assertEquals("Result Success " + kind[1] + " Ride time reset to " + kind[2] + kind[5], text(reset.getWindow().getDecorView()));
			reload(() -> tap(reset.findViewById(R.id.closeIcon)));
			assertTrue(text(row(rides, kind[1])).contains(kind[2] + kind[5]));
			// Opening the move dialog and submitting it are not wrapped in reload; only the view
			// button's reload is awaited.
			Dialog move = dialog(() -> tap(row(rides, kind[1]).findViewById(R.id.reassign_btn)));
			pick(move.findViewById(R.id.driver_layout_dialog), move.findViewById(R.id.driverlist_dialog_recyclerview), kind[6]);
			pick(move.findViewById(R.id.vehicle_layout_dialog), move.findViewById(R.id.driverlist_dialog_recyclerview), "Van 2");
			Dialog moved = dialog(() -> tap(move.findViewById(R.id.reAssign_submitButton)));
			assertEquals("Result Success " + kind[1] + " Reassigned to " + kind[6] + " in Van 2 View Reassigned Rides", text(moved.getWindow().getDecorView()));
			reload(() -> tap(moved.findViewById(R.id.viewButton)));
			// After View, the rider's row shows the new driver and Toyota Sienna, the model shown
			// for Van 2.
			assertTrue(text(row(rides, kind[1])).contains(kind[6] + " Toyota Sienna"));
		}
	}

	@Test
	public void reassignsAGroupToAnotherDriver() {
		find("Lena Park", null);
		tap(row(rides, "Harper Lee").findViewById(R.id.selectAllCheckBox));
		Dialog move = dialog(() -> tap(row(rides, "Harper Lee").findViewById(R.id.reassign_btn1)));
		// Submitting with neither a driver nor a vehicle chosen must show both errors.
		tap(move.findViewById(R.id.reAssign_submitButton));
		assertTrue(move.findViewById(R.id.driver_spinner_error_txt_dialog).isShown() && move.findViewById(R.id.vehicle_spinner_error_txt_dialog).isShown());
		// Sam Carter's vehicle for his other rides of that morning is chosen for him.
		pick(move.findViewById(R.id.driver_layout_dialog), move.findViewById(R.id.driverlist_dialog_recyclerview), "Sam Carter");
		// The vehicle field fills in later than the driver choice, so the test waits for Van 1
		// before submitting.
		Host.waitFor(() -> text(move.findViewById(R.id.veh_name_dialog)).equals("Van 1"));
		Dialog result = dialog(() -> tap(move.findViewById(R.id.reAssign_submitButton)));
		assertEquals("Result Success Harper Lee Reassigned to Sam Carter in Van 1 Mason Reed Reassigned to Sam Carter in Van 1 View Reassigned Rides", text(result.getWindow().getDecorView()));
		reload(() -> tap(result.findViewById(R.id.viewButton)));
		assertEquals("Rides of Sam Carter on " + TOMORROW, text(screen.findViewById(R.id.rideof_drivertitle)));
		// Sam Carter's own ride with Emma Brown comes first, then the moved group of two, all in
		// his Ford Transit.
		assertTrue(text(rides).matches("1 Brown Home Edit time Reassign Emma Brown .* Sam Carter Ford Transit Reset 2 Brown Home Select all Harper Lee .* Sam Carter Ford Transit Reset Mason Reed .* Sam Carter Ford Transit Reset"));
		tap(screen.findViewById(R.id.reassignlist_downarrow));
		find("Lena Park", null);
		// After the move, Lena Park has no rides left for tomorrow.
		assertTrue(screen.findViewById(R.id.no_rides_available).isShown());
	}

	@Test
	public void theResultListsFailuresAndWarnings() {
		find("Lena Park", null);
		// To her own driver and vehicle nothing moves; Sam Carter drives Van 1 at that time.
		String[][] moves = {{"Lena Park", "Failed", "The ride is already with Lena Park in Bus 3", "View Rides"},
				{"Sam Carter", "Success with Warning(s)", "Reassigned to Sam Carter in Bus 3, but Sam Carter drives Van 1 from 07:00 AM to 07:45 AM", "View Reassigned Rides"}};
		// The index matches moves: the failure result has failure_view_Button, while the warning
		// result has viewButton.
		int[] views = {R.id.failure_view_Button, R.id.viewButton};
		for (int i = 0; i < moves.length; i++) {
			String[] to = moves[i];
			tap(row(rides, "Harper Lee").findViewById(R.id.selectAllCheckBox));
			Dialog move = dialog(() -> tap(row(rides, "Harper Lee").findViewById(R.id.reassign_btn1)));
			RecyclerView list = move.findViewById(R.id.driverlist_dialog_recyclerview);
			pick(move.findViewById(R.id.driver_layout_dialog), list, to[0]);
			// The vehicle list is opened without a choice, narrowed to "bus", and then Bus 3 is
			// tapped.
			pick(move.findViewById(R.id.vehicle_layout_dialog), list, null);
			((SearchView) move.findViewById(R.id.vehicle_dialog_search)).setQuery("bus", false);
			tap(list, row(list, "Bus 3"));
			Dialog result = dialog(() -> tap(move.findViewById(R.id.reAssign_submitButton)));
			// The same message is repeated for each rider, followed by the result's view button
			// label.
			assertEquals("Result " + to[1] + " Harper Lee " + to[2] + " Mason Reed " + to[2] + " " + to[3], text(result.getWindow().getDecorView()));
			int view = views[i];
			reload(() -> tap(result.findViewById(view)));
			// Either way, the reloaded list shows both riders with to[0] in the Mercedes Sprinter:
			// unchanged for Lena Park, and moved for Sam Carter.
			assertEquals(2, count(text(rides), to[0] + " Mercedes Sprinter"));
		}
	}

	/** Picks tomorrow and the driver (and vehicle) in the filter, submits it and waits for the list. */
	void find(String driver, String vehicle) {
		// The arrow is tapped only when the filter is hidden.
		if (!screen.findViewById(R.id.filter_layout).isShown()) {
			tap(screen.findViewById(R.id.reassignlist_downarrow));
		}
		DatePickerDialog date = (DatePickerDialog) dialog(() -> tap(screen.findViewById(R.id.calendar)));
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, 1);
		// Calendar months start at 0, as updateDate expects, so the values pass through unchanged.
		date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
		// The driver and vehicle pickers share this one list.
		RecyclerView list = screen.findViewById(R.id.driverlist_recyclerview);
		pick(screen.findViewById(R.id.driverlist_layout), list, driver);
		if (vehicle != null) {
			pick(screen.findViewById(R.id.vehicletxt_layout), list, vehicle);
		}
		// A list with rides comes in a new adapter, one without changes the title.
		String title = text(screen.findViewById(R.id.rideof_drivertitle));
		// Both values are read before the tap, so the wait needs a real change after submitting.
		RecyclerView.Adapter<?> before = rides.getAdapter();
		tap(screen.findViewById(R.id.submit_btn));
		Host.waitFor(() -> rides.getAdapter() != before || !text(screen.findViewById(R.id.rideof_drivertitle)).equals(title));
	}

	/** Touches the field until its picker list shows (the lists load on opening), then taps the name. */
	static void pick(View field, RecyclerView list, String name) {
		// The touch is repeated only while the list is hidden, and is not repeated once the list
		// shows.
		Host.waitFor(() -> {
			if (!list.isShown()) {
				touch(field);
			}
			return list.isShown();
		});
		if (name != null) {
			tap(list, row(list, name));
		}
	}

	/** Runs the action and waits for the ride list to be loaded again; gives what the action gave. */
	<T> T reload(Supplier<T> action) {
		// The adapter is compared by reference, so any new adapter ends the wait, even one with
		// the same rows.
		RecyclerView.Adapter<?> before = rides.getAdapter();
		T value = action.get();
		Host.waitFor(() -> rides.getAdapter() != before);
		return value;
	}

	/** Runs the action and waits for the dialog it opens. */
	static Dialog dialog(Runnable action) {
		// The dialog is compared by reference, so the wait ends only when a different dialog
		// object becomes the latest.
		Dialog before = ShadowDialog.getLatestDialog();
		action.run();
		Host.waitFor(() -> ShadowDialog.getLatestDialog() != before);
		return ShadowDialog.getLatestDialog();
	}

	/** Taps the time field of the edit dialog and sets the time in the clock that opens. */
	static void time(Dialog edit, int field, int hour, int minute) {
		// The cast assumes the field opens a TimePickerDialog; any other dialog throws
		// ClassCastException.
		TimePickerDialog clock = (TimePickerDialog) dialog(() -> tap(edit.findViewById(field)));
		clock.updateTime(hour, minute);
		tap(clock.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	/** A finger down and up on the view; the up reaches it only if it took the down. */
	static void touch(View view) {
		long t = SystemClock.uptimeMillis();
		// The up event is sent 50 ms after the down, at the same point 1,1.
		if (view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0))) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		}
		// Idling the main looper runs the work the touch posted before the caller looks again.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lays the list out and gives its row that shows the text. */
	static View row(RecyclerView list, String text) {
		// The first row whose text contains the given text wins, so "Harper Lee" also matches a
		// row with more text.
		for (View row : rows(list)) {
			if (text(row).contains(text)) {
				return row;
			}
		}
		throw new AssertionError("no row " + text + " in " + text(list));
	}

	/** The texts a user sees in the view, in order, with a space between them. */
	static String text(View view) {
		// A hidden view gives an empty string, and none of its children are visited.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof RecyclerView) {
			// rows is called here only to lay the list out; its result is discarded.
			rows((RecyclerView) view);
		}
		String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text += " " + text(((ViewGroup) view).getChildAt(i));
		}
		// Runs of spaces and newlines collapse into single spaces, so the regexes and substrings
		// above use one space between words.
		return text.trim().replaceAll("\\s+", " ");
	}

	static int count(String text, String part) {
		// Pattern.quote makes the part match literally, and the -1 limit keeps trailing empty
		// pieces; e.g. "a-b-" split on "-" gives three pieces, so the count is 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}
}
