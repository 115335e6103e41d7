/*
 * Wraps a list of location-ride value objects, and its getter never returns null.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationRidesVO;

import java.util.ArrayList;

public class ArrivalNotificationEvent {
    private ArrayList<KidskabLocationRidesVO> locationRides;

    public ArrivalNotificationEvent(ArrayList<KidskabLocationRidesVO> locationRides) {
        this.locationRides = locationRides;
    }

    public ArrayList<KidskabLocationRidesVO> getLocationRides() {
        // A null list is replaced with a new empty one, and that list is kept in the field. Later
        // calls return the same list, so additions made through it persist, even after the setter
        // has passed in null.
        if(locationRides == null){
            locationRides = new ArrayList<KidskabLocationRidesVO>();
        }
        return locationRides;
    }

    public void setLocationRides(ArrayList<KidskabLocationRidesVO> locationRides) {
        this.locationRides = locationRides;
    }
}
