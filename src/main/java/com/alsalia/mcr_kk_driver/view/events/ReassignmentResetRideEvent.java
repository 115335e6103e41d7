/*
 * Carries one ride value object and a flag marking whether the reset comes from a single-ride
 * edit. Both are set in the constructor and can be replaced through setters.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;

public class ReassignmentResetRideEvent {

    private KidskabRidesVO ridesVO;
    /**
     * The only constructor assigns this flag, so every instance starts with the value the caller
     * chose.
     */
    private boolean isFromSingleRideEdit;


    public ReassignmentResetRideEvent(KidskabRidesVO ridesVO, boolean isFromSingleRideEdit) {
        this.ridesVO = ridesVO;
        this.isFromSingleRideEdit = isFromSingleRideEdit;
    }

    public boolean isFromSingleRideEdit() {
        return isFromSingleRideEdit;
    }

    public void setFromSingleRideEdit(boolean isFromSingleRideEdit) {
        this.isFromSingleRideEdit = isFromSingleRideEdit;
    }

    public KidskabRidesVO getRidesVO() {
        return ridesVO;
    }

    public void setRidesVO(KidskabRidesVO ridesVO) {
        this.ridesVO = ridesVO;
    }

}
