/*
 * Robolectric tests for the gas fill-up form and the fill-up history screen, both opened from the
 * home screen's drawer. Helpers come from MileageTest: home() logs in, go() follows the started
 * screen, type() and error() work with fields, and ask() posts straight to the server. The form
 * tests go through the checks in the order the form makes them, then through the confirm dialog,
 * and read back what the server kept. The history test seeds fill-ups through the server and
 * checks their order and paging. Each test sets up through MileageTest.at("PM") and puts the
 * default time zone back afterwards.
 */
package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.settle;
import static com.alsalia.mcr_kk_driver.Host.tap;
import static com.alsalia.mcr_kk_driver.Host.tapMenu;
import static com.alsalia.mcr_kk_driver.MileageTest.ask;
import static com.alsalia.mcr_kk_driver.MileageTest.at;
import static com.alsalia.mcr_kk_driver.MileageTest.dialog;
import static com.alsalia.mcr_kk_driver.MileageTest.error;
import static com.alsalia.mcr_kk_driver.MileageTest.go;
import static com.alsalia.mcr_kk_driver.MileageTest.home;
import static com.alsalia.mcr_kk_driver.MileageTest.request;
import static com.alsalia.mcr_kk_driver.MileageTest.texts;
import static com.alsalia.mcr_kk_driver.MileageTest.today;
import static com.alsalia.mcr_kk_driver.MileageTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleGarageCardVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.view.activities.GarageCardActivity;
import com.alsalia.mcr_kk_driver.view.activities.GasFilledDetailsActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;

