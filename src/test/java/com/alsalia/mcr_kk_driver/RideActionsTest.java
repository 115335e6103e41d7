/*
 * Tests the actions on a ride's rows: notes dialogs, the rider's photo, dialing a stop and opening
 * maps. setUp uses RidesListTest to start the app, make the vehicles ready and open the Van 2
 * card, and then keeps that rides screen and its school list in fields that every test reads. Rows
 * are found by their text, and dialog() returns the newest dialog and fails if it is not showing.
 * Intents started by taps are read back from the Robolectric shadow of the rides screen.
 */
package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.tap;
import static com.alsalia.mcr_kk_driver.RidesListTest.card;
import static com.alsalia.mcr_kk_driver.RidesListTest.deviceCanOpen;
import static com.alsalia.mcr_kk_driver.RidesListTest.go;
import static com.alsalia.mcr_kk_driver.RidesListTest.lines;
import static com.alsalia.mcr_kk_driver.RidesListTest.row;
import static com.alsalia.mcr_kk_driver.RidesListTest.schoolRides;
import static com.alsalia.mcr_kk_driver.RidesListTest.tab;
import static com.alsalia.mcr_kk_driver.RidesListTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alsalia.mcr_kk_driver.view.activities.AirportRidesFragment;
import com.alsalia.mcr_kk_driver.view.activities.DropLocationGroupActivity;
import com.alsalia.mcr_kk_driver.view.activities.KidProfileActivity;
import com.alsalia.mcr_kk_driver.view.activities.RidesListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the driver can do from any ride: read the riders' notes, see a photo, call, navigate. */
@RunWith(RobolectricTestRunner.class)
public class RideActionsTest {

	/**
	 * The rides screen opened from the Van 2 card, rebuilt before each test.
	 */
	RidesListActivity list;
	/**
	 * The school rides list on that screen; rows are looked up in it by a stop or group name.
	 */
	RecyclerView school;

	@Before
	public void setUp() throws Exception {
		RidesListTest.start();
		// Both RidesListTest steps run before the card is opened, in this order.
		RidesListTest.vehiclesReady();
		list = card("Van 2", RidesListActivity.class);
		school = schoolRides(list);
	}

	/**
	 * Fails the test at once if the newest dialog was already dismissed, so no assertion reads a
	 * closed dialog.
	 */
	static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	@Test
	public void notesOfAGroupAndOfAVehicleBlock() {
		tap(row(school, "Sunrise Daycare").findViewById(R.id.notesIcon));
		// The title and the note lines are joined into one string: the title, then each rider's
		// name followed by that rider's note.
		String notes = texts(dialog().findViewById(R.id.titleText)) + lines(dialog().findViewById(R.id.notesListRecyclerView));
		assertEquals("PickUp Notes\nLucas Miller\nWait at the daycare door\n", notes);
		tap(dialog().findViewById(R.id.closeIcon));
		// Closing does not open a new dialog, so the latest dialog is still the notes dialog, now
		// not showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// A group with a vehicle block opens its notes from rider_notes_layout, not from the notes
		// icon, and the whole window's text is checked.
		tap(row(school, "Northfield Seniors Club (Grace Hall)").findViewById(R.id.rider_notes_layout));
		assertEquals("Vehicle Block Notes\nTwo guests use walkers\n", texts(dialog().getWindow().getDecorView()));
	}

	@Test
	public void theRidersPhotoOpensLarge() {
		tap(row(school, "Sunrise Daycare").findViewById(R.id.locationLayout));
		DropLocationGroupActivity group = go(list, DropLocationGroupActivity.class);
		tap(row((RecyclerView) group.findViewById(R.id.ridesList), "Lucas Miller").findViewById(R.id.detail_click_layout));
		KidProfileActivity rider = go(group, KidProfileActivity.class);
		// The rider screen's list gets its adapter only after loading, and the test waits for it
		// before tapping the photo.
		Host.waitFor(() -> ((RecyclerView) rider.findViewById(R.id.RecyclerView)).getAdapter() != null);
		tap(rider.findViewById(R.id.profile_image));
		assertTrue(dialog().findViewById(R.id.profile_view).isShown());
		tap(dialog().findViewById(R.id.close_image));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void callingAStopDialsItsNumber() {
		// Called for dial intents with tel data before the stop's phone is tapped.
		deviceCanOpen(Intent.ACTION_DIAL, "tel");
		tap(row(school, "Sunrise Daycare").findViewById(R.id.phoneLayout));
		Intent dial = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		// The scheme-specific part is the number without the tel: prefix.
		assertEquals("15550500", dial.getData().getSchemeSpecificPart());
	}

	@Test
	public void mapsNavigatesToTheStopOrAlongTheAirportRide() {
		deviceCanOpen(Intent.ACTION_VIEW, "http");
		Application app = RuntimeEnvironment.getApplication();
		// Location permissions and GPS are set up before the van's position is handed straight to
		// the screen's onLocationChanged.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// The fused location provider reports where the van is.
		Location here = new Location("fused");
		here.setLatitude(42.0950);
		here.setLongitude(-87.7900);
		list.onLocationChanged(here);

		tap(row(school, "Sunrise Daycare").findViewById(R.id.map));
		Intent maps = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, maps.getAction());
		// For a school stop the URL has only a destination, the stop's coordinates with its name
		// in parentheses; the van position fed above does not appear.
		assertEquals("http://maps.google.com/maps?&daddr=42.0980,-87.7880(Sunrise Daycare)", maps.getData().toString());

		// Child 1 of the tab strip is the airport tab.
		tap(((ViewGroup) list.findViewById(R.id.tabs)).getChildAt(1));
		View zoe = row((RecyclerView) tab(list, AirportRidesFragment.class).findViewById(R.id.ridesList), "Zoe Turner");
		tap(zoe.findViewById(R.id.map));
		// An airport ride gives both a start and a destination, and the start 42.1500,-87.8500 is
		// not the van position fed above.
		assertEquals("http://maps.google.com/maps?saddr=42.1500,-87.8500&daddr=42.1010,-87.7820", shadowOf(list).getNextStartedActivity().getData().toString());
	}
}
