/*
 * Drives the rides list to Van 2's airport tab and opens Zoe Turner's pickup. It checks what the
 * detail screen shows and how each status button changes the ride record returned by
 * Rides.airportRide(701). setUp starts the app with vehicles ready and taps tab 1. pickup()
 * reopens the detail screen from that tab each time. mark() taps one button, waits for the screen
 * to close and returns to the list, so every status step starts from a freshly opened detail
 * screen.
 */
package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.tap;
import static com.alsalia.mcr_kk_driver.RidesListTest.back;
import static com.alsalia.mcr_kk_driver.RidesListTest.card;
import static com.alsalia.mcr_kk_driver.RidesListTest.go;
import static com.alsalia.mcr_kk_driver.RidesListTest.lines;
import static com.alsalia.mcr_kk_driver.RidesListTest.own;
import static com.alsalia.mcr_kk_driver.RidesListTest.row;
import static com.alsalia.mcr_kk_driver.RidesListTest.tab;
import static com.alsalia.mcr_kk_driver.RidesListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alsalia.mcr_kk_driver.view.activities.AirportRidesFragment;
import com.alsalia.mcr_kk_driver.view.activities.RidesDetailActivity;
import com.alsalia.mcr_kk_driver.view.activities.RidesListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Rides;

/** Van 2's airport pickup, opened from the Airport Rides tab. */
@RunWith(RobolectricTestRunner.class)
public class AirportRidesTest {

	RidesListActivity list;

	@Before
	public void setUp() throws Exception {
		RidesListTest.start();
		RidesListTest.vehiclesReady();
		list = card("Van 2", RidesListActivity.class);
		// Child 1 of the tab row is the airport page, in ViewPagerAdapter's page order.
		tap(((ViewGroup) list.findViewById(R.id.tabs)).getChildAt(1));
	}

	/** The pickup's screen, from its card on the airport tab. */
	RidesDetailActivity pickup() {
		RecyclerView rides = tab(list, AirportRidesFragment.class).findViewById(R.id.ridesList);
		tap(row(rides, "Zoe Turner").findViewById(R.id.clickLayout));
		RidesDetailActivity pickup = go(list, RidesDetailActivity.class);
		RecyclerView details = pickup.findViewById(R.id.list);
		// The details list is filled only after the ride loads, so the test waits for its adapter
		// before reading it.
		Host.waitFor(() -> details.getAdapter() != null);
		return pickup;
	}

	/** Taps the status button; the server takes it (after the confirmation of a reset) and the screen closes. */
	String mark(int button) {
		RidesDetailActivity pickup = pickup();
		// Read before the tap, so the caller can check the status text the screen showed for the
		// state being changed.
		String before = texts(pickup.findViewById(R.id.reasonText));
		tap(own(pickup.getWindow().getDecorView(), button));
		if (button == R.id.reset_button) {
			tap(RidesListTest.alert("Ride status updated successfully").findViewById(R.id.ok_text));
		}
		Host.waitFor(pickup::isFinishing);
		// Returns to the list so that the next pickup() can tap the row again.
		back(list);
		return before;
	}

	@Test
	public void theAirportPickupIsPickedUpDroppedOffOrAbsentAndResetOneStep() {
		RidesDetailActivity pickup = pickup();
		String shown = texts(pickup.getWindow().getDecorView()) + lines(pickup.findViewById(R.id.list));
		for (String detail : new String[] {"Zoe Turner", "zoe.parent@example.com", "+1 5553001", "12", "Traveling alone, meet at the help desk",
				"City Airport, Terminal 2", "Grand Hotel Northfield", "LA 214", "Lake Air", "Paul Turner", "itinerary-LA214.pdf"}) {
			assertTrue(detail + " in " + shown, shown.contains(detail));
		}
		pickup.onBackPressed();
		back(list);

		// Trace: Booked becomes Absent, and reset returns it to Booked. Then Picked, then Dropped,
		// and a reset from Dropped steps back one, to Picked, not to Booked.
		mark(R.id.notPickedImage);
		assertEquals("Absent", Rides.airportRide(701).getRiderPickedUpStatus());
		// The text seen before the reset reads Absent, the state being undone.
		assertEquals("Absent", mark(R.id.reset_button).trim());
		assertEquals("Booked", Rides.airportRide(701).getRiderPickedUpStatus());
		mark(R.id.pickedImage);
		assertEquals("Picked", Rides.airportRide(701).getRiderPickedUpStatus());
		assertEquals("Picked-up", mark(R.id.droppedImage).trim());
		assertEquals("Dropped", Rides.airportRide(701).getRiderPickedUpStatus());
		mark(R.id.reset_button);
		assertEquals("Picked", Rides.airportRide(701).getRiderPickedUpStatus());
	}
}
