/*
 * Describes one place: its id and name, street address, apartment, city, state or province and
 * postal code, coordinates, a phone number with its country code, and the pickup time, drop time
 * and ride type tied to it. Every field is stored as given with no checks; the strings default to
 * null and the two longs to 0.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * Address and contact details of a location.
 */
public class KidskabLocationVO {

	private long locationId;
	private String locationName;
	private String addressLine1;
	private String apartmentNumDisplay;
	private String city;
	private String stateOrProvince;
	/**
	 * postalCode is numeric, and an unset code reads as 0.
	 */
	private long postalCode;
	/**
	 * Latitude and longitude are strings, so they must be parsed, for example with
	 * Double.parseDouble, before use as coordinates; a malformed value throws
	 * NumberFormatException at that point.
	 */
	private String latitude;
	private String longitude;
	/**
	 * The country code is stored apart from the phone number.
	 */
	private String locationPhoneNumber;
	private String locationPhoneNumberCountryCode;
	/**
	 * LocationDetailsVO also has pickupTime and dropTime; those are separate fields, and nothing
	 * here keeps the two copies in step.
	 */
	private String pickupTime;
	private String dropTime;
	/**
	 * rideType is a free string with no allowed values defined here.
	 */
	private String rideType;

	public long getLocationId() {
		return locationId;
	}

	public void setLocationId(long locationId) {
		this.locationId = locationId;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getApartmentNumDisplay() {
		return apartmentNumDisplay;
	}

	public void setApartmentNumDisplay(String apartmentNumDisplay) {
		this.apartmentNumDisplay = apartmentNumDisplay;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStateOrProvince() {
		return stateOrProvince;
	}

	public void setStateOrProvince(String stateOrProvince) {
		this.stateOrProvince = stateOrProvince;
	}

	public long getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(long postalCode) {
		this.postalCode = postalCode;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLocationPhoneNumber() {
		return locationPhoneNumber;
	}

	public void setLocationPhoneNumber(String locationPhoneNumber) {
		this.locationPhoneNumber = locationPhoneNumber;
	}

	public String getLocationPhoneNumberCountryCode() {
		return locationPhoneNumberCountryCode;
	}

	public void setLocationPhoneNumberCountryCode(String locationPhoneNumberCountryCode) {
		this.locationPhoneNumberCountryCode = locationPhoneNumberCountryCode;
	}

	public String getPickupTime() {
		return pickupTime;
	}

	public void setPickupTime(String pickupTime) {
		this.pickupTime = pickupTime;
	}

	public String getDropTime() {
		return dropTime;
	}

	public void setDropTime(String dropTime) {
		this.dropTime = dropTime;
	}

	public String getRideType() {
		return rideType;
	}

	public void setRideType(String rideType) {
		this.rideType = rideType;
	}

}
