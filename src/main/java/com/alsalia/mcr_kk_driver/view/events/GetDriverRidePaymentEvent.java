/*
 * Holds a single KidskabDriverResponse, stored by the constructor and read or replaced through
 * plain accessors with no validation.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class GetDriverRidePaymentEvent {
    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public GetDriverRidePaymentEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
