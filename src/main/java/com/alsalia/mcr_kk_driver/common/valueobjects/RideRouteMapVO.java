/*
 * Pairs a pickup location with a drop location in a mutable bean; both start null and setters
 * store the given objects without copying.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

public class RideRouteMapVO {

	private KidskabLocationVO pickupLocation;
	private KidskabLocationVO dropLocation;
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
	
}
