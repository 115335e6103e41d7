package com.alsalia.mcr_kk_driver.view.events;

import java.util.Map;

/**
 * Carries the text of a received notification and its data payload, for the in-app popup.
 */
public class NotificationMessagePopupEvent {

    private String message;
    private Map<String, String> data;

    public NotificationMessagePopupEvent(String message, Map<String, String> data) {
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Map<String, String> getData() {
        return data;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }
}
