/*
 * Runs the vehicle checklist and open-issues screens through MileageTest's helpers. It calls
 * at("PM") before each test and sets the default time zone back to MileageTest.ZONE after. A
 * checklist test opens the checklist for a van and period, answers the eight ITEMS through
 * answer() and submits. It then checks both the alert and the record held by Vehicles and
 * MileageTest.route. The open-issues test adds a report directly through ask() and calls the
 * refresh listener itself to see the new issue listed.
 */
package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.tap;
import static com.alsalia.mcr_kk_driver.Host.tapMenu;
import static com.alsalia.mcr_kk_driver.MileageTest.VAN1_AM;
import static com.alsalia.mcr_kk_driver.MileageTest.VAN2_PM;
import static com.alsalia.mcr_kk_driver.MileageTest.alert;
import static com.alsalia.mcr_kk_driver.MileageTest.ask;
import static com.alsalia.mcr_kk_driver.MileageTest.at;
import static com.alsalia.mcr_kk_driver.MileageTest.dialog;
import static com.alsalia.mcr_kk_driver.MileageTest.error;
import static com.alsalia.mcr_kk_driver.MileageTest.go;
import static com.alsalia.mcr_kk_driver.MileageTest.home;
import static com.alsalia.mcr_kk_driver.MileageTest.row;
import static com.alsalia.mcr_kk_driver.MileageTest.start;
import static com.alsalia.mcr_kk_driver.MileageTest.texts;
import static com.alsalia.mcr_kk_driver.MileageTest.today;
import static com.alsalia.mcr_kk_driver.MileageTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleDescriptionVO;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;
import com.alsalia.mcr_kk_driver.view.activities.RidesListActivity;
import com.alsalia.mcr_kk_driver.view.activities.VehicleCheckListActivity;
import com.alsalia.mcr_kk_driver.view.activities.VehicleInspectionOpenIssues;
import com.alsalia.mcr_kk_driver.view.activities.VehicleMileageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.TimeZone;

import stubserver.Vehicles;

