/*
 * Lets a user load one driver's rides for a chosen date and then edit ride times, reset them, or
 * reassign rides to another driver and vehicle. Work runs through EventBus: onResume asks the
 * service manager for the driver and vehicle lists, and each server reply comes back as an event
 * handled by one of the onEvent overloads. A submitted filter returns the driver's rides, which
 * constructNewRidesVO flattens into rows for RideReassignmentAdapter. That adapter posts edit,
 * reset, reassign and checkbox events, which open dialogs or update group selections. After a
 * change, a result dialog lists success, warning and error messages and the ride list is reloaded.
 * The selected driver and vehicle ids, the filtered search lists and two shared-preference flags
 * are shared between the screen's filter panel and the reassignment dialog.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.request.KidskabSchoolRidesRequest;
import com.alsalia.mcr_kk_driver.common.response.KidskabSchoolRidesResponse;
import com.alsalia.mcr_kk_driver.common.valueobjects.BlockRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.DriverListVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.DriverSummaryVOLst;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabVehicleVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.ReassignmentLocationRideVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RidesVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.AssignedVehicleAgainstDriverEvent;
import com.alsalia.mcr_kk_driver.view.events.DriverListEvent;
import com.alsalia.mcr_kk_driver.view.events.DriverListSelectEvent;
import com.alsalia.mcr_kk_driver.view.events.DriverRideReassignmnetListEvent;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.ReassignmentEdiTimeEvent;
import com.alsalia.mcr_kk_driver.view.events.ReassignmentReassignRideEvent;
import com.alsalia.mcr_kk_driver.view.events.ReassignmentResetResponseRideEvent;
import com.alsalia.mcr_kk_driver.view.events.ReassignmentResetRideEvent;
import com.alsalia.mcr_kk_driver.view.events.RideTimeReassignmentEvent;
import com.alsalia.mcr_kk_driver.view.events.RidesReassignmentEvent;
import com.alsalia.mcr_kk_driver.view.events.ShowDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.UpdateListEvent;
import com.alsalia.mcr_kk_driver.view.events.UpdateSingelCheckboxListEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleListEvent;
import com.alsalia.mcr_kk_driver.view.presenters.DriverListAdapter;
import com.alsalia.mcr_kk_driver.view.presenters.ReassignSuccessListAdapter;
import com.alsalia.mcr_kk_driver.view.presenters.ReassignSuccesswithWarningAdapter;
import com.alsalia.mcr_kk_driver.view.presenters.ReassignkidListEditReassignAdapter;
import com.alsalia.mcr_kk_driver.view.presenters.ReassignunSuccessAdapter;
import com.alsalia.mcr_kk_driver.view.presenters.RideReassignmentAdapter;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnQueryTextListener so one callback serves all four search views: the screen's driver
 * and vehicle searches and the dialog's driver and vehicle searches. Which list filter works on,
 * and where it shows the result, depends on the IS_DRIVER_LIST_CLICKED and
 * IS_DRIVER_LIST_DIALOG_CLICKED preference flags set by the touch listeners.
 */
public class RideReassignmentActivity extends EventedBaseActionBarActivity implements SearchView.OnQueryTextListener {

