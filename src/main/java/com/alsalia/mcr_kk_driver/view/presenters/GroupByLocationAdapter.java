/*
 * Binds a list of location-grouped ride entries into a RecyclerView, drawing each entry in one of
 * three layouts picked by getItemViewType: a single ride, a group of rides at one location, or a
 * vehicle block. onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills
 * it in. Each row gets a status label and background colour worked out from the ride time, the
 * grace time and the ride status strings of the group's first ride. Most taps post events on the
 * default EventBus (notes, map, group detail, mileage, phone call), but vehicle-block taps start
 * VehicleBlockProfileActivity directly. showEndRideButton changes state that only later binds
 * read, and the time and locationType fields are scratch values rewritten during binding.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabCommon;
import com.alsalia.mcr_kk_driver.common.constants.KidskabLocationType;
import com.alsalia.mcr_kk_driver.common.constants.KidskabRideStatus;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.utilities.RideUtility;
import com.alsalia.mcr_kk_driver.view.activities.VehicleBlockProfileActivity;
import com.alsalia.mcr_kk_driver.view.events.CallPhoneEvent;
import com.alsalia.mcr_kk_driver.view.events.DropLocationGroupTriggerEvent;
import com.alsalia.mcr_kk_driver.view.events.MapEvent;
import com.alsalia.mcr_kk_driver.view.events.MileageEvent;
import com.alsalia.mcr_kk_driver.view.events.RiderNotesEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Every bind path reads getRidesVO().get(0) without a size check, so each entry handed to this
 * adapter needs a non-empty inner ride list.
 */
public class GroupByLocationAdapter extends RecyclerView.Adapter<RidesViewHolder> {

    /**
     * After construction this is the caller's own list, not a copy, so changes the caller makes to
     * it show up in getItemCount and in later binds; the empty list created here is replaced at
     * once by the constructor.
     */
    private ArrayList<KidskabLocationRidesVO> ridesVO = new ArrayList<>();

    private Context context;
    /**
     * Scratch value holding the pickup or drop time of the row being bound, chosen by location
     * type and then passed to KidskabCommon.isPastRide; it has no meaning between binds.
     */
    private String time;
    /**
     * Passed unchanged to every isPastRide call as the grace allowance used to decide that a
     * ride's time has passed.
     */
    private int rideGraceTime;
    /**
     * Set once at construction; while true, the End Ride layout stays hidden on every row whatever
     * showEndRide says.
     */
    private boolean isAllRidesCompleted;
    /**
     * Together with lastDropRideId, set through showEndRideButton and read only during binding to
     * decide which row shows the End Ride layout; both start as false and 0 until that method is
     * called.
     */
    private boolean showEndRide;
    private long lastDropRideId;
    /**
     * Written only by the single-ride branch of onBindViewHolder and read later in that same
     * branch's PICKED check; the other row types leave the value stored by the last single-ride
     * bind.
     */
    private String locationType;

    /**
     * Stores the arguments as given; rideGraceTime and isAllRidesCompleted have no setters, so a
     * change to either needs a new adapter.
     */
    public GroupByLocationAdapter(Context context, ArrayList<KidskabLocationRidesVO> ridesVO, int rideGraceTime, boolean isAllRidesCompleted) {
        this.context = context;
        this.ridesVO = ridesVO;
        this.rideGraceTime = rideGraceTime;
        this.isAllRidesCompleted = isAllRidesCompleted;
    }

