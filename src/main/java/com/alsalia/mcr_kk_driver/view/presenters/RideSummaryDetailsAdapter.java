/*
 * Binds a day's ride summary, held as a list of location groups, into RecyclerView rows of three
 * kinds: a single rider or airport pickup, a vehicle block, or a multi-rider group with totals.
 * getItemViewType sorts each group into one of these kinds, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it from the group's first ride or its totals. A
 * row's status label comes from KidskabCommon.isPastRide, using the grace time given at
 * construction, together with the first ride's status; the end-ride button appears only when
 * several constructor flags line up. Apart from opening VehicleBlockProfileActivity, taps post
 * EventBus events and leave the handling to subscribers. The fields currentDate and time are
 * scratch values that each bind rewrites before reading them.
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
import com.alsalia.mcr_kk_driver.utilities.KidskabSharedPreferenceManager;
import com.alsalia.mcr_kk_driver.utilities.RideUtility;
import com.alsalia.mcr_kk_driver.view.activities.VehicleBlockProfileActivity;
import com.alsalia.mcr_kk_driver.view.events.CallPhoneEvent;
import com.alsalia.mcr_kk_driver.view.events.DropLocationGroupTriggerEvent;
import com.alsalia.mcr_kk_driver.view.events.MapEvent;
import com.alsalia.mcr_kk_driver.view.events.RideSummaryTriggerEvent;
import com.alsalia.mcr_kk_driver.view.events.RiderNotesEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

// This adapter class is responsible for displaying the rides, location and passengers details in the ride summary screen.
public class RideSummaryDetailsAdapter extends RecyclerView.Adapter<RidesViewHolder> {

    /**
     * One entry per row, each a location group holding one or more rides. The constructor replaces
     * this empty default with the caller's own list (an assignment, not a copy). Every entry needs
     * at least one ride, because binding reads index 0 of getRidesVO() in every branch.
     */
    private ArrayList<KidskabLocationRidesVO> ridesList = new ArrayList<>();
    /**
     * Used to resolve colours and drawables, passed to KidskabCommon.isPastRide, and used to start
     * VehicleBlockProfileActivity from the vehicle block rows.
     */
    private Context context;
    /**
     * Per-bind scratch values shared by all rows. Each branch of onBindViewHolder sets currentDate
     * from the first ride's date and time from its pickup or drop time before using them, so they
     * carry nothing from one row to the next.
     */
    private String currentDate,time;
    /**
     * Set by the constructor. The end-ride button needs this flag and also needs
     * KidskabCommon.isCurrentDate to accept the row's own date, so both checks must pass.
     */
    private boolean isCurrentDate = false;
    /**
     * The end-ride button can show only when showEndRide is true and isAllRidesCompleted is false;
     * either value alone hides it on every row.
     */
    private boolean showEndRide,isAllRidesCompleted;

    /**
     * Matched against ride ids to pick the row that gets the end-ride button. Single and vehicle
     * block rows compare only their first ride, while group rows match if any of their rides has
     * this id.
     */
    private long lastDropRideId;

    /**
     * Passed unchanged to KidskabCommon.isPastRide for every row, so it shifts when a ride counts
     * as past for all three row kinds alike.
     */
    private int rideGraceTime = 0;

    /**
     * this adapter represents the view binding for ride summary page row
     * @param context context used to resolve resources and start activities.
     * @param isCurrentDate this variable determines whether the ride summary is for current date
     * @param rideGraceTime grace time used when deciding whether a ride is in the past.
     * @param ridesList This represents the list of rides to display on the ride summary page.
     * @param showEndRide This variable determines if the end ride button needs to be shown.
     * @param lastDropRideId this parameter holds the ride id of the driver's last drop.
     * @param isAllRidesCompleted this variable determines whether all the rides for the ride summary page are completed or not.
    */
    public RideSummaryDetailsAdapter(Context context, ArrayList<KidskabLocationRidesVO> ridesList, boolean isCurrentDate, int rideGraceTime, boolean showEndRide, long lastDropRideId, boolean isAllRidesCompleted){
        // Only stores its arguments. This class has no setters, so changing a flag or the last
        // drop id means building a new adapter.
        this.context = context;
        this.ridesList = ridesList;
        this.isCurrentDate = isCurrentDate;
        this.rideGraceTime = rideGraceTime;
        this.showEndRide = showEndRide;
        this.lastDropRideId = lastDropRideId;
        this.isAllRidesCompleted = isAllRidesCompleted;
    }


    /**
     * Inflates the grouping layout for type 3 and the vehicle block layout for type 4. Any other
     * type, in practice 2, gets the single school ride layout. The type is also passed to
     * RidesViewHolder so the holder knows which layout it wraps.
     */
    @Override
    public RidesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.grouping_ride_summary_layout, parent, false);
            return new RidesViewHolder(view, viewType);
        }  else if (viewType == 4) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.vehicle_block_grp_layout, parent, false);
            return new RidesViewHolder(view, viewType);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.school_ride_summary_item_layout, parent, false);
            return new RidesViewHolder(view, viewType);
        }

    }

    /**
     * Fills one row in three steps. It first resets views a recycled holder may still carry, then
     * runs the branch for the row's view type, then applies steps shared by all types: phone info,
     * the end-ride click, the absent override, and the phone and map clicks. The click listeners
     * capture position and call ridesList.get(position) again when tapped.
     */
    @Override
    public void onBindViewHolder(final RidesViewHolder holder, final int position) {
        // The rides of this row's group; index 0 stands for the whole row in most of what follows,
        // and an empty list throws IndexOutOfBoundsException.
        final ArrayList<KidskabRidesVO> ridesVO = ridesList.get(position).getRidesVO();

        // Holders are recycled, so a status block, map icon state or end-ride button left over
        // from another row is cleared before the branches decide what this row shows.
        holder.notCompletedLayout.setVisibility(View.GONE);
        holder.mapIcon.setVisibility(View.VISIBLE);

        holder.mStartNowButton.setVisibility(View.GONE);

        // Single-rider or airport rows (type 2): every value here comes from the only or first
        // ride, read against the group's location type.
        if (holder.getItemViewType() == 2) {
            //This layout shows the child pick up/drop details.

            holder.planeIcon.setVisibility(View.GONE);
            // The "Airport Pickup" check mirrors the one in getItemViewType. The plane icon and
            // the removed clickLayout listener stay in effect; the visibilities and background set
            // in this block are set again by later steps in the branch.
            if(ridesList.get(position).getRideType() != null && ridesList.get(position).getRideType().equals("Airport Pickup")){
                    holder.bottomLayout.setVisibility(View.INVISIBLE);
                    holder.planeIcon.setVisibility(View.VISIBLE);
                    holder.clickLayout.setOnClickListener(null);
                    holder.clickLayout.setBackground(ContextCompat.getDrawable(context,R.drawable.lists_selector));
                    holder.reasonText.setVisibility(View.GONE);
                    holder.notCompletedLayout.setVisibility(View.GONE);
                    holder.timeLayout.setVisibility(View.VISIBLE);
            }
            // Saved for the end-ride check at the bottom of this branch.
            currentDate = ridesVO.get(0).getRideDate();
            holder.riderName.setText(ridesVO.get(0).getRiderName());
            holder.bottomLayout.setVisibility(View.VISIBLE);
            // These RideUtility helpers decide the booster, classroom, car seat and visor badges,
            // the notes preview and the separator from the first ride and the location type.
            RideUtility.showOrHideBCVLayout(ridesVO.get(0),holder.boosterLayout,holder.classRoomPickupLayout,
                    holder.carSeatLayout,holder.visorLayout,ridesList.get(position).getLocationType());
            RideUtility.showRiderNotes(ridesList.get(position).getLocationType(),ridesVO.get(0),holder.riderNotes,holder.riderNotesLayout);
            RideUtility.showOrHideLineSeparator(ridesVO.get(0),holder.lineSeparator,ridesList.get(position).getLocationType());
            // Posts the whole ride list with the location type, so the notes subscriber sees every
            // ride and not just the first.
            holder.riderNotesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new RiderNotesEvent(ridesList.get(position).getLocationType(),ridesVO,true));

                }
            });

            // Every type 2 row gets this background whatever its status, so the later calls that
            // set the same colour leave it unchanged.
            holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));

            // The constant goes first in equals, so a null location type does not throw and
            // instead falls into the else branch, which treats the row as a drop.
            if(KidskabLocationType.PICKUP.getLocationType().equals(ridesList.get(position).getLocationType())) {
                time = ridesVO.get(0).getPickupTime();
                holder.pickUpLocationName.setText(ridesVO.get(0).getRideLocationDetails().getPickupLocation().getLocationName());
                holder.time.setText(ridesVO.get(0).getPickupTime());
                KidskabCommon.constructAddress(holder.pickUpAddress, ridesVO.get(0).getRideLocationDetails().getPickupLocation());
                holder.bottomLayout.setVisibility(View.VISIBLE);

            }
            else{
                // Drop rows show the drop location and time and hide the booster, car seat and
                // visor badges; the classroom badge keeps whatever showOrHideBCVLayout gave it.
                time = ridesVO.get(0).getDropTime();
                holder.pickUpLocationName.setText(ridesVO.get(0).getRideLocationDetails().getDropLocation().getLocationName());
                KidskabCommon.constructAddress(holder.pickUpAddress, ridesVO.get(0).getRideLocationDetails().getDropLocation());
                holder.time.setText(ridesVO.get(0).getDropTime());
                holder.boosterLayout.setVisibility(View.GONE);
                holder.carSeatLayout.setVisibility(View.GONE);
                holder.visorLayout.setVisibility(View.GONE);
            }

            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.reasonText.setVisibility(View.GONE);
            holder.notCompletedLayout.setVisibility(View.GONE);

            // The bottom strip is hidden only when the ride needs none of booster, classroom
            // pickup, car seat or visor.
            if(!ridesVO.get(0).isBoosterRequired() && !ridesVO.get(0).isClassRoomPickup()
                    && !ridesVO.get(0).isCarSeatRequired() && !ridesVO.get(0).isVisorRequired())
                holder.bottomLayout.setVisibility(View.GONE);


            // Any exception here, whether from isPastRide or from a null ride status hitting
            // equals, skips the rest of the block and is only printed. The status views then keep
            // whatever state they had at that point.
            try {
                // Shown up front and hidden again after the checks if no branch made the reason
                // text visible, so the block ends up showing only when there is a label.
                holder.notCompletedLayout.setVisibility(View.VISIBLE);
                // For a past ride the label starts as COMPLETED and the checks below may replace
                // it. For example, a past drop row whose status is PICKED ends with the
                // NOT_COMPLETED text, and a past pickup row still ACTIVE also shows NOT_COMPLETED.
                if (KidskabCommon.isPastRide(time, ridesVO.get(0).getRideDate(), context, rideGraceTime)) {

                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));
                    // Absent and cancelled rides both show the ABSENT text. The statuses tested
                    // here are distinct values, so at most one of these checks rewrites the label.
                    if (ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus()) || ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());

                    }
                    if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus()) &&
                            (KidskabLocationType.PICKUP.getLocationType().equals(ridesList.get(position).getLocationType())
                                    || KidskabLocationType.DROP.getLocationType().equals(ridesList.get(position).getLocationType()))){
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());
                    }
                    if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) &&
                            KidskabLocationType.PICKUP.getLocationType().equals(ridesList.get(position).getLocationType())){
                        holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                    }
                    if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) &&
                            KidskabLocationType.DROP.getLocationType().equals(ridesList.get(position).getLocationType())){
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());
                    }

                }else if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())) {
                    if(KidskabLocationType.PICKUP.getLocationType().equals(ridesList.get(position).getLocationType())){
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                        holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));
                    }
                }
                else if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus())) {
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                        holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));
                }
                else if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())
                        || ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                    holder.reasonText.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));
                }
                // Completes the step from above: without visible reason text, the status block is
                // hidden.
                if (holder.reasonText.getVisibility() != View.VISIBLE)
                    holder.notCompletedLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }

                // The end-ride button needs all of these: not all rides completed, the ride's date
                // accepted as today, the adapter built for the current date, showEndRide set, the
                // first ride id equal to lastDropRideId, and a drop row. For example, if
                // lastDropRideId is 42, only the drop row whose first ride has id 42 shows the
                // button.
                if(!isAllRidesCompleted && KidskabCommon.isCurrentDate(currentDate) && isCurrentDate
                        && showEndRide && ridesVO.get(0).getRideId() == lastDropRideId
                        && KidskabLocationType.DROP.getLocationType().equals(ridesList.get(position).getLocationType())) {
                    holder.mStartNowButton.setVisibility(View.VISIBLE);
                }

        }

