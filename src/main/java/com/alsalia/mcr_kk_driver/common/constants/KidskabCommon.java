/*
 * Stateless static helpers for ride screens. One group turns a ride date and a 12-hour time string
 * into a Date through KidskabDateUtility and compares it, widened by grace minutes, against the
 * current time. Another group scans ride lists and compares each ride's status string with
 * KidskabRideStatus values. The rest write a formatted address or phone number into a TextView, or
 * pick a random color from a resource array. The time checks catch every exception and fall back
 * to a fixed answer: true for isPastRide, false for the others.
 */
package com.alsalia.mcr_kk_driver.common.constants;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.widget.TextView;

import com.alsalia.mcr_kk_driver.R;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;

import java.util.ArrayList;
import java.util.Date;

public  abstract class KidskabCommon {
    /**
     * Returns false while the ride time plus graceMinutes is at or after now, and true otherwise.
     * Example: a ride at 10:00 with 15 grace minutes is not past at 10:15 and is past at 10:16. A
     * parse failure also yields true, so an unreadable ride counts as past.
     */
    public static boolean isPastRide(String rideTime, String rideDate, Context context, int graceMinutes)
    {
        try {
            String ridePickupConverted24Hours = KidskabDateUtility.convert24Hours(rideTime);
            Date rideTimeDate = KidskabDateUtility.getDateWithTime(KidskabDateUtility.getDateStringToDate(rideDate), ridePickupConverted24Hours);
            rideTimeDate = KidskabDateUtility.getDateAddMinutes(rideTimeDate, graceMinutes);
            Date currentDate = KidskabDateUtility.getDateWithoutMilliSeconds(new Date());

            // Equality counts as not past, so the last grace minute still belongs to the ride.
            if(rideTimeDate.after(currentDate) || rideTimeDate.equals(currentDate) )
            {
                return false;
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return true;
    }
    /**
     * A plain string comparison, so rideDate must use the same format as getCurrentDate. A null
     * rideDate throws NullPointerException.
     */
    public static boolean isCurrentDate(String rideDate)
    {
        String currentDate = KidskabDateUtility.getCurrentDate();
        if(rideDate.equals(currentDate))
            return true;
        return false;

    }

    /**
     * Compares against today with the time stripped, so only dates after today return true. Today
     * itself, earlier dates and unparsable input return false.
     */
    public static boolean isFutureDate(String rideDate)
    {
        try {
            Date rideDateF = KidskabDateUtility.getDateStringToDate(rideDate);
            Date currentDate = KidskabDateUtility.getDateWithoutTime(new Date());
            if(rideDateF.after(currentDate))
                return true;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when now lies in the window from ride time minus grace to ride time plus grace, with
     * both ends included. Example: a ride at 08:30 with 10 grace minutes gives the window 08:20
     * through 08:40.
     */
    public static boolean isPickUpOrDropTime(String rideTime, String rideDate, Context context, int graceMinutes)
    {
        try {
            String ridePickupConverted24Hours = KidskabDateUtility.convert24Hours(rideTime);
            Date rideTimeDate = KidskabDateUtility.getDateWithTime(KidskabDateUtility.getDateStringToDate(rideDate), ridePickupConverted24Hours);
            Date acceptedRideTimeDate = KidskabDateUtility.getDateAddMinutes(rideTimeDate, graceMinutes);
            Date futureRideTimeDate = KidskabDateUtility.getDateAddMinutes(rideTimeDate, -graceMinutes);
            Date currentDate = KidskabDateUtility.getDateWithoutMilliSeconds(new Date());
            if((currentDate.after(futureRideTimeDate) && currentDate.before(acceptedRideTimeDate)) || (currentDate.equals(futureRideTimeDate) || currentDate.equals(acceptedRideTimeDate)) )
            {
                return true;
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    public static int getRandomColor(Context context)
    {
        TypedArray colors = context.getResources().obtainTypedArray(R.array.loading_colors);
        // Math.random is below 1, so the truncated index falls in 0 to length-1. An entry that is
        // not a color yields black.
        int color = colors.getColor((int) (Math.random() * colors.length()), Color.BLACK);
        // The TypedArray is recycled only after the color has been read from it.
        colors.recycle();
        return color;
    }

    /**
     * Joins the non-empty parts with ", ". State gets no trailing separator and the postal code is
     * prefixed with " - ". Example: "12 Main St, Springfield, IL - 62701". Only the apartment
     * value is null-checked, so a null address line, city or state throws.
     */
    public static void constructAddress(TextView textViewAddress,KidskabLocationVO kidskabLocationVO)
    {
        StringBuilder address = new StringBuilder();
        if(kidskabLocationVO.getAddressLine1().length() !=0) {
            address.append(kidskabLocationVO.getAddressLine1());
            address.append(", ");
        }
        if(kidskabLocationVO.getApartmentNumDisplay()!= null && kidskabLocationVO.getApartmentNumDisplay().length() !=0) {
            address.append(kidskabLocationVO.getApartmentNumDisplay());
            address.append(", ");
        }
        if(kidskabLocationVO.getCity().length() !=0) {
            address.append(kidskabLocationVO.getCity());
            address.append(", ");
        }

        if(kidskabLocationVO.getStateOrProvince().length() !=0) {
            address.append(kidskabLocationVO.getStateOrProvince());
            address.append("");
        }

        // The postal code is numeric, and 0 is treated as absent.
        if(kidskabLocationVO.getPostalCode() != 0) {
            address.append(" - ");
            address.append(kidskabLocationVO.getPostalCode());
        }
        textViewAddress.setText(address.toString());
    }

    /**
     * True when every ride is Picked, Dropped, Cancel or Absent. An empty list gives 0 == 0 and
     * returns true. Each comparison calls equals on the enum string, so a null ride status does
     * not throw; it just fails to match.
     */
    public static boolean isPicked(ArrayList<KidskabRidesVO> rides)
    {
        int picked = 0;
        for(KidskabRidesVO ride : rides)
        {
            if(KidskabRideStatus.PICKED.getRideStatus().equals(ride.getRideStatus()) || KidskabRideStatus.DROPPED.getRideStatus().equals(ride.getRideStatus()) || KidskabRideStatus.CANCEL.getRideStatus().equals(ride.getRideStatus()) ||  KidskabRideStatus.ABSENT.getRideStatus().equals(ride.getRideStatus()) )
            {
                picked++;
            }
        }
        return picked == rides.size();
    }

    /**
     * Same counting as isPicked without Picked: every ride must be Dropped, Absent or Cancel. An
     * empty list returns true.
     */
    public static boolean isDropped(ArrayList<KidskabRidesVO> rides)
    {
        int dropped = 0;
        for(KidskabRidesVO ride : rides)
        {
            if(KidskabRideStatus.DROPPED.getRideStatus().equals(ride.getRideStatus()) || KidskabRideStatus.ABSENT.getRideStatus().equals(ride.getRideStatus())  || KidskabRideStatus.CANCEL.getRideStatus().equals(ride.getRideStatus()))
            {
                dropped++;
            }
        }
        return dropped == rides.size();
    }

    /**
     * Counts rides that are neither Absent nor Cancel. A ride with a null or unknown status still
     * takes a seat.
     */
    public static int getTotalSeatsCount(ArrayList<KidskabRidesVO> rides)
    {
        int seatCount = 0;
        for (KidskabRidesVO ride : rides)
        {
            if(!KidskabRideStatus.ABSENT.getRideStatus().equals(ride.getRideStatus()) && !KidskabRideStatus.CANCEL.getRideStatus().equals(ride.getRideStatus()))
                seatCount++;
        }
        return seatCount;
    }

    /**
     * True when every ride is Absent or Cancel, including for an empty list.
     */
    public static boolean isAbsent(ArrayList<KidskabRidesVO> rides)
    {
        int dropped = 0;
        for(KidskabRidesVO ride : rides)
        {
            if(KidskabRideStatus.ABSENT.getRideStatus().equals(ride.getRideStatus())  || KidskabRideStatus.CANCEL.getRideStatus().equals(ride.getRideStatus()))
            {
                dropped++;
            }
        }
        return dropped == rides.size();
    }

    public static void setPhoneNumber(String phoneCountryCode, String phone, TextView textViewPhone)
    {
        String completePhoneNumber = getPhoneNumber(phoneCountryCode, phone);
        textViewPhone.setText(completePhoneNumber);
    }

    /**
     * Returns "" unless the country code is non-empty and the number is non-blank. Otherwise it
     * returns "+", the code, a space and the untrimmed number. Example: ("1", "5551234") gives "+1
     * 5551234".
     */
    public static String getPhoneNumber(String phoneCountryCode, String phoneNumber){
        String completePhoneNumber = "";
        if(!(phoneCountryCode == null || phoneCountryCode.isEmpty() || phoneNumber == null || phoneNumber.trim().equals("")))
        {
            completePhoneNumber = (phoneCountryCode == null || phoneCountryCode.isEmpty() ? "" : phoneCountryCode + " ") + (phoneNumber == null || phoneNumber.trim().equals("") ? "" : phoneNumber);
            if( completePhoneNumber != null && !completePhoneNumber.trim().isEmpty())
                completePhoneNumber = "+"+completePhoneNumber;
        }
        return completePhoneNumber;
    }

    /**
     * Builds the same text as constructAddress, but puts the location name first in <strong> tags
     * and renders the result with Html.fromHtml so the name shows in bold. A null location name
     * throws.
     */
    public static void constructLocationWithLocationNameAsHtml(TextView textViewAddress,KidskabLocationVO kidskabLocationVO)
    {
        StringBuilder address = new StringBuilder();
        if(kidskabLocationVO.getLocationName().length() !=0) {
            address.append("<strong>"+kidskabLocationVO.getLocationName()+"</strong>");
            address.append(", ");
        }
        if(kidskabLocationVO.getAddressLine1().length() !=0) {
            address.append(kidskabLocationVO.getAddressLine1());
            address.append(", ");
        }
        if(kidskabLocationVO.getApartmentNumDisplay()!= null && kidskabLocationVO.getApartmentNumDisplay().length() !=0) {
            address.append(kidskabLocationVO.getApartmentNumDisplay());
            address.append(", ");
        }
        if(kidskabLocationVO.getCity().length() !=0) {
            address.append(kidskabLocationVO.getCity());
            address.append(", ");
        }

        if(kidskabLocationVO.getStateOrProvince().length() !=0) {
            address.append(kidskabLocationVO.getStateOrProvince());
            address.append("");
        }

        if(kidskabLocationVO.getPostalCode() != 0) {
            address.append(" - ");
            address.append(kidskabLocationVO.getPostalCode());
        }
        textViewAddress.setText(Html.fromHtml(address.toString()));
    }

    /**
     * True only while now is strictly before ride time minus graceMinutes. Example: for a ride at
     * 09:00 with 10 grace minutes it is true until 08:50 and false from 08:50 on. That is the
     * lower edge of the isPickUpOrDropTime window.
     */
    public static boolean isBeforePickUpTime(String rideTime, String rideDate, Context context, int graceMinutes)
    {
        try {
            String ridePickupConverted24Hours = KidskabDateUtility.convert24Hours(rideTime);
            Date rideTimeDate = KidskabDateUtility.getDateWithTime(KidskabDateUtility.getDateStringToDate(rideDate), ridePickupConverted24Hours);
            Date beforeRideTimeAdd = KidskabDateUtility.getDateAddMinutes(rideTimeDate, -graceMinutes);
            Date currentDate = KidskabDateUtility.getDateWithoutMilliSeconds(new Date());
            if(currentDate.before(beforeRideTimeAdd) )
            {
                return true;
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

}
