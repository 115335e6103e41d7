/*
 * Binds contract ride requests into ride_request_item rows and turns the row buttons into EventBus
 * events, so whichever screen subscribes does the actual work. onBindViewHolder fills the ride
 * part through the static showRide and sets the status text through RideUtility. It then picks
 * which controls show: the accept/decline layout for a new-requests list, otherwise a cancel
 * button or a reason icon depending on the status. The action events carry the request and the
 * bound adapter position, so a subscriber can update that row. isCancellable, hasReason and
 * showRide read no adapter state, so they can be called without an adapter instance.
 */
package com.alsalia.mcr_kk_driver.view.presenters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.KidskabCommon;
import com.alsalia.mcr_kk_driver.common.constants.KidskabRideStatus;
import com.alsalia.mcr_kk_driver.common.valueobjects.MCRContractDriverRideRequestVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RidesVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;
import com.alsalia.mcr_kk_driver.utilities.RideUtility;
import com.alsalia.mcr_kk_driver.view.components.CommonTextHeavy;
import com.alsalia.mcr_kk_driver.view.components.CommonTextMedium;
import com.alsalia.mcr_kk_driver.view.events.AcceptOrDeclineRideRequestEvent;
import com.alsalia.mcr_kk_driver.view.events.CancelAcceptedRideRequestEvent;
import com.alsalia.mcr_kk_driver.view.events.DisplayRideRequestReasonEvent;
import com.alsalia.mcr_kk_driver.view.events.NewRideRequestPagination;
import com.alsalia.mcr_kk_driver.view.events.RideRequestHistoryPagination;
import com.balysv.materialripple.MaterialRippleLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists contract ride requests: the new ones (isNew), which the driver accepts or declines, or the
 * history, where an accepted request can be cancelled and a cancelled, withdrawn or rejected one
 * shows its reason. Each bind of the last row posts the list's pagination event.
 */
public class RideRequestAdapter extends RecyclerView.Adapter<RideRequestAdapter.ViewHolder> {

    /**
     * The adapter keeps this list object, not a copy. addRideRequest appends to it and
     * getItemCount reads its size, so the caller's list and the rows change together.
     */
    private ArrayList<MCRContractDriverRideRequestVO> rideRequests;
    /**
     * Fixed at construction. It chooses between the new-requests controls and the history
     * controls, and which pagination event the last row posts.
     */
    private boolean isNew;
    private Context context;

    public RideRequestAdapter(ArrayList<MCRContractDriverRideRequestVO> rideRequests, boolean isNew, Context context) {
        this.rideRequests = rideRequests;
        this.isNew = isNew;
        this.context = context;
    }

    /**
     * Appends a page. The caller notifies the adapter.
     */
    public void addRideRequest(ArrayList<MCRContractDriverRideRequestVO> rideRequests) {
        // Appending at the end keeps existing positions valid, so positions already captured by
        // click listeners still point at the same requests. ArrayList.addAll throws
        // NullPointerException on a null page, and an empty page changes nothing.
        this.rideRequests.addAll(rideRequests);
    }

