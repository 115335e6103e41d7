/*
 * Carries a single KidskabDriverResponse, set in the constructor and replaceable via setResponse;
 * nothing is checked or copied, so a null passes straight through.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class VehicleTrackerEvent {

    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public VehicleTrackerEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
