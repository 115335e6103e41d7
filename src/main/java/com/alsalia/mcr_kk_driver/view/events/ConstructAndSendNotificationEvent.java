/*
 * Holds a list of boxed Long ride ids set by the constructor. The getter returns the stored list
 * itself rather than a copy, and it may return null.
 */
package com.alsalia.mcr_kk_driver.view.events;

import java.util.ArrayList;

public class ConstructAndSendNotificationEvent {
    private ArrayList<Long> rideIds;

    public ConstructAndSendNotificationEvent(ArrayList<Long> rideIds) {
        this.rideIds = rideIds;
    }

    public ArrayList<Long> getRideIds() {
        return rideIds;
    }

    public void setRideIds(ArrayList<Long> rideIds) {
        this.rideIds = rideIds;
    }
}
