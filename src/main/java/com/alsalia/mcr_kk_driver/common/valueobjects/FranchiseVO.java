/*
 * Carries franchise-level settings: the franchise id, the currency and distance unit as strings,
 * and whether birthday notifications are turned on.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * Franchise settings passed to the app.
 */
public class FranchiseVO {

	private long franchiseId;
	private String currency;
	private String distanceUnit;
	/**
	 * Defaults to false, so birthday notifications count as off unless the setter is called with
	 * true.
	 */
	private boolean birthdayNotificationEnabled;

	public long getFranchiseId() {
		return franchiseId;
	}

	public void setFranchiseId(long franchiseId) {
		this.franchiseId = franchiseId;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getDistanceUnit() {
		return distanceUnit;
	}

	public void setDistanceUnit(String distanceUnit) {
		this.distanceUnit = distanceUnit;
	}

	public boolean isBirthdayNotificationEnabled() {
		return birthdayNotificationEnabled;
	}

	public void setBirthdayNotificationEnabled(boolean birthdayNotificationEnabled) {
		this.birthdayNotificationEnabled = birthdayNotificationEnabled;
	}

}
