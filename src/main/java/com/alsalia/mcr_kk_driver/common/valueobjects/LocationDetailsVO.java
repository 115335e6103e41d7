/*
 * Groups a ride's pickup and drop KidskabLocationVO objects with an airport time, a pickup time
 * and a drop time. The location setters store the given references, so later changes to those
 * objects are seen through this holder.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * Pickup and drop locations of a ride with their times.
 */
public class LocationDetailsVO {

	private KidskabLocationVO pickupLocation;
	private KidskabLocationVO dropLocation;
	private String airportTime;
	/**
	 * These times are separate from the pickupTime and dropTime inside each KidskabLocationVO, and
	 * nothing keeps the two in step.
	 */
	private String pickupTime;
	private String dropTime;

	public KidskabLocationVO getPickupLocation() {
		return pickupLocation;
	}

	public void setPickupLocation(KidskabLocationVO pickupLocation) {
		this.pickupLocation = pickupLocation;
	}

	public KidskabLocationVO getDropLocation() {
		return dropLocation;
	}

	public void setDropLocation(KidskabLocationVO dropLocation) {
		this.dropLocation = dropLocation;
	}

	public String getAirportTime() {
		return airportTime;
	}

	public void setAirportTime(String airportTime) {
		this.airportTime = airportTime;
	}

	public String getPickupTime() {
		return pickupTime;
	}

	public void setPickupTime(String pickupTime) {
		this.pickupTime = pickupTime;
	}

	public String getDropTime() {
		return dropTime;
	}

	public void setDropTime(String dropTime) {
		this.dropTime = dropTime;
	}

}
