/*
 * Holds one driver response object. The constructor assigns it, and the accessors read or replace
 * it unchecked.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class CheckMileageEvent {
    private KidskabDriverResponse response;

    public CheckMileageEvent(KidskabDriverResponse response) {
        this.response = response;
    }

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }
}