/** The daily checklist of a vehicle, and the open issues of the vehicles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ChecklistTest {

	/**
	 * answer() finds rows by these exact names, so they must match the item texts the checklist
	 * shows.
	 */
	static final String[] ITEMS = {"Tyres and tyre pressure", "Lights and indicators", "Mirrors and windscreen", "Seat belts",
			"Booster and car seats", "Doors and child locks", "First aid kit", "Fire extinguisher"};

	@Before
	public void setUp() throws Exception {
		at("PM");
	}

	@After
	public void tearDown() {
		// Resets the zone so that one test's clock setting can't carry into the next.
		TimeZone.setDefault(MileageTest.ZONE);
	}

	static RecyclerView items(VehicleCheckListActivity screen) {
		RecyclerView items = screen.findViewById(R.id.checkList);
		// Checklist rows appear only after loading, so the test waits on the adapter rather than
		// reading an empty list.
		Host.waitFor(() -> items.getAdapter() != null);
		return items;
	}

	/** Each item Ok but the one named, which needs a fix (none for null). */
	static void answer(RecyclerView items, String needsFix) {
		for (String item : ITEMS) {
			// The skipped item stays unanswered so the caller can choose Needs fix for it; with
			// null, every item gets OK.
			if (!item.equals(needsFix)) {
				tap(row(items, item).findViewById(R.id.ok));
			}
		}
	}

	@Test
	public void theMorningChecklistIsSubmittedWithTheStartMileageAndOnceOnly() throws Exception {
		// Overrides the PM set in setUp, since this test submits the start mileage with the
		// morning checklist.
		at("AM");
		VehicleCheckListActivity screen = start("Van 1", "AM", VAN1_AM, VehicleCheckListActivity.class);
		RecyclerView items = items(screen);
		// The first two children are the Exterior header and then the first item with its two
		// choices.
		assertEquals("Exterior\nTyres and tyre pressure\nOK\nNeeds fix\n", texts(items.getChildAt(0)) + texts(items.getChildAt(1)));
		tap(screen.findViewById(R.id.submitButton));
		// Submitting before every item is answered only raises the fill-all alert.
		assertTrue(texts(alert()).contains("Please fill all the reports"));

		answer(items, "Seat belts");
		tap(row(items, "Seat belts").findViewById(R.id.nds));
		Dialog fix = dialog();
		tap(fix.findViewById(R.id.submitButton));
		// The fix dialog refuses an empty reason and shows the error on the reason field.
		assertEquals("Please enter reason", error(fix.findViewById(R.id.reasonText)));
		type(fix.findViewById(R.id.reasonText), "Middle belt is frayed");
		tap(fix.findViewById(R.id.submitButton));
		// Once a reason is saved, Needs fix stays checked on that row.
		assertTrue(((RadioButton) row(items, "Seat belts").findViewById(R.id.nds)).isChecked());
		type(screen.findViewById(R.id.startMileage), "12090");
		tap(screen.findViewById(R.id.submitButton));
		Host.waitFor(() -> texts(alert()).contains("Vehicle Inspection Report submitted successfully"));
		tap(alert().findViewById(R.id.ok_text));
		RidesListActivity rides = go(screen, RidesListActivity.class);
		// Van 1 is vehicle 301; the mileage typed on the checklist is stored as the AM route's
		// start mileage.
		assertTrue(Vehicles.inspected(301, today(), "AM"));
		assertEquals(12090, MileageTest.route(301, today(), "AM").getStartMileage());

		// From the drawer again: the report is already in, and it is shown as it was submitted.
		tapMenu(rides, "Vehicle CheckList");
		VehicleCheckListActivity again = go(rides, VehicleCheckListActivity.class);
		RecyclerView sent = items(again);
		// Answering everything OK again is refused as a second report, and the screen then shows
		// the submitted answers, Needs fix on Seat belts included.
		answer(sent, null);
		tap(again.findViewById(R.id.submitButton));
		Host.waitFor(() -> texts(alert()).contains("Vehicle inspection report already submitted, please view the report."));
		Host.waitFor(() -> ((RadioButton) row(sent, "Seat belts").findViewById(R.id.nds)).isChecked());
		assertFalse(((RadioButton) row(sent, "Seat belts").findViewById(R.id.ok)).isChecked());
		assertTrue(((RadioButton) row(sent, "First aid kit").findViewById(R.id.ok)).isChecked());
	}

	@Test
	public void anAfternoonChecklistLeadsToTheStartMileage() throws Exception {
		// Van 2 in the PM period; the mileage screen that follows still shows the van chosen.
		VehicleCheckListActivity screen = start("Van 2", "PM", VAN2_PM, VehicleCheckListActivity.class);
		answer(items(screen), null);
		tap(screen.findViewById(R.id.submitButton));
		Host.waitFor(() -> texts(alert()).contains("Vehicle Inspection Report submitted successfully"));
		tap(alert().findViewById(R.id.ok_text));
		// No start mileage goes with it in the afternoon: the server answers EC_069.
		VehicleMileageActivity mileage = go(screen, VehicleMileageActivity.class);
		assertEquals("Van 2", ((TextView) mileage.findViewById(R.id.selectedVehicle)).getText().toString());
		// Van 2 is vehicle 302.
		assertTrue(Vehicles.inspected(302, today(), "PM"));
	}

	@Test
	public void theOpenIssuesOfEachVehicleAreShownNewestFirstAndRefreshed() throws Exception {
		RideSummaryActivity home = home();
		tapMenu(home, "Open Issue(s)");
		VehicleInspectionOpenIssues screen = go(home, VehicleInspectionOpenIssues.class);
		RecyclerView vans = screen.findViewById(R.id.openIssuesByVanRecyclerView);
		Host.waitFor(() -> vans.getAdapter() != null);
		String shown = texts(vans);
		// Van 1's issues come before Van 2's, with Mirrors listed before Tyres inside Van 1, and
		// Van S1 doesn't appear.
		assertTrue(shown, shown.matches("(?s)Van 1\n.*Mirrors and windscreen\n.*Tyres and tyre pressure\n.*Van 2\n.*Doors and child locks\n.*"));
		assertFalse(shown.contains("Van S1"));

		// Another driver reports a fix needed on Van 2; pulling the list down shows it.
		VehicleDescriptionVO item = new VehicleDescriptionVO();
		item.setDescriptionId(602);
		item.setVehicleId(302);
		item.setFixReason("Left indicator is out");
		item.setFixedStatus("Open");
		KidskabDriverRequest report = new KidskabDriverRequest();
		report.getDescriptionVO().add(item);
		report.setCurrentDate(today());
		report.setTimePeriod("PM");
		ask("addVehicleInspectionReport", report);
		SwipeRefreshLayout pull = screen.findViewById(R.id.openIssuesSwipeRefreshLayout);
		// SwipeRefreshLayout keeps its refresh listener in a private field, so the test reads it
		// by reflection and calls it as a pull gesture would.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		// Set to true first, so that waiting for it to turn false shows the reload has finished.
		pull.setRefreshing(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
		Host.waitFor(() -> !pull.isRefreshing());
		// Item 602 on vehicle 302 now appears in Van 2's row under Lights and indicators with its
		// reason, ahead of Doors and child locks.
		assertTrue(texts(row(vans, "Van 2")).matches("(?s)Van 2\n.*Lights and indicators\nLeft indicator is out.*Doors and child locks\n.*"));
	}
}
