/*
 * Exercises the contract ride request screens end to end under Robolectric: a test logs in,
 * reaches a screen from the home drawer or from a push message, acts by tapping, and waits with
 * Host.waitFor until the screen shows the result. After an action, serverStatus posts straight to
 * the server's getRequestedRideById endpoint to check what was stored there, apart from what the
 * screen shows. The helpers row and pull stand in for a user's scroll and swipe-to-refresh, which
 * Robolectric does not perform by itself. The push helper hands a built RemoteMessage to the app's
 * messaging service the way Firebase would deliver it.
 */
package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.tap;
import static com.alsalia.mcr_kk_driver.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.MCRContractDriverRideRequestVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.RideUtility;
import com.alsalia.mcr_kk_driver.view.activities.NotificationListActivity;
import com.alsalia.mcr_kk_driver.view.activities.RequestedRideActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideRequestActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideRequestDetailActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;
import com.alsalia.mcr_kk_driver.view.notifications.MyFirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;

import stubserver.RideServer;

/** Contract ride requests: new requests, their history, cancelling and one request's screen. */
@RunWith(RobolectricTestRunner.class)
public class RideRequestsTest {

	@Before
	public void setUp() throws Exception {
		// Runs before every test; serverStatus builds its URL from Host.server.
		Host.start();
	}

