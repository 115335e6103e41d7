/*
 * Mutable holder for one ride's data on the driver side: ids, airport pickup details, flight and
 * rider information, pickup and drop times, and nested vehicle, location and rider objects. Each
 * field is read and written through a plain getter and setter pair. None of these accessors
 * validates, converts or copies anything, so whatever a caller stores is handed back as is. The
 * class declares no constructor of its own. A new instance therefore starts with 0 in every long,
 * false in every boolean and null in every object field until a setter runs.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

import java.net.URL;
import java.util.ArrayList;

public class RidesVO {

    private KidskabVehicleVO vehicleVO;

    /**
     * Ids here are primitive longs, so an id that was never set reads as 0 and cannot be told
     * apart from a stored 0.
     */
    private long driverId;

    private long vehicleId;

    private long airportPickupRideId;

    /**
     * Dates, times and statuses in this class are kept as Strings. Nothing here parses them or
     * checks their format, so two fields holding the same moment in different formats are never
     * reconciled.
     */
    private String airportPickupRideDate;

    private String airportPickupRideStatus;

    private String airportTerminal;

    private long airportPickupLeadRideId;

    private boolean unaccompainedMinor;

    private String notes;

    private String airline;

    private String flightNo;

    private boolean chaperoneService;

    private String terminalPoint;

    private String rideDate;

    private LocationDetailsVO airportPickupRideLocationDetailsVO;

    private String dateOfRide;

    private String pickupTime;

    private String dropTime;

    private RiderVO riderDetails;

    private String riderPickedUpStatus;

    private String riderPickedUpTime;

    /**
     * Holds a list of ride ids rather than a single id. The setter keeps the caller's list
     * reference and the getter returns that same reference, so changes made through either side
     * show up in this object too.
     */
    private ArrayList<Long> rideId;

    /**
     * The field name starts with a capital letter, but its accessors are still named isArrival and
     * setArrival. Like the other booleans, it reads false until set.
     */
    private boolean Arrival;

    /**
     * Stored as a java.net.URL, so any text form must already have been turned into a URL object
     * before setUrl is called.
     */
    private URL url;

    public String getRideDate() {
        return rideDate;
    }

    public void setRideDate(String rideDate) {
        this.rideDate = rideDate;
    }

    public String getTerminalPoint() {
        return terminalPoint;
    }

    public void setTerminalPoint(String terminalPoint) {
        this.terminalPoint = terminalPoint;
    }

    public boolean isChaperoneService() {
        return chaperoneService;
    }

    public void setChaperoneService(boolean chaperoneService) {
        this.chaperoneService = chaperoneService;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public boolean isUnaccompainedMinor() {
        return unaccompainedMinor;
    }

    public void setUnaccompainedMinor(boolean unaccompainedMinor) {
        this.unaccompainedMinor = unaccompainedMinor;
    }

    public long getAirportPickupLeadRideId() {
        return airportPickupLeadRideId;
    }

    public void setAirportPickupLeadRideId(long airportPickupLeadRideId) {
        this.airportPickupLeadRideId = airportPickupLeadRideId;
    }

    public long getAirportPickupRideId() {
        return airportPickupRideId;
    }

    public void setAirportPickupRideId(long airportPickupRideId) {
        this.airportPickupRideId = airportPickupRideId;
    }

    public String getAirportPickupRideDate() {
        return airportPickupRideDate;
    }

    public void setAirportPickupRideDate(String airportPickupRideDate) {
        this.airportPickupRideDate = airportPickupRideDate;
    }

    public String getAirportPickupRideStatus() {
        return airportPickupRideStatus;
    }

    public void setAirportPickupRideStatus(String airportPickupRideStatus) {
        this.airportPickupRideStatus = airportPickupRideStatus;
    }

    public String getAirportTerminal() {
        return airportTerminal;
    }

    public void setAirportTerminal(String airportTerminal) {
        this.airportTerminal = airportTerminal;
    }

    public LocationDetailsVO getAirportPickupRideLocationDetailsVO() {
        return airportPickupRideLocationDetailsVO;
    }

    public void setAirportPickupRideLocationDetailsVO(LocationDetailsVO airportPickupRideLocationDetailsVO) {
        this.airportPickupRideLocationDetailsVO = airportPickupRideLocationDetailsVO;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public long getDriverId() {
        return driverId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public URL getUrl() {
        return url;
    }

    public void setUrl(URL url) {
        this.url = url;
    }

    public String getDateOfRide() {
        return dateOfRide;
    }

    public void setDateOfRide(String dateOfRide) {
        this.dateOfRide = dateOfRide;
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

    public RiderVO getRiderDetails() {
        return riderDetails;
    }

    public void setRiderDetails(RiderVO riderDetails) {
        this.riderDetails = riderDetails;
    }

    public String getRiderPickedUpStatus() {
        return riderPickedUpStatus;
    }

    public void setRiderPickedUpStatus(String riderPickedUpStatus) {
        this.riderPickedUpStatus = riderPickedUpStatus;
    }

    public String getRiderPickedUpTime() {
        return riderPickedUpTime;
    }

    public void setRiderPickedUpTime(String riderPickedUpTime) {
        this.riderPickedUpTime = riderPickedUpTime;
    }

    public KidskabVehicleVO getVehicleVO() {
        return vehicleVO;
    }

    public void setVehicleVO(KidskabVehicleVO vehicleVO) {
        this.vehicleVO = vehicleVO;
    }

    /**
     * Returns null when no list has been set. Unlike VehicleVO.getRidesList, no empty list is
     * created here.
     */
    public ArrayList<Long> getRideId() {
        return rideId;
    }

    public void setRideId(ArrayList<Long> rideId) {
        this.rideId = rideId;
    }

    public boolean isArrival() {
        return Arrival;
    }

    /**
     * The parameter is the lowercase arrival and the field is Arrival, so this plain assignment
     * writes the field. Renaming either one to match the other would need this. in front to avoid
     * assigning the parameter to itself.
     */
    public void setArrival(boolean arrival) {
        Arrival = arrival;
    }
}
