/*
 * Fills one card per ride from vb_profile_layout with pickup and drop names, formatted addresses,
 * the rider's phone, booster and car-seat counts, and the time window. It also decides which
 * action buttons (picked, not picked, dropped, reset) are visible or dimmed. That choice depends
 * on the ride status, on whether the list is for pickup or drop, on date and time checks in
 * KidskabCommon, and on summary mode. Taps never change a ride here. They post an UpdateRideEvent
 * on the default EventBus, carrying the ride, the target status and the whole list, or a
 * CallPhoneEvent for the phone number, so a subscriber does the actual update. Not picked first
 * opens a dialog that demands a reason, then posts ABSENT with that reason set on the ride.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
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
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.services.KidskabServiceManager;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.events.CallPhoneEvent;
import com.alsalia.mcr_kk_driver.view.events.UpdateRideEvent;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The adapter keeps the caller's list object itself, so getItemCount and every click listener read
 * whatever that list holds at the moment they run.
 */
public class VehicleBlockRideAdapter extends RecyclerView.Adapter<VehicleBlockRideAdapter.ViewHolder> {
    
    private ArrayList<KidskabRidesVO> ridesVO = new ArrayList<>();
    /**
     * reason holds the last text saved in the reason dialog. locationType is compared with the
     * PICKUP and DROP values; anything other than PICKUP makes the card use the drop time.
     */
    private String reason, locationType;
    private Context context;
    private RadioGroup radioGroup;

    /**
     * Overwritten on every bind with the pickup or drop time of the row being bound. The summary
     * block later in the same bind reads it, but click listeners do not.
     */
    String time;
    @Inject
    KidskabServiceManager kidskabServiceManager;
    /**
     * The dialog views below are looked up again each time ReasonDialog opens, so they always
     * refer to the most recent dialog.
     */
    private RadioButton reasonTextView;
    private Button saveButton;
    private MaterialEditText reasonText;
    private LinearLayoutCompat reasonTextLayout;
    private LinearLayoutCompat closeIcon;
    private int value = 0;
    /**
     * When true, the last step of each bind hides all action buttons and shows only a status text.
     */
    private boolean summaryPage;
    private String firstPickUpTime;
    /**
     * Passed unchanged to every isPastRide and isPickUpOrDropTime call, so one value governs all
     * time checks on the card.
     */
    private int rideGraceTime;