    @BindView(R.id.app_bar)
    Toolbar toolbar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.driverlist_recyclerview)
    RecyclerView driverlist_recyclerview;
    @BindView(R.id.ridereAssignlist_recyclerview)
    RecyclerView driverreAssignlist_recyclerview;
    @BindView(R.id.driverlist_layout)
    RelativeLayout driverlist_layout;
    @BindView(R.id.vehicletxt_layout)
    RelativeLayout vehicletxt_layout;
    @BindView(R.id.buttons_layout)
    LinearLayoutCompat buttons_layout;
    @BindView(R.id.driverlist_search_layout)
    RelativeLayout driverlist_search_layout;
    @BindView(R.id.vehicle_search)
    SearchView vehicle_search;
    @BindView(R.id.driver_search)
    SearchView driversearch;
    @BindView(R.id.date_txt)
    CommonTextHeavy fromDate;
    @BindView(R.id.calendar)
    AppCompatImageView calendar;
    /**
     * Bound to the activity layout at first, but editTime and reAssign point this field and
     * dot_progress_bar_dialog at the open dialog's spinner. After a dialog opens, every show or
     * hide of the spinner acts on that dialog.
     */
    @BindView(R.id.progressbar_dialog)
    protected RelativeLayout progressbar_dialog;
    @BindView(R.id.dot_progress_bar_dialog)
    protected AVLoadingIndicatorView dot_progress_bar_dialog;
    /**
     * Assigned only in reAssign. Until the reassignment dialog has opened once, both fields are
     * null.
     */
    SearchView driver_dialog_search, vehicle_dialog_search;
    CommonTextHeavy KidName;
    AppCompatImageView closeIcon,driver_search_header_closeIcon;
    /**
     * Like the other dialog views bound here, reAssign replaces this binding with the view found
     * in the dialog it inflates.
     */
    @BindView(R.id.driver_searchheader_closeIcon)
    AppCompatImageView driver_searchheader_closeIcon;
    /**
     * reAssign re-points this field at the dialog's own list, and filter shows dialog search
     * results in it.
     */
    @BindView(R.id.driverlist_dialog_recyclerview)
    RecyclerView driverlist_dialog_recyclerview;
    @BindView(R.id.driverlist_dialog_search_layout)
    RelativeLayout driverlist_dialog_search_layout;

    @BindView(R.id.driver_name)
    CommonTextHeavy driver_name;
    @BindView(R.id.veh_name)
    CommonTextHeavy veh_name;
    @BindView(R.id.driver_name_dialog)
    CommonTextHeavy driver_name_dialog;
    @BindView(R.id.veh_name_dialog)
    CommonTextHeavy veh_name_dialog;
    /**
     * Found in the reassignment dialog. Touching either layout opens or closes the dialog's search
     * panel.
     */
    private RelativeLayout driver_layout_dialog, vehicle_layout_dialog;
    @BindView(R.id.buttons_layout_dialog)
    LinearLayoutCompat buttons_layout_dialog;
    /**
     * These three layouts and the ones that follow are looked up in whichever dialog was built
     * last. They hold no valid view until that dialog has been shown.
     */
    private RelativeLayout reassign_kidlist_recycler_layout;
    private RelativeLayout reassign_kidlist_warning_recycler_layout;
    private RelativeLayout reassign_kidlist_failure_recycler_layout;
    CircleImageView success_kidImage;
    CommonTextHeavy from_time_txt, to_time_txt;
    CircleImageView kidImage;
    private RelativeLayout fromdt_txt_layout;
    private RelativeLayout todt_txt_layout,reassign_success_kidlist_recycler_layout;
    @BindView(R.id.rideof_drivertitle)
    CommonTextHeavy rideof_drivertitle;
    CommonTextMedium ride_reassignerror,time_validate_message,driver_spinner_error_txt_dialog,vehicle_spinner_error_txt_dialog;
    @BindView(R.id.reassign_rider_success_recyclerview)
    RecyclerView reassign_kidlist_success_recyclerview;
    @BindView(R.id.reassign_rider_failure_recyclerview)
    RecyclerView reassign_kidlist_failure_recyclerview;
    @BindView(R.id.reassign_rider_successwith_warning_recyclerview)
    RecyclerView reassign_kidlist_successwith_warning_recyclerview;
    @BindView(R.id.filter_layout)
    LinearLayoutCompat filter_layout;
    private RelativeLayout reassign_kids_layout,reassignSuccess_kids_layout;
    CommonTextHeavy success_kidName;
    private MaterialRippleLayout submitButton,reAssign_submitButton;
    /**
     * Only one edit or reassignment dialog is tracked at a time. Opening a new one overwrites the
     * reference that the response handlers dismiss.
     */
    private Dialog dialog,dialogReAssignsuccessFailure;
    Map<Integer,ArrayList<Long>> positions;
    /**
     * Filled by the VehicleListEvent handler and null until the first successful reply. The
     * vehicle touch listener does nothing while it is null.
     */
    ArrayList<KidskabVehicleVO> vehicleVOArrayList;
    DriverListAdapter driverListAdapter;
    private LinearLayoutManager linearLayoutManager, driverlistLayoutManager, driverlistDialogLayoutManager,warningLayoutManager,successLayoutManager,failureLayoutManager;
    private boolean isFromSwipeRefresh = false;
    ReassignkidListEditReassignAdapter reassign_kidlist_success_adapter,reassignsuccess_kidlist_success_adapter;
    @Inject
    KidskabServiceManager kidskabServiceManager;
    /**
     * Filled by the DriverListEvent handler. A failed reply keeps the previous list.
     */
    ArrayList<DriverListVO> driverVOArrayList;
    ReassignSuccesswithWarningAdapter reassignSuccesswithWarningAdapter;
    ReassignSuccessListAdapter reassignSuccessListAdapter;
    ReassignunSuccessAdapter reassignunSuccessAdapter;
    RideReassignmentAdapter rideReassignmentAdapter;
    /**
     * selectedDriverId and selectedVehicleId hold the choice made inside the reassignment dialog.
     * The f-prefixed pair is the screen filter sent with the ride query. Zero means nothing is
     * chosen in both pairs, and the vehicle filter may stay zero.
     */
    private long selectedVehicleId = 0, selectedDriverId = 0, fSelectedDriverId = 0, fselectedVehicleId = 0;
    private  LinearLayoutManager mLayoutManager;
    /**
     * ridesVos is the row whose times are being edited. grouprideVos collects the rides of a group
     * whose ids are in its id list, for display in the dialog.
     */
    private KidskabRidesVO ridesVos,grouprideVos;
    /**
     * The row being reassigned. The driver selection handler reads its times and id list to ask
     * which vehicle the chosen driver has, so it must be set by reAssign first.
     */
    KidskabRidesVO rideVos;
    /**
     * Flat row list shown by RideReassignmentAdapter. Rows are either single-ride rows or the
     * rides of a group, and each group row stores the index of the group's first row.
     */
    private ArrayList<KidskabRidesVO> rideList;
    private ArrayList<KidskabRidesVO> singleRidesList = new ArrayList<>();
    private ArrayList<ReassignmentLocationRideVO> reassignmentLocationRideVOS = new ArrayList<>();
    ArrayList<String> vehicleList = new ArrayList<>();
    /**
     * Hold the current search result. When non-empty, a selection's position indexes these lists
     * rather than the full ones, which is why they are cleared each time a list panel opens.
     */
    ArrayList<DriverListVO> driverVOArrayListSearch = new ArrayList<>();
    ArrayList<KidskabVehicleVO> vehicleVOArrayListSearch = new ArrayList<>();
    /**
     * Number of rows a multi-ride group added beyond its first row. It is folded into the running
     * row index at the start of the next group.
     */
    int groupRidesCount = 0;
    @BindView(R.id.driver_ridesonDate_header)
    RelativeLayout driver_ridesonDate_header;
    @BindView(R.id.no_rides_available)
    CommonTextMedium no_rides_available;
    @BindView(R.id.driver_spinner_error_txt)
    CommonTextMedium driver_spinner_error_txt;
    @BindView(R.id.vehicle_spinner_error_txt)
    CommonTextMedium vehicle_spinner_error_txt;
    CommonTextMedium driver_veh_dialog_search_header;
    @BindView(R.id.driver_veh_dialog_searchheader)
    CommonTextMedium driver_veh_dialog_searchheader;
    @BindView(R.id.reassign_success_recyclerview)
    RecyclerView reassign_success_recyclerview;
    /**
     * Fallback drop-off text used by the time picker. It starts as the ride's own drop-off and
     * becomes the computed default after each pickup choice.
     */
    private String totime;
    private String setCurrentHour;
    private String setCurrentMinutes;
    private int mHour, mMinute;
    private String date;
    private int sHour;
    private int sMinute;
    private String sToMinute;
    /**
     * Date when the screen was created. resetFilter restores both the date text and selectedDate
     * to it.
     */
    private String currentDate;
    /**
     * selectedDate is sent as the ride date of the query and shown in the rides title. charText
     * keeps the last search text, lowercased.
     */
    private String selectedDate,charText;
    private LinearLayoutCompat success_viewButton_layout;
    private MaterialRippleLayout success_viewButton, failure_view_Button;

    private boolean showSelectAll;
    AppCompatImageView success_closeIcon;
    private RelativeLayout reassign_success_recycler_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_reassignment);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Dependency injection must run before onResume, which uses kidskabServiceManager at once.
        KidskabApplication.get(this).applicationComponent(this).inject(this);
        linearLayoutManager = new LinearLayoutManager(this);
        driverreAssignlist_recyclerview.setLayoutManager(linearLayoutManager);
        driverlistLayoutManager = new LinearLayoutManager(this);
        driverlist_recyclerview.setLayoutManager(driverlistLayoutManager);
        swipeRefreshLayout.setRefreshing(false);
        driverreAssignlist_recyclerview.setHasFixedSize(true);
        // Both selectedDate and date start at today in the utility's format. The date text view
        // instead shows the system-formatted date set a few lines below.
        date=KidskabDateUtility.getCurrentDate();
        currentDate=selectedDate = KidskabDateUtility.getCurrentDate();
        // A pull-to-refresh reruns the ride query with the current filter ids. Passing false means
        // no loader is posted and the filter is not reset afterwards.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDriverReassignRides(false);
            }
        });
        // Both flags start false, so a search typed before any list is opened filters the vehicle
        // list and shows the result in the screen's list.
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_DRIVER_LIST_CLICKED", false);
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_DRIVER_LIST_DIALOG_CLICKED", false);
        fromDate.setText(KidskabDateUtility.getSystemDate(new Date(), this));
        calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePicker(fromDate);
            }
        });
        // Each touch toggles the screen's search panel. If it is open, the touch closes it and
        // brings back the buttons; otherwise it opens the driver list, but only once drivers have
        // loaded. Returning false leaves the touch unconsumed.
        driverlist_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (driverlist_search_layout.getVisibility() == View.VISIBLE) {
                    buttons_layout.setVisibility(View.VISIBLE);
                    driverlist_search_layout.setVisibility(View.GONE);
                } else {
                    if(driverVOArrayList!=null) {
                        // Cleared so that a pick made without typing indexes the full driver list.
                        driverVOArrayListSearch.clear();
                        buttons_layout.setVisibility(View.GONE);
                        driverlist_search_layout.setVisibility(View.VISIBLE);
                        driversearch.setVisibility(View.VISIBLE);
                        vehicle_search.setVisibility(View.GONE);
                        driver_veh_dialog_searchheader.setText("Driver");

                            // The fourth argument selects drivers over vehicles and the fifth
                            // selects the dialog. filter passes the same two values from the
                            // preference flags.
                            driverListAdapter = new DriverListAdapter(RideReassignmentActivity.this, driverVOArrayList, vehicleVOArrayList, true, false);
                        driverlist_recyclerview.setAdapter(driverListAdapter);
                    }
                    }
                // Set even when the list did not open. After this, filter works on drivers and
                // shows its result in the screen's list.
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_DRIVER_LIST_CLICKED", true);
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_DRIVER_LIST_DIALOG_CLICKED", false);

                return false;
            }
        });
        // Vehicle counterpart of the driver listener. It opens the vehicle list when vehicles are
        // loaded and sets both flags false, so filter works on vehicles in the screen's list.
        vehicletxt_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (driverlist_search_layout.getVisibility() == View.VISIBLE) {
                    buttons_layout.setVisibility(View.VISIBLE);
                    driverlist_search_layout.setVisibility(View.GONE);
                } else {
                    if(vehicleVOArrayList!=null){
                        vehicleVOArrayListSearch.clear();
                        buttons_layout.setVisibility(View.GONE);
                        driverlist_search_layout.setVisibility(View.VISIBLE);
                        driversearch.setVisibility(View.GONE);
                        vehicle_search.setVisibility(View.VISIBLE);
                        driver_veh_dialog_searchheader.setText("Vehilce");
                        driverListAdapter = new DriverListAdapter(RideReassignmentActivity.this, driverVOArrayList, vehicleVOArrayList, false, false);
                        driverlist_recyclerview.setAdapter(driverListAdapter);}
                }
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_DRIVER_LIST_CLICKED", false);
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_DRIVER_LIST_DIALOG_CLICKED", false);

                return false;
            }
        });
        // Both screen searches share this activity as listener. The preference flags decide which
        // list a change filters.
        driversearch.setOnQueryTextListener(this);
        vehicle_search.setOnQueryTextListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the driver and vehicle lists are refreshed
        // each time.
        getDriverDetails();
    }

    private void getDriverDetails() {
        // One loader is shown for two requests. The driver handler always posts a hide, and the
        // vehicle handler posts one when it has a reply, so the first reply to arrive hides it.
        EventBus.getDefault().post(new ShowDialogEvent());
        getDriverData();
        getVehicleData();
    }

    /**
     * Request is stamped with the current date, 24-hour time and time zone. The reply arrives as a
     * VehicleListEvent.
     */
    private void getVehicleData() {
        KidskabDriverRequest kidskabDriverrequest=new KidskabDriverRequest();
        kidskabDriverrequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
        kidskabDriverrequest.setCurrentTime(KidskabDateUtility.get24HrTime());
        kidskabDriverrequest.setTimeZone(KidskabDateUtility.getTimeZone());
        kidskabServiceManager.getVehicleList(kidskabDriverrequest);
    }

    /**
     * Same stamping as getVehicleData. The reply arrives as a DriverListEvent.
     */
    private void getDriverData() {
        KidskabDriverRequest kidskabDriverrequest=new KidskabDriverRequest();
        kidskabDriverrequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
        kidskabDriverrequest.setCurrentTime(KidskabDateUtility.get24HrTime());
        kidskabDriverrequest.setTimeZone(KidskabDateUtility.getTimeZone());
        kidskabServiceManager.getDriversList(kidskabDriverrequest);
    }

    /**
     * On success the driver list is replaced. A failed reply shows an error dialog, while a null
     * reply shows nothing. The loader is hidden in every case.
     */
    @Subscribe
    public void onEvent(DriverListEvent event) {
        if (event.getResponse() != null && MCRTextConstants.STATUS_SUCCESS.getMessage().equals(event.getResponse().getStatus())) {
            driverVOArrayList = event.getResponse().getDriverList();
        } else {
            if (event.getResponse() != null) {
                EventBus.getDefault().post(new ErrorDialogEvent(event.getResponse().getCode(), event.getResponse().getMessage(),MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(),MCRTextConstants.ALERT_FAILURE.getMessage()));
            }
        }
        EventBus.getDefault().post(new HideDialogEvent());
    }
    /**
     * Handles a pick from any of the four lists. isDriverList chooses drivers or vehicles and
     * isFromDialog chooses the dialog or the screen filter. For vehicle lists, the id carried in
     * getDriverId is the vehicle id.
     */
    @Subscribe
    public void onEvent(DriverListSelectEvent event) {
       if(event.isDriverList()) {
                if (event.isFromDialog()) {
                    selectedDriverId = event.getDriverId();
                    buttons_layout_dialog.setVisibility(View.VISIBLE);
                    driverlist_dialog_search_layout.setVisibility(View.GONE);
                    driver_spinner_error_txt_dialog.setVisibility(View.INVISIBLE);
                    // The position comes from the adapter built on whichever list was shown, so a
                    // non-empty search list is the one it indexes.
                    if(driverVOArrayListSearch.size()>0) {
                        driver_name_dialog.setText(driverVOArrayListSearch.get(event.getPosition()).getDriverFirstName() + " " +  driverVOArrayListSearch.get(event.getPosition()).getDriverLastName());
                    }else{
                        driver_name_dialog.setText(driverVOArrayList.get(event.getPosition()).getDriverFirstName() + " " + driverVOArrayList.get(event.getPosition()).getDriverLastName());
                    }
                    // A dialog driver pick asks the server which vehicle that driver has in the
                    // ride's time window. The reply may fill in the vehicle for the user.
                    getVehicleAgainstDriverid(event.getDriverId(),rideVos.getPickupTime(),rideVos.getDropTime(),rideVos.getRideDate());
                } else {
                    buttons_layout.setVisibility(View.VISIBLE);
                    driverlist_search_layout.setVisibility(View.GONE);
                    if(driver_spinner_error_txt!=null){
                   driver_spinner_error_txt.setVisibility(View.GONE);}
                    fSelectedDriverId = event.getDriverId();
                    if(driverVOArrayListSearch.size()>0) {
                        driver_name.setText(driverVOArrayListSearch.get(event.getPosition()).getDriverFirstName() + " " + driverVOArrayListSearch.get(event.getPosition()).getDriverLastName());
                    }else{
                    driver_name.setText(driverVOArrayList.get(event.getPosition()).getDriverFirstName() + " " + driverVOArrayList.get(event.getPosition()).getDriverLastName());
                    }
                }
            }
        else{
           // Vehicle picks store the event id as the vehicle id: in the dialog choice or in the
           // screen filter.
           if (event.isFromDialog()) {
               selectedVehicleId = event.getDriverId();
               buttons_layout_dialog.setVisibility(View.VISIBLE);
               driverlist_dialog_search_layout.setVisibility(View.GONE);
               vehicle_spinner_error_txt_dialog.setVisibility(View.INVISIBLE);
               if(vehicleVOArrayListSearch.size()>0) {
                   veh_name_dialog.setText(vehicleVOArrayListSearch.get(event.getPosition()).getVehicleRefName());
               }else{
               veh_name_dialog.setText(vehicleVOArrayList.get(event.getPosition()).getVehicleRefName());
               }

           }
           else{
               buttons_layout.setVisibility(View.VISIBLE);
               driverlist_search_layout.setVisibility(View.GONE);
               // A screen vehicle pick also hides the driver error text, the only validation
               // message on the filter panel.
               if(driver_spinner_error_txt!=null){
               driver_spinner_error_txt.setVisibility(View.GONE);}
               fselectedVehicleId = event.getDriverId();
               if(vehicleVOArrayListSearch.size()>0) {
                   veh_name.setText(vehicleVOArrayListSearch.get(event.getPosition()).getVehicleRefName());
               }else{
               veh_name.setText(vehicleVOArrayList.get(event.getPosition()).getVehicleRefName());
           }
       }
        }
    }
    /**
     * A null reply posts no hide, so the loader stays until the driver reply hides it.
     */
    @Subscribe
    public void onEvent(VehicleListEvent event) {
        if (event.getResponse() != null) {
            if (MCRTextConstants.STATUS_SUCCESS.getMessage().equals(event.getResponse().getStatus())) {
                 vehicleVOArrayList =event.getResponse().getVehicleList();
                 }
            else {
                EventBus.getDefault().post(new ErrorDialogEvent(event.getResponse().getCode(), event.getResponse().getMessage(),MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(),MCRTextConstants.ALERT_FAILURE.getMessage()));
              }
            EventBus.getDefault().post(new HideDialogEvent());
        }

    }

    /**
     * Closes the screen's search panel and restores the filter buttons.
     */
    @OnClick(R.id.search_close_btn)
    public void onClose() {
        hideKeyboard();
        buttons_layout.setVisibility(View.VISIBLE);
        driverlist_search_layout.setVisibility(View.GONE);

    }

    /**
     * The loader is posted here because getDriverReassignRides(false) does not post one itself.
     */
    @OnClick(R.id.submitBtn)
    public void onClick() {
        hideKeyboard();
       if(validate()) {
        EventBus.getDefault().post(new ShowDialogEvent());
        getDriverReassignRides(false);
        }
    }

    /**
     * A driver counts as chosen when the driver text no longer shows the "Select Driver"
     * placeholder that resetFilter writes. The vehicle is optional, and a zero vehicle id is sent
     * when none is picked.
     */
    private boolean validate() {
        if (driver_name.getText().toString().equals("Select Driver")) {
            driver_spinner_error_txt.setVisibility(View.VISIBLE);
            return false;
        } else
           return true;
    }

    /**
     * Opens on today's date, with the lower bound taken from the date utility. The chosen day
     * becomes both the shown text and selectedDate, but the query only uses it on the next submit.
     */
    private void datePicker(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(RideReassignmentActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                textView.setText(KidskabDateUtility.getDate(cal.getTime()));
                selectedDate = textView.getText().toString();
                date = KidskabDateUtility.getDate(cal.getTime());
            }
        }, year, month, day);
        datePickerDialog.getDatePicker().setMinDate(KidskabDateUtility.getDate());
        datePickerDialog.show();
    }

    /**
     * Builds the ride query from the screen filter state. Unlike the other requests, the current
     * time here is in AM/PM form. isfromreAssign travels with the request and returns on the
     * event, so the handler knows whether to reset the filter.
     */
    private void getDriverReassignRides(boolean isfromreAssign) {
        if (isfromreAssign) {
            EventBus.getDefault().post(new ShowDialogEvent());
        }
        KidskabDriverRequest kidskabDriverrequest=new KidskabDriverRequest();
        kidskabDriverrequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
        kidskabDriverrequest.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
        kidskabDriverrequest.setTimeZone(KidskabDateUtility.getTimeZone());
        kidskabDriverrequest.setRideDate(selectedDate);
        kidskabDriverrequest.setDriverId(fSelectedDriverId);
        kidskabDriverrequest.setVehicleId(fselectedVehicleId);
        kidskabServiceManager.getDriverReassignRides(kidskabDriverrequest,isfromreAssign);
    }

    /**
     * On success the filter panel is hidden and the rides header is shown. Only the first driver
     * summary in the reply is read. A null summary list, no location rides or a failed reply each
     * show the empty state, and only the failed reply with a response also shows an error.
     */
    @Subscribe
    public void onEvent(DriverRideReassignmnetListEvent event) {
        swipeRefreshLayout.setRefreshing(false);
        if (event.getResponse() != null && MCRTextConstants.STATUS_SUCCESS.getMessage().equals(event.getResponse().getStatus())) {
            filter_layout.setVisibility(View.GONE);
            driver_ridesonDate_header.setVisibility(View.VISIBLE);
            if(event.getResponse().getDriverSummaryVOLst()!=null){
                // A non-null summary list is taken to hold at least one entry.
                if(event.getResponse().getDriverSummaryVOLst().get(0).getReassignmentLocationRides().size()>0) {
                    rideof_drivertitle.setText(Html.fromHtml("Rides of " + " " + "<strong><font color='#222d5a'>" + event.getResponse().getDriverSummaryVOLst().get(0).getDriverVO().getDriverFirstName() + " " + event.getResponse().getDriverSummaryVOLst().get(0).getDriverVO().getDriverLastName()
                            + "</font>" + "</strong>" + " " + "on " + "<strong><font color='#222d5a'>" + selectedDate + "</font>" + "</strong>"));
                    reassignmentLocationRideVOS = event.getResponse().getDriverSummaryVOLst().get(0).getReassignmentLocationRides();
                    // Rebuilds the flat row list and also replaces singleRidesList and
                    // groupRidesCount.
                    rideList = constructNewRidesVO(event.getResponse().getDriverSummaryVOLst().get(0));
                    if (rideList.size() <= 0) {
                        no_rides_available.setVisibility(View.VISIBLE);
                        swipeRefreshLayout.setVisibility(View.GONE);
                    } else {
                        no_rides_available.setVisibility(View.GONE);
                        swipeRefreshLayout.setVisibility(View.VISIBLE);
                        rideReassignmentAdapter = new RideReassignmentAdapter(this, rideList,reassignmentLocationRideVOS, driverVOArrayList);
                        driverreAssignlist_recyclerview.setAdapter(rideReassignmentAdapter);
                    }
                    // After the "view" button of the result dialog, the filter text returns to
                    // placeholders while the driver id just queried is kept.
                    if (event.isIsfromreAssign()) {
                        resetFilter(true);
                    }
                }
                else{
                    // With no rides, the title uses the driver name shown on the filter panel
                    // rather than one from the reply.
                    rideof_drivertitle.setText(Html.fromHtml("Rides of " + " " + "<strong><font color='#222d5a'>" + driver_name.getText().toString() + "</font>" + "</strong>" + " " + "on " + "<strong><font color='#222d5a'>" + selectedDate + "</font>" + "</strong>"));
                    no_rides_available.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }
            else {
                no_rides_available.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
            }

        } else {
            no_rides_available.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
            if (event.getResponse() != null) {
                EventBus.getDefault().post(new ErrorDialogEvent(event.getResponse().getCode(), event.getResponse().getMessage(),MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(),MCRTextConstants.ALERT_FAILURE.getMessage()));
            }
        }
    }

    /**
     * Flattens each location group into rows and records in every row the index of its group's
     * first row. A one-ride group adds a fresh copy of that ride. A larger group adds its own
     * rides, and its first ride acts as the header: its id list and ride list collect every ride
     * in the group. Example with group sizes 1, 3 and 2: record is 0 for the first group, giving
     * row 0. It is 1 for the second, giving rows 1 to 3. For the third it is 2 plus the 2 extra
     * rows, so 4, giving rows 4 and 5.
     */
    private ArrayList<KidskabRidesVO> constructNewRidesVO(DriverSummaryVOLst mrider) {
        ArrayList<KidskabRidesVO> ridesVOList = new ArrayList<>();
        singleRidesList = new ArrayList<>();
        KidskabRidesVO ridesVo;
        int record = 0;
        groupRidesCount = 0;

        for (ReassignmentLocationRideVO rides : mrider.getReassignmentLocationRides()) {
            // Adds the previous group's extra rows before they are cleared, so record always
            // equals the flat index of this group's first row.
            record = record + groupRidesCount;
            groupRidesCount = 0;
            ridesVo = new KidskabRidesVO();
            ridesVo.getRideIdList();
            // The copied row takes every display field from the group's first ride, and the edit
            // and reassignment permissions from the group.
            ridesVo.setPickupTime(rides.getRidesVO().get(0).getPickupTime());
            ridesVo.setDropTime(rides.getRidesVO().get(0).getDropTime());
            ridesVo.setRideDate(rides.getRidesVO().get(0).getRideDate());
            ridesVo.setRideLocationDetails(rides.getRidesVO().get(0).getRideLocationDetails());
            ridesVo.setDriversVO(rides.getRidesVO().get(0).getDriversVO());
            ridesVo.setVehicleVO(rides.getRidesVO().get(0).getVehicleVO());
            ridesVo.setDriverName(rides.getRidesVO().get(0).getDriverName());
            ridesVo.setRideId(rides.getRidesVO().get(0).getRideId());
            ridesVo.setRideType(rides.getRidesVO().get(0).getRideType());
            ridesVo.setRideStatus(rides.getRidesVO().get(0).getRideStatus());
            ridesVo.setDriverName(rides.getRidesVO().get(0).getDriverName());
            ridesVo.setRiderName(rides.getRidesVO().get(0).getRiderName());
            ridesVo.setResponsiblePerson(rides.getRidesVO().get(0).getResponsiblePerson());
            ridesVo.setUrl(rides.getRidesVO().get(0).getUrl());
            ridesVo.setAllowReassignment(rides.getAllowReassignment());
            ridesVo.setAllowTimeEdit(rides.getAllowTimeEdit());
            ridesVo.setHeader(true);
            ridesVo.setOrgRide(true);
            ridesVo.setHeaderNeeded(true);
            ridesVo.setCheckboxSelected(false);
            ridesVo.setCheckboxNeeded(false);
            ridesVo.setRidepostion(record);
            showSelectAll= rides.getRidesVO().get(0).getDriversVO().isShowSelectAll();
            ridesVo.setIndividualRide(true);
            // Holds the group's ride count, which tells a single-ride row from a group.
            ridesVo.setRidesCount(rides.getRidesVO().size());
            if (rides.getRidesVO().size() == 1) {
                rides.getRidesVO().get(0).getRideIdList().add(rides.getRidesVO().get(0).getRideId());
                singleRidesList.add(ridesVo);
            }
            // Every ride of the group starts in the first ride's id list, so all rides are
            // included in an edit, reset or reassignment until some are unticked.
            if (rides.getRidesVO().size() > 1) {
                groupRidesCount = rides.getRidesVO().size() - 1;
                for (KidskabRidesVO ride : rides.getRidesVO()) {
                    rides.getRidesVO().get(0).setHeaderNeeded(true);
                    rides.getRidesVO().get(0).getRideIdList().add(ride.getRideId());
                    ride.setAllowReassignment(rides.getAllowReassignment());
                    ride.setAllowTimeEdit(rides.getAllowTimeEdit());
                    ride.setUrl(ride.getUrl());
                    ride.setReassignButtonsNeededinHeader(true);
                    ride.setIndividualRide(false);
                    ride.setCheckboxNeeded(true);
                    // All rows of the group point back to the same first row. This is what the
                    // single-checkbox handler follows to reach the group's id list.
                    ride.setRidepostion(record);
                    singleRidesList.add(ride);
                    rides.getRidesVO().get(0).getRideList().add(ride);
                }
            }
            // Counts the group's first row. The other rows of the group are added through
            // groupRidesCount at the start of the next iteration.
            record++;
        }
        ridesVOList.addAll(singleRidesList);
        return ridesVOList;
    }
    /**
     * A manual reset also clears the driver and vehicle ids, so a refresh after it queries with no
     * driver.
     */
    @OnClick(R.id.reset_btn)
    public void onReset() {
        resetFilter(false);
        driver_spinner_error_txt.setVisibility(View.GONE);
    }
    /**
     * Restores the date to the creation date and the names to their placeholders. With true, the
     * filter ids are kept, so pull-to-refresh still shows the driver just viewed, though
     * submitting again needs a fresh driver pick because validate checks the text.
     */
    private void resetFilter(boolean isfromreAssign) {
        fromDate.setText(currentDate);
        selectedDate = currentDate;
        driver_name.setText("Select Driver");
        veh_name.setText("Select Vehicle");
        if(!isfromreAssign) {
            fSelectedDriverId=0;
            fselectedVehicleId=0;
        }
    }
    /**
     * The two handlers swap between the filter form and the rides header.
     */
    @OnClick(R.id.resetIcon)
    public void showFilter() {
        filter_layout.setVisibility(View.VISIBLE);
        driver_ridesonDate_header.setVisibility(View.GONE);
    }
    @OnClick(R.id.filter_icon)
    public void hideFilter() {
        filter_layout.setVisibility(View.GONE);
        driver_ridesonDate_header.setVisibility(View.VISIBLE);
    }
    /**
     * The three ride-action events come from the list adapter. An event without a ride is ignored.
     */
    @Subscribe
    public void onEvent(ReassignmentEdiTimeEvent event) {
        if(event.getRidesVO()!=null){
            editTime(event.getRidesVO(),event.isFromSingleRideEdit());
        }
    }
    @Subscribe
    public void onEvent(ReassignmentReassignRideEvent event) {
        if(event.getRidesVO()!=null){
            reAssign(event.getRidesVO(),event.isFromSingleRideEdit());
        }
    }

    @Subscribe
    public void onEvent(ReassignmentResetRideEvent event) {
        if(event.getRidesVO()!=null){
            resetRideTime(event.getRidesVO(), event.isFromSingleRideEdit());
        }
    }
    /**
     * Handles the tick on a group's first row. The list sent with the event becomes rideList,
     * every ride in the group takes the tick state, and the group's id list is rebuilt from the
     * group's rides.
     */
    @Subscribe
    public void onEvent(UpdateListEvent event) {
        if(event.getRidesVO()!=null){
            rideList =event.getRidesVO();
            rideList.get(event.getPosition()).setCheckboxSelected(event.isChecked());
            rideList.get(event.getPosition()).setSelectAll(event.isChecked());
            rideList.get(event.getPosition()).setReassignButtonsNeededinHeader(true);
            rideList.get(event.getPosition()).setRideIdList(new ArrayList<Long>());
            for(int i=0;i<rideList.get(event.getPosition()).getRideList().size();i++){
                rideList.get(event.getPosition()).getRideList().get(i).setCheckboxSelected(event.isChecked());
                rideList.get(event.getPosition()).getRideIdList().add(rideList.get(event.getPosition()).getRideList().get(i).getRideId());
                }
            rideReassignmentAdapter.addRides(rideList);
            rideReassignmentAdapter.notifyDataSetChanged();
        }
    }
    /**
     * ridepostion points at the group's first row. That row's id list decides which rides of the
     * group the edit, reset and reassignment calls act on; this row's id is taken out of it when
     * unticked and put back when ticked.
     */
    @Subscribe
    public void onEvent(UpdateSingelCheckboxListEvent event) {
        // The ticked row is rideList.get(position), and its group's first row is
        // rideList.get(ridepostion). For example, with rows 1 to 3 in one group, ticking row 3
        // updates the id list held by row 1.
        if(event.getRidesVO()!=null){
            rideList =event.getRidesVO();
            rideList.get(event.getPosition()).setCheckboxSelected(event.isChecked());
            rideList.get(rideList.get(event.getPosition()).getRidepostion()).setSelectAll(event.isChecked());
            rideList.get(event.getPosition()).setReassignButtonsNeededinHeader(event.isChecked());
            if (event.isChecked()) {
                // The contains check stops a ride id from being added twice when a row is ticked
                // again.
                if (!rideList.get(rideList.get(event.getPosition()).getRidepostion()).getRideIdList().contains(rideList.get(event.getPosition()).getRideId())) {
                    rideList.get(rideList.get(event.getPosition()).getRidepostion()).getRideIdList().add(rideList.get(event.getPosition()).getRideId());
                }
            } else {
                rideList.get(rideList.get(event.getPosition()).getRidepostion()).getRideIdList().remove(rideList.get(event.getPosition()).getRideId());
            }
            rideList.get(rideList.get(event.getPosition()).getRidepostion()).getRideList().remove(rideList.get(event.getPosition()).getRideId());

            // The adapter is handed the same list back and fully redrawn.
            rideReassignmentAdapter.addRides(rideList);
            rideReassignmentAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Builds the time-edit dialog for one row. For a group's first row, when not editing a single
     * ride, it shows only the rides whose ids are in the group's id list, in a horizontal strip.
     * Otherwise it shows one rider: the responsible person for block rides, or the rider name with
     * photo.
     */
    private void editTime(final KidskabRidesVO ridesVO, boolean isFromSingleRideEdit) {
        ridesVos=ridesVO;
        dialog = new Dialog(RideReassignmentActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(R.layout.reassign_edittime_layout);
        dialog.show();
       closeIcon = (AppCompatImageView) dialog.findViewById(R.id.closeIcon);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        fromdt_txt_layout = (RelativeLayout) dialog.findViewById(R.id.fromdt_txt_layout);
        todt_txt_layout = (RelativeLayout) dialog.findViewById(R.id.todt_txt_layout);
        reassign_kids_layout = (RelativeLayout) dialog.findViewById(R.id.reassign_kids_layout);
        reassign_kidlist_recycler_layout = (RelativeLayout) dialog.findViewById(R.id.reassign_kidlist_recycler_layout);
        time_validate_message = (CommonTextMedium) dialog.findViewById(R.id.time_validate_message);
        from_time_txt = (CommonTextHeavy) dialog.findViewById(R.id.from_time_txt);
        to_time_txt = (CommonTextHeavy) dialog.findViewById(R.id.to_time_txt);
        kidImage = (CircleImageView) dialog.findViewById(R.id.kid_image);
        KidName = (CommonTextHeavy) dialog.findViewById(R.id.kidname);
        submitButton = (MaterialRippleLayout) dialog.findViewById(R.id.submitButton);
        reassign_kidlist_success_recyclerview = (RecyclerView) dialog.findViewById(R.id.reassign_rider_success_recyclerview);
        // Re-points the spinner fields at this dialog, so the RideTimeReassignmentEvent handler
        // hides the dialog's own spinner.
        progressbar_dialog = (RelativeLayout) dialog.findViewById(R.id.progressbar_dialog);
        dot_progress_bar_dialog = (AVLoadingIndicatorView) dialog.findViewById(R.id.dot_progress_bar_dialog);
        if (ridesVos.getRideList().size() > 0&&isFromSingleRideEdit==false) {
            grouprideVos=new KidskabRidesVO();
            for(int i=0;i<ridesVos.getRideList().size();i++){
            if(ridesVos.getRideIdList().contains(ridesVos.getRideList().get(i).getRideId())) {
                grouprideVos.getRideList().add(ridesVos.getRideList().get(i));
                }
            }
            reassign_kids_layout.setVisibility(View.GONE);
            reassign_kidlist_recycler_layout.setVisibility(View.VISIBLE);
            mLayoutManager = new LinearLayoutManager(dialog.getContext(), LinearLayoutManager.HORIZONTAL, false);
            reassign_kidlist_success_recyclerview.setLayoutManager(mLayoutManager);
            reassign_kidlist_success_adapter = new ReassignkidListEditReassignAdapter(RideReassignmentActivity.this, grouprideVos, isFromSingleRideEdit);
            reassign_kidlist_success_recyclerview.setAdapter(reassign_kidlist_success_adapter);
        }
        else{
            reassign_kids_layout.setVisibility(View.VISIBLE);
            reassign_kidlist_recycler_layout.setVisibility(View.GONE);
            if (ridesVO.getRideType().equals("BLOCK_RIDES")) {
                KidName.setText(ridesVO.getResponsiblePerson());
            } else {
                KidName.setText(ridesVO.getRiderName());
            }
            if (ridesVO.getUrl() != null) {
                Picasso.get().load(ridesVO.getUrl().toString()).placeholder(R.drawable.progress_animation).centerInside().fit().into(kidImage);
            }
        }
        // Both time texts start from the ride's stored times. totime is set as the picker's
        // fallback drop-off.
        from_time_txt.setText(ridesVO.getPickupTime());
        to_time_txt.setText(ridesVO.getDropTime());
        totime = ridesVO.getDropTime();
        fromdt_txt_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time_validate_message.setVisibility(View.GONE);
                timePicker(true, ridesVO);
            }
        });
        todt_txt_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time_validate_message.setVisibility(View.GONE);
                timePicker(false, ridesVO);
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Identical texts, such as "9:00 AM" in both, are rejected before any parsing.
               if(from_time_txt.getText().toString().equals(to_time_txt.getText().toString())){
                   time_validate_message.setText("Pickup time should be less than drop off time.");
                   time_validate_message.setVisibility(View.VISIBLE);
                   }
               else {
                   try {
                       // The date utility decides whether the pair is in order. A false result
                       // shows the drop-off message, and a parse failure is only logged, leaving
                       // the dialog open with no message.
                       if (KidskabDateUtility.getfromto(from_time_txt.getText().toString(), to_time_txt.getText().toString())) {
                           if (progressbar_dialog != null && dot_progress_bar_dialog != null) {
                               dot_progress_bar_dialog.setVisibility(View.VISIBLE);
                               progressbar_dialog.setVisibility(View.VISIBLE);
                           }
                           time_validate_message.setVisibility(View.GONE);
                           time_validate_message.setVisibility(View.GONE);
                           // The spinner shown just above stays up until the
                           // RideTimeReassignmentEvent handler hides it on failure or the dialog
                           // is dismissed on success.
                           EditTimeSubmitcall(ridesVO,isFromSingleRideEdit);
                       } else {
                           time_validate_message.setText("Drop off time should be greater than pickup time");
                           time_validate_message.setVisibility(View.VISIBLE);
                       }
                   } catch (ParseException e) {
                       e.printStackTrace();
                   }
               }
            }
        });
    }

    /**
     * Sends one of three request shapes by ride type. Block rides are keyed by the block ride id,
     * airport rides by the single ride id, and other rides by either the group's id list or this
     * ride's id. New times are read from the dialog's text views, so this only works while the
     * edit dialog is bound.
     */
    private void EditTimeSubmitcall(KidskabRidesVO rideVo,boolean isFromSingleRideEdit) {
        KidskabSchoolRidesRequest request=new KidskabSchoolRidesRequest();
        if (rideVo.getRideType().equals("BLOCK_RIDES")){
            BlockRidesVO blockRides=new BlockRidesVO();
            blockRides.setBlockridesId(rideVo.getRideId());
            request.setCurrentDate(KidskabDateUtility.getCurrentDate());
            request.setCurrentTime(KidskabDateUtility.get24HrTime());
            request.setTimeZone(KidskabDateUtility.getTimeZone());
            blockRides.setFromTime(from_time_txt.getText().toString());
            blockRides.setToTime(to_time_txt.getText().toString());
            request.setBlockRidesVO(blockRides);
            kidskabServiceManager.changeVehicleBlockRideTimes(request);
        }
        else if(rideVo.getRideType().equals("AIRPORT_RIDES")){
            RidesVO ridesVO=new RidesVO();
            request.setCurrentDate(KidskabDateUtility.getCurrentDate());
            request.setCurrentTime(KidskabDateUtility.get24HrTime());
            request.setTimeZone(KidskabDateUtility.getTimeZone());
            ridesVO.setPickupTime(from_time_txt.getText().toString());
            ridesVO.setDropTime(to_time_txt.getText().toString());
            request.getRideIds().add(rideVo.getRideId());
            request.setAirportPickupRidesVO(ridesVO);
            kidskabServiceManager.changeAirportRideTime(request);
        }
        else{
            KidskabRidesVO ridesVO=new KidskabRidesVO();
            request.setCurrentDate(KidskabDateUtility.getCurrentDate());
            request.setCurrentTime(KidskabDateUtility.get24HrTime());
            request.setTimeZone(KidskabDateUtility.getTimeZone());
            ridesVO.setPickupTime(from_time_txt.getText().toString());
            ridesVO.setDropTime(to_time_txt.getText().toString());
            // A group first row edited as a group sends its id list. For example, a three-ride
            // group with one ride unticked sends two ids. A single edit sends only this row's id.
            if(rideVo.getRideList().size()>1&&isFromSingleRideEdit==false){
                request.setRideIds(rideVo.getRideIdList());
            }
            else{
                request.getRideIds().add(rideVo.getRideId());
            }
            request.setRidesVO(ridesVO);
            kidskabServiceManager.changeRideTime(request);
        }
    }

    /**
     * Resets times without a dialog, using the same three request shapes as the edit call, and
     * shows the loader first. Other ride types send an empty rides value object, because only the
     * ids are needed.
     */
    private void resetRideTime(KidskabRidesVO rideID, boolean isFromSingleRideEdit) {
        EventBus.getDefault().post(new ShowDialogEvent());
        KidskabSchoolRidesRequest request=new KidskabSchoolRidesRequest();
        if (rideID.getRideType().equals("BLOCK_RIDES")){
            request.setCurrentDate(KidskabDateUtility.getCurrentDate());
            request.setCurrentTime(KidskabDateUtility.get24HrTime());
            BlockRidesVO blockRides=new BlockRidesVO();
            blockRides.setBlockridesId(rideID.getRideId());
            request.setBlockRidesVO(blockRides);
            kidskabServiceManager.resetBlockRideTime(request);
        }
        else if(rideID.getRideType().equals("AIRPORT_RIDES")){
            RidesVO ridesVO=new RidesVO();
            request.setCurrentDate(KidskabDateUtility.getCurrentDate());
            request.setCurrentTime(KidskabDateUtility.get24HrTime());
            request.setTimeZone(KidskabDateUtility.getTimeZone());
            request.getRideIds().add(rideID.getRideId());
            ridesVO.setAirportPickupRideId(rideID.getRideId());
            request.setAirportPickupRidesVO(ridesVO);
            kidskabServiceManager.resetAirportRideTime(request);
        }
        else{
            KidskabRidesVO ridesVO=new KidskabRidesVO();
            request.setCurrentDate(KidskabDateUtility.getCurrentDate());
            request.setCurrentTime(KidskabDateUtility.get24HrTime());
            request.setTimeZone(KidskabDateUtility.getTimeZone());
            // Same group rule as the edit call: the group's id list, or this row's id alone.
            if(rideID.getRideList().size()>1&&isFromSingleRideEdit==false){
                request.setRideIds(rideID.getRideIdList());
            }
            else{
                request.getRideIds().add(rideID.getRideId());
            }
            request.setRidesVO(ridesVO);
            kidskabServiceManager.resetRideTime(request);
        }
    }
    /**
     * On success the edit dialog closes, the result dialog opens without its view buttons, and the
     * ride list reloads. On failure the dialog stays open with its spinner hidden, so the user can
     * retry.
     */
    @Subscribe
    public void onEvent(RideTimeReassignmentEvent event) {
        if (event.getResponse() != null && MCRTextConstants.STATUS_SUCCESS.getMessage().equals(event.getResponse().getStatus())) {
            dialog.dismiss();
            reAssignRideSuccess( true,event.getResponse(),false);
            getDriverReassignRides(false);
        } else {
            if (progressbar_dialog != null && dot_progress_bar_dialog != null) {
                dot_progress_bar_dialog.setVisibility(View.GONE);
                progressbar_dialog.setVisibility(View.GONE);
            }
            if (event.getResponse() != null) {
                EventBus.getDefault().post(new ErrorDialogEvent(event.getResponse().getCode(), event.getResponse().getMessage(),MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(),MCRTextConstants.ALERT_FAILURE.getMessage()));
            }
        }
    }
    /**
     * Success shows the result dialog and reloads the list. Otherwise the loader is hidden before
     * the error dialog is shown.
     */
    @Subscribe
    public void onEvent(ReassignmentResetResponseRideEvent event) {
        if (event.getResponse() != null && MCRTextConstants.STATUS_SUCCESS.getMessage().equals(event.getResponse().getStatus())) {
            reAssignRideSuccess( true,event.getResponse(),false);
            getDriverReassignRides(false);
        }
        else{
            EventBus.getDefault().post(new HideDialogEvent());
            EventBus.getDefault().post(new ErrorDialogEvent(event.getResponse().getCode(), event.getResponse().getMessage(),MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(),MCRTextConstants.ALERT_FAILURE.getMessage()));
        }
    }
    /**
     * Builds the reassignment dialog. The dialog choices are zeroed so that submit needs fresh
     * picks, and rideVos is stored for the vehicle lookup. Many fields bound by ButterKnife are
     * replaced here with this dialog's views, and its two search views are given this activity as
     * listener.
     */
    private void reAssign(KidskabRidesVO rideVo, boolean isFromSingle) {
        selectedVehicleId = 0;
        selectedDriverId = 0;
        rideVos = rideVo;
        dialog = new Dialog(RideReassignmentActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(R.layout.reassignment_vehicle_reassign_layout);
        dialog.show();
        closeIcon = (AppCompatImageView) dialog.findViewById(R.id.closeIcon);
        driver_search_header_closeIcon = (AppCompatImageView) dialog.findViewById(R.id.driver_search_header_closeIcon);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        driverlist_dialog_recyclerview = (RecyclerView) dialog.findViewById(R.id.driverlist_dialog_recyclerview);
        driverlist_dialog_search_layout = (RelativeLayout) dialog.findViewById(R.id.driverlist_dialog_search_layout);
        driver_name_dialog = (CommonTextHeavy) dialog.findViewById(R.id.driver_name_dialog);
        veh_name_dialog = (CommonTextHeavy) dialog.findViewById(R.id.veh_name_dialog);
        driver_layout_dialog = (RelativeLayout) dialog.findViewById(R.id.driver_layout_dialog);
        vehicle_layout_dialog = (RelativeLayout) dialog.findViewById(R.id.vehicle_layout_dialog);
        kidImage = (CircleImageView) dialog.findViewById(R.id.kid_image);
        KidName = (CommonTextHeavy) dialog.findViewById(R.id.kidname);
        buttons_layout_dialog = (LinearLayoutCompat) dialog.findViewById(R.id.buttons_layout_dialog);
        reAssign_submitButton = (MaterialRippleLayout) dialog.findViewById(R.id.reAssign_submitButton);
        reassignSuccess_kids_layout= (RelativeLayout) dialog.findViewById(R.id.reassign_kids_layout);
        driver_veh_dialog_search_header = (CommonTextMedium) dialog.findViewById(R.id.driver_veh_dialog_search_header);
        reassign_success_kidlist_recycler_layout= (RelativeLayout) dialog.findViewById(R.id.reassign_kidlist_recycler_layout);
        reassign_kidlist_success_recyclerview = (RecyclerView) dialog.findViewById(R.id.reassign_rider_success_recyclerview);
        driverlistDialogLayoutManager = new LinearLayoutManager(dialog.getContext());
        driverlist_dialog_recyclerview.setLayoutManager(driverlistDialogLayoutManager);
        driver_dialog_search = (SearchView) dialog.findViewById(R.id.driver_dialog_search);
        vehicle_dialog_search = (SearchView) dialog.findViewById(R.id.vehicle_dialog_search);
        progressbar_dialog = (RelativeLayout) dialog.findViewById(R.id.progressbar_dialog);
        dot_progress_bar_dialog = (AVLoadingIndicatorView) dialog.findViewById(R.id.dot_progress_bar_dialog);
        driver_spinner_error_txt_dialog=(CommonTextMedium) dialog.findViewById(R.id.driver_spinner_error_txt_dialog);
        vehicle_spinner_error_txt_dialog=(CommonTextMedium) dialog.findViewById(R.id.vehicle_spinner_error_txt_dialog);
        driver_dialog_search.setOnQueryTextListener(this);
        vehicle_dialog_search.setOnQueryTextListener(this);
        // Same display rule as the edit dialog: ticked rides of a group in a strip, or one rider
        // with photo.
        if (rideVos.getRideList().size() > 0&&isFromSingle==false) {
            grouprideVos=new KidskabRidesVO();
            for(int i = 0; i< rideVos.getRideList().size(); i++){
                if(rideVos.getRideIdList().contains(rideVos.getRideList().get(i).getRideId())) {
                    grouprideVos.getRideList().add(rideVos.getRideList().get(i));
                }
            }
            reassignSuccess_kids_layout.setVisibility(View.GONE);
            reassign_success_kidlist_recycler_layout.setVisibility(View.VISIBLE);
            mLayoutManager = new LinearLayoutManager(dialog.getContext(), LinearLayoutManager.HORIZONTAL, false);
            reassign_kidlist_success_recyclerview.setLayoutManager(mLayoutManager);
            reassignsuccess_kidlist_success_adapter = new ReassignkidListEditReassignAdapter(RideReassignmentActivity.this, grouprideVos, isFromSingle);
            reassign_kidlist_success_recyclerview.setAdapter(reassignsuccess_kidlist_success_adapter);
        }
        else{
            reassignSuccess_kids_layout.setVisibility(View.VISIBLE);
            reassign_success_kidlist_recycler_layout.setVisibility(View.GONE);
            if (rideVos.getRideType().equals("BLOCK_RIDES")) {
                KidName.setText(rideVos.getResponsiblePerson());
            } else {
                KidName.setText(rideVos.getRiderName());
            }
            if (rideVos.getUrl() != null) {
                Picasso.get().load(rideVos.getUrl().toString()).placeholder(R.drawable.progress_animation).centerInside().fit().into(kidImage);
            }
        }
        // Sets the dialog flag before opening the driver list, so filter writes its results into
        // the dialog's list. It sets the driver flag afterwards. Closing the panel by touch leaves
        // the dialog flag set.
        driver_layout_dialog.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (driverlist_dialog_search_layout.getVisibility() == View.VISIBLE) {
                    buttons_layout_dialog.setVisibility(View.VISIBLE);
                    driverlist_dialog_search_layout.setVisibility(View.GONE);
                } else {
                    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_DRIVER_LIST_DIALOG_CLICKED", true);
                    // Cleared so that a pick made without typing indexes the full driver list.
                    driverVOArrayListSearch.clear();
                    buttons_layout_dialog.setVisibility(View.GONE);
                    driverlist_dialog_search_layout.setVisibility(View.VISIBLE);
                    driver_dialog_search.setVisibility(View.VISIBLE);
                    driver_veh_dialog_search_header.setText("Driver");
                    vehicle_dialog_search.setVisibility(View.GONE);
                        driverListAdapter = new DriverListAdapter(RideReassignmentActivity.this, driverVOArrayList, vehicleVOArrayList, true, true);
                    driverlist_dialog_recyclerview.setAdapter(driverListAdapter);
                }
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_DRIVER_LIST_CLICKED", true);
                return false;
            }
        });
        // Vehicle counterpart. The driver flag is set false, so filter works on vehicles.
        vehicle_layout_dialog.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (driverlist_dialog_search_layout.getVisibility() == View.VISIBLE) {
                    buttons_layout_dialog.setVisibility(View.VISIBLE);
                    driverlist_dialog_search_layout.setVisibility(View.GONE);
                } else {
                    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_DRIVER_LIST_DIALOG_CLICKED", true);
                    vehicleVOArrayListSearch.clear();
                    buttons_layout_dialog.setVisibility(View.GONE);
                    driverlist_dialog_search_layout.setVisibility(View.VISIBLE);
                    driver_dialog_search.setVisibility(View.GONE);
                    driver_veh_dialog_search_header.setText("Vehicle");
                    vehicle_dialog_search.setVisibility(View.VISIBLE);
                        driverListAdapter = new DriverListAdapter(RideReassignmentActivity.this, driverVOArrayList, vehicleVOArrayList, false, true);
                    driverlist_dialog_recyclerview.setAdapter(driverListAdapter);
                }
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_DRIVER_LIST_CLICKED", false);
                return false;
            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Closes the dialog's search panel only when it is open, bringing back the dialog buttons.
        driver_search_header_closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (driverlist_dialog_search_layout.getVisibility() == View.VISIBLE) {
                    buttons_layout_dialog.setVisibility(View.VISIBLE);
                    driverlist_dialog_search_layout.setVisibility(View.GONE);
                } }
        });
        // The spinner is shown, then hidden again by whichever check fails. Both checks always
        // run, so both error texts can appear together. The request goes out only when a driver
        // and a vehicle are both chosen, and the vehicle may have been filled in by the vehicle
        // lookup.
        reAssign_submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (progressbar_dialog != null && dot_progress_bar_dialog != null) {
                    dot_progress_bar_dialog.setVisibility(View.VISIBLE);
                    progressbar_dialog.setVisibility(View.VISIBLE);
                }
                if (selectedDriverId == 0) {
                    if (progressbar_dialog != null && dot_progress_bar_dialog != null) {
                        dot_progress_bar_dialog.setVisibility(View.GONE);
                        progressbar_dialog.setVisibility(View.GONE);
                    }
                    driver_spinner_error_txt_dialog.setVisibility(View.VISIBLE);
                }
                if (selectedVehicleId == 0) {
                    if (progressbar_dialog != null && dot_progress_bar_dialog != null) {
                        dot_progress_bar_dialog.setVisibility(View.GONE);
                        progressbar_dialog.setVisibility(View.GONE);
                    }
                    vehicle_spinner_error_txt_dialog.setVisibility(View.VISIBLE);
                }
                if (selectedDriverId != 0 && selectedVehicleId != 0) {
                    reAssignRides(rideVos, isFromSingle);
                }
            }
        });
    }

    /**
     * The parameter shadows the field of the same name. The request carries the ride's pickup and
     * drop times, its date and the group id list from rideVos, and the reply arrives as an
     * AssignedVehicleAgainstDriverEvent.
     */
    private void getVehicleAgainstDriverid(long selectedDriverId,String rideVosPickupTime,String rideVosDropTime,String rideVosRideDate) {
       if (progressbar_dialog != null && dot_progress_bar_dialog != null) {
            dot_progress_bar_dialog.setVisibility(View.VISIBLE);
            progressbar_dialog.setVisibility(View.VISIBLE);
        }
        KidskabDriverRequest kidskabDriverrequest=new KidskabDriverRequest();
        RidesVO reassignRidesVO=new RidesVO();
        kidskabDriverrequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
        kidskabDriverrequest.setCurrentTime(KidskabDateUtility.get24HrTime());
        kidskabDriverrequest.setTimeZone(KidskabDateUtility.getTimeZone());
         kidskabDriverrequest.setDriverId(selectedDriverId);
         reassignRidesVO.setPickupTime(rideVosPickupTime);
         reassignRidesVO.setDropTime(rideVosDropTime);
         reassignRidesVO.setRideDate(rideVosRideDate);
         kidskabDriverrequest.setRidesVO(reassignRidesVO);
         kidskabDriverrequest.setRideIds(rideVos.getRideIdList());
        kidskabServiceManager.getAssignedVehicleAgainstDriver(kidskabDriverrequest);

    }
    /**
     * On success, the loaded vehicle whose id matches the reply becomes the dialog choice. For
     * example, a reply id of 12 with vehicle 12 in the list shows its name and sets
     * selectedVehicleId to 12. A reply id of zero, or an id not in the list, leaves the vehicle
     * choice as it was.
     */
    @Subscribe
    public void onEvent(AssignedVehicleAgainstDriverEvent event) {
       if (progressbar_dialog != null && dot_progress_bar_dialog != null) {
            dot_progress_bar_dialog.setVisibility(View.GONE);
            progressbar_dialog.setVisibility(View.GONE);
        }
        if (event.getResponse() != null) {
            if (MCRTextConstants.STATUS_SUCCESS.getMessage().equals(event.getResponse().getStatus())) {
                for(KidskabVehicleVO vo:vehicleVOArrayList){
                    if(event.getResponse().getVehicleId()!=0&&vo.getVehicleId()== event.getResponse().getVehicleId()) {
                        veh_name_dialog.setText(vo.getVehicleRefName());
                        selectedVehicleId = vo.getVehicleId();
                        vehicle_spinner_error_txt_dialog.setVisibility(View.GONE);
                     }
                }
            }
            else {
                EventBus.getDefault().post(new ErrorDialogEvent(event.getResponse().getCode(), event.getResponse().getMessage(), MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
                   }
            EventBus.getDefault().post(new HideDialogEvent());
        }

    }
    /**
     * Three request shapes by ride type. Block rides carry the driver and vehicle as separate
     * value objects, airport rides carry them in a rides value object, and other rides carry them
     * on the request with the group id rule used by the edit call.
     */
    private void reAssignRides( KidskabRidesVO rideVo, boolean isFromSingleRideEdit) {
       EventBus.getDefault().post(new ShowDialogEvent());
        KidskabDriverRequest request=new KidskabDriverRequest();
        if(rideVo.getRideType().equals("BLOCK_RIDES")){
            KidskabVehicleVO vehicleVO=new KidskabVehicleVO();
            KidskabDriverVO driverVO=new KidskabDriverVO();
            request.setCurrentDate(KidskabDateUtility.getCurrentDate());
            request.setCurrentTime(KidskabDateUtility.get24HrTime());
            request.setTimeZone(KidskabDateUtility.getTimeZone());
            vehicleVO.setVehicleId(selectedVehicleId);
            driverVO.setDriverId(selectedDriverId);
            request.setDriversVO(driverVO);
            request.setVehicleVO(vehicleVO);
            request.getRideIds().add(rideVo.getRideId());
            kidskabServiceManager.reassignToBlockVehicleRide(request);
        }
        else if(rideVo.getRideType().equals("AIRPORT_RIDES")){
            RidesVO vo=new RidesVO();
            request.setCurrentDate(KidskabDateUtility.getCurrentDate());
            request.setCurrentTime(KidskabDateUtility.get24HrTime());
            request.setTimeZone(KidskabDateUtility.getTimeZone());
            vo.setDriverId(selectedDriverId);
            vo.setVehicleId(selectedVehicleId);
            request.getRideIds().add(rideVo.getRideId());
            request.setAirportPickupRidesVO(vo);
            kidskabServiceManager.reassignAirportRides(request);
        }
        else{
            RidesVO ridesVO=new RidesVO();
            request.setCurrentDate(KidskabDateUtility.getCurrentDate());
            request.setCurrentTime(KidskabDateUtility.get24HrTime());
            request.setTimeZone(KidskabDateUtility.getTimeZone());
            request.setDriverId(selectedDriverId);
            request.setVehicleId(selectedVehicleId);
            request.setRidesVO(ridesVO);
            if(rideVo.getRideList().size()>1&&isFromSingleRideEdit==false){
                request.setRideIds(rideVo.getRideIdList());
            }
            else{
                request.getRideIds().add(rideVo.getRideId());
            }
            kidskabServiceManager.reassignRidesFromDriver(request);
        }
    }
    /**
     * On success the reassignment dialog closes and the result dialog opens with its view buttons.
     * The loader hide is posted after either branch.
     */
    @Subscribe
    public void onEvent(RidesReassignmentEvent event) {
       if (progressbar_dialog != null && dot_progress_bar_dialog != null) {
            dot_progress_bar_dialog.setVisibility(View.GONE);
            progressbar_dialog.setVisibility(View.GONE);
        }
        if (event.getResponse() != null && MCRTextConstants.STATUS_SUCCESS.getMessage().equals(event.getResponse().getStatus())) {
            dialog.dismiss();
            reAssignRideSuccess( true,event.getResponse(),true);

        } else {

            EventBus.getDefault().post(new ErrorDialogEvent(event.getResponse().getCode(), event.getResponse().getMessage(),MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(),MCRTextConstants.ALERT_FAILURE.getMessage()));
        }
        EventBus.getDefault().post(new HideDialogEvent());
    }
    /**
     * Opens a full-screen result dialog with up to three lists: successes, warnings and errors. A
     * section is shown only when its list is non-null and non-empty, and is hidden when the list
     * is null. When isReAssignmentSuccess is false, the view buttons are hidden, so closing is the
     * only action.
     */
    private void reAssignRideSuccess(boolean isSuccess,KidskabSchoolRidesResponse response,boolean isReAssignmentSuccess) {
        dialogReAssignsuccessFailure = new Dialog(RideReassignmentActivity.this);
        dialogReAssignsuccessFailure.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogReAssignsuccessFailure.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialogReAssignsuccessFailure.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialogReAssignsuccessFailure.setContentView(R.layout.reassign_success_failure_layout);
        dialogReAssignsuccessFailure.show();
        dialogReAssignsuccessFailure.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        success_closeIcon = (AppCompatImageView) dialogReAssignsuccessFailure.findViewById(R.id.closeIcon);
        dialogReAssignsuccessFailure.setCancelable(false);
        dialogReAssignsuccessFailure.setCanceledOnTouchOutside(false);
        ride_reassignerror= (CommonTextMedium) dialogReAssignsuccessFailure.findViewById(R.id.ride_reassignerror);
        success_kidImage = (CircleImageView) dialogReAssignsuccessFailure.findViewById(R.id.kid_image);
        success_kidName = (CommonTextHeavy) dialogReAssignsuccessFailure.findViewById(R.id.kidname);
        success_viewButton_layout= (LinearLayoutCompat)dialogReAssignsuccessFailure.findViewById(R.id.success_viewButton_layout);
        success_viewButton = (MaterialRippleLayout) dialogReAssignsuccessFailure.findViewById(R.id.viewButton);
        failure_view_Button = (MaterialRippleLayout) dialogReAssignsuccessFailure.findViewById(R.id.failure_view_Button);
        reassign_success_recycler_layout= (RelativeLayout) dialogReAssignsuccessFailure.findViewById(R.id.reassign_success_recycler_layout);
       reassign_kidlist_warning_recycler_layout= (RelativeLayout) dialogReAssignsuccessFailure.findViewById(R.id.reassign_kidlist_warning_recycler_layout);
        reassign_kidlist_failure_recycler_layout= (RelativeLayout) dialogReAssignsuccessFailure.findViewById(R.id.reassign_kidlist_failure_recycler_layout);
        reassign_success_recyclerview = (RecyclerView) dialogReAssignsuccessFailure.findViewById(R.id.reassign_success_recyclerview);
        reassign_kidlist_successwith_warning_recyclerview= (RecyclerView) dialogReAssignsuccessFailure.findViewById(R.id.reassign_rider_successwith_warning_recyclerview);
        reassign_kidlist_failure_recyclerview= (RecyclerView) dialogReAssignsuccessFailure.findViewById(R.id.reassign_rider_failure_recyclerview);
        warningLayoutManager = new LinearLayoutManager(dialogReAssignsuccessFailure.getContext(), LinearLayoutManager.VERTICAL, false);
        successLayoutManager = new LinearLayoutManager(dialogReAssignsuccessFailure.getContext(), LinearLayoutManager.VERTICAL, false);
        if(response.getReAssignSuccessMessages()!=null) {
            if(response.getReAssignSuccessMessages().size()>0) {
                 reassign_success_recycler_layout.setVisibility(View.VISIBLE);
                success_viewButton.setVisibility(View.VISIBLE);
                success_viewButton_layout.setVisibility(View.VISIBLE);
                reassign_success_recyclerview.setLayoutManager(successLayoutManager);
                reassignSuccessListAdapter = new ReassignSuccessListAdapter(RideReassignmentActivity.this, response.getReAssignSuccessMessages());
                reassign_success_recyclerview.setAdapter(reassignSuccessListAdapter);
            }
            }
            else{
             reassign_success_recycler_layout.setVisibility(View.GONE);
            }
        if(response.getReAssignWarningMessages()!=null) {
            if(response.getReAssignWarningMessages().size()>0) {
                success_viewButton.setVisibility(View.VISIBLE);
                success_viewButton_layout.setVisibility(View.VISIBLE);
                reassign_kidlist_warning_recycler_layout.setVisibility(View.VISIBLE);
                reassign_kidlist_successwith_warning_recyclerview.setLayoutManager(warningLayoutManager);
                reassignSuccesswithWarningAdapter = new ReassignSuccesswithWarningAdapter(RideReassignmentActivity.this, response.getReAssignWarningMessages());
                reassign_kidlist_successwith_warning_recyclerview.setAdapter(reassignSuccesswithWarningAdapter);
            }
            }
            else {
          reassign_kidlist_warning_recycler_layout.setVisibility(View.GONE);
            }

        if(response.getReAssignErrorMessages()!=null) {
            if(response.getReAssignErrorMessages().size()>0) {
                reassign_kidlist_failure_recycler_layout.setVisibility(View.VISIBLE);
                failureLayoutManager = new LinearLayoutManager(dialogReAssignsuccessFailure.getContext(), LinearLayoutManager.VERTICAL, false);
                reassign_kidlist_failure_recyclerview.setLayoutManager(failureLayoutManager);
                reassignunSuccessAdapter = new ReassignunSuccessAdapter(RideReassignmentActivity.this, response.getReAssignErrorMessages());
                reassign_kidlist_failure_recyclerview.setAdapter(reassignunSuccessAdapter);
            }
            }
            else {
                reassign_kidlist_failure_recycler_layout.setVisibility(View.GONE);
            }
        if(!isReAssignmentSuccess){
            success_viewButton.setVisibility(View.GONE);
            success_viewButton_layout.setVisibility(View.GONE);
            failure_view_Button.setVisibility(View.GONE);
        }
            // Closing reloads the rides with the current filter unchanged.
            success_closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogReAssignsuccessFailure.dismiss();
                getDriverReassignRides(false);
            }
        });
        // Switches the filter to the driver who now has the rides and clears the vehicle filter
        // before reloading. For example, rides moved to driver 42 give fSelectedDriverId 42 and
        // vehicle 0. Passing true makes the list handler reset the filter text while keeping these
        // ids.
        success_viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogReAssignsuccessFailure.dismiss();
                fselectedVehicleId=0;
                fSelectedDriverId=selectedDriverId;
                getDriverReassignRides(true);
            }
        });
        // Keeps the current driver filter, clears the vehicle filter and reloads without a filter
        // reset.
        failure_view_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fselectedVehicleId=0;
                dialogReAssignsuccessFailure.dismiss();
                getDriverReassignRides(false);
            }
        });
    }
    /**
     * Opens the picker on the ride's stored pickup or drop-off, not on the dialog's current text.
     * The stored time is converted to a 24-hour "H:M" string, which must split into two numeric
     * parts.
     */
    private void timePicker(final boolean from, final KidskabRidesVO ridesVO) {
        Calendar.getInstance();
        if (from) {
            String[] parts = KidskabDateUtility.get24HrTimes(ridesVO.getPickupTime()).split(":");
            mHour = Integer.parseInt(parts[0]);
            mMinute = Integer.parseInt(parts[1]);
        } else {
            String[] parts = KidskabDateUtility.get24HrTimes(ridesVO.getDropTime()).split(":");
            mHour = Integer.parseInt(parts[0]);
            mMinute = Integer.parseInt(parts[1]);
        }
        TimePickerDialog timePickerDialog = new TimePickerDialog(RideReassignmentActivity.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Any hour of day above 11 is PM. For example, 12 and 23 give PM, and 0 and 11
                // give AM.
                String status = "AM";
                int END_HOUR_OF_DAY = 11;
                if (hourOfDay > END_HOUR_OF_DAY) {
                    status = "PM";
                }
                // Both branches below produce the unpadded hour, so only the minutes are
                // zero-padded. For example, 14:05 gives minutes "05" and status PM, with the hour
                // text taken from the utility.
                int hour = KidskabDateUtility.get12hourofDay(hourOfDay);
                if (hour < 10) {
                    setCurrentHour = String.valueOf(hour);
                } else {
                    setCurrentHour = String.valueOf(hour);
                }
                if (minute < 10) {
                    setCurrentMinutes = "0" + minute;
                } else {
                    setCurrentMinutes = String.valueOf(minute);
                }
                // Pads the last stored pickup minute in the same way.
                if (sMinute < 10) {
                    sToMinute = "0" + sMinute;
                } else {
                    sToMinute = String.valueOf(sMinute);
                }
                String nFinishTime = setCurrentHour + ":" + setCurrentMinutes + " " + status;
                try {
                    if (from) {
                        // Remembers the 24-hour pickup choice.
                        sHour = hourOfDay;
                        sMinute = minute;
                        from_time_txt.setText(nFinishTime);
                        // drop-off time defaults to 15 minutes after the chosen pickup time
                        int MinitueCurrent = Integer.parseInt(setCurrentMinutes);
                        int AddTimer = 15;
                        MinitueCurrent += AddTimer;
                        // The minute sum can pass 59, for example 50 plus 15 gives 65. The utility
                        // methods turn it into the drop-off hour and minute and choose its AM or
                        // PM.
                        int toHour = KidskabDateUtility._getTimeHours(MinitueCurrent, Integer.parseInt(setCurrentHour));
                        int timeDiffMinites = KidskabDateUtility._getMinitues(MinitueCurrent);
                        String toStatus = KidskabDateUtility._getTimeAA(Integer.parseInt(setCurrentHour), status);
                        if (timeDiffMinites < 10) {
                            totime = toHour + ":0" + timeDiffMinites + " " + toStatus;
                        } else {
                            totime = toHour + ":" + timeDiffMinites + " " + toStatus;
                        }
                        to_time_txt.setText(totime);
                    } else {
                        // A drop-off that is not after the pickup is replaced by the drop-off last
                        // computed from a pickup choice, or by the ride's own drop-off when none was made.
                        if (KidskabDateUtility.getfromto(from_time_txt.getText().toString(), nFinishTime)) {
                            // An accepted drop-off is formatted like the pickup: unpadded 12-hour
                            // hour, two-digit minutes and AM or PM.
                            int toHour = KidskabDateUtility.get12hourofDay(hourOfDay);
                            if (minute < 10) {
                                to_time_txt.setText(String.valueOf(toHour) + ":0" + minute + " " + status);
                            } else {
                                to_time_txt.setText(String.valueOf(toHour) + ":" + minute + " " + status);
                            }
                        }  else{
                            to_time_txt.setText(totime);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or number failure is only logged. The time texts keep whatever was
                    // set before the failure.
                    e.printStackTrace();
                }
            }
        }, mHour, mMinute, false);
        timePickerDialog.show();
    }


    /**
     * Back starts the home screen instead of finishing this activity. Only the toolbar's up button
     * calls finish.
     */
    @Override
    public void onBackPressed() {
        Intent setIntent = new Intent();
        setIntent.setAction(Intent.ACTION_MAIN);
        setIntent.addCategory(Intent.CATEGORY_HOME);
        startActivity(setIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up button closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The activity window's token is used, taken from the date text view.
        inputMethodManager.hideSoftInputFromWindow(fromDate.getWindowToken(), 0);
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the search view.
        return false;
    }

    /**
     * Filters the driver or vehicle list as the search text changes.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        filter(newText);
        return false;
    }

    /**
     * Filters the driver or vehicle list by the given text and shows the result
     * in the screen list or the reassignment dialog list.
     */
    public void filter(String charText) {
         // Search is case-insensitive under the default locale.
         this.charText = charText;
           this.charText = this.charText.toLowerCase(Locale.getDefault());
        // The driver flag chooses which list is filtered. Empty text copies the whole list, so
        // positions still match the full list.
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS_DRIVER_LIST_CLICKED")) {
             driverVOArrayListSearch.clear();
            if (this.charText.length() == 0) {

                driverVOArrayListSearch.addAll(driverVOArrayList);
            } else {
                for (DriverListVO vo : driverVOArrayList) {
                    // A driver matches when the text appears anywhere in the first or last name,
                    // for example "an" inside either name.
                    if (vo.getDriverFirstName().toLowerCase(Locale.getDefault()).contains(this.charText) || (vo.getDriverLastName().toLowerCase(Locale.getDefault()).contains(this.charText))) {
                        driverVOArrayListSearch.add(vo);
                    }
                    if ((vo.getDriverFirstName().toLowerCase(Locale.getDefault()).contains(this.charText) || (vo.getDriverLastName().toLowerCase(Locale.getDefault()).contains(this.charText)))
                            && !driverVOArrayListSearch.contains(vo)) {
                        driverVOArrayListSearch.add(vo);
                    }
                }
            }
            } else {
            // Vehicles match on their reference name only.
            vehicleVOArrayListSearch.clear();
            if (this.charText.length() == 0) {
                 vehicleVOArrayListSearch.addAll(vehicleVOArrayList);
            } else {
                for (KidskabVehicleVO vo : vehicleVOArrayList) {
                    if (vo.getVehicleRefName().toLowerCase(Locale.getDefault()).contains(this.charText)) {
                        vehicleVOArrayListSearch.add(vo);
                    }
                    if ((vo.getVehicleRefName().toLowerCase(Locale.getDefault()).contains(this.charText) )
                            && !vehicleVOArrayListSearch.contains(vo)) {
                        vehicleVOArrayListSearch.add(vo);
                    }
                }
            }
            }
        // The dialog flag chooses the target list. The adapter is built on the search results, so
        // a later selection position indexes these filtered lists.
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS_DRIVER_LIST_DIALOG_CLICKED")) {
            driverListAdapter = new DriverListAdapter(RideReassignmentActivity.this, driverVOArrayListSearch,  vehicleVOArrayListSearch, KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS_DRIVER_LIST_CLICKED"), true);
            driverlist_dialog_recyclerview.setAdapter(driverListAdapter);
            } else {
            driverListAdapter = new DriverListAdapter(RideReassignmentActivity.this, driverVOArrayListSearch, vehicleVOArrayListSearch, KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS_DRIVER_LIST_CLICKED"), false);
                driverlist_recyclerview.setAdapter(driverListAdapter);
        }
        }
}
