/*
 * Holds a licence number and expiry date, both as strings; the expiry is not parsed, so comparing
 * it with another date means converting it first.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * Licence of a driver.
 */
public class KidskabLicenceVO {

	private String licenseNumber;
	private String licenseExpiry;

	public String getLicenseNumber() {
		return licenseNumber;
	}

	public void setLicenseNumber(String licenseNumber) {
		this.licenseNumber = licenseNumber;
	}

	public String getLicenseExpiry() {
		return licenseExpiry;
	}

	public void setLicenseExpiry(String licenseExpiry) {
		this.licenseExpiry = licenseExpiry;
	}

}
