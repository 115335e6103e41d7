/*
 * Holds one KidskabDriverResponse in a distinct type, built only through the one-argument
 * constructor and changeable afterwards through setResponse.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class VehicleInspectionEvent {

    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public VehicleInspectionEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
