/*
 * Robolectric tests for the screen that lists one stop's group of school rides, reached from a
 * vehicle card's rides list. Each test opens a stop with group(), marks riders on their rows or
 * for the whole group through the screen's own buttons, and then submits. It then reads the ride's
 * status, reason or arrival flag back from the server through Rides.ride. The list field holds the
 * rides list screen between calls, so a second group() or RidesListTest.back returns to the same
 * list. Rides 121 and 122 are the two riders at Sunrise Daycare, Lucas and Sophia Miller, whose
 * statuses the tests check.
 */
package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.tap;
import static com.alsalia.mcr_kk_driver.RidesListTest.card;
import static com.alsalia.mcr_kk_driver.RidesListTest.go;
import static com.alsalia.mcr_kk_driver.RidesListTest.row;
import static com.alsalia.mcr_kk_driver.RidesListTest.schoolRides;
import static com.alsalia.mcr_kk_driver.RidesListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alsalia.mcr_kk_driver.view.activities.DropLocationGroupActivity;
import com.alsalia.mcr_kk_driver.view.activities.RidesListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import stubserver.Rides;

/** A pick-up or drop-off group of Van 2's school rides, opened from the school rides tab. */
@RunWith(RobolectricTestRunner.class)
public class DropLocationGroupTest {

	/**
	 * Null until group() first opens the Van 2 card; a test may set it first to open the group
	 * from another card, as the time-window test does with Van 1.
	 */
	RidesListActivity list;

	@Before
	public void setUp() throws Exception {
		// Each test begins from the same setup as the rides list tests, so the stops and ride ids
		// seen here are the ones those tests see.
		RidesListTest.start();
		RidesListTest.vehiclesReady();
	}

	/** The group screen of the school rides tab's stop that shows the text. */
	DropLocationGroupActivity group(String stop) {
		// The card opens only once per test, so the second group() in the select-all test reuses
		// the list it returned to.
		if (list == null) {
			list = card("Van 2", RidesListActivity.class);
		}
		// The tap goes to the row's location layout, not to the row itself; that is the view that
		// opens the group screen.
		tap(row(schoolRides(list), stop).findViewById(R.id.locationLayout));
		DropLocationGroupActivity group = go(list, DropLocationGroupActivity.class);
		RecyclerView rides = group.findViewById(R.id.ridesList);
		// Waits until the adapter is set and holds at least one row, so callers can look riders up
		// by name straight away.
		Host.waitFor(() -> rides.getAdapter() != null && rides.getAdapter().getItemCount() > 0);
		return group;
	}

	/**
	 * Finds the row in the group's ride list whose texts show the name; row comes from
	 * RidesListTest.
	 */
	static View rider(DropLocationGroupActivity group, String name) {
		return row((RecyclerView) group.findViewById(R.id.ridesList), name);
	}

	/** The screen's own button, not a row's. */
	static View bar(DropLocationGroupActivity group, int id) {
		// Rows carry views with the same ids (pickedImage, for one), so the lookup starts from the
		// window's decor view to get the screen's own copy.
		return RidesListTest.own(group.getWindow().getDecorView(), id);
	}

	/**
	 * Taps OK and waits for the screen to close, which marks a submission that went through.
	 */
	static void submit(DropLocationGroupActivity group) {
		tap(bar(group, R.id.okButton));
		Host.waitFor(group::isFinishing);
	}

	/** Picks the reason in the open not-picked dialog (typing it for the other reason) and saves it. */
	static void reason(int option, String typed) {
		// The not-picked tap has just opened this dialog, so the latest one is it.
		Dialog dialog = ShadowDialog.getLatestDialog();
		tap(dialog.findViewById(option));
		// Null means a fixed reason; only the other reason gets a typed text.
		if (typed != null) {
			((EditText) dialog.findViewById(R.id.reasonText)).setText(typed);
		}
		tap(dialog.findViewById(R.id.submitButton));
	}

	@Test
	public void ridersMarkedOneByOneGoToTheServerOnSubmit() {
		DropLocationGroupActivity group = group("Sunrise Daycare");
		assertEquals("Pick Up Ride(s) Group(s)", ((android.widget.TextView) group.findViewById(R.id.activityTitle)).getText().toString());
		tap(rider(group, "Lucas Miller").findViewById(R.id.pickedImage));
		tap(rider(group, "Lucas Miller").findViewById(R.id.reset_button));
		tap(rider(group, "Lucas Miller").findViewById(R.id.pickedImage));
		tap(rider(group, "Sophia Miller").findViewById(R.id.notPickedImage));
		reason(R.id.reason2, null);
		String shown = RidesListTest.lines(group.findViewById(R.id.ridesList));
		assertTrue(shown, shown.contains("Completed Ride(s)") && shown.contains("Picked-up") && shown.contains("Absent"));
		assertEquals("Booked", Rides.ride(121).getRideStatus());

		submit(group);
		assertEquals("Picked", Rides.ride(121).getRideStatus());
		assertEquals("Absent", Rides.ride(122).getRideStatus());
		assertEquals("Kid not arrived for pickUp", Rides.ride(122).getUnPickedReason());
		// Back on the list, the stop's row picks up the new state by itself; waitFor allows for
		// the reload.
		RidesListTest.back(list);
		Host.waitFor(() -> texts(row(schoolRides(list), "Sunrise Daycare")).contains("Picked-up"));
	}

