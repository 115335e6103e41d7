/*
 * Wraps one driver response object. It is set in the constructor and exposed through a getter and
 * setter, with no checks on its value.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class RideDetailsEvent {

    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public RideDetailsEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
