/*
 * Carries one driver response object that the constructor stores unchanged. The accessor pair
 * reads or overwrites it, and null is accepted.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class BirthdayPassengerForDriverEvent {
    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public BirthdayPassengerForDriverEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
