/*
 * Checks two groups of pure rules without any screen: how a group of rides is judged picked,
 * dropped or absent and how many seats it takes, and how a contract request status is written into
 * a text view and coloured. Cases are listed in tables and checked in a loop, and the colours read
 * from labels are compared with one another rather than with fixed values.
 */
package com.alsalia.mcr_kk_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import org.robolectric.RuntimeEnvironment;

import com.alsalia.mcr_kk_driver.common.constants.KidskabCommon;
import com.alsalia.mcr_kk_driver.common.constants.RideRequestColorBasedOnStatus;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.utilities.RideUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The rules a group of rides and a contract ride request rest on: when a stop counts as picked,
 * dropped or absent, how many seats are taken, and how a request status is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class RideRulesTest {

	/**
	 * Builds rides that carry only a status, which is all the group rules below read.
	 */
	private static ArrayList<KidskabRidesVO> rides(String... statuses) {
		ArrayList<KidskabRidesVO> rides = new ArrayList<>();
		for (String status : statuses) {
			KidskabRidesVO ride = new KidskabRidesVO();
			ride.setRideStatus(status);
			rides.add(ride);
		}
		return rides;
	}

	@Test
	public void aStopIsPickedDroppedOrAbsentOnlyWhenEveryRideIs() {
		// statuses, then picked, dropped, absent and the seats taken
		Object[][] cases = {
				{rides("Booked", "Picked"), false, false, false, 2},
				{rides("Picked", "Dropped", "Absent", "Cancel"), true, false, false, 2},
				{rides("Dropped", "Absent", "Cancel"), true, true, false, 1},
				{rides("Absent", "Cancel"), true, true, true, 0},
		};
		// Each case holds the rides, then the expected picked, dropped and absent flags and the
		// seat count; the flags only turn true once every ride has reached that stage or gone past
		// it.
		for (Object[] c : cases) {
			@SuppressWarnings("unchecked") ArrayList<KidskabRidesVO> group = (ArrayList<KidskabRidesVO>) c[0];
			// The first ride's status names the case in any failure message.
			String name = group.get(0).getRideStatus();
			assertEquals(name, c[1], KidskabCommon.isPicked(group));
			assertEquals(name, c[2], KidskabCommon.isDropped(group));
			assertEquals(name, c[3], KidskabCommon.isAbsent(group));
			// Seats count only the rides that are not absent or cancelled: Booked and Picked give
			// 2, Dropped with Absent and Cancel gives 1, Absent with Cancel gives 0.
			assertEquals(name, c[4], KidskabCommon.getTotalSeatsCount(group));
		}
	}

	@Test
	public void contractRequestStatusesShowTheirTextInTheirOutcomesColour() {
		Context context = RuntimeEnvironment.getApplication();
		String[] statuses = {"REQUESTED", "ACCEPTED", "PRIMARY ACCEPTED", "SECONDARY ACCEPTED", "REJECTED", "CANCELLED", "WITHDRAW"};
		Map<String, Integer> colours = new HashMap<>();
		for (String status : statuses) {
			AppCompatTextView label = new AppCompatTextView(context);
			// The label is passed the status key and the text to show; the last argument false
			// leaves it visible.
			RideUtility.setContractRideStatus(status, status.toLowerCase(), label, context, false);
			assertEquals(View.VISIBLE, label.getVisibility());
			assertEquals(status.toLowerCase(), label.getText().toString());
			colours.put(status, label.getCurrentTextColor());
		}
		assertEquals(colours.get("ACCEPTED"), colours.get("PRIMARY ACCEPTED"));
		// The primary and secondary accepted statuses share the accepted colour.
		assertEquals(colours.get("ACCEPTED"), colours.get("SECONDARY ACCEPTED"));
		String[] outcomes = {"REQUESTED", "ACCEPTED", "REJECTED", "CANCELLED", "WITHDRAW"};
		// Every pair of the five outcomes must differ, ten comparisons in all.
		for (int i = 0; i < outcomes.length; i++)
			for (int j = i + 1; j < outcomes.length; j++)
				assertNotEquals(outcomes[i] + " " + outcomes[j], colours.get(outcomes[i]), colours.get(outcomes[j]));

		// The request filter sends each key and reads its label back through the same lookup.
		for (RideRequestColorBasedOnStatus status : RideRequestColorBasedOnStatus.values()) {
			assertTrue(status.getKey(), Arrays.asList(statuses).contains(status.getKey()));
			// Removing the spaces turns each key back into its constant's name, so "PRIMARY
			// ACCEPTED" must map to PRIMARYACCEPTED.
			assertEquals(status, RideRequestColorBasedOnStatus.valueOf(status.getKey().replace(" ", "")));
		}

		AppCompatTextView marked = new AppCompatTextView(context);
		// With the last argument true the label is hidden.
		RideUtility.setContractRideStatus("ACCEPTED", "Accepted", marked, context, true);
		assertEquals(View.GONE, marked.getVisibility());
	}
}
