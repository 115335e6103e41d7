/*
 * Carries no data, and its no-argument constructor is the only one it declares.
 */
package com.alsalia.mcr_kk_driver.view.events;

public class DriverPaymentDetailsPaginationEvent {

    public DriverPaymentDetailsPaginationEvent() {
    }
}
