package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.view.activities.AirportRidesFragment;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;
import com.alsalia.mcr_kk_driver.view.activities.RidesListActivity;
import com.alsalia.mcr_kk_driver.view.activities.SchoolRidesFragment;
import com.alsalia.mcr_kk_driver.view.activities.VehicleMileageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Accounts;
import stubserver.Rides;

/**
 * The rides list of a vehicle: its School Rides and Airport Rides tabs. Also holds the small
 * helpers the ride tests share: Sam Carter's "live" rides in Van 2 start a few minutes after the
 * server stand-in does, so they can be acted on at any time of day.
 */
@RunWith(RobolectricTestRunner.class)
public class RidesListTest {

	@Before
	public void setUp() throws Exception {
		start();
	}

	/** Host.start(), with no screen open yet. */
	static void start() throws Exception {
		Host.start();
		screens.clear();
	}

	/** The driver did the day's checklist and start mileage of every vehicle earlier. */
	static void vehiclesReady() {
		Accounts.inspectionCheck((vehicle, date, period) -> true);
		Accounts.startMileageCheck((vehicle, date, period) -> true);
	}

	/** An app on the device opens such intents (a dialer for tel:, a maps app for http:). */
	static void deviceCanOpen(String action, String scheme) {
		ComponentName app = new ComponentName("com.example.app", "com.example.app.Main");
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packages.addActivityIfNotPresent(app);
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme(scheme);
		packages.addIntentFilterForActivity(app, filter);
	}

	/** Sets the rides' status on the server, as if done earlier in the day. */
	static void serverStatus(String status, long... rideIds) {
		for (long id : rideIds) {
			Rides.ride(id).setRideStatus(status);
		}
	}

	static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

	/** The screen the given one starts, shown as Android does: the given one pauses first. */
	static <T extends Activity> T go(Activity from, Class<T> type) {
		Host.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		if (screens.containsKey(from)) {
			screens.get(from).pause();
		} else {
			InstrumentationRegistry.getInstrumentation().callActivityOnPause(from);
		}
		ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
		screens.put(next.get(), next);
		return next.get();
	}

	/** Comes back to a paused screen once those on top of it have finished, as Android does. */
	static void back(Activity to) {
		List<ActivityController<?>> finished = new ArrayList<>();
		for (ActivityController<?> screen : screens.values()) {
			if (screen.get().isFinishing()) {
				finished.add(screen.pause());
			}
		}
		screens.get(to).resume();
		for (ActivityController<?> screen : finished) {
			screen.stop().destroy();
			screens.remove(screen.get());
		}
	}

