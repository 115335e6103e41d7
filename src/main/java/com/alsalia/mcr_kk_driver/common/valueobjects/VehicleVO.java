/*
 * Mutable holder for one vehicle and the rides grouped under it, serving as a parent row in the
 * expandable recycler view through the Parent interface. The rides list is the child list for that
 * view. getRidesList creates and stores an empty list when none is set, while getChildList returns
 * the field as is. isInitiallyExpanded keeps the group collapsed. Capacity, seat, ride and walk-in
 * totals, display flags, colors and time text are stored values set by callers. None of them is
 * worked out from the rides list here.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

import com.alsalia.mcr_kk_driver.view.expandablerecyclerview.Parent;

import java.util.ArrayList;

public class VehicleVO implements Parent<KidskabLocationRidesVO> {

    private long vehicleId;

    private String vehicleNumber;

    private int year;

    private String make;

    private String model;

    private String vehicleStatus;

    private String dateEnteredService;

    private String dateEndedService;

    private int vehicleCapacity;

    /**
     * Stored independently of vehicleCapacity; nothing here keeps it at or below that value.
     */
    private int availableCapacity;

    /**
     * Mileage is kept as a String here, unlike the long mileage fields of VehicleGarageCardVO.
     */
    private String vehicleMileage;

    private long vehicleCount;

    private String vehicleRefName;

    /**
     * Stays null until setRidesList stores a list or getRidesList first runs.
     */
    private ArrayList<KidskabLocationRidesVO> ridesList;

    /**
     * A separate reference that is not kept in step with ridesList; setting one does not change
     * the other.
     */
    private KidskabLocationRidesVO firstRidesDetails;

    private int totalCarseat;

    private int totalBooster;

    private int totalVisor;

    private boolean showTitle;

    private boolean showVehicle;

    /**
     * Not counted from ridesList: a list of 3 rides leaves this at 0 until setTotalRides is
     * called.
     */
    private int totalRides;

    private String timeString;

    /**
     * The array reference is stored and returned as is, so later edits to the caller's array
     * change what this object reports.
     */
    private int[] colors;

    private boolean vehicleBlock;

    private String timePeriod;

    private boolean vehicleInspected;

    private boolean checkVehicleMileage;

    private int totalWalkInService;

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

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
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

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public String getDateEnteredService() {
        return dateEnteredService;
    }

    public void setDateEnteredService(String dateEnteredService) {
        this.dateEnteredService = dateEnteredService;
    }

    public String getDateEndedService() {
        return dateEndedService;
    }

    public void setDateEndedService(String dateEndedService) {
        this.dateEndedService = dateEndedService;
    }

    public int getVehicleCapacity() {
        return vehicleCapacity;
    }

    public void setVehicleCapacity(int vehicleCapacity) {
        this.vehicleCapacity = vehicleCapacity;
    }

    public int getAvailableCapacity() {
        return availableCapacity;
    }

    public void setAvailableCapacity(int availableCapacity) {
        this.availableCapacity = availableCapacity;
    }

    public String getVehicleMileage() {
        return vehicleMileage;
    }

    public void setVehicleMileage(String vehicleMileage) {
        this.vehicleMileage = vehicleMileage;
    }

    public long getVehicleCount() {
        return vehicleCount;
    }

    public void setVehicleCount(long vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    public String getVehicleRefName() {
        return vehicleRefName;
    }

    public void setVehicleRefName(String vehicleRefName) {
        this.vehicleRefName = vehicleRefName;
    }

    /**
     * Because of this lazy creation, setRidesList(null) followed by getRidesList() yields a fresh
     * empty list. Callers can add to the returned list directly, since it is the stored one.
     */
    public ArrayList<KidskabLocationRidesVO> getRidesList() {
        if(ridesList==null)
            ridesList =  new ArrayList<>();
        return ridesList;
    }

    public void setRidesList(ArrayList<KidskabLocationRidesVO> ridesList) {
        this.ridesList = ridesList;
    }

    /**
     * Returns the field without the null check that getRidesList makes. It is therefore null if
     * neither setRidesList with a list nor getRidesList has run; calling getRidesList first makes
     * this return that stored list.
     */
    @Override
    public ArrayList<KidskabLocationRidesVO> getChildList() {
        return ridesList;
    }

    /**
     * Always returns false, so every vehicle group starts collapsed no matter how many rides it
     * holds.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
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

    public String getTimeString() {
        return timeString;
    }

    public void setTimeString(String timeString) {
        this.timeString = timeString;
    }

    public int getTotalRides() {
        return totalRides;
    }

    public void setTotalRides(int totalRides) {
        this.totalRides = totalRides;
    }

    public int[] getColors() {
        return colors;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public boolean isShowVehicle() {
        return showVehicle;
    }

    public void setShowVehicle(boolean showVehicle) {
        this.showVehicle = showVehicle;
    }

    public boolean isVehicleBlock() {
        return vehicleBlock;
    }

    public void setVehicleBlock(boolean vehicleBlock) {
        this.vehicleBlock = vehicleBlock;
    }

    public int getTotalVisor() {
        return totalVisor;
    }

    public void setTotalVisor(int totalVisor) {
        this.totalVisor = totalVisor;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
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

    public int getTotalWalkInService() { return totalWalkInService; }

    public void setTotalWalkInService(int totalWalkInService) { this.totalWalkInService = totalWalkInService; }
}
