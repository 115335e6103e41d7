/*
 * Shows the signed-in user's notifications as a paged list and opens the screen that a tapped
 * notification points to. Each load builds a request from the stored user id, a page index and a
 * page length of 10, and hands it to the service manager. The answer comes back as a
 * NotificationEvent on the event bus. The start and lastPage fields are shared by the response
 * handler and the pagination handler: a response overwrites both with the server's values, and a
 * PaginationEvent asks for the next index unless the last page has been reached. A start of 0
 * replaces the adapter; any other start appends to it.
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
import com.alsalia.mcr_kk_driver.common.constants.KidskabLocationType;
import com.alsalia.mcr_kk_driver.common.constants.LocalNotificationType;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidsKabUserVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.NotificationEvent;
import com.alsalia.mcr_kk_driver.view.events.PaginationEvent;
import com.alsalia.mcr_kk_driver.view.events.RideRedirectEvent;
import com.alsalia.mcr_kk_driver.view.events.ShowDialogEvent;
import com.alsalia.mcr_kk_driver.view.presenters.NotificationListAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotificationListActivity extends EventedBaseActionBarActivity {
    @BindView(R.id.notificationList)
    RecyclerView notificationListRecyclerView;
    @BindView(R.id.errorText)
    CommonTextLightItalic errorText;
    @Inject
    KidskabServiceManager kidskabServiceManager;
    private LinearLayoutManager linearLayoutManager;
    private int start = 0; //indicates the start number of page.
    private boolean lastPage = false; //true for last page.
    private NotificationListAdapter notificationListAdapter = null;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Injection must finish before onResume, because getData calls kidskabServiceManager.
        KidskabApplication.get(this).applicationComponent(this).inject(this); //dependency injection
        linearLayoutManager = new LinearLayoutManager(this);
        notificationListRecyclerView.setLayoutManager(linearLayoutManager);
        notificationListRecyclerView.setHasFixedSize(true);
        // Pull-to-refresh calls getData directly, so no ShowDialogEvent is posted; the spinner is
        // stopped by the response handler.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start = 0;
                getData(start);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from the first page, so coming back from a detail screen rebuilds
        // the list from scratch.
        start=0;
        getNotificationList(start);
    }

    /**
     * Used for the first load and for pagination, and shows the dialog before the request goes
     * out.
     */
    private void getNotificationList(int startValue) {
        //putting pop up animation
        EventBus.getDefault().post(new ShowDialogEvent());
        getData(startValue);//sending request to server
    }

    /**
     * The parameter shadows the start field, so this method never changes the field itself.
     */
    private void getData(int start) {
        KidskabDriverRequest driverRequest = new KidskabDriverRequest();
        KidsKabUserVO userVO = new KidsKabUserVO();
        // The user id is read from shared preferences under the "USER_ID" key each time, not
        // cached in the activity.
        userVO.setUserId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("USER_ID"));
        driverRequest.setKidsKabUserVO(userVO);
        driverRequest.setStart(start);
        driverRequest.setLength(10);
        //for getting notification list
        kidskabServiceManager.getDriverNotifications(driverRequest);
    }


    @Subscribe
    public void onEvent(NotificationEvent notificationEvent) {
        // Refreshing stops whatever the status, so a failed refresh does not leave the spinner
        // running.
        swipeRefreshLayout.setRefreshing(false);
        if (notificationEvent.getResponse().getStatus().equals("success")) {
            // The page index is taken from the server's answer, so pagination continues from
            // there; for example, a response with start 2 makes the next PaginationEvent request
            // 3.
            start = notificationEvent.getResponse().getStart();
            lastPage = notificationEvent.getResponse().isLastPage();
            //checks whether list is empty or not
            if (notificationEvent.getResponse().getUserNotifications().size() > 0) {
                errorText.setVisibility(View.GONE);
                notificationListRecyclerView.setVisibility(View.VISIBLE);
                // Page 0 builds a new adapter, which drops any earlier rows; later pages are
                // appended to the adapter already set.
                if (start == 0) {
                    notificationListAdapter = new NotificationListAdapter(this, notificationEvent.getResponse().getUserNotifications());
                    notificationListRecyclerView.setAdapter(notificationListAdapter);
                } else {
                    notificationListAdapter.updateList(notificationEvent.getResponse().getUserNotifications());
                    notificationListAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty answer shows the message only for the first page; an empty later page
                // leaves the rows already shown.
                if (start == 0) {
                    notificationListRecyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("No recent notifications ");
                }
            }
        } else {
            // Any status other than "success" is passed to the inherited handleAppErrors with the
            // response's code and message.
            handleAppErrors(notificationEvent.getResponse().getCode(), notificationEvent.getResponse().getMessage());
        }
    }

    @Subscribe
    public void onEvent(PaginationEvent pagination) {
        // Once the server has flagged the last page, further pagination events do nothing.
        if (!lastPage) {
            // The pre-increment stores the requested index in the field before the request goes
            // out.
            getNotificationList(++start); //paginating

        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so back always closes this screen.
        finish();
    }
    //method for redirecting to specific activity depending on notification type
    @Subscribe
    public void onEvent(RideRedirectEvent event) {
        // A notification with no type falls through to the id-based redirection at the end.
        if (event.getNotificationType()!=null){
            // Holiday accept or reject notifications deliberately lead nowhere.
            if (event.getNotificationType().equals(LocalNotificationType.DRIVER_HOLIDAY_ACCEPT_REJECT.getType())){
                // holiday responses open nothing
            } else if (event.getNotificationType().equals(LocalNotificationType.CONTRACT_DRIVER_RIDE_REQUEST.getType()) ||
                    event.getNotificationType().equals(LocalNotificationType.WITHDRAW_CONTRACT_RIDE.getType()) ||
                    event.getNotificationType().equals(LocalNotificationType.WITHDRAW_CONTRACT_AIRPORT_RIDE.getType()) ||
                    event.getNotificationType().equals(LocalNotificationType.CONTRACT_DRIVER_AIRPORT_RIDE_REQUEST.getType())){
                // Ride request and withdrawal notifications open the request detail only for a
                // positive requested ride id; otherwise the tap does nothing.
                if (event.getRequestedRideId() > 0) {
                    Intent intent = new Intent(this, RideRequestDetailActivity.class);
                    intent.putExtra("rideRequestId", event.getRequestedRideId());
                    startActivity(intent);
                }
            } else if (!event.getNotificationType().equals("BIRTHDAY_NOTIFICATION_TO_DRIVER")) {
                // Any other type except the driver birthday notification is routed by its ride and
                // reference ids.
                notificationRedirection(event.getRideId(), event.getReferenceId());
            }
        }else {
            notificationRedirection(event.getRideId(), event.getReferenceId());
        }
    }

    /**
     * Picks the target from the two ids: both zero opens chat history, a non-zero reference id
     * with no ride id opens that conversation, and any non-zero ride id opens the kid profile for
     * pickup, whatever the reference id. For example, ride 0 and reference 42 opens conversation
     * 42, while ride 7 and reference 42 opens the kid profile for ride 7.
     */
    private void notificationRedirection(long rideId, long referenceId) {
        if (rideId == 0L && referenceId == 0L) {
            Intent intent = new Intent(this, ChatHistoryActivity.class);
            startActivity(intent);
        } else if (referenceId != 0L && rideId == 0L) {
            Intent intent = new Intent(this, ChatMessagingActivity.class);
            intent.putExtra("conversationId", referenceId);
            startActivity(intent);
        } else if (rideId != 0L) {
            Intent intent = new Intent(this, KidProfileActivity.class);
            intent.putExtra("rideId", rideId);
            intent.putExtra("locationType", KidskabLocationType.PICKUP.getLocationType());
            startActivity(intent);
        }
    }
  /***
     * onOptionsItemSelected Method handles the back button
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // Super is still called after finish for the home item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cal, menu);
        MenuItem item = menu.findItem(R.id.logo);
        // The logo menu item gets a custom action view so that the driver's round profile picture
        // can be shown in the toolbar.
        MenuItemCompat.setActionView(item, R.layout.image_layout);
        LinearLayoutCompat layoutCompat = (LinearLayoutCompat) MenuItemCompat.getActionView(item);
        CircleImageView logoImageView;
        logoImageView = (CircleImageView) layoutCompat.findViewById(R.id.pro_pic);
        // The stored image URL is used when present; otherwise a bundled placeholder is loaded,
        // both scaled to 45 by 45.
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image") != null) {
            Picasso.get().load(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image")).placeholder(R.drawable.progress_animation).resize(45, 45).centerInside().into(logoImageView);
        } else {
            Picasso.get().load(R.mipmap.placeholder).placeholder(R.drawable.progress_animation).resize(45, 45).centerInside().into(logoImageView);
        }
        logoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NotificationListActivity.this, DriverProfileActivity.class));
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
