/*
 * Screen that lists the logged-in driver's chat conversations. Both onResume and every
 * swipe-to-refresh build a paged request from the stored user id and the current date and time,
 * then hand it to the service manager. The reply comes back later as a ConversationListEvent,
 * which onEvent turns into a new list adapter, an empty-state message or a call to
 * handleAppErrors. The toolbar shows the driver's picture, loaded from a stored URL, which opens
 * the profile screen, and the up button closes the activity.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.request.KidskabMessageConversationRequest;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.ConversationListEvent;
import com.alsalia.mcr_kk_driver.view.events.ShowDialogEvent;
import com.alsalia.mcr_kk_driver.view.presenters.ChatConversationAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatHistoryActivity extends EventedBaseActionBarActivity {

    @Inject
    KidskabServiceManager kidskabServiceManager;

    @BindView(R.id.chatHistoryList)
    RecyclerView chatHistoryRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.errorText)
    CommonTextLightItalic errorText;

    @BindView(R.id.app_bar)
    Toolbar toolbar;

    @BindView(R.id.activityTitle)
    CommonTextHeavy activityTitle;

    /**
     * Paging window sent with each request; nothing here changes it, so every fetch asks for 10
     * conversations starting at 0.
     */
    private int start = 0;
    private int length = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_history);
        // Binding must come before setSupportActionBar, because toolbar is a bound field and stays
        // null until then.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Injection happens here, before onResume, which is the first place the service manager is
        // used.
        KidskabApplication.get(this).applicationComponent(this).inject(this);

        activityTitle.setText("Chat History");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        chatHistoryRecyclerView.setLayoutManager(linearLayoutManager);
        chatHistoryRecyclerView.setHasFixedSize(false);
        // A pull-to-refresh runs the same request again; onEvent stops the spinner once a reply
        // arrives.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getConversationList();
                    }
                }
        );

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Announces on the bus that loading has started, before the request is sent.
        EventBus.getDefault().post(new ShowDialogEvent());
        getConversationList();
    }

    private void getConversationList() {
        KidskabMessageConversationRequest conversationRequest = new KidskabMessageConversationRequest();
        // The driver's id comes from the USER_ID preference; the date and 24-hour time set below
        // are sent along with the paging values.
        conversationRequest.setFromUserId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("USER_ID"));
        conversationRequest.setStart(start);
        conversationRequest.setLength(length);
        conversationRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
        conversationRequest.setCurrentTime(KidskabDateUtility.get24HrTime());
        // Nothing comes back to this method; the response reaches onEvent later through the
        // EventBus.
        kidskabServiceManager.getConversationListByDriver(conversationRequest);
    }

    @Subscribe
    public void onEvent(ConversationListEvent conversationListEvent) {
        // The refresh spinner is stopped first, so it ends on success, on an empty list and on
        // failure alike.
        swipeRefreshLayout.setRefreshing(false);
        // A null status counts as failure, as does any status other than exactly "success".
        if (conversationListEvent.getResponse().getStatus() != null && conversationListEvent.getResponse().getStatus().equals("success")) {
            if (conversationListEvent.getResponse().getConversationList().size() > 0) {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                chatHistoryRecyclerView.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.GONE);
                // A new adapter is built for each reply and replaces whatever list was shown
                // before.
                ChatConversationAdapter rcAdapter = new ChatConversationAdapter(this, conversationListEvent.getResponse().getConversationList());
                chatHistoryRecyclerView.setAdapter(rcAdapter);
            } else {
                // On an empty list the swipe layout itself is hidden, so until the next onResume
                // there is no pull-to-refresh gesture to use.
                swipeRefreshLayout.setVisibility(View.GONE);
                chatHistoryRecyclerView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
            }

        } else {
            // On failure, the response's code and message go to handleAppErrors, inherited from
            // the base activity.
            handleAppErrors(conversationListEvent.getResponse().getCode(), conversationListEvent.getResponse().getMessage());

        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After finish() the item still falls through to the superclass handler, and its
                // return value is passed back.
                finish();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cal, menu);
        MenuItem item = menu.findItem(R.id.logo);
        MenuItemCompat.setActionView(item, R.layout.image_layout);
        LinearLayoutCompat notifCount = (LinearLayoutCompat) MenuItemCompat.getActionView(item);
        CircleImageView driverImage = (CircleImageView) notifCount.findViewById(R.id.pro_pic);
        // Uses the stored driver image URL when present and the bundled placeholder otherwise;
        // both are scaled to 45 by 45 and centered, with an animated drawable shown while loading.
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image") != null) {

            Picasso.get()
                    .load(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image"))
                    .placeholder(R.drawable.progress_animation)
                    .resize(45, 45)
                    .centerInside()
                    .into(driverImage);
        }
        else
        {
            Picasso.get().load(R.mipmap.placeholder).placeholder(R.drawable.progress_animation).resize(45, 45).centerInside().into(driverImage);
        }

        // Tapping the toolbar picture opens DriverProfileActivity on top of this screen.
        driverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ChatHistoryActivity.this, DriverProfileActivity.class));

            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
