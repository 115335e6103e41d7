/*
 * Wraps one KidskabSchoolRidesResponse. The constructor stores it as passed, and the getter and
 * setter read or swap that same reference without copying or checking for null.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabSchoolRidesResponse;

public class DropLocationGroupEvent {

    private KidskabSchoolRidesResponse ridesResponse;

    public KidskabSchoolRidesResponse getRidesResponse() {
        return ridesResponse;
    }

    public void setRidesResponse(KidskabSchoolRidesResponse ridesResponse) {
        this.ridesResponse = ridesResponse;
    }

    public DropLocationGroupEvent(KidskabSchoolRidesResponse ridesResponse) {
        this.ridesResponse = ridesResponse;
    }
}
