/*
 * Lists the driver's pending ride requests in a paged, pull-to-refresh list and lets the driver
 * accept or decline each one after a confirmation dialog. Every server call goes out through
 * kidskabServiceManager and returns nothing; results reach the @Subscribe onEvent methods as
 * event-bus events. Fetching restarts at page 0 on resume, on refresh and after every successful
 * accept or reject, while pagination events ask for the next page until the server reports the
 * last one. An accept or decline passes from the confirmation dialog into acceptRejectRideRequest,
 * and a refused assignment opens an error dialog whose override button resends the request. The
 * fields start, isLastPage, isNormalRide and rideKindsById carry state between these calls and
 * their replies.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabRideStatus;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.MCRContractDriverRideRequestVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLightItalic;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.AcceptOrDeclineRideRequestEvent;
import com.alsalia.mcr_kk_driver.view.events.AcceptRejectRideRequestedEvent;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.HideDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.NewRideRequestEvent;
import com.alsalia.mcr_kk_driver.view.events.NewRideRequestPagination;
import com.alsalia.mcr_kk_driver.view.presenters.RideRequestAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RideRequestActivity extends EventedBaseActionBarActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; it is visible whenever a reply brings rows and
     * hidden only when the first page comes back empty.
     */
    @BindView(R.id.newRideRequestRecyclerView)
    RecyclerView mNewRideRequestRecyclerView;

    /**
     * Shown in place of the list only when a successful reply with start 0 has no rows.
     */
    @BindView(R.id.errorText)
    CommonTextLightItalic errorText;

    /**
     * Set by the injection call in onCreate, so every method that reaches the server must run
     * after it; onResume and the event handlers do.
     */
    @Inject
    KidskabServiceManager kidskabServiceManager;



    @BindView(R.id.app_bar)
    Toolbar mToolbar;

    /**
     * Its spinner is turned off at the top of the NewRideRequestEvent handler, whatever that reply
     * holds.
     */
    @BindView(R.id.newRideRequestSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Overwritten by each successful list reply; while true, pagination events still change start
     * but send no request.
     */
    private boolean isLastPage = false;
    /**
     * Page offset taken from the server's last successful reply, which also decides whether rows
     * replace or extend the list. A pagination event adds one before requesting, e.g. 0 becomes 1.
     */
    private int start = 0;
    /**
     * Holds the ride kind of the last accept or reject call. An override retry from the error
     * dialog falls back to it when no kind is recorded for its ride id.
     */
    private  boolean isNormalRide=true;
    /**
     * Ride kind of each accept or reject call, keyed by ride id, so an override retry picks the
     * same endpoint as the call that failed.
     */
    private final Map<Long, Boolean> rideKindsById = new HashMap<>();
    /**
     * Null until a first page with rows arrives; later pages are appended to this same instance,
     * so a reply with start above 0 relies on one already existing.
     */
    private RideRequestAdapter rideRequestAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_request);
        // Must follow setContentView, since the binding searches the inflated layout and throws if
        // a bound view is missing or has another type.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above; the up
        // arrow it enables is handled by onOptionsItemSelected, which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


        // Fills kidskabServiceManager; the first fetch happens later in onResume, after this has
        // run.
        KidskabApplication.get(this).applicationComponent(this).inject(this);
        mNewRideRequestRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNewRideRequestRecyclerView.setHasFixedSize(true);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from page 0, so the reply builds a fresh adapter instead of
                // appending.
                getRideRequest(0);
                EventBus.getDefault().post(new HideDialogEvent());
            }
        });




    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate and on each return to the foreground, each time rebuilding the list
        // from its first page.
        getRideRequest(0);
    }

    /**
     * Asks for up to 10 requests in REQUESTED status for the driver id kept in shared preferences,
     * beginning at the given start and stamped with the current date and time. Nothing is returned
     * here; the list changes only when the NewRideRequestEvent handler runs.
     */
    private void getRideRequest(int start){
        KidskabDriverRequest kidskabDriverRequest=new KidskabDriverRequest();
        kidskabDriverRequest.setDriverId(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id"));
        kidskabDriverRequest.setStart(start);
        kidskabDriverRequest.setLength(10);
        kidskabDriverRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
        kidskabDriverRequest.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
        MCRContractDriverRideRequestVO filter=new MCRContractDriverRideRequestVO();
        filter.setFilterStatus(KidskabRideStatus.REQUESTED.getRideStatus());
        kidskabDriverRequest.setMcrContractDriverRideRequestVO(filter);
        kidskabServiceManager.getRequestedRides(kidskabDriverRequest,true);
    }

    /**
     * Applies a list reply: a null response only stops the spinner, a non-success status goes to
     * handleAppErrors, and a success stores start and isLastPage and then fills, extends or
     * empties the view.
     */
    @Subscribe
    public void onEvent(NewRideRequestEvent newRideRequestEvent){

        // Placed before every check so the spinner stops on null and failed replies too.
        mSwipeRefreshLayout.setRefreshing(false);

        if(newRideRequestEvent.getKidskabDriverResponse()!=null) {
            if (newRideRequestEvent.getKidskabDriverResponse().getStatus().equals("success")) {
                start = newRideRequestEvent.getKidskabDriverResponse().getStart();
                isLastPage = newRideRequestEvent.getKidskabDriverResponse().isLastPage();
                if (newRideRequestEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVOLst().size() > 0) {
                    mNewRideRequestRecyclerView.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.GONE);
                    // Start 0 means a fresh list, so a new adapter replaces any old rows. Any
                    // other start, e.g. 2, appends these rows to the existing adapter.
                    if (start == 0) {
                        rideRequestAdapter = new RideRequestAdapter(newRideRequestEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVOLst(),true,this);
                        mNewRideRequestRecyclerView.setAdapter(rideRequestAdapter);
                    } else {
                        rideRequestAdapter.addRideRequest(newRideRequestEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVOLst());
                        rideRequestAdapter.notifyDataSetChanged();
                    }
                } else {
                    // An empty page after the first leaves the rows already shown untouched.
                    if (start == 0) {
                        mNewRideRequestRecyclerView.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                // Any status other than the exact string "success" lands here.
                handleAppErrors(newRideRequestEvent.getKidskabDriverResponse().getCode(), newRideRequestEvent.getKidskabDriverResponse().getMessage());
            }
        }
    }

    @Subscribe
    public void onEvent(NewRideRequestPagination newRideRequestPagination) {
        // The field is increased even when isLastPage blocks the request; the next successful
        // reply replaces it with the server's value.
        int start = ++this.start;
        if (!isLastPage) {
            getRideRequest(start);
        }

    }

    /**
     * Turns a tap on accept or decline into a confirmation dialog: accept uses PRIMARY_ACCEPTED
     * and the accept text, decline uses REJECTED and the decline text. A regular ride sends its
     * ride id with isNormalRide true; an airport ride sends its pickup ride id with false. The
     * first attempt never asks to override.
     */
    @Subscribe
    public void onEvent(AcceptOrDeclineRideRequestEvent acceptOrDeclineRideRequestEvent){
        if(acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO()!=null) {
            if (acceptOrDeclineRideRequestEvent.isAccepted()) {
                if(acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getRideVO()!=null){
                    showAlertDialogConfirmation(acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().
                                    getContractDriverRideRequestId(), KidskabRideStatus.PRIMARY_ACCEPTED.getRideStatus(),
                            MCRTextConstants.ACCEPT_RIDE_REQUEST_CONFIRMATION.getMessage(),true,acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getRideVO().getRideId(),false);
                }
                // Not an else: if both a ride and an airport ride are set, two dialogs open, one
                // over the other, and each can send its own request.
                if(acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getAirPortRideVO()!=null){
                    showAlertDialogConfirmation(acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().
                                    getContractDriverRideRequestId(), KidskabRideStatus.PRIMARY_ACCEPTED.getRideStatus(),
                            MCRTextConstants.ACCEPT_RIDE_REQUEST_CONFIRMATION.getMessage(),false,acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getAirPortRideVO().getAirportPickupRideId(),false);
                }
            } else {
                if(acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getRideVO()!=null){
                    showAlertDialogConfirmation(acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().
                                    getContractDriverRideRequestId(), KidskabRideStatus.REJECTED.getRideStatus(),
                            MCRTextConstants.DECLINE_RIDE_REQUEST_CONFIRMATION.getMessage(),true,acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getRideVO().getRideId(),false);
                }
                if(acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getAirPortRideVO()!=null){
                    showAlertDialogConfirmation(acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().
                                    getContractDriverRideRequestId(), KidskabRideStatus.REJECTED.getRideStatus(),
                            MCRTextConstants.DECLINE_RIDE_REQUEST_CONFIRMATION.getMessage(),false,acceptOrDeclineRideRequestEvent.getMcrContractDriverRideRequestVO().getAirPortRideVO().getAirportPickupRideId(),false);
                }
            }
        }

    }

    /**
     * Sends one accept or reject. The ride kind is stored both as the last kind and under the ride
     * id before the call, so a later override retry from showRideAcceptErrorAlert can choose the
     * same endpoint. The override flag goes on the request value object and the override message
     * on the outer request; a first attempt passes false and null.
     */
    private void acceptRejectRideRequest(long reqId, String status, boolean isNormalRide,long rideId,boolean canDriverOverride,String overrideMessage){
        this.isNormalRide=isNormalRide;
        rideKindsById.put(rideId, isNormalRide);
        KidskabDriverRequest request=new KidskabDriverRequest();
        MCRContractDriverRideRequestVO contractDriverRideRequestVO=new MCRContractDriverRideRequestVO();
        contractDriverRideRequestVO.setContractDriverRideRequestId(reqId);
        contractDriverRideRequestVO.setStatus(status);
        contractDriverRideRequestVO.setCanDriverOverride(canDriverOverride);
        request.setOverrideMessage(overrideMessage);
        // Time, date and time zone are taken when the call is made, so a retry carries fresh
        // values, not those of the failed attempt.
        request.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
        request.setCurrentDate(KidskabDateUtility.getCurrentDate());
        request.setTimeZone(KidskabDateUtility.getTimeZone());

        // The kind decides both where the ride id is written and which endpoint is used: true
        // writes rideId and calls acceptRejectRideRequested, false writes airportPickupRideId and
        // calls acceptRejectAirportRideRequested.
        if(isNormalRide==true){
            request.setRideId(rideId);
            contractDriverRideRequestVO.setRideId(rideId);
            request.setMcrContractDriverRideRequestVO(contractDriverRideRequestVO);
            kidskabServiceManager.acceptRejectRideRequested(request);
        }else{
            request.setAirportPickupRideId(rideId);
            contractDriverRideRequestVO.setAirportPickupRideId(rideId);
            request.setMcrContractDriverRideRequestVO(contractDriverRideRequestVO);
            kidskabServiceManager.acceptRejectAirportRideRequested(request);
        }

    }

    /**
     * Handles the answer to an accept or reject. Status success posts a result dialog and reloads
     * the list; otherwise a non-empty rideAssignErrors opens the override dialog; anything else
     * goes to handleAppErrors. A null response is ignored.
     */
    @Subscribe
    public void onEvent(AcceptRejectRideRequestedEvent acceptRejectRideRequestedEvent){

        if(acceptRejectRideRequestedEvent.getKidskabDriverResponse()!=null) {
            if (acceptRejectRideRequestedEvent.getKidskabDriverResponse().getStatus().equals("success")) {
                // A success status can still carry a refused ride request; then the server's
                // infoMessage is shown with the alert icon instead of the success text.
                if (acceptRejectRideRequestedEvent.getKidskabDriverResponse().getRideRequestStatus().equals("success")) {
                    EventBus.getDefault().post(new ErrorDialogEvent(acceptRejectRideRequestedEvent.getKidskabDriverResponse().getCode(), MCRTextConstants.RIDE_REQUEST_UPDATE_SUCCESS.getMessage(),
                            MCRTextConstants.SUCCESS.getMessage(), MCRErrorConstantsIcon.CONFIRMATION_ICON.getIcon(), MCRTextConstants.ALERT_SUCCESS.getMessage()));
                } else {
                    EventBus.getDefault().post(new ErrorDialogEvent(acceptRejectRideRequestedEvent.getKidskabDriverResponse().getCode(), acceptRejectRideRequestedEvent.getKidskabDriverResponse().getInfoMessage(),
                            MCRTextConstants.MESSAGE.getMessage(), MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
                }

                // Runs after both inner branches, so the list is fetched again from page 0
                // whatever the ride request status was.
                getRideRequest(0);
            }else if(acceptRejectRideRequestedEvent.getKidskabDriverResponse().getRideAssignErrors().size()>0){
                showRideAcceptErrorAlert(acceptRejectRideRequestedEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVO().
                        getContractDriverRideRequestId(), acceptRejectRideRequestedEvent.getKidskabDriverResponse().getMcrcontractDriverRideRequestVO().getStatus(),acceptRejectRideRequestedEvent.getKidskabDriverResponse().getRideAssignErrors().get(0).getRideId(),acceptRejectRideRequestedEvent.getKidskabDriverResponse().getRideAssignErrors().get(0).isCanOverride(),acceptRejectRideRequestedEvent.getKidskabDriverResponse().getRideAssignErrors().get(0).getErrorMessage());

            }else {
                handleAppErrors(acceptRejectRideRequestedEvent.getKidskabDriverResponse().getCode(), acceptRejectRideRequestedEvent.getKidskabDriverResponse().getMessage());
            }
        }

    }


    /**
     * Shown when the server refuses an assignment. OK only closes the dialog. The second button,
     * labelled override and shown only when the error allows one, resends the same request id
     * and status with the error's ride id, its canOverride flag and its message. It uses the ride
     * kind recorded for that ride id.
     */
    private void showRideAcceptErrorAlert(long reqId, String status,long rideId,boolean canOverride,String msg){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Not cancelable, so back presses and outside taps leave it open; only OK or override
        // closes it.
        alertDialogBuilder.setCancelable(false);
        final View customDialog = getLayoutInflater().inflate(R.layout.custom_error_dialogue, null);
        final AppCompatImageView imageView = customDialog.findViewById(R.id.image_icon);
        imageView.setImageResource(MCRErrorConstantsIcon.INFORMATION_ICON.getIcon());
        final CommonTextMedium titleTextView = customDialog.findViewById(R.id.custom_title);
        titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleTextView.setText(MCRTextConstants.CONFIRMATION.getMessage());
        titleTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
        final CommonTextMedium descriptionTextView = customDialog.findViewById(R.id.custom_description);
        descriptionTextView.setText(msg);
        final CommonTextMedium okTextView = customDialog.findViewById(R.id.ok_text);
        final CommonTextMedium closeTextView = customDialog.findViewById(R.id.cancel_textORview_details);
        // With canOverride false the override button is hidden and OK is the only way out.
        closeTextView.setVisibility(canOverride ? View.VISIBLE : View.GONE);
        closeTextView.setText(MCRTextConstants.OVERRIDE.getMessage());
        alertDialogBuilder.setView(customDialog);
        alertDialogBuilder.create();
        // show builds and displays its own dialog; the listeners below need this instance to
        // dismiss it, so they are attached after it is shown.
        AlertDialog dialog = alertDialogBuilder.show();

        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The map is filled only by acceptRejectRideRequest in this activity instance; if
                // the ride id is not there, the last kind used is taken, which starts as true.
                Boolean rideKind = rideKindsById.get(rideId);
                // Resends with the same override flag the error allowed and the error's message as
                // the override message; the reply comes back through the same handler, so a new
                // refusal opens this dialog again.
                acceptRejectRideRequest(reqId,status,rideKind != null ? rideKind : isNormalRide,rideId,canOverride,msg);
            }
        });

    }



    /**
     * Asks the driver to confirm a first accept or decline. OK dismisses and sends the request
     * with no override message; Cancel only dismisses. canOverride is passed through unchanged,
     * and every caller here passes false.
     */
    private void showAlertDialogConfirmation(long reqId, String status, String msg,boolean isNormalRide,long rideId,boolean canOverride) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Not cancelable, so the dialog closes only through OK or Cancel.
        alertDialogBuilder.setCancelable(false);
        final View customDialog = getLayoutInflater().inflate(R.layout.custom_error_dialogue, null);
        final AppCompatImageView imageView = customDialog.findViewById(R.id.image_icon);
        imageView.setImageResource(MCRErrorConstantsIcon.INFORMATION_ICON.getIcon());
        final CommonTextMedium titleTextView = customDialog.findViewById(R.id.custom_title);
        titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        titleTextView.setText(MCRTextConstants.CONFIRMATION.getMessage());
        titleTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
        final CommonTextMedium descriptionTextView = customDialog.findViewById(R.id.custom_description);
        descriptionTextView.setText(msg);
        final CommonTextMedium okTextView = customDialog.findViewById(R.id.ok_text);
        final CommonTextMedium closeTextView = customDialog.findViewById(R.id.cancel_textORview_details);
        // Unlike the error dialog, the second button is always shown here and labelled cancel.
        closeTextView.setVisibility(View.VISIBLE);
        closeTextView.setText(MCRTextConstants.CANCEL.getMessage());
        alertDialogBuilder.setView(customDialog);
        alertDialogBuilder.create();
        AlertDialog dialog = alertDialogBuilder.show();

        okTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                acceptRejectRideRequest(reqId, status,isNormalRide,rideId,canOverride,null);
            }
        });

        closeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
    }

    private void initFragment(boolean isNew) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (isNew) {
           fragmentTransaction.replace(R.id.rideRequestLayout,new NewRideRequestFragment());
        }else {
            fragmentTransaction.replace(R.id.rideRequestLayout,new RideRequestHistoryFragment());
        }
        fragmentTransaction.commit();
    }

    /**
     * The up arrow finishes the activity; every item, including home, is still passed to the
     * superclass and its result returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Puts the driver's photo in the logo menu item: the item's action view is replaced by
     * image_layout and the image loads into its circle view. A null URL in shared preferences
     * loads the bundled placeholder instead; both are resized to 45 by 45 and centered, with an
     * animation shown while loading. Tapping the photo opens DriverProfileActivity.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cal, menu);
        MenuItem imgMenuItem = menu.findItem(R.id.logo);
        MenuItemCompat.setActionView(imgMenuItem,R.layout.image_layout);
        // The cast requires image_layout's root view to be a LinearLayoutCompat; any other root
        // throws ClassCastException.
        LinearLayoutCompat linearLayoutCompat= (LinearLayoutCompat) MenuItemCompat.getActionView(imgMenuItem);
        CircleImageView circleImageView=linearLayoutCompat.findViewById(R.id.pro_pic);
        String urlImage=KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("kidskab driver image");

        if(urlImage!=null){
            Picasso.get().load(urlImage).placeholder(R.drawable.progress_animation).resize(45, 45).centerInside().into(circleImageView);
        }
        else {
            Picasso.get().load(R.mipmap.placeholder).placeholder(R.drawable.progress_animation).resize(45, 45).centerInside().into(circleImageView);
        }
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(RideRequestActivity.this, DriverProfileActivity.class);
                startActivity(intent);
            }
        });

        return super.onCreateOptionsMenu(menu);
    }
}
