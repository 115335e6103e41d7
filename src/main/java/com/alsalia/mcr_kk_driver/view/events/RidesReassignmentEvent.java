/*
 * Wraps one school rides response for a rides reassignment, set in the constructor and exposed
 * through a getter and setter.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabSchoolRidesResponse;

public class RidesReassignmentEvent {

    private KidskabSchoolRidesResponse response;

    public KidskabSchoolRidesResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabSchoolRidesResponse response) {
        this.response = response;
    }

    public RidesReassignmentEvent(KidskabSchoolRidesResponse response) {
        this.response = response;
    }
}
