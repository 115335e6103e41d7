/*
 * Carries one KidsKabDriverCalendarResponse, set by the constructor and exposed unchanged through
 * a getter and setter, with null accepted like any other value.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidsKabDriverCalendarResponse;

public class GetDriverLeaveEvent {
    private KidsKabDriverCalendarResponse response;

    public GetDriverLeaveEvent(KidsKabDriverCalendarResponse response) {
        this.response = response;
    }

    public KidsKabDriverCalendarResponse getResponse() {
        return response;
    }

    public void setResponse(KidsKabDriverCalendarResponse response) {
        this.response = response;
    }
}
