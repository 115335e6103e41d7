/*
 * Static helpers that the driver screens call to bind ride data to views, decide whether a ride
 * may be updated now, and drive the side menu. The view helpers show or hide layouts, notes, phone
 * rows and status text from flags on the ride objects, and each one sets the hidden state as well
 * as the shown one, so reused views do not keep stale content. The time check turns the ride date
 * and the pickup or drop time into a window of plus or minus some minutes and compares it with the
 * current time; when that check fails, constructRideError builds the message to show. The menu
 * builders read driver type, calendar and admin flags from shared preferences to build parallel
 * arrays of titles and icons, and a tapped title is routed back through
 * redirectToActivityFromMenu. Birthday matching and straight-line distance are separate helpers.
 */
package com.alsalia.mcr_kk_driver.utilities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.constants.DriverType;
import com.alsalia.mcr_kk_driver.common.constants.KidskabCommon;
import com.alsalia.mcr_kk_driver.common.constants.KidskabLocationType;
import com.alsalia.mcr_kk_driver.common.constants.KidskabRideStatus;
import com.alsalia.mcr_kk_driver.common.constants.MCRTextConstants;
import com.alsalia.mcr_kk_driver.common.constants.RideRequestColorBasedOnStatus;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideErrorVO;
import com.alsalia.mcr_kk_driver.view.activities.ChatHistoryActivity;
import com.alsalia.mcr_kk_driver.view.activities.DriverProfileActivity;
import com.alsalia.mcr_kk_driver.view.activities.GarageCardActivity;
import com.alsalia.mcr_kk_driver.view.activities.GasFilledDetailsActivity;
import com.alsalia.mcr_kk_driver.view.activities.NotificationListActivity;
import com.alsalia.mcr_kk_driver.view.activities.PaymentListActivity;
import com.alsalia.mcr_kk_driver.view.activities.RequestedRideActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideReassignmentActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideRequestActivity;
import com.alsalia.mcr_kk_driver.view.activities.RideSummaryActivity;
import com.alsalia.mcr_kk_driver.view.activities.RidesListActivity;
import com.alsalia.mcr_kk_driver.view.activities.VehicleCheckListActivity;
import com.alsalia.mcr_kk_driver.view.activities.VehicleInspectionOpenIssues;
import com.alsalia.mcr_kk_driver.view.activities.ViewHolidaysActivity;
import com.alsalia.mcr_kk_driver.view.components.CommonTextLight;
import com.alsalia.mcr_kk_driver.view.events.LogOutEvent;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * This class indicates common ride class which is common to be used in all activities.
 */
public abstract class RideUtility {

    /**
     * Sets booster, walk-in, car seat and visor layouts from the ride's flags. Only the walk-in
     * flag depends on the leg: the pickup flag is used for the pickup type, and the drop flag for
     * any other type.
     */
    public static void showOrHideBCVLayout(final KidskabRidesVO kidskabRidesVO, final LinearLayoutCompat boosterCarSeatLayout,
                                           final LinearLayoutCompat walkinServiceLayout, final LinearLayoutCompat carSeatLayout,
                                           final LinearLayoutCompat visorLayout, final String locationType) {
        setLayoutVisibility(kidskabRidesVO.isBoosterRequired(), boosterCarSeatLayout);
        setLayoutVisibility(KidskabLocationType.PICKUP.getLocationType().equals(locationType) ? kidskabRidesVO.isPickupWalkinService() :
                kidskabRidesVO.isDropWalkinService(), walkinServiceLayout);
        setLayoutVisibility(kidskabRidesVO.isCarSeatRequired(), carSeatLayout);
        setLayoutVisibility(kidskabRidesVO.isVisorRequired(), visorLayout);
    }

