/*
 * Shows the driver's daily vehicle inspection checklist, lets each item be marked OK or given a
 * fix reason, and submits the result as an inspection report. onResume and swipe-to-refresh
 * request the checklist through the service manager, and the reply arrives as a
 * VehicleCheckListEvent on the EventBus; that handler keeps only DAILY items, sorts them, flattens
 * them into header and item rows for the adapter, and seeds checkListIds with each item's state.
 * The adapter's taps come back as FixEvent, which opens the reason dialog, and CheckListEvent,
 * which updates both the row list and checkListIds. Submitting sends one entry per checkListIds
 * key, plus a start-mileage garage card in the morning. For code EC_041 the reply triggers a fetch
 * of the saved report, which is then redisplayed.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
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
import com.alsalia.mcr_kk_driver.common.valueobjects.CheckListVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleDescriptionVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleGarageCardVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.CheckListEvent;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.FixEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleCheckListEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleInspectionDetailsEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleInspectionEvent;
import com.alsalia.mcr_kk_driver.view.events.VehicleInspectionReportEvent;
import com.alsalia.mcr_kk_driver.view.presenters.VehicleCheckListAdapter;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Checklist state is rebuilt on every successful non-empty load: a new checkListIds map and a new
 * adapter replace the old ones. Marks made before a refresh or a resume are therefore dropped.
 */
public class VehicleCheckListActivity extends EventedBaseActionBarActivity {
    private boolean isEnabled = false;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Inject
    KidskabServiceManager kidskabServiceManager;
    /**
     * Both counters are reset on each list load. size is set to the number of DAILY item rows, not
     * header rows, and onClick needs the adapter's descriptionIds to reach exactly this count
     * before it submits.
     */
    public static int count = 1;
    public static int size;

