package com.alsalia.mcr_kk_driver.view.events;

/**
 * Carries the phone number, country code included, that the dialer is opened with.
 */
public class CallPhoneEvent {

    private String phoneNumber;

    public CallPhoneEvent(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
