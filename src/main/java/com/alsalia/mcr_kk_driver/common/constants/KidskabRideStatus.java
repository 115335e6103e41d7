/*
 * Pairs each ride status with the exact string that KidskabCommon compares ride statuses against.
 * The strings differ from the constant names in case and wording (ACTIVE is "Booked"), so match on
 * getRideStatus, not name().
 */
package com.alsalia.mcr_kk_driver.common.constants;

public enum KidskabRideStatus {
    UN_CONFIRMED("Unconfirmed"),ACTIVE("Booked"),CANCEL("Cancel"),
    ABSENT("Absent"),PICKED("Picked"),DROPPED("Dropped"),IN_ACTIVE("INACTIVE"),COMPLETED("Completed"),
    NOT_COMPLETED("Not Updated"),PICKEDUP("Picked-up"),REQUESTED("REQUESTED"),ACCEPTED("ACCEPTED"),REJECTED("REJECTED"),
    CANCELLED("CANCELLED"),PRIMARY_ACCEPTED("PRIMARY ACCEPTED"),SECONDARY_ACCEPTED("SECONDARY ACCEPTED"),WITHDRAW("WITHDRAW"),HOLIDAY("HOLIDAY");

    private String rideStatus;
    KidskabRideStatus(String rideStatus)
    {
        this.rideStatus = rideStatus;
    }

    public String getRideStatus() {
        return rideStatus;
    }
}
