/*
 * Holds a parent's first and last name and cell phone, with the phone's country code in its own
 * field. KidsKabUserVO can carry one of these through its parentProfileVO field, and all four
 * values are strings that default to null.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * Parent of a rider.
 */
public class KidskabParentProfileVO {

	private String firstName;
	private String lastName;
	private String cellPhone;
	private String cellPhoneCountryCode;

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getCellPhone() {
		return cellPhone;
	}

	public void setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
	}

	public String getCellPhoneCountryCode() {
		return cellPhoneCountryCode;
	}

	public void setCellPhoneCountryCode(String cellPhoneCountryCode) {
		this.cellPhoneCountryCode = cellPhoneCountryCode;
	}

}
