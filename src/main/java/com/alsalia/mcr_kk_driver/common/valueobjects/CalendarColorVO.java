/*
 * Mutable bean holding six color strings for calendar holiday entries: franchise holidays, company
 * holidays, and driver holidays that are active, requested, cancelled or rejected. Each getter
 * returns its field as set, or null before its setter runs.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

public class CalendarColorVO {

	/**
	 * Colors are stored as plain strings with no format check, so whatever the setter receives is
	 * returned unchanged.
	 */
	private String franchiseHolidayColor;
	private String companyHolidayColor;
	private String driverActiveHolidayColor;
	/**
	 * The four driver fields each map one driver-holiday status to a color; they are independent,
	 * so two statuses can hold the same value.
	 */
	private String driverHolidayRequestedColor;
	private String driverHolidayCancelledColor;
	private String driverHolidayRejectedColor;
	
	public String getFranchiseHolidayColor() {
		return franchiseHolidayColor;
	}
	public void setFranchiseHolidayColor(String franchiseHolidayColor) {
		this.franchiseHolidayColor = franchiseHolidayColor;
	}
	public String getCompanyHolidayColor() {
		return companyHolidayColor;
	}
	public void setCompanyHolidayColor(String companyHolidayColor) {
		this.companyHolidayColor = companyHolidayColor;
	}
	public String getDriverActiveHolidayColor() {
		return driverActiveHolidayColor;
	}
	public void setDriverActiveHolidayColor(String driverActiveHolidayColor) {
		this.driverActiveHolidayColor = driverActiveHolidayColor;
	}
	public String getDriverHolidayRequestedColor() {
		return driverHolidayRequestedColor;
	}
	public void setDriverHolidayRequestedColor(String driverHolidayRequestedColor) {
		this.driverHolidayRequestedColor = driverHolidayRequestedColor;
	}
	public String getDriverHolidayCancelledColor() {
		return driverHolidayCancelledColor;
	}
	public void setDriverHolidayCancelledColor(String driverHolidayCancelledColor) {
		this.driverHolidayCancelledColor = driverHolidayCancelledColor;
	}
	public String getDriverHolidayRejectedColor() {
		return driverHolidayRejectedColor;
	}
	public void setDriverHolidayRejectedColor(String driverHolidayRejectedColor) {
		this.driverHolidayRejectedColor = driverHolidayRejectedColor;
	}
	
}
