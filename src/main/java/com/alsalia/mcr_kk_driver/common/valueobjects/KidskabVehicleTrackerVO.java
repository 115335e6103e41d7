/*
 * Carries one position report for a vehicle: where it was, with latitude and longitude as strings,
 * when, as a date, time and period string, which vehicle and driver, and optionally a ride pickup
 * point, the ride ids involved and a KidskabLocationRidesVO. It only stores what its setters are
 * given and computes nothing.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

import java.util.ArrayList;

public class KidskabVehicleTrackerVO {

	private String trackDate;
	private String trackTime;
	private String trackTimePeriod;
	private long vehicleId;
	private String logicalName;
	/**
	 * Coordinates are kept as text; nothing here parses or checks them, so a caller needing
	 * numbers must convert them and handle malformed input.
	 */
	private String latitude;
	private String longitude;
	private long driverId;
	private String ridePickUpLatitude;
	private String ridePickUpLongitude;
	/**
	 * Unlike the lists in KidskabRidesVO, this one is not created on demand: getRideIds returns
	 * null until setRideIds is called, and the stored list is the caller's own object.
	 */
	private ArrayList<Long> rideIds;
	private KidskabLocationRidesVO locationRidesVO;
	/**
	 * A plain flag set from outside; no method in this class reads it.
	 */
	private boolean fromEventedBase;

	public String getTrackDate() {
		return trackDate;
	}

	public void setTrackDate(String trackDate) {
		this.trackDate = trackDate;
	}

	public String getTrackTime() {
		return trackTime;
	}

	public void setTrackTime(String trackTime) {
		this.trackTime = trackTime;
	}

	public String getTrackTimePeriod() {
		return trackTimePeriod;
	}

	public void setTrackTimePeriod(String trackTimePeriod) {
		this.trackTimePeriod = trackTimePeriod;
	}

	public long getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(long vehicleId) {
		this.vehicleId = vehicleId;
	}

	public String getLogicalName() {
		return logicalName;
	}

	public void setLogicalName(String logicalName) {
		this.logicalName = logicalName;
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

	public long getDriverId() {
		return driverId;
	}

	public void setDriverId(long driverId) {
		this.driverId = driverId;
	}

	public String getRidePickUpLatitude() {
		return ridePickUpLatitude;
	}

	public void setRidePickUpLatitude(String ridePickUpLatitude) {
		this.ridePickUpLatitude = ridePickUpLatitude;
	}

	public String getRidePickUpLongitude() {
		return ridePickUpLongitude;
	}

	public void setRidePickUpLongitude(String ridePickUpLongitude) {
		this.ridePickUpLongitude = ridePickUpLongitude;
	}

	public ArrayList<Long> getRideIds() {
		return rideIds;
	}

	public void setRideIds(ArrayList<Long> rideIds) {
		this.rideIds = rideIds;
	}

	public KidskabLocationRidesVO getLocationRidesVO() {
		return locationRidesVO;
	}

	public void setLocationRidesVO(KidskabLocationRidesVO locationRidesVO) {
		this.locationRidesVO = locationRidesVO;
	}

	public boolean isFromEventedBase() {
		return fromEventedBase;
	}

	public void setFromEventedBase(boolean fromEventedBase) {
		this.fromEventedBase = fromEventedBase;
	}
}
