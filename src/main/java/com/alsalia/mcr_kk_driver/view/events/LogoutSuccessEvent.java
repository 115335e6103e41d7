/*
 * Holds one KidskabDriverResponse, assigned in the constructor and passed through its getter and
 * setter unchanged.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class LogoutSuccessEvent {
    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public LogoutSuccessEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
