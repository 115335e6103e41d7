package com.alsalia.mcr_kk_driver.view.events;

/**
 * Carries the ride date (MM/dd/yyyy) whose rides are to be loaded.
 */
public class DateEvent {

    private String date;

    public DateEvent(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
