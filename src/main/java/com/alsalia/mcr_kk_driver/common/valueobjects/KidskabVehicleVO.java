/*
 * Holds one vehicle's id, reference name, make, model and status.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * Vehicle of the franchise.
 */
public class KidskabVehicleVO {

	private long vehicleId;
	/**
	 * The reference name is stored apart from make and model, so a display label may use either.
	 */
	private String vehicleRefName;
	private String make;
	private String model;
	/**
	 * vehicleStatus is a free string with no allowed values defined here, and vehicleId reads as 0
	 * until set.
	 */
	private String vehicleStatus;

	public long getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(long vehicleId) {
		this.vehicleId = vehicleId;
	}

	public String getVehicleRefName() {
		return vehicleRefName;
	}

	public void setVehicleRefName(String vehicleRefName) {
		this.vehicleRefName = vehicleRefName;
	}

	public String getMake() {
		return make;
	}

	public void setMake(String make) {
		this.make = make;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getVehicleStatus() {
		return vehicleStatus;
	}

	public void setVehicleStatus(String vehicleStatus) {
		this.vehicleStatus = vehicleStatus;
	}

}
