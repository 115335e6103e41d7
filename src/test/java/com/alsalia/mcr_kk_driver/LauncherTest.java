/*
 * Checks what the splash screen starts next. With no stored login, the login screen opens once the
 * delay has passed. A splash that is stopped before the delay starts nothing until it is back, and
 * then starts exactly one login screen. A stored login is either replayed silently, or sent to the
 * login screen when the server refuses the codes. Only the last two tests call Host.start, and
 * they store preferences before the launcher is built.
 */
package com.alsalia.mcr_kk_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.activities.DriverLoginActivity;
import com.alsalia.mcr_kk_driver.view.activities.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void withNoDriverLoggedInTheLoginScreenOpensAfterTheDelay() {
		ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
		// Three seconds of main-looper time cover the splash delay; the started intent is then
		// read from the activity's shadow.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(launcher.get()).getNextStartedActivity();
		assertEquals(DriverLoginActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void aSplashLeftBeforeTheDelayOpensTheLoginScreenOnceOnlyWhenBack() {
		ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
		// Paused and stopped before the delay runs out; the next assert shows nothing is started
		// while the splash is stopped.
		launcher.pause().stop();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNull(shadowOf(launcher.get()).getNextStartedActivity());
		// Restarted and resumed, the splash waits a full delay again; the second read returning
		// null shows only one login screen is started.
		launcher.restart().resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(DriverLoginActivity.class.getName(), shadowOf(launcher.get()).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(launcher.get()).getNextStartedActivity());
	}

	@Test
	public void aDriverWhoLoggedInBeforeIsLoggedInAgainSilently() throws Exception {
		Host.start();
		KidskabSharedPreferenceManager.KidskabPreferences preferences = Host.preferences();
		// An old key is stored first, so the value that replaces it shows the company's details
		// were fetched again.
		preferences.storeString("GOOGLE_MAP_API_KEY", "an old key");
		Host.login("SOUTH02", "D201");
		// The company's details are fetched again before the login.
		assertEquals("", preferences.getString("GOOGLE_MAP_API_KEY"));
		// The driver id, franchise id and calendar flag are stored from the server's answer for
		// these codes.
		assertEquals(201, preferences.getLong("kidskab driver id"));
		assertEquals("22", preferences.getString("FRANCHISE_ID"));
		assertFalse(preferences.getBoolean("IS_CALENDAR_ENABLED"));

	}

	@Test
	public void codesTheServerNoLongerKnowsLeadToTheLoginScreen() throws Exception {
		Host.start();
		KidskabSharedPreferenceManager.KidskabPreferences preferences = Host.preferences();
		// The logged-in flag is set once; each round of the loop only changes the two codes.
		preferences.storeBoolean("IS LOGGED IN", true);
		// A driver code of another franchise, then an unknown franchise.
		for (String[] codes : new String[][] {{"SOUTH02", "D101"}, {"WEST07", "D201"}}) {
			preferences.storeString("FRANCHISE_CODE", codes[0]);
			preferences.storeString("DRIVER_CODE", codes[1]);
			ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
			// Host.next fails unless the launcher starts the login screen; the launcher is paused
			// and stopped before the next pair of codes is tried.
			Host.next(launcher.get(), DriverLoginActivity.class);
			launcher.pause().stop();
		}
	}
}
