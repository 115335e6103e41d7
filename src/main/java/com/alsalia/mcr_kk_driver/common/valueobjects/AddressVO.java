/*
 * Plain holder for contact details: name, email, a phone number with a separate country code, a
 * work number, a relationship and an address type. Every field is a String that defaults to null,
 * and the setters store values as given.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * Contact address of a rider.
 */
public class AddressVO {

	private String firstName;
	private String lastName;
	private String email;
	private String phoneNumber;
	/**
	 * The country code is kept apart from phoneNumber, so building a full dialable number means
	 * joining the two.
	 */
	private String phoneNumberCode;
	private String workNumber;
	/**
	 * relationship and addressType are free text; no set of allowed values is enforced here.
	 */
	private String relationship;
	private String addressType;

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

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPhoneNumberCode() {
		return phoneNumberCode;
	}

	public void setPhoneNumberCode(String phoneNumberCode) {
		this.phoneNumberCode = phoneNumberCode;
	}

	public String getWorkNumber() {
		return workNumber;
	}

	public void setWorkNumber(String workNumber) {
		this.workNumber = workNumber;
	}

	public String getRelationship() {
		return relationship;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}

	public String getAddressType() {
		return addressType;
	}

	public void setAddressType(String addressType) {
		this.addressType = addressType;
	}

}
