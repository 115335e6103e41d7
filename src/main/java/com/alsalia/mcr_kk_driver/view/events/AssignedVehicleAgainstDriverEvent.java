/*
 * Wraps a single driver response reference, supplied at construction and swappable later through
 * the setter without any validation.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class AssignedVehicleAgainstDriverEvent {
    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public AssignedVehicleAgainstDriverEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
