/*
 * A plain mutable holder: the constructor stores the three strings as given and each getter
 * returns what was last set, with no parsing, range check or null check, so a receiver that needs
 * numbers must parse latitude and longitude itself.
 */
package com.alsalia.mcr_kk_driver.view.events;

/**
 * Carries the coordinates (as text) and name of the location to navigate to.
 */
public class MapEvent {

    private String latitude;
    private String longitude;
    private String locationName;

    public MapEvent(String latitude, String longitude, String locationName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationName = locationName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
