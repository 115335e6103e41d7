/*
 * Holds one KidsKabDriverCalendarResponse, given to the constructor and afterwards read or
 * replaced through its getter and setter as the same reference.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidsKabDriverCalendarResponse;

public class GetDriverCalendarEvent {
    private KidsKabDriverCalendarResponse response;

    public GetDriverCalendarEvent(KidsKabDriverCalendarResponse response) {
        this.response = response;
    }

    public KidsKabDriverCalendarResponse getResponse() {
        return response;
    }

    public void setResponse(KidsKabDriverCalendarResponse response) {
        this.response = response;
    }
}
