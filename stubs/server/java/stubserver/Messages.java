// Stand-in for the ride-service server's messages (part of RideServer): conversations between a
// driver and a parent, and the messages each side sent. Loaded from the data file's
// "conversations" section; the driver's replies are kept. Answers getConversationListByDriver,
// getMessageListByConversationId and driverReplyMessage.
package stubserver;

import com.alsalia.mcr_kk_driver.common.request.KidskabMessageConversationRequest;
import com.alsalia.mcr_kk_driver.common.response.KidskabMessageConversationResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidsKabUserVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabMessageConversationVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabMessageReplyVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class Messages {

	/** A message: who sent it, what, and when (messageDate MM/dd/yyyy, time hh:mm a). */
	static class Message {
		long fromUserId;
		String message;
		String messageDate;
		String time;

		Date sent() {
			return Replies.parse(messageDate, time);
		}
	}

	/** The conversation of the driver whose user is driverUserId with a parent. */
	static class Conversation {
		long conversationId;
		long driverUserId;
		KidsKabUserVO parent;
		ArrayList<Message> messages = new ArrayList<>();

		/** Newest first; of messages sent in the same minute, the one kept last. */
		List<Message> newest() {
			List<Message> newest = new ArrayList<>(messages);
			Collections.reverse(newest);
			newest.sort(Comparator.comparing(Message::sent, Comparator.nullsLast(Comparator.reverseOrder())));
			return newest;
		}
	}

	private static List<Conversation> conversations;

	/** The driver's conversation the request names, by its id or, without one, by the parent it is with. */
	private static Conversation named(KidskabMessageConversationRequest request) {
		for (Conversation conversation : conversations) {
			if (conversation.driverUserId == request.getFromUserId() && (request.getConversationId() != 0
					? conversation.conversationId == request.getConversationId() : conversation.parent.getUserId() == request.getToUserId())) {
				return conversation;
			}
		}
		return null;
	}

	/** The message as the app reads it, with the user it shows. */
	private static KidskabMessageReplyVO shown(Message message, KidsKabUserVO user) {
		KidskabMessageReplyVO shown = new KidskabMessageReplyVO();
		shown.setMessage(message.message);
		shown.setMessageDate(message.messageDate);
		shown.setTime(message.time);
		shown.setUserVO(user);
		return shown;
	}

	private static KidsKabUserVO driverUser(long userId) {
		KidsKabUserVO user = new KidsKabUserVO();
		user.setUserId(userId);
		Accounts.Driver driver = Accounts.driverByUserId(userId);
		user.setUrl(driver == null ? null : driver.getUrl());
		return user;
	}

	static void register(RideServer server) {
		conversations = Replies.list(server, "conversations", Conversation.class);

		// The driver's conversations, latest first, each with its last message (fromMessage when
		// the driver sent it, toMessage when the parent did) and the parent it is with.
		server.route("getConversationListByDriver", call -> {
			KidskabMessageConversationRequest request = call.read(KidskabMessageConversationRequest.class);
			List<Conversation> found = new ArrayList<>();
			for (Conversation conversation : conversations) {
				if (conversation.driverUserId == request.getFromUserId() && !conversation.messages.isEmpty()) {
					found.add(conversation);
				}
			}
			found.sort(Comparator.comparing((Conversation conversation) -> conversation.newest().get(0).sent(), Comparator.nullsLast(Comparator.reverseOrder())));
			KidskabMessageConversationResponse response = new KidskabMessageConversationResponse();
			for (Conversation conversation : Replies.page(found, request.getStart(), request.getLength(), response)) {
				Message last = conversation.newest().get(0);
				KidskabMessageConversationVO row = new KidskabMessageConversationVO();
				row.setConversationId(conversation.conversationId);
				if (last.fromUserId == conversation.driverUserId) {
					row.setFromMessage(shown(last, conversation.parent));
				} else {
					row.setToMessage(shown(last, conversation.parent));
				}
				response.getConversationList().add(row);
			}
			response.setStart(request.getStart());
			return Replies.ok(response);
		});

		// One conversation's messages, newest first, a page at a time: the driver's as
		// fromMessage, the parent's as toMessage, each with its sender.
		server.route("getMessageListByConversationId", call -> {
			KidskabMessageConversationRequest request = call.read(KidskabMessageConversationRequest.class);
			Conversation conversation = named(request);
			KidskabMessageConversationResponse response = new KidskabMessageConversationResponse();
			if (conversation == null) {
				return Replies.fail(response, null, "Conversation not found.");
			}
			for (Message message : Replies.page(conversation.newest(), request.getStart(), request.getLength(), response)) {
				KidskabMessageConversationVO row = new KidskabMessageConversationVO();
				row.setConversationId(conversation.conversationId);
				if (message.fromUserId == conversation.driverUserId) {
					row.setFromMessage(shown(message, driverUser(conversation.driverUserId)));
				} else {
					row.setToMessage(shown(message, conversation.parent));
				}
				response.getConversationList().add(row);
			}
			response.setConversationUser(conversation.parent);
			response.setStart(request.getStart());
			return Replies.ok(response);
		});

		// The driver's reply, kept in the conversation.
		server.route("driverReplyMessage", call -> {
			KidskabMessageConversationRequest request = call.read(KidskabMessageConversationRequest.class);
			Conversation conversation = named(request);
			KidskabMessageConversationResponse response = new KidskabMessageConversationResponse();
			if (conversation == null) {
				return Replies.fail(response, null, "Conversation not found.");
			}
			KidskabMessageReplyVO sent = request.getMessageVO();
			if (sent == null || sent.getMessage() == null || sent.getMessage().trim().isEmpty()) {
				return Replies.fail(response, null, "Please enter a message.");
			}
			Message message = new Message();
			message.fromUserId = conversation.driverUserId;
			message.message = sent.getMessage();
			message.messageDate = sent.getMessageDate() == null ? Replies.today() : sent.getMessageDate();
			message.time = sent.getTime() == null ? Replies.now() : sent.getTime();
			conversation.messages.add(message);
			return Replies.ok(response);
		});
	}
}
