package com.alsalia.mcr_kk_driver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alsalia.mcr_kk_driver.view.activities.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the ride-service stand-in on 127.0.0.1, points the app at it
 * and starts LauncherActivity under Robolectric as a launcher would, then prints the screen that
 * opens. Not a test: `mvn test` runs it only when asked with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		Host.start();
		System.out.println("ride-service stand-in at " + Host.server.url());
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
		Host.waitFor(() -> {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			return shadowOf(launcher).peekNextStartedActivity() != null;
		});
		System.out.println("screen opened: " + shadowOf(launcher).getNextStartedActivity().getComponent().getShortClassName());
		Host.server.stop();
	}
}
