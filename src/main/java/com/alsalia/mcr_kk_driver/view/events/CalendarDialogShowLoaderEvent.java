/*
 * Data-free marker class; only its type distinguishes one instance from another.
 */
package com.alsalia.mcr_kk_driver.view.events;

public class CalendarDialogShowLoaderEvent {
    public CalendarDialogShowLoaderEvent() {
    }
}
