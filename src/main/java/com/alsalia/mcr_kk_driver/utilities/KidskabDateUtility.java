package com.alsalia.mcr_kk_driver.utilities;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Common date and time helpers. Dates travel as MM/dd/yyyy and times as hh:mm a, or HH:mm on the
 * 24-hour clock; all values are read in the device's default time zone. Month numbers are 0-based,
 * as Calendar's.
 */
public class KidskabDateUtility {

    private static final String DATE_FORMAT = "MM/dd/yyyy";
    private static final String TIME_FORMAT_12 = "hh:mm a";
    private static final String TIME_FORMAT_12_NO_MARKER = "hh:mm";
    private static final String TIME_FORMAT_24 = "HH:mm";

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * Parses the text; text that does not parse throws IllegalArgumentException.
     */
    private static Date parse(String text, String pattern) {
        try {
            return format(pattern).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Rewrites a date text in another pattern for display; text that does not parse is returned
     * as given.
     */
    private static String reformat(String text, String fromPattern, String toPattern) {
        try {
            return format(toPattern).format(format(fromPattern).parse(text));
        } catch (ParseException e) {
            return text;
        }
    }

    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = calendarOf(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Today's date (MM/dd/yyyy).
     */
    public static String getCurrentDate() {
        return getDate(new Date());
    }

    /**
     * The given date as MM/dd/yyyy.
     */
    public static String getDate(Date date) {
        return format(DATE_FORMAT).format(date);
    }

    /**
     * Now, in milliseconds since the epoch.
     */
    public static long getDate() {
        return new Date().getTime();
    }

    /**
     * Midnight of the MM/dd/yyyy date, or null when the text does not parse.
     */
    public static Date getDateStringToDate(String date) {
        try {
            return format(DATE_FORMAT).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The date the given number of days from today (negative for past days), as MM/dd/yyyy.
     */
    public static String getDateOnGivenDays(int days) {
        return getDate(addOrSubtractDays(new Date(), days));
    }

    /**
     * The date moved by the given number of days, keeping its time of day.
     */
    public static Date addOrSubtractDays(Date date, int days) {
        Calendar calendar = calendarOf(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * The calendar day as MM/dd/yyyy.
     */
    public static String calendarDateToString(CalendarDay day) {
        return getDate(day.getDate());
    }

    /**
     * Midnight of the given date.
     */
    public static Date getDateWithoutTime(Date date) {
        return startOfDay(date).getTime();
    }

    /**
     * Midnight of today, in milliseconds.
     */
    public static long getDateWithoutMilli() {
        return startOfDay(new Date()).getTimeInMillis();
    }

    /**
     * Midnight of tomorrow, in milliseconds.
     */
    public static long gettomorrowDateWithoutMilli() {
        Calendar calendar = startOfDay(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * The first day of the date's month, as MM/dd/yyyy.
     */
    public static String getFirstDayOfMonth(Date date) {
        Calendar calendar = calendarOf(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        return getDate(calendar.getTime());
    }

    /**
     * The last day of the date's month, as MM/dd/yyyy.
     */
    public static String getLastDayOfMonth(Date date) {
        Calendar calendar = calendarOf(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return getDate(calendar.getTime());
    }

    /**
     * The time now as hh:mm AM/PM.
     */
    public static String getTimeInAMPM() {
        return format(TIME_FORMAT_12).format(new Date());
    }

    /**
     * The time now on the 12-hour clock without the marker (hh:mm); checkDateAMPM gives the
     * marker.
     */
    public static String get12HrTime() {
        return format(TIME_FORMAT_12_NO_MARKER).format(new Date());
    }

    /**
     * The time now on the 24-hour clock (HH:mm).
     */
    public static String get24HrTime() {
        return format(TIME_FORMAT_24).format(new Date());
    }

    /**
     * An hh:mm AM/PM time on the 24-hour clock (HH:mm).
     */
    public static String get24HrTimes(String time) {
        return convert24Hours(time);
    }

    /**
     * An hh:mm AM/PM time on the 24-hour clock (HH:mm).
     */
    public static String convert24Hours(String time) {
        return format(TIME_FORMAT_24).format(parse(time, TIME_FORMAT_12));
    }

    /**
     * The day of the date at the given HH:mm time, with seconds and milliseconds at 0.
     */
    public static Date getDateWithTime(Date date, String time) {
        String[] parts = time.split(":");
        Calendar calendar = startOfDay(date);
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1].trim()));
        return calendar.getTime();
    }

    /**
     * The date moved by the given number of minutes.
     */
    public static Date getDateAddMinutes(Date date, int minutes) {
        Calendar calendar = calendarOf(date);
        calendar.add(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    /**
     * The date with its milliseconds set to 0.
     */
    public static Date getDateWithoutMilliSeconds(Date date) {
        Calendar calendar = calendarOf(date);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * True when the to date is after the from date.
     */
    public static boolean differenceBetweenFromToDate(Date fromDate, Date toDate) {
        return toDate.after(fromDate);
    }

    /**
     * Whole minutes from the from date to the to date; negative when the to date is earlier.
     */
    public static long differenceBetweenToDateInMinutes(Date fromDate, Date toDate) {
        return (toDate.getTime() - fromDate.getTime()) / (60 * 1000);
    }

    /**
     * Clock minutes from the current minute until the given hh:mm AM/PM time today; negative once
     * it has passed.
     */
    public static int getMinuteInterval(String time) {
        Date now = getDateWithTime(new Date(), get24HrTime());
        Date rideTime = getDateWithTime(now, convert24Hours(time));
        return (int) differenceBetweenToDateInMinutes(now, rideTime);
    }

    /**
     * Whole minutes since the given HH:mm time; a time later than now is taken as yesterday's.
     */
    public static int getLogoutMinuteInterval(String time) throws ParseException {
        Calendar logoutTime = calendarOf(format(TIME_FORMAT_24).parse(time));
        Calendar loggedOut = startOfDay(new Date());
        loggedOut.set(Calendar.HOUR_OF_DAY, logoutTime.get(Calendar.HOUR_OF_DAY));
        loggedOut.set(Calendar.MINUTE, logoutTime.get(Calendar.MINUTE));
        Date now = new Date();
        if (loggedOut.getTime().after(now)) {
            loggedOut.add(Calendar.DAY_OF_MONTH, -1);
        }
        return (int) differenceBetweenToDateInMinutes(loggedOut.getTime(), now);
    }

    /**
     * True when the to time is after the from time, both hh:mm AM/PM on the same day.
     */
    public static boolean getfromto(String fromTime, String toTime) throws ParseException {
        SimpleDateFormat timeFormat = format(TIME_FORMAT_12);
        return timeFormat.parse(toTime).after(timeFormat.parse(fromTime));
    }

    /**
     * "AM" before noon, otherwise "PM".
     */
    public static String checkDateAMPM() {
        return Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM";
    }

    /**
     * The hour of the day (0-23) on the 12-hour clock (1-12).
     */
    public static int get12hourofDay(int hourOfDay) {
        int hour = hourOfDay % 12;
        return hour == 0 ? 12 : hour;
    }

    /**
     * The hour now, 0-23.
     */
    public static int get24HrTimeHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * The minute now.
     */
    public static int get24HrTimeMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * The 12-hour clock hour reached from the given hour when the minutes (which may pass 59) are
     * added; 12 goes on to 1.
     */
    public static int _getTimeHours(int minutes, int hour) {
        int toHour = hour + minutes / 60;
        return toHour > 12 ? toHour - 12 : toHour;
    }

    /**
     * The minutes (which may pass 59) within their hour.
     */
    public static int _getMinitues(int minutes) {
        return minutes % 60;
    }

    /**
     * The AM/PM marker for the time reached from the given 12-hour clock hour. The hour alone
     * shows no move past noon or midnight, so the marker is kept.
     */
    public static String _getTimeAA(int hour, String marker) {
        return marker;
    }

    /**
     * The date in the device's date format, for display.
     */
    public static String getSystemDate(Date date, Context context) {
        return android.text.format.DateFormat.getDateFormat(context).format(date);
    }

    /**
     * The date written out in full, e.g. "Monday, January 08, 2024", for display.
     */
    public static String getFullDate(Date date) {
        return format("EEEE, MMMM dd, yyyy").format(date);
    }

    /**
     * The MM/dd/yyyy date as e.g. "Jan 08, 2024", for display.
     */
    public static String getRideDateInMMM(String date) {
        return reformat(date, DATE_FORMAT, "MMM dd, yyyy");
    }

    /**
     * The month of the MM/dd/yyyy date, e.g. "Jan".
     */
    public static String getRideDateInMonth(String date) {
        return reformat(date, DATE_FORMAT, "MMM");
    }

    /**
     * The day of the month of the MM/dd/yyyy date, e.g. "08".
     */
    public static String getRideDateInDate(String date) {
        return reformat(date, DATE_FORMAT, "dd");
    }

    /**
     * The weekday of the MM/dd/yyyy date, e.g. "Mon".
     */
    public static String getRideDateInDay(String date) {
        return reformat(date, DATE_FORMAT, "EEE");
    }

    /**
     * The age in whole years today of someone born on the MM/dd/yyyy date; an empty text when the
     * date does not parse.
     */
    public static String getDOB(String dateOfBirth) {
        Date birthDate = getDateStringToDate(dateOfBirth);
        if (birthDate == null) {
            return "";
        }
        Calendar birth = calendarOf(birthDate);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(age);
    }

    /**
     * The short month name of the date, e.g. "Jan".
     */
    public static String getShortFormOfMonthName(Date date) {
        return format("MMM").format(date);
    }

    /**
     * The short month name of the MM/dd/yyyy date, e.g. "Jan".
     */
    public static String getShortFormOfMonthName(String date) {
        return reformat(date, DATE_FORMAT, "MMM");
    }

    /**
     * The short month name of the 0-based month, e.g. 0 gives "Jan".
     */
    public static String getMonthNameFromMonthIndex(int month) {
        return new DateFormatSymbols(Locale.US).getShortMonths()[month];
    }

    /**
     * The 0-based month of the date.
     */
    public static int getMonthInInteger(Date date) {
        return calendarOf(date).get(Calendar.MONTH);
    }

    /**
     * The year of the date.
     */
    public static int getYearInInteger(Date date) {
        return calendarOf(date).get(Calendar.YEAR);
    }

    /**
     * The year of the date as text, e.g. "2024".
     */
    public static String getYearInString(Date date) {
        return format("yyyy").format(date);
    }

    /**
     * The day of the month of the MM/dd/yyyy date; 0 when the date does not parse.
     */
    public static int getDayOfMonthInInteger(String date) {
        Date day = getDateStringToDate(date);
        return day == null ? 0 : calendarOf(day).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The id of the device's time zone, e.g. "America/New_York".
     */
    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }
}
