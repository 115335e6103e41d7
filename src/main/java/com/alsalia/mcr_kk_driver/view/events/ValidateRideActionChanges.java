/*
 * Carries a ride id, a location type string and a ride list for a validation step. All three are
 * set by the single constructor and can be replaced through setters.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;

import java.util.ArrayList;

public class ValidateRideActionChanges {

    private ArrayList<KidskabRidesVO> ridesVOs;
    private  long rideId;
    private String locationType;


    /**
     * Callers pass id, then type, then list, which differs from the order the fields are declared
     * in.
     */
    public ValidateRideActionChanges(long rideId, String locationType, ArrayList<KidskabRidesVO> ridesVOs ) {
        this.ridesVOs=ridesVOs;
        this.rideId = rideId;
        this.locationType = locationType;
    }

    /**
     * If the constructor received a null list, the first read replaces it with an empty list and
     * keeps it, so callers can loop or add without a null check.
     */
    public ArrayList<KidskabRidesVO> getRidesVOs() {
        if(ridesVOs == null){
            ridesVOs = new ArrayList<>();
        }
        return ridesVOs;
    }

    public void setRidesVOs(ArrayList<KidskabRidesVO> ridesVOs) {
        this.ridesVOs = ridesVOs;
    }

    public long getRideId() {
        return rideId;
    }

    public void setRideId(long rideId) {
        this.rideId = rideId;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }
}
