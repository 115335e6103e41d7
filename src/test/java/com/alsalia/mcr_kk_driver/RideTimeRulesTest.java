/*
 * Checks the date and time rules the ride screens use against the real clock: whether a ride is
 * past, inside its pickup or drop window, or early, and whether a date is today, in the future or
 * a birthday. Each ride is made from a single instant a number of minutes from now and written in
 * the server's formats, so its date and time always agree, even across midnight. The helpers pass
 * null for the third argument of the rule methods and a grace period in minutes, and the expected
 * results follow from how far the ride is from now against that grace.
 */
package com.alsalia.mcr_kk_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alsalia.mcr_kk_driver.common.constants.KidskabCommon;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.utilities.RideUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The date and time rules behind the ride screens, read against the real clock: each ride is
 * dated and timed as the server sends it (MM/dd/yyyy, hh:mm a) from one instant relative to now,
 * so a ride just before midnight keeps its own date.
 */
@RunWith(RobolectricTestRunner.class)
public class RideTimeRulesTest {

	/**
	 * Ride types as validateRides expects them.
	 */
	private static final String PICKUP = "PICKUP", DROP = "DROPOFF";

	private static String date(Date at) {
		return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(at);
	}

	/** A ride whose pickup and drop are both at now plus the minutes, in the server's formats. */
	private static KidskabRidesVO ride(int minutesFromNow, String status) {
		// The long multiplier keeps the minute count from overflowing int: a day is 1440 minutes,
		// or 86,400,000 milliseconds.
		Date at = new Date(System.currentTimeMillis() + minutesFromNow * 60000L);
		String time = new SimpleDateFormat("hh:mm a", Locale.US).format(at);
		KidskabRidesVO ride = new KidskabRidesVO();
		ride.setRideDate(date(at));
		ride.setPickupTime(time);
		ride.setDropTime(time);
		ride.setRideStatus(status);
		return ride;
	}

	private static boolean past(KidskabRidesVO r, int grace) {
		return KidskabCommon.isPastRide(r.getPickupTime(), r.getRideDate(), null, grace);
	}

	private static boolean inWindow(KidskabRidesVO r, int grace) {
		return KidskabCommon.isPickUpOrDropTime(r.getPickupTime(), r.getRideDate(), null, grace);
	}

	private static boolean early(KidskabRidesVO r, int grace) {
		return KidskabCommon.isBeforePickUpTime(r.getPickupTime(), r.getRideDate(), null, grace);
	}

	@Test
	public void graceWindowsOpenAndCloseAroundTheRideTimeInMinutes() {
		KidskabRidesVO now = ride(-5, "Booked");
		// A ride 5 minutes ago with 10 minutes of grace is inside its window: neither past nor
		// early.
		assertTrue(inWindow(now, 10));
		assertFalse(past(now, 10));
		assertFalse(early(now, 10));

		KidskabRidesVO soon = ride(20, "Booked");
		// 20 minutes ahead is early with 10 minutes of grace, but falls inside the window when the
		// grace is 30.
		assertTrue(early(soon, 10));
		assertFalse(inWindow(soon, 10));
		assertFalse(early(soon, 30));
		assertTrue(inWindow(soon, 30));
		assertFalse(past(soon, 10));

		KidskabRidesVO halfAnHourAgo = ride(-30, "Booked");
		// 30 minutes ago is past with 10 minutes of grace, and still inside the window with 60.
		assertTrue(past(halfAnHourAgo, 10));
		assertFalse(inWindow(halfAnHourAgo, 10));
		assertFalse(past(halfAnHourAgo, 60));
		assertTrue(inWindow(halfAnHourAgo, 60));

		// The same clock time on another day is far outside the window.
		KidskabRidesVO yesterday = ride(-24 * 60, "Booked");
		assertTrue(past(yesterday, 10));
		assertFalse(inWindow(yesterday, 10));
		KidskabRidesVO tomorrow = ride(24 * 60, "Booked");
		assertTrue(early(tomorrow, 10));
		assertFalse(inWindow(tomorrow, 10));
		assertFalse(past(tomorrow, 10));

		// A time or date that does not parse counts as past, never as ride time or early.
		assertTrue(KidskabCommon.isPastRide("soon", "someday", null, 10));
		assertFalse(KidskabCommon.isPickUpOrDropTime("soon", "someday", null, 10));
		assertFalse(KidskabCommon.isBeforePickUpTime("soon", "someday", null, 10));
	}

