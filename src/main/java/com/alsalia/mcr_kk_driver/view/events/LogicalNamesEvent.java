/*
 * Wraps a single KidskabSchoolRidesResponse, stored by the constructor and read or replaced
 * through plain accessors with no null check.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabSchoolRidesResponse;

public class LogicalNamesEvent {
    private KidskabSchoolRidesResponse response;

    public KidskabSchoolRidesResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabSchoolRidesResponse response) {
        this.response = response;
    }

    public LogicalNamesEvent(KidskabSchoolRidesResponse response) {
        this.response = response;
    }
}
