/*
 * Holds a single driver response object, stored as passed by the constructor and exposed unchanged
 * through the getter and setter.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class CheckVehicleMileageEvent {
    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public CheckVehicleMileageEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
