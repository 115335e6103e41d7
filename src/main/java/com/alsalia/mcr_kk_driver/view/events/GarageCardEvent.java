/*
 * Holds one KidskabDriverResponse, stored by the constructor and read or replaced through its
 * accessor pair without any checks.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class GarageCardEvent {
    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public GarageCardEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
