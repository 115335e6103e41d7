/*
 * Wraps one school rides response for school rides, set in the constructor and exposed through a
 * getter and setter.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabSchoolRidesResponse;

public class SchoolRidesEvent {

    private KidskabSchoolRidesResponse response;

    public KidskabSchoolRidesResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabSchoolRidesResponse response) {
        this.response = response;
    }

    public SchoolRidesEvent(KidskabSchoolRidesResponse response) {
        this.response = response;
    }
}
