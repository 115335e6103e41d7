/*
 * Runs the driver's main rides screen: a two-tab ViewPager, a navigation drawer whose rows open
 * other screens, and a profile picture in the toolbar. Each time the screen resumes it asks
 * kidskabServiceManager for passengers who have birthdays. The reply arrives on the event bus and
 * can show a birthday icon that opens a dialog list. It also steps through arrival notifications:
 * the first ride of an ArrivalNotificationEvent is stored as JSON under RIDE_JSON, and each
 * qualifying success event moves position to the next ride, stores it and calls
 * updateVehicleLocation again.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationRidesVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.utilities.RideUtility;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.ArrivalNotificationEvent;
import com.alsalia.mcr_kk_driver.view.events.ArrivalNotificationSuccessEvent;
import com.alsalia.mcr_kk_driver.view.events.BirthdayPassengerForDriverEvent;
import com.alsalia.mcr_kk_driver.view.presenters.BirthdayListAdapter;
import com.alsalia.mcr_kk_driver.view.presenters.HomeMenuAdapter;
import com.alsalia.mcr_kk_driver.view.presenters.ViewPagerAdapter;
import com.alsalia.mcr_kk_driver.view.slidingtablayout.SlidingTabLayout;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class RidesListActivity extends EventedBaseActionBarActivity {

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.drawer_layout)
    DrawerLayout Drawer;

    /**
     * Stays null until the component injects it in onCreate. onResume uses it, and onResume runs
     * after onCreate.
     */
    @Inject
    KidskabServiceManager kidskabServiceManager;

    private ViewPagerAdapter pagerAdapter;

    @BindView(R.id.app_bar)
    Toolbar toolbar;

    /**
     * Not bound by ButterKnife. It is set only when the birthday dialog is built, so it is null
     * until the icon is first tapped.
     */
    SwipeRefreshLayout birthdaySwipeRefreshLayout;

    @BindView(R.id.errorText)
    CommonTextLightItalic errorText;

    @BindView(R.id.birthdayiconevent)
    AppCompatImageView birthdayClick;

    ActionBarDrawerToggle mDrawerToggle;

    /**
     * Like the dialog views, this is null until a birthday dialog has been opened, and the event
     * handler checks for that.
     */
    private BirthdayListAdapter birthdayListAdapter;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private LinearLayoutManager linearLayoutManager;

    RecyclerView recyclerViewForBirthdayList;

    @BindView(R.id.tabs)
    SlidingTabLayout tabs;

    private AppCompatImageView closeIconImage;

    private MaterialRippleLayout birthdayOkButton;

    RecyclerView.LayoutManager mLayoutManager;

    RecyclerView.Adapter mAdapter;

    /**
     * The menu titles and icons are computed once, when the activity object is created. The drawer
     * reuses the same arrays whenever it rebuilds its adapter.
     */
    String[] TITLES = RideUtility.constructMenu(true);

    Integer[] ICONS = RideUtility.constructMenuIcon(true);

    private String date;

    /**
     * Becomes true when a birthday dialog is first built and is not cleared in this class.
     */
    private boolean isFromSwipeRefresh = false;
    /**
     * Tab titles and tabIcons line up by index: 0 is the school tab and 1 is the airport tab.
     */
    private CharSequence title[] = {"School Rides", "Airport Rides"};

    private int[] tabIcons = { R.mipmap.schoolicaon ,R.mipmap.airporticon};

    /**
     * Null until an ArrivalNotificationEvent with at least one ride arrives. getRidesVOBasedOnId
     * reads it by position.
     */
    ArrayList<KidskabLocationRidesVO> locationRidesVOS =null;
    /**
     * A snapshot of IS_CALENDAR_ENABLED. The drawer compares against it to decide whether the menu
     * needs rebuilding.
     */
    protected boolean isEnabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rides_list);
        // Must run after setContentView so the ids resolve, and before setSupportActionBar, which
        // needs the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        
        // Injection comes after binding. From here on kidskabServiceManager is usable.
        KidskabApplication.get(this).applicationComponent(this).inject(this);

        mRecyclerView.setHasFixedSize(false);

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(),title,tabIcons);


        viewPager.setAdapter(pagerAdapter);

        tabs.setCustomTabView(R.layout.tab_icons, R.id.text1, R.id.tab_icons);
        tabs.setDistributeEvenly(true);
        tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

            @Override
            public int getIndicatorColor(int position) {
                // Every tab position gets the same indicator colour.
                return getResources().getColor(R.color.colorPrimary);
            }

        });


        tabs.setViewPager(viewPager);

        date = KidskabDateUtility.getDate(new Date());



        // The drawer header shows the driver name stored in shared preferences.
        mAdapter = new HomeMenuAdapter(TITLES,ICONS, KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver name"),RidesListActivity.this);
        mRecyclerView.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Only a completed single tap makes this detector report true, so scrolls and long presses
        // on the menu are not treated as selections.
        final GestureDetector mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

        });
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // Null when the touch lands on empty space below the rows, and then the event
                // passes through untouched.
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && mGestureDetector.onTouchEvent(motionEvent)) {
                    Drawer.closeDrawers();
                    // The label text of a row picks the destination. A row without a rowText view
                    // still closes the drawer but opens nothing.
                    AppCompatTextView rowText = child.findViewById(R.id.rowText);
                    if (rowText != null) {
                        String textSelected = rowText.getText().toString();
                        RideUtility.redirectToActivityFromMenu(textSelected, RidesListActivity.this,
                                true,false);
                    }
                    // Returning true consumes the tap, so the row view itself does not handle it
                    // as well.
                    return true;

                }

                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {

            }
        });


        isEnabled = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS_CALENDAR_ENABLED");

        mDrawerToggle = new ActionBarDrawerToggle(this, Drawer, toolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Rebuild the menu when the calendar setting changed since it was last built
                if(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS_CALENDAR_ENABLED")!=isEnabled){
                    // The snapshot is refreshed so the menu is rebuilt only on the next real
                    // change of the setting.
                    isEnabled = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS_CALENDAR_ENABLED");
                    mAdapter = new HomeMenuAdapter(TITLES,ICONS, KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver name"),RidesListActivity.this);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Fades the toolbar while the drawer opens: an offset of 0.3 gives alpha 0.7. From
                // 0.6 onward the alpha is no longer updated and stays at its last value, about
                // 0.4.
                if (slideOffset < 0.6)
                {
                    toolbar.setAlpha(1 - slideOffset);

                }
            }
        };

        // The toggle is the drawer listener, so the overrides above run on every open, close and
        // slide.
        Drawer.setDrawerListener(mDrawerToggle);

        // Matches the drawer indicator to the drawer's current open or closed state.
        mDrawerToggle.syncState();
        // RIDE_JSON is reset each time the activity is created. Only the arrival-notification
        // handlers below write it again.
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("RIDE_JSON",null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the birthday data is
        // refreshed whenever the screen comes back.
        BirthDayNotificationData();
    }

    /**
     * Builds the request from the stored driver id, today's date and the stored vehicle id. The
     * result is not read here; the birthday list is handled in
     * onEvent(BirthdayPassengerForDriverEvent).
     */
    private void BirthDayNotificationData() {
        KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();

        KidskabDriverVO kidskabDriverVO = new KidskabDriverVO();

        kidskabDriverVO.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));

        kidskabDriverRequest.setDriversVO(kidskabDriverVO);

        kidskabDriverRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());

        kidskabDriverRequest.setVehicleId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab VEHICLE_ID"));

        kidskabServiceManager.getBirthdayPassengerForDriver(kidskabDriverRequest);

    }

    @Subscribe
    public void onEvent(BirthdayPassengerForDriverEvent event){

        // The adapter and spinner exist only once the dialog has been built. An open dialog's list
        // is refreshed in place, even before the status is checked.
        if (birthdayListAdapter != null && birthdaySwipeRefreshLayout != null) {
            birthdaySwipeRefreshLayout.setRefreshing(false);

            birthdayListAdapter.updateBirthdayKids(event.getResponse().getRiderVOs());
            birthdayListAdapter.notifyDataSetChanged();
        }

            // The status must be non-null. Any value other than success leaves the icon exactly as
            // it was.
            if (event.getResponse().getStatus().equals(MCRTextConstants.STATUS_SUCCESS.getMessage())) {

                // When this flag is true the refresh layout is already set, because both are
                // assigned in birthdayListForRide.
                if (isFromSwipeRefresh) {
                    birthdaySwipeRefreshLayout.setRefreshing(false);
                }

                // With notifications off, the icon is hidden. With notifications on but 0 riders,
                // the icon keeps whatever visibility it had before.
                if(event.getResponse().getFranchiseVO().isBirthdayNotificationEnabled()){
                    if (event.getResponse().getRiderVOs().size() > 0) {
                        birthdayClick.setVisibility(View.VISIBLE);
                        // Each qualifying event replaces the click listener, so the dialog always
                        // opens with the latest response.
                        birthdayClick.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                birthdayListForRide(event.getResponse());
                            }
                        });
                    }
                }else {
                    birthdayClick.setVisibility(View.GONE);
                }
            }
    }

    /**
     * Builds a new dialog on every tap and points the dialog fields and the adapter at its views,
     * so later birthday events update the newest dialog.
     */
    private void birthdayListForRide(KidskabDriverResponse response){

        isFromSwipeRefresh = true;

        final Dialog dialog = new Dialog(RidesListActivity.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.birthday_kids_dialog_list);

        recyclerViewForBirthdayList = dialog.findViewById(R.id.recycler_view_kid_bithday_list);

        birthdaySwipeRefreshLayout = dialog.findViewById(R.id.birthdaySwipeRefreshLayout);

        closeIconImage = dialog.findViewById(R.id.close_confirmation);

        birthdayOkButton = dialog.findViewById(R.id.birthday_close_btn);

        // Pull-to-refresh sends the same request again. The spinner is stopped in the event
        // handler when the reply arrives.
        birthdaySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BirthDayNotificationData();
            }
        });

        closeIconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing leaves the fields pointing at this dialog's views until the next
                // dialog replaces them.
                dialog.dismiss();
            }
        });

        birthdayOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        linearLayoutManager = new LinearLayoutManager(dialog.getContext());
        recyclerViewForBirthdayList.setLayoutManager(linearLayoutManager);
        birthdayListAdapter = new BirthdayListAdapter(response.getRiderVOs(), RidesListActivity.this);
        recyclerViewForBirthdayList.setAdapter(birthdayListAdapter);

        dialog.show();
    }


    /**
     * Puts the driver's profile picture in the toolbar. It uses the stored image URL when present
     * and a placeholder otherwise, scaled to fit 45 by 45, and a tap opens DriverProfileActivity.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_cal, menu);
        MenuItem item = menu.findItem(R.id.logo);
        MenuItemCompat.setActionView(item, R.layout.image_layout);
        LinearLayoutCompat notifCount = (LinearLayoutCompat)MenuItemCompat.getActionView(item);

        CircleImageView tv = notifCount.findViewById(R.id.pro_pic);
        if(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image")!=null)
            Picasso.get().load(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image")).placeholder(R.drawable.progress_animation).resize(45,45).centerInside().into(tv);
        else
            Picasso.get().load(R.mipmap.placeholder).placeholder(R.drawable.progress_animation).resize(45,45).centerInside().into(tv);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RidesListActivity.this, DriverProfileActivity.class));
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {

        // Go to the home screen instead of closing this activity
        Intent goToMarket = new Intent();
        // super.onBackPressed is not called, so the activity is not finished and stays where it
        // is.
        goToMarket.setAction(Intent.ACTION_MAIN);
        goToMarket.addCategory(Intent.CATEGORY_HOME);
        startActivity(goToMarket);

    }

    @Subscribe
    public void onEvent(ArrivalNotificationEvent arrivalNotificationEvent) {
        // An empty list is ignored. The list itself must be non-null.
        if(arrivalNotificationEvent.getLocationRides().size() > 0) {
            Log.d("SchoolRideFragment", "_____Init Update Vehicle Tracker_____");
            locationRidesVOS = arrivalNotificationEvent.getLocationRides();
            // A new notification event restarts the walk at the first ride.
            position = 0;
            // The first ride is saved under RIDE_JSON before updateVehicleLocation is called.
            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("RIDE_JSON", new Gson().toJson(arrivalNotificationEvent.getLocationRides().get(0)));
            updateVehicleLocation();
        }
    }

    @Subscribe
    public void onEvent(ArrivalNotificationSuccessEvent arrivalNotificationSuccessEvent) {
        // Compares against the literal "success", unlike the constant used by the birthday
        // handler.
        if(arrivalNotificationSuccessEvent.getResponse().getStatus().equals("success")) {
            // Moves on only when the tracked ride in the reply is flagged as having had its
            // arrival notification.
            if(arrivalNotificationSuccessEvent.getResponse().getVehicleTrackerVO()!=null && arrivalNotificationSuccessEvent.getResponse().getVehicleTrackerVO().getLocationRidesVO()!=null && arrivalNotificationSuccessEvent.getResponse().getVehicleTrackerVO().getLocationRidesVO().isArrivalNotification()) {
                Log.d("SchoolRideFragment", "_____Re-Init Update Vehicle Tracker_____");
                // lc is null once the list is used up or the next ride was already notified. Gson
                // then stores the text "null", and updateVehicleLocation still runs.
                KidskabLocationRidesVO lc = getRidesVOBasedOnId();
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("RIDE_JSON", new Gson().toJson(lc));
                updateVehicleLocation();
            }
        }
    }
    /**
     * The index in locationRidesVOS of the ride being tracked. It is set to 0 by each
     * ArrivalNotificationEvent.
     */
    int position = 0;
    // Moves to the next ride; returns it unless it was already notified
    private KidskabLocationRidesVO getRidesVOBasedOnId() {
        KidskabLocationRidesVO ridesVO = null;
        // The increment happens before the check, so a skipped ride is not retried. For example,
        // with 3 rides and position 1, the call moves to 2 and returns ride 2 unless it is null or
        // already notified; the next call reaches 3 and returns null.
        ++position;
        if(position < locationRidesVOS.size() && locationRidesVOS.get(position)!=null && !locationRidesVOS.get(position).isArrivalNotification()){
            ridesVO =locationRidesVOS.get(position);
        }
        return ridesVO;
    }
}
