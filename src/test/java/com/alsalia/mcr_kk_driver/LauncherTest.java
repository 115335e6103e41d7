package com.alsalia.mcr_kk_driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Intent next = shadowOf(launcher.get()).getNextStartedActivity();
		assertEquals(DriverLoginActivity.class.getName(), next.getComponent().getClassName());
	}
}
