/*
 * Gathers the rides for one location together with that location's type, phone details and
 * per-location totals for boosters, car seats, visors and walk-in service. The rides list getter
 * builds an empty list on first access, so callers can add rides directly without checking for
 * null. All other members are plain stored values with no checks.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

import java.util.ArrayList;

public class KidskabLocationRidesVO {
	
	private KidskabLocationVO locationVO;
	private ArrayList<KidskabRidesVO> ridesVO;
	private String locationType;
	/**
	 * The int totals default to 0 and are only stored. Nothing here sums them from ridesVO, so
	 * they can disagree with the list unless the caller keeps them in step.
	 */
	private int totalBooster;
	private int totalCarSeat;
	private int totalVisor;
	private String rideType;
	private String timePeriod;
	private String locationPhoneNumber;
	private String locationPhoneNumberCountryCode;
	private String locationPhoneNumberCountry;
	private int totalWalkInService;
	/**
	 * Defaults to false when never set.
	 */
	private boolean arrivalNotification;
	
	public int getTotalVisor() {
		return totalVisor;
	}
	public void setTotalVisor(int totalVisor) {
		this.totalVisor = totalVisor;
	}
	public KidskabLocationVO getLocationVO() {
		return locationVO;
	}
	public void setLocationVO(KidskabLocationVO locationVO) {
		this.locationVO = locationVO;
	}
	/**
	 * Lazily creates the list, so this never returns null and additions through the returned
	 * reference persist here.
	 */
	public ArrayList<KidskabRidesVO> getRidesVO() {
		if(ridesVO == null){
			ridesVO = new ArrayList<>();
		}
		return ridesVO;
	}
	/**
	 * Keeps the given reference as is. Setting null makes the next getRidesVO call create a new
	 * empty list.
	 */
	public void setRidesVO(ArrayList<KidskabRidesVO> ridesVO) {
		this.ridesVO = ridesVO;
	}
	public String getLocationType() {
		return locationType;
	}
	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}
	public int getTotalBooster() {
		return totalBooster;
	}
	public void setTotalBooster(int totalBooster) {
		this.totalBooster = totalBooster;
	}
	public int getTotalCarSeat() {
		return totalCarSeat;
	}
	public void setTotalCarSeat(int totalCarSeat) {
		this.totalCarSeat = totalCarSeat;
	}
	public String getRideType() {
		return rideType;
	}
	public void setRideType(String rideType) {
		this.rideType = rideType;
	}
	public String getTimePeriod() {
		return timePeriod;
	}
	public void setTimePeriod(String timePeriod) {
		this.timePeriod = timePeriod;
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
	/**
	 * Country code and country name are stored separately from the number, and no step here joins
	 * or checks them.
	 */
	public void setLocationPhoneNumberCountryCode(
			String locationPhoneNumberCountryCode) {
		this.locationPhoneNumberCountryCode = locationPhoneNumberCountryCode;
	}
	public String getLocationPhoneNumberCountry() {
		return locationPhoneNumberCountry;
	}
	public void setLocationPhoneNumberCountry(String locationPhoneNumberCountry) {
		this.locationPhoneNumberCountry = locationPhoneNumberCountry;
	}
	public int getTotalWalkInService() {
		return totalWalkInService;
	}
	public void setTotalWalkInService(int totalWalkInService) {
		this.totalWalkInService = totalWalkInService;
	}
	public boolean isArrivalNotification() {
		return arrivalNotification;
	}
	public void setArrivalNotification(boolean arrivalNotification) {
		this.arrivalNotification = arrivalNotification;
	}
}
