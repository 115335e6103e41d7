/*
 * Summarises one vehicle's rides: vehicle identity fields, a lazily created list of per-location
 * rides, the first location's details, integer totals and boolean checks. Setters store values as
 * given and the totals are not computed from the list, so they stay whatever the caller last set.
 * Equality depends only on vehicleId, which lets collections match a summary by vehicle whatever
 * its other contents.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

import java.util.ArrayList;

public class RideSummaryVO {
	private long vehicleId;
	private String vehicleNumber;
	private String make;
	private String model;
	private String vehicleRefName;
	private ArrayList<KidskabLocationRidesVO> locationRides;
	/**
	 * firstRidesDetails is a separate reference and is not drawn from locationRides, so it can
	 * differ from the list's first element unless the caller keeps them in step.
	 */
	private KidskabLocationRidesVO firstRidesDetails;
	/**
	 * Counts are primitive ints defaulting to 0, so an untouched summary reports zero rides and
	 * zero items of each kind rather than null.
	 */
	private int totalBooster;
	private int totalCarseat;
	private boolean showTitle;
	private String timePeriod;
	private int totalRides;
	private int totalVisor;
	private int totalWalkInService;
	private boolean vehicleInspected;
	private boolean checkVehicleMileage;
	private boolean mileageFilled;
	
	public long getVehicleId() {
		return vehicleId;
	}
	public void setVehicleId(long vehicleId) {
		this.vehicleId = vehicleId;
	}
	public String getVehicleNumber() {
		return vehicleNumber;
	}
	public void setVehicleNumber(String vehicleNumber) {
		this.vehicleNumber = vehicleNumber;
	}
	public String getMake() {
		return make;
	}
	public void setMake(String make) {
		this.make = make;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String getVehicleRefName() {
		return vehicleRefName;
	}
	public void setVehicleRefName(String vehicleRefName) {
		this.vehicleRefName = vehicleRefName;
	}
	public ArrayList<KidskabLocationRidesVO> getLocationRides() {
		// Creates and stores an empty list when none is set, so callers can add to the result
		// directly and never get null; the returned list is the stored one.
		if (locationRides == null) {
			locationRides = new ArrayList<KidskabLocationRidesVO>();
		}
		return locationRides;
	}
	public void setLocationRides(ArrayList<KidskabLocationRidesVO> locationRides) {
		this.locationRides = locationRides;
	}
	
	// Summaries are considered equal when they refer to the same vehicle
	@Override
	public boolean equals(Object o) {
		// For example, two summaries with vehicleId 7, one holding three location rides and one
		// holding none, compare equal, so contains or remove on a list matches either.
		RideSummaryVO vo = (RideSummaryVO)o;
		return this.vehicleId == vo.vehicleId;
	}
	public KidskabLocationRidesVO getFirstRidesDetails() {
		return firstRidesDetails;
	}
	public void setFirstRidesDetails(KidskabLocationRidesVO firstRidesDetails) {
		this.firstRidesDetails = firstRidesDetails;
	}
	public int getTotalBooster() {
		return totalBooster;
	}
	public void setTotalBooster(int totalBooster) {
		this.totalBooster = totalBooster;
	}
	public int getTotalCarseat() {
		return totalCarseat;
	}
	public void setTotalCarseat(int totalCarseat) {
		this.totalCarseat = totalCarseat;
	}
	public boolean isShowTitle() {
		return showTitle;
	}
	public void setShowTitle(boolean showTitle) {
		this.showTitle = showTitle;
	}
	public String getTimePeriod() {
		return timePeriod;
	}
	public void setTimePeriod(String timePeriod) {
		this.timePeriod = timePeriod;
	}
	public int getTotalRides() {
		return totalRides;
	}
	public void setTotalRides(int totalRides) {
		this.totalRides = totalRides;
	}
	public int getTotalVisor() {
		return totalVisor;
	}
	public void setTotalVisor(int totalVisor) {
		this.totalVisor = totalVisor;
	}
	public boolean isVehicleInspected() {
		return vehicleInspected;
	}
	public void setVehicleInspected(boolean vehicleInspected) {
		this.vehicleInspected = vehicleInspected;
	}
	public boolean isCheckVehicleMileage() {
		return checkVehicleMileage;
	}
	public void setCheckVehicleMileage(boolean checkVehicleMileage) {
		this.checkVehicleMileage = checkVehicleMileage;
	}
	public boolean isMileageFilled() {
		return mileageFilled;
	}
	public void setMileageFilled(boolean mileageFilled) {
		this.mileageFilled = mileageFilled;
	}
	public int getTotalWalkInService() {
		return totalWalkInService;
	}
	public void setTotalWalkInService(int totalWalkInService) {
		this.totalWalkInService = totalWalkInService;
	}
	
}
