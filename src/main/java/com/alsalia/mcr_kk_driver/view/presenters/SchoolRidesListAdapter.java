/*
 * Fills each row of a school ride list for a driver, on either the pickup screen or the drop
 * screen, and in either an interactive or a read-only summary form. Each row shows the rider's
 * name, the drop address, the pickup or drop time, and controls that follow the ride's status and
 * where the ride date and time stand against now. Taps never change a ride directly. They post
 * UpdateRideEvent, NotPickedReasonEvent or UpdateListEvent on the default EventBus, or they open
 * KidProfileActivity. The list of rides and the select-all flag are shared with the caller, and
 * binding reads them fresh each time. Several later steps in onBindViewHolder override
 * visibilities set by earlier ones, so the order of those steps matters.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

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
import com.alsalia.mcr_kk_driver.view.activities.KidProfileActivity;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.events.NotPickedReasonEvent;
import com.alsalia.mcr_kk_driver.view.events.UpdateListEvent;
import com.alsalia.mcr_kk_driver.view.events.UpdateRideEvent;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * This the school Rides list adapter - the view for the each row of the
 * list view.
 *
 */
public class SchoolRidesListAdapter extends RecyclerView.Adapter<SchoolRidesListAdapter.ViewHolder> {
    /**
     * Used for colour lookups, for the KidskabCommon time checks and for starting the profile
     * activity.
     */
    private Context context;
    /**
     * Keeps the caller's list itself; it is also passed out in posted events, so both sides work
     * on the same entries.
     */
    private ArrayList<KidskabRidesVO> ridesVO = new ArrayList<>();
    /**
     * Compared with the PICKUP and DROP location types; any value other than PICKUP is treated
     * like drop when choosing the time and icon.
     */
    private String locationType;
    /**
     * Scratch value set for each bind to the row's pickup or drop time; the later time checks in
     * that same bind read it.
     */
    private String time;
    private boolean isSelectAll = false;
    /**
     * Set from row 0's pickup time whenever that row is bound.
     */
    private String firstPickUpTime;
    /**
     * Fixed at construction; it selects the row layout and turns the list into a read-only view.
     */
    private boolean rideSummaryView;
    /**
     * Passed unchanged into every KidskabCommon past-ride and time-window check.
     */
    private int rideGraceTime;

    /**
     *
     * @param context          the view context which this listview will take the space.
     * @param ridesVO          the list of ride details which need to be displayed on the list.
     * @param isSelectAll      this parameter indicate the "Select All" is active or not.
     *
     */
    public SchoolRidesListAdapter(Context context, ArrayList<KidskabRidesVO> ridesVO, boolean isSelectAll, String locationType, boolean rideSummaryView, int rideGraceTime) {
        // The list reference is kept as given, not copied.
        this.context = context;
        this.ridesVO = ridesVO;
        this.isSelectAll = isSelectAll;
        this.locationType = locationType;
        this.rideSummaryView = rideSummaryView;
        this.rideGraceTime = rideGraceTime;
    }

    /**
     *
     * To add a list of ride details to this adapter.
     *
     * @param ridesVO     the list of ride details which need to be displayed on the list.
     *
     */
    public void addRides(ArrayList<KidskabRidesVO> ridesVO) {
        // Only swaps the reference; the caller must notify the adapter for visible rows to redraw.
        this.ridesVO = ridesVO;
    }

    /**
     *
     * To update the whether we have to select all the ride or not.
     *
     * @param isSelectAll   whether we have to select all the ride or not.
     *
     */
    public void updateSelectAll(boolean isSelectAll) {
        // Read only while binding, so rows already on screen change only after they are rebound.
        this.isSelectAll = isSelectAll;
    }

