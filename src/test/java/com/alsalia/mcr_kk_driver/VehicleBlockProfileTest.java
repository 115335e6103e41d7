/*
 * Tests the vehicle block screen opened from a stop on Van 2's School Rides tab. Each round taps
 * the stop row's kidLayout and follows to VehicleBlockProfileActivity. It then taps a status
 * button on the block's first ride row, waits for the block screen to finish and resumes the rides
 * list with RidesListTest.back. The field list holds that rides list screen: setUp opens it, and
 * block, mark and closed all use it.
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

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alsalia.mcr_kk_driver.view.activities.RidesListActivity;
import com.alsalia.mcr_kk_driver.view.activities.VehicleBlockProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Rides;

/** A vehicle block (a booked group of a club), opened from its stops on the school rides tab. */
@RunWith(RobolectricTestRunner.class)
public class VehicleBlockProfileTest {

	RidesListActivity list;

	@Before
	public void setUp() throws Exception {
		// RidesListTest.start empties the shared screens map, so go and back track only this
		// test's screens.
		RidesListTest.start();
		RidesListTest.vehiclesReady();
		list = card("Van 2", RidesListActivity.class);
	}

	/** The block's screen from its stop, with its ride's row. */
	RecyclerView block(String stop) {
		tap(row(schoolRides(list), stop).findViewById(R.id.kidLayout));
		VehicleBlockProfileActivity block = go(list, VehicleBlockProfileActivity.class);
		RecyclerView rides = block.findViewById(R.id.RecyclerView);
		Host.waitFor(() -> rides.getAdapter() != null);
		return rides;
	}

	/**
	 * Opens the stop's block, taps the given button on its first ride and returns to the list.
	 */
	void mark(String stop, int button) {
		RecyclerView rides = block(stop);
		tap(row(rides, 0).itemView.findViewById(button));
		closed(rides);
	}

	void closed(RecyclerView rides) {
		// The rides list's context is the block screen itself.
		VehicleBlockProfileActivity block = (VehicleBlockProfileActivity) rides.getContext();
		// This waits for the block screen to finish first, since back only pauses and destroys
		// screens that are already finishing.
		Host.waitFor(block::isFinishing);
		back(list);
	}

	@Test
	public void theBlocksRidersArePickedUpDroppedOffOrAbsent() {
		// The pick-up stop and the drop stop, Lake Park Museum, both lead to ride 501.
		RecyclerView rides = block("Northfield Community Center");
		String shown = texts(((VehicleBlockProfileActivity) rides.getContext()).getWindow().getDecorView());
		assertTrue(shown, shown.contains("Northfield Seniors Club") && shown.contains("( Grace Hall )") && shown.contains("Two guests use walkers")
				&& shown.contains("Lake Park Museum") && shown.contains("+1 5552001"));
		tap(row(rides, 0).itemView.findViewById(R.id.pickedImage));
		closed(rides);
		assertEquals("Picked", Rides.ride(501).getRideStatus());

		mark("Lake Park Museum", R.id.droppedImage);
		assertEquals("Dropped", Rides.ride(501).getRideStatus());

		// Ride 501 is put back to Booked on the server before the third round.
		RidesListTest.serverStatus("Booked", 501);
		rides = block("Northfield Community Center");
		tap(row(rides, 0).itemView.findViewById(R.id.notPickedImage));
		// The latest dialog is the one the not-picked tap opened; its text becomes the unpicked
		// reason checked below.
		Dialog reason = ShadowDialog.getLatestDialog();
		((EditText) reason.findViewById(R.id.reasonText)).setText("The club trip was called off");
		tap(reason.findViewById(R.id.submitButton));
		closed(rides);
		assertEquals("Absent", Rides.ride(501).getRideStatus());
		assertEquals("The club trip was called off", Rides.ride(501).getUnPickedReason());
	}
}
