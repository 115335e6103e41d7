/*
 * Drives a vehicle's day summary, opened from its card on the home screen, using the helpers and
 * server setup of RidesListTest. The test reads the stops listed, opens a stop group to check that
 * it is read only, then changes the rides' statuses and the account checks on the server and uses
 * start to see, each time, which screen the Start button opens next.
 */
package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.tap;
import static com.alsalia.mcr_kk_driver.RidesListTest.card;
import static com.alsalia.mcr_kk_driver.RidesListTest.go;
import static com.alsalia.mcr_kk_driver.RidesListTest.lines;
import static com.alsalia.mcr_kk_driver.RidesListTest.own;
import static com.alsalia.mcr_kk_driver.RidesListTest.pull;
import static com.alsalia.mcr_kk_driver.RidesListTest.row;
import static com.alsalia.mcr_kk_driver.RidesListTest.serverStatus;
import static com.alsalia.mcr_kk_driver.RidesListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsalia.mcr_kk_driver.view.activities.DropLocationGroupActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryDetailActivity;
import com.alsalia.mcr_kk_driver.view.activities.RidesListActivity;
import com.alsalia.mcr_kk_driver.view.activities.VehicleCheckListActivity;
import com.alsalia.mcr_kk_driver.view.activities.VehicleMileageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Accounts;
import stubserver.Rides;

/** A vehicle's summary for the day, opened from its card on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class RideSummaryDetailTest {

	@Before
	public void setUp() throws Exception {
		// Starts the app and server the same way the rides list tests do.
		RidesListTest.start();
	}

	/** Start, and the screen it opens. */
	static Intent start(RideSummaryDetailActivity summary) throws Exception {
		// A refresh reloads the vehicle's state from the server, which is what makes Start show up
		// after the statuses and account checks change.
		pull(summary.findViewById(R.id.swipeRefreshLayout));
		// The reload of the screen's resume may answer first and end the pull.
		Host.waitFor(() -> own(summary.getWindow().getDecorView(), R.id.startLayout).isShown());
		tap(own(summary.getWindow().getDecorView(), R.id.startLayout));
		Intent next = shadowOf(summary).getNextStartedActivity();
		// Start always asks for the start mileage here, never the end mileage.
		assertTrue(next.getBooleanExtra("startMileage", true));
		return next;
	}

	@Test
	public void theSummaryShowsTheStopsAndStartLeadsWhereTheVehiclesStateRequires() throws Exception {
		RideSummaryDetailActivity summary = card("Van 2", RideSummaryDetailActivity.class);
		RecyclerView stops = summary.findViewById(R.id.vehicleList);
		Host.waitFor(() -> stops.getAdapter() != null);
		String shown = lines(stops);
		// The Sunrise Daycare stop shows the pickup time of ride 121.
		assertTrue(shown, texts(row(stops, "Sunrise Daycare")).contains(Rides.ride(121).getPickupTime()));
		assertTrue(shown, shown.contains("Northfield Seniors Club (Grace Hall)")
				&& shown.contains("Clark Home") && shown.contains("Lake Park Museum"));
		// Start is hidden while the vehicle still has rides that are not done.
		assertEquals(View.GONE, own(summary.getWindow().getDecorView(), R.id.startLayout).getVisibility());

		// A group opens read only: no actions, and its button only closes it.
		tap(row(stops, "Sunrise Daycare").findViewById(R.id.locationLayout));
		DropLocationGroupActivity group = go(summary, DropLocationGroupActivity.class);
		RecyclerView rides = group.findViewById(R.id.ridesList);
		Host.waitFor(() -> rides.getAdapter() != null);
		String riders = lines(rides);
		assertTrue(riders, riders.contains("Lucas Miller") && riders.contains("Sophia Miller") && !riders.contains("Picked up"));
		// The only button left on the read-only group is "Ok", and it just closes the screen.
		assertEquals("Ok", texts(own(group.getWindow().getDecorView(), R.id.okButton)).trim());
		tap(own(group.getWindow().getDecorView(), R.id.okButton));
		assertTrue(group.isFinishing());
		RidesListTest.back(summary);

		// All the vehicle's rides are done: Start leads to the checklist, then the start mileage, then the rides list.
		serverStatus("Dropped", 121, 122, 501);
		serverStatus("Absent", 123);
		// Before the vehicle has passed its inspection, Start leads to the checklist.
		assertEquals(VehicleCheckListActivity.class.getName(), start(summary).getComponent().getClassName());
		// From here the server reports the inspection done for vehicle 302 on any date and period.
		Accounts.inspectionCheck((vehicle, date, period) -> vehicle == 302);
		assertEquals(VehicleMileageActivity.class.getName(), start(summary).getComponent().getClassName());
		// Only the start mileage is asked for, not the end.
		assertFalse(Host.preferences().getBoolean("SHOW_END_MILEAGE"));
		Accounts.startMileageCheck((vehicle, date, period) -> vehicle == 302);
		// With inspection and start mileage both done for 302, Start goes straight to the rides
		// list.
		assertEquals(RidesListActivity.class.getName(), start(summary).getComponent().getClassName());
		// The vehicle started is stored in the preferences under this key.
		assertEquals(302, Host.preferences().getLong("kidskab VEHICLE_ID"));
	}
}