    /**
     * This method show or hide line separator
     *
     * @param kidskabRidesVO
     * @param lineLayout
     * @param locationType
     */
    public static void showOrHideLineSeparator(final KidskabRidesVO kidskabRidesVO, final LinearLayoutCompat lineLayout, final String locationType) {

        // For a pickup, the line shows if any of the four service flags is set. For any other type
        // this first step gives false.
        boolean showLine = KidskabLocationType.PICKUP.getLocationType().equals(locationType) ?
                kidskabRidesVO.isBoosterRequired() || kidskabRidesVO.isPickupWalkinService() || kidskabRidesVO.isCarSeatRequired() || kidskabRidesVO.isVisorRequired() : false;
        // For a drop, only the drop walk-in flag can turn the line on, because showLine is already
        // false there. A type that is neither pickup nor drop keeps false, which hides the line.
        showLine = KidskabLocationType.DROP.getLocationType().equals(locationType) ? kidskabRidesVO.isDropWalkinService() || showLine : showLine;

        setLayoutVisibility(showLine, lineLayout);
    }

    /**
     * This method toggle visibility of the line separator based on booster and car seat count
     *
     * @param kidskabRidesVO
     */
    public static void showOrHideLineSeparator(final KidskabRidesVO kidskabRidesVO, final LinearLayoutCompat lineLayout) {
        // Counts, not flags, decide here: one booster or one car seat is enough to show the
        // separator, and zero of both hides it.
        if(kidskabRidesVO.getBoosterCount() > 0 || kidskabRidesVO.getCarSeatCount() > 0) {
            setLayoutVisibility(true, lineLayout);
        } else { setLayoutVisibility(false, lineLayout); }
    }

    /**
     * This method helps to change visibility of the layout
     *
     * @param isVisible
     * @param layout
     */
    public static void setLayoutVisibility(final boolean isVisible, final LinearLayoutCompat layout) {
        // GONE rather than INVISIBLE, so a hidden layout takes no space and the rows below move
        // up.
        if(isVisible)
            layout.setVisibility(View.VISIBLE);
        else
            layout.setVisibility(View.GONE);
    }

    /**
     * Loads the rider photo into the round image view, or cancels any pending load for that view
     * when there is no URL.
     */
    public static void setImageFromURL(URL riderUrl, CircleImageView ridersImg, Context context) {
        if(riderUrl != null) {
            // The placeholder shows until Picasso fits and centers the image in the view. A null
            // URL loads nothing and cancels the view's pending load, so the view keeps the image
            // that its caller set.
            Picasso.get().load(riderUrl.toString())
                    .placeholder(R.drawable.progress_animation)
                    .centerInside().fit()
                    .into(ridersImg);
        } else {
            // Cancelling stops an earlier, slower request for this reused view from writing an old
            // rider's photo into it later.
            Picasso.get().cancelRequest(ridersImg);
        }
    }

    /**
     * This method verifies whether a particular ride can be updated at the current time.
     *
     * @param kidskabRidesVO
     * @return
     */
    public static boolean validateRides(KidskabRidesVO kidskabRidesVO, String locationType, int minuteWindow) {
        // Any location type other than pickup uses the drop time. Date, window and status go on
        // unchanged to checkValidRideTime.
        String rideTime = KidskabLocationType.PICKUP.getLocationType().equals(locationType) ? kidskabRidesVO.getPickupTime() : kidskabRidesVO.getDropTime();
        return checkValidRideTime(rideTime,
                kidskabRidesVO.getRideDate(), minuteWindow, locationType, kidskabRidesVO.getRideStatus());
    }

