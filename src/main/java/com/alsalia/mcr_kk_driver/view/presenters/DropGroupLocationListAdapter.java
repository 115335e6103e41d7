/*
 * Feeds a RecyclerView with a flat list of ride entries: header entries (view type 0) title a
 * pickup or drop group, and ride entries (view type 2) show one rider with status-dependent action
 * buttons. onCreateViewHolder picks one of four layouts from the summary flag and the view type.
 * onBindViewHolder fills the row from the ride at that position, the locationType string and the
 * select-all flag. Row clicks change nothing locally: each posts an EventBus event carrying the
 * ride and often the whole list, so state changes happen wherever those events are handled.
 * addRides and updateSelectAll only replace fields and never notify, so the caller must trigger
 * the redraw.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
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
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.utilities.RideUtility;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.events.CallPhoneEvent;
import com.alsalia.mcr_kk_driver.view.events.ConstructAndSendNotificationEvent;
import com.alsalia.mcr_kk_driver.view.events.NotPickedReasonEvent;
import com.alsalia.mcr_kk_driver.view.events.RiderNotesEvent;
import com.alsalia.mcr_kk_driver.view.events.UpdateListEvent;
import com.alsalia.mcr_kk_driver.view.events.UpdateRideEvent;
import com.alsalia.mcr_kk_driver.view.events.ValidateRideActionChanges;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DropGroupLocationListAdapter extends RecyclerView.Adapter<DropGroupLocationListAdapter.ViewHolder> {

    /**
     * Shared-preferences key under which the drop time of the last list entry is stored when that
     * row is bound.
     */
    private static final String LAST_DROP_TIME = "LAST_DROP_TIME";
    private Context context;
    /**
     * Kept by reference, not copied. The same list object travels inside UpdateRideEvent,
     * UpdateListEvent and ValidateRideActionChanges.
     */
    private ArrayList<KidskabRidesVO> ridesVO = new ArrayList<>();
    /**
     * Scratch value that every bind overwrites with the entry's pickup or drop time, chosen by
     * locationType. The isPastRide checks later in the same ride bind read it, so it must be
     * assigned before them.
     */
    private String time;
    /**
     * When true, rows that are not selected show an unchecked checkbox unless their status
     * excludes them, and rows still awaiting this list's action lose their action buttons.
     */
    private boolean isSelectAll = false;
    /**
     * Compared against the KidskabLocationType PICKUP and DROP strings. In most if/else pairs
     * below, any value other than PICKUP falls into the drop branch.
     */
    private String locationType;
    /**
     * Switches to the summary layouts, skips the kid photo, greys the row background, hides all
     * action buttons and ignores detail clicks.
     */
    private boolean rideSummaryView;
    private boolean isFutureDate = false;
    /**
     * Passed unchanged to KidskabCommon.isPastRide and isPickUpOrDropTime, which decide whether
     * the ride's time is over.
     */
    private int rideGraceTime;

    public DropGroupLocationListAdapter(Context context, ArrayList<KidskabRidesVO> ridesVO, String locationType, boolean rideSummaryView, boolean isSelectAll, boolean isFutureDate, int rideGraceTime){
        this.context = context;
        this.ridesVO = ridesVO;
        this.locationType = locationType;
        this.rideSummaryView = rideSummaryView;
        this.isSelectAll = isSelectAll;
        this.isFutureDate = isFutureDate;
        this.rideGraceTime = rideGraceTime;
    }

    /**
     * Only stores the flag. Rows already on screen keep their old checkbox state until they are
     * rebound.
     */
    public void updateSelectAll(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView. The caller must call a
     * notify method afterwards, or getItemCount and the rows on screen can disagree.
     */
    public void addRides(ArrayList<KidskabRidesVO> ridesVO) {
        this.ridesVO = ridesVO;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Four layouts: summary or normal, each in a header and a ride version. Any viewType other
        // than 0 gets the ride layout, which matches the 0/2 values from getItemViewType.
        if(rideSummaryView){
            if (viewType == 0) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_title_layout_summary, parent, false);
                return new ViewHolder(view, viewType);
            }
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drop_location_item_layout_summary, parent, false);
            return new ViewHolder(view, viewType);
        }
        else{
            if (viewType == 0) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_title_layout, parent, false);
                return new ViewHolder(view, viewType);
            }
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.drop_location_item_layout, parent, false);
            return new ViewHolder(view, viewType);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Header row. A group header shows the pickup location's name, its full address and a
        // group icon. An individual-ride header shows the ride title and a single-user icon. In
        // both cases the icon is green with the pickup time for a pickup list, and blue with the
        // drop time otherwise.
        if (holder.getItemViewType() == 0) {
            if (!ridesVO.get(position).isIndividualRide()) {
                holder.pickUpLocationName.setText(ridesVO.get(position).getRideLocationDetails().getPickupLocation().getLocationName());

                // isPrint true puts the location name in front of the address, so the name appears
                // both on its own line and in the address.
                constructAddress(holder.pickUpAddress, ridesVO.get(position).getRideLocationDetails().getPickupLocation(), true);
                if (KidskabLocationType.PICKUP.getLocationType().equals(locationType)) {
                    holder.locationIcon.setImageResource(R.mipmap.ic_grpusers_green);
                    time = ridesVO.get(position).getPickupTime();
                } else {
                    holder.locationIcon.setImageResource(R.mipmap.ic_grpusers_blue);
                    time = ridesVO.get(position).getDropTime();
                }
                holder.time.setText(time);
            } else {
                holder.pickUpLocationName.setText(ridesVO.get(position).getTitle());
                time = ridesVO.get(position).getPickupTime();
                if (KidskabLocationType.PICKUP.getLocationType().equals(locationType)) {
                    holder.locationIcon.setImageResource(R.mipmap.ic_singleuser_green);
                    time = ridesVO.get(position).getPickupTime();
                } else {
                    holder.locationIcon.setImageResource(R.mipmap.ic_singleuser_blue);
                    time = ridesVO.get(position).getDropTime();
                }
                holder.time.setText(time);
            }
        }

        else if (holder.getItemViewType() == 2) {
            // Ride row. A recycled holder keeps whatever visibility, enabled state, alpha and
            // background the previous ride left, so everything later code may change is reset near
            // here before being set again.
            holder.notCompletedLayout.setVisibility(View.GONE);
            if(!rideSummaryView) {
                // Cleared before the new URL is applied, so a recycled holder does not keep
                // showing the previous rider's photo.
                holder.mKidImage.setImageDrawable(null);
                RideUtility.setImageFromURL(ridesVO.get(position).getUrl(), holder.mKidImage, context);
            }
            holder.riderName.setText(ridesVO.get(position).getRiderName());
            holder.time.setText(ridesVO.get(position).getPickupTime() + " - " + ridesVO.get(position).getDropTime());
            RideUtility.showOrHideBCVLayout(ridesVO.get(position), holder.boosterLayout, holder.classRoomPickupLayout,
                    holder.carSeatLayout, holder.visorLayout, locationType);
            RideUtility.showRiderNotes(locationType, ridesVO.get(position), holder.riderNotes, holder.riderNotesLayout);
            // Each click listener captures position at bind time and reads ridesVO.get(position)
            // when clicked. If the list is replaced without a rebind, it acts on whatever ride is
            // now at that index.
            holder.riderNotesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new RiderNotesEvent(locationType, ridesVO.get(position), rideSummaryView));
                }
            });
            // Pickup list: uses the pickup location, its time and an address that starts with the
            // name. The phone line appears only when the number is non-null. Tapping it posts
            // CallPhoneEvent with the country code and number joined with no separator, for
            // example "+1" and "5550100" give "+15550100".
            if (KidskabLocationType.PICKUP.getLocationType().equals(locationType)) {
                time = ridesVO.get(position).getPickupTime();
                holder.pickUpLocationNameRider.setText(ridesVO.get(position).getRideLocationDetails().getPickupLocation().getLocationName());
                holder.time.setText(ridesVO.get(position).getPickupTime());
                constructAddress(holder.pickUpAddress, ridesVO.get(position).getRideLocationDetails().getPickupLocation(), true);
                // Hidden first so a recycled row never keeps a previous ride's phone number when
                // this location has none.
                holder.mLocationPhoneNumber.setVisibility(View.GONE);
                if(ridesVO.get(position).getRideLocationDetails().getPickupLocation().getLocationPhoneNumber() != null) {
                    holder.mLocationPhoneNumber.setVisibility(View.VISIBLE);
                    KidskabCommon.setPhoneNumber(ridesVO.get(position).getRideLocationDetails().getPickupLocation().getLocationPhoneNumberCountryCode(),
                            ridesVO.get(position).getRideLocationDetails().getPickupLocation().getLocationPhoneNumber(), holder.mLocationPhoneNumber);
                    holder.mLocationPhoneNumber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new CallPhoneEvent(ridesVO.get(position).getRideLocationDetails().getPickupLocation().getLocationPhoneNumberCountryCode() +
                                    ridesVO.get(position).getRideLocationDetails().getPickupLocation().getLocationPhoneNumber()));
                        }
                    });
                }
            } else {
                // Drop list: uses the drop location and drop time, with the address built without
                // the name prefix. The booster, car seat and visor indicators that
                // showOrHideBCVLayout may have shown are hidden again for drops, though the
                // classroom pickup indicator is left as it set it.
                time = ridesVO.get(position).getDropTime();
                holder.pickUpLocationNameRider.setText(ridesVO.get(position).getRideLocationDetails().getDropLocation().getLocationName());
                constructAddress(holder.pickUpAddress, ridesVO.get(position).getRideLocationDetails().getDropLocation(), false);
                holder.time.setText(ridesVO.get(position).getDropTime());
                holder.mLocationPhoneNumber.setVisibility(View.GONE);
                if (ridesVO.get(position).getRideLocationDetails().getDropLocation().getLocationPhoneNumber() != null) {
                    holder.mLocationPhoneNumber.setVisibility(View.VISIBLE);
                    KidskabCommon.setPhoneNumber(ridesVO.get(position).getRideLocationDetails().getDropLocation().getLocationPhoneNumberCountryCode(),
                            ridesVO.get(position).getRideLocationDetails().getDropLocation().getLocationPhoneNumber(),
                            holder.mLocationPhoneNumber);
                    holder.mLocationPhoneNumber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EventBus.getDefault().post(new CallPhoneEvent(ridesVO.get(position).getRideLocationDetails().getDropLocation().getLocationPhoneNumberCountryCode() +
                                    ridesVO.get(position).getRideLocationDetails().getDropLocation().getLocationPhoneNumber()));
                        }
                    });
                }
                holder.boosterLayout.setVisibility(View.GONE);
                holder.carSeatLayout.setVisibility(View.GONE);
                holder.visorLayout.setVisibility(View.GONE);
            }
            holder.timeLayout.setVisibility(View.GONE);

            if (rideSummaryView) {
                // Greyed background for summary rows, white otherwise. Later status and birthday
                // branches may repaint it, so the last assignment wins.
                holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                RideUtility.showOrHideLineSeparator(ridesVO.get(position), holder.lineSeparator, locationType);
            }
            else {
                holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
            // Default action-button state for this bind: reset, dropped and notify are hidden, and
            // picked and not-picked are enabled at full opacity. The chain below shows only what
            // the ride's status calls for.
            holder.droppedImage.setVisibility(View.GONE);
            holder.reset_button.setVisibility(View.GONE);
            holder.notifyRippleButton.setVisibility(View.GONE);
            holder.pickedImage.setEnabled(true);
            holder.pickedImage.setAlpha((float) 1.0);
            holder.notPicImage.setEnabled(true);
            holder.notPicImage.setAlpha((float) 1.0);

            // First matching branch wins, in this order: active and still bookable today in a
            // pickup list, past ride, PICKED, DROPPED, ABSENT or CANCEL, then ACTIVE in a drop
            // list. A null status makes equals throw a NullPointerException; it is caught and
            // printed, and the row keeps the defaults set above.
            try {
                // Picked and not-picked appear only when the ride is ACTIVE, its time is not past,
                // its date is today and this is a pickup list. The notify button also needs
                // isShowNotifyButton on the ride.
                if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus())
                        && !KidskabCommon.isPastRide(time, ridesVO.get(position).getRideDate(), context, rideGraceTime) &&
                        KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate()) &&
                        KidskabLocationType.PICKUP.getLocationType().equals(locationType)) {
                    holder.pickedImage.setVisibility(View.VISIBLE);
                    holder.notPicImage.setVisibility(View.VISIBLE);
                    holder.reset_button.setVisibility(View.GONE);
                    if (ridesVO.get(position).isShowNotifyButton()) {
                        holder.notifyRippleButton.setVisibility(View.VISIBLE);
                        holder.notifyRippleButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The notification event takes a list of ride ids; a single row
                                // sends a one-element list.
                                ArrayList<Long> longs = new ArrayList<>();
                                longs.add(ridesVO.get(position).getRideId());
                                EventBus.getDefault().post(new ConstructAndSendNotificationEvent(longs));
                            }
                        });
                    }
                }
                else if (KidskabCommon.isPastRide(time, ridesVO.get(position).getRideDate(), context, rideGraceTime)) {
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.pickedImage.setVisibility(View.GONE);
                    holder.notPicImage.setVisibility(View.GONE);
                    holder.timeLayout.setVisibility(View.GONE);
                    holder.reset_button.setVisibility(View.GONE);
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())
                            || ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                        holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());
                        holder.notifyRippleButton.setVisibility(View.GONE);
                    }
                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus())
                            && (KidskabLocationType.PICKUP.getLocationType().equals(locationType)
                            || KidskabLocationType.DROP.getLocationType().equals(locationType))) {
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());
                    }

                    if(ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())
                            && KidskabLocationType.PICKUP.getLocationType().equals(locationType)){
                        holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                    }
                    if(ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())
                            && KidskabLocationType.DROP.getLocationType().equals(locationType)){
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());
                    }
                    RideUtility.showOrHideLineSeparator(ridesVO.get(position), holder.lineSeparator, locationType);
                }
                else if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())) {
                    holder.notPicImage.setVisibility(View.GONE);
                    holder.pickedImage.setVisibility(View.GONE);
                    holder.reset_button.setVisibility(View.VISIBLE);
                    if (KidskabLocationType.PICKUP.getLocationType().equals(locationType)) {
                        holder.notCompletedLayout.setVisibility(View.VISIBLE);
                        holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                        holder.notifyRippleButton.setVisibility(View.GONE);
                        holder.timeLayout.setVisibility(View.GONE);

                    }
                    if (KidskabLocationType.DROP.getLocationType().equals(locationType)) {
                        holder.droppedImage.setEnabled(true);
                        holder.droppedImage.setAlpha((float)1.0);
                        holder.droppedImage.setVisibility(View.VISIBLE);
                        holder.pickedImage.setVisibility(View.GONE);
                        holder.reset_button.setVisibility(View.GONE);
                        holder.notifyRippleButton.setVisibility(View.GONE);
                    } else {
                        holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                    }

                }
                else if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus())) {
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.timeLayout.setVisibility(View.GONE);
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                    holder.pickedImage.setVisibility(View.GONE);
                    holder.reset_button.setVisibility(View.VISIBLE);
                    holder.notPicImage.setVisibility(View.GONE);
                    holder.droppedImage.setVisibility(View.GONE);
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                    if (KidskabLocationType.DROP.getLocationType().equals(locationType)) {
                        holder.pickedImage.setVisibility(View.GONE);
                        holder.reset_button.setVisibility(View.VISIBLE);
                    } else {
                        holder.droppedImage.setVisibility(View.GONE);
                        holder.pickedImage.setVisibility(View.GONE);
                        holder.reset_button.setVisibility(View.GONE);
                    }
                }
                else if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())
                        || ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.timeLayout.setVisibility(View.GONE);
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                    if (!KidskabLocationType.DROP.getLocationType().equals(locationType)) {
                        if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())
                                && ridesVO.get(position).isAbsentByDriver()) {
                            holder.pickedImage.setVisibility(View.GONE);
                            holder.reset_button.setVisibility(View.VISIBLE);
                        } else {
                            holder.pickedImage.setVisibility(View.GONE);
                            holder.reset_button.setVisibility(View.GONE);
                        }
                    } else {
                        holder.pickedImage.setVisibility(View.GONE);
                        holder.reset_button.setVisibility(View.GONE);
                    }
                    holder.notPicImage.setVisibility(View.GONE);
                    holder.droppedImage.setVisibility(View.GONE);
                    holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());
                    holder.notifyRippleButton.setVisibility(View.GONE);
                } else if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus())
                        && KidskabLocationType.DROP.getLocationType().equals(locationType)) {
                    holder.pickedImage.setVisibility(View.GONE);
                    holder.notPicImage.setVisibility(View.GONE);
                    holder.reset_button.setVisibility(View.GONE);
                    holder.droppedImage.setVisibility(View.VISIBLE);
                    holder.droppedImage.setEnabled(false);
                    holder.droppedImage.setAlpha((float)0.2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.pickedImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Posts PICKED only for an ACTIVE ride on today's date that is not past.
                        // The past check here uses the drop time, not the row's time field. The
                        // notify button is hidden at once, without waiting for a rebind.
                        if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus())
                                && !KidskabCommon.isPastRide(ridesVO.get(position).getDropTime(), ridesVO.get(position).getRideDate(),context, rideGraceTime)
                        && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate())) {
                            EventBus.getDefault().post(new UpdateRideEvent(ridesVO.get(position),
                                    KidskabRideStatus.PICKED.getRideStatus(), ridesVO));
                            holder.notifyRippleButton.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.reset_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Reset moves PICKED to ACTIVE, ABSENT to ACTIVE and DROPPED to PICKED,
                        // one step back each time. Each needs today's date and a drop time that is
                        // not past. Any other status, or a failed check, posts nothing.
                        if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())
                                && !KidskabCommon.isPastRide(ridesVO.get(position).getDropTime(), ridesVO.get(position).getRideDate(), context, rideGraceTime)
                                && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate()))
                            EventBus.getDefault().post(new UpdateRideEvent(ridesVO.get(position),
                                    KidskabRideStatus.ACTIVE.getRideStatus(), ridesVO));
                        else if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())
                                && !KidskabCommon.isPastRide(ridesVO.get(position).getDropTime(), ridesVO.get(position).getRideDate(), context, rideGraceTime)
                                && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate()))
                            EventBus.getDefault().post(new UpdateRideEvent(ridesVO.get(position),
                                    KidskabRideStatus.ACTIVE.getRideStatus(), ridesVO));
                        else if(ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus())
                                && !KidskabCommon.isPastRide(ridesVO.get(position).getDropTime(), ridesVO.get(position).getRideDate(), context, rideGraceTime)
                                && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate()))
                                EventBus.getDefault().post(new UpdateRideEvent(ridesVO.get(position),
                                        KidskabRideStatus.PICKED.getRideStatus(), ridesVO));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.notPicImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts without checking status; the event carries the ride and the target
                    // status ABSENT. Whether the button can be reached is decided by the
                    // visibility set above.
                    EventBus.getDefault().post(new NotPickedReasonEvent(ridesVO.get(position),
                            KidskabRideStatus.ABSENT.getRideStatus()));
                }
            });

            holder.droppedImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Also posts without its own status check, so whether the click is possible
                    // depends only on the visibility and enabled state set earlier in this bind.
                    EventBus.getDefault().post(new UpdateRideEvent(ridesVO.get(position),
                            KidskabRideStatus.DROPPED.getRideStatus(), ridesVO));
                }
            });

            holder.detail_click_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Detail clicks are ignored in summary view. Otherwise the event carries the
                    // ride id, the list type and the whole list.
                    if(!rideSummaryView)
                        EventBus.getDefault().post(new ValidateRideActionChanges(
                                ridesVO.get(position).getRideId(), locationType, ridesVO));
                }
            });

            // Runs only when the last index is bound. With 5 entries, binding position 4 stores
            // that entry's drop time. If the last row is never bound, nothing is written.
            if (ridesVO.size() == (position + 1)) {
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString(LAST_DROP_TIME, ridesVO.get(position).getDropTime());
            }

            if(rideSummaryView){
                if (KidskabLocationType.PICKUP.getLocationType().equals(locationType)) {
                    holder.locationIcon.setImageResource(R.mipmap.pickup_grey);
                } else {
                    holder.locationIcon.setImageResource(R.mipmap.dropoff_grey);
                }
            }
            else {
                if (KidskabLocationType.PICKUP.getLocationType().equals(locationType)) {
                    holder.locationIcon.setImageResource(R.mipmap.pickupicon);
                } else {
                    holder.locationIcon.setImageResource(R.mipmap.dropicon);
                }
            }

            try {
                // Runs after the status chain and overrides it. An ACTIVE ride today whose time is
                // not past, but for which isPickUpOrDropTime returns false for the pickup time,
                // has picked, not-picked and dropped disabled at 20% opacity and its notify button
                // hidden.
                if (!KidskabCommon.isPastRide(time, ridesVO.get(position).getRideDate(),context, rideGraceTime) &&
                        KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate()) && !KidskabCommon.isPickUpOrDropTime(ridesVO.get(position).getPickupTime(),
                        ridesVO.get(position).getRideDate(), context, rideGraceTime) && KidskabRideStatus.ACTIVE.getRideStatus().equals(ridesVO.get(position).getRideStatus())) {
                    holder.pickedImage.setEnabled(false);
                    holder.pickedImage.setAlpha((float) 0.2);
                    holder.notPicImage.setEnabled(false);
                    holder.notPicImage.setAlpha((float) 0.2);
                    holder.droppedImage.setEnabled(false);
                    holder.droppedImage.setAlpha((float) 0.2);
                    holder.notifyRippleButton.setVisibility(View.GONE);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // Selected rides always show a checked box. Otherwise, with select-all on, an
            // unchecked box appears except for DROPPED or ACTIVE rides in a drop list, PICKED or
            // DROPPED rides in a pickup list, and ABSENT or CANCEL rides in any list.
            if(ridesVO.get(position).isSelected()){
                holder.selectCheckBox.setVisibility(View.VISIBLE);
                holder.selectCheckBox.setChecked(ridesVO.get(position).isSelected());
            }else{
                holder.selectCheckBox.setVisibility(View.GONE);
                holder.selectCheckBox.setChecked(false);
                if(isSelectAll){
                    holder.selectCheckBox.setVisibility(View.VISIBLE);
                    holder.selectCheckBox.setChecked(false);
                    if ((locationType.equals(KidskabLocationType.DROP.getLocationType()) &&
                            (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus())
                                    || ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus())))
                            || (locationType.equals(KidskabLocationType.PICKUP.getLocationType()) &&
                            (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())
                                    || ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus())))
                            || (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())
                            || ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus()))){
                        holder.selectCheckBox.setVisibility(View.GONE);
                    }
                }
                else{
                    holder.selectCheckBox.setVisibility(View.GONE);
                    holder.selectCheckBox.setChecked(false);
                }
            }
            holder.selectCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the new checked state with the bound position and the whole list.
                    // The adapter does not change isSelected itself, so the box survives a rebind
                    // only if the event's handler updates the ride.
                    if(holder.selectCheckBox.isChecked())
                        EventBus.getDefault().post(new UpdateListEvent(position, true, ridesVO));
                    else
                        EventBus.getDefault().post(new UpdateListEvent(position, false, ridesVO));
                }
            });

            // Final override, applied after every earlier branch: all four action buttons are
            // hidden in summary view, for ABSENT rides not marked absent by the driver, and under
            // select-all for rows awaiting this list's action (ACTIVE when picking up, PICKED when
            // dropping). The notify button is not touched here.
            if (rideSummaryView || (KidskabRideStatus.ABSENT.getRideStatus().equals(ridesVO.get(position).getRideStatus())
                    && !ridesVO.get(position).isAbsentByDriver())
                    || (isSelectAll && ((locationType.equals(KidskabLocationType.PICKUP.getLocationType())
                    && KidskabRideStatus.ACTIVE.getRideStatus().equals(ridesVO.get(position).getRideStatus()))
                    || (locationType.equals(KidskabLocationType.DROP.getLocationType())
                    && KidskabRideStatus.PICKED.getRideStatus().equals(ridesVO.get(position)
                    .getRideStatus()))))) {

                holder.pickedImage.setVisibility(View.GONE);
                holder.droppedImage.setVisibility(View.GONE);
                holder.notPicImage.setVisibility(View.GONE);
                holder.reset_button.setVisibility(View.GONE);
            }

            if (!rideSummaryView) {
                holder.birthdayIndicatorView.setVisibility(View.GONE);
                // The birthday background replaces whatever colour was set earlier, and the
                // indicator shows, only when the BIRTHDAY_NOTIFICATION_PREFERENCES flag is on and
                // the rider's date of birth falls today.
                if(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("BIRTHDAY_NOTIFICATION_PREFERENCES") &&
                        RideUtility.isTodayKidsBirthday(ridesVO.get(position).getRiderDOBString())) {
                    holder.clickLayout.setBackground(context.getResources().getDrawable(R.mipmap.birthday_row_bg));
                    holder.birthdayIndicatorView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts header entries as well as rides, because both live in the same list.
        return ridesVO.size();
    }

    // Header rows use view type 0, ride rows view type 2.
    @Override
    public int getItemViewType(int position) {
        return ridesVO.get(position).isHeader() ? 0 : 2;
    }

    /**
     * Fields are filled by DropGroupLocationListAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs. An id missing from the inflated layout leaves its field null, which
     * is why header rows may only touch the few fields the header branch uses.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.riderName)
        CommonTextHeavy riderName;

        @BindView(R.id.pickUpLocationName)
        CommonTextLight pickUpLocationName;

        @BindView(R.id.pickUpAddress)
        CommonTextLight pickUpAddress;

        @BindView(R.id.clickLayout)
        LinearLayoutCompat clickLayout;

        @BindView(R.id.droppedImage)
        MaterialRippleLayout droppedImage;

        @BindView(R.id.reasonText)
        CommonTextLight reasonText;

        @BindView(R.id.buttonLayout)
        LinearLayoutCompat buttonLayout;

        @BindView(R.id.selectCheckBox)
        CheckBox selectCheckBox;

        @BindView(R.id.locationIcon)
        AppCompatImageView locationIcon;

        @BindView(R.id.timeLayout)
        LinearLayoutCompat timeLayout;

        @BindView(R.id.time)
        CommonTextMedium time;

        @BindView(R.id.pickUpLocationNameRider)
        CommonTextLight pickUpLocationNameRider;

        @BindView(R.id.pickedImage)
        MaterialRippleLayout pickedImage;

        @BindView(R.id.notPickedImage)
        MaterialRippleLayout notPicImage;

        @BindView(R.id.reset_button)
        MaterialRippleLayout reset_button;

        @BindView(R.id.notCompletedLayout)
        RelativeLayout notCompletedLayout;

        @BindView(R.id.boosterLayout)
        LinearLayoutCompat boosterLayout;

        @BindView(R.id.carSeatLayout)
        LinearLayoutCompat carSeatLayout;

        @BindView(R.id.classRoomPickupLayout)
        LinearLayoutCompat classRoomPickupLayout;

        @BindView(R.id.visorLayout)
        LinearLayoutCompat visorLayout;

        @BindView(R.id.kid_image)
        CircleImageView mKidImage;

        @BindView(R.id.phoneNumber)
        CommonTextLight mLocationPhoneNumber;

        @BindView(R.id.phoneLayout)
        LinearLayoutCompat phoneLayout;

        @BindView(R.id.detail_click_layout)
        LinearLayoutCompat detail_click_layout;

        @BindView(R.id.rider_notes)
        AppCompatTextView riderNotes;

        @BindView(R.id.rider_notes_layout)
        LinearLayoutCompat riderNotesLayout;

        @BindView(R.id.lineSeparator)
        LinearLayoutCompat lineSeparator;

        @BindView(R.id.notify_ripple_btn)
        MaterialRippleLayout notifyRippleButton;

        @BindView(R.id.birthdayIndicator)
        AppCompatImageView birthdayIndicatorView;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Joins the non-empty parts with ", ", puts the state with no trailing separator and appends
     * the postal code after " - ". For example, name "School", line "1 Main St", no apartment,
     * city "Springfield", state "IL", postal code 62701 and isPrint true give "School, 1 Main St,
     * Springfield, IL - 62701".
     */
    public void constructAddress(TextView pickUpAddress, KidskabLocationVO location, boolean isPrint) {
        StringBuilder addressBuilder = new StringBuilder();

        if (isPrint) {
            addressBuilder.append(location.getLocationName());
            addressBuilder.append(", ");
        }
        // Address line, city and state are dereferenced without a null check, so a null in any of
        // them throws a NullPointerException. Only the apartment field tolerates null.
        if (location.getAddressLine1().length() != 0) {
            addressBuilder.append(location.getAddressLine1());
            addressBuilder.append(", ");
        }
        if (location.getApartmentNumDisplay() != null && location.getApartmentNumDisplay().length() != 0) {
            addressBuilder.append(location.getApartmentNumDisplay());
            addressBuilder.append(", ");
        }
        if (location.getCity().length() != 0) {
            addressBuilder.append(location.getCity());
            addressBuilder.append(", ");
        }
        if (location.getStateOrProvince().length() != 0) {
            addressBuilder.append(location.getStateOrProvince());
            addressBuilder.append("");
        }
        // The postal code is numeric, and 0 is treated as absent, so no " - " suffix is added.
        if (location.getPostalCode() != 0) {
            addressBuilder.append(" - ");
            addressBuilder.append(location.getPostalCode());
        }
        pickUpAddress.setText(addressBuilder.toString());
    }
}
