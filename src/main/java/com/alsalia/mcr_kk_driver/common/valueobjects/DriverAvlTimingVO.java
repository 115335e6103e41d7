/*
 * Holds a driver's availability window as start and end time strings, stored without parsing or
 * range checks.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * Available working time of a driver.
 */
public class DriverAvlTimingVO {

	private String startTime;
	private String endTime;

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

}
