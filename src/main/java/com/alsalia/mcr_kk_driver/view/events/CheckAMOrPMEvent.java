/*
 * Marker class that holds no data; its explicit constructor does nothing.
 */
package com.alsalia.mcr_kk_driver.view.events;

public class CheckAMOrPMEvent {
    public CheckAMOrPMEvent() {
    }
}
