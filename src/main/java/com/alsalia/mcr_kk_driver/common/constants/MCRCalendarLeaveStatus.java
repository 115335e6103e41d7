/*
 * Maps each calendar and leave status to its string. Several strings drop underscores or use
 * spaces (MULTIPLE_LEAVE is "MULTIPLELEAVE", LEAVE_DELETED is "LEAVE DELETED"), so match through
 * getLeaveStatus.
 */
package com.alsalia.mcr_kk_driver.common.constants;

public enum MCRCalendarLeaveStatus {
    CALENDAR_ACTIVE("ACTIVE"),CALENDAR_DELETED("DELETED"),
    MULTIPLE_LEAVE("MULTIPLELEAVE"),LEAVE("LEAVE"),
    LEAVE_CANCELLED("LEAVECANCELLED"),
    LEAVE_DELETED("LEAVE DELETED"),
    DECLARED("DECLARED"),
    REJECTED("REJECTED"),
    REQUESTED("REQUESTED"),
    CANCELLED("CANCELLED");
    private String leaveStatus;
    MCRCalendarLeaveStatus(String leaveStatus)
    {
        this.leaveStatus = leaveStatus;
    }

    public String getLeaveStatus() {
        return leaveStatus;
    }
}
