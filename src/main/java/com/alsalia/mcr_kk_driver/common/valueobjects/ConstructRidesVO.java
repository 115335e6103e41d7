/*
 * Flat row model that can carry several kinds of content: profile and contact fields, airport
 * flight details, pickup and drop locations, notes or a file name. viewType labels which kind a
 * row is and showHeader marks a header row, but the class does not check which fields go with
 * which view type. Fields a row leaves unset keep their defaults: null for objects and strings, 0
 * for age, false for the flags.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

import java.net.URL;

/**
 * One row of the ride and rider detail lists.
 */
public class ConstructRidesVO {

	/**
	 * viewType is a free String, and no fixed set of values is defined here.
	 */
	private String viewType;
	private boolean showHeader;
	private String name;
	/**
	 * age is an int, so an unset age reads as 0 and cannot be told apart from an explicit 0.
	 */
	private int age;
	/**
	 * url is a java.net.URL rather than a string, so a valid URL must be built first; building one
	 * from a malformed string throws MalformedURLException.
	 */
	private URL url;
	private String email;
	private String phoneNumber;
	private String workNumber;
	private String relationship;
	private String addressType;
	private String notes;
	/**
	 * Airline, flight number, terminal and terminal point describe an airport leg and stay null
	 * unless set.
	 */
	private String airline;
	private String flightNo;
	private String terminal;
	private String terminalPoint;
	/**
	 * time and airportTime are separate strings, both stored as given with no format check.
	 */
	private String time;
	private String airportTime;
	private String fileName;
	/**
	 * Pickup and drop hold KidskabLocationVO references as given, so later changes to those
	 * objects show through this row.
	 */
	private KidskabLocationVO pickUpLocation;
	private KidskabLocationVO dropLocation;
	/**
	 * Two independent flags, for chaperone service and an unaccompanied minor, both defaulting to
	 * false.
	 */
	private boolean chaperoneService;
	private boolean unaccompainedMinor;

	public String getViewType() {
		return viewType;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	public boolean isShowHeader() {
		return showHeader;
	}

	public void setShowHeader(boolean showHeader) {
		this.showHeader = showHeader;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public URL getUrl() {
		return url;
	}

	public void setUrl(URL url) {
		this.url = url;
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

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getAirline() {
		return airline;
	}

	public void setAirline(String airline) {
		this.airline = airline;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getTerminal() {
		return terminal;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}

	public String getTerminalPoint() {
		return terminalPoint;
	}

	public void setTerminalPoint(String terminalPoint) {
		this.terminalPoint = terminalPoint;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getAirportTime() {
		return airportTime;
	}

	public void setAirportTime(String airportTime) {
		this.airportTime = airportTime;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public KidskabLocationVO getPickUpLocation() {
		return pickUpLocation;
	}

	public void setPickUpLocation(KidskabLocationVO pickUpLocation) {
		this.pickUpLocation = pickUpLocation;
	}

	public KidskabLocationVO getDropLocation() {
		return dropLocation;
	}

	public void setDropLocation(KidskabLocationVO dropLocation) {
		this.dropLocation = dropLocation;
	}

	public boolean isChaperoneService() {
		return chaperoneService;
	}

	public void setChaperoneService(boolean chaperoneService) {
		this.chaperoneService = chaperoneService;
	}

	public boolean isUnaccompainedMinor() {
		return unaccompainedMinor;
	}

	public void setUnaccompainedMinor(boolean unaccompainedMinor) {
		this.unaccompainedMinor = unaccompainedMinor;
	}

}
