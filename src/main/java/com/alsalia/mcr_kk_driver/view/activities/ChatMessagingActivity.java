/*
 * Shows one chat conversation between the signed-in driver and another user, loading its messages
 * page by page through the injected service manager and reacting to results that arrive as
 * EventBus events. Loads go through getMessageListByConversationId, which fills the shared request
 * from conversationId, toUserId, start and length. The MessageListEvent handler then either builds
 * a new adapter (page 0) or appends to the current one, and stores lastPage and start from the
 * response. Sending reuses the same request object, and a successful reply reloads from page 0.
 * PaginationEvent moves to the next page while more remain, and MessageDateEvent sets the date
 * label's text.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.request.KidskabMessageConversationRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabMessageConversationVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabMessageReplyVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.MessageDateEvent;
import com.alsalia.mcr_kk_driver.view.events.MessageListEvent;
import com.alsalia.mcr_kk_driver.view.events.MessageReplyEvent;
import com.alsalia.mcr_kk_driver.view.events.PaginationEvent;
import com.alsalia.mcr_kk_driver.view.events.ShowDialogEvent;
import com.alsalia.mcr_kk_driver.view.presenters.ChatMessageAdapter;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatMessagingActivity extends EventedBaseActionBarActivity {
    @BindView(R.id.chatHistoryList)
    RecyclerView chatHistoryRecyclerView;
    @BindView(R.id.errorText)
    CommonTextLightItalic errorText;
    @BindView(R.id.app_bar)
    Toolbar toolbar;

    @BindView(R.id.sendButton)
    AppCompatImageView sendButton;
    @BindView(R.id.messageText)
    MaterialEditText messageText;
    @BindView(R.id.app_bar_title)
    CommonTextHeavy appBarTitle;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @Inject
    KidskabServiceManager kidskabServiceManager;
    /**
     * One request object serves both list loads and replies; each caller overwrites the fields it
     * needs just before sending.
     */
    KidskabMessageConversationRequest request;

    @BindView(R.id.refresh_button)
    MaterialRippleLayout refresh_button;
    /**
     * Page index sent with each list request: reset to 0 for a full reload, raised by 1 on
     * PaginationEvent, and overwritten with the start value echoed back in every successful list
     * response.
     */
    private int start =
            0;


    /**
     * Copied from the latest successful list response; while it is true, PaginationEvent requests
     * nothing.
     */
    private boolean lastPage;
    /**
     * Page size, so each list request asks for 20 messages.
     */
    private int length =
            20;


    /**
     * Read from the launching intent extra "conversationId"; stays 0 when the extra is absent.
     */
    private long conversationId =
            0;
    /**
     * Starts from the intent extra, then is replaced by the conversation user's id whenever a list
     * response carries one, so later replies go to that user.
     */
    private long toUserId = 0;
    private LinearLayoutManager linearLayoutManager;
    private int x = 0;
    private int y = 0;
    private ChatMessageAdapter chatMessageAdapter;
    /**
     * Set to true after a page-0 rebuild and false after a later page is appended.
     */
    private boolean scroll = true;

    @BindView(R.id.date)
    CommonTextLight date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_messaging);
        ButterKnife.bind(this);
        conversationId = getIntent().getLongExtra("conversationId", 0);
        toUserId = getIntent().getLongExtra("toUserId", 0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        chatHistoryRecyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        // With a reversed layout, adapter position 0 is drawn at the bottom, so the first message
        // in each response sits nearest the input box and older pages grow upward.
        linearLayoutManager.setReverseLayout(true);
        chatHistoryRecyclerView.setLayoutManager(linearLayoutManager);
        // The service manager must be injected before any load; the first load runs from onResume,
        // which follows onCreate, so the field is set by then.
        KidskabApplication.get(ChatMessagingActivity.this).applicationComponent(this).inject(this);
        request = new KidskabMessageConversationRequest();

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only text that is not blank after trimming and is shorter than 500
                // characters: 499 characters are sent, 500 are not. A rejected tap does nothing
                // and keeps the text.
                if (messageText.getText().toString() != null &&
                        !messageText.getText().toString().isEmpty() && !messageText.getText().toString().trim().isEmpty() && messageText.getText().length() < 500) {
                    // postMessage reads the text field, so it must run before the field is cleared
                    // on the next line.
                    postMessage();
                    messageText.setText("");
                    // The keyboard is hidden from whichever view holds focus; with no focused view
                    // this step is skipped.
                    View view = getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                }
            }
        });

        refresh_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A refresh shows the dialog and reloads from page 0, just as onResume does.
                start = 0;
                EventBus.getDefault().post(new ShowDialogEvent());
                getMessageListByConversationId();
            }
        });
        // The date label starts hidden; the MessageDateEvent handler only changes its text.
        date.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 0, so pages loaded before are replaced, not repeated.
        start = 0;
        EventBus.getDefault().post(new ShowDialogEvent());
        getMessageListByConversationId();
    }

    /**
     * Sends the conversation, the signed-in user's id read from shared preferences under
     * "USER_ID", the other user and the paging window; the result arrives later as a
     * MessageListEvent.
     */
    private void getMessageListByConversationId() {
        request.setConversationId(conversationId);
        request.setFromUserId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong(
                "USER_ID"));
        request.setToUserId(toUserId);
        request.setStart(start);
        request.setLength(length);
        kidskabServiceManager.getMessageListByConversationId(request);
    }

    @Subscribe
    public void onEvent(MessageListEvent messageListEvent) {
        // Any status other than "success", including null, goes to handleAppErrors with the
        // response's code and message.
        if ("success".equals(messageListEvent.getResponse().getStatus())) {
            chatHistoryRecyclerView.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            lastPage = messageListEvent.getResponse().isLastPage();
            // start takes the server's value, so the page-0 or append choice below follows what
            // the server returned, not what was asked for.
            start = messageListEvent.getResponse().getStart();
            if (messageListEvent.getResponse().getConversationUser() != null) {
                // The title is the parent profile's first name, a space, then the last name.
                appBarTitle.setText(messageListEvent.getResponse().getConversationUser().getParentProfileVO().getFirstName() + " " + messageListEvent.getResponse().getConversationUser().getParentProfileVO().getLastName());
                toUserId = messageListEvent.getResponse().getConversationUser().getUserId();
                if (messageListEvent.getResponse().getConversationUser().getUrl() != null) {
                    // The avatar is loaded with an animated placeholder and scaled to fit the
                    // image view.
                    Picasso.get().load(messageListEvent.getResponse().getConversationUser().getUrl().toString()).placeholder(R.drawable.progress_animation).fit().into(profileImage);

                }
            }
            if (messageListEvent.getResponse().getConversationList().size() > 0) {

                // Page 0 gets a new adapter over a fresh copy of the list, replacing any messages
                // shown before.
                if (start == 0) {
                    scroll = true;
                    ArrayList<KidskabMessageConversationVO> messageConversationVOList = new ArrayList<>();
                    messageConversationVOList.addAll(messageListEvent.getResponse().getConversationList());
                    chatMessageAdapter = new ChatMessageAdapter(ChatMessagingActivity.this, messageConversationVOList);
                    chatHistoryRecyclerView.setAdapter(chatMessageAdapter);

                } else {
                    // Later pages are appended to the existing adapter
                    scroll = false;
                    ArrayList<KidskabMessageConversationVO> messageConversationVOList = new ArrayList<>();
                    messageConversationVOList.addAll(messageListEvent.getResponse().getConversationList());
                    chatMessageAdapter.updateMessages(messageConversationVOList);
                    chatMessageAdapter.notifyDataSetChanged();


                }


            } else {
                // An empty page 0 shows the error text instead of the list; an empty later page
                // leaves the current list as it is.
                if (start == 0) {
                    chatHistoryRecyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            handleAppErrors(messageListEvent.getResponse().getCode(), messageListEvent.getResponse().getMessage());
        }
    }

    /**
     * Builds the reply from the text field, stamped with the current date and an AM/PM time; the
     * server's answer arrives as a MessageReplyEvent.
     */
    private void postMessage() {
        request.setConversationId(conversationId);
        request.setFromUserId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong(
                "USER_ID"));
        request.setToUserId(toUserId);

        KidskabMessageReplyVO messageVO = new KidskabMessageReplyVO();
        messageVO.setMessage(messageText.getText().toString());
        messageVO.setMessageDate(KidskabDateUtility.getCurrentDate());
        messageVO.setTime(KidskabDateUtility.getTimeInAMPM());
        request.setMessageVO(messageVO);
        kidskabServiceManager.driverReplyMessage(request);
    }

    @Subscribe
    public void onEvent(MessageReplyEvent messageReplyEvent) {
        if ("success".equals(messageReplyEvent.getResponse().getStatus())) {
            x = chatHistoryRecyclerView.getScrollX();
            y = chatHistoryRecyclerView.getScrollY();
            // After a successful send the conversation reloads from page 0, so the list is rebuilt
            // with a new adapter.
            start = 0;

            getMessageListByConversationId();
        } else {
            handleAppErrors(messageReplyEvent.getResponse().getCode(), messageReplyEvent.getResponse().getMessage());
        }

    }

    @Subscribe
    public void onEvent(MessageDateEvent messageDateEvent) {
        date.setText(messageDateEvent.getDate());
    }

    @Subscribe
    public void onEvent(PaginationEvent paginationEvent) {
        // Example: after page 0 arrives with lastPage false, start becomes 1 and page 1 is
        // requested; once a response reports the last page, further events are ignored.
        if (!lastPage) {
            start += 1;
            getMessageListByConversationId();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the activity; the superclass still gets the item afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private Handler handler;
    private Runnable runnable;
    /**
     * 1 * 60 * 1000 = 60000 ms, one minute.
     */
    private static final int SPLASH_TIME_OUT = 1 * 60 * 1000;

    /**
     * Schedules a single list reload one minute later on the calling thread's looper; the runnable
     * does not schedule itself again.
     */
    public void getAutomaticRefresh() {
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                getMessageListByConversationId();
            }
        };
        handler.postDelayed(runnable, SPLASH_TIME_OUT);
    }


    @Override
    public void onPause() {
        super.onPause();
        // handler stays null until getAutomaticRefresh runs; removeCallbacksAndMessages(null)
        // drops every pending callback and message on it, including the scheduled reload.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same cleanup as in onPause, so no reload is pending after destruction.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // The same cleanup as in onPause, so no reload fires while the activity is stopped.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
            handler.removeCallbacksAndMessages(null);
        }

    }

}
