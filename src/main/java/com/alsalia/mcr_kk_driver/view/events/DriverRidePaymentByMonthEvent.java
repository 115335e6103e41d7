/*
 * Holds one driver response object under a descriptively named accessor pair. The constructor
 * assigns it as passed, and the setter can later swap in another response or null, which the
 * getter then returns.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabDriverResponse;

public class DriverRidePaymentByMonthEvent {
    private KidskabDriverResponse kidskabDriverResponse;

    public KidskabDriverResponse getKidskabDriverResponse() {
        return kidskabDriverResponse;
    }

    public void setKidskabDriverResponse(KidskabDriverResponse kidskabDriverResponse) {
        this.kidskabDriverResponse = kidskabDriverResponse;
    }

    public DriverRidePaymentByMonthEvent(KidskabDriverResponse kidskabDriverResponse) {
       this.kidskabDriverResponse=kidskabDriverResponse;
    }
}
