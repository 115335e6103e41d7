/*
 * Shows a list of rides as rows in the driver app. Each row is filled from a ride, a parent
 * profile, an optional authorized person and the location type given to the constructor.
 * onBindViewHolder first resets row state and fills in texts and phone numbers. It then chooses
 * which action buttons (picked, not picked, dropped, reset, notify) and which status notice to
 * show, based on the ride's status, its date and time, and whether the list is for pickup or drop.
 * Clicks post events on the default EventBus carrying the ride and a target status. The adapter
 * never changes a ride itself, so a row only changes after ridesVO is updated and the row is
 * rebound.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.balysv.materialripple.MaterialRippleLayout;
import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabCommon;
import com.alsalia.mcr_kk_driver.common.constants.KidskabLocationType;
import com.alsalia.mcr_kk_driver.common.constants.KidskabRideStatus;
import com.alsalia.mcr_kk_driver.common.valueobjects.AuthorizedPersonVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabParentProfileVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.utilities.RideUtility;
import com.alsalia.mcr_kk_driver.view.components.CommonTextBlack;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.events.CallPhoneEvent;
import com.alsalia.mcr_kk_driver.view.events.ConstructAndSendNotificationEvent;
import com.alsalia.mcr_kk_driver.view.events.NotPickedReasonEvent;
import com.alsalia.mcr_kk_driver.view.events.UpdateRideEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SchoolProfileAdapter extends RecyclerView.Adapter<SchoolProfileAdapter.ViewHolder> {

    /**
     * Held by reference, not copied. The caller's list is what rows read and what every
     * UpdateRideEvent carries, so changes the caller makes appear on the next bind.
     */
    private ArrayList<KidskabRidesVO> ridesVO = new ArrayList<>();
    private KidskabParentProfileVO profileVO = new KidskabParentProfileVO();
    private AuthorizedPersonVO authorizedPersonVO = new AuthorizedPersonVO();
    private Context context;
    /**
     * Compared with the KidskabLocationType PICKUP and DROP values. It decides whether rows are
     * timed against the pickup or the drop time, and whether the picked or the dropped action is
     * offered.
     */
    private String locationType;

    /**
     * Scratch value for onBindViewHolder. It holds the pickup or drop time used in the past-ride
     * check and is overwritten on every bind.
     */
    String time;
    /**
     * Read once, when the adapter is created. Each ride's driver id is compared with it to hide
     * the actions on rides assigned to another driver.
     */
    private long driverId = KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("kidskab driver id");
    /**
     * Grace period passed on to KidskabCommon.isPastRide and isPickUpOrDropTime; those methods
     * decide its unit.
     */
    private int rideGraceTime;

    /**
     * authorizedPersonVO may be null, which hides the second contact block. profileVO supplies the
     * main contact phone shown on every row.
     */
    public SchoolProfileAdapter(Context context, ArrayList<KidskabRidesVO> ridesVO, KidskabParentProfileVO profileVO,
                                String locationType, int rideGraceTime, AuthorizedPersonVO authorizedPersonVO) {
        this.context = context;
        this.ridesVO = ridesVO;
        this.profileVO = profileVO;
        this.locationType = locationType;
        this.rideGraceTime = rideGraceTime;
        this.authorizedPersonVO = authorizedPersonVO;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        // Every row uses the same layout whatever the view type. The ViewHolder constructor then
        // binds its fields through ButterKnife.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rider_profile_new, viewGroup, false);
        return new ViewHolder(v, i);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Recycled rows keep the previous ride's state, so the notice and the notify button start
        // hidden here. Only the branches below turn them back on.
        holder.notCompletedLayout.setVisibility(View.GONE);
        holder.notifyRippleButton.setVisibility(View.GONE);
        // Location names and addresses expect the ride's location details to hold both a pickup
        // and a drop location.
        holder.pickUpLocationName.setText(ridesVO.get(position).getRideLocationDetails().getPickupLocation().getLocationName());
        holder.dropLocationName.setText(ridesVO.get(position).getRideLocationDetails().getDropLocation().getLocationName());
        constructAddress(holder.pickUpAddress, ridesVO.get(position).getRideLocationDetails().getPickupLocation());
        constructAddress(holder.dropAddress, ridesVO.get(position).getRideLocationDetails().getDropLocation());
        if (ridesVO.get(position).getRiderPhone() != null && !ridesVO.get(position).getRiderPhone().isEmpty()) {
            // setPhoneNumber writes the formatted number into the view, and the click handler
            // reads that displayed text back. The number sent in CallPhoneEvent is therefore
            // whatever setPhoneNumber produced, trimmed.
            KidskabCommon.setPhoneNumber(ridesVO.get(position).getMobilePhoneCountryCode(),ridesVO.get(position).getRiderPhone(), holder.riderPhone);
            holder.riderPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new CallPhoneEvent(holder.riderPhone.getText().toString().trim()));
                }
            });
        } else {
            // Removing the listener as well stops a recycled row from calling the previous rider's
            // number.
            holder.riderPhone.setText("");
            holder.riderPhone.setOnClickListener(null);
        }

        holder.contactName.setText(ridesVO.get(position).getParentName());
        if (profileVO.getCellPhone() != null && !profileVO.getCellPhone().isEmpty()) {
            KidskabCommon.setPhoneNumber(profileVO.getCellPhoneCountryCode(),profileVO.getCellPhone(), holder.workPhone);
            holder.workPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new CallPhoneEvent(holder.workPhone.getText().toString().trim()));
                }
            });
        } else {
            holder.workPhone.setText("N/A");
        }

        // A null authorized person hides the whole second contact block. When one is present, the
        // row shows first and last name joined by a space, plus the person's phone or N/A.
        if (authorizedPersonVO != null) {
            holder.mSecondLayout.setVisibility(View.VISIBLE);
            holder.mSecondContactName.setText(authorizedPersonVO.getFirstName()+" "+authorizedPersonVO.getLastName());
            if (authorizedPersonVO.getCellPhone() != null && !authorizedPersonVO.getCellPhone().isEmpty()) {
                KidskabCommon.setPhoneNumber(authorizedPersonVO.getCellPhoneCountryCode(),authorizedPersonVO.getCellPhone(), holder.secondWorkPhone);
                holder.secondWorkPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new CallPhoneEvent(holder.secondWorkPhone.getText().toString().trim()));
                    }
                });
            } else {
                holder.secondWorkPhone.setText("N/A");
            }
        }else{
            holder.mSecondLayout.setVisibility(View.GONE);
        }

        holder.pickUpTime.setText(ridesVO.get(position).getPickupTime());
        holder.dropTime.setText(ridesVO.get(position).getDropTime());

        // RideUtility decides each chip's own visibility from the ride and the location type. The
        // lines below only show or hide the chip row as a whole.
        RideUtility.showOrHideBCVLayout(ridesVO.get(position), holder.boosterLayout, holder.classRoomPickupLayout,
                holder.carSeatLayout, holder.visorLayout, locationType);

        holder.chipLayout.setVisibility(View.VISIBLE);
        holder.chipLayoutLine.setVisibility(View.VISIBLE);
        // The chip row and its divider are shown by default. They are hidden only when none of
        // booster, classroom pickup, car seat or visor applies.
        if (!ridesVO.get(position).isBoosterRequired() && !ridesVO.get(position).isClassRoomPickup()
                && !ridesVO.get(position).isCarSeatRequired() && !ridesVO.get(position).isVisorRequired()) {
            holder.chipLayout.setVisibility(View.GONE);
            holder.chipLayoutLine.setVisibility(View.GONE);
        }
        // Room and grade only matter for classroom pickups; other rides show a dash in both.
        if (ridesVO.get(position).isClassRoomPickup()) {
            holder.roomNo.setText(ridesVO.get(position).getClassRoomNo());
            holder.grade.setText(ridesVO.get(position).getGrade());
        } else {
            holder.roomNo.setText("-");
            holder.grade.setText("-");
        }
        // Before the status branches run, the dropped and reset buttons are set hidden and all
        // three action buttons are enabled at full opacity. The later date checks dim them again
        // with alpha 0.2.
        holder.droppedImage.setVisibility(View.GONE);
        holder.reset_button.setVisibility(View.GONE);
        holder.pickedImage.setEnabled(true);
        holder.pickedImage.setAlpha(1F);
        holder.notPicImage.setEnabled(true);
        holder.notPicImage.setAlpha(1F);
        holder.droppedImage.setEnabled(true);
        holder.droppedImage.setAlpha(1F);
        // The past-ride check uses the time for the side of the trip this list shows: pickup time
        // for a PICKUP list, drop time for any other value.
        if (locationType.equals(KidskabLocationType.PICKUP.getLocationType())) {
            time = ridesVO.get(position).getPickupTime();
        } else {
            time = ridesVO.get(position).getDropTime();
        }
        // Branches are tried in order and only the first match applies: an upcoming active ride
        // dated today, then any past ride whatever its status, then PICKED, then DROPPED, then
        // ABSENT or CANCEL. If a date helper throws, the exception is printed and the row keeps
        // the resets above plus any changes made before the throw.
        try {
            // An active ride that is dated today and not yet past its list time shows the picked
            // and not-picked buttons.
            if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus()) && !KidskabCommon.isPastRide(time, ridesVO.get(position).getRideDate(),context,rideGraceTime) && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate())) {
                holder.pickedImage.setVisibility(View.VISIBLE);
                holder.notPicImage.setVisibility(View.VISIBLE);
                holder.reset_button.setVisibility(View.GONE);
                // The notify button appears only when the ride's isShowNotifyButton flag is set.
                // Tapping it posts a list holding just this ride's id.
                if(ridesVO.get(position).isShowNotifyButton()){
                    holder.notifyRippleButton.setVisibility(View.VISIBLE);
                    holder.notifyRippleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ArrayList<Long> rideIds = new ArrayList<>();
                            rideIds.add(ridesVO.get(position).getRideId());
                            EventBus.getDefault().post(new ConstructAndSendNotificationEvent(rideIds));
                        }
                    });
                }
                // On a drop list, an active ride shows no pick buttons. It shows only the dropped
                // button, disabled and dimmed, and hides notify.
                if (locationType.equals(KidskabLocationType.DROP.getLocationType())) {
                    holder.pickedImage.setVisibility(View.GONE);
                    holder.notPicImage.setVisibility(View.GONE);
                    holder.droppedImage.setVisibility(View.VISIBLE);
                    holder.droppedImage.setEnabled(false);
                    holder.droppedImage.setAlpha(0.2F);
                    holder.notifyRippleButton.setVisibility(View.GONE);
                }

            } else if (KidskabCommon.isPastRide(time, ridesVO.get(position).getRideDate(),context,rideGraceTime)) {
                // Past rides show the notice with the COMPLETED label by default. The checks below
                // overwrite that label by status, and a later match wins. For example, ACTIVE on
                // either list reads NOT_COMPLETED, PICKED on a pickup list reads PICKEDUP, and
                // PICKED on a drop list reads NOT_COMPLETED.
                holder.notCompletedLayout.setVisibility(View.VISIBLE);
                holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                holder.pickedImage.setVisibility(View.GONE);
                holder.reset_button.setVisibility(View.GONE);
                holder.notPicImage.setVisibility(View.GONE);
                if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus()) ||
                        ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                    holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());
                    holder.notifyRippleButton.setVisibility(View.GONE);
                }
                if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus()) &&
                        (KidskabLocationType.PICKUP.getLocationType().equals(locationType) || KidskabLocationType.DROP.getLocationType().equals(locationType))) {
                    holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());
                }
                if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) &&
                        KidskabLocationType.PICKUP.getLocationType().equals(locationType)) {
                    holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                }
                if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) &&
                        KidskabLocationType.DROP.getLocationType().equals(locationType)) {
                    holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());
                }
            } else if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())) {
                // PICKED and not past: the pick buttons are hidden. A drop list offers the dropped
                // button, and a pickup list offers reset back to ACTIVE.
                holder.pickedImage.setVisibility(View.GONE);
                holder.notPicImage.setVisibility(View.GONE);
                holder.reset_button.setVisibility(View.VISIBLE);

                if (locationType.equals(KidskabLocationType.DROP.getLocationType())) {
                    holder.droppedImage.setVisibility(View.VISIBLE);
                    holder.pickedImage.setVisibility(View.GONE);
                    holder.reset_button.setVisibility(View.GONE);
                } else {
                    holder.droppedImage.setVisibility(View.GONE);
                    holder.reset_button.setVisibility(View.VISIBLE);
                }
            } else if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus())) {
                // DROPPED and not past: on a drop list only reset shows, which steps the ride back
                // to PICKED. On any other list the row shows the COMPLETED notice with no actions.
                holder.notPicImage.setVisibility(View.GONE);
                holder.pickedImage.setVisibility(View.GONE);
                holder.reset_button.setVisibility(View.VISIBLE);
                holder.droppedImage.setVisibility(View.GONE);
                if (!locationType.equals(KidskabLocationType.DROP.getLocationType())) {
                    holder.pickedImage.setVisibility(View.GONE);
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.pickedImage.setVisibility(View.GONE);
                    holder.notPicImage.setVisibility(View.GONE);
                    holder.reset_button.setVisibility(View.GONE);
                }
            } else if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus()) ||
                    ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                // Reset is offered only for an ABSENT ride whose action was recorded by the
                // current user, compared with the USER_ID preference. Even then it is hidden again
                // on drop lists by the next check. A CANCEL ride, or an ABSENT ride marked by
                // someone else, gets no reset.
                if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus()) && ridesVO.get(position).getActionByVO() != null
                        && ridesVO.get(position).getActionByVO().getActionById() == KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("USER_ID")) {
                    holder.pickedImage.setVisibility(View.GONE);
                    holder.reset_button.setVisibility(View.VISIBLE);
                } else {
                    holder.pickedImage.setVisibility(View.GONE);
                    holder.reset_button.setVisibility(View.GONE);
                }
                if (locationType.equals(KidskabLocationType.DROP.getLocationType()) &&
                        ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())
                        && ridesVO.get(position).getActionByVO() != null && ridesVO.get(position).getActionByVO().getActionById() ==
                        KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("USER_ID")) {
                    holder.reset_button.setVisibility(View.GONE);
                }
                // Whatever the reset decision, absent or cancelled rides show the ABSENT notice
                // and no pick, not-picked or dropped buttons.
                holder.notPicImage.setVisibility(View.GONE);
                holder.droppedImage.setVisibility(View.GONE);
                holder.notCompletedLayout.setVisibility(View.VISIBLE);
                holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Handlers capture the bind-time position and re-read the ride when clicked. This one
        // re-checks that the ride is ACTIVE, dated today and not past before posting PICKED. Here
        // "not past" is measured against the drop time, not the list's time.
        holder.pickedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus()) && (!KidskabCommon.isPastRide(ridesVO.get(position).getDropTime(), ridesVO.get(position).getRideDate(),context,rideGraceTime) && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate()))) {
                        EventBus.getDefault().post(new UpdateRideEvent(ridesVO.get(position), KidskabRideStatus.PICKED.getRideStatus(), ridesVO));
                        holder.notifyRippleButton.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Reset steps the status back one stage, and only for rides dated today. PICKED and ABSENT
        // go to ACTIVE, and DROPPED goes to PICKED. Any other status does nothing.
        holder.reset_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate())) {
                        EventBus.getDefault().post(new UpdateRideEvent(ridesVO.get(position), KidskabRideStatus.ACTIVE.getRideStatus(), ridesVO));
                    } else if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus()) && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate())) {
                        holder.notifyRippleButton.setVisibility(View.GONE);
                        EventBus.getDefault().post(new UpdateRideEvent(ridesVO.get(position), KidskabRideStatus.ACTIVE.getRideStatus(), ridesVO));
                    } else if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus()) && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate())) {
                        EventBus.getDefault().post(new UpdateRideEvent(ridesVO.get(position), KidskabRideStatus.PICKED.getRideStatus(), ridesVO));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Unlike the pick and reset handlers, this one and the dropped handler post without
        // re-checking the ride's status or date.
        holder.notPicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new NotPickedReasonEvent(ridesVO.get(position), KidskabRideStatus.ABSENT.getRideStatus()));
            }
        });
        try {
            // Rides on a future date keep their pick buttons visible but disabled and dimmed, so
            // they cannot be marked ahead of time.
            if (KidskabCommon.isFutureDate(ridesVO.get(position).getRideDate())) {
                holder.pickedImage.setEnabled(false);
                holder.pickedImage.setAlpha(0.2F);
                holder.notPicImage.setEnabled(false);
                holder.notPicImage.setAlpha(0.2F);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.droppedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new UpdateRideEvent(ridesVO.get(position), KidskabRideStatus.DROPPED.getRideStatus(), ridesVO));
            }
        });
        try {
            // Applies to an active ride dated today that is not past its drop time. If
            // isPickUpOrDropTime returns false for the pickup time, all three actions are disabled
            // and notify is hidden. This runs after the branches above, so it overrides what they
            // enabled.
            if (KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate()) &&
                    !KidskabCommon.isPastRide(ridesVO.get(position).getDropTime(), ridesVO.get(position).getRideDate(),context,rideGraceTime) &&
                    !KidskabCommon.isPickUpOrDropTime(ridesVO.get(position).getPickupTime(), ridesVO.get(position).getRideDate(),context,rideGraceTime) &&
                    KidskabRideStatus.ACTIVE.getRideStatus().equals(ridesVO.get(position).getRideStatus())) {
                holder.pickedImage.setEnabled(false);
                holder.pickedImage.setAlpha(0.2F);
                holder.notPicImage.setEnabled(false);
                holder.notPicImage.setAlpha(0.2F);
                holder.droppedImage.setEnabled(false);
                holder.droppedImage.setAlpha(0.2F);
                holder.notifyRippleButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The age text comes from KidskabDateUtility.getDOB. Without a date of birth the field is
        // blanked, so a recycled row does not show another rider's age.
        if (ridesVO.get(position).getRiderDOB() != null) {
            holder.riderAge.setText(KidskabDateUtility.getDOB(ridesVO.get(position).getRiderDOB()));
        } else {
            holder.riderAge.setText("");
        }

        // hide the ride actions when the ride belongs to another driver
        if (ridesVO.get(position).getDriversVO() != null && ridesVO.get(position).getDriversVO().getDriverId() != driverId) {
            // Runs last, so it overrides every visibility set above. A ride with no driver object
            // keeps its actions.
            holder.pickedImage.setVisibility(View.GONE);
            holder.notPicImage.setVisibility(View.GONE);
            holder.reset_button.setVisibility(View.GONE);
            holder.droppedImage.setVisibility(View.GONE);
            holder.notCompletedLayout.setVisibility(View.GONE);
            holder.notifyRippleButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows ridesVO directly. Changes to the shared list appear only once
        // RecyclerView is told about them and rebinds.
        return ridesVO.size();
    }

    public void updateAdapter() {
    }


    /**
     * Holds one row's views. The fields are package-private so the binding class in the same
     * package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pickUpLocationName)
        CommonTextMedium pickUpLocationName;
        @BindView(R.id.dropLocationName)
        CommonTextMedium dropLocationName;
        @BindView(R.id.pickUpAddress)
        CommonTextLight pickUpAddress;
        @BindView(R.id.dropAddress)
        CommonTextLight dropAddress;
        @BindView(R.id.map)
        AppCompatImageView mapIcon;
        @BindView(R.id.riderEmail)
        CommonTextMedium riderEmail;
        @BindView(R.id.riderPhone)
        CommonTextMedium riderPhone;
        @BindView(R.id.addressType)
        CommonTextBlack addressType;
        @BindView(R.id.contactName)
        CommonTextMedium contactName;
        @BindView(R.id.workPhone)
        CommonTextMedium workPhone;
        @BindView(R.id.contactInfoLayout)
        LinearLayoutCompat contactInfoLayout;
        @BindView(R.id.pickUpTime)
        CommonTextMedium pickUpTime;
        @BindView(R.id.dropTime)
        CommonTextMedium dropTime;
        @BindView(R.id.workPhoneLayout)
        LinearLayoutCompat workPhoneLayout;
        @BindView(R.id.roomNo)
        AppCompatTextView roomNo;
        @BindView(R.id.grade)
        AppCompatTextView grade;
        @BindView(R.id.pickUplocationLayout)
        LinearLayoutCompat pickUpLocationLayout;
        @BindView(R.id.dropLocationLayout)
        LinearLayoutCompat dropLocationLayout;
        @BindView(R.id.reasonText)
        CommonTextLight reasonText;
        @BindView(R.id.gradeLIne)
        LinearLayoutCompat gradeLine;
        @BindView(R.id.userPhoneImg)
        AppCompatImageView userPhoneImg;
        @BindView(R.id.primaryMessageImage)
        AppCompatImageView primaryMessage;
        @BindView(R.id.riderAge)
        CommonTextMedium riderAge;
        @BindView(R.id.bottomLine)
        LinearLayoutCompat bottomLine;
        @BindView(R.id.bottomLayout)
        LinearLayoutCompat bottomLayout;
        @BindView(R.id.pickedImage)
        MaterialRippleLayout pickedImage;
        @BindView(R.id.notPickedImage)
        MaterialRippleLayout notPicImage;
        @BindView(R.id.droppedImage)
        MaterialRippleLayout droppedImage;
        @BindView(R.id.reset_button)
        MaterialRippleLayout reset_button;
        @BindView(R.id.boosterLayout)
        LinearLayoutCompat boosterLayout;
        @BindView(R.id.classRoomPickupLayout)
        LinearLayoutCompat classRoomPickupLayout;
        @BindView(R.id.carSeatLayout)
        LinearLayoutCompat carSeatLayout;
        @BindView(R.id.chipLayout)
        LinearLayoutCompat chipLayout;
        @BindView(R.id.chipLayoutLine)
        LinearLayoutCompat chipLayoutLine;
        @BindView(R.id.notCompletedLayout)
        RelativeLayout notCompletedLayout;
        @BindView(R.id.visorLayout)
        LinearLayoutCompat visorLayout;
        @BindView(R.id.secondLayout)
        LinearLayoutCompat mSecondLayout;
        @BindView(R.id.secondContactName)
        CommonTextMedium mSecondContactName;
        @BindView(R.id.secondWorkPhone)
        CommonTextMedium secondWorkPhone;
        @BindView(R.id.notify_ripple_btn)
        MaterialRippleLayout notifyRippleButton;

        /**
         * viewType is accepted but not used. Binding looks up every annotated field in itemView
         * and fails if a required one is missing.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void constructAddress(AppCompatTextView addressView, KidskabLocationVO locationVO) {
        StringBuilder address = new StringBuilder();
        if (locationVO.getAddressLine1().length() != 0) {
            address.append(locationVO.getAddressLine1());
            address.append(", ");
        }
        if (locationVO.getApartmentNumDisplay() != null && locationVO.getApartmentNumDisplay().length() != 0) {
            address.append(locationVO.getApartmentNumDisplay());
            address.append(", ");
        }
        if (locationVO.getCity().length() != 0) {
            address.append(locationVO.getCity());
            address.append(", ");
        }
        if (locationVO.getStateOrProvince().length() != 0) {
            address.append(locationVO.getStateOrProvince());
            address.append("");
        }
        if (locationVO.getPostalCode() != 0L) {
            address.append(" - ");
            address.append(locationVO.getPostalCode());
        }
        addressView.setText(address.toString());
    }
}
