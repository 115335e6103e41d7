package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

/**
 * Wraps one driver response for user-id handlers. The reference is stored as passed and may be
 * null.
 */
public class UserIdEvent {

     private KidskabDriverResponse response;

    public UserIdEvent(KidskabDriverResponse response) {
        this.response = response;
    }

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }
}