import fr.ganfra.materialspinner.MaterialSpinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** A gas fill-up recorded from the drawer of a school driver, and a vehicle's fill-up history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GasFillUpTest {

	@Before
	public void setUp() throws Exception {
		// Every test runs through the same MileageTest.at call, so dates and the afternoon rides
		// are the same for each.
		at("PM");
	}

	@After
	public void tearDown() {
		// Resets the JVM-wide default time zone, so a zone set during one test does not leak into
		// the next test class or method.
		TimeZone.setDefault(MileageTest.ZONE);
	}

	/** Picks the vehicle from the screen's list: 1 is Van 1, 2 Van 2, 3 Bus 3. */
	static void vehicle(MaterialSpinner spinner, int position) {
		// The vehicle list is set on the spinner only after it loads, so selecting earlier would
		// have no entries to choose from.
		Host.waitFor(() -> spinner.getAdapter() != null);
		// Position 0 is not a vehicle, as the numbering in the comment above shows; settle lets
		// the selection listener and any redraw run.
		spinner.setSelection(position);
		settle();
	}

	static String shown(RecyclerView list, int position) {
		// getChildAt counts laid-out children, not adapter positions, so it only works for rows on
		// screen; the tall w400dp-h1600dp screen keeps the first rows laid out.
		return texts(list.getChildAt(position));
	}

	@Test
	public void aFillUpIsConfirmedAndKeptByTheServer() throws Exception {
		RideSummaryActivity home = home();
		tapMenu(home, "Vehicle Gas FillUp");
		GarageCardActivity screen = go(home, GarageCardActivity.class);
		MaterialSpinner spinner = screen.findViewById(R.id.spinner);
		Host.waitFor(() -> spinner.getAdapter() != null);
		tap(screen.findViewById(R.id.submitButton));
		assertEquals("Select vehicle", error(spinner));
		vehicle(spinner, 2);
		tap(screen.findViewById(R.id.submitButton));
		assertEquals("Enter mileage at fillup", error(screen.findViewById(R.id.mileageAtFillupPoint)));

		// The date can't be after today.
		tap(screen.findViewById(R.id.calIcon));
		DatePickerDialog picker = (DatePickerDialog) dialog();
		// The picker's max date is today, so no later day can be chosen.
		assertEquals(today(), KidskabDateUtility.getDate(new Date(picker.getDatePicker().getMaxDate())));
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DATE, -1);
		picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
		tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
		// The screen shows the picked day in its own system format, not the server's date format
		// used at the end.
		assertEquals(KidskabDateUtility.getSystemDate(yesterday.getTime(), screen), ((TextView) screen.findViewById(R.id.date)).getText().toString());

		type(screen.findViewById(R.id.mileageAtFillupPoint), "8100");
		tap(screen.findViewById(R.id.gasFillUpCheckbox));
		tap(screen.findViewById(R.id.submitButton));
		assertEquals("Enter gallons filled", error(screen.findViewById(R.id.gallonsFilled)));
		// A lone dot, the start of ".5", is no number yet: no total, and the submit refuses it.
		type(screen.findViewById(R.id.gallonsFilled), ".");
		type(screen.findViewById(R.id.pricePerGallon), "3");
		tap(screen.findViewById(R.id.submitButton));
		// The gallons check needs a number, not only text: "." passes the empty check but gets the
		// "correct" message.
		assertEquals("Enter correct gallons filled", error(screen.findViewById(R.id.gallonsFilled)));
		type(screen.findViewById(R.id.gallonsFilled), "12.5");
		type(screen.findViewById(R.id.pricePerGallon), "3.459");
		// The total is gallons times price: 12.5 × 3.459 = 43.2375, shown rounded to two places as
		// US$ 43.24.
		assertEquals("US$ 43.24", ((TextView) screen.findViewById(R.id.totalGallonsPrice)).getText().toString());
		tap(screen.findViewById(R.id.submitButton));
		Dialog confirm = dialog();
		// (?s) lets .* run across the lines of the dialog's texts, so only the order of the
		// vehicle, mileage, gallons, price and total is fixed.
		assertTrue(texts(confirm), texts(confirm).matches("(?s).*Van 2\n.*8100 miles\n.*12.5\n.*US\\$ 3.459\n.*US\\$ 43.24\n.*"));
		tap(confirm.findViewById(R.id.submitButton));
		Host.waitFor(screen::isFinishing);

		// Reads the history for vehicle 302, the vehicle chosen at position 2, straight from the
		// server; the new fill-up comes first.
		KidskabDriverRequest history = request(302, null, null, 0);
		history.setLength(10);
		VehicleGarageCardVO kept = ask("gasFilledDetails", history).getGarageDetails().get(0);
		assertEquals(8100, kept.getMileageAtFillup());
		assertEquals(KidskabDateUtility.getDate(yesterday.getTime()), kept.getFilledDate());
		// The server keeps the unrounded product 43.2375, so the rounding is only on screen.
		assertEquals(43.2375, kept.getTotalPriceForGallonsFilled(), 0.00001);
		// 101 is the driver that home() signs in, so the fill-up is tied to the logged-in driver.
		assertEquals(101, kept.getDriverId());
	}

	@Test
	public void aFillUpTheServerFailsToKeepShowsTheErrorAndStaysOpen() throws Exception {
		// Every call to this route throws, so the server fails the request.
		Host.server.route("addVehicleGarageCard", call -> {
			throw new IllegalStateException("server down");
		});
		RideSummaryActivity home = home();
		tapMenu(home, "Vehicle Gas FillUp");
		GarageCardActivity screen = go(home, GarageCardActivity.class);
		vehicle(screen.findViewById(R.id.spinner), 2);
		type(screen.findViewById(R.id.mileageAtFillupPoint), "8100");
		tap(screen.findViewById(R.id.gasFillUpCheckbox));
		type(screen.findViewById(R.id.gallonsFilled), "12.5");
		type(screen.findViewById(R.id.pricePerGallon), "3.459");
		tap(screen.findViewById(R.id.submitButton));
		tap(dialog().findViewById(R.id.submitButton));
		// On failure the app shows its default message, and the form stays open with the input
		// kept.
		RidesListTest.alert(MCRTextConstants.DEFAULT.getMessage());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void aVehiclesFillUpsAreListedNewestFirstTenAtATime() throws Exception {
		for (String date : new String[] {"12/30/2024", "01/02/2025"}) {
			KidskabDriverRequest fillUp = request(303, date, null, 0);
			fillUp.getGarageCardVO().setMileageAtFillup(30000);
			ask("addVehicleGarageCard", fillUp);
		}
		RideSummaryActivity home = home();
		tapMenu(home, "Gas FillUp History");
		GasFilledDetailsActivity screen = go(home, GasFilledDetailsActivity.class);
		MaterialSpinner spinner = screen.findViewById(R.id.spinner);
		Host.waitFor(() -> spinner.getAdapter() != null);
		// The login view is this screen's show button; without a vehicle it reports the missing
		// choice.
		tap(screen.findViewById(R.id.login));
		assertEquals("Please select vehicle", error(spinner));

		vehicle(spinner, 1);
		tap(screen.findViewById(R.id.login));
		RecyclerView list = screen.findViewById(R.id.ridesList);
		Host.waitFor(() -> list.getAdapter() != null);
		// Van 1 has more fill-ups than one page, so only 10 load at first; its newest are one and
		// three days back.
		assertEquals(10, list.getAdapter().getItemCount());
		assertTrue(shown(list, 0).contains(KidskabDateUtility.getDateOnGivenDays(-1) + "\n"));
		assertTrue(shown(list, 1).contains(KidskabDateUtility.getDateOnGivenDays(-3) + "\n"));
		// Scrolling to the tenth row loads the next page; a count of 11 means one more fill-up was
		// added after it.
		list.scrollToPosition(9);
		Host.waitFor(() -> list.getAdapter().getItemCount() == 11);

		vehicle(spinner, 3);
		tap(screen.findViewById(R.id.login));
		// A new search replaces the list with Bus 3's two seeded rows.
		Host.waitFor(() -> list.getAdapter().getItemCount() == 2);
		// Lets the new rows be laid out, since shown() reads laid-out children.
		settle();
		assertTrue(shown(list, 0).contains("01/02/2025\n"));
		assertTrue(shown(list, 1).contains("12/30/2024\n"));
	}
}