    /**
     * viewType comes from getItemViewType: 0 inflates the single-ride layout, 1 the grouped
     * layout, and any other value, which here means 2, the vehicle block layout. All three are
     * wrapped in the same RidesViewHolder class, which is also given the view type.
     */
    @Override
    public RidesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == 0) {
            itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.school_ride_schedule_item_layout, parent, false);
            return new RidesViewHolder(itemView, viewType);
        } else if (viewType == 1) {
            itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.grouping_ride_schedule_layout, parent, false);
            return new RidesViewHolder(itemView, viewType);
        } else {
            itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.vehicle_block_schedule_layout, parent, false);
            return new RidesViewHolder(itemView, viewType);
        }


    }

    /**
     * Only records whether an End Ride button is wanted and which ride id it belongs to. Nothing
     * is redrawn here, so the values take effect on the next bind, and the caller has to trigger a
     * rebind (for example notifyDataSetChanged) to see them.
     */
    public void showEndRideButton(boolean showEndRide, long lastDropRideId) {
        this.showEndRide = showEndRide;
        this.lastDropRideId = lastDropRideId;
    }

    /**
     * Holders are recycled between rows, so each bind first hides endRideLayout and
     * notCompletedLayout and later sets the background back to white. Without this, a row could
     * keep the status or End Ride button of the row it showed before. Each branch fills one layout
     * type, and the phone section at the end applies to all of them. Listeners capture the
     * position passed in here, so on a tap they read whatever entry sits at that index, and the
     * list must be rebound after it changes.
     */
    @Override
    public void onBindViewHolder(RidesViewHolder holder, int position) {
        holder.endRideLayout.setVisibility(View.GONE);
        holder.notCompletedLayout.setVisibility(View.GONE);


        // Single-ride row: every detail comes from the group's only ride, at index 0.
        if (holder.getItemViewType() == 0) {
            // Saved for the PICKED check in the upcoming-ride part of this branch.
            locationType = ridesVO.get(position).getLocationType();
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.riderName.setText(ridesVO.get(position).getRidesVO().get(0).getRiderName());
            holder.mKidImage.setImageDrawable(null);
            // The old drawable is cleared first so a recycled row does not keep the previous
            // child's picture if setImageFromURL sets nothing.
            RideUtility.setImageFromURL(ridesVO.get(position).getRidesVO().get(0).getUrl(), holder.mKidImage, context);
            RideUtility.showOrHideBCVLayout(ridesVO.get(position).getRidesVO().get(0), holder.boosterLayout, holder.classRoomPickupLayout, holder.carSeatLayout, holder.visorLayout, ridesVO.get(position).getLocationType());
            RideUtility.showRiderNotes(ridesVO.get(position).getLocationType(), ridesVO.get(position).getRidesVO().get(0), holder.riderNotes, holder.riderNotesLayout);
            RideUtility.showOrHideLineSeparator(ridesVO.get(position).getRidesVO().get(0), holder.lineSeparator, ridesVO.get(position).getLocationType());

            // The notes tap sends the location type and the whole inner list, not only the single
            // ride.
            holder.riderNotesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new RiderNotesEvent(ridesVO.get(position).getLocationType(), ridesVO.get(position).getRidesVO(), false));
                }
            });

            // Reset to white on every bind; the status checks below switch it to the past-ride
            // colour when the ride is past, picked up, dropped, absent or cancelled.
            holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

            // Any location type other than PICKUP is treated as a drop and shows the drop location
            // and drop time. In that case the booster, car seat and visor indicators that
            // showOrHideBCVLayout may have shown are hidden again, which leaves only classroom
            // pickup.
            if (KidskabLocationType.PICKUP.getLocationType().equals(ridesVO.get(position).getLocationType())) {
                time = ridesVO.get(position).getRidesVO().get(0).getPickupTime();
                holder.pickUpLocationName.setText(ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getPickupLocation().getLocationName());
                holder.time.setText(ridesVO.get(position).getRidesVO().get(0).getPickupTime());
                KidskabCommon.constructAddress(holder.pickUpAddress, ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getPickupLocation());
                holder.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                time = ridesVO.get(position).getRidesVO().get(0).getDropTime();
                holder.pickUpLocationName.setText(ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getDropLocation().getLocationName());
                KidskabCommon.constructAddress(holder.pickUpAddress, ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getDropLocation());
                holder.time.setText(ridesVO.get(position).getRidesVO().get(0).getDropTime());
                holder.bottomLayout.setVisibility(View.VISIBLE);
                holder.boosterLayout.setVisibility(View.GONE);
                holder.carSeatLayout.setVisibility(View.GONE);
                holder.visorLayout.setVisibility(View.GONE);
            }
            holder.mapIcon.setVisibility(View.VISIBLE);

            holder.timeLayout.setVisibility(View.VISIBLE);


            // When isPastRide reports the time as gone, the label starts as COMPLETED and the
            // following ifs overwrite it in order, so the last match wins: ABSENT or CANCEL gives
            // ABSENT, ACTIVE gives NOT_COMPLETED, PICKED at a pickup gives PICKEDUP, and PICKED at
            // a drop gives NOT_COMPLETED. Any exception, such as one from isPastRide or a null
            // ride status reaching equals, is printed, and the row keeps whatever was set before
            // it.
            try {
                if (KidskabCommon.isPastRide(time, ridesVO.get(position).getRidesVO().get(0).getRideDate(), context, rideGraceTime)) {
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    // A past ride gets the past-ride background whichever label ends up chosen.
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));

                    if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())
                            || ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                        holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());
                    }
                    // The location type test lets through only PICKUP and DROP, so an ACTIVE ride
                    // with any other type keeps the COMPLETED label.
                    if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus())
                            && (KidskabLocationType.PICKUP.getLocationType().equals(ridesVO.get(position).getLocationType())
                            || KidskabLocationType.DROP.getLocationType().equals(ridesVO.get(position).getLocationType()))) {
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());

                    }
                    if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())
                            && KidskabLocationType.PICKUP.getLocationType().equals(ridesVO.get(position).getLocationType())) {
                        holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                    }

                    // A past drop whose status is still PICKED never reached DROPPED, so it is
                    // labelled NOT_COMPLETED instead of COMPLETED.
                    if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())
                            && KidskabLocationType.DROP.getLocationType().equals(ridesVO.get(position).getLocationType())) {
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());

                    }


                } else if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())) {
                    // Upcoming ride that is PICKED: only a pickup row shows PICKEDUP. A PICKED
                    // drop row matches nothing, so the status section stays hidden from the reset
                    // at the top of the bind.
                    if (KidskabLocationType.PICKUP.getLocationType().equals(locationType) ) {
                        holder.notCompletedLayout.setVisibility(View.VISIBLE);
                        holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                    }
                } else if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus())) {
                    // DROPPED ends as COMPLETED in both cases: here directly, and in the past
                    // branch because no override matches it.
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                } else if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())
                        || ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                    // ABSENT and CANCEL share the single label ABSENT, both before and after the
                    // ride time.
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                    holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());
                } else {
                    // An upcoming ride with any other status, for example ACTIVE, shows no status
                    // section.
                    holder.notCompletedLayout.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The bottom strip is hidden only when all four flags (booster, car seat, classroom
            // pickup, visor) are false; otherwise it stays visible as set above.
            if (!ridesVO.get(position).getRidesVO().get(0).isBoosterRequired()
                    && !ridesVO.get(position).getRidesVO().get(0).isCarSeatRequired()
                    && !ridesVO.get(position).getRidesVO().get(0).isClassRoomPickup()
                    && !ridesVO.get(position).getRidesVO().get(0).isVisorRequired()) {
                holder.bottomLayout.setVisibility(View.GONE);
            }


            // The child area and the location area both post the same
            // DropLocationGroupTriggerEvent, carrying the inner list and the location type.
            holder.mKidLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new DropLocationGroupTriggerEvent(ridesVO.get(position).getRidesVO(), ridesVO.get(position).getLocationType()));
                }
            });


            holder.locationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new DropLocationGroupTriggerEvent(ridesVO.get(position).getRidesVO(), ridesVO.get(position).getLocationType()));
                }
            });

            // The map target follows the location type: PICKUP sends the first ride's pickup
            // coordinates and name, and any other type sends its drop location.
            holder.mapIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (KidskabLocationType.PICKUP.getLocationType().equals(ridesVO.get(position).getLocationType())) {
                        EventBus.getDefault().post(new MapEvent(ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getPickupLocation().getLatitude(),
                                ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getPickupLocation().getLongitude(),
                                ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getPickupLocation().getLocationName()));
                    } else {
                        EventBus.getDefault().post(new MapEvent(ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getDropLocation().getLatitude(),
                                ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getDropLocation().getLongitude(),
                                ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getDropLocation().getLocationName()));
                    }

                }
            });

            // End Ride appears only on the DROP row whose single ride has the id given to
            // showEndRideButton, and only while isAllRidesCompleted is false and showEndRide is
            // true.
            if (!isAllRidesCompleted && showEndRide && ridesVO.get(position).getRidesVO().get(0).getRideId() == lastDropRideId
                    && KidskabLocationType.DROP.getLocationType().equals(ridesVO.get(position).getLocationType())) {
                holder.endRideLayout.setVisibility(View.VISIBLE);
            }

            // The listener is attached even when the layout is hidden; a tap posts a MileageEvent
            // with this entry's time period.
            holder.endRideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new MileageEvent(ridesVO.get(position).getTimePeriod()));
                }
            });
        } else if (holder.getItemViewType() == 2) {
            // Vehicle block row: the counts come from the first ride's booster and car seat
            // counts, not from group totals. The passenger section is hidden, and the visor and
            // classroom pickup indicators never show.
            holder.passengerLayout.setVisibility(View.GONE);
            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.mapIcon.setVisibility(View.VISIBLE);


            // Name and address come from the entry's location object, while the map tap below
            // still uses the first ride's location details.
            holder.pickUpLocationName.setText(ridesVO.get(position).getLocationVO().getLocationName());
            // The + "" turns the int into text; setText with a bare int would be read as a string
            // resource id.
            holder.ridesCount.setText(ridesVO.get(position).getRidesVO().get(0).getBoosterCount() + "");
            holder.boosterLayout.setVisibility(View.VISIBLE);
            holder.carSeatLayout.setVisibility(View.VISIBLE);
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.visorLayout.setVisibility(View.GONE);
            holder.classRoomPickupLayout.setVisibility(View.GONE);


            // Each indicator is hidden when its count is 0. Example: booster count 2 and car seat
            // count 0 show only the booster indicator, labelled 2.
            if (ridesVO.get(position).getRidesVO().get(0).getCarSeatCount() == 0) {
                holder.carSeatLayout.setVisibility(View.GONE);
            }
            if (ridesVO.get(position).getRidesVO().get(0).getBoosterCount() == 0) {
                holder.boosterLayout.setVisibility(View.GONE);
            }
            holder.totalCarseats.setText(ridesVO.get(position).getRidesVO().get(0).getCarSeatCount() + "");
            KidskabCommon.constructAddress(holder.pickUpAddress, ridesVO.get(position).getLocationVO());

            // Vehicle block taps open VehicleBlockProfileActivity directly instead of posting an
            // event.
            holder.locationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToVehicleBlockPage(position);
                }
            });

            holder.mKidLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToVehicleBlockPage(position);
                }
            });

            // With an organization name the label reads "Org (Person)", using the organization and
            // the responsible person; without one it shows only the responsible person.
            if (ridesVO.get(position).getRidesVO().get(0).getOrganizationName() != null) {
                holder.riderName.setText(ridesVO.get(position).getRidesVO().get(0).getOrganizationName() + " (" + ridesVO.get(position).getRidesVO().get(0).getResponsiblePerson() + ")");
            } else {
                holder.riderName.setText(ridesVO.get(position).getRidesVO().get(0).getResponsiblePerson());
            }

            // Always the fixed van icon; no image is loaded for vehicle blocks.
            holder.mKidImage.setImageResource(R.mipmap.colorvan);

            holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

            holder.mapIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (KidskabLocationType.PICKUP.getLocationType().equals(ridesVO.get(position).getLocationType())) {
                        EventBus.getDefault().post(new MapEvent(ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getPickupLocation().getLatitude(),
                                ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getPickupLocation().getLongitude(),
                                ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getPickupLocation().getLocationName()));
                    } else {
                        EventBus.getDefault().post(new MapEvent(ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getDropLocation().getLatitude(),
                                ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getDropLocation().getLongitude(),
                                ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getDropLocation().getLocationName()));
                    }
                }
            });

            // Notes visibility is always worked out as if for a pickup, whatever the entry's
            // location type, and a tap sends only the first ride's notes text.
            RideUtility.showRiderNotes(KidskabLocationType.PICKUP.getLocationType(), ridesVO.get(position).getRidesVO().get(0), holder.riderNotes, holder.riderNotesLayout);

            holder.riderNotesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new RiderNotesEvent(ridesVO.get(position).getRidesVO().get(0).getRiderNotes(), false));
                }
            });

            // Before the time-based check, a pickup row is marked COMPLETED when
            // KidskabCommon.isPicked holds for the inner list, and a drop row when isDropped
            // holds. The try block below runs afterwards and can overwrite that label, or hide the
            // section again in its final else.
            if (KidskabLocationType.PICKUP.getLocationType().equals(ridesVO.get(position).getLocationType())) {
                time = ridesVO.get(position).getRidesVO().get(0).getPickupTime();
                holder.time.setText(ridesVO.get(position).getRidesVO().get(0).getPickupTime());
                if (KidskabCommon.isPicked(ridesVO.get(position).getRidesVO())) {
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                }

                holder.bottomLayout.setVisibility(View.VISIBLE);
                // Two-argument overload, unlike the single-ride row, which also passes the
                // location type.
                RideUtility.showOrHideLineSeparator(ridesVO.get(position).getRidesVO().get(0), holder.lineSeparator);
            } else {
                time = ridesVO.get(position).getRidesVO().get(0).getDropTime();
                holder.time.setText(ridesVO.get(position).getRidesVO().get(0).getDropTime());

                if (KidskabCommon.isDropped(ridesVO.get(position).getRidesVO())) {
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                }

                // Drop rows hide the whole bottom strip, so the booster and car seat counts show
                // only on pickups.
                holder.bottomLayout.setVisibility(View.GONE);
            }


            // Same status rules as the single-ride row, but the PICKED check reads the entry's
            // location type directly. Example: if the time has not passed and the first ride's
            // status is ACTIVE, the final else hides a COMPLETED mark that isPicked set above.
            try {
                if (KidskabCommon.isPastRide(time, ridesVO.get(position).getRidesVO().get(0).getRideDate(), context, rideGraceTime)
                ) {
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                    if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())
                            || ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                        holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());
                    }

                    if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus())
                            && (KidskabLocationType.PICKUP.getLocationType().equals(ridesVO.get(position).getLocationType())
                            || KidskabLocationType.DROP.getLocationType().equals(ridesVO.get(position).getLocationType()))) {
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());

                    }
                    if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())
                            && KidskabLocationType.PICKUP.getLocationType().equals(ridesVO.get(position).getLocationType())) {
                        holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                    }

                    if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())
                            && KidskabLocationType.DROP.getLocationType().equals(ridesVO.get(position).getLocationType())) {
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());

                    }

                } else if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())) {
                    if (KidskabLocationType.PICKUP.getLocationType().equals(ridesVO.get(position).getLocationType()) ) {
                        holder.notCompletedLayout.setVisibility(View.VISIBLE);
                        holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                    }


                } else if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus())) {
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                } else if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())
                        || ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                    holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());
                } else {
                    holder.notCompletedLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Here only the first ride's id is compared with lastDropRideId.
            if (!isAllRidesCompleted && showEndRide && ridesVO.get(position).getRidesVO().get(0).getRideId() == lastDropRideId
                    && KidskabLocationType.DROP.getLocationType().equals(ridesVO.get(position).getLocationType())) {
                holder.endRideLayout.setVisibility(View.VISIBLE);
            }

            holder.endRideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new MileageEvent(ridesVO.get(position).getTimePeriod()));
                }
            });


        } else {
            // Grouped row: shows totals held by the entry (booster, car seat, visor, walk-in
            // service) plus a seat total; each indicator starts visible and is hidden below when
            // its total is 0.
            holder.passengerLayout.setVisibility(View.VISIBLE);
            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.mapIcon.setVisibility(View.VISIBLE);

            holder.pickUpLocationName.setText(ridesVO.get(position).getLocationVO().getLocationName());
            holder.ridesCount.setText(ridesVO.get(position).getTotalBooster() + "");
            holder.totalCarseats.setText(ridesVO.get(position).getTotalCarSeat() + "");
            // The seat total is computed by KidskabCommon.getTotalSeatsCount over all rides in the
            // group, while the other counts are read straight from the entry.
            holder.totalSeats.setText(KidskabCommon.getTotalSeatsCount(ridesVO.get(position).getRidesVO()) + "");
            holder.visorCount.setText(ridesVO.get(position).getTotalVisor() + "");
            holder.walkInServiceCount.setText(ridesVO.get(position).getTotalWalkInService() + "");

            holder.boosterLayout.setVisibility(View.VISIBLE);
            holder.carSeatLayout.setVisibility(View.VISIBLE);
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.visorLayout.setVisibility(View.VISIBLE);
            holder.classRoomPickupLayout.setVisibility(View.VISIBLE);


            if (ridesVO.get(position).getTotalCarSeat() == 0) {
                holder.carSeatLayout.setVisibility(View.GONE);
            }
            if (ridesVO.get(position).getTotalBooster() == 0) {
                holder.boosterLayout.setVisibility(View.GONE);
            }
            if (ridesVO.get(position).getTotalVisor() == 0) {
                holder.visorLayout.setVisibility(View.GONE);
            }
            if (ridesVO.get(position).getTotalWalkInService() == 0) {
                // The walk-in service total controls the classroom pickup indicator. Example:
                // totals of booster 1, car seat 0, visor 0 and walk-in 3 leave only the booster
                // and classroom pickup indicators.
                holder.classRoomPickupLayout.setVisibility(View.GONE);
            }

            KidskabCommon.constructAddress(holder.pickUpAddress, ridesVO.get(position).getLocationVO());
            // showNotesIcon decides the notes icon and count from the whole list; a tap posts the
            // list with the location type.
            RideUtility.showNotesIcon(ridesVO.get(position).getRidesVO(), holder.notesIcon, ridesVO.get(position).getLocationType(), holder.riderNotes, holder.notesCount);
            holder.notesIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new RiderNotesEvent(ridesVO.get(position).getLocationType(), ridesVO.get(position).getRidesVO(), false));
                }
            });

            holder.mKidLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new DropLocationGroupTriggerEvent(ridesVO.get(position).getRidesVO(), ridesVO.get(position).getLocationType()));
                }
            });


            holder.locationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new DropLocationGroupTriggerEvent(ridesVO.get(position).getRidesVO(), ridesVO.get(position).getLocationType()));
                }
            });

            holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

            holder.mapIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    if (KidskabLocationType.PICKUP.getLocationType().equals(ridesVO.get(position).getLocationType())) {
                        EventBus.getDefault().post(new MapEvent(ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getPickupLocation().getLatitude(),
                                ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getPickupLocation().getLongitude(),
                                ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getPickupLocation().getLocationName()));
                    } else {
                        EventBus.getDefault().post(new MapEvent(ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getDropLocation().getLatitude(),
                                ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getDropLocation().getLongitude(),
                                ridesVO.get(position).getRidesVO().get(0).getRideLocationDetails().getDropLocation().getLocationName()));
                    }
                }
            });

            if (KidskabLocationType.PICKUP.getLocationType().equals(ridesVO.get(position).getLocationType())) {
                time = ridesVO.get(position).getRidesVO().get(0).getPickupTime();
                holder.time.setText(time);

                // Pickup styling: the passenger badge gets the orange round background and the
                // passenger colour, as does the seat total.
                holder.ic_passenger.setBackground(ContextCompat.getDrawable(context, R.drawable.orange_round));
                holder.ic_passenger_text.setTextColor(ContextCompat.getColor(context, R.color.passenger));
                holder.totalSeats.setTextColor(ContextCompat.getColor(context, R.color.passenger));
                if (KidskabCommon.isPicked(ridesVO.get(position).getRidesVO())) {
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                }

                holder.bottomLayout.setVisibility(View.VISIBLE);
            } else {
                time = ridesVO.get(position).getRidesVO().get(0).getDropTime();
                holder.time.setText(time);

                // Drop styling: grey badge and medium text colour. The booster, car seat and visor
                // indicators are hidden, while classroom pickup keeps the visibility set from its
                // total.
                holder.ic_passenger.setBackground(ContextCompat.getDrawable(context, R.drawable.car_seat_circle_grey));
                holder.ic_passenger_text.setTextColor(ContextCompat.getColor(context, R.color.textMedium));
                holder.totalSeats.setTextColor(ContextCompat.getColor(context, R.color.textMedium));

                if (KidskabCommon.isDropped(ridesVO.get(position).getRidesVO())) {
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                }

                holder.boosterLayout.setVisibility(View.GONE);
                holder.carSeatLayout.setVisibility(View.GONE);
                holder.visorLayout.setVisibility(View.GONE);
            }


            // Same status rules again, driven by the first ride's time and status, and able to
            // replace the isPicked or isDropped result above.
            try {
                if (KidskabCommon.isPastRide(time, ridesVO.get(position).getRidesVO().get(0).getRideDate(), context, rideGraceTime)
                ) {
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));

                    if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())
                            || ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                        holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());
                    }
                    if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus())
                            && (KidskabLocationType.PICKUP.getLocationType().equals(ridesVO.get(position).getLocationType())
                            || KidskabLocationType.DROP.getLocationType().equals(ridesVO.get(position).getLocationType()))) {
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());

                    }
                    if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())
                            && KidskabLocationType.PICKUP.getLocationType().equals(ridesVO.get(position).getLocationType())) {
                        holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                    }

                    if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())
                            && KidskabLocationType.DROP.getLocationType().equals(ridesVO.get(position).getLocationType())) {
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());

                    }
                } else if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())) {
                    if (KidskabLocationType.PICKUP.getLocationType().equals(ridesVO.get(position).getLocationType())) {
                        holder.notCompletedLayout.setVisibility(View.VISIBLE);
                        holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                    }


                } else if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus())) {
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                } else if (ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())
                        || ridesVO.get(position).getRidesVO().get(0).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.past_ride_color_change));
                    holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());
                } else {
                    holder.notCompletedLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs after the status block, so when KidskabCommon.isAbsent holds for the list the
            // row is forced to show ABSENT whatever was chosen above, even after the final else
            // hid the section. The background colour is left as it was.
            if (KidskabCommon.isAbsent(ridesVO.get(position).getRidesVO())) {
                holder.notCompletedLayout.setVisibility(View.VISIBLE);
                holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());
            }

            // Unlike the other row types, every ride in the group is checked, so the button
            // appears if any of them has lastDropRideId. Example: ride ids 5, 7 and 9 with
            // lastDropRideId 7 show it.
            if (!isAllRidesCompleted && showEndRide && KidskabLocationType.DROP.getLocationType().equals(ridesVO.get(position).getLocationType())) {
                for (KidskabRidesVO vo : ridesVO.get(position).getRidesVO()) {
                    if (vo.getRideId() == lastDropRideId) {
                        holder.endRideLayout.setVisibility(View.VISIBLE);
                    }
                }
            }

            holder.endRideLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new MileageEvent(ridesVO.get(position).getTimePeriod()));
                }
            });
        }

        // Common to all three types. A tap posts a CallPhoneEvent whose text is the country code
        // and number joined with no separator, so "+1" and "2345" give "+12345". Nothing is posted
        // when the number is null.
        RideUtility.setLocationPhoneNumber(ridesVO.get(position), holder.phoneLayout, holder.locationIcon, holder.phoneNumber, false);

        holder.phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ridesVO.get(position).getLocationVO().getLocationPhoneNumber() != null) {
                    EventBus.getDefault().post(new CallPhoneEvent(ridesVO.get(position).getLocationVO().getLocationPhoneNumberCountryCode()
                            + ridesVO.get(position).getLocationVO().getLocationPhoneNumber()));
                }
            }
        });
    }

    /**
     * One row per location entry, not one per ride.
     */
    @Override
    public int getItemCount() {
        return ridesVO.size();
    }

    // 0: single ride, 2: vehicle block, 1: grouped rides at one location
    @Override
    public int getItemViewType(int position) {
        // The order of tests matters: the single-ride test runs first, so one ride without a ride
        // type is type 0 even before the ride type is examined. After that, ride type "Vehicle
        // Block" gives 2, and everything else gives 1. That includes one ride with some other ride
        // type, several rides with no ride type, and an entry whose inner list is null.
        if (ridesVO.get(position).getRidesVO() != null && ridesVO.get(position).getRidesVO().size() == 1 && ridesVO.get(position).getRideType() == null) {
            return 0;
        }
        if (ridesVO.get(position).getRidesVO() != null && ridesVO.get(position).getRideType() != null && (ridesVO.get(position).getRideType().equals("Vehicle Block"))) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Starts VehicleBlockProfileActivity from the stored context, passing the first ride's id
     * under "rideId" and the entry's location type under "locationType". The receiving activity
     * must read those exact keys, and the context must be one that can start activities without
     * extra intent flags, such as the hosting Activity.
     */
    private void goToVehicleBlockPage(int position) {
        Intent intent = new Intent(context, VehicleBlockProfileActivity.class);
        intent.putExtra("rideId", ridesVO.get(position).getRidesVO().get(0).getRideId());
        intent.putExtra("locationType", ridesVO.get(position).getLocationType());
        context.startActivity(intent);
    }
}
