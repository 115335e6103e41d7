/*
 * Holds one calendar response object, set by the constructor and exposed through the getter and
 * setter. The getter returns the same reference the constructor received, not a copy, so any
 * changes made to it are shared.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidsKabDriverCalendarResponse;

public class CancelledDriverHomeEvent {
    private KidsKabDriverCalendarResponse kidsKabDriverCalendarResponse;

    public KidsKabDriverCalendarResponse getKidsKabDriverCalendarResponse() {
        return kidsKabDriverCalendarResponse;
    }

    public void setKidsKabDriverCalendarResponse(KidsKabDriverCalendarResponse kidsKabDriverCalendarResponse) {
        this.kidsKabDriverCalendarResponse = kidsKabDriverCalendarResponse;
    }

    public CancelledDriverHomeEvent(KidsKabDriverCalendarResponse kidsKabDriverCalendarResponse) {
        this.kidsKabDriverCalendarResponse = kidsKabDriverCalendarResponse;
    }
}
