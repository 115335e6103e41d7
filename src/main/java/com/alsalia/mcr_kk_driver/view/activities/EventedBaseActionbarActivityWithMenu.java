/*
 * Base activity that adds a toolbar and a navigation drawer listing three menu entries. onCreate
 * wires the toolbar as the action bar, fills the drawer list from parallel title and icon arrays,
 * and closes the drawer on any tap on an item. It also links the drawer to the toolbar, fading the
 * toolbar while the drawer slides open. The activity is registered with EventBus only between
 * onResume and onPause. During that window it shows or hides a progress overlay and may start
 * VehicleCheckListActivity in response to posted events.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.events.CheckAMOrPMEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.ShowDialogEvent;
import com.alsalia.mcr_kk_driver.view.presenters.HomeMenuAdapter;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EventedBaseActionbarActivityWithMenu extends ActionBarBaseActivity {

  /**
   * TITLES and ICONS are parallel arrays: entry i of one pairs with entry i of the other, so both
   * must keep the same length and order.
   */
  String TITLES[] ={"Vehicle CheckList","Schedules","Logout"};
  Integer ICONS[] = {R.mipmap.vehiclemaintenance,R.mipmap.calendar,R.mipmap.logout};

    /**
     * The progress fields are bound through annotations; the event handlers check dotProgressBar
     * for null before touching either one.
     */
    @BindView(R.id.dot_progress_bar)
    protected AVLoadingIndicatorView dotProgressBar;

    @BindView(R.id.progressbar)
    protected RelativeLayout progressBarLayout;

    @BindView(R.id.app_bar)
    Toolbar toolbar;
  @BindView(R.id.drawer_layout)
  DrawerLayout Drawer;

  @BindView(R.id.RecyclerView)
  RecyclerView mRecyclerView;                           // Declaring RecyclerView
  RecyclerView.Adapter mAdapter;                        // Declaring Adapter For Recycler View
  RecyclerView.LayoutManager mLayoutManager;            // Declaring Layout Manager as a linear layout manager

  ActionBarDrawerToggle mDrawerToggle;

    /**
     * Registering here and unregistering in onPause means each register is matched by one
     * unregister, and events reach this activity only while it is in the foreground.
     */
    @Override
    protected void onResume() {
      super.onResume();
      EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
      super.onPause();
      EventBus.getDefault().unregister(this);
    }


    @Override//oncreate method
    protected void onCreate(Bundle savedInstanceState) {
      // onCreate uses toolbar, Drawer and mRecyclerView directly, so they must already be bound
      // when super.onCreate returns.
      super.onCreate(savedInstanceState);
      setSupportActionBar(toolbar);
      // getSupportActionBar is non-null here only because setSupportActionBar was just called with
      // the toolbar.
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);

      mRecyclerView.setHasFixedSize(false);

        // The adapter receives the titles, the icons, the driver name read from shared preferences
        // under the key "kidskab driver name", and this activity.
        mAdapter = new HomeMenuAdapter(TITLES, ICONS, KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver name"), EventedBaseActionbarActivityWithMenu.this);       // Creating the Adapter of HomeMenuAdapter class

        mRecyclerView.setAdapter(mAdapter);                              // Setting the adapter to RecyclerView

          mLayoutManager = new LinearLayoutManager(EventedBaseActionbarActivityWithMenu.this);                 // Creating a layout Manager
          mRecyclerView.setLayoutManager(mLayoutManager);                 // Setting the layout Manager

        // The detector reports true only for the up event of a single tap, so scrolls and flings
        // over the list are not treated as taps.
        final GestureDetector mGestureDetector = new GestureDetector(EventedBaseActionbarActivityWithMenu.this, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
              return true;
            }

        });

        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // child is null when the touch point falls outside every item, such as in empty
                // space below the list.
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());



                // Returning true intercepts the touch, so the item views themselves never receive
                // the tap.
                if(child!=null && mGestureDetector.onTouchEvent(motionEvent)) {
                    // A tap on any menu item only closes the drawer
                    Drawer.closeDrawers();

                    return true;

                }

                return false;
            }

            // Left empty because every tap the list reacts to is fully handled during
            // interception.
            @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    });

             // The toggle ties the drawer to the toolbar's navigation button, and the two strings
             // describe its open and closed states.
             mDrawerToggle = new ActionBarDrawerToggle(EventedBaseActionbarActivityWithMenu.this,Drawer, toolbar,R.string.drawer_open,R.string.drawer_close){

        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);

        }

        @Override
        public void onDrawerClosed(View view) {
            super.onDrawerClosed(view);
        }
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            super.onDrawerSlide(drawerView, slideOffset);

            // Alpha only updates while the offset is below 0.6. For example, an offset of 0.3
            // gives alpha 0.7. Past 0.6 the alpha stays at its last value, just above 0.4, and it
            // rises back to 1 as the drawer closes to 0.
            if(slideOffset < 0.6) {
              toolbar.setAlpha(1 - slideOffset);
            }
        }
    };

          // The toggle also serves as the drawer's listener, so its slide override above receives
          // every slide update.
          Drawer.setDrawerListener(mDrawerToggle); // Drawer Listener set to the Drawer toggle
          // syncState matches the navigation icon to the drawer's current open or closed state.
          mDrawerToggle.syncState();
    }

  @Subscribe
  public void onEvent(ShowDialogEvent event) {
    // Only dotProgressBar is checked, so layouts that contain it must also contain the progressbar
    // container, or the second call fails.
    if(dotProgressBar != null) {
      dotProgressBar.setVisibility(View.VISIBLE);
      progressBarLayout.setVisibility(View.VISIBLE);
    }
  }

  @Subscribe
  public void onEvent(HideDialogEvent event) {
    if(dotProgressBar != null) {
      dotProgressBar.setVisibility(View.GONE);
      progressBarLayout.setVisibility(View.GONE);
    }
  }

  @Subscribe
  public void onEvent(CheckAMOrPMEvent event) {
    boolean isPM;
    // The current value from checkDateAMPM is compared with the string stored under "time for
    // saving inspection report". When the two match, nothing happens. Any other value, including a
    // missing stored string, sets isPM and opens the checklist screen.
    String dateTime = KidskabDateUtility.checkDateAMPM();
    if(dateTime.equals(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("time for saving inspection report"))){
      isPM = false;
    } else {
      isPM = true;
    }

    if(isPM) {
      Intent vehicleCheckListActivity = new Intent(EventedBaseActionbarActivityWithMenu.this, VehicleCheckListActivity.class);
      startActivity(vehicleCheckListActivity);
    }
  }
}
