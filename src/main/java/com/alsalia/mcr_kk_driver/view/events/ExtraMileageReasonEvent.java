/*
 * Wraps a single KidskabDriverResponse that the constructor stores as passed. A plain getter and
 * setter expose it, with no copying or validation.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class ExtraMileageReasonEvent {
    private KidskabDriverResponse response;

    public KidskabDriverResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabDriverResponse response) {
        this.response = response;
    }

    public ExtraMileageReasonEvent(KidskabDriverResponse response) {
        this.response = response;
    }
}
