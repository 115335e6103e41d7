/*
 * Mutable holder that pairs one ride-request value object with an accepted-or-declined flag and an
 * int position. The constructor sets all three, and the getters and setters read or replace each
 * one separately with no checks.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.MCRContractDriverRideRequestVO;

public class AcceptOrDeclineRideRequestEvent {
    private MCRContractDriverRideRequestVO mcrContractDriverRideRequestVO;
    private  boolean isAccepted ;
    /**
     * The position is stored exactly as given, and nothing here checks it against a list size or
     * its sign. A receiver that uses it as an index must range-check it first.
     */
    private int position;

    public  AcceptOrDeclineRideRequestEvent(MCRContractDriverRideRequestVO mcrContractDriverRideRequestVO,
                                            boolean isAccepted,int position ){
        this.mcrContractDriverRideRequestVO = mcrContractDriverRideRequestVO;
        this.isAccepted = isAccepted;
        this.position = position;

    }

    public MCRContractDriverRideRequestVO getMcrContractDriverRideRequestVO() {
        return mcrContractDriverRideRequestVO;
    }

    public void setMcrContractDriverRideRequestVO(MCRContractDriverRideRequestVO mcrContractDriverRideRequestVO) {
        this.mcrContractDriverRideRequestVO = mcrContractDriverRideRequestVO;
    }

    public boolean isAccepted() {
        return isAccepted;
    }

    public void setAccepted(boolean accepted) {
        isAccepted = accepted;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
