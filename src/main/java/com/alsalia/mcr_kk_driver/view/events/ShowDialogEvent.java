/*
 * Declares a field-less class whose empty constructor does nothing, so only its type carries
 * meaning.
 */
package com.alsalia.mcr_kk_driver.view.events;

public class ShowDialogEvent {

    public ShowDialogEvent(){

    }
}
