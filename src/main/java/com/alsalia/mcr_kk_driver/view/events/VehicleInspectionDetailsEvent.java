/*
 * Wraps a single KidskabDriverResponse; the value passed to the constructor stays until
 * setResponse replaces it, and getResponse returns whatever is current.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class VehicleInspectionDetailsEvent {
    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public VehicleInspectionDetailsEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
