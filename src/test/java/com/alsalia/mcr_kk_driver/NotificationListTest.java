/*
 * Tests the notification screen under Robolectric by logging in as a driver, opening Notifications
 * from the drawer and checking rows and what tapping them starts. The notifications helper does
 * the login and waits for the list's adapter, so every test begins with the first page loaded. The
 * row helpers come from PaymentHistoryTest: rowView scrolls and lays the list out, and row joins
 * the texts of a row's views.
 */
package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.tapMenu;
import static com.alsalia.mcr_kk_driver.Host.text;
import static com.alsalia.mcr_kk_driver.PaymentHistoryTest.leave;
import static com.alsalia.mcr_kk_driver.PaymentHistoryTest.row;
import static com.alsalia.mcr_kk_driver.PaymentHistoryTest.rowView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsalia.mcr_kk_driver.view.activities.ChatMessagingActivity;
import com.alsalia.mcr_kk_driver.view.activities.KidProfileActivity;
import com.alsalia.mcr_kk_driver.view.activities.NotificationListActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideRequestDetailActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The driver's notifications, ten at a time, each opening what it is about. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest {

	@Before
	public void setUp() throws Exception {
		// Runs before every test, ahead of the login each test does through notifications().
		Host.start();
	}

	@Test
	public void notificationsComeTenAtATimeAndATapOpensWhatEachIsAbout() {
		NotificationListActivity notices = notifications("D101");
		RecyclerView list = notices.findViewById(R.id.notificationList);
		// Only the first page of ten is in the adapter at first; laying out row 9 is expected to
		// bring the next page, which for D101 holds a single notification, so the count becomes
		// 11.
		assertEquals(10, list.getAdapter().getItemCount());
		rowView(list, 9);
		Host.waitFor(() -> list.getAdapter().getItemCount() == 11);
		assertEquals("Laura Brown sent you a message.", row(list, 10, R.id.notificationText));

		// News about a rider opens the rider's pick-up; birthdays and leave answers open nothing.
		rowView(list, 0).performClick();
		// getNextStartedActivity takes the recorded intent off the queue, so the null check below
		// sees only what the clicks on rows 1 and 4 started.
		Intent rider = shadowOf(notices).getNextStartedActivity();
		assertEquals(KidProfileActivity.class.getName(), rider.getComponent().getClassName());
		assertEquals(106, rider.getLongExtra("rideId", 0));
		assertEquals("PICKUP", rider.getStringExtra("locationType"));
		// Row 0 is rider news and hides the message icon, while the message in row 2 shows it.
		assertEquals(View.GONE, rowView(list, 0).findViewById(R.id.messageIcon).getVisibility());
		rowView(list, 1).performClick();
		rowView(list, 4).performClick();
		assertNull(shadowOf(notices).getNextStartedActivity());

		// A message opens its conversation.
		assertEquals(View.VISIBLE, rowView(list, 2).findViewById(R.id.messageIcon).getVisibility());
		rowView(list, 2).performClick();
		// The list screen is paused and stopped as when the chat opens over it, before Host.next
		// gives the chat screen.
		leave(notices);
		ChatMessagingActivity chat = Host.next(notices, ChatMessagingActivity.class);
		RecyclerView messages = chat.findViewById(R.id.chatHistoryList);
		// The chat history has no adapter until its messages have come in, so the test waits
		// before reading row 0.
		Host.waitFor(() -> messages.getAdapter() != null);
		assertEquals("Laura Brown", text(chat, R.id.app_bar_title));
		assertEquals("Please hand Emma over to me only tomorrow.", row(messages, 0, R.id.from_message));
	}

	@Test
	public void aRideRequestOrItsWithdrawalOpensTheRequest() {
		NotificationListActivity notices = notifications("C102");
		RecyclerView list = notices.findViewById(R.id.notificationList);
		// Newest first: requests 8002 and 8001, the withdrawal of 8014, a message, the airport request 8003.
		long[] requests = {8002, 8001, 8014, 0, 8003};
		// A 0 in requests marks the message row, which is skipped; every other position must open
		// RideRequestDetailActivity with that id, e.g. position 2, a withdrawal, still opens
		// request 8014.
		for (int position = 0; position < requests.length; position++) {
			if (requests[position] > 0) {
				rowView(list, position).performClick();
				Intent opened = shadowOf(notices).getNextStartedActivity();
				assertEquals(RideRequestDetailActivity.class.getName(), opened.getComponent().getClassName());
				assertEquals(requests[position], opened.getLongExtra("rideRequestId", 0));
			}
		}
	}

	/**
	 * Logs in under NORTH01 with the driver code and returns only once the list has an adapter, so
	 * callers can count rows straight away.
	 */
	private static NotificationListActivity notifications(String driverCode) {
		RideSummaryActivity home = Host.login("NORTH01", driverCode);
		tapMenu(home, "Notifications");
		NotificationListActivity notices = Host.next(home, NotificationListActivity.class);
		RecyclerView list = notices.findViewById(R.id.notificationList);
		Host.waitFor(() -> list.getAdapter() != null);
		return notices;
	}
}
