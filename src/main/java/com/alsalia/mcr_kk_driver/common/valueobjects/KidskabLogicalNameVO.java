/*
 * Links a named slot to pickup and drop times, a pickup and a drop location, a display form of the
 * name, a vehicle and an assigned count. Every member is a plain getter and setter pair with no
 * derived values, so each field keeps exactly what the caller last set.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

@SuppressWarnings("serial")
public class KidskabLogicalNameVO {
	private static final long serialVersionUID = 7690622194113012088L;
	private String logicalName;
	/**
	 * Pickup and drop times are stored as strings and never parsed, so their format and ordering
	 * are up to the callers.
	 */
	private String pickupTime;
	private KidskabLocationVO pickupLocation;
	private String dropTime;
	private KidskabLocationVO dropLocation;
	/**
	 * Held apart from logicalName; neither setter updates the other.
	 */
	private String logicalNameView;
	private KidskabVehicleVO vehicleVO;
	/**
	 * An int that defaults to 0 and is never checked against any limit or against vehicleVO here.
	 */
	private int assignedCount;

	public String getLogicalName() {
		return logicalName;
	}

	public void setLogicalName(String logicalName) {
		this.logicalName = logicalName;
	}

	public String getPickupTime() {
		return pickupTime;
	}

	public void setPickupTime(String pickupTime) {
		this.pickupTime = pickupTime;
	}

	public KidskabLocationVO getPickupLocation() {
		return pickupLocation;
	}

	public void setPickupLocation(KidskabLocationVO pickupLocation) {
		this.pickupLocation = pickupLocation;
	}

	public String getDropTime() {
		return dropTime;
	}

	public void setDropTime(String dropTime) {
		this.dropTime = dropTime;
	}

	public KidskabLocationVO getDropLocation() {
		return dropLocation;
	}

	public void setDropLocation(KidskabLocationVO dropLocation) {
		this.dropLocation = dropLocation;
	}

	public String getLogicalNameView() {
		return logicalNameView;
	}

	public void setLogicalNameView(String logicalNameView) {
		this.logicalNameView = logicalNameView;
	}

	public KidskabVehicleVO getVehicleVO() {
		return vehicleVO;
	}

	public void setVehicleVO(KidskabVehicleVO vehicleVO) {
		this.vehicleVO = vehicleVO;
	}

	public int getAssignedCount() {
		return assignedCount;
	}

	public void setAssignedCount(int assignedCount) {
		this.assignedCount = assignedCount;
	}

}
