/*
 * Holds one KidskabDriverResponse under the field kidskabDriverResponse. The constructor stores it
 * as given, and the matching getter and setter read or replace that reference without copying.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class HistoryRideRequestEvent {

    private KidskabDriverResponse kidskabDriverResponse;

    public KidskabDriverResponse getKidskabDriverResponse() {
        return kidskabDriverResponse;
    }

    public void setKidskabDriverResponse(KidskabDriverResponse kidskabDriverResponse) {
        this.kidskabDriverResponse = kidskabDriverResponse;
    }

    public HistoryRideRequestEvent(KidskabDriverResponse kidskabDriverResponse) {
        this.kidskabDriverResponse = kidskabDriverResponse;
    }
}