    private VehicleCheckListAdapter vehicleCheckListAdapter;
    @BindView(R.id.checkList)
    RecyclerView checkListRecyclerView;
    @BindView(R.id.app_bar)
    Toolbar toolbar;
    /**
     * Counts every description in the response, DAILY or not. The seeding loop walks this many
     * entries, so checkListIds also holds non-DAILY items with their server-side state.
     */
    int listSize;
    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;
    /**
     * Maps a description id to the checked flag and fix reason that submit will send. It stays
     * null until the first successful, non-empty checklist load.
     */
    private HashMap<Long, CheckListVO> checkListIds;
    private MaterialEditText reasonText;
    private Button saveButton, cancelButton;
    private LinearLayoutCompat reasonTextLayout;
    /**
     * Blocks a second submit while a report request is outstanding. It is set after the request is
     * issued and cleared when the VehicleInspectionEvent reply arrives, success or failure.
     */
    private boolean isButtonClicked;
    @BindView(R.id.submitButton)
    MaterialRippleLayout submitButton;
    @BindView(R.id.card_view)
    LinearLayoutCompat cardView;
    @BindView(R.id.errorText)
    CommonTextLightItalic errorText;
    @BindView(R.id.startMileage)
    MaterialEditText startMileage;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listSize = 0;
        isEnabled = false;
        setContentView(R.layout.activity_vehicle_check_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Injection must happen before onResume, which calls the service manager through
        // getVehicleCheckListInfo.
        KidskabApplication.get(this).applicationComponent(this).inject(this);
        linearLayoutManager = new LinearLayoutManager(this);
        checkListRecyclerView.setLayoutManager(linearLayoutManager);
        // A pull-to-refresh reloads the checklist and posts HideDialogEvent. The spinner is
        // stopped by the VehicleCheckListEvent handler, not here.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getVehicleCheckListInfo();
                EventBus.getDefault().post(new HideDialogEvent());
            }
        });

    }

    /**
     * Sends the request built from the stored driver and vehicle ids and returns nothing. The list
     * comes back asynchronously as a VehicleCheckListEvent.
     */
    public void getVehicleCheckListInfo() {
        KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
        kidskabDriverRequest.setDriverId(KidskabSharedPreferenceManager.getInstance().
                getSharedPreferences().getLong("kidskab driver id"));
        kidskabDriverRequest.setVehicleId(KidskabSharedPreferenceManager.getInstance().
                getSharedPreferences().getLong("kidskab VEHICLE_ID"));
        kidskabServiceManager.getVehicleCheckList(kidskabDriverRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the activity returns to the foreground, including coming back from
        // the profile screen, which resets unsaved marks.
        getVehicleCheckListInfo();
    }

    @Subscribe
    public void onEvent(VehicleCheckListEvent event) {
        // The refresh spinner is stopped whenever a response event arrives.
        swipeRefreshLayout.setRefreshing(false);
        if (event.getResponse() != null) {
            // Only a status of exactly "success" is treated as a good reply. Any other status,
            // including null, goes to the error dialog branch.
            if (event.getResponse().getStatus() != null && event.getResponse().getStatus().equals("success")) {
                swipeRefreshLayout.setRefreshing(false);
                listSize = event.getResponse().getDescriptionsList().size();
                if(event.getResponse().getDescriptionsList().size()!=0) {
                    // Sorting by sortOrder keeps items of one subcategory adjacent, which
                    // constructDescriptionList relies on to emit a single header per group. The
                    // subtraction comparator orders sortOrder 3 against 5 as -2, so 3 comes first.
                    ArrayList<VehicleDescriptionVO> list = getList(event.getResponse().getDescriptionsList());
                    Collections.sort(list, new Comparator<VehicleDescriptionVO>() {
                        @Override
                        public int compare(VehicleDescriptionVO o1, VehicleDescriptionVO o2) {
                            return o1.getSortOrder() - o2.getSortOrder();
                        }
                    });
                    count = 1;
                    size = 0;
                    submitButton.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.GONE);
                    cardView.setVisibility(View.VISIBLE);
                    size = list.size();
                    checkListRecyclerView.setVisibility(View.VISIBLE);
                    checkListIds = new HashMap<Long, CheckListVO>();
                    // Seeds checkListIds from the unfiltered response, keeping the server's
                    // inspected flag and any fix reason. An item without a reason keeps
                    // CheckListVO's default description.
                    for (int i = 0; i < listSize; i++) {
                        CheckListVO checkListVO = new CheckListVO();
                        if (event.getResponse().getDescriptionsList().get(i).getFixReason() != null)
                            checkListVO.setDescription(event.getResponse().getDescriptionsList().get(i).getFixReason());
                        checkListVO.setChecked(event.getResponse().getDescriptionsList().get(i).isInspected());
                        checkListIds.put(event.getResponse().getDescriptionsList().get
                                (i).getDescriptionId(), checkListVO);
                    }
                    // Passing false builds rows with both check flags cleared, so the screen
                    // starts blank even for items the server reports as inspected. checkListIds
                    // still carries the server's flags.
                    vehicleCheckListAdapter = new VehicleCheckListAdapter(this, constructDescriptionList(list, false));
                    checkListRecyclerView.setAdapter(vehicleCheckListAdapter);
                } else {
                    checkListRecyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("No inspection list added");
                }
                // The card is forced visible only when a vehicle is assigned, the list is
                // non-empty and the checklist is not yet marked filled. The IS_VEHICLE_ASSIGNED
                // flag is then written back as true.
                if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                        getBoolean("IS_VEHICLE_ASSIGNED") &&
                        event.getResponse().getDescriptionsList().size() != 0 && !KidskabSharedPreferenceManager.getInstance().
                        getSharedPreferences().getBoolean("IS_CHECKLIST_FILLED")) {
                    cardView.setVisibility(View.VISIBLE);
                    KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_VEHICLE_ASSIGNED", true);
                }
            } else {
                // A non-success status is shown as an error dialog using the server's code and
                // message. A null response does nothing beyond stopping the spinner.
                EventBus.getDefault().post(new ErrorDialogEvent(event.getResponse().getCode(), event.getResponse().getMessage(),
                        MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(),
                        MCRTextConstants.ALERT_FAILURE.getMessage()));
            }
        }
    }

    /**
     * Keeps only items whose category is exactly "DAILY", in their original order. With no DAILY
     * items it returns an empty list, and size becomes 0.
     */
    private ArrayList<VehicleDescriptionVO> getList(ArrayList<VehicleDescriptionVO> list) {
        ArrayList<VehicleDescriptionVO> checkList = new ArrayList<>();
        for (VehicleDescriptionVO vehicleDescriptionVO : list) {
            if (vehicleDescriptionVO.getCategory().equals("DAILY")) {
                checkList.add(vehicleDescriptionVO);
            }
        }
        return checkList;
    }

    /**
     * Shows the card and records the vehicle as assigned in shared preferences.
     */
    private void showOrHideSubmitButton() {
        cardView.setVisibility(View.VISIBLE);
        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_VEHICLE_ASSIGNED", true);
    }

    /**
     * A checked item is stored with a null description, so no fix reason is sent for it. An
     * unchecked item keeps the reason carried by the event.
     */
    @Subscribe
    public void onEvent(CheckListEvent event) {
        final CheckListVO checkListVO = new CheckListVO();
        checkListVO.setChecked(event.isChecked());
        if (!event.isChecked()) {
            checkListVO.setDescription(event.getDescription());
        } else {
            checkListVO.setDescription(null);
        }
        // The parent list is the adapter's flattened list of header and item rows. The event's
        // position indexes into it, so header rows count toward the index.
        final ArrayList<VehicleDescriptionVO> vehicleDescriptionVOS = event.getParentList();
        if (event.isChecked()) {
            vehicleDescriptionVOS.get(event.getPosition()).setInspected(true);
            vehicleDescriptionVOS.get(event.getPosition()).setFixReason(null);
        } else {
            vehicleDescriptionVOS.get(event.getPosition()).setInspected(false);
            // An unchecked item never keeps a null fix reason: it keeps its old reason or gets "",
            // and a reason supplied by the event then replaces it. For example, an old reason of
            // null and an event description of null leave "".
            vehicleDescriptionVOS.get(event.getPosition()).setFixReason(vehicleDescriptionVOS.get(event.getPosition()).getFixReason()
                    != null ? vehicleDescriptionVOS.get(event.getPosition()).getFixReason() : "");
            if (event.getDescription() != null) {
                vehicleDescriptionVOS.get(event.getPosition()).setFixReason(event.getDescription());
            }
        }
        // The adapter gets the modified list and redraws only the touched row, instead of the
        // whole list.
        vehicleCheckListAdapter.update(vehicleDescriptionVOS);
        vehicleCheckListAdapter.notifyItemChanged(event.getPosition());
        // Replaces the entry for this description id. This map, not the row list, is what onClick
        // turns into the report.
        checkListIds.put(event.getDescriptionId(), checkListVO);
    }

    @OnClick(R.id.submitButton)
    public void onClick() {
        // Ignores taps while a submit is pending, see isButtonClicked.
        if (isButtonClicked)
            return;
        // Submission needs the adapter's descriptionIds count to equal size. For example, 8 DAILY
        // items need 8 ids; otherwise the error dialog below asks for every item to be filled.
        if (size == vehicleCheckListAdapter.descriptionIds.size()) {
            VehicleGarageCardVO vehicleGarageCardVO = null;
            // Only a morning submission attaches a garage card. It carries the typed start
            // mileage, and the end mileage and fuel values are all zero. In the afternoon no card
            // is sent.
            if (KidskabDateUtility.checkDateAMPM().equals("AM")) {
                startMileage.setVisibility(View.GONE);
                vehicleGarageCardVO = new VehicleGarageCardVO();
                vehicleGarageCardVO.setStartMileage(setValue(startMileage));
                vehicleGarageCardVO.setEndMileage(0l);
                vehicleGarageCardVO.setDriverId(KidskabSharedPreferenceManager.getInstance().
                        getSharedPreferences().getLong("kidskab driver id"));
                vehicleGarageCardVO.setVehicleId(KidskabSharedPreferenceManager.getInstance().
                        getSharedPreferences().getLong("kidskab VEHICLE_ID"));
                vehicleGarageCardVO.setDate(KidskabDateUtility.getCurrentDate());
                vehicleGarageCardVO.setMileageAtFillup(0l);
                vehicleGarageCardVO.setTotalGallonsFilled(0d);
                vehicleGarageCardVO.setPricePerGallon(0.00);
            } else {
                startMileage.setVisibility(View.GONE);
            }
            KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
            // Turns each checklist entry into one report entry with the current driver, vehicle
            // and AM/PM slot. HashMap iteration gives no fixed order, so the entries reach the
            // request in no particular sequence.
            Iterator it = checkListIds.entrySet().iterator();
            while (it.hasNext()) {
                VehicleDescriptionVO vehicleDescriptionVO = new VehicleDescriptionVO();
                Map.Entry pair = (Map.Entry) it.next();
                vehicleDescriptionVO.setDescriptionId((Long) pair.getKey());
                vehicleDescriptionVO.setInspected(checkListIds.get(pair.getKey()).isChecked());
                vehicleDescriptionVO.setFixReason(checkListIds.get(pair.getKey()).getDescription());
                vehicleDescriptionVO.setDriverId(KidskabSharedPreferenceManager.getInstance().
                        getSharedPreferences().getLong("kidskab driver id"));
                vehicleDescriptionVO.setVehicleId(KidskabSharedPreferenceManager.getInstance().
                        getSharedPreferences().getLong("kidskab VEHICLE_ID"));
                vehicleDescriptionVO.setReportTime(KidskabDateUtility.checkDateAMPM());
                // A checked item is reported with fixed status "Ok" and an unchecked one with
                // "Open", whatever reason text it has.
                if (checkListIds.get(pair.getKey()).isChecked()) {
                    vehicleDescriptionVO.setFixedStatus("Ok");
                } else {
                    vehicleDescriptionVO.setFixedStatus("Open");
                }
                kidskabDriverRequest.getDescriptionVO().add(vehicleDescriptionVO);
            }
            if (vehicleGarageCardVO != null) {
                kidskabDriverRequest.setGarageCardVO(vehicleGarageCardVO);
            }
            kidskabDriverRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
            // The time period comes from getTimePeriod, which this class does not define.
            kidskabDriverRequest.setTimePeriod(getTimePeriod());
            kidskabServiceManager.addVehicleInspectionReport(kidskabDriverRequest);
            // Set only after the request is handed to the service manager, so the guard covers
            // just the time the request is in flight.
            isButtonClicked = true;
        } else {
            EventBus.getDefault().post(
                    new ErrorDialogEvent(null,
                            "Please fill all the reports in all the categories in order to submit your vehicle" +
                                    " inspection report to proceed further", MCRTextConstants.MESSAGE.getMessage(),
                            MCRErrorConstantsIcon.ALERT_ICON.getIcon(),
                            MCRTextConstants.ALERT_FAILURE.getMessage()));
        }
    }

    /**
     * An empty field counts as 0 and any other text is parsed as a long: "12500" gives 12500. Text
     * that is not a valid long makes Long.parseLong throw NumberFormatException.
     */
    @Override
    public long setValue(MaterialEditText materialEditText) {
        if (materialEditText.getText().length() != 0) {
            return Long.parseLong(materialEditText.getText().toString());
        } else return 0l;
    }

    @Subscribe
    public void onEvent(VehicleInspectionEvent event) {
        // Clears the submit guard first, so the driver can submit again after any outcome.
        isButtonClicked = false;
        // On success the checklist is recorded as filled and end mileage is hidden. The posted
        // report event also passes the logged-in flag and this intent's startMileage extra.
        if (event.getResponse().getStatus().equals("success")) {
            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("SHOW_END_MILEAGE", false);
            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_CHECKLIST_FILLED", true);
            EventBus.getDefault().post(new VehicleInspectionReportEvent("Vehicle Inspection Report submitted successfully",
                    MCRTextConstants.STATUS_SUCCESS.getMessage(), MCRErrorConstantsIcon.CONFIRMATION_ICON.getIcon()
                    , event.getResponse().getCode(), KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                    getBoolean("IS LOGGED IN"), this, MCRTextConstants.ALERT_SUCCESS.getMessage()
                    , getIntent().getBooleanExtra("startMileage", false)));
        } else {
            // For code EC_041 the current AM/PM slot is stored, an already-submitted dialog is
            // shown and the saved report is fetched for display.
            if (event.getResponse().getCode() != null && "EC_041".equals(event.getResponse().getCode())) {
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString
                        ("time for saving inspection report", KidskabDateUtility.checkDateAMPM());
                EventBus.getDefault().post(new ErrorDialogEvent(event.getResponse().getCode(),
                        "Vehicle inspection report already submitted, please view the report.",
                        MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(),
                        MCRTextConstants.ALERT_FAILURE.getMessage()));
                getInspectedDetails();
            } else {
                // Any other failure code is passed to handleAppErrors together with the server
                // message.
                handleAppErrors(event.getResponse().getCode(), event.getResponse().getMessage());
            }
        }
    }

    /**
     * Asks for the saved report for today, the current AM/PM slot and the stored vehicle. The
     * answer arrives as a VehicleInspectionDetailsEvent.
     */
    private void getInspectedDetails() {
        KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
        VehicleDescriptionVO vehicleDescriptionVO = new VehicleDescriptionVO();
        vehicleDescriptionVO.setDate(KidskabDateUtility.getCurrentDate());
        vehicleDescriptionVO.setReportTime(KidskabDateUtility.checkDateAMPM());
        vehicleDescriptionVO.setVehicleId(KidskabSharedPreferenceManager.getInstance().
                getSharedPreferences().getLong("kidskab VEHICLE_ID"));
        kidskabDriverRequest.setKidskabDescriptionVO(vehicleDescriptionVO);
        kidskabServiceManager.getVehicleInspectionDetails(kidskabDriverRequest);
    }

    /**
     * Rebuilds the rows like a normal load but with isReport set, so each row reflects its stored
     * inspected flag. checkListIds is not rebuilt here, and an empty result leaves the screen
     * unchanged.
     */
    @Subscribe
    public void onEvent(VehicleInspectionDetailsEvent event) {
        if(event.getResponse().getDescriptionsList().size()!=0) {
            ArrayList<VehicleDescriptionVO> list = getList(event.getResponse().getDescriptionsList());
            Collections.sort(list, new Comparator<VehicleDescriptionVO>() {
                @Override
                public int compare(VehicleDescriptionVO o1, VehicleDescriptionVO o2) {
                    return o1.getSortOrder() - o2.getSortOrder();
                }
            });
            count = 1;
            size = 0;
            submitButton.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            size = list.size();
            checkListRecyclerView.setVisibility(View.VISIBLE);
            vehicleCheckListAdapter = new VehicleCheckListAdapter(this, constructDescriptionList(list, true));
            checkListRecyclerView.setAdapter(vehicleCheckListAdapter);
        }
    }

    /**
     * Flattens the sorted items into rows and adds a header whenever the subcategory differs from
     * the previous item's. For example, subcategories A, A, B give header A, item, item, header B,
     * item.
     */
    private ArrayList<VehicleDescriptionVO> constructDescriptionList(ArrayList<VehicleDescriptionVO> response, boolean isReport) {
        ArrayList<VehicleDescriptionVO> result = new ArrayList<>();
        String category = null;
        for (VehicleDescriptionVO vo : response) {
            if (category == null) {
                result.add(constructParentVO(vo));
                result.add(constructChildVO(vo, isReport));
                category = vo.getSubCategory();
            } else if (category.equals(vo.getSubCategory())) {
                result.add(constructChildVO(vo, isReport));
            } else {
                result.add(constructParentVO(vo));
                result.add(constructChildVO(vo, isReport));
                category = vo.getSubCategory();
            }
        }
        return result;
    }

    /**
     * A header row takes the subcategory as its category and the id of the first item in that
     * group, with both check flags cleared.
     */
    public VehicleDescriptionVO constructParentVO(VehicleDescriptionVO vo) {
        VehicleDescriptionVO parentVO = new VehicleDescriptionVO();
        parentVO.setDescriptionId(vo.getDescriptionId());
        parentVO.setCategory(vo.getSubCategory());
        parentVO.setNdsChecked(false);
        parentVO.setChecked(false);
        return parentVO;
    }

    /**
     * In report mode an inspected item shows as checked and any other item as needing service
     * (ndsChecked). Otherwise both flags start cleared, so nothing is pre-selected.
     */
    public VehicleDescriptionVO constructChildVO(VehicleDescriptionVO vo, boolean isReport) {
        VehicleDescriptionVO childVO = new VehicleDescriptionVO();
        childVO.setDescription(vo.getDescription());
        childVO.setCategory(vo.getSubCategory());
        childVO.setDescriptionId(vo.getDescriptionId());
        childVO.setFixReason(vo.getFixReason());
        childVO.setInspected(vo.isInspected());
        if (isReport) {
            if (vo.isInspected() == true) {
                childVO.setChecked(true);
                childVO.setNdsChecked(false);
            } else {
                childVO.setNdsChecked(true);
                childVO.setChecked(false);
            }
        } else {
            childVO.setNdsChecked(false);
            childVO.setChecked(false);
        }
        return childVO;
    }

    /**
     * Shows the driver's stored picture, or a placeholder when none is stored, resized to 45 by
     * 45. Tapping it opens the driver profile screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        MenuItem item = menu.findItem(R.id.logo);
        MenuItemCompat.setActionView(item, R.layout.menubar_logo);
        LinearLayoutCompat view = (LinearLayoutCompat) MenuItemCompat.getActionView(item);
        CircleImageView profilePic = (CircleImageView) view.findViewById(R.id.pro_pic);
        if(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                getString("kidskab driver image") != null) {
            Picasso.get().load(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().
                    getString("kidskab driver image")).placeholder(R.drawable.progress_animation).resize(45, 45)
                    .centerInside().into(profilePic);
        } else {
            Picasso.get().load(R.mipmap.placeholder).placeholder(R.drawable.progress_animation).resize(45, 45)
                    .centerInside().into(profilePic);
        }
        profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VehicleCheckListActivity.this, DriverProfileActivity.class);
                startActivity(intent);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Sends the user to the home screen instead of calling super, so the activity is left in place
     * rather than finished.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }

    /**
     * Opens a non-cancelable reason dialog, pre-filled with the item's existing reason only when
     * that reason is not blank.
     */
    @Subscribe
    public void onEvent(final FixEvent event) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fix_reason_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        saveButton = (Button) dialog.findViewById(R.id.submitButton);
        reasonText = (MaterialEditText) dialog.findViewById(R.id.reasonText);
        if (event.getFixReason() != null) {
            if (!event.getFixReason().toString().trim().isEmpty()) {
                reasonText.setText(event.getFixReason().toString());
            }
        }
        reasonTextLayout = (LinearLayoutCompat) dialog.findViewById(R.id.reasonTextLayout);
        cancelButton = (Button) dialog.findViewById(R.id.cancel_fix_reason_button);
        AppCompatImageView closeIcon = (AppCompatImageView) dialog.findViewById(R.id.closeIcon);
        // Closing without saving posts the item as unchecked, with its original reason rather than
        // the typed text, only when the field holds text and OK was not selected. In every other
        // case the item is posted as checked, so an empty field marks it OK.
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) VehicleCheckListActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(reasonText.getWindowToken(), 0);
                dialog.dismiss();
                if (reasonText.getText().toString() != null) {
                    if (!reasonText.getText().toString().trim().isEmpty() && !event.isOkButtonChecked()) {
                        EventBus.getDefault().post(
                                new CheckListEvent(event.getDescriptionId(), false, event.getFixReason(),
                                        event.getPosition(), event.getParentList()));
                    } else {
                        EventBus.getDefault().post(
                                new CheckListEvent(event.getDescriptionId(), true, event.getFixReason(),
                                        event.getPosition(), event.getParentList()));
                    }
                }
            }
        });
        // Saving requires non-blank text. It keeps the event's checked state and posts the typed
        // reason; blank text shows an error and leaves the dialog open.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reasonText.getText().toString() != null) {
                    if (!reasonText.getText().toString().trim().isEmpty()) {
                        EventBus.getDefault().post(new CheckListEvent(event.getDescriptionId(),
                                event.isChecked(), reasonText.getText().toString(), event.getPosition()
                                , event.getParentList()));
                        InputMethodManager inputMethodManager =
                                (InputMethodManager) VehicleCheckListActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(reasonText.getWindowToken(), 0);
                        dialog.dismiss();
                    } else reasonText.setError("Please enter reason");
                }
            }
        });
        // Cancel follows the same rule as the close icon: typed text with OK not selected posts
        // unchecked with the original reason, and anything else marks the item checked.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) VehicleCheckListActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(reasonText.getWindowToken(), 0);
                dialog.dismiss();
                if (reasonText.getText().toString() != null) {
                    if (!reasonText.getText().toString().trim().isEmpty() && !event.isOkButtonChecked()) {
                        EventBus.getDefault().post(
                                new CheckListEvent(event.getDescriptionId(), false, event.getFixReason(),
                                        event.getPosition(), event.getParentList()));
                    } else {
                        EventBus.getDefault().post(
                                new CheckListEvent(event.getDescriptionId(), true, event.getFixReason(),
                                        event.getPosition(), event.getParentList()));
                    }
                }
            }
        });
        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow finishes the activity, unlike the back button, which only sends
        // the user to the home screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
