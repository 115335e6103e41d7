/*
 * Holds one KidskabDriverResponse as a typed object that the constructor sets and the setter can
 * replace.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class VehicleCheckListEvent {

    /**
     * Stored as given, with no null check, so getResponse can return null.
     */
    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public VehicleCheckListEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
