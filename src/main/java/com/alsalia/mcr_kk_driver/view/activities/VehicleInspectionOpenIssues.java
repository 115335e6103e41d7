/*
 * Activity that lists the open vehicle-inspection issues for the signed-in driver. onCreate sets
 * the layout, binds views, sets up the toolbar, runs Dagger injection and configures the list and
 * its swipe-to-refresh. Each onResume and each pull-to-refresh calls openIssuesData. That method
 * builds a KidskabDriverRequest from the stored driver id and the device time zone and passes it
 * to kidskabServiceManager.getOpenIssues. The reply arrives as an OpenIssuesEvent in onEvent,
 * which stops the refresh spinner and either fills the list, shows the empty-state text or hands
 * the error to handleAppErrors. The options menu shows the driver's photo, which opens
 * DriverProfileActivity when tapped.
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
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.OpenIssuesEvent;
import com.alsalia.mcr_kk_driver.view.presenters.OpenIssuesAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VehicleInspectionOpenIssues  extends EventedBaseActionBarActivity {

    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.errorText)
    CommonTextLightItalic errorText;
    @BindView(R.id.openIssuesByVanRecyclerView)
    RecyclerView openIssuesByVanRecyclerView;
    @BindView(R.id.openIssuesSwipeRefreshLayout)
    SwipeRefreshLayout openIssuesSwipeRefreshLayout;

    /**
     * Replaced by a new adapter on every successful, non-empty response instead of being updated
     * in place.
     */
    OpenIssuesAdapter openIssuesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_inspection_open_issues);
        // Must follow setContentView, because the bound views only exist once the layout is
        // inflated.
        ButterKnife.bind(this);
        // Depends on toolbar already being bound; called before bind, it would pass null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Fills kidskabServiceManager; because onResume always follows onCreate, the first request
        // in openIssuesData sees the injected manager.
        KidskabApplication.get(this).applicationComponent(this).inject(this);
        openIssuesByVanRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that changes to its contents do not alter its own size, which
        // saves a layout pass on updates.
        openIssuesByVanRecyclerView.setHasFixedSize(true);
        openIssuesSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner started by the pull stays visible until onEvent calls
                // setRefreshing(false).
                openIssuesData();
                EventBus.getDefault().post(new HideDialogEvent());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, including the first display, so the list is
        // refreshed without a pull.
        openIssuesData();
    }

    /**
     * Returns nothing; the result is delivered later as the OpenIssuesEvent handled in onEvent.
     */
    public void openIssuesData() {
        KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
        // Driver id comes from shared preferences under the key "kidskab driver id", written
        // elsewhere at sign-in.
        kidskabDriverRequest.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
        kidskabDriverRequest.setTimeZone(KidskabDateUtility.getTimeZone());
        kidskabServiceManager.getOpenIssues(kidskabDriverRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cal, menu);
        final MenuItem menuItem = menu.findItem(R.id.logo);
        MenuItemCompat.setActionView(menuItem, R.layout.image_layout);
        View actionView = MenuItemCompat.getActionView(menuItem);
        // Assumes the root of R.layout.image_layout is a LinearLayoutCompat; any other root type
        // makes this cast throw.
        actionView = ((LinearLayoutCompat) actionView).findViewById(R.id.pro_pic);
        final CircleImageView profilePic = (CircleImageView) actionView;
        // A stored image URL is loaded from the network; without one, the bundled placeholder
        // mipmap is used instead.
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image") != null) {
            // Both branches show the progress animation while loading and fit the picture into 45
            // by 45 pixels without cropping.
            Picasso.get().load(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image")).placeholder(R.drawable.progress_animation).resize(45, 45).centerInside().into(profilePic);
        } else {
            Picasso.get().load(R.mipmap.placeholder).placeholder(R.drawable.progress_animation).resize(45, 45).centerInside().into(profilePic);
        }
        profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VehicleInspectionOpenIssues.this.startActivity(new Intent(VehicleInspectionOpenIssues.this, DriverProfileActivity.class));
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen; control still falls through to super for every
        // item.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEvent(OpenIssuesEvent openIssuesEvent) {
        // Stopped first so the spinner ends on both success and failure replies.
        openIssuesSwipeRefreshLayout.setRefreshing(false);
        // Only the exact status string "success" counts as success; any other status goes to the
        // error branch.
        if (openIssuesEvent.getResponse().getStatus().equals("success")) {
            // An empty issue list counts as success but shows errorText as the empty-state message
            // instead of the list.
            if (openIssuesEvent.getResponse().getIssueVOs().size() > 0) {
                errorText.setVisibility(View.GONE);
                openIssuesByVanRecyclerView.setVisibility(View.VISIBLE);
                openIssuesAdapter = new OpenIssuesAdapter(openIssuesEvent.getResponse().getIssueVOs(),this);
                openIssuesByVanRecyclerView.setAdapter(openIssuesAdapter);
            } else {
                openIssuesByVanRecyclerView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
            }
        } else {
            // The response code and message are passed to the shared error handler inherited from
            // the base activity.
            this.handleAppErrors(openIssuesEvent.getResponse().getCode() , openIssuesEvent.getResponse().getMessage());
        }
    }
}
