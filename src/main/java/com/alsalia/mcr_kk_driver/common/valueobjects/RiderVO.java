/*
 * Holds a rider's personal and contact details together with airport pickup data: itinerary
 * entries, pickup rides, addresses, a location, a stored file reference and several ids. It is a
 * plain mutable bean: every setter stores the given value or list as is, and no getter derives or
 * validates anything. Unlike the lazily filled lists in RideSummaryVO and
 * ReassignmentLocationRideVO, the list getters here return null until a list is set, so callers
 * must check before iterating.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

import java.net.URL;
import java.util.ArrayList;

public class RiderVO {
	private String firstName;
	private String lastName;
	private String email;
	/**
	 * The phone number and its code are separate strings; nothing here joins or checks them.
	 */
	private String phonenumber;
	private String leadStatus;
	/**
	 * A java.net.URL object held next to fileName and awsKey; the three are set independently and
	 * none is derived from the others.
	 */
	private URL url;
	private String fileName;
	private String referenceValue;
	private String comments;
	private String airportTerminal;
	/**
	 * unaccompainedMinor and riderCombine are primitives that read false until set.
	 */
	private boolean unaccompainedMinor;
	private boolean riderCombine;
	private ArrayList<ItenaryVO> airportPickupItineraryVOs;
	private KidskabLocationVO locationVO;
	private String awsKey;
	/**
	 * airportPickupLeadId, leadsRideId and riderId are primitive longs, so an unset id reads as 0.
	 */
	private long airportPickupLeadId; 
	private ArrayList<RidesVO> airportPickupRidesVOs;
	private long leadsRideId;
	private ArrayList<AddressVO> addressVOs;
	/**
	 * age is a primitive int defaulting to 0, so an age of 0 cannot be told apart from an unset
	 * age.
	 */
	private int age;
	private String phoneNumberCode;
	private long riderId;
	
	public long getAirportPickupLeadId() {
		return airportPickupLeadId;
	}

	public void setAirportPickupLeadId(long airportPickupLeadId) {
		this.airportPickupLeadId = airportPickupLeadId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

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

	public String getPhonenumber() {
		return phonenumber;
	}

	public void setPhonenumber(String phonenumber) {
		this.phonenumber = phonenumber;
	}

	public String getLeadStatus() {
		return leadStatus;
	}

	public void setLeadStatus(String leadStatus) {
		this.leadStatus = leadStatus;
	}

	

	/**
	 * Returns the stored list itself, or null when none was set; changes made through the returned
	 * list affect this rider.
	 */
	public ArrayList<RidesVO> getAirportPickupRidesVOs() {
		return airportPickupRidesVOs;
	}

	public void setAirportPickupRidesVOs(ArrayList<RidesVO> airportPickupRidesVOs) {
		this.airportPickupRidesVOs = airportPickupRidesVOs;
	}

	public long getLeadsRideId() {
		return leadsRideId;
	}

	public void setLeadsRideId(long leadsRideId) {
		this.leadsRideId = leadsRideId;
	}

	public KidskabLocationVO getLocationVO() {
		return locationVO;
	}

	public void setLocationVO(KidskabLocationVO locationVO) {
		this.locationVO = locationVO;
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

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getReferenceValue() {
		return referenceValue;
	}

	public void setReferenceValue(String referenceValue) {
		this.referenceValue = referenceValue;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getAirportTerminal() {
		return airportTerminal;
	}

	public void setAirportTerminal(String airportTerminal) {
		this.airportTerminal = airportTerminal;
	}

	public boolean isUnaccompainedMinor() {
		return unaccompainedMinor;
	}

	public void setUnaccompainedMinor(boolean unaccompainedMinor) {
		this.unaccompainedMinor = unaccompainedMinor;
	}

	public boolean isRiderCombine() {
		return riderCombine;
	}

	public void setRiderCombine(boolean riderCombine) {
		this.riderCombine = riderCombine;
	}

	public ArrayList<AddressVO> getAddressVOs() {
		return addressVOs;
	}

	/**
	 * Keeps the caller's list by reference, so later changes the caller makes to it are visible
	 * here.
	 */
	public void setAddressVOs(ArrayList<AddressVO> addressVOs) {
		this.addressVOs = addressVOs;
	}

	public ArrayList<ItenaryVO> getAirportPickupItineraryVOs() {
		return airportPickupItineraryVOs;
	}

	public void setAirportPickupItineraryVOs(ArrayList<ItenaryVO> airportPickupItineraryVOs) {
		this.airportPickupItineraryVOs = airportPickupItineraryVOs;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getPhoneNumberCode() {
		return phoneNumberCode;
	}

	public void setPhoneNumberCode(String phoneNumberCode) {
		this.phoneNumberCode = phoneNumberCode;
	}

	public long getRiderId() {
		return riderId;
	}

	public void setRiderId(long riderId) {
		this.riderId = riderId;
	}

	
}
