/*
 * Pairs one KidskabRidesVO with an isFromSingleRideEdit flag, both set by the constructor and
 * changeable separately through their setters. The flag's getter is named isFromSingleRideEdit and
 * its setter setFromSingleRideEdit, so callers find them under those names.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;

public class ReassignmentEdiTimeEvent {
    private KidskabRidesVO ridesVO;
    private boolean isFromSingleRideEdit;

    public ReassignmentEdiTimeEvent(KidskabRidesVO ridesVO, boolean isFromSingleRideEdit) {
        this.isFromSingleRideEdit = isFromSingleRideEdit;
        this.ridesVO = ridesVO;
    }

    public boolean isFromSingleRideEdit() {
        return isFromSingleRideEdit;
    }

    public void setFromSingleRideEdit(boolean fromSingleRideEdit) {
        isFromSingleRideEdit = fromSingleRideEdit;
    }

    public KidskabRidesVO getRidesVO() {
        return ridesVO;
    }

    public void setRidesVO(KidskabRidesVO ridesVO) {
        this.ridesVO = ridesVO;
    }
}
