/*
 * Holds one KidskabDriverResponse as its own type; the constructor and setResponse store it
 * unchanged, and getResponse hands back that same reference.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class VehicleListEvent {

    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public VehicleListEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
