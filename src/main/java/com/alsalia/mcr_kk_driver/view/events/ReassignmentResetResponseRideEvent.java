/*
 * Wraps one KidskabSchoolRidesResponse that the constructor stores as passed. The getter and
 * setter read or replace that reference with no copy or null check.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabSchoolRidesResponse;

public class ReassignmentResetResponseRideEvent {
    private KidskabSchoolRidesResponse response;

    public KidskabSchoolRidesResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabSchoolRidesResponse response) {
        this.response = response;
    }

    public ReassignmentResetResponseRideEvent(KidskabSchoolRidesResponse response) {
        this.response = response;
    }
}
