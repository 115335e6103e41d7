/*
 * Carries a status string with one of three payloads, chosen by the constructor used: a single
 * KidskabRidesVO, that ride plus a list of rides, or a single rideId. Fields a constructor does
 * not set stay null or zero.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;

import java.util.ArrayList;

public class NotPickedReasonEvent {

    private String status;
    private KidskabRidesVO ridesVO;

    private ArrayList<KidskabRidesVO> ridesVOS;

    private ArrayList<Long> rideIds;
    private long rideId;

    public NotPickedReasonEvent(KidskabRidesVO ridesVO, String status) {
        this.ridesVO = ridesVO;
        this.status = status;
    }

    public NotPickedReasonEvent(KidskabRidesVO ridesVO, String status, ArrayList<KidskabRidesVO> ridesVOS) {
        this.ridesVO = ridesVO;
        this.status = status;
        this.ridesVOS = ridesVOS;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * A null list is replaced by a new empty one stored in the field, so ids added through the
     * result persist on this event.
     */
    public ArrayList<Long> getRideIds() {
        if (rideIds == null) {
            rideIds = new ArrayList<>();
        }
        return rideIds;
    }

    public void setRideIds(ArrayList<Long> rideIds) {
        this.rideIds = rideIds;
    }

    /**
     * Fills rideIds through the lazy getter, so new NotPickedReasonEvent(status, 42) gives
     * getRideIds() the list [42] and getRideId() the value 42.
     */
    public NotPickedReasonEvent(String status, long rideId) {
        this.status = status;
        this.rideId = rideId;
        getRideIds().add(rideId);
    }

    public long getRideId() {
        return rideId;
    }

    public void setRideId(long rideId) {
        this.rideId = rideId;
    }

    public KidskabRidesVO getRidesVO() {
        return ridesVO;
    }

    public void setRidesVO(KidskabRidesVO ridesVO) {
        this.ridesVO = ridesVO;
    }

    /**
     * Follows the same lazy rule as getRideIds. The two-argument ride constructor leaves this list
     * null until it is first read here.
     */
    public ArrayList<KidskabRidesVO> getRidesVOS() {
        if (ridesVOS == null) {
            ridesVOS = new ArrayList<>();
        }
        return ridesVOS;
    }

    public void setRidesVOS(ArrayList<KidskabRidesVO> ridesVOS) {
        this.ridesVOS = ridesVOS;
    }
}