	@Test
	public void twelveHourTimesAreReadOnTheTwentyFourHourClock() {
		Calendar now = Calendar.getInstance();
		now.set(Calendar.MILLISECOND, 0);
		String today = date(now.getTime());
		String[] times = {"12:00 AM", "12:30 AM", "11:59 AM", "12:00 PM", "12:30 PM", "01:15 PM", "11:45 PM"};
		int[][] hourMinute = {{0, 0}, {0, 30}, {11, 59}, {12, 0}, {12, 30}, {13, 15}, {23, 45}};
		for (int i = 0; i < times.length; i++) {
			// Each expected instant is today at the given hour and minute on the 24-hour clock,
			// with seconds and milliseconds zeroed.
			Calendar at = (Calendar) now.clone();
			at.set(Calendar.HOUR_OF_DAY, hourMinute[i][0]);
			at.set(Calendar.MINUTE, hourMinute[i][1]);
			at.set(Calendar.SECOND, 0);
			at.set(Calendar.MILLISECOND, 0);
			// With no grace, a time counts as past just when now is after it; for example "12:30
			// AM" is 00:30 and "01:15 PM" is 13:15.
			assertEquals(times[i], now.after(at), KidskabCommon.isPastRide(times[i], today, null, 0));
		}
	}

	@Test
	public void ridesAreTodayOrInTheFutureByTheirDate() {
		Date now = new Date();
		assertTrue(KidskabCommon.isCurrentDate(date(now)));
		// A ride one day ahead is a future date and not today; today and yesterday are not future,
		// and text that doesn't parse is not either.
		assertFalse(KidskabCommon.isCurrentDate(ride(24 * 60, "Booked").getRideDate()));
		assertTrue(KidskabCommon.isFutureDate(ride(24 * 60, "Booked").getRideDate()));
		assertFalse(KidskabCommon.isFutureDate(date(now)));
		assertFalse(KidskabCommon.isFutureDate(ride(-24 * 60, "Booked").getRideDate()));
		assertFalse(KidskabCommon.isFutureDate("someday"));
	}

	@Test
	public void ridesCanBeUpdatedInsideTheWindowAndPickedRidesDroppedEarly() {
		// A pickup can be updated only inside its window: 5 minutes ago passes, while an hour ago
		// and two hours ahead fail.
		assertTrue(RideUtility.validateRides(ride(-5, "Booked"), PICKUP, 10));
		assertFalse(RideUtility.validateRides(ride(-60, "Booked"), PICKUP, 10));
		assertFalse(RideUtility.validateRides(ride(120, "Booked"), PICKUP, 10));
		// A drop two hours early passes only if the ride is already picked or dropped; a booked
		// ride fails.
		assertTrue(RideUtility.validateRides(ride(120, "Picked"), DROP, 10));
		assertTrue(RideUtility.validateRides(ride(120, "Dropped"), DROP, 10));
		assertFalse(RideUtility.validateRides(ride(120, "Booked"), DROP, 10));
		assertFalse(RideUtility.validateRides(ride(-60, "Picked"), DROP, 10));
		// The drop window is read from the drop time, not the pickup time.
		KidskabRidesVO ride = ride(-5, "Picked");
		// The pickup moves to two hours ago while the drop stays at 5 minutes ago, so the drop
		// passes and the pickup is outside its window.
		ride.setPickupTime(ride(-120, "Picked").getPickupTime());
		assertTrue(RideUtility.validateRides(ride, DROP, 10));
		assertFalse(RideUtility.validateRides(ride, PICKUP, 10));
	}

	@Test
	public void birthdaysMatchOnDayAndMonthOfAnyYear() {
		Calendar now = Calendar.getInstance();
		int month = now.get(Calendar.MONTH) + 1, day = now.get(Calendar.DAY_OF_MONTH);
		assertTrue(birthday(month, day));
		// Yesterday's day, or the 2nd when today is the 1st, is a different day in the same month.
		assertFalse(birthday(month, day == 1 ? 2 : day - 1));
		// July unless this is July, then August: always a month other than this one.
		assertFalse(birthday(month == 7 ? 8 : 7, day));
		assertFalse(RideUtility.isTodayKidsBirthday(null));
	}

	private static boolean birthday(int month, int day) {
		// The year 2016 is ignored; only the month and day are compared with today's.
		return RideUtility.isTodayKidsBirthday(String.format(Locale.US, "%02d/%02d/2016", month, day));
	}
}
