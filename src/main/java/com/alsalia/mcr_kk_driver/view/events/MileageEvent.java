/*
 * Wraps a timePeriod string set by the constructor. The value is kept as given, with no format or
 * null check.
 */
package com.alsalia.mcr_kk_driver.view.events;

public class MileageEvent {
    private String timePeriod;

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public MileageEvent(String timePeriod) {
        this.timePeriod = timePeriod;
    }
}
