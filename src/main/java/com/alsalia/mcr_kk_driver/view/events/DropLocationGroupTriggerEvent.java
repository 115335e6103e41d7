/*
 * Pairs a list of KidskabRidesVO with a locationType string, both set by the constructor.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;

import java.util.ArrayList;

public class DropLocationGroupTriggerEvent {

    private ArrayList<KidskabRidesVO> KidskabRidesVO;
    private String locationType;

    /**
     * The field has the same simple name as its element class, so this parameter's type is written
     * fully qualified; it is the same list type the getter returns.
     */
    public DropLocationGroupTriggerEvent(ArrayList<com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO> kidskabRidesVO, String locationType) {
        KidskabRidesVO = kidskabRidesVO;
        this.locationType = locationType;
    }

    /**
     * A null list becomes a new empty list kept in the field, so callers can add to or loop over
     * the result without a null check.
     */
    public ArrayList<KidskabRidesVO> getRidesVO() {
        if (KidskabRidesVO == null) {
            KidskabRidesVO = new ArrayList<>();
        }
        return KidskabRidesVO;
    }

    public void setRidesVO(ArrayList<KidskabRidesVO> ridesVO) {
        KidskabRidesVO = ridesVO;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

}
