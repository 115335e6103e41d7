/*
 * Robolectric tests of what a driver sees after signing in: the day's vehicle cards, the drawer
 * menu, the profile and signing out. Accounts are picked by franchise code and driver code
 * (NORTH01/D101, NORTH01/C102, NORTH01/A103, SOUTH02/D201), and each kind gets its own menu. The
 * tests change server data through Accounts and Rides, then make the screen load again, by picking
 * a day or pulling the list, to see the change. Helpers wait on the busy indicator or on server
 * state, because answers arrive after the taps that ask for them.
 */
package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.preferences;
import static com.alsalia.mcr_kk_driver.Host.rows;
import static com.alsalia.mcr_kk_driver.Host.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleGarageCardVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.view.activities.ChatHistoryActivity;
import com.alsalia.mcr_kk_driver.view.activities.DriverLoginActivity;
import com.alsalia.mcr_kk_driver.view.activities.DriverProfileActivity;
import com.alsalia.mcr_kk_driver.view.activities.GarageCardActivity;
import com.alsalia.mcr_kk_driver.view.activities.GasFilledDetailsActivity;
import com.alsalia.mcr_kk_driver.view.activities.NotificationListActivity;
import com.alsalia.mcr_kk_driver.view.activities.PaymentListActivity;
import com.alsalia.mcr_kk_driver.view.activities.RequestedRideActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideReassignmentActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideRequestActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryDetailActivity;
import com.alsalia.mcr_kk_driver.view.activities.RidesListActivity;
import com.alsalia.mcr_kk_driver.view.activities.VehicleInspectionOpenIssues;
import com.alsalia.mcr_kk_driver.view.activities.VehicleMileageActivity;
import com.alsalia.mcr_kk_driver.view.activities.ViewHolidaysActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.Accounts;
import stubserver.Rides;

