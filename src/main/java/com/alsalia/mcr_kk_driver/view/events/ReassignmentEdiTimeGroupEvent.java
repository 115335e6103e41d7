/*
 * Holds one KidskabRidesVO with no flag alongside it. The constructor sets it, and the getter and
 * setter read or replace it.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;

public class ReassignmentEdiTimeGroupEvent {
    private KidskabRidesVO ridesVO;

    public ReassignmentEdiTimeGroupEvent(KidskabRidesVO ridesVO) {
        this.ridesVO = ridesVO;
    }

    public KidskabRidesVO getRidesVO() {
        return ridesVO;
    }

    public void setRidesVO(KidskabRidesVO ridesVO) {
        this.ridesVO = ridesVO;
    }
}
