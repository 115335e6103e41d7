/*
 * Holds one KidsKabDriverCalendarResponse that the constructor stores as given. The getter and
 * setter read or replace that single reference directly, with no copy and no null check, so a null
 * passed in stays null.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidsKabDriverCalendarResponse;

public class DriverUpcomingHolidayEvent {
    private KidsKabDriverCalendarResponse kidsKabDriverCalendarResponse;

    public KidsKabDriverCalendarResponse getKidsKabDriverCalendarResponse() {
        return kidsKabDriverCalendarResponse;
    }

    public void setKidsKabDriverCalendarResponse(KidsKabDriverCalendarResponse kidsKabDriverCalendarResponse) {
        this.kidsKabDriverCalendarResponse = kidsKabDriverCalendarResponse;
    }

    public DriverUpcomingHolidayEvent(KidsKabDriverCalendarResponse kidsKabDriverCalendarResponse) {
        this.kidsKabDriverCalendarResponse = kidsKabDriverCalendarResponse;
    }
}
