/*
 * Marker type with no fields; an instance carries nothing but its class.
 */
package com.alsalia.mcr_kk_driver.view.events;

public class CalendarDialogHideLoaderEvent {
    public CalendarDialogHideLoaderEvent() {
    }
}
