/*
 * Shows a driver's ride summary for one date as a list of vehicles, with a navigation drawer, a
 * date picker, and a birthday notice for passengers. The ride-date string in `date` starts as
 * today and is changed by the picker; `getData` sends it to the service manager. Replies arrive on
 * the event bus. `RideSummaryEvent` fills the vehicle list and saves the mileage-filled vehicles
 * in shared preferences, which the drawer menu reads back. `BirthdayPassengerForDriverEvent`
 * toggles the birthday icon and refreshes the birthday dialog if it is open.
 * `RideSummaryWidgetEvent` stores the tapped vehicle's details and opens either the rides list or
 * the summary detail screen.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideSummaryVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.ColorWheel;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.utilities.RideUtility;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.BirthdayPassengerForDriverEvent;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.RideSummaryEvent;
import com.alsalia.mcr_kk_driver.view.events.RideSummaryWidgetEvent;
import com.alsalia.mcr_kk_driver.view.events.ShowDialogEvent;
import com.alsalia.mcr_kk_driver.view.presenters.BirthdayListAdapter;
import com.alsalia.mcr_kk_driver.view.presenters.HomeMenuAdapter;
import com.alsalia.mcr_kk_driver.view.presenters.RidesSummaryAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RideSummaryActivity extends EventedBaseActionBarActivity {

  //Used golbal variables
  String[] TITLES = RideUtility.constructMenu(false);
  /**
   * Built once, when the activity is created, and passed to every `HomeMenuAdapter` this screen
   * creates, so the drawer rows keep the same titles and icons.
   */
  Integer[] ICONS = RideUtility.constructMenuIcon(false);
  private Gson gson;
  private String date;
  /**
   * Taken from the last successful summary reply that has at least one vehicle. It stays false
   * until such a reply arrives, and it decides the target screen in the widget event handler.
   */
  private boolean isCurrentDate;
  /**
   * Reused buffer holding the vehicles whose mileage is filled. It is cleared and refilled on
   * every non-empty successful reply, then serialised to preferences.
   */
  private ArrayList<RideSummaryVO> StartMileageVehicle = new ArrayList<>();
  /**
   * Overwritten on every drawer tap by the list parsed from preferences; its size chooses the
   * arguments given to the menu redirect.
   */
  private ArrayList<RideSummaryVO> rideSummaryVO = new ArrayList<>();

  //Recycleview variables
  RecyclerView.LayoutManager mLayoutManager;
  RecyclerView recyclerViewForBirthdayList;
  private LinearLayoutManager birthdayLinearLayoutManager;
  private LinearLayoutManager linearLayoutManager;
  RecyclerView.Adapter mAdapter;
  ActionBarDrawerToggle mDrawerToggle;

  //Getting variables from shared prefrence manager
  private boolean isEnabled = false;
  private String driverName;

  //All the services call here
  @Inject
  KidskabServiceManager kidskabServiceManager;

  //Binding the XML files here
  @BindView(R.id.vehicleList)
  RecyclerView vehicleListRecyclerView;
  @BindView(R.id.app_bar)
  Toolbar toolbar;
  @BindView(R.id.date)
  CommonTextMedium dateTextView;
  @BindView(R.id.welcomeMessage)
  AppCompatTextView welcomeMessage;
  @BindView(R.id.datePicker)
  AppCompatImageView datepickerImage;
  @BindView(R.id.errorText)
  CommonTextLightItalic errorText;
  @BindView(R.id.swipeRefreshLayout)
  SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Not bound by ButterKnife: it and the other birthday dialog views stay null until the birthday
   * dialog is built, which is why the birthday handler checks them for null.
   */
  SwipeRefreshLayout birthdaySwipeRefreshLayout;
  @BindView(R.id.drawer_layout)
  DrawerLayout Drawer;
  @BindView(R.id.RecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.RideSummaryBirthdayiconevent)
  AppCompatImageView rideSummaryBirthdayClick;
  private AppCompatImageView closeIconImage;
  private MaterialRippleLayout birthdayOkButton;
  private BirthdayListAdapter birthdayListAdapter;
  /**
   * Becomes true once the birthday dialog has been opened, and is never reset. After that, every
   * successful birthday reply also stops the dialog's refresh spinner.
   */
  private boolean isFromSwipeRefresh=false;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout must be set before `ButterKnife.bind`, or the bound views would not exist yet.
    setContentView(R.layout.activity_ride_summary);

    /*binding class with ButterKnife LIBRARY*/
    ButterKnife.bind(this);
    // Use the toolbar as the ActionBar
    setSupportActionBar(toolbar);
    // `getSupportActionBar` is only non-null because the bound toolbar was installed on the
    // previous line.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);// show back button
    getSupportActionBar().setDisplayShowTitleEnabled(false);

    /*Getting the application context and injecting All the services*/
    KidskabApplication.get(this).applicationComponent(this).inject(this);
    // Hidden until a successful reply comes back with no vehicles.
    errorText.setVisibility(View.GONE);
    /*inDescription: set the layout manager to recycleview vehicle list*/
    linearLayoutManager = new LinearLayoutManager(this);
    vehicleListRecyclerView.setLayoutManager(linearLayoutManager);
    vehicleListRecyclerView.setHasFixedSize(true);

    /*inDescription: get the current date*/
    date = KidskabDateUtility.getDate(new Date());
    /*inDescription: swipe refresh layout listner*/
    swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        // A pull-to-refresh calls `getData` directly, so no `ShowDialogEvent` is posted. The
        // `HideDialogEvent` that follows every reply is still posted.
        getData();
      }
    });

    /*Code for navigation drawer left sliding*/
    mRecyclerView.setHasFixedSize(false); // The list objects are not of fixed size
    mAdapter = new HomeMenuAdapter(TITLES, ICONS,KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver name"),this); //Setting the adapter
    mRecyclerView.setAdapter(mAdapter);
    mLayoutManager = new LinearLayoutManager(this); //Creating a layout Manager
    // Must exist before the drawer touch listener runs, because that listener parses the stored
    // mileage JSON with it.
    gson = new Gson();
    mRecyclerView.setLayoutManager(mLayoutManager); //Setting the layout Manager
    // The detector reports true only for a completed single tap, so scrolls and flings of the
    // drawer list are not treated as row selections.
    final GestureDetector mGestureDetector = new GestureDetector(RideSummaryActivity.this, new GestureDetector.SimpleOnGestureListener() {
      @Override public boolean onSingleTapUp(MotionEvent e) {
        return true;
      }
    });
    /*Action done on Listenr*/
    mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
      @Override
      public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Finds the drawer row under the finger. Touches that fall between rows return null and
        // are left to the list.
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (child != null && mGestureDetector.onTouchEvent(motionEvent)) {
          Drawer.closeDrawers();
          TextView rowText = child.findViewById(R.id.rowText);

          //Based on the menu each item we have navigated to the specific activities...

          if (rowText != null) {

            // Get the vehicle start and end mileage checked data in a string format
            String driverSharedPrefrence= KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("VEHICLE_START_END_MILEAGE_RIDE_SUMMARY_LOGOUT");
            // Convert the string into ride summary vo
            Type listType = new TypeToken<List<RideSummaryVO>>(){}.getType();
            // Stored JSON that does not parse into a list can make Gson return null, so null is
            // replaced by an empty list before the size check.
            rideSummaryVO = gson.fromJson(driverSharedPrefrence,listType);
            if(rideSummaryVO==null){
              rideSummaryVO=new ArrayList<>();
            }
            // The size reflects what the last successful summary reply saved. An empty list means
            // no vehicle on that date had its mileage filled, so the redirect gets false for both
            // flags.
            if(rideSummaryVO.size()==0){
              RideUtility.redirectToActivityFromMenu(rowText.getText().toString(), RideSummaryActivity.this,false,false);
            }
            else {
              RideUtility.redirectToActivityFromMenu(rowText.getText().toString(), RideSummaryActivity.this,true,true);
            }
          }
          // Returning true consumes the tap, so the row's own views never receive it. Returning
          // false below lets any other touch continue as normal scrolling.
          return true;
        }
        return false;
      }
      @Override
      public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {

      }
      @Override
      public void onRequestDisallowInterceptTouchEvent(boolean b) {
      }
    });


    /*This is the action done by the drawer layout*/
    isEnabled = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS_CALENDAR_ENABLED");
    mDrawerToggle = new ActionBarDrawerToggle(RideSummaryActivity.this,Drawer, toolbar,R.string.drawer_open, R.string.drawer_close) {
      @Override
      public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // The flag is re-read each time the drawer opens, because another screen may have changed
        // it since this activity was created.
        boolean isCalendarShared = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS_CALENDAR_ENABLED");
        if (isCalendarShared != isEnabled) {
          isEnabled = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS_CALENDAR_ENABLED");
          // A new adapter is built rather than the old one refreshed, so the menu is rebuilt with
          // the driver name currently stored in preferences.
          mAdapter = new HomeMenuAdapter(TITLES, ICONS,KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver name"), RideSummaryActivity.this);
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
        // Fades the toolbar while the drawer opens. For example, an offset of 0.25 gives alpha
        // 0.75. Past 0.6 the alpha is not updated again, so it stays at the last value below that
        // point, just over 0.4.
        if (slideOffset < 0.6) {
          toolbar.setAlpha(1 - slideOffset);
        }
      }
    };

    Drawer.setDrawerListener(mDrawerToggle); //Setting the actionbarToggle here

    // Matches the toolbar's drawer indicator to the drawer's current open or closed state.
    mDrawerToggle.syncState(); // Finally we have to sync the actionbar toggle state

    //Current date show the text view
    dateTextView.setText(KidskabDateUtility.getSystemDate(new Date(), this));

    /*when user click on date picker icon*/
    datepickerImage.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        datePicker(dateTextView);
      }
    });

    /*when user click on the date text*/
    dateTextView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        datePicker(dateTextView);
      }
    });

    //Getting the driver nme from the shared preferences manager
    driverName = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver name");
    // Uses the driver name read just above, so it must come after that assignment.
    setWelcomeMessage(new Date());
  }

  /*This method is used to show the welcome message with the given date*/
  private void setWelcomeMessage(Date date) {
    // The driver name and formatted date are inserted into HTML markup and rendered by
    // `Html.fromHtml`. Any markup inside the stored name is therefore interpreted too.
    welcomeMessage.setText(Html.fromHtml("Hello <strong><font color='#666666'>" + driverName + ",</font></strong><br/>" + "following is the summary of rides you have for today" + "<br/><strong><font color='#666666'>" + KidskabDateUtility.getFullDate(date) + "</font></strong>"));
  }

  /*inDescription: This method used to get the color schemes based on am and pm timeperiod*/
  public int[] getGcolors(String timePeriod) {
    // A random index is drawn first and kept only when the period is neither "AM" nor "PM". Those
    // two periods always map to fixed indexes 0 and 2.
    int index = new Random().nextInt(ColorWheel.mColors.length);
    if("AM".equals(timePeriod)) {
      index = 0;
    }
    else if("PM".equals(timePeriod)) {
      index = 2;
    }

    String startColor = ColorWheel.mColors[index];
    String endColor = ColorWheel.mColors2[index];
    int sc, ec;
    // The returned pair puts the `mColors2` entry first and the `mColors` entry second. For
    // example, "AM" gives {parse(mColors2[0]), parse(mColors[0])}. `Color.parseColor` throws on an
    // unrecognised colour string.
    sc = Color.parseColor(endColor);
    ec = Color.parseColor(startColor);
    return new int[] { sc, ec };
  }

  /*Back press sends the user to the home screen*/
  @Override
  public void onBackPressed() {
    // Instead of finishing, back opens the launcher home screen, so this activity stays in the
    // task and resumes when the app is brought back.
    Intent a = new Intent();
    a.setAction(Intent.ACTION_MAIN);
    a.addCategory(Intent.CATEGORY_HOME);
    startActivity(a);
  }

  /*When ever the Activity resumes this method will got call*/
  @Override
  protected void onResume() {
    super.onResume();
    // Every resume, including the first after `onCreate`, reloads the summary for the stored date
    // and requests birthday data again.
    getRideSummary();
    BirthDayNotificationData();

  }



  /**
   * Requests the birthday list for the logged-in driver for the selected date, with vehicle id 0.
   * It is called on resume, after every successful summary reply, and on a pull in the birthday
   * dialog.
   */
  private void BirthDayNotificationData() {
    KidskabDriverRequest driverRequest = new KidskabDriverRequest();
    KidskabDriverVO kidskabDriverVO = new KidskabDriverVO();
    kidskabDriverVO.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
    driverRequest.setDriversVO(kidskabDriverVO);
    driverRequest.setCurrentDate(date);
    driverRequest.setVehicleId(0L);
    kidskabServiceManager.getBirthdayPassengerForDriver(driverRequest);
  }
  @Subscribe
  public void onEvent(final BirthdayPassengerForDriverEvent event) {
    // The adapter and refresh layout exist only once the dialog has been built. After that, each
    // reply refreshes the dialog's list, even if the dialog has been dismissed.
    if (birthdayListAdapter != null && birthdaySwipeRefreshLayout!=null) {
      birthdaySwipeRefreshLayout.setRefreshing(false);
      birthdayListAdapter.updateBirthdayKids(event.getResponse().getRiderVOs());
      birthdayListAdapter.notifyDataSetChanged();
    }
    // Failed replies leave the birthday icon as it was, visible or hidden.
    if(event.getResponse().getStatus().equals(MCRTextConstants.STATUS_SUCCESS.getMessage())){
      if(isFromSwipeRefresh) birthdaySwipeRefreshLayout.setRefreshing(false);
      if(event.getResponse().getFranchiseVO().isBirthdayNotificationEnabled()) {
        if (event.getResponse().getRiderVOs().size() > 0){
          rideSummaryBirthdayClick.setVisibility(View.VISIBLE);
          // A new listener replaces the old one on each reply, so a tap shows the passengers from
          // the latest successful reply.
          rideSummaryBirthdayClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              birthdayListForRide(event.getResponse());
            }
          });
        }
        else{
          rideSummaryBirthdayClick.setVisibility(View.GONE);
        }
      }
      else{
        rideSummaryBirthdayClick.setVisibility(View.GONE);
      }
    }
  }

  private void birthdayListForRide(KidskabDriverResponse response) {
    // Marks the dialog as opened, so later successful birthday replies also stop its refresh
    // spinner.
    isFromSwipeRefresh=true;
    final Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.birthday_kids_dialog_list);
    recyclerViewForBirthdayList = dialog.findViewById(R.id.recycler_view_kid_bithday_list);
    // Assigned to fields, not locals, so that `onEvent` for birthday replies can update whichever
    // dialog was built most recently.
    birthdaySwipeRefreshLayout = dialog.findViewById(R.id.birthdaySwipeRefreshLayout);
    closeIconImage = dialog.findViewById(R.id.close_confirmation);
    birthdayOkButton = dialog.findViewById(R.id.birthday_close_btn);
    //Refresh the birthday list;
    birthdaySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        //Call the service again and refresh the list.
        BirthDayNotificationData();
      }
    });
    closeIconImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    birthdayOkButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    birthdayLinearLayoutManager = new LinearLayoutManager(dialog.getContext());
    recyclerViewForBirthdayList.setLayoutManager(birthdayLinearLayoutManager);
    // Starts with the list from the reply that enabled the icon. Later replies replace it through
    // `updateBirthdayKids`.
    birthdayListAdapter = new BirthdayListAdapter(response.getRiderVOs(),this);
    recyclerViewForBirthdayList.setAdapter(birthdayListAdapter);
    dialog.show();
  }


  /*Calling the main method to get the ride summarry data from the server*/
  private void getRideSummary() {
    // Posts `ShowDialogEvent` before the request; it is matched by the `HideDialogEvent` posted at
    // the end of the reply handler.
    EventBus.getDefault().post(new ShowDialogEvent()); // post the event to bus
    getData();
  }

  /*Ride summary request details will be constructed and calling the service to get the ride sumamry data*/
  private void getData() {
    /*The service will be called by kidskab service Manager*/
    KidskabDriverRequest driverRequest = new KidskabDriverRequest();
    // The ride date is the one the driver picked, while current date, time, time zone and AM/PM
    // period always describe the moment of the request.
    driverRequest.setRideDate(date);
    driverRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
    driverRequest.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
    driverRequest.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
    driverRequest.setTimeZone(KidskabDateUtility.getTimeZone());
    driverRequest.setTimePeriod(KidskabDateUtility.checkDateAMPM());
    kidskabServiceManager.getRidesSummaryWidgetDetails(driverRequest);
  }


  @Subscribe
  public void onEvent(RideSummaryEvent event) {
    // The refresh spinner stops on any reply, including a null response.
    swipeRefreshLayout.setRefreshing(false);
    if (event.getResponse() != null && MCRTextConstants.STATUS_SUCCESS.getMessage().equals(event.getResponse().getStatus())) {
      // clear the stored mileage data.
      KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("VEHICLE_START_END_MILEAGE_RIDE_SUMMARY_LOGOUT","");
      if (event.getResponse().getRideSummary().size() > 0) {
        vehicleListRecyclerView.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        isCurrentDate=event.getResponse().isCurrentDate();
        StartMileageVehicle.clear();
        for (int i = 0; i < event.getResponse().getRideSummary().size(); i++) {
          // Only mileage-filled vehicles are kept. For example, a reply with three vehicles of
          // which one has mileage filled stores a one-element JSON list.
          if(event.getResponse().getRideSummary().get(i).isMileageFilled())
          StartMileageVehicle.add(event.getResponse().getRideSummary().get(i));

        }
          Gson gson=new Gson();
          String json = gson.toJson(StartMileageVehicle);
          KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("VEHICLE_START_END_MILEAGE_RIDE_SUMMARY_LOGOUT",json);
        // The adapter gets a fresh `VehicleVO` list built from the same reply, in the same order.
        RidesSummaryAdapter adapter = new RidesSummaryAdapter(this, getVehicleList(event.getResponse().getRideSummary()));
        vehicleListRecyclerView.setAdapter(adapter);
      } else {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(MCRTextConstants.NO_RIDES_ERR.getMessage());
        vehicleListRecyclerView.setVisibility(View.GONE);
      }
      // A successful reply also triggers a new birthday request, so on resume the birthday request
      // is sent twice.
      BirthDayNotificationData();
    } else if (event.getResponse() != null) {
      EventBus.getDefault()
          .post(new ErrorDialogEvent(event.getResponse().getCode(), event.getResponse().getMessage(), MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(),
              MCRTextConstants.ALERT_FAILURE.getMessage()));
    }
    EventBus.getDefault().post(new HideDialogEvent());
  }

  /**
   * Copies each summary entry into one `VehicleVO`, one for one and in order. The title is always
   * hidden, the vehicle is always shown, and colours come from the entry's time period.
   */
  private ArrayList<VehicleVO> getVehicleList(ArrayList<RideSummaryVO> rideSummary) {
    ArrayList<VehicleVO> vehicleVOs = new ArrayList<VehicleVO>();
    for (RideSummaryVO rideSummaryVO : rideSummary) {
      VehicleVO vehicleVO = new VehicleVO();
      vehicleVO.setVehicleId(rideSummaryVO.getVehicleId());
      vehicleVO.setMake(rideSummaryVO.getMake());
      vehicleVO.setModel(rideSummaryVO.getModel());
      vehicleVO.setTotalBooster(rideSummaryVO.getTotalBooster());
      vehicleVO.setTotalCarseat(rideSummaryVO.getTotalCarseat());
      vehicleVO.setTotalVisor(rideSummaryVO.getTotalVisor());
      vehicleVO.setVehicleNumber(rideSummaryVO.getVehicleNumber());
      vehicleVO.setVehicleRefName(rideSummaryVO.getVehicleRefName());
      vehicleVO.setShowTitle(false);
      vehicleVO.setFirstRidesDetails(rideSummaryVO.getFirstRidesDetails());
      // Entries whose period is neither AM nor PM get a random colour pair, which can differ on
      // every reload.
      vehicleVO.setColors(getGcolors(rideSummaryVO.getTimePeriod()));
      vehicleVO.setShowVehicle(true);
      vehicleVO.setTimePeriod(rideSummaryVO.getTimePeriod());
      vehicleVO.setTotalRides(rideSummaryVO.getTotalRides());
      vehicleVO.setCheckVehicleMileage(rideSummaryVO.isMileageFilled());
      vehicleVO.setVehicleInspected(rideSummaryVO.isVehicleInspected());
      vehicleVO.setTotalWalkInService(rideSummaryVO.getTotalWalkInService());
      vehicleVOs.add(vehicleVO);
    }
    return vehicleVOs;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_cal, menu);
    MenuItem menuItem = menu.findItem(R.id.logo);
    MenuItemCompat.setActionView(menuItem, R.layout.image_layout);
    LinearLayoutCompat view = (LinearLayoutCompat) MenuItemCompat.getActionView(menuItem);
    CircleImageView imageView = view.findViewById(R.id.pro_pic);
    // If no image string is stored, a bundled placeholder is loaded instead. Both cases use the
    // same 45 by 45 resize.
    if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image") != null) {
      Picasso.get()
          .load(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image"))
          .placeholder(R.drawable.progress_animation)
          .resize(45, 45)
          .centerInside()
          .into(imageView);
    } else {
      // Loaded through Picasso too, so the placeholder gets the same resize and progress drawable
      // as a remote image.
      Picasso.get().load(R.mipmap.placeholder).placeholder(R.drawable.progress_animation).resize(45, 45).centerInside().into(imageView);
    }
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent returnIntent = new Intent(RideSummaryActivity.this, DriverProfileActivity.class);
        startActivity(returnIntent);
      }
    });
    // Returns the superclass result, so whether the menu is shown follows the default behaviour.
    return super.onCreateOptionsMenu(menu);
  }

  private void datePicker(final TextView textView) {
    final Calendar c = Calendar.getInstance();
    try {
      // Opens the picker on the stored ride date. If the string cannot be parsed, the error is
      // printed and the calendar stays at the current date.
      c.setTime(KidskabDateUtility.getDateStringToDate(date));
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    int year = c.get(Calendar.YEAR);
    // `Calendar.MONTH` is zero-based, which matches the month argument the date picker expects, so
    // no adjustment is needed.
    int month = c.get(Calendar.MONTH);
    int day = c.get(Calendar.DAY_OF_MONTH);
    DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
      @Override public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The new calendar keeps the current time of day, and only year, month and day are
        // replaced. For example, picking 5 March passes `monthOfYear` 2.
        final Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        textView.setText(KidskabDateUtility.getSystemDate(c.getTime(), RideSummaryActivity.this));
        // The stored date changes before `getRideSummary` runs, so the new request and any later
        // birthday request use the picked day.
        date = KidskabDateUtility.getDate(c.getTime());
        setWelcomeMessage(c.getTime());
        getRideSummary();
      }
    }, year, month, day);
    datePickerDialog.show();
  }


  @Subscribe public void onEvent(RideSummaryWidgetEvent rideSummaryWidgetEvent){
    // Stores the tapped vehicle's period, name, id and inspection flag in preferences before
    // either screen opens.
    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("RIDE_TIME_PERIOD",rideSummaryWidgetEvent.getTimePeriod());
    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("VEHICLE_NAME",rideSummaryWidgetEvent.getVehicleRefName());
    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeLong("kidskab VEHICLE_ID",rideSummaryWidgetEvent.getVehicleId());
    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_CHECKLIST_FILLED",rideSummaryWidgetEvent.isVehicleInspected());
    // inspected vehicle with mileage filled for today goes to the rides list, otherwise to the summary detail
    if(isCurrentDate && rideSummaryWidgetEvent.isVehicleInspected() && rideSummaryWidgetEvent.isCheckVehicleMileage()){
      Intent intentForAMStartMileage = new Intent(RideSummaryActivity.this, RidesListActivity.class);
      startActivity(intentForAMStartMileage);
    }
    else{
      Intent intentForRideSummaryDetailScreen = new Intent(RideSummaryActivity.this, RideSummaryDetailActivity.class);
      intentForRideSummaryDetailScreen.putExtra("vehicleId",rideSummaryWidgetEvent.getVehicleId());
      intentForRideSummaryDetailScreen.putExtra("vehicleName",rideSummaryWidgetEvent.getVehicleRefName());
      // The detail screen receives the selected ride-date string, which may differ from today's
      // date.
      intentForRideSummaryDetailScreen.putExtra("date",date);
      startActivity(intentForRideSummaryDetailScreen);
    }
  }
}
