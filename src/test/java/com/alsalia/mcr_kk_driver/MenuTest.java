/*
 * Checks RideUtility's menu building and menu navigation without going through login. The login
 * helper writes a driver type and two flags straight into the stored preferences before
 * constructMenu and constructMenuIcon are called. The second test passes every title to
 * redirectToActivityFromMenu with a plain activity as the caller, and compares each started intent
 * with the expected screen and clear-top flag. Log Out starts no screen; it posts a LogOutEvent on
 * the default EventBus, which this class receives only while it is registered.
 */
package com.alsalia.mcr_kk_driver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.utilities.RideUtility;
import com.alsalia.mcr_kk_driver.view.activities.ChatHistoryActivity;
import com.alsalia.mcr_kk_driver.view.activities.GarageCardActivity;
import com.alsalia.mcr_kk_driver.view.activities.GasFilledDetailsActivity;
import com.alsalia.mcr_kk_driver.view.activities.NotificationListActivity;
import com.alsalia.mcr_kk_driver.view.activities.PaymentListActivity;
import com.alsalia.mcr_kk_driver.view.activities.RequestedRideActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideReassignmentActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideRequestActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;
import com.alsalia.mcr_kk_driver.view.activities.RidesListActivity;
import com.alsalia.mcr_kk_driver.view.activities.VehicleCheckListActivity;
import com.alsalia.mcr_kk_driver.view.activities.VehicleInspectionOpenIssues;
import com.alsalia.mcr_kk_driver.view.activities.ViewHolidaysActivity;
import com.alsalia.mcr_kk_driver.view.events.LogOutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The drawer menu: which entries a driver gets for the driver type and flags stored at login, and
 * the screen each entry opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Last LogOutEvent received by onEvent; it stays null unless this instance is registered on
	 * the bus when the event is posted.
	 */
	private LogOutEvent logOut;

	/**
	 * EventBus finds this method through the annotation once the test registers the instance.
	 */
	@Subscribe
	public void onEvent(LogOutEvent event) {
		logOut = event;
	}

	/**
	 * Writes only the three preferences that these tests vary; nothing is sent to a server.
	 */
	private static void login(String driverType, boolean calendar, boolean admin) {
		KidskabSharedPreferenceManager.KidskabPreferences preferences = Host.preferences();
		preferences.storeString("DRIVER_TYPE", driverType);
		preferences.storeBoolean("IS_CALENDAR_ENABLED", calendar);
		preferences.storeBoolean("HAS_ADMIN_ROLE", admin);
	}

	@Test
	public void theMenuFollowsTheDriverTypeAndTheLoginFlags() {
		// A contract driver with both flags set gets twelve entries, and the icon array has the
		// same count.
		login("CONTRACT", true, true);
		assertArrayEquals(new String[] {"Ride(s) Summary", "Vehicle CheckList", "Ride Schedules", "Notifications", "Messages",
				"Open Issue(s)", "New Ride Request(s)", "Ride(s)", "Leave Request(s)", "Payment History", "Reassignment", "Log Out"},
				RideUtility.constructMenu(true));
		assertEquals(12, RideUtility.constructMenuIcon(true).length);

		// A school driver with both flags off gets seven entries: the two gas fill-up entries
		// appear, while checklist, schedules, requests, leave, payment and reassignment drop out.
		login("SCHOOL", false, false);
		assertArrayEquals(new String[] {"Ride(s) Summary", "Notifications", "Messages", "Open Issue(s)", "Vehicle Gas FillUp", "Gas FillUp History", "Log Out"},
				RideUtility.constructMenu(false));
		assertEquals(7, RideUtility.constructMenuIcon(false).length);
	}

	@Test
	public void eachMenuEntryOpensItsScreenOnce() {
		// Maps each title to the screen it must open; a title missing from the map would fail with
		// a NullPointerException at the comparison.
		Map<String, Class<?>> screens = new HashMap<>();
		screens.put("Ride(s) Summary", RideSummaryActivity.class);
		screens.put("Vehicle CheckList", VehicleCheckListActivity.class);
		screens.put("Ride Schedules", RidesListActivity.class);
		screens.put("Notifications", NotificationListActivity.class);
		screens.put("Messages", ChatHistoryActivity.class);
		screens.put("Open Issue(s)", VehicleInspectionOpenIssues.class);
		screens.put("New Ride Request(s)", RideRequestActivity.class);
		screens.put("Ride(s)", RequestedRideActivity.class);
		screens.put("Vehicle Gas FillUp", GarageCardActivity.class);
		screens.put("Gas FillUp History", GasFilledDetailsActivity.class);
		screens.put("Leave Request(s)", ViewHolidaysActivity.class);
		screens.put("Payment History", PaymentListActivity.class);
		screens.put("Reassignment", RideReassignmentActivity.class);
		// Only these titles must start their screen with FLAG_ACTIVITY_CLEAR_TOP; every other
		// title must start it without that flag.
		List<String> clearTop = Arrays.asList("Messages", "New Ride Request(s)", "Ride(s)", "Vehicle Gas FillUp", "Ride Schedules", "Payment History");

		login("CONTRACT", true, true);
		// Starts from the contract menu and adds the two gas entries that only the school menu
		// has, so every mapped screen is tried. Log Out is removed because it opens no screen.
		List<String> titles = new ArrayList<>(Arrays.asList(RideUtility.constructMenu(true)));
		titles.add("Vehicle Gas FillUp");
		titles.add("Gas FillUp History");
		titles.remove("Log Out");
		// A plain Activity is the caller, so no title matches the current screen and every title
		// must start an activity.
		Activity drawer = Robolectric.buildActivity(Activity.class).setup().get();
		for (String title : titles) {
			RideUtility.redirectToActivityFromMenu(title, drawer, false, false);
			// getNextStartedActivity takes the oldest started intent off Robolectric's queue, so
			// with one start for each title it returns the intent that title just started.
			Intent next = shadowOf(drawer).getNextStartedActivity();
			// The title is passed as the assertion message, so a failure names the entry.
			assertEquals(title, screens.get(title).getName(), next.getComponent().getClassName());
			assertEquals(title, clearTop.contains(title), (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		}

		// An entry for the screen already showing opens nothing.
		RideUtility.redirectToActivityFromMenu("Ride Schedules", Robolectric.buildActivity(RidesListActivity.class).get(), false, false);
		// In both calls the caller is the very screen the entry opens.
		RideUtility.redirectToActivityFromMenu("Ride(s) Summary", Robolectric.buildActivity(RideSummaryActivity.class).get(), false, false);
		// Neither call may have started an activity.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		// Registered only around the Log Out call and unregistered in finally, so a failure never
		// leaves this instance on the shared default bus.
		EventBus.getDefault().register(this);
		try {
			RideUtility.redirectToActivityFromMenu("Log Out", drawer, true, false);
		} finally {
			EventBus.getDefault().unregister(this);
		}
		// The event carries true for end mileage and false for the ride summary page, the same as
		// the two booleans passed with Log Out.
		assertTrue(logOut.isEndMileage());
		assertFalse(logOut.isIsrideSummaryPage());
	}
}
