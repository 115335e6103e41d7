/*
 * Holds a leave date as a String exactly as passed. Nothing here parses it or checks its format,
 * and it may be null.
 */
package com.alsalia.mcr_kk_driver.view.events;

public class DriverLeaveHistoryEvent {
    private String leaveDate;

    public  DriverLeaveHistoryEvent (String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

}