	/** Rita Lopez, a contract driver, opens the drawer on her home screen and taps the entry. */
	private static <T extends Activity> T fromDrawer(String title, Class<T> type) {
		// Logs in with both credentials; the home screen returned is the activity whose drawer
		// holds the menu.
		RideSummaryActivity home = Host.login("NORTH01", "C102");
		((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
		// Lets the drawer's opening run on the main looper so its menu list exists and is attached
		// before a row is read from it.
		shadowOf(Looper.getMainLooper()).idle();
		// The menu's first row is the driver's name.
		View row = row(home.findViewById(R.id.RecyclerView), Arrays.asList(RideUtility.constructMenu(false)).indexOf(title) + 1);
		assertEquals(title, text(row, R.id.rowText));
		// Host.tap is given the row's list as well as the row.
		tap((RecyclerView) row.getParent(), row);
		// Host.next picks up the activity that home started, as the requested type.
		return Host.next(home, type);
	}

	/** The list's row at the position, scrolled to as a user would. */
	private static View row(RecyclerView list, int position) {
		// scrollToPosition only records the target; the measure and layout at 320 by 400 below run
		// the pass that binds the view holders, and without it findViewHolderForAdapterPosition
		// would find none.
		list.scrollToPosition(position);
		// Laying out with the last loaded row in view is also what makes a list page in more rows,
		// as row(list, 9) does in the tests.
		list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 320, 400);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	/** The filter the history shows: statuses, from and to. */
	private static String filtered(Activity screen) {
		// Example: after the declined-only filter this reads "Declined", then the from-date, then
		// the to-date, separated by single spaces.
		return text(screen, R.id.filtered_status) + " " + text(screen, R.id.filtered_fDate) + " " + text(screen, R.id.filtered_tDate);
	}

	/** The texts of the reason dialog's views, joined by spaces. */
	private static String reasonShown(int... ids) {
		StringBuilder shown = new StringBuilder();
		for (int id : ids) {
			// The separator goes only before the second and later texts; an empty view's text
			// still brings its space, so two spaces can appear in a row.
			shown.append(shown.length() == 0 ? "" : " ").append(text(ShadowDialog.getLatestDialog().findViewById(id)));
		}
		return shown.toString();
	}

	/** Taps the date field and picks the day the given number of days from today. */
	private static void pickDate(View field, int days) {
		tap(field);
		// The tap on the field opened a DatePickerDialog, which is now the latest dialog shown.
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar day = Calendar.getInstance();
		// Negative counts go back in time; Calendar.add carries across month and year ends, so -40
		// from early in a month lands in an earlier month.
		day.add(Calendar.DATE, days);
		picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		// The positive button delivers the picked date to the screen's listener; updateDate alone
		// does not.
		tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	/** The visibility of the request screen's accept and decline, cancel, and reason controls. */
	private static String actions(Activity screen) {
		// Each part is a View visibility constant: 0 is VISIBLE, 4 INVISIBLE, 8 GONE; so "0 8 8"
		// means accept and decline are shown and cancel and the reason icon are hidden.
		return screen.findViewById(R.id.btn_layout).getVisibility() + " " + screen.findViewById(R.id.cancel_btn).getVisibility() + " "
				+ screen.findViewById(R.id.reasonIcon).getVisibility();
	}

	/** The date as the filter shows it, the given number of days from today. */
	private static String date(int days) {
		// Built with the app's own utility, so the expected text follows the same date format the
		// screen uses.
		return KidskabDateUtility.getDateOnGivenDays(days);
	}

	/** The ride date the lists show, the given number of days from today. */
	private static String day(int days) {
		// The same day passed through the list rows' month-name format.
		return KidskabDateUtility.getRideDateInMMM(KidskabDateUtility.getDateOnGivenDays(days));
	}

	/** Pulls the list down and lets go, as a user refreshes it. */
	private static void pull(ViewGroup layout) throws Exception {
		// All the events share one down time; the move and up times are offset by their y value in
		// milliseconds, so they read as one gesture.
		long now = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
		// Moves from y 60 to 630 in 30 pixel steps, then lets go at 650: a drag of 600 pixels
		// straight down from the press at 50.
		for (int y = 60; y <= 650; y += 30) {
			layout.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		layout.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, 100, 650, 0));
		// Robolectric draws no frames: the spinner's move ends as the frame after it would end it.
		Method end = View.class.getDeclaredMethod("onAnimationEnd");
		end.setAccessible(true);
		// Every child other than the list is taken to be the spinner; ending its move on it lets
		// the layout finish the step that follows the move's end, which is where the refresh
		// starts.
		for (int i = 0; i < layout.getChildCount(); i++) {
			if (!(layout.getChildAt(i) instanceof RecyclerView)) {
				end.invoke(layout.getChildAt(i));
			}
		}
	}

	/** Taps a button of the latest AlertDialog shown. */
	private static void tapInDialog(int id) {
		// The buttons are found by id inside the dialog's own layout, so ids such as ok_text and
		// cancel_textORview_details work for any of the app's confirmation and message dialogs.
		tap(ShadowAlertDialog.getLatestAlertDialog().findViewById(id));
	}

	/** The request's status as the server holds it now. */
	private static String serverStatus(long requestId) throws Exception {
		// Sends the same request shape the app sends: driver id 102 and a ride request value
		// object holding only the id.
		KidskabDriverRequest request = new KidskabDriverRequest();
		request.setDriverId(102);
		request.setMcrContractDriverRideRequestVO(new MCRContractDriverRideRequestVO());
		request.getMcrContractDriverRideRequestVO().setContractDriverRideRequestId(requestId);
		HttpURLConnection http = (HttpURLConnection) new URL(Host.server.url() + "getRequestedRideById").openConnection();
		// Enabling output makes HttpURLConnection send a POST with the JSON body written below.
		http.setDoOutput(true);
		try (OutputStream out = http.getOutputStream()) {
			out.write(RideServer.GSON.toJson(request).getBytes(StandardCharsets.UTF_8));
		}
		// Reads the reply with the server's own Gson and returns only the stored status text, such
		// as "REQUESTED" or "PRIMARY ACCEPTED".
		return RideServer.GSON.fromJson(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8), KidskabDriverResponse.class)
				.getMcrcontractDriverRideRequestVO().getStatus();
	}

	@Test
	public void newRequestsComeTenAtATimeMoreAtTheEndAndAgainOnPull() throws Exception {
		RideRequestActivity screen = fromDrawer("New Ride Request(s)", RideRequestActivity.class);
		RecyclerView list = screen.findViewById(R.id.newRideRequestRecyclerView);
		Host.waitFor(() -> list.getAdapter() != null);
		// The first page holds ten requests.
		assertEquals(10, list.getAdapter().getItemCount());
		View first = row(list, 0);
		assertEquals(day(1) + " 07:30 AM 08:05 AM Requested", text(first, R.id.rideDate) + " " + text(first, R.id.ridePTime) + " "
				+ text(first, R.id.rideDTime) + " " + text(first, R.id.rideStatus));
		assertTrue(text(first, R.id.ridePLoc).startsWith("Clark Home") && text(first, R.id.rideDLoc).startsWith("Lincoln Middle School"));
		assertEquals(View.VISIBLE, first.findViewById(R.id.btn_layout).getVisibility());
		// Bringing the tenth row into view makes the list load the next page; the server holds
		// eleven, so the count becomes eleven.
		row(list, 9);
		Host.waitFor(() -> list.getAdapter().getItemCount() == 11);
		row(list, 0);
		// A refresh reloads from the first page and replaces the list rather than appending, so
		// the count goes back to ten.
		pull(screen.findViewById(R.id.newRideRequestSwipeRefreshLayout));
		Host.waitFor(() -> list.getAdapter().getItemCount() == 10);
	}

	@Test
	public void aRequestIsAcceptedOrDeclinedOnceConfirmedEachKindByItsOwnPath() throws Exception {
		RideRequestActivity screen = fromDrawer("New Ride Request(s)", RideRequestActivity.class);
		RecyclerView list = screen.findViewById(R.id.newRideRequestRecyclerView);
		Host.waitFor(() -> list.getAdapter() != null);
		// Cancel in the confirmation sends nothing.
		tap(row(list, 0).findViewById(R.id.accept_btn));
		assertEquals("Are you sure want to accept this ride request?", text(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.custom_description)));
		tapInDialog(R.id.cancel_textORview_details);
		// The cancelled confirmation left request 8001 as it was on the server.
		assertEquals("REQUESTED", serverStatus(8001));
		// The school ride 8001 accepted, and the list reloads without it.
		tap(row(list, 0).findViewById(R.id.accept_btn));
		tapInDialog(R.id.ok_text);
		// After the accept, the reloaded list's first row is the next request, found by its 03:15
		// PM pickup.
		Host.waitFor(() -> "03:15 PM".equals(text(row(list, 0), R.id.ridePTime)));
		assertEquals("Ride request status updated successfully.", text(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.custom_description)));
		assertEquals("PRIMARY ACCEPTED", serverStatus(8001));
		// The airport ride 8003 declined.
		assertEquals(day(2), text(row(list, 1), R.id.rideDate));
		tap(row(list, 1).findViewById(R.id.decline_btn));
		tapInDialog(R.id.ok_text);
		// Request 8003 has left the list once row 1 shows any other date.
		Host.waitFor(() -> !day(2).equals(text(row(list, 1), R.id.rideDate)));
		assertEquals("REJECTED", serverStatus(8003));
	}

	@Test
	public void aRideThatOverlapsAnAcceptedOneIsTakenOnOverride() throws Exception {
		RideRequestActivity screen = fromDrawer("New Ride Request(s)", RideRequestActivity.class);
		RecyclerView list = screen.findViewById(R.id.newRideRequestRecyclerView);
		Host.waitFor(() -> list.getAdapter() != null);
		// Row 3 is request 8004, whose time overlaps a ride the driver already accepted.
		tap(row(list, 3).findViewById(R.id.accept_btn));
		tapInDialog(R.id.ok_text);
		// The server answers the first accept with an overlap message and stores nothing yet, as
		// the next line checks.
		Host.waitFor(() -> text(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.custom_description)).contains("overlaps"));
		assertEquals("REQUESTED", serverStatus(8004));
		// In this dialog the cancel_textORview_details button takes the ride despite the overlap;
		// the list then reloads without 8004 and shows ten rows again.
		tapInDialog(R.id.cancel_textORview_details);
		Host.waitFor(() -> list.getAdapter().getItemCount() == 10 && !day(3).equals(text(row(list, 3), R.id.rideDate)));
		assertEquals("PRIMARY ACCEPTED", serverStatus(8004));
	}

	@Test
	public void historyFiltersByStatusAndDatesComesTenAtATimeAndResets() {
		RequestedRideActivity screen = fromDrawer("Ride(s)", RequestedRideActivity.class);
		RecyclerView list = screen.findViewById(R.id.historyRideRequestRecyclerView);
		Host.waitFor(() -> list.getAdapter() != null);
		// The default filter covers every status from today to three days on and finds five
		// requests.
		assertEquals(5, list.getAdapter().getItemCount());
		assertEquals("ALL " + date(0) + " " + date(3), filtered(screen));
		// Declined only.
		tap(screen.findViewById(R.id.open_filter));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.filter_layout).getVisibility());
		// Unticking the accepted, cancelled and withdrawn boxes leaves declined as the only status
		// sent.
		tap(screen.findViewById(R.id.accept_checkbox));
		tap(screen.findViewById(R.id.cancel_checkbox));
		tap(screen.findViewById(R.id.withdraw_checkbox));
		tap(screen.findViewById(R.id.submit_btn));
		Host.waitFor(() -> list.getAdapter().getItemCount() == 1);
		assertEquals("Declined " + date(0) + " " + date(3), filtered(screen));
		// Closing the panel drops what was changed in it.
		tap(screen.findViewById(R.id.open_filter));
		tap(screen.findViewById(R.id.decline_checkbox));
		tap(screen.findViewById(R.id.close_filter));
		// The untick made just before closing is undone, so declined is still ticked.
		assertTrue(((CheckBox) screen.findViewById(R.id.decline_checkbox)).isChecked());
		// From 40 days ago (the to-date follows it); a to-date before the from-date is refused.
		tap(screen.findViewById(R.id.open_filter));
		pickDate(screen.findViewById(R.id.fDateLayout), -40);
		// Picking the from-date moves the to-date along with it, here to 40 days ago as well.
		assertEquals(date(-40), text(screen, R.id.to_date_txt));
		pickDate(screen.findViewById(R.id.tDateLayout), -41);
		// A to-date one day before the from-date is refused, leaving the to-date at 40 days ago.
		assertEquals(date(-40), text(screen, R.id.to_date_txt));
		pickDate(screen.findViewById(R.id.tDateLayout), 3);
		tap(screen.findViewById(R.id.submit_btn));
		// Declined requests from 40 days ago up to three days on: two.
		Host.waitFor(() -> list.getAdapter().getItemCount() == 2);
		// Every status over 63 days: 24 requests, ten at a time.
		tap(screen.findViewById(R.id.open_filter));
		// Ticking the three boxes again selects every status; the label then reads "All", unlike
		// the "ALL" of the default and of a reset.
		tap(screen.findViewById(R.id.accept_checkbox));
		tap(screen.findViewById(R.id.cancel_checkbox));
		tap(screen.findViewById(R.id.withdraw_checkbox));
		pickDate(screen.findViewById(R.id.fDateLayout), -63);
		pickDate(screen.findViewById(R.id.tDateLayout), 3);
		tap(screen.findViewById(R.id.submit_btn));
		Host.waitFor(() -> list.getAdapter().getItemCount() == 10);
		assertEquals("All " + date(-63) + " " + date(3), filtered(screen));
		row(list, 9);
		// Pages of ten: 10, then 20 after the tenth row is shown, then 24 after the twentieth,
		// since the server holds 24 in that span.
		Host.waitFor(() -> list.getAdapter().getItemCount() == 20);
		row(list, 19);
		Host.waitFor(() -> list.getAdapter().getItemCount() == 24);
		// A day with none shows the empty text; reset: every status from today to three days on.
		tap(screen.findViewById(R.id.open_filter));
		// Only the from-date is picked; it falls after the current to-date, and the range that
		// results holds no request.
		pickDate(screen.findViewById(R.id.fDateLayout), 30);
		tap(screen.findViewById(R.id.submit_btn));
		// An empty answer hides the list and shows the error text in its place.
		Host.waitFor(() -> list.getVisibility() == View.GONE && screen.findViewById(R.id.errorText).getVisibility() == View.VISIBLE);
		tap(screen.findViewById(R.id.open_filter));
		tap(screen.findViewById(R.id.reset_btn));
		// Reset restores every status from today to three days on, shows the list again and
		// reloads the five requests.
		Host.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 5);
		assertEquals("ALL " + date(0) + " " + date(3), filtered(screen));
	}

	@Test
	public void anAcceptedRideIsCancelledOnlyWithAReason() throws Exception {
		RequestedRideActivity screen = fromDrawer("Ride(s)", RequestedRideActivity.class);
		RecyclerView list = screen.findViewById(R.id.historyRideRequestRecyclerView);
		Host.waitFor(() -> list.getAdapter() != null);
		// Row 0 is not an accepted ride, so it has no cancel button.
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.cancel_btn).getVisibility());
		// The accepted airport ride 8011.
		tap(row(list, 1).findViewById(R.id.cancel_btn));
		Dialog dialog = ShadowDialog.getLatestDialog();
		MaterialEditText reason = dialog.findViewById(R.id.reasonText);
		tap(dialog.findViewById(R.id.save_btn));
		// An empty reason is refused with the first message.
		assertEquals("Please enter reason.", reason.getError().toString());
		reason.setText("   ");
		tap(dialog.findViewById(R.id.save_btn));
		// A reason of only spaces is refused with a different message, and the dialog stays open.
		assertEquals("Reason should not contain whitespace characters.", reason.getError().toString());
		assertTrue(dialog.isShowing());
		// Neither refusal reached the server.
		assertEquals("PRIMARY ACCEPTED", serverStatus(8011));
		reason.setText("My van is in for repair.");
		tap(dialog.findViewById(R.id.save_btn));
		// A real reason closes the dialog at once; the list row and the server then both turn to
		// cancelled.
		assertFalse(dialog.isShowing());
		Host.waitFor(() -> "Cancelled".equals(text(row(list, 1), R.id.rideStatus)));
		assertEquals("CANCELLED", serverStatus(8011));
		// A cancelled ride can't be cancelled again, so the button is hidden; the reason icon
		// shows instead.
		assertEquals(View.GONE, row(list, 1).findViewById(R.id.cancel_btn).getVisibility());
		tap(row(list, 1).findViewById(R.id.reasonIcon));
		assertEquals("Cancelled By Rita Lopez My van is in for repair.", reasonShown(R.id.title, R.id.by_user_name, R.id.user_reason));
	}

	@Test
	public void whoCancelledWithdrewOrDeclinedAndWhyIsShown() {
		RequestedRideActivity screen = fromDrawer("Ride(s)", RequestedRideActivity.class);
		RecyclerView list = screen.findViewById(R.id.historyRideRequestRecyclerView);
		Host.waitFor(() -> list.getAdapter() != null);
		// Row 3 is the withdrawn request; its dialog shows the title, name, user type, reason and
		// when it was given.
		tap(row(list, 3).findViewById(R.id.reasonIcon));
		assertEquals("Withdrawn By Nora Hill Franchise Admin  The parent cancelled the ride. " + date(0) + " 06:30 AM",
				reasonShown(R.id.title, R.id.by_user_name, R.id.by_user_type, R.id.user_reason, R.id.reason_date));
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.closeIcon));
		// The close icon dismisses the reason dialog.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		tap(row(list, 2).findViewById(R.id.reasonIcon));
		// A decline with no reason shows "-" in the reason view.
		assertEquals("Declined By Rita Lopez -", reasonShown(R.id.title, R.id.by_user_name, R.id.user_reason));
		tap(row(list, 0).findViewById(R.id.reasonIcon));
		// Only the title and the reason are read for this cancellation, with no name view between
		// them.
		assertEquals("Cancelled By My car is in for service that day.", reasonShown(R.id.title, R.id.user_reason));
		// The last row has no reason to show, so its icon is hidden.
		assertEquals(View.GONE, row(list, 4).findViewById(R.id.reasonIcon).getVisibility());
	}

	/** A push message about the request, as Firebase hands it to the app's messaging service. */
	private static void push(String type, long requestId) {
		Bundle message = new Bundle();
		// The gcm.n keys fill the notification part of the RemoteMessage, its flag and its body;
		// action_type and action_id are the data the service reads to know the request.
		message.putString("gcm.n.e", "1");
		message.putString("gcm.n.body", "A ride request for you.");
		message.putString("action_type", type);
		message.putString("action_id", String.valueOf(requestId));
		// The service is created by Robolectric and handed the message directly, as Firebase would
		// on delivery.
		Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
	}

	@Test
	public void aPushedRequestOpensWithWhatItsStatusAllowsAndIsAcceptedThenCancelled() throws Exception {
		// The push is sent only after the driver is logged in.
		Host.login("NORTH01", "C102");
		push("CONTRACT_DRIVER_RIDE_REQUEST", 8001);
		// The driver taps the notification.
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		// Tapping the notification is played by taking the intent saved in its content
		// PendingIntent and starting the detail screen with it.
		Intent tapped = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
		RideRequestDetailActivity screen = Robolectric.buildActivity(RideRequestDetailActivity.class, tapped).setup().get();
		Host.waitFor(() -> "Requested".equals(text(screen, R.id.rideStatus)));
		assertEquals(day(1) + " 07:30 AM 08:05 AM", text(screen, R.id.rideDate) + " " + text(screen, R.id.ridePTime) + " " + text(screen, R.id.rideDTime));
		assertTrue(text(screen, R.id.ridePLoc).startsWith("Clark Home") && text(screen, R.id.rideDLoc).startsWith("Lincoln Middle School"));
		// A requested ride shows accept and decline only; cancel and the reason icon are hidden.
		assertEquals("0 8 8", actions(screen));
		tap(screen.findViewById(R.id.accept_btn));
		tapInDialog(R.id.ok_text);
		Host.waitFor(() -> "Accepted".equals(text(screen, R.id.rideStatus)));
		assertEquals("PRIMARY ACCEPTED", serverStatus(8001));
		// Once accepted, cancel is the only action shown.
		assertEquals("8 0 8", actions(screen));
		tap(screen.findViewById(R.id.cancel_btn));
		Dialog dialog = ShadowDialog.getLatestDialog();
		tap(dialog.findViewById(R.id.save_btn));
		// Saving with no reason keeps the dialog open.
		assertTrue(dialog.isShowing());
		((MaterialEditText) dialog.findViewById(R.id.reasonText)).setText("My van is in for repair.");
		tap(dialog.findViewById(R.id.save_btn));
		Host.waitFor(() -> "Cancelled".equals(text(screen, R.id.rideStatus)));
		// Once cancelled, the reason icon is the only control shown.
		assertEquals("8 8 0", actions(screen));
		tap(screen.findViewById(R.id.reasonIcon));
		assertEquals("Cancelled By Rita Lopez My van is in for repair.", reasonShown(R.id.title, R.id.by_user_name, R.id.user_reason));
		tap(screen.findViewById(R.id.back_btn));
		// The back button finishes the detail screen.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aRequestOpensFromTheInAppPopupAndFromTheNotificationList() {
		NotificationListActivity notifications = fromDrawer("Notifications", NotificationListActivity.class);
		RecyclerView list = notifications.findViewById(R.id.notificationList);
		Host.waitFor(() -> list.getAdapter() != null);
		// A pushed airport request while the app is open: the popup's View Details.
		push("CONTRACT_DRIVER_AIRPORT_RIDE_REQUEST", 8003);
		tapInDialog(R.id.ok_text);
		// The popup's button starts the detail screen from the notification list, the activity on
		// top.
		RideRequestDetailActivity airport = Host.next(notifications, RideRequestDetailActivity.class);
		Host.waitFor(() -> "Requested".equals(text(airport, R.id.rideStatus)));
		assertEquals(day(2) + " 09:00 AM", text(airport, R.id.rideDate) + " " + text(airport, R.id.ridePTime));
		// The withdrawn request's row in the notification list (the newest first).
		tap(row(list, 2).findViewById(R.id.clickLayout));
		RideRequestDetailActivity withdrawn = Host.next(notifications, RideRequestDetailActivity.class);
		Host.waitFor(() -> "Withdraw".equals(text(withdrawn, R.id.rideStatus)));
		// A withdrawn request offers no actions, only its reason.
		assertEquals("8 8 0", actions(withdrawn));
		tap(withdrawn.findViewById(R.id.reasonIcon));
		assertEquals("Withdrawn By Nora Hill The parent cancelled the ride.", reasonShown(R.id.title, R.id.by_user_name, R.id.user_reason));
		// A request the server doesn't know of.
		Robolectric.buildActivity(RideRequestDetailActivity.class, new Intent().putExtra("rideRequestId", 9999L)).setup();
		Host.waitFor(() -> "Ride request not found.".equals(text(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.custom_description))));
	}
}
