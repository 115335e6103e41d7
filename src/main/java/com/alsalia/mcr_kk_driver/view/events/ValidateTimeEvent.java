/*
 * Holds one ride, a location type string and an integer grace time. All three are given to the
 * constructor and can be replaced through setters; this class does no validation.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;

public class ValidateTimeEvent {

    private KidskabRidesVO ridesVO;
    private String locationType;
    /**
     * A plain int with no unit or range check in this class, so any value, including a negative
     * one, is stored as given.
     */
    private int rideGraceTime;


    public KidskabRidesVO getRidesVO() {
        return ridesVO;
    }

    public void setRidesVO(KidskabRidesVO ridesVO) {
        this.ridesVO = ridesVO;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public int getRideGraceTime() {
        return rideGraceTime;
    }

    public void setRideGraceTime(int rideGraceTime) {
        this.rideGraceTime = rideGraceTime;
    }

    public ValidateTimeEvent(KidskabRidesVO ridesVO, String locationType,int rideGraceTime ) {
        this.ridesVO=ridesVO;
        this.locationType = locationType;
        this.rideGraceTime = rideGraceTime;
    }
}
