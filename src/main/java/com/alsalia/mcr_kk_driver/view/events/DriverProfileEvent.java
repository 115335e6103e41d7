/*
 * Holds one driver response object. The constructor stores it, and the getter and setter read or
 * replace it with no null check.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class DriverProfileEvent {
    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public DriverProfileEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
