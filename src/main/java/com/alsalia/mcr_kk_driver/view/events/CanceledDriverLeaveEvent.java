/*
 * Holds one calendar response object, which is a different response type from the driver responses
 * used by most neighbouring holders. The constructor stores it, and the getter and setter read or
 * replace it.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidsKabDriverCalendarResponse;

public class CanceledDriverLeaveEvent {
    private KidsKabDriverCalendarResponse kidsKabDriverCalendarResponse;

    public KidsKabDriverCalendarResponse getKidsKabDriverCalendarResponse() {
        return kidsKabDriverCalendarResponse;
    }

    public void setKidsKabDriverCalendarResponse(KidsKabDriverCalendarResponse kidsKabDriverCalendarResponse) {
        this.kidsKabDriverCalendarResponse = kidsKabDriverCalendarResponse;
    }

    /**
     * The argument is kept by reference without a null check, so a null response passed here is
     * later returned as null by the getter.
     */
    public CanceledDriverLeaveEvent(KidsKabDriverCalendarResponse kidsKabDriverCalendarResponse) {
        this.kidsKabDriverCalendarResponse = kidsKabDriverCalendarResponse;
    }
}