    /*****************************************************************************
     * Checks whether the current time lies within the minute window around the
     * scheduled ride time.
     *
     * @param scheduledTime
     * @param rideDate
     * @param minuteWindow
     * @param locationType
     * @param rideStatus
     * @return
     *****************************************************************************/
    protected static boolean checkValidRideTime(final String scheduledTime, final String rideDate, final int minuteWindow,
                                                final String locationType, final String rideStatus) {

        // Starts as true, and only the window checks below set it false. An exception thrown while
        // parsing or adding minutes is printed and the method returns true.
        boolean isValidRide = true;
        try {

            // The ride date gives the day, and the scheduled time, converted to 24-hour form, is
            // set on it to make the scheduled moment.
            Date date = KidskabDateUtility.getDateStringToDate(rideDate);

            //Scheduled date & time
            Date scheduledDate = KidskabDateUtility.getDateWithTime(date, KidskabDateUtility.convert24Hours(scheduledTime));

            //Ride schedule +- xxx minute window
            Date windowStart = KidskabDateUtility.getDateAddMinutes(scheduledDate, -minuteWindow);
            // A window of 30 minutes around 08:00 runs from 07:30 to 08:30. A negative window
            // makes the start fall after the end, and then only the equality checks below can
            // pass.
            Date windowEnd = KidskabDateUtility.getDateAddMinutes(scheduledDate, minuteWindow);

            //Ride start date & time
            Date rideStartTime = new Date();

            // The window includes its ends: a time strictly between the bounds, or exactly equal
            // to either one, is valid. For example, 07:45 and exactly 08:30 both pass for the
            // 07:30 to 08:30 window.
            if((rideStartTime.after(windowStart) && rideStartTime.before(windowEnd)) || rideStartTime.equals(windowStart)
                    || rideStartTime.equals(windowEnd))
                isValidRide = true;
            else {
                // Outside the window, a drop leg whose ride is already picked or dropped is still
                // allowed as long as the current time is before the window end. So an early
                // drop-off passes, and only one after the end fails. Every other case outside the
                // window is invalid.
                if (locationType.equals(KidskabLocationType.DROP.getLocationType()) && (KidskabRideStatus.PICKED.getRideStatus().equals(rideStatus)
                        || KidskabRideStatus.DROPPED.getRideStatus().equals(rideStatus))) {
                    // With the 07:30 to 08:30 drop window, 07:00 passes and 08:45 fails. Exactly
                    // 08:30 has already passed through the first branch.
                    if (rideStartTime.before(windowEnd))
                        isValidRide = true;
                    else
                        isValidRide = false;
                } else
                    isValidRide = false;
            }

        } catch (final Exception e) {
            // Only the stack trace is printed, and the caller gets the current value of
            // isValidRide.
            e.printStackTrace();
        }

        // true means the update may go ahead now. false is the case for which callers build a
        // message with constructRideError.
        return isValidRide;
    }

    /**
     * This method is meant to construct ride error object.
     *
     * @param kidskabRidesVO
     * @return RideErrorVO
     */
    public static RideErrorVO constructRideError(final KidskabRidesVO kidskabRidesVO, final String locationType, String rideStatus) {

        // The location word in the message is "pick-up" for the pickup type and "drop-off" for any
        // other type.
        String location = KidskabLocationType.PICKUP.getLocationType().equals(locationType) ?
                "pick-up" : "drop-off";

        // Only the error message is set on the returned object.
        RideErrorVO rideErrorVO = new RideErrorVO();

        // An active ride is named "Reset" in the message instead of its raw status.
        rideStatus = KidskabRideStatus.ACTIVE.getRideStatus().equals(rideStatus) ? "Reset" : rideStatus;

        // A picked ride checked on its drop leg is also shown as "Reset". On the pickup leg a
        // picked status is shown as it is.
        rideStatus = KidskabRideStatus.PICKED.getRideStatus().equals(rideStatus) && locationType.equals(KidskabLocationType.DROP.getLocationType()) ? "Reset" : rideStatus;

        // The format gets three arguments in this order: the rider name in bold (or "Ride" when
        // the name is null), the location word, and the status in bold. The result holds HTML
        // tags, so the view showing it must render HTML.
        rideErrorVO.setErrorMessage(MessageFormat.format(MCRTextConstants.RIDE_TIME_ERR.getMessage(), getTextInBold(kidskabRidesVO.getRiderName() != null ? kidskabRidesVO.getRiderName() : "Ride"),
                location, getTextInBold(rideStatus)));

        return rideErrorVO;
    }

    /**
     * Wraps the text in strong tags without escaping it. A null text becomes the word null inside
     * the tags.
     */
    private static String getTextInBold(final String text) {
        String boldText = "<strong>" + text + "</strong>";

        return boldText;
    }

