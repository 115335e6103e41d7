/*
 * Shared constants: string keys and one int interval. For each key the string value is the part
 * that matters, not the constant's name, and several values differ from their names. Changing a
 * value means any data written under the old string no longer matches.
 */
package com.alsalia.mcr_kk_driver.common.constants;

/**
 * Each String field is a compile-time constant, which Java copies into the classes that use it.
 * After changing a value, those classes must be recompiled too.
 */
public class KidskabConstants {
    public static final String USER_ID = "USER_ID";
    public static final String SUB_DOMAIN_URL = "SUB_DOMAIN_URL";
    /**
     * The value uses spaces ("IS LOGGED IN") rather than matching the constant name. Code that
     * reads by the literal must use this exact text.
     */
    public static final String IS_LOGGED_IN = "IS LOGGED IN";
    public static final String TIME_PERIOD = "TIME_PERIOD";
    public static final String RIDE_TIME_PERIOD = "RIDE_TIME_PERIOD";
    public static final String IS_DRIVER_LIST_CLICKED ="IS_DRIVER_LIST_CLICKED";
    public static final String IS_DRIVER_LIST_DIALOG_CLICKED ="IS_DRIVER_LIST_DIALOG_CLICKED";
    /**
     * AM_PM and GET_AM_PM hold descriptive phrases as values. Each value must stay distinct from
     * every other key here, or two keys would refer to the same entry.
     */
    public static final String AM_PM = "time for saving inspection report";
    public static final String GET_AM_PM = "get am/pm from time";
    public static final String DRIVER_CODE = "DRIVER_CODE";
    public static final String FCM_TOKEN = "FCM_TOKEN";
    public static final String IS_TOKEN_SAVED = "IS_TOKEN_SAVED";
    public static final String COMPANY_ID = "COMPANY_ID";
    public static final String UPDATE_VEHICLE_LOCATION = "UPDATE_VEHICLE_LOCATION";
    public static final String COMPANY_NAME = "COMPANY_NAME";
    public static final String IS_VEHICLE_ASSIGNED = "IS_VEHICLE_ASSIGNED";
    public static final String VEHICLE_NAME = "VEHICLE_NAME";
    /**
     * These values are lowercase phrases with a "kidskab" prefix, unlike the upper-case style of
     * most others.
     */
    public static final String VEHICLE_ID = "kidskab VEHICLE_ID";
    public static final String KIDSKAB_DRIVER_ID = "kidskab driver id";
    public static final String KIDSKAB_DRIVER_NAME = "kidskab driver name";
    public static final String KIDSKAB_DRIVER_IMAGE = "kidskab driver image";
    public static final String RIDE_JSON = "RIDE_JSON";
    public static final String RIDE_ID = "RIDE_ID";
    public static final String RIDE_DATE = "RIDE_DATE";

    public static final String START_MILEAGE = "START_MILEAGE";
    public static final String LOGGED_OUT_TIME = "LOGGED_OUT_TIME";
    public static final String IS_CHECKLIST_FILLED = "IS_CHECKLIST_FILLED";
    public static final String IS_CALENDAR_ENABLED = "IS_CALENDAR_ENABLED";
    public static final String IS_CALENDAR_SECLECTION = "IS_CALENDAR_SECLECTION";
    public static final String HAS_ADMIN_ROLE = "HAS_ADMIN_ROLE";

    public static final String VEHICLE_CURRENT_LATITUDE = "VEHICLE_CURRENT_LATITUDE";
    public static final String VEHICLE_CURRENT_LONGITUDE = "VEHICLE_CURRENT_LONGITUDE";

    public static final String TODAY_DATE = "TODAY_DATE";
    public static final String LAST_DROP_TIME = "LAST_DROP_TIME";
    public static final String VEHICLE_START_END_MILEAGE_RIDE_SUMMARY_LOGOUT = "VEHICLE_START_END_MILEAGE_RIDE_SUMMARY_LOGOUT";
    public static final String FRANCHISE_CODE = "FRANCHISE_CODE";
    public static final String FRANCHISE_ID = "FRANCHISE_ID";
    public static final String SHOW_END_MILEAGE = "SHOW_END_MILEAGE";
    public static final String DISTANCE_UNIT = "DISTANCE_UNIT";
    public static final String GARAGE_CARD_ID = "GARAGE_CARD_ID";
    /**
     * The only non-String constant. Its unit is not stated in this class.
     */
    public static final int LOGGED_OUT_TIME_TRACKING_INTERVAL = 30;
    public static final String BIRTHDAY_NOTIFICATION_PREFERENCES = "BIRTHDAY_NOTIFICATION_PREFERENCES";
    public static final String IS_CONTRACT_FEATURE_ENABLED = "IS_CONTRACT_FEATURE_ENABLED";
    public static final String CURRENCY ="CURRENCY";
    public static final String DRIVER_TYPE = "DRIVER_TYPE";
    public static final String GOOGLE_MAP_API_KEY = "GOOGLE_MAP_API_KEY";
}
