/*
 * Mutable bean for one driver in reassignment, bundling the driver and vehicle objects, ride
 * order, assigned vehicle count, two grace times, a time-edit setting, a driver name and the
 * reassignment location rides. The rides list is created lazily, while every other field is
 * returned exactly as set.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

import java.util.ArrayList;

public class DriverSummaryVOLst {

	private KidskabDriverVO driverVO;
	/**
	 * The numeric fields are boxed Long, so they are null until set, and unboxing an unset one
	 * into a long throws NullPointerException.
	 */
	private Long rideOrder;
	private Long assignedVehicleCount;
	private KidskabVehicleVO vehicleVO;
	private ArrayList<ReassignmentLocationRideVO> reassignmentLocationRides;
	private Long reassignGraceTime;
	private Long rideTimeGraceTime;
	/**
	 * Held as a String rather than a boolean; nothing here parses it, so writers and readers must
	 * agree on its values.
	 */
	private String allowTimeEditReassignment;
	/**
	 * driverName is stored separately from driverVO; setting one does not update the other.
	 */
	private String driverName;
	
	public Long getRideOrder() {
		return rideOrder;
	}
	public void setRideOrder(Long rideOrder) {
		this.rideOrder = rideOrder;
	}
	public KidskabDriverVO getDriverVO() {
		return driverVO;
	}
	public void setDriverVO(KidskabDriverVO driverVO) {
		this.driverVO = driverVO;
	}
	public Long getAssignedVehicleCount() {
		return assignedVehicleCount;
	}
	public void setAssignedVehicleCount(Long assignedVehicleCount) {
		this.assignedVehicleCount = assignedVehicleCount;
	}
	public KidskabVehicleVO getVehicleVO() {
		return vehicleVO;
	}
	public void setVehicleVO(KidskabVehicleVO vehicleVO) {
		this.vehicleVO = vehicleVO;
	}
	/**
	 * Creates and keeps an empty list when the field is null, so callers can add rides to the
	 * returned list; a null passed to the setter is replaced by a new list on the next call.
	 */
	public ArrayList<ReassignmentLocationRideVO> getReassignmentLocationRides() {
		if(reassignmentLocationRides == null){
			reassignmentLocationRides = new ArrayList<ReassignmentLocationRideVO>();
		}
		return reassignmentLocationRides;
	}
	public void setReassignmentLocationRides(
			ArrayList<ReassignmentLocationRideVO> reassignmentLocationRides) {
		this.reassignmentLocationRides = reassignmentLocationRides;
	}
	public Long getReassignGraceTime() {
		return reassignGraceTime;
	}
	public void setReassignGraceTime(Long reassignGraceTime) {
		this.reassignGraceTime = reassignGraceTime;
	}
	public Long getRideTimeGraceTime() {
		return rideTimeGraceTime;
	}
	public void setRideTimeGraceTime(Long rideTimeGraceTime) {
		this.rideTimeGraceTime = rideTimeGraceTime;
	}
	public String getAllowTimeEditReassignment() {
		return allowTimeEditReassignment;
	}
	public void setAllowTimeEditReassignment(String allowTimeEditReassignment) {
		this.allowTimeEditReassignment = allowTimeEditReassignment;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	
}