    /**
     * Sets the leg icon and the phone row for one location. isStatic switches to the grey icon
     * pair and grey text.
     */
    public static void setLocationPhoneNumber(KidskabLocationRidesVO kidskabLocationRidesVO, LinearLayoutCompat phoneLayout, AppCompatImageView imageView, CommonTextLight phoneText, boolean isStatic) {
        // Pickup gets the pickup icon, and every other location type gets the drop icon.
        int resId = KidskabLocationType.PICKUP.getLocationType().equals(kidskabLocationRidesVO.getLocationType()) ? R.mipmap.pickupicon : R.mipmap.dropicon;
        // The text color is changed only in the static branch. A non-static call leaves the text
        // color as it was on the view.
        if(isStatic) {
            resId = KidskabLocationType.PICKUP.getLocationType().equals(kidskabLocationRidesVO.getLocationType()) ? R.mipmap.pickup_grey : R.mipmap.dropoff_grey;
            phoneText.setTextColor(Color.GRAY); //change location text color to gray
        }
        // The icon is set before the phone check, so it shows even when the phone row is hidden.
        imageView.setImageResource(resId);
        // The row shows only when there is a non-empty number. Null and "" both hide the whole
        // row, including its country code.
        if (kidskabLocationRidesVO.getLocationVO().getLocationPhoneNumber() != null && !kidskabLocationRidesVO.getLocationVO().getLocationPhoneNumber().isEmpty()) {
            phoneLayout.setVisibility(View.VISIBLE);
            // Formatting the number with its country code into the text view is left to
            // KidskabCommon.
            KidskabCommon.setPhoneNumber(kidskabLocationRidesVO.getLocationVO().getLocationPhoneNumberCountryCode(),
                    kidskabLocationRidesVO.getLocationVO().getLocationPhoneNumber(), phoneText);
        } else
            phoneLayout.setVisibility(View.GONE);
    }

    /**
     * This method to assign rider notes
     * @param locationType
     * @param kidskabRidesVO
     * @param commonTextLight
     * @param notesParent
     */
    public static void showRiderNotes(final String locationType, final KidskabRidesVO kidskabRidesVO,
                                      final AppCompatTextView commonTextLight, final LinearLayoutCompat notesParent) {
        // Hidden first, so a reused view whose ride has no notes for this leg ends up hidden.
        notesParent.setVisibility(View.GONE);
        // Pickup notes and drop notes are separate fields, and the location type picks one. A type
        // that is neither leaves the panel hidden.
        if (KidskabLocationType.PICKUP.getLocationType().equals(locationType) && kidskabRidesVO.getRiderNotes() != null && !kidskabRidesVO.getRiderNotes().isEmpty()) {
            notesParent.setVisibility(View.VISIBLE);
            // Trimmed only for display. The emptiness check above runs on the untrimmed text.
            commonTextLight.setText(kidskabRidesVO.getRiderNotes().trim());
        } else if (KidskabLocationType.DROP.getLocationType().equals(locationType) && kidskabRidesVO.getRiderDropNotes() != null && !kidskabRidesVO.getRiderDropNotes().isEmpty()) {
            notesParent.setVisibility(View.VISIBLE);
            commonTextLight.setText(kidskabRidesVO.getRiderDropNotes().trim());
        }
    }

