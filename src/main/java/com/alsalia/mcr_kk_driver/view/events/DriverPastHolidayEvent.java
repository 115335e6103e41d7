/*
 * Holds one calendar response object, set by the constructor and exposed through a getter and
 * setter named after its type. The stored reference is returned unchanged, and null is neither
 * rejected nor replaced, so a receiver must handle a null response itself.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidsKabDriverCalendarResponse;

public class DriverPastHolidayEvent {
    private KidsKabDriverCalendarResponse kidsKabDriverCalendarResponse;

    public KidsKabDriverCalendarResponse getKidsKabDriverCalendarResponse() {
        return kidsKabDriverCalendarResponse;
    }

    public void setKidsKabDriverCalendarResponse(KidsKabDriverCalendarResponse kidsKabDriverCalendarResponse) {
        this.kidsKabDriverCalendarResponse = kidsKabDriverCalendarResponse;
    }

    public DriverPastHolidayEvent(KidsKabDriverCalendarResponse kidsKabDriverCalendarResponse) {
        this.kidsKabDriverCalendarResponse = kidsKabDriverCalendarResponse;
    }
}