    /**
     * Holds the row's views, looked up once per inflated row so that each bind only sets them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView rideTypeIcon;
        CommonTextHeavy rideDate;
        CommonTextMedium rideStatus;
        AppCompatImageView reasonIcon;
        CommonTextHeavy ridePTime;
        CommonTextMedium ridePLoc;
        CommonTextHeavy rideDTime;
        CommonTextMedium rideDLoc;
        LinearLayoutCompat btnLayout;
        MaterialRippleLayout acceptBtn;
        MaterialRippleLayout declineBtn;
        MaterialRippleLayout cancelBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            rideTypeIcon = itemView.findViewById(R.id.rideTypeIcon);
            rideDate = itemView.findViewById(R.id.rideDate);
            rideStatus = itemView.findViewById(R.id.rideStatus);
            reasonIcon = itemView.findViewById(R.id.reasonIcon);
            ridePTime = itemView.findViewById(R.id.ridePTime);
            ridePLoc = itemView.findViewById(R.id.ridePLoc);
            rideDTime = itemView.findViewById(R.id.rideDTime);
            rideDLoc = itemView.findViewById(R.id.rideDLoc);
            btnLayout = itemView.findViewById(R.id.btn_layout);
            acceptBtn = itemView.findViewById(R.id.accept_btn);
            declineBtn = itemView.findViewById(R.id.decline_btn);
            cancelBtn = itemView.findViewById(R.id.cancel_btn);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ride_request_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listeners below capture this request and position as of this bind; a later rebind of
        // the row replaces them with new listeners.
        final MCRContractDriverRideRequestVO rideRequest = rideRequests.get(position);
        showRide(rideRequest, holder.rideDate, holder.ridePTime, holder.ridePLoc, holder.rideDTime, holder.rideDLoc, holder.rideTypeIcon);
        RideUtility.setContractRideStatus(rideRequest.getStatus(), rideRequest.getStatusDesc(), holder.rideStatus, context, false);

        // All three visibilities are set on every bind because rows are recycled, and a view
        // hidden for one request must be shown again for the next. For example, in history a
        // PRIMARY_ACCEPTED request shows cancelBtn and a REJECTED one shows reasonIcon. A status
        // in neither set shows neither.
        holder.btnLayout.setVisibility(isNew ? View.VISIBLE : View.GONE);
        holder.cancelBtn.setVisibility(!isNew && isCancellable(rideRequest.getStatus()) ? View.VISIBLE : View.GONE);
        holder.reasonIcon.setVisibility(!isNew && hasReason(rideRequest.getStatus()) ? View.VISIBLE : View.GONE);

        // Listeners are set even on hidden buttons; a GONE view receives no taps, so only the
        // visible controls can post.
        holder.acceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // true marks an accept; the decline listener below posts the same event with
                // false.
                EventBus.getDefault().post(new AcceptOrDeclineRideRequestEvent(rideRequest, true, position));
            }
        });
        holder.declineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new AcceptOrDeclineRideRequestEvent(rideRequest, false, position));
            }
        });
        holder.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new CancelAcceptedRideRequestEvent(rideRequest, position));
            }
        });
        holder.reasonIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the reason, the status and getActionByVO() as they stand on the request
                // when the row was bound.
                EventBus.getDefault().post(new DisplayRideRequestReasonEvent(rideRequest.getReason(), rideRequest.getStatus(), rideRequest.getActionByVO()));
            }
        });

        // Posted again on every rebind of the last row; the screens stop asking once the server
        // reports the last page.
        if (position == getItemCount() - 1) {
            // For example, with 10 requests, binding position 9 posts. After the next page is
            // appended and the caller notifies, position 9 is no longer last, and the new last row
            // posts instead.
            if (isNew) {
                EventBus.getDefault().post(new NewRideRequestPagination());
            } else {
                EventBus.getDefault().post(new RideRequestHistoryPagination());
            }
        }
    }

    @Override
    public int getItemCount() {
        // The last-row check in onBindViewHolder reads this too, so appended pages count only once
        // the caller has notified.
        return rideRequests.size();
    }

    /**
     * Only a request the driver has accepted can be cancelled.
     */
    public static boolean isCancellable(String status) {
        // The status is the argument of equals, so a null status returns false instead of
        // throwing.
        return KidskabRideStatus.PRIMARY_ACCEPTED.getRideStatus().equals(status);
    }

    /**
     * A cancelled, withdrawn or rejected request carries the reason and who gave it.
     */
    public static boolean hasReason(String status) {
        // Same null handling as isCancellable; a status matching none of the three returns false.
        return KidskabRideStatus.CANCELLED.getRideStatus().equals(status)
                || KidskabRideStatus.WITHDRAW.getRideStatus().equals(status)
                || KidskabRideStatus.REJECTED.getRideStatus().equals(status);
    }

    /**
     * Shows the request's ride: its date, pickup and drop times and places, and the school or
     * airport icon. A request holds either a school ride or an airport ride.
     */
    public static void showRide(MCRContractDriverRideRequestVO rideRequest, TextView rideDate, TextView ridePTime, TextView ridePLoc,
                                TextView rideDTime, TextView rideDLoc, ImageView rideTypeIcon) {
        // A non-null getRideVO selects the school branch. Otherwise getAirPortRideVO is used with
        // no null check, so a request holding neither throws NullPointerException here.
        if (rideRequest.getRideVO() != null) {
            rideDate.setText(KidskabDateUtility.getRideDateInMMM(rideRequest.getRideVO().getRideDate()));
            ridePTime.setText(rideRequest.getRideVO().getRideLocationDetails().getPickupTime());
            rideDTime.setText(rideRequest.getRideVO().getRideLocationDetails().getDropTime());
            // The TextView itself is passed in to be filled, unlike the times, which are set as
            // plain text.
            KidskabCommon.constructLocationWithLocationNameAsHtml(ridePLoc, rideRequest.getRideVO().getRideLocationDetails().getPickupLocation());
            KidskabCommon.constructLocationWithLocationNameAsHtml(rideDLoc, rideRequest.getRideVO().getRideLocationDetails().getDropLocation());
            rideTypeIcon.setImageResource(R.mipmap.schoolicaon);
        } else {
            // The airport ride keeps its date and locations under its airport pickup fields, but
            // its pickup and drop times directly on the RidesVO.
            RidesVO airportRide = rideRequest.getAirPortRideVO();
            rideDate.setText(KidskabDateUtility.getRideDateInMMM(airportRide.getAirportPickupRideDate()));
            ridePTime.setText(airportRide.getPickupTime());
            rideDTime.setText(airportRide.getDropTime());
            KidskabCommon.constructLocationWithLocationNameAsHtml(ridePLoc, airportRide.getAirportPickupRideLocationDetailsVO().getPickupLocation());
            KidskabCommon.constructLocationWithLocationNameAsHtml(rideDLoc, airportRide.getAirportPickupRideLocationDetailsVO().getDropLocation());
            rideTypeIcon.setImageResource(R.mipmap.airporticon);
        }
    }
}
