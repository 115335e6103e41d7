/*
 * Keeps one KidskabDriverResponse behind a getter and setter; the only constructor takes the
 * response, so there is no no-argument form.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

/**
 * this is for holding the end mileage event response
 */

public class VehicleEndMileageEvent {

    private KidskabDriverResponse response;

    /**
     * A null response is stored unchanged and later returned by getResponse.
     */
    public VehicleEndMileageEvent(KidskabDriverResponse response) {
        this.response = response;
    }

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }
}
