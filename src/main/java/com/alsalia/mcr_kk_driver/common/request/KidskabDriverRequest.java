/*
 * Holds the data a client sends for one driver operation; it extends KidskabRequest and adds
 * driver, vehicle, ride, tracker, user and company value objects along with ids, date and time
 * strings, a year and month range, and location and status flags. A caller fills it through the
 * setters and a handler reads it through the getters. No method validates or converts anything.
 * Unset numbers read back as 0 and unset booleans as false. The two list getters create an empty
 * list on first access, so reading them never yields null.
 */
package com.alsalia.mcr_kk_driver.common.request;

import com.alsalia.mcr_kk_driver.common.valueobjects.CompanyVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidsKabUserVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabDriverVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabVehicleTrackerVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabVehicleVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.MCRContractDriverRideRequestVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleDescriptionVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.VehicleGarageCardVO;

import java.util.ArrayList;

/**
 * This class contains the request sent from client for Driver.
 *
 */
public class KidskabDriverRequest extends KidskabRequest{

	private KidskabDriverVO driversVO;
	private KidskabVehicleVO vehicleVO;
	private MCRContractDriverRideRequestVO contractDriverRideRequestVO;
	private ArrayList<VehicleDescriptionVO> descriptionVO;
	private RidesVO ridesVO;
	private RidesVO airportPickupRidesVO;
	private VehicleDescriptionVO kidskabDescriptionVO;
	private VehicleGarageCardVO garageCardVO;
	/**
	 * An unset id reads back as 0, which cannot be told apart from an id that was set to 0. The
	 * same holds for driverId, vehicleId, vId and airportPickupRideId.
	 */
	private long rideId;
	private long driverId;
	/**
	 * Date and time values are kept as raw strings exactly as given; nothing here parses them or
	 * checks their format.
	 */
	private String rideDate;
	private String logicalName;
	private KidskabVehicleTrackerVO trackerVO;
	private long vehicleId;
	private long vId;
	private String locationType;
	private String currentDate;
	private String currentTime;
	private KidsKabUserVO kidsKabUserVO;
	private String timePeriod;
	private CompanyVO companyVO;
	/**
	 * The start and end year and month are plain ints with no range check, so a month outside 1 to
	 * 12 or an end before the start is stored unchanged.
	 */
	private int startYear;
	private int startMonth;
	private int endYear;
	private int endMonth;
	private String overrideMessage;
	private String vehicleLatitude;
	private String vehicleLongitude;
	private boolean fromEventedBase;
	private ArrayList<Long> rideIds;
	private boolean loggedOut;
	private long airportPickupRideId;

	public long getAirportPickupRideId() {
		return airportPickupRideId;
	}

	public void setAirportPickupRideId(long airportPickupRideId) {
		this.airportPickupRideId = airportPickupRideId;
	}

	public long getRideId() {
		return rideId;
	}

	public void setRideId(long rideId) {
		this.rideId = rideId;
	}

	/**
	 * The accessors carry an Mcr prefix that the field does not have. JavaBeans introspection
	 * takes property names from the accessors, so bean-based tools see the property as
	 * mcrContractDriverRideRequestVO, not contractDriverRideRequestVO.
	 */
	public MCRContractDriverRideRequestVO getMcrContractDriverRideRequestVO() {
		return contractDriverRideRequestVO;
	}

	public void setMcrContractDriverRideRequestVO(
			MCRContractDriverRideRequestVO contractDriverRideRequestVO) {
		this.contractDriverRideRequestVO = contractDriverRideRequestVO;
	}

	public KidskabVehicleVO getVehicleVO() {
		return vehicleVO;
	}

	public void setVehicleVO(KidskabVehicleVO vehicleVO) {
		this.vehicleVO = vehicleVO;
	}

	public void setDriversVO(KidskabDriverVO driversVO) {
		this.driversVO = driversVO;
	}

	public KidskabDriverVO getDriversVO() {
		return driversVO;
	}

	/**
	 * Creates and keeps an empty list on first call, so the result is never null. The stored list
	 * itself is returned, so items a caller adds go straight into this request. If the setter
	 * stored null, the next call creates a fresh empty list.
	 */
	public ArrayList<VehicleDescriptionVO> getDescriptionVO() {
		if(descriptionVO == null){
			descriptionVO = new ArrayList<VehicleDescriptionVO>();
		}
		return descriptionVO;
	}

	/**
	 * Stores the given reference as is, null included; a stored null is only replaced on the next
	 * getDescriptionVO call.
	 */
	public void setDescriptionVO(
			ArrayList<VehicleDescriptionVO> descriptionVO) {
		this.descriptionVO = descriptionVO;
	}

	public RidesVO getRidesVO() {
		return ridesVO;
	}

	public void setRidesVO(RidesVO ridesVO) {
		this.ridesVO = ridesVO;
	}