    /**
     * This method will show notes icon in Map Marker when user click on marker
     *
     * @param kidskabRidesVOList
     * @param notesParent
     */
    public static void showNotesIcon(final ArrayList<KidskabRidesVO> kidskabRidesVOList, final LinearLayoutCompat notesParent,
                                     final String locationType, final AppCompatTextView notesText, final AppCompatTextView notesCount) {
        // note stays null unless some ride has a note for this leg. It is only read after the
        // counter is above zero, so trim() never runs on null.
        String note = null;
        notesParent.setVisibility(View.GONE);
        // Counts the rides in the list that have a note for this leg. An empty list leaves the
        // panel hidden.
        int notesCounter = 0;
        for(KidskabRidesVO vo: kidskabRidesVOList) {
            if (KidskabLocationType.PICKUP.getLocationType().equals(locationType) && vo.getRiderNotes() != null && !vo.getRiderNotes().isEmpty()) {
                // Only the first note found in list order is kept for display. Later notes only
                // raise the count.
                if (notesCounter == 0) {
                    note = vo.getRiderNotes();
                }
                notesCounter++;
            } else if (KidskabLocationType.DROP.getLocationType().equals(locationType) && vo.getRiderDropNotes() != null && !vo.getRiderDropNotes().isEmpty()) {
                if (notesCounter == 0) {
                    note = vo.getRiderDropNotes();
                }
                notesCounter++;
            }
        }
        // With three rides at a marker and notes on the second and third, the second ride's note
        // is shown with "(Showing 1 of 2)".
        if(notesCounter > 0) {
            notesParent.setVisibility(View.VISIBLE);
            notesText.setText(note.trim());
            // The visible note is always counted as 1, however many notes there are.
            notesCount.setText("(Showing 1 of " + notesCounter + ")");
        }
    }

    /**
     * This method is meant to show status for all the contact rides.
     * @param rideStatus
     * @param statusText
     * @param tvRideStatus
     * @param context
     * @param isMarked
     */
    public static void setContractRideStatus(final String rideStatus, final String statusText, final AppCompatTextView tvRideStatus, final Context context, boolean isMarked) {
        // Hidden up front, so a marked ride shows no status at all.
        tvRideStatus.setVisibility(View.GONE);
        if (!isMarked) {
            tvRideStatus.setVisibility(View.VISIBLE);
            // Sets capitalization of sentences as the input type of the status text view.
            tvRideStatus.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
            tvRideStatus.setText(statusText);
            // The raw status, with its spaces removed, must be the exact name of a color enum
            // constant, so a status with spaces is matched to the constant spelled without them.
            // An unknown name makes Enum.valueOf throw IllegalArgumentException.
            tvRideStatus.setTextColor(ContextCompat.getColor(context, RideRequestColorBasedOnStatus.valueOf(rideStatus.replace(" ", "")).getColor()));
        }
    }

