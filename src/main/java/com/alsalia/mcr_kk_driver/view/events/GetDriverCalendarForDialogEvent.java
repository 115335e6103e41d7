/*
 * Wraps a single KidsKabDriverCalendarResponse that the constructor stores as passed. The accessor
 * pair reads or replaces that reference with no copy or null check.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidsKabDriverCalendarResponse;

public class GetDriverCalendarForDialogEvent {
    private KidsKabDriverCalendarResponse response;

    public GetDriverCalendarForDialogEvent(KidsKabDriverCalendarResponse response) {
        this.response = response;
    }

    public KidsKabDriverCalendarResponse getResponse() {
        return response;
    }

    public void setResponse(KidsKabDriverCalendarResponse response) {
        this.response = response;
    }
}
