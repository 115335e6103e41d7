/*
 * Groups the rides at one location with the totals, times, flags and related location, vehicle and
 * ride objects kept alongside them, as a mutable bean whose setters store values as given. Apart
 * from the ride list, every field starts null, including the Long counts and Boolean flags, so a
 * reader must check for null before unboxing them. The ride list is created lazily by its getter,
 * so callers can add rides without first setting a list.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

import java.util.ArrayList;

public class ReassignmentLocationRideVO {

	private KidskabLocationVO locationVO;
	/**
	 * Left null until getRidesVO or setRidesVO runs; the getter fills it on first read.
	 */
	private ArrayList<KidskabRidesVO> ridesVO;
	private String dateTime;
	private String locationType;
	/**
	 * The totals are boxed Long values that default to null; unboxing an unset total, as in
	 * vo.getTotalCarSeat() + 1, throws NullPointerException.
	 */
	private Long totalCarSeat;
	private Long totalBooster;
	private Long totalVisor;
	private Long totalWalkInService;
	private String rideType;
	private String timePeriod;
	/**
	 * Boolean wrapper flags have three states: true, false, or null when never set, and an if test
	 * on an unset flag throws NullPointerException during unboxing.
	 */
	private Boolean showendRideButton;
	private Boolean arrivalNotification;
	private KidskabRidesVO rideVO;
	private String pickupOrDropTime;
	private String rideStatus;
	private KidskabVehicleVO vehicleVO;
	private Boolean allowReassignment;
	private Boolean allowTimeEdit;
	private String actualPickupOrDropTime;
	private String pickupTime;
	private String dropTime;
	/**
	 * pickupDT and dropOffDT hold Long values next to the string fields pickupTime and dropTime;
	 * nothing here derives one from the other, so setting one leaves the other unchanged.
	 */
	private Long pickupDT;
	private Long dropOffDT;
	private Boolean pickedOrDrop;
	private KidskabLocationVO pickupLocationVO;
	private KidskabLocationVO dropLocationVO;
	public KidskabLocationVO getLocationVO() {
		return locationVO;
	}
	public void setLocationVO(KidskabLocationVO locationVO) {
		this.locationVO = locationVO;
	}
	public ArrayList<KidskabRidesVO> getRidesVO() {
		// Creates and stores an empty list on first call when none is set, so the result is never
		// null; the list returned is the stored one, so adding to it changes this object, and
		// passing null to setRidesVO just makes the next call create a fresh empty list.
		if (ridesVO == null) {
			ridesVO = new ArrayList<>();
		}
		return ridesVO;
	}
	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list show through
	 * getRidesVO.
	 */
	public void setRidesVO(ArrayList<KidskabRidesVO> ridesVO) {
		this.ridesVO = ridesVO;
	}
	public String getDateTime() {
		return dateTime;
	}
	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	public String getLocationType() {
		return locationType;
	}
	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}
	public Long getTotalBooster() {
		return totalBooster;
	}
	public void setTotalBooster(Long totalBooster) {
		this.totalBooster = totalBooster;
	}
	public Long getTotalCarSeat() {
		return totalCarSeat;
	}
	public void setTotalCarSeat(Long totalCarSeat) {
		this.totalCarSeat = totalCarSeat;
	}
	public Long getTotalVisor() {
		return totalVisor;
	}
	public void setTotalVisor(Long totalVisor) {
		this.totalVisor = totalVisor;
	}
	public Long getTotalWalkInService() {
		return totalWalkInService;
	}
	public void setTotalWalkInService(Long totalWalkInService) {
		this.totalWalkInService = totalWalkInService;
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
	public Boolean getShowendRideButton() {
		return showendRideButton;
	}
	public void setShowendRideButton(Boolean showendRideButton) {
		this.showendRideButton = showendRideButton;
	}
	public Boolean getArrivalNotification() {
		return arrivalNotification;
	}
	public void setArrivalNotification(Boolean arrivalNotification) {
		this.arrivalNotification = arrivalNotification;
	}
	public KidskabRidesVO getRideVO() {
		return rideVO;
	}
	public void setRideVO(KidskabRidesVO rideVO) {
		this.rideVO = rideVO;
	}
	public String getPickupOrDropTime() {
		return pickupOrDropTime;
	}
	public void setPickupOrDropTime(String pickupOrDropTime) {
		this.pickupOrDropTime = pickupOrDropTime;
	}
	public String getRideStatus() {
		return rideStatus;
	}
	public void setRideStatus(String rideStatus) {
		this.rideStatus = rideStatus;
	}
	public KidskabVehicleVO getVehicleVO() {
		return vehicleVO;
	}
	public void setVehicleVO(KidskabVehicleVO vehicleVO) {
		this.vehicleVO = vehicleVO;
	}
	public Boolean getAllowReassignment() {
		return allowReassignment;
	}
	public void setAllowReassignment(Boolean allowReassignment) {
		this.allowReassignment = allowReassignment;
	}
	public Boolean getAllowTimeEdit() {
		return allowTimeEdit;
	}
	public void setAllowTimeEdit(Boolean allowTimeEdit) {
		this.allowTimeEdit = allowTimeEdit;
	}
	public String getActualPickupOrDropTime() {
		return actualPickupOrDropTime;
	}
	public void setActualPickupOrDropTime(String actualPickupOrDropTime) {
		this.actualPickupOrDropTime = actualPickupOrDropTime;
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
	public Long getPickupDT() {
		return pickupDT;
	}
	public void setPickupDT(Long pickupDT) {
		this.pickupDT = pickupDT;
	}
	public Long getDropOffDT() {
		return dropOffDT;
	}
	public void setDropOffDT(Long dropOffDT) {
		this.dropOffDT = dropOffDT;
	}
	public Boolean getPickedOrDrop() {
		return pickedOrDrop;
	}
	public void setPickedOrDrop(Boolean pickedOrDrop) {
		this.pickedOrDrop = pickedOrDrop;
	}
	public KidskabLocationVO getPickupLocationVO() {
		return pickupLocationVO;
	}
	public void setPickupLocationVO(KidskabLocationVO pickupLocationVO) {
		this.pickupLocationVO = pickupLocationVO;
	}
	public KidskabLocationVO getDropLocationVO() {
		return dropLocationVO;
	}
	public void setDropLocationVO(KidskabLocationVO dropLocationVO) {
		this.dropLocationVO = dropLocationVO;
	}




	
}
