/*
 * Pairs a ride list with a location type string; both are set in the constructor and can be
 * replaced through setters.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;

import java.util.ArrayList;

public class ShowRidesListEvent {
   private ArrayList<KidskabRidesVO> ridesVOs;
    private String locationType;
    public ShowRidesListEvent(ArrayList<KidskabRidesVO>ridesVOs,String locationType){
        this.ridesVOs=ridesVOs;
        this.locationType=locationType;
    }

    /**
     * Returns the stored reference as is, including null, unlike the list getters elsewhere in
     * this package that create an empty list.
     */
    public ArrayList<KidskabRidesVO> getRidesVOs() {
        return ridesVOs;
    }

    public void setRidesVOs(ArrayList<KidskabRidesVO> ridesVOs) {
        this.ridesVOs = ridesVOs;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }
}
