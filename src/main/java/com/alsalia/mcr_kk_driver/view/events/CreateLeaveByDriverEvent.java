/*
 * Holds one calendar response object. The constructor stores it, and the getter and setter read or
 * overwrite it, accepting null.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidsKabDriverCalendarResponse;

public class CreateLeaveByDriverEvent {
    private KidsKabDriverCalendarResponse response;

    public CreateLeaveByDriverEvent(KidsKabDriverCalendarResponse response) {
        this.response = response;
    }

    public KidsKabDriverCalendarResponse getResponse() {
        return response;
    }

    public void setResponse(KidsKabDriverCalendarResponse response) {
        this.response = response;
    }
}
