/*
 * Holds one driver response object, set by the constructor and replaceable through the setter.
 * There is no no-argument constructor, so every instance starts with whatever response was passed
 * in, which may be null.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class AcceptRejectRideRequestedEvent {

    private KidskabDriverResponse kidskabDriverResponse;

    public KidskabDriverResponse getKidskabDriverResponse() {
        return kidskabDriverResponse;
    }

    public void setKidskabDriverResponse(KidskabDriverResponse kidskabDriverResponse) {
        this.kidskabDriverResponse = kidskabDriverResponse;
    }

    public AcceptRejectRideRequestedEvent(KidskabDriverResponse kidskabDriverResponse) {
       this.kidskabDriverResponse =kidskabDriverResponse;
    }
}