	@Test
	public void selectAllPicksUpTheGroupAndThenDropsItOff() {
		DropLocationGroupActivity group = group("Sunrise Daycare");
		tap(bar(group, R.id.selectAllCheckBox));
		tap(bar(group, R.id.pickedImage));
		submit(group);
		assertEquals("Picked", Rides.ride(121).getRideStatus());
		assertEquals("Picked", Rides.ride(122).getRideStatus());

		RidesListTest.back(list);
		Host.waitFor(() -> texts(row(schoolRides(list), "Sunrise Daycare")).contains("Picked-up"));
		// Reuses the list field, so no second card tap happens.
		group = group("Northfield Elementary School");
		assertEquals("Drop off Ride(s) Group(s)", ((android.widget.TextView) group.findViewById(R.id.activityTitle)).getText().toString());
		tap(bar(group, R.id.selectAllCheckBox));
		tap(bar(group, R.id.droppedImage));
		submit(group);
		assertEquals("Dropped", Rides.ride(121).getRideStatus());
		assertEquals("Dropped", Rides.ride(122).getRideStatus());
	}

	@Test
	public void selectAllMarksTheGroupAbsentWithOneReason() {
		DropLocationGroupActivity group = group("Sunrise Daycare");
		tap(bar(group, R.id.selectAllCheckBox));
		tap(bar(group, R.id.notPickedImage));
		reason(R.id.otherReason, "Daycare closed today");
		submit(group);
		for (long ride : new long[] {121, 122}) {
			assertEquals("Absent", Rides.ride(ride).getRideStatus());
			assertEquals("Daycare closed today", Rides.ride(ride).getUnPickedReason());
		}
	}

	@Test
	public void aPickUpSubmittedAfterItsTimeWindowShowsTheErrorList() {
		DropLocationGroupActivity group = group("Sunrise Daycare");
		tap(rider(group, "Lucas Miller").findViewById(R.id.pickedImage));
		// The driver waits too long: on the server the pick-up time is by now well past.
		Rides.ride(121).setRideDate(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date(System.currentTimeMillis() - 86400000L)));
		// OK is tapped by hand rather than through submit(), because the screen stays open when
		// the server refuses the ride.
		tap(bar(group, R.id.okButton));
		// The error dialog may come a moment after the tap; the check waits for a dialog that
		// holds the error list, not just any dialog.
		Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.errorListRecyclerView) != null);
		RecyclerView errors = ShadowDialog.getLatestDialog().findViewById(R.id.errorListRecyclerView);
		// Subtracting 86400000 ms, one day, made the ride yesterday's, so the server names the
		// rider and the pick-up is refused; ride 121 stays Booked.
		assertTrue(texts(row(errors, 0).itemView).contains("Lucas Miller pick-up time has crossed, so ride cannot be Picked"));
		assertEquals("Booked", Rides.ride(121).getRideStatus());
	}

	@Test
	public void outsideItsTimeWindowAGroupShowsItsSectionsButOffersNoAction() {
		// Van 1's rides of the other half of the day: long past, or hours ahead.
		boolean morning = Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM;
		list = card(morning ? "Van 1\n  AFTERNOON" : "Van 1\n  MORNING", RidesListActivity.class);
		DropLocationGroupActivity group = group(morning ? "Northfield Elementary School" : "Maple Apartments");
		RecyclerView rides = group.findViewById(R.id.ridesList);
		String shown = RidesListTest.lines(rides);
		assertTrue(shown, shown.contains("Noah Smith") && shown.contains("Mia Wilson") && shown.contains("Individual Ride(s)"));
		// Section header rows have no picked button, hence the null case; a rider row passes if
		// its button is hidden or disabled.
		for (int i = 0; i < rides.getAdapter().getItemCount(); i++) {
			View picked = row(rides, i).itemView.findViewById(R.id.pickedImage);
			assertTrue(picked == null || !picked.isShown() || !picked.isEnabled());
		}
		assertTrue(!bar(group, R.id.selectAllCheckBox).isEnabled());
	}

	@Test
	public void aRiderAlreadyPickedUpIsResetAtOnce() {
		RidesListTest.serverStatus("Picked", 121);
		DropLocationGroupActivity group = group("Sunrise Daycare");
		assertTrue(RidesListTest.lines(group.findViewById(R.id.ridesList)).contains("Completed Ride(s)"));
		tap(rider(group, "Lucas Miller").findViewById(R.id.reset_button));
		RidesListTest.alert("Ride status updated successfully");
		assertEquals("Booked", Rides.ride(121).getRideStatus());
		Host.waitFor(() -> rider(group, "Lucas Miller").findViewById(R.id.pickedImage).isShown());
	}

	@Test
	public void leavingWithChangesNotSubmittedAsksFirst() {
		DropLocationGroupActivity group = group("Sunrise Daycare");
		tap(rider(group, "Lucas Miller").findViewById(R.id.pickedImage));
		tap(rider(group, "Sophia Miller").findViewById(R.id.detail_click_layout));
		tap(RidesListTest.alert("Are you sure want to discard changes ?").findViewById(R.id.cancel_textORview_details));
		assertTrue(!group.isFinishing());

		group.onBackPressed();
		tap(RidesListTest.alert("Are you sure want to discard changes ?").findViewById(R.id.ok_text));
		assertTrue(group.isFinishing());
		assertEquals("Booked", Rides.ride(121).getRideStatus());
	}

	@Test
	public void notifyTellsTheParentsTheVehicleHasArrived() {
		DropLocationGroupActivity group = group("Sunrise Daycare");
		tap(rider(group, "Lucas Miller").findViewById(R.id.notify_ripple_btn));
		RidesListTest.alert("The parents of Lucas Miller have been told that you have arrived");
		assertTrue(Rides.ride(121).isArrivalNotification());
		assertTrue(!Rides.ride(122).isArrivalNotification());
	}
}
