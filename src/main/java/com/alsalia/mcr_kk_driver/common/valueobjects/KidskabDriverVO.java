/*
 * Holds one driver's profile as a mutable bean: identity numbers, name and contact details, date
 * strings, status and type, a storage key and URL, plus lists of licences and availability
 * timings. Each field is read and written through a plain getter and setter pair with no
 * validation or conversion. The availability list getter creates an empty list the first time it
 * is read. The licence list getter returns null until a list is set, so only that list needs a
 * null check before use.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

import java.net.URL;
import java.util.ArrayList;

public class KidskabDriverVO {

	/**
	 * Both ids are primitive longs, so an id that was never set reads as 0 rather than null;
	 * callers cannot tell "unset" from a real 0.
	 */
	private long driverId;
	private long licenseId;
	private String driverFirstName;
	private String driverLastName;
	private String gender;
	private String socialSecurityNumber;
	private String driverEmail;
	private String mobilePhone;
	private String mobilePhoneCountryCode;
	private String address;
	/**
	 * The date fields (dob, licenseExpiry, dateOfHire, dateOfTermination) are plain strings, and
	 * nothing here parses them. Their format is whatever the caller stored, and comparing them as
	 * strings is not a date comparison.
	 */
	private String dob;
	private String licenseExpiry;
	private String dateOfHire;
	private String dateOfTermination;
	private String driverStatus;
	private String driverType;
	private String comments;
	private String awsKey;
	private URL url;
	private String driverCode;
	/**
	 * Defaults to false until setShowSelectAll(true) is called.
	 */
	private boolean showSelectAll;
	private String franchiseCode;
	private String licenseNumber;

	/**
	 * Stays null until setLicenceVOs is called, because no getter or constructor creates it.
	 */
	private ArrayList<KidskabLicenceVO> licenceVOs;

	private ArrayList<DriverAvlTimingVO> driverAvlTimingVOLst;

	/**
	 * Creates the list lazily, so this getter never returns null. Repeated calls return the same
	 * list, and items added through the returned reference stay in this object.
	 */
	public ArrayList<DriverAvlTimingVO> getDriverAvlTimingVOLst() {
		if (driverAvlTimingVOLst == null) {
			driverAvlTimingVOLst = new ArrayList<>();
		}
		return driverAvlTimingVOLst;
	}

	/**
	 * Replaces the reference itself. Passing null clears it, and the next getDriverAvlTimingVOLst
	 * call then starts a new empty list, dropping any earlier entries.
	 */
	public void setDriverAvlTimingVOLst(
			ArrayList<DriverAvlTimingVO> driverAvlTimingVOLst) {
		this.driverAvlTimingVOLst = driverAvlTimingVOLst;
	}

	public String getDriverType() {
		return driverType;
	}

	public void setDriverType(String driverType) {
		this.driverType = driverType;
	}

	public long getDriverId() {
		return driverId;
	}

	public void setDriverId(long driverId) {
		this.driverId = driverId;
	}

	public long getLicenseId() {
		return licenseId;
	}

	public void setLicenseId(long licenseId) {
		this.licenseId = licenseId;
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

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getSocialSecurityNumber() {
		return socialSecurityNumber;
	}

	public void setSocialSecurityNumber(String socialSecurityNumber) {
		this.socialSecurityNumber = socialSecurityNumber;
	}

	public String getDriverEmail() {
		return driverEmail;
	}

	public void setDriverEmail(String driverEmail) {
		this.driverEmail = driverEmail;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLicenseNumber() {
		return licenseNumber;
	}

	public void setLicenseNumber(String licenseNumber) {
		this.licenseNumber = licenseNumber;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getLicenseExpiry() {
		return licenseExpiry;
	}

	public void setLicenseExpiry(String licenseExpiry) {
		this.licenseExpiry = licenseExpiry;
	}

	public String getDateOfHire() {
		return dateOfHire;
	}

	public void setDateOfHire(String dateOfHire) {
		this.dateOfHire = dateOfHire;
	}

	public String getDateOfTermination() {
		return dateOfTermination;
	}

	public void setDateOfTermination(String dateOfTermination) {
		this.dateOfTermination = dateOfTermination;
	}

	public String getDriverStatus() {
		return driverStatus;
	}

	public void setDriverStatus(String driverStatus) {
		this.driverStatus = driverStatus;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getAwsKey() {
		return awsKey;
	}

	public void setAwsKey(String awsKey) {
		this.awsKey = awsKey;
	}

	public URL getUrl() {
		return url;
	}

	public void setUrl(URL url) {
		this.url = url;
	}

	public String getDriverCode() {
		return driverCode;
	}

	public void setDriverCode(String driverCode) {
		this.driverCode = driverCode;
	}

	/**
	 * Unlike getDriverAvlTimingVOLst, this may return null if no list was set.
	 */
	public ArrayList<KidskabLicenceVO> getLicenceVOs() {
		return licenceVOs;
	}

	/**
	 * Stores the caller's list reference rather than a copy, so later changes the caller makes to
	 * that list show through this object.
	 */
	public void setLicenceVOs(ArrayList<KidskabLicenceVO> licenceVOs) {
		this.licenceVOs = licenceVOs;
	}

	public boolean isShowSelectAll() {
		return showSelectAll;
	}

	public void setShowSelectAll(boolean showSelectAll) {
		this.showSelectAll = showSelectAll;
	}

	public String getMobilePhoneCountryCode() {
		return mobilePhoneCountryCode;
	}

	public void setMobilePhoneCountryCode(String mobilePhoneCountryCode) {
		this.mobilePhoneCountryCode = mobilePhoneCountryCode;
	}

	public String getFranchiseCode() {
		return franchiseCode;
	}

	public void setFranchiseCode(String franchiseCode) {
		this.franchiseCode = franchiseCode;
	}
}
