/*
 * Has no fields; an instance signals only through its type.
 */
package com.alsalia.mcr_kk_driver.view.events;

public class PaginationEvent {
    /**
     * Default constructor.
     */
    public PaginationEvent() {

    }
}
