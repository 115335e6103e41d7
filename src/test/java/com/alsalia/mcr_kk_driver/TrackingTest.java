/*
 * Checks that positions handed to the app's screens and tracker service reach the stub server's
 * Rides.positions, keyed by vehicle id. It also checks that a position at a stop sets the ride's
 * arrival flag and moves the stored RIDE_JSON on to the next group, that sign-out keeps reporting
 * until the session preferences are cleared, and that push messages raise notifications and popups
 * that open set screens. Each test starts from Host.start(). Most then log in and store the
 * preferences a vehicle choice would, before building screens. Assertions read back the app's
 * preferences and the stub server's Rides data, which the app and the tests share.
 */
package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationRidesVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.view.activities.ChatMessagingActivity;
import com.alsalia.mcr_kk_driver.view.activities.DriverLoginActivity;
import com.alsalia.mcr_kk_driver.view.activities.NotificationListActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideRequestDetailActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;
import com.alsalia.mcr_kk_driver.view.activities.RidesListActivity;
import com.alsalia.mcr_kk_driver.view.context.KidskabTrackerService;
import com.alsalia.mcr_kk_driver.view.notifications.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.List;

import stubserver.Rides;

/** The vehicle's position, the tracker service and push messages: the host hands in positions and messages. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

	@Before
	public void setUp() throws Exception {
		Host.start();
	}

	/**
	 * Only latitude and longitude are set; every other field keeps Location's default.
	 */
	private static Location at(double latitude, double longitude) {
		Location location = new Location("fused");
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}

	/** What a tap on the home screen's morning card of Van 1 stores. */
	private void chooseVan1() {
		// The keys are written exactly as they stand, space included; 301 is the vehicle id the
		// assertions later look up in Rides.positions.
		preferences().storeString("RIDE_TIME_PERIOD", "AM");
		preferences().storeLong("kidskab VEHICLE_ID", 301);
	}

	/**
	 * Gson returns null for a null string, so this gives null until RIDE_JSON is stored.
	 */
	private KidskabLocationRidesVO headingFor() {
		return new Gson().fromJson(preferences().getString("RIDE_JSON"), KidskabLocationRidesVO.class);
	}

	@Test
	public void eachPositionReachesTheServerAndTheGroupReachedGetsItsArrivalNotice() {
		Host.login("NORTH01", "D101");
		chooseVan1();
		// Built directly, with no intent, once login and chooseVan1 have stored their preferences.
		RidesListActivity rides = Robolectric.buildActivity(RidesListActivity.class).setup().get();
		// The school rides tab names the pick-up groups not told yet: the first is Emma's stop.
		Host.waitFor(() -> preferences().getString("RIDE_JSON") != null);
		assertEquals(101, headingFor().getRidesVO().get(0).getRideId());

		// Still on the way: the position reaches the server with the ride, nobody is told.
		rides.onLocationChanged(at(42.0950, -87.7900));
		// The report arrives in the background, so the test polls until the stub server has an
		// entry under vehicle 301.
		Host.waitFor(() -> Rides.positions.containsKey(301L));
		assertEquals(101, Rides.positions.get(301L).getLocationRidesVO().getRidesVO().get(0).getRideId());
		assertFalse(Rides.ride(101).isArrivalNotification());

		// At Emma's stop: her parents are told, and the app heads for the next group.
		rides.onLocationChanged(at(42.1100, -87.7650));
		// The null check comes first, so the chained call is never made on a missing RIDE_JSON.
		Host.waitFor(() -> headingFor() != null && headingFor().getRidesVO().get(0).getRideId() == 102);
		assertTrue(Rides.ride(101).isArrivalNotification());
		// The latitude is stored as text: 42.1100 comes back as "42.11", just as 42.1050 comes
		// back as "42.105" further down.
		assertEquals("42.11", Rides.positions.get(301L).getLatitude());
	}

	@Test
	public void afterSignOutThePositionIsReportedUntilTheVehicleIsBackThenTheSessionIsCleared() {
		RideSummaryActivity home = Host.login("NORTH01", "D101");
		chooseVan1();
		home.logOutDriverApp(false, true, false);
		// Host.next follows the start that sign-out made, from the home screen to the login
		// screen.
		DriverLoginActivity login = Host.next(home, DriverLoginActivity.class);

		// This is Emma's stop from the first test, away from base, so the position is reported and
		// driver id 101 is still stored.
		login.onLocationChanged(at(42.1100, -87.7650));
		Host.waitFor(() -> Rides.positions.containsKey(301L));
		assertEquals(101, preferences().getLong("kidskab driver id"));

		// Back at the franchise's place: the session's preferences go.
		login.onLocationChanged(at(42.0950, -87.7900));
		// These are the first test's on-the-way coordinates; here they are the franchise's place,
		// so the driver id drops to 0.
		Host.waitFor(() -> preferences().getLong("kidskab driver id") == 0);

		// Half an hour after sign-out they go too, wherever the vehicle is.
		Calendar loggedOut = Calendar.getInstance();
		// This is one minute past the half-hour. If it is now 10:00, the stored time below is
		// "09:29".
		loggedOut.add(Calendar.MINUTE, -31);
		// These put back the ids that were just cleared, so the next step can be seen to clear
		// them again.
		preferences().storeLong("kidskab VEHICLE_ID", 301);
		preferences().storeLong("kidskab driver id", 101);
		preferences().storeString("LOGGED_OUT_TIME", new java.text.SimpleDateFormat("HH:mm").format(loggedOut.getTime()));
		// No position is handed in, so the clearing checked below comes from building the login
		// screen alone.
		Robolectric.buildActivity(DriverLoginActivity.class).setup();
		assertEquals(0, preferences().getLong("kidskab driver id"));
	}

	@Test
	public void theTrackerServiceRunsWhileNoScreenIsInFrontAndReportsEachPosition() {
		Host.login("NORTH01", "D101");
		chooseVan1();
		Application app = RuntimeEnvironment.getApplication();
		ActivityController<RideSummaryActivity> home = Robolectric.buildActivity(RideSummaryActivity.class).setup();
		// Clears the services started so far, so the next one read is the service that the pause
		// starts.
		shadowOf(app).clearStartedServices();
		home.pause();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(KidskabTrackerService.class.getName(), started.getComponent().getClassName());
		// After resuming, the tracker service is expected among the stopped services.
		home.resume();
		assertEquals(KidskabTrackerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

		// The service is built from the same intent the pause started it with; startCommand passes
		// flags 0 and start id 1.
		KidskabTrackerService service = Robolectric.buildService(KidskabTrackerService.class, started).create().startCommand(0, 1).get();
		service.onLocationChanged(at(42.1050, -87.7700));
		Host.waitFor(() -> Rides.positions.containsKey(301L));
		assertEquals("42.105", Rides.positions.get(301L).getLatitude());
		assertEquals(KidskabDateUtility.getCurrentDate(), Rides.positions.get(301L).getTrackDate());
	}

	/**
	 * With a body, the bundle gets the gcm.n keys that give the RemoteMessage a notification part.
	 * With null, only action_type and action_id are set.
	 */
	private static RemoteMessage push(String body, String actionType, String actionId) {
		Bundle bundle = new Bundle();
		if (body != null) {
			bundle.putString("gcm.n.e", "1");
			bundle.putString("gcm.n.body", body);
		}
		bundle.putString("action_type", actionType);
		bundle.putString("action_id", actionId);
		return new RemoteMessage(bundle);
	}

	/**
	 * Robolectric's shadow gives back the intent saved inside the notification's PendingIntent.
	 */
	private static Intent opens(Notification notification) {
		return shadowOf(notification.contentIntent).getSavedIntent();
	}

	@Test
	public void aPushMessageRaisesANotificationAndAPopupThatOpenItsScreen() {
		// Logs in as C102, not D101, as the driver the pushes go to.
		RideSummaryActivity home = Host.login("NORTH01", "C102");
		Context context = RuntimeEnvironment.getApplication();
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

		service.onMessageReceived(push("A new ride is requested", "CONTRACT_DRIVER_RIDE_REQUEST", "8001"));
		Intent ride = opens(shadowOf(notifications).getAllNotifications().get(0));
		assertEquals(RideRequestDetailActivity.class.getName(), ride.getComponent().getClassName());
		assertEquals(8001, ride.getLongExtra("rideRequestId", 0));
		// The popup on the open screen: View Details opens the same request.
		View viewDetails = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok_text);
		assertEquals(View.VISIBLE, viewDetails.getVisibility());
		viewDetails.performClick();
		assertEquals(8001, Host.next(home, RideRequestDetailActivity.class).getIntent().getLongExtra("rideRequestId", 0));

		service.onMessageReceived(push("Laura Brown sent a message", "DRIVER_MESSAGE", "9301"));
		service.onMessageReceived(push("Todd Reed sent a message", "DRIVER_MESSAGE", "9302"));
		service.onMessageReceived(push("Today is Noah's birthday", "BIRTHDAY_NOTIFICATION_TO_DRIVER", "3"));
		service.onMessageReceived(push("Your leave is approved", "DRIVER_HOLIDAY_ACCEPT_REJECT", "1"));
		// Notifications are read in the order raised: 0 is the request, 1 and 2 are the messages,
		// 3 is the birthday and 4 is the leave.
		List<Notification> all = shadowOf(notifications).getAllNotifications();
		assertEquals(ChatMessagingActivity.class.getName(), opens(all.get(1)).getComponent().getClassName());
		// Each of two unread messages opens its own conversation.
		assertEquals(9301, opens(all.get(1)).getLongExtra("conversationId", 0));
		assertEquals(9302, opens(all.get(2)).getLongExtra("conversationId", 0));
		// The birthday notice opens the home screen and the leave notice opens the notification
		// list.
		assertEquals(RideSummaryActivity.class.getName(), opens(all.get(3)).getComponent().getClassName());
		assertEquals(NotificationListActivity.class.getName(), opens(all.get(4)).getComponent().getClassName());
		// Only ride requests and messages have details to view.
		assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok_text).getVisibility());

		// A message without a body raises nothing.
		service.onMessageReceived(push(null, "DRIVER_MESSAGE", "9301"));
		// The five are the request, the two messages, the birthday and the leave; the bodiless
		// message adds none.
		assertEquals(5, shadowOf(notifications).size());
	}
}
