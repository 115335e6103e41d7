/*
 * Holds one GoogleMapResponse, set in the constructor and exposed through a getter and setter
 * without copying or checks.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.GoogleMapResponse;

public class GoogleMapEvent {
    private GoogleMapResponse response;

    public GoogleMapResponse getResponse() {
        return response;
    }

    public void setResponse(GoogleMapResponse response) {
        this.response = response;
    }

    public GoogleMapEvent(GoogleMapResponse response) {
        this.response = response;
    }
}
