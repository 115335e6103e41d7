package com.alsalia.mcr_kk_driver.view.events;

/**
 * Asks the screen to show an alert dialog. code may be null; icon is a drawable resource id and
 * status one of the MCRTextConstants ALERT_* messages.
 */
public class ErrorDialogEvent {

    private String code;
    private String message;
    private String title;
    private int icon;
    private String status;

    public ErrorDialogEvent(String code, String message, String title, int icon, String status) {
        this.code = code;
        this.message = message;
        this.title = title;
        this.icon = icon;
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
