/*
 * Bundles a message, title, int icon, code, alert status, two boolean flags and an Android Context
 * into one mutable object. Every value comes in through the eight-argument constructor, and each
 * has its own getter and setter; nothing is validated or derived.
 */
package com.alsalia.mcr_kk_driver.view.events;

import android.content.Context;

public class VehicleInspectionReportEvent {

    private String message,title,code,alert_status;
    /**
     * Keeps a reference to the Context passed in for as long as this object lives.
     */
    private Context context;
    private int icon;
    private boolean isLoggedIn, rideStart;

    /**
     * Argument order differs from field order: icon comes third, and context sits before
     * alert_status. The four String parameters share a type, so swapping two of them still
     * compiles.
     */
    public VehicleInspectionReportEvent(String message,String title,int icon, String code, boolean isLoggedIn,
                                        Context context, String alert_status, boolean rideStart) {
        this.message=message;
        this.title=title;
        this.icon=icon;
        this.code=code;
        this.isLoggedIn=isLoggedIn;
        this.context = context;
        this.alert_status=alert_status;
        this.rideStart = rideStart;
    }

    public boolean isRideStart() {
        return rideStart;
    }

    public void setRideStart(boolean rideStart) {
        this.rideStart = rideStart;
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

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }


    public String getAlert_status() {
        return alert_status;
    }

    public void setAlert_status(String alert_status) {
        this.alert_status = alert_status;
    }
}