/** The home screen (the day's vehicle cards), its drawer menu, the driver's profile and signing out. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Before
	public void setUp() throws Exception {
		// Each test starts the host afresh, so server data changed by one test does not carry
		// over.
		Host.start();
	}

	/** Waits until the screen's busy indicator is gone: the server's answer has arrived. */
	private static void loaded(RideSummaryActivity home) {
		// The progress bar goes GONE once the answer is shown; reading the cards before then would
		// find the old list.
		Host.waitFor(() -> home.findViewById(R.id.progressbar).getVisibility() == View.GONE);
	}

	/** The text of the view with the id, without the spaces the screen pads some with. */
	private static String text(View view, int id) {
		// Host.text returns the raw text; trimming lets card texts join with single spaces.
		return Host.text(view, id).trim();
	}

	/** Each vehicle card: the vehicle, morning or afternoon and the number of rides. */
	private static List<String> cards(RideSummaryActivity home) {
		List<String> cards = new ArrayList<>();
		for (View card : rows(home.findViewById(R.id.vehicleList))) {
			// Gives strings such as "Van 1 MORNING 7": title, half of the day, ride count.
			cards.add(text(card, R.id.title) + " " + text(card, R.id.timeString) + " " + text(card, R.id.school_rides_count));
		}
		return cards;
	}

	/** Picks a day in the date picker that the date on the screen opens. */
	private static void pickDay(RideSummaryActivity home, Calendar day) {
		// The date view opens a DatePickerDialog, which is then the latest dialog.
		home.findViewById(R.id.date).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		// Confirming the picker makes the screen load that day's cards; loaded waits for the
		// answer.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		loaded(home);
	}

	/**
	 * A finger pulls the list down from its top and lets go. The spinner then calls the refresh
	 * listener as it settles, but Robolectric draws no frames to run it: the host does that part.
	 */
	private static void pullDown(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
		// Every event shares the same down time. The finger lands at y=10, moves in steps of 30
		// from 30 to 600 (20 moves) and lifts at 600, far enough past the trigger distance to
		// start a refresh.
		long time = SystemClock.uptimeMillis();
		swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 30; y <= 600; y += 30) {
			swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		swipe.dispatchTouchEvent(MotionEvent.obtain(time, time + 700, MotionEvent.ACTION_UP, 100, 600, 0));
		// Checks that the gesture alone set the refreshing state before the listener is called by
		// hand.
		assertTrue(swipe.isRefreshing());
		// The listener sits in the library's private field mListener, so this reflection breaks if
		// that field is renamed.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
	}

	/** The titles of the drawer's rows, below its header. */
	private static List<String> menu(RideSummaryActivity home) {
		List<String> titles = new ArrayList<>();
		for (View row : rows(home.findViewById(R.id.RecyclerView))) {
			// The header row has no rowText, so it is skipped and only menu titles remain.
			if (row.findViewById(R.id.rowText) != null) {
				titles.add(text(row, R.id.rowText));
			}
		}
		return titles;
	}

	@Test
	public void theHomeScreenShowsTheVehicleCardsOfTheDayPickedAndRefreshesOnAPull() throws Exception {
		RideSummaryActivity home = Host.login("NORTH01", "D101");
		loaded(home);
		List<String> today = cards(home);
		assertEquals(3, today.size());
		// Van 2's card follows the clock, so the expected half is worked out from checkDateAMPM
		// rather than fixed.
		String van2 = "Van 2 " + ("AM".equals(KidskabDateUtility.checkDateAMPM()) ? "MORNING" : "AFTERNOON") + " 5";
		assertTrue(today.containsAll(Arrays.asList("Van 1 MORNING 7", "Van 1 AFTERNOON 5", van2)));
		assertTrue(text(home.getWindow().getDecorView(), R.id.welcomeMessage).startsWith("Hello Sam Carter,"));

		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DATE, 1);
		pickDay(home, tomorrow);
		assertEquals(Arrays.asList("Van 1 MORNING 1"), cards(home));
		assertEquals(KidskabDateUtility.getSystemDate(tomorrow.getTime(), home), text(home.getWindow().getDecorView(), R.id.date));

		Calendar later = Calendar.getInstance();
		later.add(Calendar.DATE, 2);
		pickDay(home, later);
		assertEquals(View.VISIBLE, home.findViewById(R.id.errorText).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.vehicleList).getVisibility());

		// The ride of tomorrow is moved to that day on the server; a pull on the list shows it.
		Rides.ride(143).setRideDate(KidskabDateUtility.getDate(later.getTime()));
		// The pull reloads the day on screen, which is still the day after tomorrow, where the
		// ride now is.
		pullDown(home.findViewById(R.id.swipeRefreshLayout));
		Host.waitFor(() -> !((SwipeRefreshLayout) home.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
		assertEquals(Arrays.asList("Van 1 MORNING 1"), cards(home));
	}

	@Test
	public void theBirthdaysOfTheDayAndACardThatOpensTheVehiclesRides() {
		RideSummaryActivity home = Host.login("NORTH01", "D101");
		View birthdays = home.findViewById(R.id.RideSummaryBirthdayiconevent);
		Host.waitFor(() -> birthdays.getVisibility() == View.VISIBLE);
		birthdays.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		List<String> kids = new ArrayList<>();
		for (View row : rows(dialog.findViewById(R.id.recycler_view_kid_bithday_list))) {
			kids.add(text(row, R.id.kid_name) + " " + text(row, R.id.kid_age));
		}
		assertEquals(Arrays.asList("Noah Smith 9+", "Lucas Miller 6+"), kids);
		((ViewGroup) dialog.findViewById(R.id.birthday_close_btn)).getChildAt(0).performClick();
		assertFalse(dialog.isShowing());

		// A card of a vehicle not yet inspected today opens the summary of its rides.
		loaded(home);
		// Index 0 is Van 1's morning card, as the vehicle id 301 and the AM time period saved in
		// preferences below confirm.
		View morning = rows(home.findViewById(R.id.vehicleList)).get(0);
		morning.performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(RideSummaryDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(301, next.getLongExtra("vehicleId", 0));
		assertEquals("Van 1", next.getStringExtra("vehicleName"));
		assertEquals(KidskabDateUtility.getCurrentDate(), next.getStringExtra("date"));
		assertEquals("AM", preferences().getString("RIDE_TIME_PERIOD"));

		// Once it is inspected and its start mileage recorded, the card opens the rides themselves.
		Accounts.inspectionCheck((vehicle, date, period) -> true);
		Accounts.startMileageCheck((vehicle, date, period) -> true);
		Calendar day = Calendar.getInstance();
		pickDay(home, day);
		rows(home.findViewById(R.id.vehicleList)).get(0).performClick();
		assertEquals(RidesListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theDrawerMenuOfAContractDriverOpensEachItemsScreen() {
		// A contract driver of a franchise that keeps a calendar.
		RideSummaryActivity home = Host.login("NORTH01", "C102");
		assertEquals("Rita Lopez", text(rows(home.findViewById(R.id.RecyclerView)).get(0), R.id.name));
		Map<String, Class<?>> screens = new LinkedHashMap<>();
		screens.put("Ride(s) Summary", null);
		screens.put("Notifications", NotificationListActivity.class);
		screens.put("Messages", ChatHistoryActivity.class);
		screens.put("Open Issue(s)", VehicleInspectionOpenIssues.class);
		screens.put("New Ride Request(s)", RideRequestActivity.class);
		screens.put("Ride(s)", RequestedRideActivity.class);
		screens.put("Leave Request(s)", ViewHolidaysActivity.class);
		screens.put("Payment History", PaymentListActivity.class);
		List<String> titles = new ArrayList<>(screens.keySet());
		titles.add("Log Out");
		assertEquals(titles, menu(home));
		for (Map.Entry<String, Class<?>> item : screens.entrySet()) {
			tapMenu(home, item.getKey());
			Intent next = shadowOf(home).getNextStartedActivity();
			// Both sides are compared as class names or null, so an item that starts no screen
			// matches a null entry.
			assertEquals(item.getKey(), item.getValue() == null ? null : item.getValue().getName(), next == null ? null : next.getComponent().getClassName());
		}
	}

	@Test
	public void aSchoolDriverOfAFranchiseWithoutACalendarFillsUpTheVehiclesGasInstead() {
		RideSummaryActivity home = Host.login("SOUTH02", "D201");
		assertEquals(Arrays.asList("Ride(s) Summary", "Notifications", "Messages", "Open Issue(s)", "Vehicle Gas FillUp", "Gas FillUp History", "Log Out"), menu(home));
		tapMenu(home, "Vehicle Gas FillUp");
		assertEquals(GarageCardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		tapMenu(home, "Gas FillUp History");
		assertEquals(GasFilledDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void anAdminWhoLogsInReassignsRidesFromTheMenu() {
		// The admin signs in through the real login screen rather than Host.login, and gets
		// Reassignment and the gas items in the menu.
		DriverLoginActivity login = Robolectric.buildActivity(DriverLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.franchiseCode)).setText("NORTH01");
		((EditText) login.findViewById(R.id.code)).setText("A103");
		// Runs the work posted by setText before the tap, so the login screen reads both codes.
		shadowOf(Looper.getMainLooper()).idle();
		((ViewGroup) login.findViewById(R.id.login)).getChildAt(0).performClick();
		RideSummaryActivity home = Host.next(login, RideSummaryActivity.class);
		assertEquals(Arrays.asList("Ride(s) Summary", "Notifications", "Messages", "Open Issue(s)", "Vehicle Gas FillUp", "Gas FillUp History", "Leave Request(s)", "Reassignment", "Log Out"), menu(home));
		tapMenu(home, "Reassignment");
		assertEquals(RideReassignmentActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void thePictureInTheToolbarOpensTheDriversProfile() throws Exception {
		RideSummaryActivity home = Host.login("NORTH01", "C102");
		// Lets the home screen finish its posted work so the toolbar picture answers the click.
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(R.id.pro_pic).performClick();
		DriverProfileActivity profile = Host.next(home, DriverProfileActivity.class);
		View screen = profile.getWindow().getDecorView();
		Host.waitFor(() -> "Rita Lopez".equals(text(screen, R.id.title)));
		assertEquals(View.VISIBLE, profile.findViewById(R.id.placeHolder).getVisibility());
		assertEquals(View.GONE, profile.findViewById(R.id.image).getVisibility());
		View details = rows(profile.findViewById(R.id.scroll)).get(0);
		List<String> shown = new ArrayList<>();
		for (int id : new int[] {R.id.email, R.id.phoneNumber, R.id.dob, R.id.ssn, R.id.address, R.id.licenseNumber, R.id.licenseExpiryDate, R.id.hiredDate, R.id.workTime}) {
			shown.add(text(details, id));
		}
		assertEquals(Arrays.asList("rita.lopez@example.com", "+1 5550102", "11/23/1990", "XXX-XX-1020", "7 Oak Lane, Northfield", "NL-551203",
				"09/30/2026", "03/15/2021", "07:00 AM - 07:00 PM"), shown);
		profile.findViewById(R.id.backArrow).performClick();
		assertTrue(profile.isFinishing());

		// With a photo on the server, the photo takes the placeholder's place.
		Accounts.driver(102).setUrl(new URL("http://127.0.0.1:9/rita.png"));
		home.findViewById(R.id.pro_pic).performClick();
		DriverProfileActivity again = Host.next(home, DriverProfileActivity.class);
		Host.waitFor(() -> again.findViewById(R.id.image).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, again.findViewById(R.id.placeHolder).getVisibility());
	}

	/** Taps Log Out in the drawer and OK in the dialog that asks to confirm. */
	private static void logOut(RideSummaryActivity home) {
		// Waits for the cards to load so logging out does not overlap the home screen's first
		// request.
		loaded(home);
		tapMenu(home, "Log Out");
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure want to logout?", text(confirm.getWindow().getDecorView(), R.id.custom_description));
		confirm.findViewById(R.id.ok_text).performClick();
	}

	@Test
	public void withNoMileageRecordedSigningOutDeletesThePushTokenAndOpensTheLoginScreen() {
		preferences().storeString("FCM_TOKEN", "token-1");
		RideSummaryActivity home = Host.login("NORTH01", "D101");
		// The token is sent after login, so the check waits before logging out, or the later
		// deletion would prove nothing.
		Host.waitFor(() -> "token-1".equals(Accounts.fcmToken(501)));
		logOut(home);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(DriverLoginActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
		assertFalse(preferences().getBoolean("IS LOGGED IN"));
		Host.waitFor(() -> Accounts.fcmToken(501) == null);
	}

	@Test
	public void afterARecordedStartMileageSigningOutAsksForTheEndMileageFirst() throws Exception {
		// The driver recorded the start mileage of Van 1's morning route earlier in the day.
		KidskabDriverRequest request = new KidskabDriverRequest();
		VehicleGarageCardVO card = new VehicleGarageCardVO();
		card.setVehicleId(301);
		card.setDriverId(101);
		card.setStartMileage(12100);
		card.setDate(KidskabDateUtility.getCurrentDate());
		request.setGarageCardVO(card);
		request.setTimePeriod("AM");
		HttpURLConnection post = (HttpURLConnection) new URL(Host.server.url() + "addVehicleGarageCard").openConnection();
		post.setDoOutput(true);
		post.getOutputStream().write(new Gson().toJson(request).getBytes(StandardCharsets.UTF_8));
		// getResponseCode sends the request and reads the answer; anything but 200 stops the test
		// before the app is used.
		assertEquals(200, post.getResponseCode());
		RideSummaryActivity home = Host.login("NORTH01", "D101");
		logOut(home);
		VehicleMileageActivity mileage = Host.next(home, VehicleMileageActivity.class);
		EditText end = mileage.findViewById(R.id.endMileage);
		// The screen loads the start mileage from the server, so the wait needs both the visible
		// end field and the 12100 shown.
		Host.waitFor(() -> end.getVisibility() == View.VISIBLE && "12100".equals(text(mileage.getWindow().getDecorView(), R.id.startMileage)));
		end.setText("12160");
		((ViewGroup) mileage.findViewById(R.id.submitButton)).getChildAt(0).performClick();
		Host.next(mileage, DriverLoginActivity.class);
		assertFalse(preferences().getBoolean("IS LOGGED IN"));
	}
}
