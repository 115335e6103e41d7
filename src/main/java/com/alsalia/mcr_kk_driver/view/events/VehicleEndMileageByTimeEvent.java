/*
 * Wraps a single KidskabDriverResponse in its own type, with the same shape as the other
 * response-holding classes here, so only the class type tells them apart.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class VehicleEndMileageByTimeEvent {

    private KidskabDriverResponse response;

    public VehicleEndMileageByTimeEvent(KidskabDriverResponse response) {
        this.response = response;
    }

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }
}
