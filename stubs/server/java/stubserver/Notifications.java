// Stand-in for the ride-service server's notifications (part of RideServer): what was sent to each
// user, of the kinds the app routes: a contract ride request or its withdrawal (by
// contractDriverRideRequestId), a message (referenceId is the conversation) and news about a rider
// (rideId). Loaded from the data file's "notifications" section. Answers getDriverNotifications.
package stubserver;

import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabNotificationVO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class Notifications {

	/** A notification sent to the user userId; notificationCreateTime is "MM/dd/yyyy hh:mm a". */
	static class Notification extends KidskabNotificationVO {
		long userId;
	}

	private static List<Notification> notifications;

	static void register(RideServer server) {
		notifications = Replies.list(server, "notifications", Notification.class);

		// The user's notifications, newest first, a page at a time.
		server.route("getDriverNotifications", call -> {
			KidskabDriverRequest request = call.read(KidskabDriverRequest.class);
			long userId = request.getKidsKabUserVO() == null ? call.sessionUserId() : request.getKidsKabUserVO().getUserId();
			List<Notification> found = new ArrayList<>();
			for (Notification notification : notifications) {
				if (notification.userId == userId) {
					found.add(notification);
				}
			}
			found.sort(Comparator.comparing((Notification notification) -> {
				String[] sent = notification.getNotificationCreateTime().split(" ", 2);
				return Replies.parse(sent[0], sent.length > 1 ? sent[1] : null);
			}, Comparator.nullsLast(Comparator.reverseOrder())));
			KidskabDriverResponse response = new KidskabDriverResponse();
			ArrayList<KidskabNotificationVO> page = new ArrayList<>();
			for (Notification notification : Replies.page(found, request.getStart(), request.getLength(), response)) {
				page.add(Replies.copy(notification, KidskabNotificationVO.class));
			}
			response.setUserNotifications(page);
			response.setStart(request.getStart());
			return Replies.ok(response);
		});
	}
}
