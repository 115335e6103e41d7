/*
 * Carries one calendar response object. The constructor sets it, and the getter and setter expose
 * it with no validation, so a null response passes straight through to whoever reads it.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidsKabDriverCalendarResponse;

public class CreateDriverCalendarEvent {
    private KidsKabDriverCalendarResponse response;

    public CreateDriverCalendarEvent(KidsKabDriverCalendarResponse response) {
        this.response = response;
    }

    public KidsKabDriverCalendarResponse getResponse() {
        return response;
    }

    public void setResponse(KidsKabDriverCalendarResponse response) {
        this.response = response;
    }
}
