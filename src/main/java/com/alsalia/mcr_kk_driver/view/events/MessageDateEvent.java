package com.alsalia.mcr_kk_driver.view.events;

/**
 * Carries the date text to show above the chat messages.
 */
public class MessageDateEvent {

    private String date;

    public MessageDateEvent(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
