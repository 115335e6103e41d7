/*
 * Holds one driver's id and first and last name for a list of drivers.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * Driver entry of the driver list.
 */
public class DriverListVO {

	/**
	 * driverId is a primitive long, so an entry whose id was never set reads as 0.
	 */
	private long driverId;
	private String driverFirstName;
	private String driverLastName;

	public long getDriverId() {
		return driverId;
	}

	public void setDriverId(long driverId) {
		this.driverId = driverId;
	}

	public String getDriverFirstName() {
		return driverFirstName;
	}

	public void setDriverFirstName(String driverFirstName) {
		this.driverFirstName = driverFirstName;
	}

	public String getDriverLastName() {
		return driverLastName;
	}

	public void setDriverLastName(String driverLastName) {
		this.driverLastName = driverLastName;
	}

}
