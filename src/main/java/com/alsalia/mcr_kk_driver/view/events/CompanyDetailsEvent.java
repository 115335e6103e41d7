/*
 * Carries one driver response object. The constructor stores it, and the getter and setter access
 * it without checks.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class CompanyDetailsEvent {
    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public CompanyDetailsEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
