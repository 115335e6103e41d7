/*
 * Declares no fields, so an instance carries nothing beyond its type.
 */
package com.alsalia.mcr_kk_driver.view.events;

public class NewRideRequestPagination {
    /**
     * Default constructor.
     */
    public NewRideRequestPagination() {

    }
}
