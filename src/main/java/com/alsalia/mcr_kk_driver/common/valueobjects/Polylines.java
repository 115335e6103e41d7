package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * Encoded line of a route.
 */
public class Polylines {

}
