/*
 * Wraps one school rides response for a ride summary, set in the constructor and exposed through a
 * getter and setter.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabSchoolRidesResponse;

public class RideSummaryEvent {

    private KidskabSchoolRidesResponse response;

    public KidskabSchoolRidesResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabSchoolRidesResponse response) {
        this.response = response;
    }

    public RideSummaryEvent(KidskabSchoolRidesResponse response) {
        this.response = response;
    }
}
