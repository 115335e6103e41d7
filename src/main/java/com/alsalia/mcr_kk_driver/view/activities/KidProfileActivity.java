/*
 * Shows one rider's profile for a ride and lets the driver change that ride's status. onCreate
 * reads the ride id and location type from the intent, and each onResume asks the service manager
 * for the profile. The RideProfileEvent handler fills the header from the first ride in the
 * response and hands the list to SchoolProfileAdapter. Status changes arrive as UpdateRideEvent,
 * or as NotPickedReasonEvent, which first opens a reason dialog; updateRideStatus checks them
 * locally before sending. The shared `reason` field carries the dialog's choice into that request
 * and is cleared once it is sent.
 */
package com.alsalia.mcr_kk_driver.view.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabLocationType;
import com.alsalia.mcr_kk_driver.common.constants.KidskabResponseConstants;
import com.alsalia.mcr_kk_driver.common.constants.MCRErrorConstantsIcon;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.request.KidskabDriverRequest;
import com.alsalia.mcr_kk_driver.common.request.KidskabSchoolRidesRequest;
import com.alsalia.mcr_kk_driver.common.valueobjects.AuthorizedPersonVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabParentProfileVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideErrorVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.utilities.RideUtility;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.context.KidskabApplication;
import com.alsalia.mcr_kk_driver.view.events.ArrivalNotificationSuccessEvent;
import com.alsalia.mcr_kk_driver.view.events.ConstructAndSendNotificationEvent;
import com.alsalia.mcr_kk_driver.view.events.ErrorDialogEvent;
import com.alsalia.mcr_kk_driver.view.events.ImageViewEvent;
import com.alsalia.mcr_kk_driver.view.events.NotPickedReasonEvent;
import com.alsalia.mcr_kk_driver.view.events.NotificationSentEvent;
import com.alsalia.mcr_kk_driver.view.events.RideErrorEvent;
import com.alsalia.mcr_kk_driver.view.events.RideProfileEvent;
import com.alsalia.mcr_kk_driver.view.events.RideStatusUpdateEvent;
import com.alsalia.mcr_kk_driver.view.events.UpdateRideEvent;
import com.alsalia.mcr_kk_driver.view.presenters.SchoolProfileAdapter;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class KidProfileActivity extends EventedBaseActionBarActivity {

  /**
   * Assigned by the members injector during the inject call in onCreate, so it is null until that
   * call has run.
   */
  @Inject KidskabServiceManager kidskabServiceManager;

  @BindView(R.id.profile_image) CircleImageView profileImage;
  @BindView(R.id.riderName) CommonTextHeavy riderName;
  @BindView(R.id.riderNotes) CommonTextMedium riderNotes;
  @BindView(R.id.roomNo) TextView roomNo;
  @BindView(R.id.grade) TextView grade;
  @BindView(R.id.riderAge) CommonTextMedium riderAge;
  @BindView(R.id.app_bar) Toolbar toolbar;
  @BindView(R.id.RecyclerView) RecyclerView recyclerView;
  @BindView(R.id.baloonAnimationView) LottieAnimationView mBirthdayIndicatorAnimationView;
  @BindView(R.id.header_layout)
  RelativeLayout mBirthdayIndicatorLayout;
  @BindView(R.id.notesLayout)
  ScrollView notesLayout;

  @BindView(R.id.notesTitle)
  LinearLayoutCompat notesTitle;

  @BindView(R.id.notesCard)
  CardView notesCard;
  /**
   * Kept in a field so the image click listener posts the URL of the most recently loaded picture.
   */
  private String imageURL;
  private Button saveButton;
  private RadioGroup radioGroup;
  private RadioButton reason1;
  private RadioButton reason2;
  private RadioButton otherReason;
  private MaterialEditText reasonText;
  private LinearLayoutCompat reasonTextLayout;
  private LinearLayoutCompat closeIcon;
  private RadioButton reasonTextView;
  /**
   * Holds the reason chosen in the dialog until updateRideStatus sends it; it may be null when an
   * update comes straight from UpdateRideEvent.
   */
  private String reason;

  /**
   * Replaced with a fresh list on each successful profile load, and then passed to a newly built
   * adapter.
   */
  private ArrayList<KidskabRidesVO> ridesDetails = new ArrayList<KidskabRidesVO>();
  private SchoolProfileAdapter schoolProfileAdapter;
  private KidskabParentProfileVO parentProfileVO = new KidskabParentProfileVO();
  /**
   * Stays 0 when the intent carries no "rideId" extra, and the profile request is still sent with
   * that id.
   */
  private long rideId;
  private String locationType;
  /**
   * Taken from the profile response and used both by RideUtility.validateRides and by the adapter.
   */
  private int rideGraceTime;
  /**
   * Set when the free-text option is selected, so that Save requires the typed reason.
   */
  private boolean otherReasonText = false;
  private String timePeriod;
  private LinearLayoutManager linearLayoutManager;
  private AuthorizedPersonVO authorizedPersonVO;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_kid_profile);
    // Binding must come before setSupportActionBar, because the toolbar field is filled by
    // ButterKnife.
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    // Injection must happen before onResume, because getProfile uses kidskabServiceManager.
    KidskabApplication.get(this).applicationComponent(this).inject(this);
    rideId = getIntent().getLongExtra("rideId", 0L);
    locationType = getIntent().getStringExtra("locationType");
    timePeriod = KidskabSharedPreferenceManager.getInstance().getSharedPreferences()
        .getString("RIDE_TIME_PERIOD");
    recyclerView.setHasFixedSize(true);
    linearLayoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(linearLayoutManager);
  }

  @Override protected void onResume() {
    // Refetches the profile every time the screen comes back to the foreground, so the handler
    // below can run many times per instance.
    super.onResume();
    getProfile();
  }

  /**
   * Sends a request that carries only the ride id; the reply arrives asynchronously as a
   * RideProfileEvent.
   */
  private void getProfile() {
    KidskabSchoolRidesRequest ridesRequest = new KidskabSchoolRidesRequest();
    KidskabRidesVO kidskabRidesVO = new KidskabRidesVO();
    kidskabRidesVO.setRideId(rideId);
    ridesRequest.setRidesVO(kidskabRidesVO);
    kidskabServiceManager.getRideProfile(ridesRequest);
  }

  /**
   * On success the list and parent data are replaced, and every header view is read from the first
   * ride, so the response must hold at least one ride.
   */
  @Subscribe public void onEvent(RideProfileEvent ridesEvent) {
    if (ridesEvent.getResponse().getStatus().equals("success")) {
      ridesDetails = new ArrayList<KidskabRidesVO>();
      ridesDetails.addAll(ridesEvent.getResponse().getRidesVO());
      parentProfileVO = ridesEvent.getResponse().getParentProfileVO();
      authorizedPersonVO = ridesEvent.getResponse().getAuthorizedPersonVO();
    }
    else {
      EventBus.getDefault().post(
          new ErrorDialogEvent(ridesEvent.getResponse().getCode(), MCRTextConstants.DEFAULT.getMessage(),
              MCRTextConstants.MESSAGE.getMessage(),
              MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
      // Returning here leaves the views showing whatever the last successful load displayed.
      return;
    }

    // Loads the photo only when a URL exists, scaled to 225x225 with centerInside; a tap posts an
    // ImageViewEvent for it.
    if (ridesEvent.getResponse().getRidesVO().get(0).getUrl() != null) {
      imageURL = ridesEvent.getResponse().getRidesVO().get(0).getUrl().toString();
      Picasso.get().load(ridesEvent.getResponse().getRidesVO().get(0).getUrl().toString())
          .placeholder(R.drawable.progress_animation).resize(225, 225).centerInside()
          .into(profileImage);
      profileImage.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          EventBus.getDefault().post(new ImageViewEvent(imageURL));
        }
      });
    }

    riderName.setText(ridesEvent.getResponse().getRidesVO().get(0).getRiderName());

    // All notes views are reset to visible first because this handler can run again after an
    // earlier load hid them.
    riderNotes.setVisibility(View.VISIBLE);
    notesLayout.setVisibility(View.VISIBLE);
    notesTitle.setVisibility(View.VISIBLE);
    notesCard.setVisibility(View.VISIBLE);
    // For a PICKUP ride with non-empty pickup notes those notes are shown, and for DROP the drop
    // notes are shown; any other type, or empty notes, hides all four notes views.
    if (KidskabLocationType.PICKUP.getLocationType().equals(locationType) && ridesEvent.getResponse().getRidesVO()
        .get(0).getRiderNotes() != null && !ridesEvent.getResponse().getRidesVO().get(0)
        .getRiderNotes().isEmpty()) {
      riderNotes.setText(ridesEvent.getResponse().getRidesVO().get(0).getRiderNotes());
    } else if (KidskabLocationType.DROP.getLocationType().equals(locationType) && ridesEvent.getResponse().getRidesVO()
        .get(0).getRiderDropNotes() != null && !ridesEvent.getResponse().getRidesVO().get(0)
        .getRiderDropNotes().isEmpty()) {
      riderNotes.setText(ridesEvent.getResponse().getRidesVO().get(0).getRiderDropNotes());
    } else {
      riderNotes.setVisibility(View.GONE);
      notesLayout.setVisibility(View.GONE);
      notesTitle.setVisibility(View.GONE);
      notesCard.setVisibility(View.GONE);
    }
    // A null or empty room number or grade shows "-" instead of the value.
    if (ridesEvent.getResponse().getRidesVO().get(0).getClassRoomNo() != null && !ridesEvent
        .getResponse().getRidesVO().get(0).getClassRoomNo().isEmpty()) {
      roomNo.setText("ClassRoom No. : " + ridesEvent.getResponse().getRidesVO().get(0).getClassRoomNo());
    } else {
      roomNo.setText("ClassRoom No. : -");
    }
    if (ridesEvent.getResponse().getRidesVO().get(0).getGrade() != null && !ridesEvent.getResponse()
        .getRidesVO().get(0).getGrade().isEmpty()) {
      grade.setText("Grade : " + ridesEvent.getResponse().getRidesVO().get(0).getGrade());
    } else {
      grade.setText("Grade : -");
    }
    // Age appears only when a DOB string exists. The server age is used when it is above 0, so 7
    // gives "Age : 7 Yrs"; otherwise the age is computed from the DOB.
    if (ridesEvent.getResponse().getRidesVO().get(0).getRiderDOB() != null && !ridesEvent
        .getResponse().getRidesVO().get(0).getRiderDOB().isEmpty()) {

      riderAge.setText("Age : " + (ridesEvent.getResponse().getRidesVO().get(0).getRiderAge() > 0
          ? ridesEvent.getResponse().getRidesVO().get(0).getRiderAge()
          : KidskabDateUtility.getDOB(ridesEvent.getResponse().getRidesVO().get(0).getRiderDOB())) + " Yrs");
      // The background and balloon are reset on every load, and the birthday look is applied only
      // when the preference flag is set and today matches the DOB.
      mBirthdayIndicatorLayout
          .setBackgroundColor(getResources().getColor(R.color.colorPrimary));
      mBirthdayIndicatorAnimationView.setVisibility(View.GONE);
      if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean(
          "BIRTHDAY_NOTIFICATION_PREFERENCES") && RideUtility.isTodayKidsBirthday(
          ridesEvent.getResponse().getRidesVO().get(0).getRiderDOBString())) {
        mBirthdayIndicatorLayout.setBackground(getResources().getDrawable(R.mipmap.birthday_indication));
        mBirthdayIndicatorAnimationView.setVisibility(View.VISIBLE);
      }
    } else {
      riderAge.setText("Age : -");
    }
    rideGraceTime = ridesEvent.getResponse().getRideGraceTime();
    // The adapter is rebuilt on each successful load with the latest list, parent, grace time and
    // authorized person.
    schoolProfileAdapter =
        new SchoolProfileAdapter(this, ridesDetails, parentProfileVO, locationType, rideGraceTime,
            authorizedPersonVO);
    recyclerView.setAdapter(schoolProfileAdapter);
    // updateAtime makes updateVehicleLocation run only after the first successful load of this
    // activity instance.
    if (!updateAtime) {
      updateAtime = true;
      updateVehicleLocation();
    }
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // There is no break or return, so after finish() the call still reaches
      // super.onOptionsItemSelected.
      case android.R.id.home:
        finish();
    }
    return super.onOptionsItemSelected(item);
  }

  boolean updateAtime = false;

  @Subscribe public void onEvent(UpdateRideEvent ridesEvent) {
    // Sends with whatever `reason` currently holds, which is null after a previous send or after
    // the dialog's close icon.
    updateRideStatus(ridesEvent.getRideVO(), ridesEvent.getStatus(), reason);
  }

  @Subscribe public void onEvent(NotPickedReasonEvent ridesEvent) {
    // The status is applied only if the driver presses Save in the dialog.
    ReasonDialog(ridesEvent.getRidesVO(), ridesEvent.getStatus());
  }

  private void updateRideStatus(KidskabRidesVO kidskabRidesVO, String status,
      String updateReason) {
    // The update time is stamped on the caller's object before validation, so it is set even when
    // validation fails.
    kidskabRidesVO.setRideUpdateTime(KidskabDateUtility.getTimeInAMPM());
    // When validation fails a RideErrorEvent is posted with the flag true, and the adapter is
    // refreshed so its rows redraw; no request is sent.
    if (!(RideUtility.validateRides(kidskabRidesVO, locationType, rideGraceTime))) {
      ArrayList<RideErrorVO> rideErrors = new ArrayList<>();
      RideErrorVO rideError =
          RideUtility.constructRideError(kidskabRidesVO, locationType, status);
      rideErrors.add(rideError);
      EventBus.getDefault().post(new RideErrorEvent(rideErrors, true));
      schoolProfileAdapter.updateAdapter();
      schoolProfileAdapter.notifyDataSetChanged();
      return;
    }
    KidskabSchoolRidesRequest ridesRequest = new KidskabSchoolRidesRequest();
    // The request carries a new object with only status, reason, id and update time, not the full
    // ride passed in.
    KidskabRidesVO ridesVO = new KidskabRidesVO();
    ridesVO.setRideStatus(status);
    ridesVO.setUnPickedReason(updateReason);
    ridesVO.setRideId(kidskabRidesVO.getRideId());
    ridesVO.setRideUpdateTime(kidskabRidesVO.getRideUpdateTime());
    ridesRequest.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
    ridesRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
    ridesRequest.getRidesList().add(ridesVO);
    kidskabServiceManager.updateSchoolRideStatus(ridesRequest);
    // Cleared so that a later direct UpdateRideEvent does not resend this reason.
    reason = null;
  }

  protected void ReasonDialog(KidskabRidesVO kidskabRidesVO, String status) {

    final Dialog dialog = new Dialog(this);

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    dialog.setContentView(R.layout.not_picked_reason_layout);
    // The view fields are reassigned each time a dialog opens, so they always point at the newest
    // dialog.
    saveButton = (Button) dialog.findViewById(R.id.submitButton);
    reason1 = (RadioButton) dialog.findViewById(R.id.reason1);
    reason2 = (RadioButton) dialog.findViewById(R.id.reason2);
    otherReason = (RadioButton) dialog.findViewById(R.id.otherReason);
    radioGroup = (RadioGroup) dialog.findViewById(R.id.radioGroup);
    reasonText = (MaterialEditText) dialog.findViewById(R.id.reasonText);
    reasonTextLayout = (LinearLayoutCompat) dialog.findViewById(R.id.reasonTextLayout);
    closeIcon = (LinearLayoutCompat) dialog.findViewById(R.id.closeIcon);
    // This is the same button as reason1, so the first option's label becomes the absent text.
    reasonTextView = (RadioButton) dialog.findViewById(R.id.reason1);
    closeIcon.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        reason = null;
        dialog.dismiss();
      }
    });
    // Save stays hidden until a radio option is chosen.
    saveButton.setVisibility(View.GONE);
    // getReasonText also stores the absent text in `reason`, so `reason` holds it as soon as the
    // dialog opens, before any choice.
    reasonTextView.setText(getReasonText());
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
        saveButton.setVisibility(View.VISIBLE);
        otherReasonText = false;
        if (i == R.id.reason1) {
          reason = getReasonText();
          reasonTextLayout.setVisibility(View.GONE);
        } else if (i == R.id.reason2) {
          reason = "Kid has not arrived for pickUp";
          reasonTextLayout.setVisibility(View.GONE);
        } else {
          // The free-text option starts with an empty reason; the text typed into the field
          // replaces it when Save is pressed.
          reason = "";
          otherReasonText = true;
          reasonTextLayout.setVisibility(View.VISIBLE);
        }
      }
    });

    saveButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        if (otherReasonText) {
          // Blank or whitespace-only input shows an error and keeps the dialog open; accepted text
          // is stored untrimmed.
          if (reasonText.getText().toString().trim().isEmpty()) {
            reasonText.setError("Please enter the reason");
            return;
          }
          reason = reasonText.getText().toString();
        }
        updateRideStatus(kidskabRidesVO, status, reason);
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  private String getReasonText() {
    // Reading the label also overwrites the shared `reason` field.
    reason = MCRTextConstants.ABSENT_TEXT.getMessage();
    return reason;
  }

  @Subscribe public void onEvent(RideStatusUpdateEvent ridesEvent) {
    if (ridesEvent.getResponse().getStatus().equals("success")) {
      // A success that still has reassignment errors reloads the profile and shows those errors; a
      // success without errors closes the screen.
      if (ridesEvent.getResponse().getReAssignErrors().size() > 0) {
        getProfile();
        EventBus.getDefault().post(new RideErrorEvent(ridesEvent.getResponse().getReAssignErrors()));
      } else {
        finish();
      }
    } else {
      EventBus.getDefault().post(
          new ErrorDialogEvent(ridesEvent.getResponse().getCode(),
              ridesEvent.getResponse() !=null && ridesEvent.getResponse().getMessage() != null ? ridesEvent.getResponse().getMessage()
                  : MCRTextConstants.RIDE_NOT_UPDATE.getMessage(), MCRTextConstants.MESSAGE.getMessage(),
              MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
    }
  }

  @Subscribe public void onEvent(ConstructAndSendNotificationEvent notificationEvent) {
    KidskabDriverRequest kidskabDriverRequest = new KidskabDriverRequest();
    kidskabDriverRequest.setRideIds(notificationEvent.getRideIds());
    // The driver id comes from the "kidskab driver id" preference, and time and date are stamped
    // at send time.
    kidskabDriverRequest.setDriverId(KidskabSharedPreferenceManager.getInstance()
        .getSharedPreferences()
        .getLong("kidskab driver id"));
    kidskabDriverRequest.setCurrentTime(KidskabDateUtility.getTimeInAMPM());
    kidskabDriverRequest.setCurrentDate(KidskabDateUtility.getCurrentDate());
    kidskabServiceManager.sendDriverArrivedNotification(kidskabDriverRequest);
  }

  @Subscribe public void onEvent(NotificationSentEvent notificationSentEvent) {
    // Either way the server's message is shown; only the title, icon and button text differ
    // between success and failure.
    if (notificationSentEvent.getResponse().getStatus().equals(KidskabResponseConstants.STATUS_SUCCESS.getValue())) {
      EventBus.getDefault().post(new ErrorDialogEvent(null,
          notificationSentEvent.getResponse().getMessage(), MCRTextConstants.SUCCESS.getMessage(),
          MCRErrorConstantsIcon.CONFIRMATION_ICON.getIcon(), MCRTextConstants.ALERT_SUCCESS.getMessage()));
    } else {
      EventBus.getDefault().post(new ErrorDialogEvent(null,
          notificationSentEvent.getResponse().getMessage(), MCRTextConstants.MESSAGE.getMessage(),
          MCRErrorConstantsIcon.ALERT_ICON.getIcon(), MCRTextConstants.ALERT_FAILURE.getMessage()));
    }
  }

  @Subscribe public void onEvent(ArrivalNotificationSuccessEvent arrivalNotificationSuccessEvent) {
    // The stored "RIDE_JSON" is cleared only when the response confirms an arrival notification;
    // each null check stops the chain from dereferencing a missing level.
    if (arrivalNotificationSuccessEvent.getResponse().getStatus()
        .equals("success") && arrivalNotificationSuccessEvent.getResponse()
        .getVehicleTrackerVO() != null && arrivalNotificationSuccessEvent.getResponse()
        .getVehicleTrackerVO().getLocationRidesVO() != null
        && arrivalNotificationSuccessEvent.getResponse().getVehicleTrackerVO()
        .getLocationRidesVO().isArrivalNotification()) {
      KidskabSharedPreferenceManager.getInstance().getSharedPreferences()
          .storeString("RIDE_JSON", null);
    }
  }
}
