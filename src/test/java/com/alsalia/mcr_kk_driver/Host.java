package com.alsalia.mcr_kk_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.activities.LauncherActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;
import com.balysv.materialripple.MaterialRippleLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
		preferences().storeBoolean("IS LOGGED IN", true);
		preferences().storeString("FRANCHISE_CODE", franchiseCode);
		preferences().storeString("DRIVER_CODE", driverCode);
		return next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), RideSummaryActivity.class);
	}

	/** What the app keeps on the device. */
	public static KidskabSharedPreferenceManager.KidskabPreferences preferences() {
		return KidskabSharedPreferenceManager.getInstance().getSharedPreferences();
	}

	/** Lets the screens draw and the clock move on. */
	public static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** A finger's tap: only on a view that is shown and enabled; a ripple button hands it to its child. Gives the view. */
	public static View tap(View view) {
		assertTrue(view.isShown() && view.isEnabled());
		(view instanceof MaterialRippleLayout ? ((MaterialRippleLayout) view).getChildView() : view).performClick();
		settle();
		return view;
	}

	/** A finger down and up on a row of the list, as the list receives it. */
	public static void tap(RecyclerView list, View row) {
		float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		long time = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger taps the row of the screen's drawer menu with the title; the clock moves on first, as two quick taps are a double tap. */
	public static void tapMenu(Activity screen, String title) {
		settle();
		RecyclerView menu = screen.findViewById(R.id.RecyclerView);
		for (View row : rows(menu)) {
			if (title.equals(text(row, R.id.rowText))) {
				tap(menu, row);
				return;
			}
		}
		throw new AssertionError("no " + title + " in the drawer");
	}

	/** The rows of a list, laid out on a screen tall enough for all of them. */
	public static List<View> rows(RecyclerView list) {
		shadowOf(Looper.getMainLooper()).idle();
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 5000);
		List<View> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(list.getChildAt(i));
		}
		return rows;
	}

	/** The text the view shows; null for no view. */
	public static String text(View view) {
		return view == null ? null : ((TextView) view).getText().toString();
	}

	/** The text of the view with the id; null when there is none. */
	public static String text(View parent, int id) {
		return text(parent.findViewById(id));
	}

	/** The text of the screen's view with the id. */
	public static String text(Activity screen, int id) {
		return text(screen.findViewById(id));
	}
}