    public VehicleBlockRideAdapter(Context context, ArrayList<KidskabRidesVO> ridesVO, String locationType, boolean summaryPage, int rideGraceTime) {
        this.context = context;
        this.ridesVO = ridesVO;
        this.locationType = locationType;
        this.summaryPage = summaryPage;
        this.rideGraceTime = rideGraceTime;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. viewType is handed
        // to the holder, whose constructor does not use it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vb_profile_layout, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        if (position == 0)
            firstPickUpTime = ridesVO.get(position).getPickupTime();

        // These layouts start hidden on every bind so a recycled card does not keep the previous
        // ride's status panel.
        holder.notCompletedLayout.setVisibility(View.GONE);
        holder.visorLayout.setVisibility(View.GONE);
        holder.passengerLayout.setVisibility(View.GONE);

        holder.classRoomPickupLayout.setVisibility(View.GONE);
        holder.pickUpLocationName.setText(ridesVO.get(position).getRideLocationDetails().getPickupLocation().getLocationName());
        holder.dropLocationName.setText(ridesVO.get(position).getRideLocationDetails().getDropLocation().getLocationName());

        constructAddress(holder.pickUpAddress, ridesVO.get(position).getRideLocationDetails().getPickupLocation());
        constructAddress(holder.dropAddress, ridesVO.get(position).getRideLocationDetails().getDropLocation());

        // With a non-empty phone, the number is shown and a tap posts a CallPhoneEvent. Otherwise
        // the text and listener are cleared so a recycled card cannot dial the previous rider.
        if (ridesVO.get(position).getRiderPhone() != null && !ridesVO.get(position).getRiderPhone().isEmpty()) {
            KidskabCommon.setPhoneNumber(ridesVO.get(position).getMobilePhoneCountryCode(), ridesVO.get(position).getRiderPhone(), holder.riderPhone);

            holder.riderPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Country code and number are joined with no separator, and the ride is read
                    // from the list at tap time using the position captured at bind time.
                    EventBus.getDefault().post(new CallPhoneEvent(ridesVO.get(position).getMobilePhoneCountryCode() + ridesVO.get(position).getRiderPhone()));
                }
            });
        } else {
            holder.riderPhone.setText("");
            holder.riderPhone.setOnClickListener(null);
        }
        // If the count is numeric, appending "" keeps setText from taking its int overload, which
        // treats the number as a string resource id.
        holder.boosterCount.setText(ridesVO.get(position).getBoosterCount() + "");

        holder.CarseatCountCount.setText(ridesVO.get(position).getCarSeatCount() + "");

        holder.time.setText(ridesVO.get(position).getPickupTime() + " - " + ridesVO.get(position).getDropTime());

        // Dropped and reset start hidden, and all three action buttons start enabled at full
        // opacity. Later rules may hide or dim them at 0.2 alpha.
        holder.droppedImage.setVisibility(View.GONE);
        holder.reset_button.setVisibility(View.GONE);

        holder.pickedImage.setEnabled(true);
        holder.pickedImage.setAlpha(1f);
        holder.notPicImage.setEnabled(true);
        holder.notPicImage.setAlpha(1f);
        holder.droppedImage.setEnabled(true);
        holder.droppedImage.setAlpha(1f);

        // A pickup list measures the ride by its pickup time; any other list uses the drop time.
        if (locationType.equals(KidskabLocationType.PICKUP.getLocationType())) {
            time = ridesVO.get(position).getPickupTime();
        } else {
            time = ridesVO.get(position).getDropTime();
        }
        // Any exception inside this block is printed and the remaining status rules are skipped,
        // leaving the card in its reset state.
        try {
            // This is the actionable case: the status is ACTIVE, the chosen time is not yet past
            // (with grace), and the ride is today. Pickup lists show picked and not picked. Drop
            // lists swap them for a dimmed, disabled dropped button.
            if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus()) &&
                    !KidskabCommon.isPastRide(time, ridesVO.get(position).getRideDate(), context, rideGraceTime)
                    && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate())
            ) {
                holder.pickedImage.setVisibility(View.VISIBLE);
                holder.notPicImage.setVisibility(View.VISIBLE);
                if (locationType.equals(KidskabLocationType.DROP.getLocationType())) {
                    holder.pickedImage.setVisibility(View.GONE);
                    holder.notPicImage.setVisibility(View.GONE);
                    holder.droppedImage.setVisibility(View.VISIBLE);
                    holder.droppedImage.setEnabled(false);
                    holder.droppedImage.setAlpha(0.2f);
                }
            } else {
                value++;

                // For a past ride, all buttons are hidden and the status text defaults to
                // COMPLETED, then later checks override it. For example, PICKED on a drop list
                // ends as NOT_COMPLETED, while PICKED on a pickup list ends as PICKEDUP.
                if (KidskabCommon.isPastRide(time, ridesVO.get(position).getRideDate(), context, rideGraceTime)) {
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());

                    holder.pickedImage.setVisibility(View.GONE);
                    holder.notPicImage.setVisibility(View.GONE);
                    holder.reset_button.setVisibility(View.GONE);

                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus()))
                        holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());

                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus())) {
                        if (KidskabLocationType.PICKUP.getLocationType().equals(locationType)
                                || KidskabLocationType.DROP.getLocationType().equals(locationType))
                            holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());
                    }
                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) && KidskabLocationType.PICKUP.getLocationType().equals(locationType))
                        holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                    
                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) && KidskabLocationType.DROP.getLocationType().equals(locationType))
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());
                } else {

                    // This handles a ride that is not past but is not actionable, or has left
                    // ACTIVE. On a pickup list, PICKED shows only reset so the pickup can be
                    // undone. On a drop list it shows the dropped button and no reset.
                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())) {
                        holder.pickedImage.setVisibility(View.GONE);
                        holder.notPicImage.setVisibility(View.GONE);
                        holder.reset_button.setVisibility(View.VISIBLE);
                        if (locationType.equals(KidskabLocationType.DROP.getLocationType())) {
                            holder.droppedImage.setVisibility(View.VISIBLE);
                            holder.pickedImage.setVisibility(View.GONE);
                            holder.reset_button.setVisibility(View.GONE);

                        } else {
                            holder.droppedImage.setVisibility(View.GONE);
                        }
                    } else if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus())) {
                        holder.notPicImage.setVisibility(View.GONE);
                        holder.reset_button.setVisibility(View.VISIBLE);
                        holder.pickedImage.setVisibility(View.GONE);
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

                        // Reset is offered for ABSENT only when a reason was recorded. CANCEL
                        // never gets reset here.
                        if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus()) && ridesVO.get(position).getUnPickedReason()!=null && !ridesVO.get(position).getUnPickedReason().isEmpty())
                        {
                            holder.pickedImage.setVisibility(View.GONE);
                            holder.reset_button.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            holder.pickedImage.setVisibility(View.GONE);
                            holder.reset_button.setVisibility(View.GONE);
                        }
                        // This also offers reset for an ABSENT pickup whose time has not passed,
                        // even without a reason.
                        if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus()) && ! KidskabCommon.isPastRide(time, ridesVO.get(position).getRideDate(), context, rideGraceTime) && locationType.equals(KidskabLocationType.PICKUP.getLocationType())) {
                            holder.reset_button.setVisibility(View.VISIBLE);
                        }

                        holder.notPicImage.setVisibility(View.GONE);
                        holder.droppedImage.setVisibility(View.GONE);
                        holder.notCompletedLayout.setVisibility(View.VISIBLE);
                        // ABSENT and CANCEL show the raw status string as the status text.
                        holder.reasonText.setText(ridesVO.get(position).getRideStatus());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every card gets this listener, even when the button is hidden. At tap time it re-checks
        // ACTIVE, today and not past, and it measures against the drop time rather than the field
        // time. Only then does it post PICKED.
        holder.pickedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus()) &&
                            !KidskabCommon.isPastRide(ridesVO.get(position).getDropTime(), ridesVO.get(position).getRideDate(), context, rideGraceTime)
                            && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate())
                    )
                        EventBus.getDefault().post(new UpdateRideEvent(ridesVO.get(position), KidskabRideStatus.PICKED.getRideStatus(), ridesVO));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Uses the same tap-time guard as picked, but opens the reason dialog instead of posting
        // directly.
        holder.notPicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus()) &&
                            !KidskabCommon.isPastRide(ridesVO.get(position).getDropTime(), ridesVO.get(position).getRideDate(), context, rideGraceTime)
                            && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate())
                    )
                        ReasonDialog(ridesVO.get(position), ridesVO);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Reset steps the status back one stage, and only for today's rides: PICKED and ABSENT go
        // to ACTIVE, and DROPPED goes to PICKED. Any other status does nothing.
        holder.reset_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate()))
                        EventBus.getDefault().post(new UpdateRideEvent(ridesVO.get(position), KidskabRideStatus.ACTIVE.getRideStatus(), ridesVO));
                    else if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus()) && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate()))
                        EventBus.getDefault().post(new UpdateRideEvent(ridesVO.get(position), KidskabRideStatus.ACTIVE.getRideStatus(), ridesVO));
                    else if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus()) && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate()))
                        EventBus.getDefault().post(new UpdateRideEvent(ridesVO.get(position), KidskabRideStatus.PICKED.getRideStatus(), ridesVO));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        try {
            // Rides on a future date keep picked and not picked visible but disabled and dimmed,
            // overriding the status block above.
            if (KidskabCommon.isFutureDate(ridesVO.get(position).getRideDate())
            ) {
                holder.pickedImage.setEnabled(false);
                holder.pickedImage.setAlpha(0.2f);

                holder.notPicImage.setEnabled(false);
                holder.notPicImage.setAlpha(0.2f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Unlike the other action listeners, this one posts DROPPED without re-checking status or
        // date at tap time.
        holder.droppedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new UpdateRideEvent(ridesVO.get(position), KidskabRideStatus.DROPPED.getRideStatus(), ridesVO));
            }
        });

        try {
            // This covers an ACTIVE ride today, before its drop time plus grace, for which
            // isPickUpOrDropTime on the pickup time returns false. All three buttons are disabled
            // and dimmed, even if the status block made them visible.
            if (KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate())
                    && !KidskabCommon.isPastRide(ridesVO.get(position).getDropTime(), ridesVO.get(position).getRideDate(), context, rideGraceTime)
                    && !KidskabCommon.isPickUpOrDropTime(ridesVO.get(position).getPickupTime(), ridesVO.get(position).getRideDate(), context, rideGraceTime)
                    && KidskabRideStatus.ACTIVE.getRideStatus().equals(ridesVO.get(position).getRideStatus())
            ) {
                holder.pickedImage.setEnabled(false);
                holder.pickedImage.setAlpha(0.2f);

                holder.notPicImage.setEnabled(false);
                holder.notPicImage.setAlpha(0.2f);

                holder.droppedImage.setEnabled(false);
                holder.droppedImage.setAlpha(0.2f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Summary mode runs last, so it overrides all button visibility set above. reasonText is
        // not reset first, so any text the status block wrote stays unless a rule below replaces
        // it.
        if (summaryPage) {
            holder.pickedImage.setVisibility(View.GONE);
            holder.droppedImage.setVisibility(View.GONE);
            holder.notPicImage.setVisibility(View.GONE);
            holder.reset_button.setVisibility(View.GONE);

            // Past rides always show the status panel. Compared with the non-summary rules, this
            // branch adds DROPPED on a drop list, shown as COMPLETED.
            if (KidskabCommon.isPastRide(time, ridesVO.get(position).getRideDate(), context, rideGraceTime)) {
                holder.notCompletedLayout.setVisibility(View.VISIBLE);


                if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus()))
                    holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());

                if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus())) {
                    if (KidskabLocationType.PICKUP.getLocationType().equals(locationType)
                            || KidskabLocationType.DROP.getLocationType().equals(locationType))
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());
                }
                if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) && KidskabLocationType.PICKUP.getLocationType().equals(locationType))
                    holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());

                if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) && KidskabLocationType.DROP.getLocationType().equals(locationType))
                    holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());

                if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus()) && KidskabLocationType.DROP.getLocationType().equals(locationType))
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
            } else {
                // For rides that are not past, the panel is shown and then hidden again for
                // ACTIVE, and for PICKED on a drop list. Those rows therefore show no status at
                // all.
                holder.notCompletedLayout.setVisibility(View.VISIBLE);

                if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus()))
                    holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());

                if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus())) {
                    if (KidskabLocationType.PICKUP.getLocationType().equals(locationType)
                            || KidskabLocationType.DROP.getLocationType().equals(locationType))
                        holder.notCompletedLayout.setVisibility(View.GONE);
                }
                if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) && KidskabLocationType.PICKUP.getLocationType().equals(locationType))
                    holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());

                if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) && KidskabLocationType.DROP.getLocationType().equals(locationType))
                    holder.notCompletedLayout.setVisibility(View.GONE);

                if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus()) && KidskabLocationType.DROP.getLocationType().equals(locationType))
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
            }
        }
    }

    /**
     * Opens a free-text reason dialog for a ride marked not picked. The radio group is hidden and
     * the text field shown. Close dismisses without changing anything. Save needs non-blank text,
     * writes it onto the ride object before posting ABSENT, so the subscriber receives the reason,
     * then hides the keyboard and closes.
     */
    protected void ReasonDialog(final KidskabRidesVO ride, final ArrayList<KidskabRidesVO> rides) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.not_picked_reason_layout);
        saveButton = dialog.findViewById(R.id.submitButton);

        radioGroup = dialog.findViewById(R.id.radioGroup);

        reasonText = dialog.findViewById(R.id.reasonText);
        reasonTextLayout = dialog.findViewById(R.id.reasonTextLayout);
        closeIcon = dialog.findViewById(R.id.closeIcon);

        saveButton.setText("Save");

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the soft keyboard through the tapped view's window token before
                // dismissing, so it does not stay open over the list.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                dialog.dismiss();
            }
        });

        saveButton.setVisibility(View.VISIBLE);
        reasonTextView = dialog.findViewById(R.id.reason1);

        radioGroup.setVisibility(View.GONE);
        reasonTextLayout.setVisibility(View.VISIBLE);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is checked after trimming, so a reason of only spaces is rejected with an
                // inline error and the dialog stays open.
                if (reasonText.getText().toString().trim().isEmpty()) {
                    reasonText.setError("Please enter the reason");
                } else {
                    // The stored reason is the untrimmed text, so leading and trailing spaces are
                    // kept.
                    reason = reasonText.getText().toString();
                    ride.setUnPickedReason(reason);

                    EventBus.getDefault().post(new UpdateRideEvent(ride, KidskabRideStatus.ABSENT.getRideStatus(), rides));
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    dialog.dismiss();
                }
            }

        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        // The item count is read from the shared list, so a change made elsewhere appears only
        // after the adapter is notified.
        return ridesVO.size();
    }

    /**
     * Holds one card's views. The binding class fills these fields; several take differently named
     * ids, such as map for mapIcon, messageImg for riderMessage, totalCarseats for
     * CarseatCountCount and ridesCount for boosterCount.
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
        @BindView(R.id.riderPhone)
        CommonTextMedium riderPhone;
        @BindView(R.id.time)
        CommonTextMedium time;
        @BindView(R.id.pickUplocationLayout)
        LinearLayoutCompat pickUpLocationLayout;
        @BindView(R.id.dropLocationLayout)
        LinearLayoutCompat dropLocationLayout;
        @BindView(R.id.reasonText)
        CommonTextLight reasonText;
        @BindView(R.id.userPhoneImg)
        AppCompatImageView userPhoneImg;
        @BindView(R.id.messageImg)
        AppCompatImageView riderMessage;
        @BindView(R.id.totalCarseats)
        AppCompatTextView CarseatCountCount;
        @BindView(R.id.ridesCount)
        AppCompatTextView boosterCount;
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
        @BindView(R.id.carSeatLayout)
        LinearLayoutCompat carSeatLayout;
        @BindView(R.id.passengerLayout)
        LinearLayoutCompat passengerLayout;
        @BindView(R.id.notCompletedLayout)
        RelativeLayout notCompletedLayout;
        @BindView(R.id.visorLayout)
        LinearLayoutCompat visorLayout;
        @BindView(R.id.classRoomPickupLayout)
        LinearLayoutCompat classRoomPickupLayout;


        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            // ButterKnife.bind finds the binding class named after this holder's class and runs
            // its constructor, filling the annotated fields.
            ButterKnife.bind(this, itemView);

        }
    }

    public void constructAddress(AppCompatTextView textHolder, KidskabLocationVO location) {
        StringBuilder address = new StringBuilder();

        if (location.getAddressLine1().length() != 0) {
            address.append(location.getAddressLine1());
            address.append(", ");
        }

        if (location.getApartmentNumDisplay() != null && location.getApartmentNumDisplay().length() != 0) {
            address.append(location.getApartmentNumDisplay());
            address.append(", ");
        }


        if (location.getCity().length() != 0) {
            address.append("\n");
            address.append(location.getCity());
            address.append(", ");
        }
        if (location.getStateOrProvince().length() != 0) {
            address.append("\n");
            address.append(location.getStateOrProvince());
            address.append("");
        }
        if (location.getPostalCode() != 0) {
            address.append(" - ");
            address.append(location.getPostalCode());
        }

        textHolder.setText(address.toString());
    }
}
