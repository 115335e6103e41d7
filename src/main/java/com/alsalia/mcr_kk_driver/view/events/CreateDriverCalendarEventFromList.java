/*
 * Same shape as the other calendar-response holders: a single response reference set by the
 * constructor and readable or replaceable through accessors. Only the class type marks which case
 * it stands for.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidsKabDriverCalendarResponse;

public class CreateDriverCalendarEventFromList {
    private KidsKabDriverCalendarResponse response;

    public CreateDriverCalendarEventFromList(KidsKabDriverCalendarResponse response) {
        this.response = response;
    }

    public KidsKabDriverCalendarResponse getResponse() {
        return response;
    }

    public void setResponse(KidsKabDriverCalendarResponse response) {
        this.response = response;
    }
}
