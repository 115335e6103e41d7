/*
 * Holds one driver response object. The constructor sets it, and the getter and setter read or
 * replace it with no null check.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class ArrivalNotificationSuccessEvent {
    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public ArrivalNotificationSuccessEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
