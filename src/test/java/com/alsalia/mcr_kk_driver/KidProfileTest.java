/*
 * Drives one school rider's profile screen from end to end. Each test starts the app and server
 * through RidesListTest and opens the rides list from the card labelled Van 2. From there it goes
 * to the stop's group screen on the school rides tab, then to the rider's profile. After a status
 * button is tapped, the screen closes, the back chain returns to the list, and the ride's status
 * held by the server, read through Rides.ride, is checked. The fields list and group hold the
 * screens backToList needs, so rider must run before mark or backToList.
 */
package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.tap;
import static com.alsalia.mcr_kk_driver.RidesListTest.back;
import static com.alsalia.mcr_kk_driver.RidesListTest.card;
import static com.alsalia.mcr_kk_driver.RidesListTest.go;
import static com.alsalia.mcr_kk_driver.RidesListTest.row;
import static com.alsalia.mcr_kk_driver.RidesListTest.schoolRides;
import static com.alsalia.mcr_kk_driver.RidesListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsalia.mcr_kk_driver.view.activities.DropLocationGroupActivity;
import com.alsalia.mcr_kk_driver.view.activities.KidProfileActivity;
import com.alsalia.mcr_kk_driver.view.activities.RidesListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Rides;

/** One school rider, opened from a pick-up or drop-off group. */
@RunWith(RobolectricTestRunner.class)
public class KidProfileTest {

	/**
	 * Opened once in setUp; every rider lookup starts from its school rides tab, and every
	 * backToList ends on it again.
	 */
	RidesListActivity list;
	/**
	 * Replaced by each call of rider, so backToList always presses back on the group of the rider
	 * opened last.
	 */
	DropLocationGroupActivity group;

	@Before
	public void setUp() throws Exception {
		// The server and app come up first; the list card is only opened after the vehicles are
		// made ready.
		RidesListTest.start();
		RidesListTest.vehiclesReady();
		list = card("Van 2", RidesListActivity.class);
	}

	/** The rider's screen, from the group at the stop of the school rides tab. */
	KidProfileActivity rider(String stop, String name) {
		// The tap goes to the stop row's location layout; go then waits for the group screen that
		// tap starts.
		tap(row(schoolRides(list), stop).findViewById(R.id.locationLayout));
		group = go(list, DropLocationGroupActivity.class);
		tap(row((RecyclerView) group.findViewById(R.id.ridesList), name).findViewById(R.id.detail_click_layout));
		KidProfileActivity rider = go(group, KidProfileActivity.class);
		RecyclerView rides = rider.findViewById(R.id.RecyclerView);
		// The profile's rides arrive from the server on other threads, so the adapter stays null
		// until then and rows read earlier would be missing.
		Host.waitFor(() -> rides.getAdapter() != null);
		return rider;
	}

	/** Taps the button of the rider's ride; once the server takes it, the screen closes and the driver goes back to the list. */
	void mark(KidProfileActivity rider, int button) {
		// Uses the first ride row of the profile, then follows the closing screen back to the
		// list.
		tap(row((RecyclerView) rider.findViewById(R.id.RecyclerView), 0).itemView.findViewById(button));
		backToList(rider);
	}

	void backToList(KidProfileActivity rider) {
		// The profile finishes only after the server's answer, so waitFor keeps running the main
		// looper until it does.
		Host.waitFor(rider::isFinishing);
		back(group);
		// The group must finish on a back press; the assert checks that before the list itself is
		// brought back.
		group.onBackPressed();
		assertTrue(group.isFinishing());
		back(list);
	}

	@Test
	public void theRidersDetailsAndEveryChangeOfTheRide() {
		KidProfileActivity rider = rider("Sunrise Daycare", "Lucas Miller");
		View header = rider.findViewById(R.id.header_layout);
		String shown = texts(header) + texts(rider.findViewById(R.id.notesCard));
		assertTrue(shown, shown.contains("Lucas Miller") && shown.contains("Age : 6 Yrs") && shown.contains("ClassRoom No. : 1B")
				&& shown.contains("Grade : 1") && shown.contains("Wait at the daycare door"));
		View ride = row((RecyclerView) rider.findViewById(R.id.RecyclerView), 0).itemView;
		String people = texts(ride);
		assertTrue(people, people.contains("Julia Miller") && people.contains("+1 5551051") && people.contains("Ben Miller") && people.contains("+1 5551054"));

		// A dialler is made available for tel: numbers, so the tap on the phone starts a dial
		// intent that can be read back.
		RidesListTest.deviceCanOpen(Intent.ACTION_DIAL, "tel");
		tap(ride.findViewById(R.id.workPhone));
		Intent dial = shadowOf(rider).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("+1 5551051", dial.getData().getSchemeSpecificPart());

		// Picked, then reset, brings the ride back to Booked; each mark reopens the rider because
		// the previous profile closed.
		mark(rider, R.id.pickedImage);
		assertEquals("Picked", Rides.ride(121).getRideStatus());
		mark(rider("Sunrise Daycare", "Lucas Miller"), R.id.reset_button);
		assertEquals("Booked", Rides.ride(121).getRideStatus());

		rider = rider("Sunrise Daycare", "Lucas Miller");
		// Not picked asks for a reason: the other-reason choice is filled with free text, and the
		// profile then closes as it does after mark.
		tap(row((RecyclerView) rider.findViewById(R.id.RecyclerView), 0).itemView.findViewById(R.id.notPickedImage));
		DropLocationGroupTest.reason(R.id.otherReason, "Went home with his aunt");
		backToList(rider);
		assertEquals("Absent", Rides.ride(121).getRideStatus());
		assertEquals("Went home with his aunt", Rides.ride(121).getUnPickedReason());

		// The server's status of ride 121 is set to Picked first, so the rider is opened from the
		// drop-off stop, where the dropped button is tapped.
		RidesListTest.serverStatus("Picked", 121);
		mark(rider("Northfield Elementary School", "Lucas Miller"), R.id.droppedImage);
		assertEquals("Dropped", Rides.ride(121).getRideStatus());
	}

	@Test
	public void notifyTellsTheRidersParentsTheVehicleHasArrived() {
		KidProfileActivity rider = rider("Sunrise Daycare", "Sophia Miller");
		// Notify shows a success alert whose title uses the success colour, and the server records
		// the arrival notification on ride 122.
		tap(row((RecyclerView) rider.findViewById(R.id.RecyclerView), 0).itemView.findViewById(R.id.notify_ripple_btn));
		TextView title = RidesListTest.alert("The parents of Sophia Miller have been told that you have arrived").findViewById(R.id.custom_title);
		assertEquals(rider.getResources().getColor(R.color.alert_dialogue_success_bg), title.getCurrentTextColor());
		assertTrue(Rides.ride(122).isArrivalNotification());
	}
}
