package com.alsalia.mcr_kk_driver.common.response;

/**
 * Reply of the map routes request.
 */
public class GoogleMapResponse {

}
