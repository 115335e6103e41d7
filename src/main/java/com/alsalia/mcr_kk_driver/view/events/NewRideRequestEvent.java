/*
 * Holds one KidskabDriverResponse under the field kidskabDriverResponse. The constructor stores it
 * as passed, and the accessor pair reads or replaces that same reference with no copy or null
 * check.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class NewRideRequestEvent {

    private KidskabDriverResponse kidskabDriverResponse;

    public KidskabDriverResponse getKidskabDriverResponse() {
        return kidskabDriverResponse;
    }

    public void setKidskabDriverResponse(KidskabDriverResponse kidskabDriverResponse) {
        this.kidskabDriverResponse = kidskabDriverResponse;
    }

    public NewRideRequestEvent(KidskabDriverResponse kidskabDriverResponse) {
        this.kidskabDriverResponse = kidskabDriverResponse;
    }
}
