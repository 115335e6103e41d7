/*
 * Tests the vehicle mileage screen against Host's server and holds static helpers that other
 * vehicle tests reuse. Each test moves the device clock into a morning or afternoon hour by
 * changing the default time zone and starting a fresh server, marks a route's rides Dropped in
 * Rides, and then moves from the home card to the ride summary or ride list and on to the mileage
 * screen through tap and go. Results are checked on screens and dialogs through texts and row, or
 * on the server itself through ask and route, which post GSON-encoded requests over HTTP. The
 * default time zone is shared JVM state, so tearDown restores the zone saved when the class was
 * loaded.
 */
package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.settle;
import static com.alsalia.mcr_kk_driver.Host.tap;
import static com.alsalia.mcr_kk_driver.Host.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleGarageCardVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.view.activities.DriverLoginActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryDetailActivity;
import com.alsalia.mcr_kk_driver.view.activities.RidesListActivity;
import com.alsalia.mcr_kk_driver.view.activities.SchoolRidesFragment;
import com.alsalia.mcr_kk_driver.view.activities.VehicleMileageActivity;

import fr.ganfra.materialspinner.MaterialSpinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import stubserver.Accounts;
import stubserver.RideServer;
import stubserver.Rides;

/**
 * The mileage screen: the start mileage of a route, the end mileage of a route and at sign-out,
 * and a prefilled mileage changed with a reason. Also holds the helpers that the vehicle tests
 * (ChecklistTest, GasFillUpTest) share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MileageTest {

	/**
	 * Captured when the class loads, before any test changes the default zone, so that tearDown
	 * can restore it.
	 */
	static final TimeZone ZONE = TimeZone.getDefault();
	/** Sam Carter's routes: Van 1 in the morning and in the afternoon, Van 2 in the afternoon. */
	static final long[] VAN1_AM = {101, 102, 103, 104, 105, 106, 502}, VAN1_PM = {111, 112, 113, 114, 115}, VAN2_PM = {121, 122, 123, 501};

	@Before
	public void setUp() throws Exception {
		// Every test here runs with the clock in the afternoon, including the one that ends a
		// morning route.
		at("PM");
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(ZONE);
	}

	/** A fresh server, with the device's clock in the given half of the day (its time zone is chosen for it). */
	static void at(String period) throws Exception {
		// The current UTC hour is the base for the offset that moves local time to the target
		// hour.
		int hour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		// Target minus UTC hour gives the needed offset; adding 36 keeps the remainder operand
		// positive, and the final minus 12 gives an offset from -12 to +11. Example: target 15
		// with UTC hour 20 gives (15-20+36)%24-12 = 7-12 = -5, so local time is 15. Target 9 with
		// UTC hour 2 gives 43%24-12 = +7.
		int offset = (("AM".equals(period) ? 9 : 15) - hour + 36) % 24 - 12;
		// %+03d writes a sign and two digits, as in GMT-05:00 or GMT+07:00, which
		// TimeZone.getTimeZone accepts as a custom zone.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
		Host.start();
	}

	static void type(View field, String text) {
		((EditText) field).setText(text);
	}

	/** Every text the view shows, one a line. */
	static String texts(View view) {
		StringBuilder out = new StringBuilder();
		// A view that is not VISIBLE shows none of its children, so the whole subtree is skipped.
		if (view.getVisibility() == View.VISIBLE) {
			if (view instanceof TextView) {
				out.append(((TextView) view).getText()).append('\n');
			}
			// The loop condition also tests the type, so a leaf view runs the loop zero times;
			// children are walked depth first in index order.
			for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
				out.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out.toString();
	}

	static String texts(Dialog dialog) {
		// A null dialog gives the empty string, so that a waiting caller can test contains before
		// any dialog has opened.
		return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
	}

	/** The shown row of the list that holds all the given texts. */
	static View row(RecyclerView list, String... shown) {
		// settle runs first; only the rows that are currently child views of the list are
		// searched.
		settle();
		for (int i = 0; i < list.getChildCount(); i++) {
			String row = texts(list.getChildAt(i));
			// A row matches when its text contains every given string as a substring; the first
			// match in child order is returned.
			if (Arrays.stream(shown).allMatch(row::contains)) {
				return list.getChildAt(i);
			}
		}
		// The failure message lists all of the list's texts to show what was there instead.
		throw new AssertionError(String.join(", ", shown) + " not in " + texts(list));
	}

	static AlertDialog alert() {
		// This can be an alert shown earlier in the same test, since nothing in this class resets
		// Robolectric's record.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** The screen the given one starts, with the given one paused behind it as Android does. */
	static <T extends Activity> T go(Activity from, Class<T> type) {
		T next = Host.next(from, type);
		// Pausing the caller after the next screen has started repeats the lifecycle step that
		// Android runs on the covered screen.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(from);
		return next;
	}

	/** Sam Carter's home screen with its cards. */
	static RideSummaryActivity home() {
		RideSummaryActivity home = Host.login("NORTH01", "D101");
		RecyclerView cards = home.findViewById(R.id.vehicleList);
		// Waits for the cards' adapter before any caller reads rows.
		Host.waitFor(() -> cards.getAdapter() != null);
		return home;
	}

	/** The home card of the vehicle's route in the period, tapped: the screen it opens. */
	static <T extends Activity> T card(RideSummaryActivity home, String vehicle, String period, Class<T> type) {
		// The card is found by vehicle name together with MORNING or AFTERNOON, and its
		// wholeLayout is tapped.
		tap(row(home.findViewById(R.id.vehicleList), vehicle, "AM".equals(period) ? "MORNING" : "AFTERNOON").findViewById(R.id.wholeLayout));
		return go(home, type);
	}

	/** The route's rides all done: Start on its summary, and the screen that opens. */
	static <T extends Activity> T start(String vehicle, String period, long[] rides, Class<T> type) {
		// Each ride of the route is marked Dropped in the server's ride store before login, which
		// is what the doc comment calls all done.
		for (long ride : rides) {
			Rides.ride(ride).setRideStatus("Dropped");
		}
		RideSummaryDetailActivity summary = card(home(), vehicle, period, RideSummaryDetailActivity.class);
		// Start shows only after the summary has loaded, so the test waits for the layout to
		// become visible before tapping it.
		Host.waitFor(() -> summary.findViewById(R.id.startLayout).getVisibility() == View.VISIBLE);
		tap(summary.findViewById(R.id.startLayout));
		return go(summary, type);
	}

	/** A garage-card request as the app makes it, for Sam Carter. */
	static KidskabDriverRequest request(long vehicleId, String date, String period, long startMileage) {
		VehicleGarageCardVO card = new VehicleGarageCardVO();
		card.setVehicleId(vehicleId);
		// Driver id 101 belongs to Sam Carter, who logs in with D101 in these helpers.
		card.setDriverId(101);
		card.setDate(date);
		card.setStartMileage(startMileage);
		KidskabDriverRequest request = new KidskabDriverRequest();
		request.setGarageCardVO(card);
		request.setTimePeriod(period);
		return request;
	}

	/** Asks the server directly: what another device did earlier, or what the server now keeps. */
	static KidskabDriverResponse ask(String path, Object request) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(Host.server.url() + path).openConnection();
		// With doOutput set, HttpURLConnection sends the request as a POST that carries the JSON
		// body; reading the input stream afterwards completes the exchange.
		connection.setDoOutput(true);
		connection.getOutputStream().write(RideServer.GSON.toJson(request).getBytes(StandardCharsets.UTF_8));
		// The whole answer is read as UTF-8 text and decoded with RideServer's GSON instance.
		return RideServer.GSON.fromJson(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8), KidskabDriverResponse.class);
	}

	/** The vehicle's route card of today in the period, as the server keeps it. */
	static VehicleGarageCardVO route(long vehicleId, String date, String period) throws Exception {
		// Reuses request with a start mileage of 0 and returns only the card part of the answer.
		return ask("getVehicleGarageDetails", request(vehicleId, date, period, 0)).getCardVO();
	}

	static String today() {
		return KidskabDateUtility.getCurrentDate();
	}

	static String error(View field) {
		// MaterialSpinner keeps an error of its own, separate from a TextView's, so it is read
		// through its own getter; a field without an error gives null.
		CharSequence error = field instanceof MaterialSpinner ? ((MaterialSpinner) field).getError() : ((TextView) field).getError();
		return error == null ? null : error.toString();
	}

	@Test
	public void aStartBelowThePreviousEndIsRefusedAndTheRouteLeftOpenIsSettledFirst() throws Exception {
		// Makes the stub's inspection check pass for any vehicle, date and period.
		Accounts.inspectionCheck((vehicle, date, period) -> true);
		VehicleMileageActivity screen = start("Van 2", "PM", VAN2_PM, VehicleMileageActivity.class);
		// Lena Park left yesterday's route of Van 2 open: it must be settled; cancel is not offered.
		Host.waitFor(() -> alert() != null);
		AlertDialog open = alert();
		assertTrue(texts(open).contains("The End Mileage of Van 2 has not been filled by Lena Park"));
		// Only the two continue buttons are visible: no cancel is offered for a route another
		// driver left open.
		assertEquals("Yes & Continue\nNo & Continue\n", texts(open.findViewById(R.id.gas_buttons)));
		tap(open.findViewById(R.id.continueAction));

		type(screen.findViewById(R.id.startMileage), "8000");
		tap(screen.findViewById(R.id.submitButton));
		// 8000 is below Van 2's previous mileage of 8,050, so an alert refuses it and the screen
		// stays open.
		assertTrue(texts(alert()).contains("Previous mileage of this vehicle is 8,050"));
		type(screen.findViewById(R.id.startMileage), "8120");
		tap(screen.findViewById(R.id.submitButton));
		go(screen, RidesListActivity.class);
		// The accepted 8120 becomes today's start, and it also closes yesterday's open route as
		// its end mileage.
		assertEquals(8120, route(302, today(), "PM").getStartMileage());
		assertEquals(8120, route(302, KidskabDateUtility.getDateOnGivenDays(-1), "PM").getEndMileage());
	}

	@Test
	public void thePrefilledStartIsChangedWithAReasonFromTheServersList() throws Exception {
		Accounts.inspectionCheck((vehicle, date, period) -> true);
		VehicleMileageActivity screen = start("Van 1", "PM", VAN1_PM, VehicleMileageActivity.class);
		Host.waitFor(() -> screen.findViewById(R.id.editButton).getVisibility() == View.VISIBLE);
		// The start arrives prefilled as 12085 and cannot take focus, so it can only be changed
		// through the edit dialog.
		assertEquals("12085", ((TextView) screen.findViewById(R.id.startMileage)).getText().toString());
		assertFalse(screen.findViewById(R.id.startMileage).isFocusable());
		tap(screen.findViewById(R.id.editButton));
		Host.waitFor(() -> dialog() != null);
		Dialog reason = dialog();
		MaterialSpinner reasons = reason.findViewById(R.id.mileage_reason_spinner);
		// Four reason entries come from the server; position 1 is stored below as reason id 1 with
		// the text of the detour.
		assertEquals(4, reasons.getAdapter().getCount());
		reasons.setSelection(1);
		settle();
		type(reason.findViewById(R.id.startMileageEditText), "12110");
		tap(reason.findViewById(R.id.submitButton));
		go(screen, RidesListActivity.class);
		VehicleGarageCardVO card = route(301, today(), "PM");
		assertEquals(12110, card.getStartMileage());
		assertEquals("Road closed, took a detour", card.getReason());
		assertEquals(1, card.getExtraMileageReasonId());
	}

	@Test
	public void aStartTheServerFailsToKeepShowsTheErrorAndOpensNoRides() throws Exception {
		Accounts.inspectionCheck((vehicle, date, period) -> true);
		Host.server.route("addVehicleGarageCard", call -> {
			// Every addVehicleGarageCard call now throws on the stub, so the submit fails.
			throw new IllegalStateException("server down");
		});
		VehicleMileageActivity screen = start("Van 1", "PM", VAN1_PM, VehicleMileageActivity.class);
		Host.waitFor(() -> screen.findViewById(R.id.editButton).getVisibility() == View.VISIBLE);
		tap(screen.findViewById(R.id.submitButton));
		// The default error message shows in an alert, and the mileage screen starts no rides
		// screen.
		RidesListTest.alert(MCRTextConstants.DEFAULT.getMessage());
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void aReasonMustBeChosenOrTypedForAnotherOne() throws Exception {
		Accounts.inspectionCheck((vehicle, date, period) -> true);
		VehicleMileageActivity screen = start("Van 1", "PM", VAN1_PM, VehicleMileageActivity.class);
		Host.waitFor(() -> screen.findViewById(R.id.editButton).getVisibility() == View.VISIBLE);
		tap(screen.findViewById(R.id.editButton));
		Host.waitFor(() -> dialog() != null);
		Dialog reason = dialog();
		tap(reason.findViewById(R.id.submitButton));
		// Submitting with no reason chosen puts an error on the spinner.
		assertEquals("Please select reason", error(reason.findViewById(R.id.mileage_reason_spinner)));
		((MaterialSpinner) reason.findViewById(R.id.mileage_reason_spinner)).setSelection(4);
		settle();
		// With position 4 chosen, submit asks for a typed reason; once it is typed, the card keeps
		// that text with reason id 0.
		tap(reason.findViewById(R.id.submitButton));
		assertEquals("Please enter reason", error(reason.findViewById(R.id.reasonText)));
		type(reason.findViewById(R.id.reasonText), "Picked up a spare seat");
		tap(reason.findViewById(R.id.submitButton));
		go(screen, RidesListActivity.class);
		VehicleGarageCardVO card = route(301, today(), "PM");
		assertEquals("Picked up a spare seat", card.getReason());
		assertEquals(0, card.getExtraMileageReasonId());
	}

	@Test
	public void aRouteTheDriverLeftOpenTodayMayBeCancelled() throws Exception {
		// Creates today's morning card for Van 1 on the server directly, with a start of 12090 and
		// no end.
		ask("addVehicleGarageCard", request(301, today(), "AM", 12090));
		Accounts.inspectionCheck((vehicle, date, period) -> true);
		VehicleMileageActivity screen = start("Van 1", "PM", VAN1_PM, VehicleMileageActivity.class);
		Host.waitFor(() -> alert() != null);
		assertTrue(texts(alert()).contains("The End Mileage of Van 1 has not been filled."));
		// Unlike the route another driver left open, a route left open today offers Cancel, and
		// Cancel finishes the mileage screen.
		assertEquals("Yes & Continue\nCancel\n", texts(alert().findViewById(R.id.gas_buttons)));
		tap(alert().findViewById(R.id.cancel));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theEndOfARouteTakesTheEndMileageThenTheLoginScreenOpens() throws Exception {
		ask("addVehicleGarageCard", request(301, today(), "AM", 12090));
		Accounts.inspectionCheck((vehicle, date, period) -> true);
		for (long ride : VAN1_AM) {
			Rides.ride(ride).setRideStatus("Dropped");
		}
		RidesListActivity rides = card(home(), "Van 1", "AM", RidesListActivity.class);
		// The End Ride panel is read by reflection from SchoolRidesFragment's private field, on
		// the first fragment of the rides screen.
		Field panel = SchoolRidesFragment.class.getDeclaredField("endRideLayout");
		panel.setAccessible(true);
		View endRide = (View) panel.get(rides.getSupportFragmentManager().getFragments().get(0));
		Host.waitFor(() -> endRide.getVisibility() == View.VISIBLE);
		tap(endRide);
		VehicleMileageActivity screen = go(rides, VehicleMileageActivity.class);
		// Waits until the start mileage is filled in; when a route is ended, the start field's
		// layout stays hidden.
		Host.waitFor(() -> ((TextView) screen.findViewById(R.id.startMileage)).length() > 0);
		assertEquals(View.GONE, screen.findViewById(R.id.startMileageLayout).getVisibility());
		type(screen.findViewById(R.id.endMileage), "12130");
		tap(screen.findViewById(R.id.submitButton));
		// Submitting the route's end mileage leads on to the login screen.
		go(screen, DriverLoginActivity.class);
		assertEquals(12130, route(301, today(), "AM").getEndMileage());
	}

	@Test
	public void atSignOutEachVehicleUsedTodayIsWalkedThroughThenTheLoginScreenOpens() throws Exception {
		// Three cards are left open today: Van 1 in the morning and the afternoon, and Van 2 in
		// the afternoon.
		ask("addVehicleGarageCard", request(301, today(), "AM", 12090));
		ask("addVehicleGarageCard", request(301, today(), "PM", 12150));
		ask("addVehicleGarageCard", request(302, today(), "PM", 8100));
		RideSummaryActivity home = home();
		tapMenu(home, "Log Out");
		Host.waitFor(() -> alert() != null);
		// OK on the log-out alert opens the mileage screen on the first open card, Van 1 in the
		// morning, with start 12090.
		tap(alert().findViewById(R.id.ok_text));
		VehicleMileageActivity screen = go(home, VehicleMileageActivity.class);
		TextView start = screen.findViewById(R.id.startMileage);
		Host.waitFor(() -> "12090".contentEquals(start.getText()));
		assertEquals("Van 1", ((TextView) screen.findViewById(R.id.selectedVehicle)).getText().toString());
		type(screen.findViewById(R.id.endMileage), "12080");
		tap(screen.findViewById(R.id.submitButton));
		// 12080 is below the start of 12090, so it is refused.
		assertTrue(texts(alert()).contains("Start mileage of this vehicle is 12,090"));
		type(screen.findViewById(R.id.endMileage), "12130");
		// The total is end minus start, 12130 - 12090 = 40, shown before the submit.
		assertEquals("40", ((TextView) screen.findViewById(R.id.totalMileage)).getText().toString());
		tap(screen.findViewById(R.id.submitButton));

		Host.waitFor(() -> texts(alert()).contains("Proceed"));
		// The button with this id on the Proceed alert moves on to Van 1's afternoon card, which
		// starts at 12150.
		tap(alert().findViewById(R.id.cancel_textORview_details));
		Host.waitFor(() -> "12150".contentEquals(start.getText()));
		type(screen.findViewById(R.id.endMileage), "12190");
		tap(screen.findViewById(R.id.submitButton));

		// For Van 2 the alert only reports the missing end mileage; OK leads on to the login
		// screen, logged out, with Van 2's end left at 0.
		Host.waitFor(() -> texts(alert()).contains("The End Mileage of Van 2 has not been filled."));
		tap(alert().findViewById(R.id.ok_text));
		go(screen, DriverLoginActivity.class);
		assertFalse(Host.preferences().getBoolean("IS LOGGED IN"));
		assertEquals(12190, route(301, today(), "PM").getEndMileage());
		assertEquals(0, route(302, today(), "PM").getEndMileage());
	}
}
