package com.alsalia.mcr_kk_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.activities.LauncherActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.RideServer;

/**
 * The host's part in the tests: what the device and Android would do around the app. Each test
 * gets a fresh ride-service stand-in on a free port of 127.0.0.1, and the app is pointed at it.
 */
public final class Host {

	public static RideServer server;

	private Host() {
	}

	/**
	 * Starts the server stand-in, and what a device gives the app: Android's runtime, which names
	 * itself Dalvik (Retrofit then answers on the main thread), the content providers that start
	 * with the process, and the location the driver has let the app use.
	 */
	public static RideServer start() throws IOException {
		System.setProperty("java.vm.name", "Dalvik");
		if (server != null) {
			server.stop();
		}
		server = RideServer.start(0, "stubs/server/data.json");
		System.setProperty("ride.server.url", server.url());
		Robolectric.setupContentProvider(PicassoProvider.class, "com.alsalia.mcr_kk_driver.com.squareup.picasso");
		FirebaseApp.clearInstancesForTest();
		Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.alsalia.mcr_kk_driver.firebaseinitprovider");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		try {
			// A new process starts with no subscribers: drop those of the screens of earlier tests.
			Field instance = EventBus.class.getDeclaredField("defaultInstance");
			instance.setAccessible(true);
			instance.set(null, null);
			// and with ButterKnife's clicks on: a test that ended on a tap never ran their re-enabling.
			Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
			clicks.setAccessible(true);
			clicks.setBoolean(null, true);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return server;
	}

	/** Runs the main looper until the condition holds: the server's answers arrive on other threads. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Waits for the screen that the given one starts, then creates and shows it as Android would. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * A driver who logged in before: the app starts as a launcher starts it, logs in again silently
	 * with the stored codes and opens the home screen, which is returned.
	 */
	public static RideSummaryActivity login(String franchiseCode, String driverCode) {
		KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS LOGGED IN", true);
		KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("FRANCHISE_CODE", franchiseCode);
		KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("DRIVER_CODE", driverCode);
		return next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), RideSummaryActivity.class);
	}
}
