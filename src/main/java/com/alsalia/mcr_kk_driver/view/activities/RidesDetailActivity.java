/*
 * Shows one airport pickup ride, picked by the "rideId" intent extra, and lets the driver mark the
 * rider picked up, absent or dropped off, or step the status back. Each time the screen resumes it
 * asks the service manager for the ride details. The RideDetailsEvent handler then fills the
 * header views, picks the status buttons to show and builds the rows for the list adapter. Each
 * status button sends an update request, and the UpdateRideStatusEvent handler either shows a
 * success dialog (after a reset) or refreshes and then posts reassignment errors or closes the
 * screen. The fields rideStatus, phoneNumber and resetButtonClicked carry state between these
 * handlers.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabCommon;
import com.alsalia.mcr_kk_driver.common.constants.KidskabLocationType;
import com.alsalia.mcr_kk_driver.common.constants.KidskabRideStatus;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.AddressVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.ConstructRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.ItenaryVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideErrorVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RidesVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.CallPhoneEvent;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.ImageViewEvent;
import com.alsalia.mcr_kk_driver.view.events.RideDetailsEvent;
import com.alsalia.mcr_kk_driver.view.events.RideErrorEvent;
import com.alsalia.mcr_kk_driver.view.events.UpdateRideStatusEvent;
import com.alsalia.mcr_kk_driver.view.presenters.RiderProfileAdapter;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RidesDetailActivity extends EventedBaseActionBarActivity {
    /**
     * Filled by the injection call in onCreate; requests sent through it come back as the event
     * types handled below.
     */
    @Inject
    KidskabServiceManager kidskabServiceManager;

    @BindView(R.id.app_bar)
    Toolbar toolbar;

    @BindView(R.id.image)
    CircleImageView mImageView;

    @BindView(R.id.title)
    AppCompatTextView mTitle;

    /**
     * Holds the rows built by the RideDetailsEvent handler: one ride address row, then contact
     * rows, then document rows.
     */
    @BindView(R.id.list)
    RecyclerView chatHistoryRecyclerView;

    /**
     * Pickup, absent, drop-off and reset buttons; which of them show is set from the current ride
     * status in the RideDetailsEvent handler.
     */
    @BindView(R.id.pickedImage)
    MaterialRippleLayout pickupButton;

    @BindView(R.id.notPickedImage)
    MaterialRippleLayout absentButton;

    @BindView(R.id.droppedImage)
    MaterialRippleLayout dropOffButton;

    @BindView(R.id.reset_button)
    MaterialRippleLayout resetButton;

    @BindView(R.id.userPhoneImg)
    AppCompatImageView userPhoneImg;

    @BindView(R.id.riderEmail)
    CommonTextMedium riderEmail;

    @BindView(R.id.riderPhone)
    CommonTextMedium riderPhone;

    @BindView(R.id.riderNotes)
    CommonTextMedium riderNotes;

    /**
     * Shows the status label text; hidden while the ride is still open for pickup.
     */
    @BindView(R.id.reasonText)
    CommonTextLight rideStatusText;

    @BindView(R.id.riderAge)
    CommonTextMedium riderAge;

    @BindView(R.id.notesCard)
    CardView notesCard;

    @BindView(R.id.notesLayout)
    ScrollView notesLayout;

    @BindView(R.id.notesTitle)
    LinearLayoutCompat notesTitle;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Rebuilt from scratch on each successful details response and handed to a new adapter.
     */
    ArrayList<ConstructRidesVO> ridesDetails;
    /**
     * Stays 0 when the intent lacks the extra, and is sent as is in both requests.
     */
    private long rideId;
    /**
     * Last status read from the server. Null means nothing has been recorded yet and is treated
     * like ACTIVE when choosing buttons; the reset listener reads it to choose the status to go
     * back to.
     */
    private String rideStatus;
    private KidskabRidesVO rideVO;
    private String name;
    private String imageURL;
    /**
     * Kept in a field so the call listeners read the number from the latest response.
     */
    private String phoneNumber;
    private int rideGraceTime;

    /**
     * Set by the reset button and cleared when the success dialog opens; it decides which success
     * path the update event handler takes.
     */
    private boolean resetButtonClicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, or the bound views would not exist.
        this.setContentView(R.layout.airport_ride_detail_layout);
        ButterKnife.bind(this);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Injection runs here, so the service manager is ready before onResume first calls
        // getRideDetails.
        KidskabApplication.get(this).applicationComponent(this).inject(this);
        rideId = getIntent().getLongExtra("rideId", 0);

        linearLayoutManager = new LinearLayoutManager(this);
        chatHistoryRecyclerView.setLayoutManager(linearLayoutManager);
        chatHistoryRecyclerView.setHasFixedSize(false);
        dropOffButton.setVisibility(View.GONE);
        pickupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRideStatus(KidskabRideStatus.PICKED.getRideStatus());
            }
        });

        absentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRideStatus(KidskabRideStatus.ABSENT.getRideStatus());
            }
        });

        dropOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRideStatus(KidskabRideStatus.DROPPED.getRideStatus());
            }
        });

        // Reset steps back one stage: PICKED or ABSENT goes to ACTIVE, and DROPPED goes to PICKED.
        // Any other status sends nothing, though the flag is still set.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetButtonClicked = true;
                if (rideStatus.equals(KidskabRideStatus.PICKED.getRideStatus()) || rideStatus.equals(KidskabRideStatus.ABSENT.getRideStatus())) {
                    updateRideStatus(KidskabRideStatus.ACTIVE.getRideStatus());
                } else if (rideStatus.equals(KidskabRideStatus.DROPPED.getRideStatus())) {
                    updateRideStatus(KidskabRideStatus.PICKED.getRideStatus());
                }
            }
        });
        // Every action view starts hidden, so no status can be sent before the first details
        // response shows which buttons apply.
        pickupButton.setVisibility(View.GONE);
        absentButton.setVisibility(View.GONE);
        dropOffButton.setVisibility(View.GONE);
        resetButton.setVisibility(View.GONE);
        rideStatusText.setVisibility(View.GONE);

    }

    /**
     * Clears the reset flag first, then shows a non-cancelable success dialog from a custom
     * layout. Its OK button refreshes the details, dismisses the dialog and then either posts the
     * reassignment errors (keeping the screen open) or finishes when there are none.
     */
    public void resetRideSuccessAlert(final ArrayList<RideErrorVO> rideErrorVOS) {
        resetButtonClicked = false;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.close_icon);
        LayoutInflater inflater = getLayoutInflater();
        final View view = inflater.inflate(R.layout.custom_error_dialogue, null);
        AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.image_icon);
        imageView.setImageResource(MCRErrorConstantsIcon.CONFIRMATION_ICON.getIcon());
        CommonTextMedium customTitle = (CommonTextMedium) view.findViewById(R.id.custom_title);
        customTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        customTitle.setText(MCRTextConstants.SUCCESS.getMessage());
        customTitle.setTextColor(getResources().getColor(R.color.alert_dialogue_success_bg));
        CommonTextMedium contentView = (CommonTextMedium) view.findViewById(R.id.custom_description);
        contentView.setText(MCRTextConstants.RIDE_UPDATE_SUCCESS.getMessage());
        builder.setView(view);
        builder.create();
        // The dialog returned by show is kept so the OK listener can dismiss it.
        final AlertDialog alertDialog = builder.show();
        CommonTextMedium okButton = (CommonTextMedium) view.findViewById(R.id.ok_text);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRideDetails();
                alertDialog.dismiss();
                // A non-empty error list keeps the activity open and posts the errors; an empty
                // list closes the screen.
                if(rideErrorVOS.size()>0) {
                    EventBus.getDefault().post(new RideErrorEvent(rideErrorVOS));
                } else {
                    RidesDetailActivity.this.finish();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, so status changes made elsewhere show up here.
        getRideDetails();
    }

    /**
     * updating ride status like Pickup,Absent, Drop-off
     *
     *@param rideStatus
     */

    public void updateRideStatus(String rideStatus) {
        // Sends the ride id and the new status, plus the current time as the picked-up time for
        // every status (including absent and reset), along with the time zone, date and time. The
        // reply arrives as an UpdateRideStatusEvent.
        KidskabDriverRequest request = new KidskabDriverRequest();
        RidesVO ridesVO = new RidesVO();
        ridesVO.setAirportPickupRideId(rideId);
        ridesVO.setAirportPickupRideStatus(rideStatus);
        ridesVO.setRiderPickedUpTime(KidskabDateUtility.getTimeInAMPM());
        request.setAirportPickupRidesVO(ridesVO);
        request.setTimeZone(KidskabDateUtility.getTimeZone());
        request.setCurrentDate(KidskabDateUtility.getCurrentDate());
        request.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
        kidskabServiceManager.updateRideStatus(request);
    }

    /**
     * If the update status api get success data  success alert is being displayed.
     *
     * @param event
     */

    @Subscribe
    public void onEvent(UpdateRideStatusEvent event) {
        // Only the exact string "success" counts as success; any other value leads to the error
        // dialog.
        if (event.getResponse().getStatus().equals("success")) {
            // After a reset, the dialog's OK button does the refresh and the finish-or-post step.
            // Otherwise that step runs at once below.
            if (resetButtonClicked) {
                resetRideSuccessAlert(event.getResponse().getReAssignErrors());
            }else{
                getRideDetails();
                if(event.getResponse().getReAssignErrors().size()>0) {
                    EventBus.getDefault().post(new RideErrorEvent(event.getResponse().getReAssignErrors()));
                } else {
                    RidesDetailActivity.this.finish();
                }
            }
        } else {
            String title = MCRTextConstants.MESSAGE.getMessage();
            int icon = MCRErrorConstantsIcon.ALERT_ICON.getIcon();
            // The dialog shows the server's message, or the fixed ride-not-updated text when the
            // message is null.
            EventBus.getDefault().post(new ErrorDialogEvent(event.getResponse().getCode(), event.getResponse() != null && event.getResponse().getMessage() != null ? event.getResponse().getMessage() : MCRTextConstants.RIDE_NOT_UPDATE.getMessage(), title, icon, MCRTextConstants.ALERT_FAILURE.getMessage()));
        }

    }

    /**
     * get the Ride details from api.
     */

    public void getRideDetails() {
        // Only the ride id is sent; the reply arrives as a RideDetailsEvent.
        KidskabDriverRequest request = new KidskabDriverRequest();
        RidesVO ridesVO = new RidesVO();
        ridesVO.setAirportPickupRideId(rideId);
        request.setAirportPickupRidesVO(ridesVO);
        kidskabServiceManager.getRideDetails(request);
    }

    @Subscribe
    public void onEvent(RideDetailsEvent event) {
        if (event.getResponse().getStatus().equals("success")) {
            // A new list each time, so a refresh does not add rows onto the old ones.
            ridesDetails = new ArrayList<>();
            ConstructRidesVO address = new ConstructRidesVO();
            // Tags the row with its kind; this handler uses three kinds: RIDE ADDRESS, CONTACT
            // ADDRESS and DOCUMENTS.
            address.setViewType("RIDE ADDRESS");
            address.setPickUpLocation(event.getResponse().getRidesVO().getAirportPickupRideLocationDetailsVO().getPickupLocation());
            address.setDropLocation(event.getResponse().getRidesVO().getAirportPickupRideLocationDetailsVO().getDropLocation());
            address.setEmail(event.getResponse().getAirportPickupLeadVO().getEmail());
            address.setPhoneNumber(event.getResponse().getAirportPickupLeadVO().getPhonenumber());
            address.setTerminal(event.getResponse().getAirportPickupLeadVO().getAirportTerminal());
            address.setTerminalPoint(event.getResponse().getRidesVO().getTerminalPoint());
            address.setAirportTime(event.getResponse().getRidesVO().getAirportPickupRideLocationDetailsVO().getAirportTime());
            // Joins pickup time, drop time and ride date; a pickup of "10:00" and a drop of
            // "11:30" give "10:00 - 11:30, " followed by the ride date.
            address.setTime(event.getResponse().getRidesVO().getPickupTime() + " - " + event.getResponse().getRidesVO().getDropTime() + ", " + event.getResponse().getRidesVO().getAirportPickupRideDate());
            address.setAge(event.getResponse().getAirportPickupLeadVO().getAge());
            address.setUnaccompainedMinor(event.getResponse().getRidesVO().isUnaccompainedMinor());
            address.setFlightNo(event.getResponse().getRidesVO().getFlightNo());
            address.setAirline(event.getResponse().getRidesVO().getAirline());
            address.setChaperoneService(event.getResponse().getRidesVO().isChaperoneService());
            address.setNotes(event.getResponse().getRidesVO().getNotes());
            // Stored for the reset listener and for the button choice further down.
            rideStatus = event.getResponse().getRidesVO().getRiderPickedUpStatus();
            rideGraceTime = event.getResponse().getRideGraceTime();

            if (address.getEmail() != null)
                riderEmail.setText(address.getEmail());
            phoneNumber = address.getPhoneNumber() != null ? address.getPhoneNumber() : null;
            // The number is shown only when it is non-empty, with its country code formatted by
            // KidskabCommon.
            if (phoneNumber != null && phoneNumber.length() != 0) {
                KidskabCommon.setPhoneNumber(event.getResponse().getAirportPickupLeadVO().getPhoneNumberCode(), phoneNumber, riderPhone);
            }
            // A null note hides the whole notes card; an empty string still shows it.
            if (address.getNotes() != null)
                riderNotes.setText(address.getNotes());
            else {
                riderNotes.setVisibility(View.GONE);
                notesLayout.setVisibility(View.GONE);
                notesTitle.setVisibility(View.GONE);
                notesCard.setVisibility(View.GONE);
            }
            // An age of 0 counts as unknown and leaves the age text untouched.
            if (address.getAge() != 0)
                riderAge.setText(address.getAge() + "");

            riderPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new CallPhoneEvent(phoneNumber));
                }
            });
            userPhoneImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The phone icon posts a call event only for a non-empty number.
                    if (phoneNumber != null && phoneNumber.length() != 0)
                        EventBus.getDefault().post(new CallPhoneEvent(phoneNumber));
                }
            });
            // Hidden first, so that only the branches for recorded statuses show it.
            rideStatusText.setVisibility(View.GONE);
            // Null or ACTIVE shows pickup and absent. PICKED shows drop-off and reset with the
            // label "<status>-up". ABSENT shows reset with the status as its label. Any other
            // status shows reset with the label "<status> - Off".
            if (rideStatus == null || rideStatus.equals(KidskabRideStatus.ACTIVE.getRideStatus())) {
                pickupButton.setVisibility(View.VISIBLE);
                absentButton.setVisibility(View.VISIBLE);
                dropOffButton.setVisibility(View.GONE);
                resetButton.setVisibility(View.GONE);
            } else if (rideStatus.equals(KidskabRideStatus.PICKED.getRideStatus())) {
                pickupButton.setVisibility(View.GONE);
                absentButton.setVisibility(View.GONE);
                dropOffButton.setVisibility(View.VISIBLE);
                resetButton.setVisibility(View.VISIBLE);
                rideStatusText.setText(KidskabRideStatus.PICKED.getRideStatus() + "-up");
                rideStatusText.setVisibility(View.VISIBLE);

            } else if (rideStatus.equals(KidskabRideStatus.ABSENT.getRideStatus())) {
                resetButton.setVisibility(View.VISIBLE);
                pickupButton.setVisibility(View.GONE);
                absentButton.setVisibility(View.GONE);
                dropOffButton.setVisibility(View.GONE);
                rideStatusText.setText(KidskabRideStatus.ABSENT.getRideStatus());
                rideStatusText.setVisibility(View.VISIBLE);

            } else {
                resetButton.setVisibility(View.VISIBLE);
                pickupButton.setVisibility(View.GONE);
                absentButton.setVisibility(View.GONE);
                dropOffButton.setVisibility(View.GONE);
                rideStatusText.setText(rideStatus + " - Off");
                rideStatusText.setVisibility(View.VISIBLE);

            }
            try {
                // For a future ride not yet acted on, every button is hidden and the label reads
                // NOT_COMPLETED. If the date check throws, the trace is printed and the button
                // state chosen above stays.
                if (KidskabCommon.isFutureDate(event.getResponse().getRidesVO().getAirportPickupRideDate()) && (rideStatus == null || rideStatus.equals(KidskabRideStatus.ACTIVE.getRideStatus()))) {
                    resetButton.setVisibility(View.GONE);
                    pickupButton.setVisibility(View.GONE);
                    absentButton.setVisibility(View.GONE);
                    dropOffButton.setVisibility(View.GONE);
                    rideStatusText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());
                    rideStatusText.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The address row goes in first, ahead of the contact and document rows.
            ridesDetails.add(address);

            // The image click listener is attached only when the response carries a URL.
            if (event.getResponse().getRidesVO().getUrl() != null) {
                imageURL = event.getResponse().getRidesVO().getUrl().toString();
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new ImageViewEvent(imageURL));
                    }
                });
            }

            name = event.getResponse().getAirportPickupLeadVO().getFirstName() + " " + event.getResponse().getAirportPickupLeadVO().getLastName();
            // A remote image is scaled to fit the view; without a URL, the placeholder resource is
            // resized to 45 by 45 pixels and centered.
            if (imageURL != null) {
                Picasso.get()
                        .load(imageURL)
                        .placeholder(R.drawable.progress_animation)
                        .fit()
                        .into(mImageView);
            } else {
                Picasso.get().
                        load(R.mipmap.placeholder)
                        .placeholder(R.drawable.progress_animation)
                        .resize(45, 45)
                        .centerInside()
                        .into(mImageView);
            }
            mTitle.setText(name);
            // Counts document rows so that only the first one gets the section header.
            int i = 0;

            for (AddressVO addressVO : event.getResponse().getAirportPickupLeadVO().getAddressVOs()) {
                ConstructRidesVO address1 = new ConstructRidesVO();
                address1.setViewType("CONTACT ADDRESS");
                address1.setName(addressVO.getFirstName() + " " + addressVO.getLastName());
                address1.setEmail(addressVO.getEmail());
                // Country code and number are joined into one display string by KidskabCommon.
                address1.setPhoneNumber(KidskabCommon.getPhoneNumber(addressVO.getPhoneNumberCode(), addressVO.getPhoneNumber()));
                address1.setAddressType(addressVO.getAddressType());
                address1.setWorkNumber(addressVO.getWorkNumber());
                address1.setRelationship(addressVO.getRelationship());
                ridesDetails.add(address1);
            }

            for (ItenaryVO itenaryVO : event.getResponse().getAirportPickupLeadVO().getAirportPickupItineraryVOs()) {
                ConstructRidesVO itenary = new ConstructRidesVO();
                itenary.setViewType("DOCUMENTS");
                itenary.setFileName(itenaryVO.getFileName());
                itenary.setUrl(itenaryVO.getUrl());
                if (i == 0)
                    itenary.setShowHeader(true);
                i++;
                ridesDetails.add(itenary);
            }
            // Runs after name is set, because the mapped object copies the rider name.
            convertRides(event.getResponse().getRidesVO());

            // A new adapter on each response replaces the whole list.
            chatHistoryRecyclerView.setAdapter(new RiderProfileAdapter(this, ridesDetails));
        } else {
            // A failed response goes to the parent's shared error handling, with the server's code
            // and message.
            handleAppErrors(event.getResponse().getCode(), event.getResponse().getMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The toolbar's home arrow closes the screen; the item is still passed to the parent
        // afterwards.
        if (i == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * mapping the rideVO async adapter format.
     *
     * @param ridesVO
     */
    private void convertRides(RidesVO ridesVO) {
        rideVO = new KidskabRidesVO();
        // A null status from the server is mapped to ACTIVE here, matching how the button logic
        // treats null.
        rideVO.setRideStatus(ridesVO.getRiderPickedUpStatus() == null ? KidskabRideStatus.ACTIVE.getRideStatus() : ridesVO.getRiderPickedUpStatus());
        rideVO.setPickupTime(ridesVO.getPickupTime());
        rideVO.setDropTime(ridesVO.getDropTime());
        rideVO.setRideDate(ridesVO.getAirportPickupRideDate());
        rideVO.setRiderName(name);
    }

    /**
     * based on ride status we are identifying LocationType.
     * @return Location Type
     */
    private String getLocationType(String rideStatus) {
        String locationType = KidskabLocationType.PICKUP.getLocationType();
        if ((KidskabRideStatus.DROPPED.getRideStatus().equals(rideStatus) || KidskabRideStatus.ACTIVE.getRideStatus().equals(rideStatus)) && !rideVO.getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())) {
            locationType = KidskabLocationType.DROP.getLocationType();
        }
        return locationType;
    }


}
