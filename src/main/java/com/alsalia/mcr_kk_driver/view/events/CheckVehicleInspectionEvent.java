/*
 * Wraps one driver response reference. It is set at construction and can be read or replaced
 * through the accessor pair, and null is allowed.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class CheckVehicleInspectionEvent {
    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public CheckVehicleInspectionEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