	static RecyclerView.ViewHolder row(RecyclerView list, int position) {
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 30000);
		return list.findViewHolderForAdapterPosition(position);
	}

	/** The first row of the list that shows the given text. */
	static View row(RecyclerView list, String text) {
		Host.waitFor(() -> list.getAdapter() != null);
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			View item = row(list, i).itemView;
			if (texts(item).contains(text)) {
				return item;
			}
		}
		throw new AssertionError(text + " not in " + lines(list));
	}

	/** Every text of the list's rows, all laid out. */
	static String lines(RecyclerView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			out.append(texts(row(list, i).itemView));
		}
		return out.toString();
	}

	/** Every text the view shows, one a line. */
	static String texts(View view) {
		StringBuilder out = new StringBuilder();
		if (view.getVisibility() == View.VISIBLE) {
			if (view instanceof TextView) {
				out.append(((TextView) view).getText()).append('\n');
			}
			if (view instanceof ViewGroup) {
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
					out.append(texts(((ViewGroup) view).getChildAt(i)));
				}
			}
		}
		return out.toString();
	}

	/** The message dialog that shows the text, once it is up. */
	static AlertDialog alert(String text) {
		Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& texts(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.custom_description)).contains(text));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The view of the screen itself with the id, not one of a list's rows. */
	static View own(View view, int id) {
		if (view.getId() == id) {
			return view;
		}
		if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = own(((ViewGroup) view).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Pulls the list down, as a finger does. */
	static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		layout.setRefreshing(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
		Host.waitFor(() -> !layout.isRefreshing());
	}

	/** Sam Carter's home screen, with the card of the vehicle tapped: what it opens. */
	static <T extends Activity> T card(String vehicle, Class<T> type) {
		RideSummaryActivity home = Host.login("NORTH01", "D101");
		RecyclerView cards = home.findViewById(R.id.vehicleList);
		Host.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
		tap(row(cards, vehicle).findViewById(R.id.wholeLayout));
		return go(home, type);
	}

	static View tab(RidesListActivity screen, Class<? extends Fragment> type) {
		for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
			if (type.isInstance(fragment)) {
				return fragment.getView();
			}
		}
		throw new AssertionError(type.getSimpleName());
	}

	/** Van 2's rides list, on the School Rides tab with its rides loaded. */
	static RecyclerView schoolRides(RidesListActivity screen) {
		RecyclerView list = tab(screen, SchoolRidesFragment.class).findViewById(R.id.ridesList);
		Host.waitFor(() -> list.getAdapter() != null);
		return list;
	}

	@Test
	public void theTabsShowTheDaysSchoolRidesByStopAndItsAirportRides() throws Exception {
		vehiclesReady();
		RidesListActivity screen = card("Van 2", RidesListActivity.class);
		assertEquals("School Rides\nAirport Rides\n", texts(screen.findViewById(R.id.tabs)));
		RecyclerView school = schoolRides(screen);
		assertTrue(texts(row(school, 0).itemView).contains("Sunrise Daycare"));
		assertTrue(texts(row(school, "Sunrise Daycare")).contains("Passengers\n2\n"));
		row(school, "Northfield Seniors Club (Grace Hall)");
		assertEquals(View.GONE, own(tab(screen, SchoolRidesFragment.class), R.id.endRideLayout).getVisibility());

		// The parent tells the office Ethan stays home; pulling the list down shows it.
		serverStatus("Absent", 123);
		pull(tab(screen, SchoolRidesFragment.class).findViewById(R.id.swipeRefreshLayout));
		assertTrue(texts(row(school, "Clark Home")).contains("Absent"));

		tap(((ViewGroup) screen.findViewById(R.id.tabs)).getChildAt(1));
		RecyclerView airport = tab(screen, AirportRidesFragment.class).findViewById(R.id.ridesList);
		String zoe = texts(row(airport, "Zoe Turner"));
		assertTrue(zoe, zoe.contains("City Airport, Terminal 2") && zoe.contains("Grand Hotel Northfield") && zoe.contains("Van 2"));
	}

	@Test
	public void aListTheServerFailsToGiveShowsTheErrorAndHidesTheLoader() throws Exception {
		vehiclesReady();
		Host.server.route("getRidesByLogicalName", call -> {
			throw new IllegalStateException("server down");
		});
		RidesListActivity screen = card("Van 2", RidesListActivity.class);
		alert(MCRTextConstants.DEFAULT.getMessage());
		assertEquals(View.GONE, screen.findViewById(R.id.progressbar).getVisibility());
	}

	/** End Ride opens the end-mileage screen. */
	static void endRide(RidesListActivity screen, View button) {
		tap(button);
		Intent mileage = shadowOf(screen).getNextStartedActivity();
		assertEquals(VehicleMileageActivity.class.getName(), mileage.getComponent().getClassName());
		assertTrue(mileage.getBooleanExtra("endRide", false) && mileage.getBooleanExtra("logOut", false));
		assertTrue(Host.preferences().getBoolean("SHOW_END_MILEAGE"));
	}

	@Test
	public void endRideOnTheLastDropOnceAllArePickedUpAndOnTheScreenOnceAllAreDone() throws Exception {
		vehiclesReady();
		serverStatus("Picked", 121, 122, 123, 501);
		RidesListActivity screen = card("Van 2", RidesListActivity.class);
		RecyclerView school = schoolRides(screen);
		assertEquals(View.GONE, row(school, "Sunrise Daycare").findViewById(R.id.endRideLayout).getVisibility());
		endRide(screen, row(school, "Lake Park Museum").findViewById(R.id.endRideLayout));

		serverStatus("Dropped", 121, 122, 123, 501);
		pull(tab(screen, SchoolRidesFragment.class).findViewById(R.id.swipeRefreshLayout));
		assertEquals(View.GONE, row(school, "Lake Park Museum").findViewById(R.id.endRideLayout).getVisibility());
		endRide(screen, own(tab(screen, SchoolRidesFragment.class), R.id.endRideLayout));
	}
}