	public RidesVO getAirportPickupRidesVO() {
		return airportPickupRidesVO;
	}

	public void setAirportPickupRidesVO(RidesVO airportPickupRidesVO) {
		this.airportPickupRidesVO = airportPickupRidesVO;
	}

	public VehicleGarageCardVO getGarageCardVO() {
		return garageCardVO;
	}

	public void setGarageCardVO(VehicleGarageCardVO garageCardVO) {
		this.garageCardVO = garageCardVO;
	}

	public VehicleDescriptionVO getKidskabDescriptionVO() {
		return kidskabDescriptionVO;
	}

	public void setKidskabDescriptionVO(VehicleDescriptionVO kidskabDescriptionVO) {
		this.kidskabDescriptionVO = kidskabDescriptionVO;
	}

	public long getDriverId() {
		return driverId;
	}

	public void setDriverId(long driverId) {
		this.driverId = driverId;
	}

	public String getRideDate() {
		return rideDate;
	}

	public void setRideDate(String rideDate) {
		this.rideDate = rideDate;
	}

	public String getLogicalName() {
		return logicalName;
	}

	public void setLogicalName(String logicalName) {
		this.logicalName = logicalName;
	}

	public KidskabVehicleTrackerVO getTrackerVO() {
		return trackerVO;
	}

	public void setTrackerVO(KidskabVehicleTrackerVO trackerVO) {
		this.trackerVO = trackerVO;
	}

	public long getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(long vehicleId) {
		this.vehicleId = vehicleId;
	}

	/**
	 * The accessors are named getvId and setvId. The value is kept apart from vehicleId, so
	 * setting one leaves the other unchanged.
	 */
	public long getvId() {
		return vId;
	}

	public void setvId(long vId) {
		this.vId = vId;
	}

	public String getLocationType() {
		return locationType;
	}

	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}

	public String getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}

	public String getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(String currentTime) {
		this.currentTime = currentTime;
	}

	public KidsKabUserVO getKidsKabUserVO() {
		return kidsKabUserVO;
	}

	public void setKidsKabUserVO(KidsKabUserVO kidsKabUserVO) {
		this.kidsKabUserVO = kidsKabUserVO;
	}

	public String getTimePeriod() {
		return timePeriod;
	}

	public void setTimePeriod(String timePeriod) {
		this.timePeriod = timePeriod;
	}

	public CompanyVO getCompanyVO() {
		return companyVO;
	}

	public void setCompanyVO(CompanyVO companyVO) {
		this.companyVO = companyVO;
	}

	public int getStartYear() {
		return startYear;
	}

	public void setStartYear(int startYear) {
		this.startYear = startYear;
	}

	public int getStartMonth() {
		return startMonth;
	}

	public void setStartMonth(int startMonth) {
		this.startMonth = startMonth;
	}

	public int getEndYear() {
		return endYear;
	}

	public void setEndYear(int endYear) {
		this.endYear = endYear;
	}

	public int getEndMonth() {
		return endMonth;
	}

	public void setEndMonth(int endMonth) {
		this.endMonth = endMonth;
	}
	public String getOverrideMessage() {
		return overrideMessage;
	}

	public void setOverrideMessage(String overrideMessage) {
		this.overrideMessage = overrideMessage;
	}
	
	public String getVehicleLatitude() {
		return vehicleLatitude;
	}

	public void setVehicleLatitude(String vehicleLatitude) {
		this.vehicleLatitude = vehicleLatitude;
	}
	
	public String getVehicleLongitude() {
		return vehicleLongitude;
	}

	public void setVehicleLongitude(String vehicleLongitude) {
		this.vehicleLongitude = vehicleLongitude;
	}
	
	/**
	 * Defaults to false when the client never sets it.
	 */
	public boolean isFromEventedBase() {
		return fromEventedBase;
	}

	public void setFromEventedBase(boolean fromEventedBase) {
		this.fromEventedBase = fromEventedBase;
	}

	/**
	 * Same lazy creation as getDescriptionVO: the first call stores an empty list and every later
	 * call returns that same list for in-place filling.
	 */
	public ArrayList<Long> getRideIds() {
		if(rideIds == null){
			rideIds = new ArrayList<Long>();
		}
		return rideIds;
	}

	/**
	 * A null argument is replaced by an empty list before it is stored, so the field is never null
	 * after this setter runs. For example, setRideIds(null) followed by getRideIds().size() gives
	 * 0.
	 */
	public void setRideIds(ArrayList<Long> rideIds) {
		if(rideIds == null){
			rideIds = new ArrayList<>();
		}
		this.rideIds = rideIds;
	}

	public boolean isLoggedOut() {
		return loggedOut;
	}

	/**
	 * Defaults to false until a caller sets it.
	 */
	public void setLoggedOut(boolean loggedOut) {
		this.loggedOut = loggedOut;
	}
}
