/*
 * Couples a KidskabRidesVO with an isFromSingleRideEdit flag, both assigned by the constructor.
 * Afterwards either can be changed on its own through its setter, and the flag is read back
 * through isFromSingleRideEdit.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;

public class ReassignmentReassignRideEvent {
    private KidskabRidesVO ridesVO;

    private boolean isFromSingleRideEdit;

    public ReassignmentReassignRideEvent(KidskabRidesVO ridesVO, boolean isFromSingleRideEdit) {
        this.ridesVO = ridesVO;
        this.isFromSingleRideEdit = isFromSingleRideEdit;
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
