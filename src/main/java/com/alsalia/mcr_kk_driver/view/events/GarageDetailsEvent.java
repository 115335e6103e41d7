/*
 * Wraps a single KidskabDriverResponse. The constructor sets it, and the getter and setter pass
 * that reference through unchanged.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class GarageDetailsEvent {
    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public GarageDetailsEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