//        This layout shows the vehicle block details
        else if (holder.getItemViewType() == 4) {
            // Vehicle block rows (type 4) take their counts, names and notes from the first ride,
            // not from group totals, and never show the passenger count, visor or classroom
            // badges.
            holder.passengerLayout.setVisibility(View.GONE);
            holder.reasonText.setVisibility(View.GONE);

            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.pickUpLocationName.setText(ridesList.get(position).getLocationVO().getLocationName());
            // ridesCount shows the booster count here and totalCarseats shows the car seat count;
            // string concatenation turns the ints into text.
            holder.ridesCount.setText(""+ridesList.get(position).getRidesVO().get(0).getBoosterCount());
            holder.totalCarseats.setText(""+ridesList.get(position).getRidesVO().get(0).getCarSeatCount());
            KidskabCommon.constructAddress(holder.pickUpAddress, ridesList.get(position).getLocationVO());
            currentDate = ridesVO.get(0).getRideDate();

            holder.boosterLayout.setVisibility(View.VISIBLE);
            holder.carSeatLayout.setVisibility(View.VISIBLE);
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.visorLayout.setVisibility(View.GONE);
            holder.classRoomPickupLayout.setVisibility(View.GONE);
            // A zero count hides its badge. With 0 car seats and 2 boosters, only the booster
            // badge stays, showing "2".
            if(ridesList.get(position).getRidesVO().get(0).getCarSeatCount() == 0)
                holder.carSeatLayout.setVisibility(View.GONE);

            if(ridesList.get(position).getRidesVO().get(0).getBoosterCount() == 0)
                holder.boosterLayout.setVisibility(View.GONE);
            // Opens the vehicle block profile with the first ride's id, the location type and
            // summaryPage set to true; the kid layout below starts the same screen with the same
            // extras.
            holder.locationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,VehicleBlockProfileActivity.class);
                    intent.putExtra("rideId",ridesVO.get(0).getRideId());
                    intent.putExtra("locationType",ridesList.get(position).getLocationType());
                    intent.putExtra("summaryPage",true);
                    context.startActivity(intent);
                }
            });
            // With an organization name the row reads as that name followed by the responsible
            // person in parentheses; otherwise it shows the responsible person alone.
            if(ridesList.get(position).getRidesVO().get(0).getOrganizationName() != null)
                holder.riderName.setText(ridesList.get(position).getRidesVO().get(0).getOrganizationName()
                        +" ("+ridesList.get(position).getRidesVO().get(0).getResponsiblePerson()+")");
            else
                holder.riderName.setText(ridesList.get(position).getRidesVO().get(0).getResponsiblePerson());
            holder.mKidImage.setImageResource(R.mipmap.van_block);
            holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));
            // Notes are always shown with the PICKUP type, whatever the row's own location type.
            RideUtility.showRiderNotes(KidskabLocationType.PICKUP.getLocationType(),ridesVO.get(0),holder.riderNotes,holder.riderNotesLayout);

            holder.riderNotesLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This event carries only the first ride's notes text, unlike the list-based
                    // event posted by the other row kinds.
                    EventBus.getDefault().post(new RiderNotesEvent(ridesVO.get(0).getRiderNotes(),true));
                }
            });
            holder.mKidLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,VehicleBlockProfileActivity.class);
                    intent.putExtra("rideId",ridesVO.get(0).getRideId());
                    intent.putExtra("locationType",ridesList.get(position).getLocationType());
                    intent.putExtra("summaryPage",true);
                    context.startActivity(intent);
                }
            });
            // On pickup rows KidskabCommon.isPicked over the whole ride list can label the row
            // PICKEDUP; the past-ride block below may replace that label.
            if(KidskabLocationType.PICKUP.getLocationType().equals(ridesList.get(position).getLocationType())) {
                holder.bottomLayout.setVisibility(View.VISIBLE);
                holder.time.setText(ridesVO.get(0).getPickupTime());
                RideUtility.showOrHideLineSeparator(ridesVO.get(0),holder.lineSeparator);

                time = ridesVO.get(0).getPickupTime();

                if(KidskabCommon.isPicked(ridesVO)){
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));
                }

            }
            else {
                // Drop rows hide the bottom strip, and KidskabCommon.isDropped can label them
                // COMPLETED.
                holder.time.setText(ridesVO.get(0).getDropTime());
                holder.bottomLayout.setVisibility(View.GONE);
                time = ridesVO.get(0).getDropTime();

                if(KidskabCommon.isDropped(ridesVO)){
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));
                }
            }
            // Same status rules as the type 2 branch. When isPastRide returns true, the label is
            // reset to COMPLETED first, so past-ride outcomes take the place of the isPicked and
            // isDropped labels set above. Unlike type 2, there is no final step that hides the
            // status block when it has no text.
            try {
                if (KidskabCommon.isPastRide(time, ridesVO.get(0).getRideDate(), context, rideGraceTime)) {

                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));

                    if (ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus()) || ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());

                    }
                    if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus()) &&
                            (KidskabLocationType.PICKUP.getLocationType().equals(ridesList.get(position).getLocationType())
                                    || KidskabLocationType.DROP.getLocationType().equals(ridesList.get(position).getLocationType()))){
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());
                    }
                    if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) &&
                            KidskabLocationType.PICKUP.getLocationType().equals(ridesList.get(position).getLocationType())){
                        holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                    }
                    if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) &&
                            KidskabLocationType.DROP.getLocationType().equals(ridesList.get(position).getLocationType())){
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());
                    }

                }else if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())) {
                    if(KidskabLocationType.PICKUP.getLocationType().equals(ridesList.get(position).getLocationType())){
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                        holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));
                    }
                }
                else if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus())) {
                    holder.reasonText.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));
                }
                else if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())
                        || ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                    holder.reasonText.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

                // Same end-ride test as for type 2; only the first ride id is compared with
                // lastDropRideId.
                if(!isAllRidesCompleted && KidskabCommon.isCurrentDate(currentDate) && isCurrentDate
                        && showEndRide && ridesVO.get(0).getRideId() == lastDropRideId
                        && KidskabLocationType.DROP.getLocationType().equals(ridesList.get(position).getLocationType())) {
                    holder.mStartNowButton.setVisibility(View.VISIBLE);
                }

        }

        //this layout shows the grouping pick up/drop up details with overall count.

        else{
            // Group rows (type 3) show the group's totals and open the group through an event
            // rather than a screen of their own.
            holder.passengerLayout.setVisibility(View.VISIBLE);
            holder.reasonText.setVisibility(View.GONE);
            holder.timeLayout.setVisibility(View.VISIBLE);
            holder.pickUpLocationName.setText(ridesList.get(position).getLocationVO().getLocationName());
            // Totals come from the group object, while total seats are computed from the ride list
            // by KidskabCommon.getTotalSeatsCount.
            holder.ridesCount.setText(""+ridesList.get(position).getTotalBooster());
            holder.totalCarseats.setText(""+ridesList.get(position).getTotalCarSeat());
            holder.totalSeats.setText(""+ KidskabCommon.getTotalSeatsCount(ridesList.get(position).getRidesVO()));
            holder.walkInServiceCount.setText(""+ridesList.get(position).getTotalWalkInService());

            holder.visorCount.setText(""+ridesList.get(position).getTotalVisor());

            holder.boosterLayout.setVisibility(View.VISIBLE);
            holder.carSeatLayout.setVisibility(View.VISIBLE);
            holder.visorLayout.setVisibility(View.VISIBLE);
            holder.classRoomPickupLayout.setVisibility(View.VISIBLE);


            // Each badge is shown first and hidden when its total is zero. For example, totals of
            // 0 car seats, 3 boosters, 0 visors and 1 walk-in leave the booster and classroom
            // badges visible.
            if(ridesList.get(position).getTotalCarSeat() == 0)
                holder.carSeatLayout.setVisibility(View.GONE);

            if(ridesList.get(position).getTotalBooster() == 0)
                holder.boosterLayout.setVisibility(View.GONE);

            if(ridesList.get(position).getTotalVisor() == 0)
                holder.visorLayout.setVisibility(View.GONE);

            if(ridesList.get(position).getTotalWalkInService() == 0)
                holder.classRoomPickupLayout.setVisibility(View.GONE);
            // RideUtility.showNotesIcon decides the notes icon and count from all rides in the
            // group, and a tap posts the whole group with its location type.
            RideUtility.showNotesIcon(ridesList.get(position).getRidesVO(),
                    holder.notesIcon,ridesList.get(position).getLocationType(), holder.riderNotes,holder.notesCount);
            KidskabCommon.constructAddress(holder.pickUpAddress, ridesList.get(position).getLocationVO());
            holder.notesIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new RiderNotesEvent(ridesList.get(position).getLocationType(),
                            ridesList.get(position).getRidesVO(),true));
                }
            });
            currentDate = ridesVO.get(0).getRideDate();

            // Tapping the rider area or the location area posts the same
            // DropLocationGroupTriggerEvent with the group's rides and location type.
            holder.mKidLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new DropLocationGroupTriggerEvent(ridesList.get(position).getRidesVO(),ridesList.get(position).getLocationType()));
                }
            });

            holder.locationLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new DropLocationGroupTriggerEvent(ridesList.get(position).getRidesVO(),ridesList.get(position).getLocationType()));
                }
            });
            holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));

            // Pickup rows keep the bottom strip, and KidskabCommon.isPicked can label them
            // PICKEDUP.
            if(KidskabLocationType.PICKUP.getLocationType().equals(ridesList.get(position).getLocationType())) {
                holder.time.setText(ridesVO.get(0).getPickupTime());
                holder.bottomLayout.setVisibility(View.VISIBLE);

                time = ridesVO.get(0).getPickupTime();
                if(KidskabCommon.isPicked(ridesVO)){
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));
                }

            }
            else{
                holder.time.setText(ridesVO.get(0).getDropTime());

                time = ridesVO.get(0).getDropTime();

                // Drop rows can be labelled COMPLETED through isDropped. The booster, car seat and
                // visor badges are hidden, while the classroom badge keeps its walk-in based
                // state.
                if(KidskabCommon.isDropped(ridesVO)){
                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));
                }
                holder.boosterLayout.setVisibility(View.GONE);
                holder.carSeatLayout.setVisibility(View.GONE);
                holder.visorLayout.setVisibility(View.GONE);

            }
            // Same past-ride and status rules as the other two row kinds, applied to the group's
            // first ride.
            try {
                if (KidskabCommon.isPastRide(time, ridesVO.get(0).getRideDate(), context, rideGraceTime)) {

                    holder.notCompletedLayout.setVisibility(View.VISIBLE);
                    holder.reasonText.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));

                    if (ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus()) || ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());

                    }
                    if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.ACTIVE.getRideStatus()) &&
                            (KidskabLocationType.PICKUP.getLocationType().equals(ridesList.get(position).getLocationType())
                                    || KidskabLocationType.DROP.getLocationType().equals(ridesList.get(position).getLocationType()))){
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());
                    }
                    if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) &&
                            KidskabLocationType.PICKUP.getLocationType().equals(ridesList.get(position).getLocationType())){
                        holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                    }
                    if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus()) &&
                            KidskabLocationType.DROP.getLocationType().equals(ridesList.get(position).getLocationType())){
                        holder.reasonText.setText(KidskabRideStatus.NOT_COMPLETED.getRideStatus());
                    }

                }else if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.PICKED.getRideStatus())) {
                    if(KidskabLocationType.PICKUP.getLocationType().equals(ridesList.get(position).getLocationType())){
                        holder.reasonText.setVisibility(View.VISIBLE);
                        holder.reasonText.setText(KidskabRideStatus.PICKEDUP.getRideStatus());
                        holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));
                    }
                }
                else if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.DROPPED.getRideStatus())) {
                    holder.reasonText.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.COMPLETED.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));
                }
                else if(ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.ABSENT.getRideStatus())
                        || ridesVO.get(0).getRideStatus().equals(KidskabRideStatus.CANCEL.getRideStatus())) {
                    holder.reasonText.setVisibility(View.VISIBLE);
                    holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());
                    holder.clickLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.past_ride_color_change));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Group rows never show the airport plane icon, so a recycled holder's icon is cleared
            // here.
            holder.planeIcon.setVisibility(View.GONE);

            // Unlike the other row kinds, any ride in the group whose id equals lastDropRideId
            // shows the button; the loop runs on after a match, which only sets the same
            // visibility again.
            if(!isAllRidesCompleted && KidskabCommon.isCurrentDate(currentDate) && isCurrentDate
                    && showEndRide && KidskabLocationType.DROP.getLocationType().equals(ridesList.get(position).getLocationType())) {
                for(KidskabRidesVO vo:ridesVO) {
                    if (vo.getRideId() == lastDropRideId)
                        holder.mStartNowButton.setVisibility(View.VISIBLE);
                }
            }
        }

        // Sets the location phone and icon views for every row kind from the group object.
        RideUtility.setLocationPhoneNumber(ridesList.get(position),holder.phoneLayout,holder.locationIcon,holder.phoneNumber,true);



        // Writes IS_VEHICLE_ASSIGNED as true to shared preferences first and then posts
        // RideSummaryTriggerEvent. The listener is attached to every row, but only rows that
        // passed the end-ride test show the button.
        holder.mStartNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KidskabSharedPreferenceManager.getInstance().getSharedPreferences().storeBoolean("IS_VEHICLE_ASSIGNED",true);
                EventBus.getDefault().post(new RideSummaryTriggerEvent());
            }
        });

        // Runs after the type branches, so when KidskabCommon.isAbsent accepts the ride list, the
        // ABSENT label replaces any label set earlier, for every row kind.
        if(KidskabCommon.isAbsent(ridesVO)){
            holder.notCompletedLayout.setVisibility(View.VISIBLE);
            holder.reasonText.setVisibility(View.VISIBLE);
            holder.reasonText.setText(KidskabRideStatus.ABSENT.getRideStatus());
        }

        // Calls only when the location has a phone number; the number dialled is the country code
        // and the number joined as one string.
        holder.phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ridesList.get(position).getLocationVO().getLocationPhoneNumber() != null)
                    EventBus.getDefault().post(new CallPhoneEvent(ridesList.get(position).getLocationVO().getLocationPhoneNumberCountryCode()+ridesList.get(position).getLocationVO().getLocationPhoneNumber()));
            }
        });

        // Any location type other than PICKUP opens the first ride's drop location, so null or
        // unknown types go to the drop coordinates.
        holder.mapIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(KidskabLocationType.PICKUP.getLocationType().equals(ridesList.get(position).getLocationType())){
                    EventBus.getDefault().post(new MapEvent(ridesList.get(position).getRidesVO().get(0).getRideLocationDetails().getPickupLocation().getLatitude(),
                            ridesList.get(position).getRidesVO().get(0).getRideLocationDetails().getPickupLocation().getLongitude(),
                            ridesList.get(position).getRidesVO().get(0).getRideLocationDetails().getPickupLocation().getLocationName()));
                }else{
                    EventBus.getDefault().post(new MapEvent(ridesList.get(position).getRidesVO().get(0).getRideLocationDetails().getDropLocation().getLatitude(),
                            ridesList.get(position).getRidesVO().get(0).getRideLocationDetails().getDropLocation().getLongitude(),
                            ridesList.get(position).getRidesVO().get(0).getRideLocationDetails().getDropLocation().getLocationName()));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per location group, not per ride.
        return ridesList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A group with exactly one ride and no ride type, or any airport pickup, is type 2.
        // "Vehicle Block" is type 4. Everything else is type 3: for example, three rides with no
        // ride type give 3, and one ride with any other ride type also gives 3.
        if((ridesList.get(position).getRidesVO().size() == 1 && ridesList.get(position).getRideType() == null) ||
                (ridesList.get(position).getRideType() != null && ridesList.get(position).getRideType().equals("Airport Pickup"))){
            return 2;
        } else if (ridesList.get(position).getRideType() != null && ridesList.get(position).getRideType().equals("Vehicle Block")) {
            return 4;
        } else {
            return 3;
        }

    }

}
