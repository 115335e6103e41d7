/*
 * Holds one driver response object under a descriptively named accessor pair. The constructor
 * stores it as passed, and the setter can replace it later, including with null.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class CancelRideRequestEvent {
    private KidskabDriverResponse kidskabDriverResponse;

    public KidskabDriverResponse getKidskabDriverResponse() {
        return kidskabDriverResponse;
    }

    public void setKidskabDriverResponse(KidskabDriverResponse kidskabDriverResponse) {
        this.kidskabDriverResponse = kidskabDriverResponse;
    }

    public CancelRideRequestEvent(KidskabDriverResponse kidskabDriverResponse) {
        this.kidskabDriverResponse = kidskabDriverResponse;
    }
}