    @Override
    public SchoolRidesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The choice depends on rideSummaryView alone; viewType is passed through to the holder.
        if (rideSummaryView) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.drop_location_item_layout_summary, parent, false);
            SchoolRidesListAdapter.ViewHolder vh = new SchoolRidesListAdapter.ViewHolder(v, viewType);
            return vh;
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.drop_location_item_layout, parent, false);
            SchoolRidesListAdapter.ViewHolder vh = new SchoolRidesListAdapter.ViewHolder(v, viewType);
            return vh;
        }

    }

    /**
     *
     * This method used to display the data for the appropriate view.
     *
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Binding follows scrolling, so this runs every time the first row is rebound, not only
        // once.
        if (position == 0) {
            firstPickUpTime = ridesVO.get(position).getPickupTime();
        }

        // Holders are recycled, so each visibility is set in both directions rather than only
        // shown.
        if (ridesVO.get(position).isClassRoomPickup()) {
            holder.classRoomPickupLayout.setVisibility(View.VISIBLE);
        } else {
            holder.classRoomPickupLayout.setVisibility(View.GONE);
        }

        // The visor, booster and car seat sections are hidden for every ride.
        holder.visorLayout.setVisibility(View.GONE);
        holder.boosterLayout.setVisibility(View.GONE);
        holder.carSeatLayout.setVisibility(View.GONE);

        holder.riderName.setText(ridesVO.get(position).getRiderName());
        // The name and address come from the drop location on both screens.
        holder.pickUpLocationName.setText(ridesVO.get(position).getRideLocationDetails().getDropLocation().getLocationName());
        // Passing false leaves the location name out of the address.
        constructAddress(holder.pickUpAddress, ridesVO.get(position).getRideLocationDetails().getDropLocation(), false);
        holder.droppedImage.setVisibility(View.GONE);
        holder.reset_button.setVisibility(View.GONE);
        holder.notCompletedLayout.setVisibility(View.GONE);
        // Summary rows use grey icons. On both forms, any location type other than PICKUP shows
        // the drop time.
        if (rideSummaryView) {
            if (!locationType.equals(KidskabLocationType.PICKUP.getLocationType())) {
                time = ridesVO.get(position).getDropTime();
                holder.locationIcon.setImageResource(R.mipmap.dropoff_grey);
            } else {
                time = ridesVO.get(position).getPickupTime();
                holder.locationIcon.setImageResource(R.mipmap.pickup_grey);
            }
        } else {
            if (!locationType.equals(KidskabLocationType.PICKUP.getLocationType())) {
                time = ridesVO.get(position).getDropTime();
                holder.locationIcon.setImageResource(R.mipmap.dropicon);
            } else {
                time = ridesVO.get(position).getPickupTime();
                holder.locationIcon.setImageResource(R.mipmap.pickupicon);
            }


            // Without a URL, the pending load is cancelled and the image cleared, so a recycled
            // holder does not show a previous rider's photo or receive a late load.
            if (ridesVO.get(position).getUrl() != null) {
                Picasso.get().load(ridesVO.get(position).getUrl().toString()).
                        placeholder(R.drawable.progress_animation).centerInside().
                        fit().into(holder.mKidImage);
            } else {
                Picasso.get().cancelRequest(holder.mKidImage);
                holder.mKidImage.setImageDrawable(null);
            }
        }
        // show the pickup location phone number if there is any
        if (locationType.equals(KidskabLocationType.PICKUP.getLocationType())) {
            // Both branches behave the same: they hide the number first and then show the pickup
            // location's number only when it is present.
            holder.mLocationPhoneNumber.setVisibility(View.GONE);
            if (ridesVO.get(position).getRideLocationDetails().getPickupLocation().getLocationPhoneNumber() != null) {
                holder.mLocationPhoneNumber.setVisibility(View.VISIBLE);
                KidskabCommon.setPhoneNumber(ridesVO.get(position).getRideLocationDetails().getPickupLocation().getLocationPhoneNumberCountryCode(), ridesVO.get(position).getRideLocationDetails().getPickupLocation().getLocationPhoneNumber(), holder.mLocationPhoneNumber);
            }
        } else {
            holder.mLocationPhoneNumber.setVisibility(View.GONE);
            if (ridesVO.get(position).getRideLocationDetails().getPickupLocation().getLocationPhoneNumber() != null) {
                holder.mLocationPhoneNumber.setVisibility(View.VISIBLE);
                KidskabCommon.setPhoneNumber(ridesVO.get(position).getRideLocationDetails().getPickupLocation().getLocationPhoneNumberCountryCode(), ridesVO.get(position).getRideLocationDetails().getPickupLocation().getLocationPhoneNumber(), holder.mLocationPhoneNumber);
            }

        }

        // The value set above for this row is the one shown here.
        holder.time.setText(time);
        // This is the base background; the branches below switch it to the past-ride colour for
        // finished or absent rides.
        if (rideSummaryView) {
            holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
        } else {
            holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        // One try covers the whole status block; an exception from the time checks or a null
        // status stops it partway, leaving the resets made above.
        try {
            // an active ride of today in the pickup screen, not yet past its time, shows both picked and not picked image
            if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus())
                    && !KidskabCommon.isPastRide(time, ridesVO.get(position).getRideDate(), context, rideGraceTime)
                    && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate())
                    && KidskabLocationType.PICKUP.getLocationType().equals(locationType)) {
                holder.pickedImage.setVisibility(View.VISIBLE);
                holder.reset_button.setVisibility(View.GONE);
                holder.notPicImage.setVisibility(View.VISIBLE);

            } else {
                // once the ride time has passed, the ride is shown as completed, absent or not completed.
                if (KidskabCommon.isPastRide(time, ridesVO.get(position).getRideDate(), context, rideGraceTime)) {
                    // The reason starts as COMPLETED, and the later checks overwrite it. ABSENT or
                    // CANCEL becomes ABSENT, and ACTIVE on either screen becomes NOT_COMPLETED.
                    // PICKED on the drop screen also becomes NOT_COMPLETED, but PICKED on the
                    // pickup screen stays COMPLETED.
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.pickedImage.setVisibility(View.GONE);
                    holder.notPicImage.setVisibility(View.GONE);
                    holder.selectCheckBox.setVisibility(View.GONE);
                    holder.reset_button.setVisibility(View.GONE);
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                    // Both ABSENT and CANCEL display the ABSENT text.
                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus()) || ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                        holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());
                    }
                    // when the ride is active and locationType is pickup or drop then the ride status is not completed.
                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus())
                            && (KidskabLocationType.PICKUP.getLocationType().equals(locationType) || KidskabLocationType.DROP.getLocationType().equals(locationType))) {
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());
                    }
                    // a ride still picked at drop time is not completed.
                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())
                            && KidskabLocationType.DROP.getLocationType().equals(locationType)) {
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());
                    }
                } else {
                    // Example: a PICKED ride on the drop screen shows only an enabled drop button.
                    // On the pickup screen it shows COMPLETED with the reset button, so the pick
                    // can be undone.
                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())) { // on pick up we will change the hook mark
                        holder.notPicImage.setVisibility(View.GONE);
                        holder.pickedImage.setVisibility(View.GONE);
                        holder.reset_button.setVisibility(View.VISIBLE);
                        if (KidskabLocationType.DROP.getLocationType().equals(locationType)) { // if status is picked and locationType is isDrop then show drop button
                            holder.droppedImage.setEnabled(true);
                            holder.droppedImage.setAlpha(1.0f);
                            holder.droppedImage.setVisibility(View.VISIBLE);
                            holder.pickedImage.setVisibility(View.GONE);
                            holder.reset_button.setVisibility(View.GONE);
                        } else {
                            holder.notCompletedLayout.setVisibility(View.VISIBLE);
                            holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                            holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                        }
                    } else if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus())) {     // on drop we hide the pick and drop buttons
                        holder.pickedImage.setVisibility(View.GONE);
                        holder.reset_button.setVisibility(View.VISIBLE);
                        holder.notPicImage.setVisibility(View.GONE);
                        holder.droppedImage.setVisibility(View.GONE);
                        holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                        if (KidskabLocationType.DROP.getLocationType().equals(locationType)) {
                            holder.notCompletedLayout.setVisibility(View.VISIBLE);
                            holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                            holder.pickedImage.setVisibility(View.GONE);
                            holder.reset_button.setVisibility(View.VISIBLE);
                        } else {
                            holder.droppedImage.setVisibility(View.GONE);
                            holder.pickedImage.setVisibility(View.GONE);
                            holder.reset_button.setVisibility(View.GONE);
                        }
                    } else if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus()) || ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                        // the reset button is shown only for absent rides marked by the current user outside the drop screen.
                        if (!KidskabLocationType.DROP.getLocationType().equals(locationType)
                                && ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())
                                && ridesVO.get(position).getActionByVO() != null
                                && ridesVO.get(position).getActionByVO().getActionById() == KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getLong("USER_ID")) {
                            // The id is compared with the stored USER_ID, so only the user who
                            // marked the ride absent sees the reset.
                            holder.pickedImage.setVisibility(View.GONE);
                            holder.reset_button.setVisibility(View.VISIBLE);
                        } else {
                            holder.pickedImage.setVisibility(View.GONE);
                            holder.reset_button.setVisibility(View.GONE);
                        }
                        holder.notPicImage.setVisibility(View.GONE);
                        holder.droppedImage.setVisibility(View.GONE);
                        holder.notCompletedLayout.setVisibility(View.VISIBLE);
                        holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());
                        holder.selectCheckBox.setVisibility(View.GONE);
                        holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                    } else {
                        // On the drop screen an ACTIVE ride has not been picked yet, so the drop
                        // button is shown but faded and disabled. ACTIVE rides on other screens
                        // get no change here.
                        if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus()) && KidskabLocationType.DROP.getLocationType().equals(locationType)) {
                            holder.pickedImage.setVisibility(View.GONE);
                            holder.notPicImage.setVisibility(View.GONE);
                            holder.reset_button.setVisibility(View.GONE);
                            holder.droppedImage.setVisibility(View.VISIBLE);
                            holder.droppedImage.setEnabled(false);
                            holder.droppedImage.setAlpha(0.2f);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listeners are replaced on each bind and read ridesVO at the captured position when
        // tapped. The check uses the drop time rather than the row's displayed time.
        holder.pickedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus()) && !KidskabCommon.isPastRide(ridesVO.get(position).getDropTime(), ridesVO.get(position).getRideDate(), context, rideGraceTime) && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate())) {
                        EventBus.getDefault().post(new UpdateRideEvent(KidskabRideStatus.PICKED.getRideStatus(), ridesVO.get(position).getRideId(), ridesVO));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Reset steps a status back one stage: PICKED to ACTIVE, ABSENT to ACTIVE, and DROPPED to
        // PICKED. It does this only for today's rides whose drop time has not passed; otherwise
        // nothing is posted.
        holder.reset_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) && !KidskabCommon.isPastRide(ridesVO.get(position).getDropTime(), ridesVO.get(position).getRideDate(), context, rideGraceTime) && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate())) {
                        EventBus.getDefault().post(new UpdateRideEvent(KidskabRideStatus.ACTIVE.getRideStatus(), ridesVO.get(position).getRideId(), ridesVO));
                    } else if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus()) && !KidskabCommon.isPastRide(ridesVO.get(position).getDropTime(), ridesVO.get(position).getRideDate(), context, rideGraceTime) && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate())) {
                        EventBus.getDefault().post(new UpdateRideEvent(KidskabRideStatus.ACTIVE.getRideStatus(), ridesVO.get(position).getRideId(), ridesVO));
                    } else if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus()) && !KidskabCommon.isPastRide(ridesVO.get(position).getDropTime(), ridesVO.get(position).getRideDate(), context, rideGraceTime) && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate())) {
                        EventBus.getDefault().post(new UpdateRideEvent(KidskabRideStatus.PICKED.getRideStatus(), ridesVO.get(position).getRideId(), ridesVO));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // No status or time check is made here; the event carries only the ABSENT status and the
        // ride id, not the list.
        holder.notPicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new NotPickedReasonEvent(KidskabRideStatus.ABSENT.getRideStatus(), ridesVO.get(position).getRideId()));
            }
        });

        // for a future ride the pick, not pick and select controls are disabled
        try {
            // The else branch re-enables these controls because a recycled holder may have been
            // disabled for a future ride. The block at the end may disable them again.
            if (KidskabCommon.isFutureDate(ridesVO.get(position).getRideDate())) {
                holder.pickedImage.setEnabled(false);
                holder.pickedImage.setAlpha(0.2f);
                holder.notPicImage.setEnabled(false);
                holder.notPicImage.setAlpha(0.2f);
                holder.selectCheckBox.setEnabled(false);
                holder.selectCheckBox.setAlpha(0.2f);
            } else {
                holder.pickedImage.setEnabled(true);
                holder.pickedImage.setAlpha(1.0f);
                holder.notPicImage.setEnabled(true);
                holder.notPicImage.setAlpha(1.0f);
                holder.selectCheckBox.setEnabled(true);
                holder.selectCheckBox.setAlpha(1.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Posts DROPPED with no status or time check of its own.
        holder.droppedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new UpdateRideEvent(KidskabRideStatus.DROPPED.getRideStatus(), ridesVO.get(position).getRideId(), ridesVO));
            }
        });

        /* open the kid profile for the ride id and the location type */
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Summary rows ignore the tap. Otherwise the profile receives the ride id and the
                // current location type under the keys "rideId" and "locationType".
                if (!rideSummaryView) {
                    Intent intent = new Intent(context, KidProfileActivity.class);
                    intent.putExtra("rideId", ridesVO.get(position).getRideId());
                    intent.putExtra("locationType", locationType);
                    context.startActivity(intent);
                }
            }
        });

        /* to store the drop time of the last ride */
        if (ridesVO.size() == position + 1) {
            // This is overwritten each time the last row is bound, and it holds that ride's drop
            // time.
            KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeString("LAST_DROP_TIME", ridesVO.get(position).getDropTime());
        }

        // This runs after the future-date block, so it can disable controls that block re-enabled.
        // The time-window test uses the pickup time on both screens. Example: an ACTIVE ride today
        // whose row time has not passed, and which is outside its pickup window, gets all four
        // controls faded to 0.2.
        try {
            // an active ride of today that is not yet in its pickup or drop time gets its action buttons disabled
            if (!KidskabCommon.isPastRide(time, ridesVO.get(position).getRideDate(), context, rideGraceTime)
                    && KidskabCommon.isCurrentDate(ridesVO.get(position).getRideDate())) {
                if (!KidskabCommon.isPastRide(time, ridesVO.get(position).getRideDate(), context, rideGraceTime)
                        && !KidskabCommon.isPickUpOrDropTime(ridesVO.get(position).getPickupTime(), ridesVO.get(position).getRideDate(), context, rideGraceTime)
                        && KidskabRideStatus.ACTIVE.getRideStatus().equals(ridesVO.get(position).getRideStatus())) {
                    holder.pickedImage.setEnabled(false);
                    holder.pickedImage.setAlpha(0.2f);
                    holder.notPicImage.setEnabled(false);
                    holder.notPicImage.setAlpha(0.2f);
                    holder.droppedImage.setEnabled(false);
                    holder.droppedImage.setAlpha(0.2f);
                    holder.selectCheckBox.setEnabled(false);
                    holder.selectCheckBox.setAlpha(0.2f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An already selected ride always shows a checked box. In select-all mode, unselected rows
        // show an empty box unless the ride is ACTIVE, ABSENT or CANCEL, or the screen is the
        // pickup screen. So on the pickup screen only selected rows show a box.
        if (ridesVO.get(position).isSelected()) {
            holder.selectCheckBox.setVisibility(View.VISIBLE);
            holder.selectCheckBox.setChecked(true);
        } else {
            if (!isSelectAll) {
                holder.selectCheckBox.setVisibility(View.GONE);
                holder.selectCheckBox.setChecked(false);
            } else {
                holder.selectCheckBox.setVisibility(View.VISIBLE);
                holder.selectCheckBox.setChecked(false);
                if (ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus())
                        || ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())
                        || ridesVO.get(position).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                    holder.selectCheckBox.setVisibility(View.GONE);
                }

                if (locationType.equals(KidskabLocationType.PICKUP.getLocationType())) {
                    holder.selectCheckBox.setVisibility(View.GONE);
                }
            }
        }

        // Only the position and the new checked state are posted; isSelected on the ride is not
        // changed here.
        holder.selectCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.selectCheckBox.isChecked()) {
                    EventBus.getDefault().post(new UpdateListEvent(position, true, ridesVO));
                } else {
                    EventBus.getDefault().post(new UpdateListEvent(position, false, ridesVO));
                }
            }
        });
        // This runs last, so it overrides every action-button visibility set above; summary rows
        // and select-all mode show no pick, drop, not-picked or reset controls.
        if (rideSummaryView || isSelectAll) {
            holder.pickedImage.setVisibility(View.GONE);
            holder.droppedImage.setVisibility(View.GONE);
            holder.notPicImage.setVisibility(View.GONE);
            holder.reset_button.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because its size is read directly.
        return ridesVO.size();
    }

    /**
     *
     * The view for the adapter.
     *
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.riderName)
        CommonTextMedium riderName;
        @BindView(R.id.pickUpLocationNameRider)
        CommonTextLight pickUpLocationName;
        @BindView(R.id.pickUpAddress)
        CommonTextLight pickUpAddress;
        @BindView(R.id.clickLayout)
        LinearLayoutCompat clickLayout;
        @BindView(R.id.pickUplocationLayout)
        LinearLayoutCompat pickUpLocationLayout;
        @BindView(R.id.dropLocationLayout)
        LinearLayoutCompat dropLocationLayout;
        @BindView(R.id.reasonText)
        CommonTextLight reasonText;
        @BindView(R.id.selectCheckBox)
        CheckBox selectCheckBox;
        @BindView(R.id.locationIcon)
        AppCompatImageView locationIcon;
        @BindView(R.id.pickedImage)
        MaterialRippleLayout pickedImage;
        @BindView(R.id.notPickedImage)
        MaterialRippleLayout notPicImage;
        @BindView(R.id.droppedImage)
        MaterialRippleLayout droppedImage;
        @BindView(R.id.reset_button)
        MaterialRippleLayout reset_button;
        @BindView(R.id.notCompletedLayout)
        RelativeLayout notCompletedLayout;
        @BindView(R.id.time)
        CommonTextMedium time;
        @BindView(R.id.bottomLayout)
        LinearLayoutCompat bottomLayout;
        @BindView(R.id.carSeatLayout)
        LinearLayoutCompat carSeatLayout;
        @BindView(R.id.boosterLayout)
        LinearLayoutCompat boosterLayout;
        @BindView(R.id.classRoomPickupLayout)
        LinearLayoutCompat classRoomPickupLayout;
        @BindView(R.id.visorLayout)
        LinearLayoutCompat visorLayout;
        @BindView(R.id.kid_image)
        CircleImageView mKidImage;
        @BindView(R.id.phoneNumber)
        CommonTextLight mLocationPhoneNumber;

        /**
         * The bind must run here, before onBindViewHolder reads any field.
         */
        public ViewHolder(View v, int viewType) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     *
     * To construct the address based on the location detail information.
     *
     * @param pickUpAddress             the place holder to hold the constructed address in teh list actually.
     * @param locationVO                the location information to be displayed in the list.
     * @param isNameDisplay             whether the location is display in the address or not.
     *
     */
    public void constructAddress(AppCompatTextView pickUpAddress, KidskabLocationVO locationVO, boolean isNameDisplay) {
        // Each non-empty part is followed by ", ". The state has no separator, and a non-zero
        // postal code follows " - ". Example: "12 Main St", "Springfield", "IL", 62701 gives "12
        // Main St, Springfield, IL - 62701". With an empty state, the text ends in ", ".
        StringBuilder address = new StringBuilder();
        if (isNameDisplay) {
            address.append(locationVO.getLocationName());
            address.append(", ");
        }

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

        // The postal code is numeric, and zero means it is left out.
        if (locationVO.getPostalCode() != 0) {
            address.append(" - ");
            address.append(locationVO.getPostalCode());
        }

        pickUpAddress.setText(address.toString());

    }

    /**
     *
     * To construct the address with just comma separated string of address from the location detail information.
     *
     * @param locationVO                the location information to be displayed in the list.
     * @param isNameDisplay             whether the location is display in the address or not.
     *
     */
    public String constructAddressData(KidskabLocationVO locationVO, boolean isNameDisplay) {
        // Returns the same text that constructAddress sets on a view. A null location gives an
        // empty string instead of failing.
        if (null == locationVO) return "";
        StringBuilder address = new StringBuilder();
        if (isNameDisplay) {
            address.append(locationVO.getLocationName());
            address.append(", ");
        }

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

        if (locationVO.getPostalCode() != 0) {
            address.append(" - ");
            address.append(locationVO.getPostalCode());
        }

        return address.toString();
    }
}
