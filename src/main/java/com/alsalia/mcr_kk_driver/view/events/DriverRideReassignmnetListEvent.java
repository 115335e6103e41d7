/*
 * Carries a KidskabDriverResponse together with the isfromreAssign flag. The constructor sets both
 * at once, getters read them back, and setIsfromreAssign changes the flag alone.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class DriverRideReassignmnetListEvent {
    private KidskabDriverResponse response;
    private boolean isfromreAssign;

    public DriverRideReassignmnetListEvent(KidskabDriverResponse response, boolean isfromreAssign) {
        this.response = response;
        this.isfromreAssign = isfromreAssign;
    }

    public KidskabDriverResponse getResponse() {
        return response;
    }

    /**
     * Unlike a plain setter, this replaces both fields together, so a caller who only wants a new
     * response must pass the current flag again.
     */
    public void setResponse(KidskabDriverResponse response, boolean isfromreAssign) {
        this.response = response;
        this.isfromreAssign = isfromreAssign;
    }

    public boolean isIsfromreAssign() {
        return isfromreAssign;
    }

    public void setIsfromreAssign(boolean isfromreAssign) {
        this.isfromreAssign = isfromreAssign;
    }
}