    /**
     * This method is meant to redirect to various window activities from pull menu.
     *
     * @param strTitle
     */
    public static void redirectToActivityFromMenu(final String strTitle, final Context context, final boolean isSuccessEvent, final boolean isLogout) {

        // The log tag is the calling context's class name, which shows which screen the menu was
        // opened from.
        Log.i("" + context.getClass().getName(), "Title: " + strTitle);
        // The titles must match constructMenu's strings exactly, with case and punctuation. The
        // switch has no default, so an unmatched title does nothing.
        switch (strTitle) {
            case "Messages":
                Intent intent = new Intent(context, ChatHistoryActivity.class);
                // setFlags replaces any flags with CLEAR_TOP. If the target is already in the
                // task, the activities above it are finished instead of a second copy being
                // started.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            case "Notifications":
                // Started without flags, so each selection starts a new notification screen on top
                // of the current one.
                context.startActivity(new Intent(context, NotificationListActivity.class));
                break;
            case "New Ride Request(s)":
                intent = new Intent(context, RideRequestActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            case "Ride(s)":
                intent = new Intent(context, RequestedRideActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            case "Vehicle Gas FillUp":
                intent = new Intent(context, GarageCardActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            case "Gas FillUp History":
                context.startActivity(new Intent(context, GasFilledDetailsActivity.class));
                break;
            case "Profile":
                context.startActivity(new Intent(context, DriverProfileActivity.class));
                break;
            case "Ride Schedules":
                // Already on the schedule list, so the method returns and nothing is started.
                if(context instanceof RidesListActivity)
                    return;
                // Built with setClass instead of the constructor, which has the same effect.
                // CLEAR_TOP then returns to an existing list screen if there is one.
                intent = new Intent();
                intent.setClass(context, RidesListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            case "Leave Request(s)":
                context.startActivity(new Intent(context, ViewHolidaysActivity.class));
                break;
            case "Reassignment":
                context.startActivity(new Intent(context, RideReassignmentActivity.class));
                break;
            case "Vehicle CheckList":
                // Same guard as for the schedules screen: no second checklist is started on top of
                // itself.
                if(context instanceof VehicleCheckListActivity)
                    return;
                context.startActivity(new Intent(context, VehicleCheckListActivity.class));
                break;
            case "Payment History":
                intent = new Intent(context, PaymentListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                break;
            case "Ride(s) Summary":
                // Same guard again for the summary screen.
                if(context instanceof RideSummaryActivity)
                    return;
                context.startActivity(new Intent(context, RideSummaryActivity.class));
                break;
            case "Open Issue(s)":
                context.startActivity(new Intent(context, VehicleInspectionOpenIssues.class));
                break;
            case "Log Out":
                // Log out starts no activity. It posts an event on the default EventBus, carrying
                // both flags, for a subscriber to handle.
                EventBus.getDefault().post(new LogOutEvent(isSuccessEvent, isLogout));
                break;

        }
    }

    /**
     * Builds the menu titles in display order. constructMenuIcon must add an icon for every title
     * in the same order and under the same conditions, so index i of both arrays belongs to the
     * same entry.
     */
    public static String[] constructMenu(final boolean isScheduledRideEnabled) {

        // The summary entry is always first and log out always last. The entries in between depend
        // on the scheduled-ride flag and on stored preferences.
        ArrayList<String> menuObj = new ArrayList<>();
        menuObj.add("Ride(s) Summary");
        if (isScheduledRideEnabled) {
            menuObj.add("Vehicle CheckList");
            menuObj.add("Ride Schedules");
        }
        menuObj.add("Notifications");
        menuObj.add("Messages");
        menuObj.add("Open Issue(s)");
        // Contract drivers get ride request entries, and any other driver type gets gas entries.
        // Both branches add exactly two entries, so the positions after them do not depend on
        // driver type.
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("DRIVER_TYPE").equals(DriverType.CONTRACT.getType())) {
            menuObj.add("New Ride Request(s)");
            menuObj.add("Ride(s)");
        } else {
            menuObj.add("Vehicle Gas FillUp");
            menuObj.add("Gas FillUp History");
        }

        // Leave requests appear only when the stored calendar flag is true.
        if(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS_CALENDAR_ENABLED"))
            menuObj.add("Leave Request(s)");

        // Payment history is added only for contract drivers. It uses the same stored driver-type
        // check as above.
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("DRIVER_TYPE").equals(DriverType.CONTRACT.getType()))
            menuObj.add("Payment History");

        // Reassignment is added only when the stored admin flag is true.
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("HAS_ADMIN_ROLE"))
            menuObj.add("Reassignment");

        // Always last, so log out is the final index in both menu arrays.
        menuObj.add("Log Out");


        // Sizing the array exactly lets toArray fill it and return it without making a new one.
        return menuObj.toArray(new String[menuObj.size()]);
    }

    /**
     * Builds the icon list that matches constructMenu entry for entry. A condition changed in one
     * method but not the other shifts every later icon onto the wrong title.
     */
    public static Integer[] constructMenuIcon(final boolean isScheduledRideEnabled) {

        // The first icon goes with the summary title.
        ArrayList<Integer> menuObj = new ArrayList<>();
        menuObj.add(R.mipmap.vehicle);
        if (isScheduledRideEnabled) {
            menuObj.add(R.mipmap.vehiclemaintenance);
            menuObj.add(R.mipmap.calendar);
        }
        menuObj.add(R.mipmap.ic_notification);
        menuObj.add(R.mipmap.ic_chat);
        menuObj.add(R.mipmap.open_issues_icon);
        // Non-contract drivers get the same petrol icon twice, once for gas fill-up and once for
        // gas history, which keeps the two lists the same length.
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("DRIVER_TYPE").equals(DriverType.CONTRACT.getType())) {
            menuObj.add(R.mipmap.ic_route_req);
            menuObj.add(R.mipmap.ic_scheduled_request);
        } else {
            menuObj.add(R.mipmap.petrolstation);
            menuObj.add(R.mipmap.petrolstation);
        }

        if(KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("IS_CALENDAR_ENABLED"))
            menuObj.add(R.mipmap.ic_leave_request);

        // Icons follow the same order as the titles in constructMenu
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getString("DRIVER_TYPE").equals(DriverType.CONTRACT.getType()))
            menuObj.add(R.mipmap.payment_history);

        // Reassignment icon, under the same admin flag as its title.
        if (KidskabSharedPreferenceManager.getInstance().getSharedPreferences().getBoolean("HAS_ADMIN_ROLE"))
            menuObj.add(R.mipmap.ic_reassignment);

        // Log out icon, always last, matching the last title.
        menuObj.add(R.mipmap.logout);


        // Boxed Integer resource IDs, returned as an array of the same length as the title array.
        return menuObj.toArray(new Integer[menuObj.size()]);
    }

    //This method is meant to get screen height which is helpful to set Map height.
    public static int getScreenHeight(Context context) {
        // Full display height in pixels from the context's resources. Callers use it to size the
        // map.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * This method to identify today rider kids birthday or not
     * @param kidsBirthday
     * @return
     */
    public static boolean isTodayKidsBirthday(final String kidsBirthday) {
        // A null birthday gives false without parsing.
        boolean isBirthDay = false;

        // Only day of month and month are compared, so the year of birth is ignored. A birthday of
        // 29 February matches only in a leap year.
        if(kidsBirthday != null) {
            Calendar currentCalendar = Calendar.getInstance();
            Calendar birthdayCalendar = Calendar.getInstance();
            // The birthday string is parsed with the same date-string helper as ride dates.
            birthdayCalendar.setTime(KidskabDateUtility.getDateStringToDate(kidsBirthday));
            isBirthDay = currentCalendar.get(Calendar.DAY_OF_MONTH) == birthdayCalendar.get(Calendar.DAY_OF_MONTH) &&
            currentCalendar.get(Calendar.MONTH) == birthdayCalendar.get(Calendar.MONTH);
        }
        return isBirthDay;
    }

    /**
     * Coordinates arrive as strings. Double.parseDouble throws NumberFormatException for text that
     * is not a number and NullPointerException for null.
     */
    public static Double getDriverKidDistancebyLocation(final String driverLatitude, final String driverLongitude,
                                                        final String kidLatitude, final String kidLongitude) {
        // Degrees are converted to radians inside the formula below, not here.
        double latitude1 = Double.parseDouble(driverLatitude);
        double longitude1 = Double.parseDouble(driverLongitude);

        double latitude2 = Double.parseDouble(kidLatitude);
        double longitude2 = Double.parseDouble(kidLongitude);

        //This below method will calculate the distance between a and b.
        double theta = longitude1 - longitude2;
        // Spherical law of cosines: the cosine of the central angle between the two points, with
        // each degree value multiplied by pi over 180.
        double dist = Math.sin(latitude1 * Math.PI / 180.0) * Math.sin(latitude2 * Math.PI / 180.0) + Math.cos(latitude1 * Math.PI / 180.0) * Math.cos(latitude2 * Math.PI / 180.0) * Math.cos(theta * Math.PI / 180.0);
        // Clamping into the range -1 to 1 stops rounding error from sending acos out of range and
        // returning NaN. This matters for identical points, which give a distance of 0.
        dist = Math.acos(Math.max(-1.0d, Math.min(1.0d, dist)));
        // Converts the central angle from radians back to degrees.
        dist = (dist * 180.0d) / Math.PI;
        // Each degree is 60 nautical miles, and 1.1515 converts nautical miles to statute miles.
        dist = (dist * 60.0d * 1.1515d);
        // Statute miles to kilometres at 1.609344 km per mile.
        double kilometers = dist * 1.609344; //Convert miles to Km
        // The result is in metres and is returned boxed as a Double.
        double meters = kilometers * 1000; //Convert KM to meters
        // Two points one degree of latitude apart give 69.09 miles, which is 111.19 km, or about
        // 111,190 m.
        return meters;
    }
}
