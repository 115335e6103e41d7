/*
 * Holds one driver response object. The constructor assigns it, and the accessors read or
 * overwrite it without checks.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class DriverLoginEvent {

    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public DriverLoginEvent(KidskabDriverResponse response) {
        this.response = response;
    }

}
