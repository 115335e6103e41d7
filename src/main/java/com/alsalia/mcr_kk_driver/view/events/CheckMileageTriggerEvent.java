/*
 * Empty class with no fields and no declared constructor, so only the implicit no-argument
 * constructor creates it.
 */
package com.alsalia.mcr_kk_driver.view.events;

public class CheckMileageTriggerEvent {

}
