/*
 * Exercises the conversation list and a single conversation against Host's server, with row
 * helpers shared from PaymentHistoryTest. conversations logs in as D101 and opens Messages, open
 * taps the first conversation, and reply types a text and taps send; each test chains these
 * helpers and then reads RecyclerView rows. Paging is triggered by asking for row 19, the last of
 * the first page of 20, and then waiting for the adapter to reach 21. leave and comeBack take a
 * screen away and back again, to check what it shows afterwards.
 */
package com.alsalia.mcr_kk_driver;

import static com.alsalia.mcr_kk_driver.Host.tapMenu;
import static com.alsalia.mcr_kk_driver.Host.text;
import static com.alsalia.mcr_kk_driver.PaymentHistoryTest.comeBack;
import static com.alsalia.mcr_kk_driver.PaymentHistoryTest.leave;
import static com.alsalia.mcr_kk_driver.PaymentHistoryTest.row;
import static com.alsalia.mcr_kk_driver.PaymentHistoryTest.rowView;
import static com.alsalia.mcr_kk_driver.PaymentHistoryTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsalia.mcr_kk_driver.view.activities.ChatHistoryActivity;
import com.alsalia.mcr_kk_driver.view.activities.ChatMessagingActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * The driver's conversations with parents and one conversation: its messages, older ones as it
 * scrolls, and the driver's reply. Laura Brown's conversation holds 21 messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	@Before
	public void setUp() throws Exception {
		Host.start();
	}

	@Test
	public void conversationsShowEachItsLastMessage() {
		RecyclerView list = conversations().findViewById(R.id.chatHistoryList);
		// Each row joins name, message and date. The dates are computed from today, so the
		// expected text holds on any day the test runs. Laura's conversation, with a last message
		// one day old, comes before Anna's, which is three days old.
		assertEquals(List.of("Laura Brown Please hand Emma over to me only tomorrow. " + daysAgo(1),
				"Anna Smith Noah will be at Maple Apartments, Block B, from now on. " + daysAgo(3)),
				rows(list, R.id.name, R.id.message, R.id.date));
	}

	@Test
	public void aConversationPagesBackAndKeepsTheReply() {
		ChatHistoryActivity conversations = conversations();
		ChatMessagingActivity chat = open(conversations);
		RecyclerView messages = chat.findViewById(R.id.chatHistoryList);
		assertEquals("Laura Brown", text(chat, R.id.app_bar_title));
		// Before any picture loads, the profile image shows the progress animation drawable.
		assertEquals(R.drawable.progress_animation, shadowOf(((ImageView) chat.findViewById(R.id.profile_image)).getDrawable()).getCreatedFromResId());
		// The first page holds 20 of the 21 messages; the oldest is fetched once row 19 is asked
		// for.
		assertEquals(20, messages.getAdapter().getItemCount());
		// Row 0 is the newest message, with its date and its time joined by a comma.
		assertEquals("Please hand Emma over to me only tomorrow. " + daysAgo(1) + ", 11:50 PM", row(messages, 0, R.id.from_message, R.id.from_time));
		rowView(messages, 19);
		Host.waitFor(() -> messages.getAdapter().getItemCount() == 21);
		// The 21st row is the oldest message, so each new page adds older messages at the end of
		// the list.
		assertEquals("Hello Sam, I'm Emma's mother, Laura.", row(messages, 20, R.id.from_message));

		reply(chat, "See you at 7:40.");
		// The input field is empty straight after the tap, with no wait.
		assertEquals("", text(chat, R.id.messageText));
		// After the send, the list goes back to one page of 20 with the reply as its newest row,
		// so the older page loaded before is dropped.
		Host.waitFor(() -> messages.getAdapter().getItemCount() == 20 && "See you at 7:40.".equals(row(messages, 0, R.id.from_message)));
		chat.finish();
		leave(chat);
		comeBack(conversations);
		RecyclerView list = conversations.findViewById(R.id.chatHistoryList);
		// Once back on the list, Laura Brown's row shows the reply as her last message, marked
		// with You:.
		Host.waitFor(() -> row(list, 0, R.id.name, R.id.message).equals("Laura Brown You: See you at 7:40."));
	}

	@Test
	public void aBlankOrOverlongReplyIsNotSentAndAReturnShowsNoMessageTwice() {
		ChatMessagingActivity chat = open(conversations());
		// Three spaces and a 500-character text are both refused: the text stays in the field and
		// the progress bar stays hidden.
		for (String text : new String[] {"   ", "x".repeat(500)}) {
			reply(chat, text);
			assertEquals(text, text(chat, R.id.messageText));
			assertEquals(View.GONE, chat.findViewById(R.id.progressbar).getVisibility());
		}

		RecyclerView messages = chat.findViewById(R.id.chatHistoryList);
		// Loads the second page so the list holds 21 rows before the chat is left.
		rowView(messages, 19);
		Host.waitFor(() -> messages.getAdapter().getItemCount() == 21);
		leave(chat);
		comeBack(chat);
		// After the return, the list no longer holds 21 rows, and no message and time pair may
		// show twice.
		Host.waitFor(() -> messages.getAdapter().getItemCount() != 21);
		List<String> shown = rows(messages, R.id.from_message, R.id.from_time);
		assertEquals(shown.size(), new HashSet<>(shown).size());
	}

	private static ChatHistoryActivity conversations() {
		RideSummaryActivity home = Host.login("NORTH01", "D101");
		tapMenu(home, "Messages");
		ChatHistoryActivity conversations = Host.next(home, ChatHistoryActivity.class);
		RecyclerView list = conversations.findViewById(R.id.chatHistoryList);
		// Waits for the adapter so that the caller can read rows.
		Host.waitFor(() -> list.getAdapter() != null);
		return conversations;
	}

	/** Taps Laura Brown's conversation in the list. */
	private static ChatMessagingActivity open(ChatHistoryActivity conversations) {
		rowView(conversations.findViewById(R.id.chatHistoryList), 0).findViewById(R.id.clickLayout).performClick();
		leave(conversations);
		ChatMessagingActivity chat = Host.next(conversations, ChatMessagingActivity.class);
		RecyclerView messages = chat.findViewById(R.id.chatHistoryList);
		Host.waitFor(() -> messages.getAdapter() != null);
		return chat;
	}

	private static void reply(ChatMessagingActivity chat, String text) {
		((EditText) chat.findViewById(R.id.messageText)).setText(text);
		chat.findViewById(R.id.sendButton).performClick();
	}

	/**
	 * Calendar.add carries the change into month and year, so one day before the first of a month
	 * gives the last day of the month before. The result uses the MM/dd/yyyy form with US
	 * formatting, as the list shows it.
	 */
	private static String daysAgo(int days) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, -days);
		return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(day.getTime());
	}
}
