/*
 * Maps calendar kinds to their strings. PARTNER's string is lowercase "partner" while the others
 * are capitalized, so exact comparisons must go through getCalendarType.
 */
package com.alsalia.mcr_kk_driver.common.constants;

public enum  MCRCalendarType {
    COMPANY("Company"),FRANCHISE("Franchise"),PARTNER("partner"),PASSENGER("Passenger"),LOCATION("Location"),DRIVER("Driver");
    public String getCalendarType() {
        return calendarType;
    }

    private String calendarType;
    MCRCalendarType(String calendarType)
    {
        this.calendarType= calendarType;
    }
}
