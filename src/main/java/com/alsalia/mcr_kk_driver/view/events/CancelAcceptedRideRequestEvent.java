/*
 * Mutable holder that pairs one ride-request value object with an int position. The two-argument
 * constructor sets both, and getters and setters read or replace them afterward.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.MCRContractDriverRideRequestVO;

public class CancelAcceptedRideRequestEvent {
    private MCRContractDriverRideRequestVO mcrContractDriverRideRequestVO;
    /**
     * Stored unchecked, so a negative or out-of-range value passes through unchanged. A receiver
     * that indexes a list with it must range-check it.
     */
    private  int position;

    public MCRContractDriverRideRequestVO getMcrContractDriverRideRequestVO() {
        return mcrContractDriverRideRequestVO;
    }

    public void setMcrContractDriverRideRequestVO(MCRContractDriverRideRequestVO mcrContractDriverRideRequestVO) {
        this.mcrContractDriverRideRequestVO = mcrContractDriverRideRequestVO;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }




    /**
     * Both values are kept by reference or value as given, and the value object is not copied, so
     * later changes to it are visible through the getter.
     */
    public CancelAcceptedRideRequestEvent(MCRContractDriverRideRequestVO mcrContractDriverRideRequestVO , int position) {
        this.mcrContractDriverRideRequestVO = mcrContractDriverRideRequestVO;
        this.position = position;
    }
}
