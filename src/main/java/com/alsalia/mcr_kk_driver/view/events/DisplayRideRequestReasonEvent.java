package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.valueobjects.ActionByVO;

/**
 * Carries the reason and status of a ride request and who acted on it, for the reason dialog.
 * status must be a RideRequestColorBasedOnStatus name; actionByVO may be null.
 */
public class DisplayRideRequestReasonEvent {

    private String reason;
    private String status;
    private ActionByVO actionByVO;

    public DisplayRideRequestReasonEvent(String reason, String status, ActionByVO actionByVO) {
        this.reason = reason;
        this.status = status;
        this.actionByVO = actionByVO;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ActionByVO getActionByVO() {
        return actionByVO;
    }

    public void setActionByVO(ActionByVO actionByVO) {
        this.actionByVO = actionByVO;
    }
}
