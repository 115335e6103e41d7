/*
 * Drives the login screen under Robolectric against the server that Host starts before each test.
 * The tests cover a good login, blank fields, codes the server refuses, and the one upload of a
 * push token stored before login. Each test builds the login screen itself or goes through
 * Host.login, then reads the outcome from the stored preferences, the started screen, the field
 * errors or the latest alert dialog. logIn fills both fields and taps, and errorShown reads and
 * closes the dialog so the next check meets a new one.
 */
package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;
import com.alsalia.mcr_kk_driver.view.activities.DriverLoginActivity;
import com.alsalia.mcr_kk_driver.view.activities.DriverProfileActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Logging in by hand on the login screen, and the push token that a logged-in app sends. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * Assigned by each test that builds the login screen; logIn reads its fields from here, so it
	 * must be set before logIn is called.
	 */
	private DriverLoginActivity login;

	@Before
	public void setUp() throws Exception {
		Host.start();
	}

	/** Types both codes and taps Login (the ripple hands its taps to the button inside). */
	private void logIn(String franchiseCode, String driverCode) {
		// Runs the work queued on the main looper first, so that earlier steps have finished
		// before the fields are typed into.
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) login.findViewById(R.id.franchiseCode)).setText(franchiseCode);
		((EditText) login.findViewById(R.id.code)).setText(driverCode);
		((ViewGroup) login.findViewById(R.id.login)).getChildAt(0).performClick();
	}

	/** The text of the error dialog that the server's answer brings up; OK closes it. */
	private static String errorShown() {
		// The dialog comes only with the server's answer, so this waits for it instead of reading
		// straight away.
		Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String text = ((TextView) dialog.findViewById(R.id.custom_description)).getText().toString();
		dialog.findViewById(R.id.ok_text).performClick();
		// Clearing Robolectric's record of the latest dialog lets the next errorShown call wait
		// for a new dialog instead of returning this one at once.
		ShadowAlertDialog.reset();
		return text;
	}

	@Test
	public void aDriverLogsInWithTheFranchiseCodeAndDriverCode() {
		login = Robolectric.buildActivity(DriverLoginActivity.class).setup().get();
		logIn("NORTH01", "C102");
		// The ride summary screen must be the one the login screen starts.
		Host.next(login, RideSummaryActivity.class);
		assertTrue(preferences().getBoolean("IS LOGGED IN"));
		assertEquals("NORTH01", preferences().getString("FRANCHISE_CODE"));
		assertEquals("C102", preferences().getString("DRIVER_CODE"));
		// The ids, type and name checked here are the ones the server holds for C102 in NORTH01,
		// not values derived from the typed code.
		assertEquals(102, preferences().getLong("kidskab driver id"));
		assertEquals(502, preferences().getLong("USER_ID"));
		assertEquals("CONTRACT", preferences().getString("DRIVER_TYPE"));
		assertEquals("Rita Lopez", preferences().getString("kidskab driver name"));
		// The stored sub-domain must equal the base URL of the test server.
		assertEquals(Host.server.url(), preferences().getString("SUB_DOMAIN_URL"));
		assertEquals("21", preferences().getString("FRANCHISE_ID"));
	}

	@Test
	public void emptyFieldsAndCodesTheServerDoesNotKnowAreShown() {
		login = Robolectric.buildActivity(DriverLoginActivity.class).setup().get();
		logIn("", "D101");
		// A blank field is refused on the screen itself: the field gets an error message, and the
		// null check below shows that no dialog opened.
		assertEquals("Please enter franchise code", ((EditText) login.findViewById(R.id.franchiseCode)).getError().toString());
		logIn("NORTH01", "");
		assertEquals("Please enter driver code", ((EditText) login.findViewById(R.id.code)).getError().toString());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Both fields are filled from here on, so each refusal is the server's answer and is read
		// through errorShown.
		logIn("EAST09", "D101");
		assertEquals("Franchise code is incorrect", errorShown());
		logIn("NORTH01", "X999");
		assertEquals("No driver found for the entered code", errorShown());
		// The franchise code typed is sent with the driver code: a driver of another franchise is not found.
		logIn("NORTH01", "D201");
		assertEquals("No driver found for the entered code", errorShown());
		// None of the refused attempts marked the driver as logged in or started another screen.
		assertFalse(preferences().getBoolean("IS LOGGED IN"));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void aStoredPushTokenReachesTheServerOnce() {
		List<String> sent = new ArrayList<>();
		// Replaces the server's sendFcmToken route with one that records each token it receives,
		// so the list size counts the uploads.
		Host.server.route("sendFcmToken", call -> {
			sent.add(call.read(KidskabDriverRequest.class).getKidsKabUserVO().getFcmToken());
			return new KidskabDriverResponse();
		});
		// The token is stored before login so that the logged-in app has one to send.
		preferences().storeString("FCM_TOKEN", "token-1");
		RideSummaryActivity home = Host.login("NORTH01", "D101");
		Host.waitFor(() -> sent.size() == 1);
		assertEquals("token-1", sent.get(0));

		// The screens that follow don't send it again.
		shadowOf(Looper.getMainLooper()).idle();
		// Opening the profile screen and waiting for the driver's name there gives a second upload
		// the time to happen before the count is checked.
		home.findViewById(R.id.pro_pic).performClick();
		DriverProfileActivity profile = Host.next(home, DriverProfileActivity.class);
		Host.waitFor(() -> "Sam Carter".equals(((TextView) profile.findViewById(R.id.title)).getText().toString()));
		assertEquals(1, sent.size());
	}
}
