/*
 * Holds one driver response object. The constructor stores it, and the getter and setter read or
 * replace it unchecked.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class DriverListEvent {

    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public DriverListEvent(KidskabDriverResponse response) {
        this.response = response;
    }

}
