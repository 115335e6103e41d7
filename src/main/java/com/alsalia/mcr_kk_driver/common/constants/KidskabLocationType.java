/*
 * Maps the two location kinds to their strings. DROP's string is "DROPOFF", not its constant name.
 */
package com.alsalia.mcr_kk_driver.common.constants;

public enum KidskabLocationType {

    PICKUP("PICKUP"),DROP("DROPOFF");

    public String getLocationType() {
        return locationType;
    }

    private String locationType;
    KidskabLocationType(String locationType)
    {
        this.locationType = locationType;
    }
}
