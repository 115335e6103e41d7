/*
 * Describes the outcome of trying to assign or reassign one ride: which ride and rider it
 * concerns, its date and times, pickup and drop locations, vehicle and driver details, several
 * boolean flags, and an error code and message. It is a plain mutable bean; setters store values
 * as given and nothing checks that the flags, code and message agree with each other, so whoever
 * fills it decides which combination means what.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

public class RideAssignErrorsVO {

	private String riderName;
	private String parentName;
	/**
	 * rideId, rideDate and pickupDateTime are primitive longs defaulting to 0, so an unset value
	 * reads as 0.
	 */
	private long rideId;
	/**
	 * The ride date is kept twice, as a long and as the string rideDateStr; the two are set
	 * separately and neither is derived from the other.
	 */
	private long rideDate;
	private String rideDateStr;
	/**
	 * Boolean flags are primitives defaulting to false, so an object created and never touched
	 * reports no seat problem, no service end, no override and no successful reassignment.
	 */
	private boolean seatNotAvailable;
	private boolean vechicleServiceEnd;
	private String pickupTime;
	private String dropTime;
	private KidskabLocationVO pickupLocation;
	private KidskabLocationVO dropLocation;
	private String vechicleNumber;
	/**
	 * vechicleServiceEndDate is a string, while the related flag vechicleServiceEnd is a separate
	 * boolean; setting one does not set the other.
	 */
	private String vechicleServiceEndDate;
	private String errorCode;
	private String errorMessage;
	private String day;
	/**
	 * canOverride and overrideValidate are independent booleans with no rule in this class linking
	 * them; both start false.
	 */
	private boolean canOverride;
	private boolean overrideValidate;
	private boolean reassignSuccess;
	/**
	 * pickupDateTime is a long kept alongside the string pickupTime; neither is computed from the
	 * other here.
	 */
	private long pickupDateTime;
	private String vehicleName;
	private String driverName;
	public long getRideId() {
		return rideId;
	}
	public void setRideId(long rideId) {
		this.rideId = rideId;
	}
	public String getRiderName() {
		return riderName;
	}
	public void setRiderName(String riderName) {
		this.riderName = riderName;
	}
	public long getRideDate() {
		return rideDate;
	}
	public void setRideDate(long rideDate) {
		this.rideDate = rideDate;
	}
	public String getRideDateStr() {
		return rideDateStr;
	}
	public void setRideDateStr(String rideDateStr) {
		this.rideDateStr = rideDateStr;
	}

	public String getParentName() {
		return parentName;
	}
	public void setParentName(String parentName) {
		this.parentName = parentName;
	}
	public boolean isSeatNotAvailable() {
		return seatNotAvailable;
	}
	public void setSeatNotAvailable(boolean seatNotAvailable) {
		this.seatNotAvailable = seatNotAvailable;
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
	public KidskabLocationVO getPickupLocation() {
		return pickupLocation;
	}
	public void setPickupLocation(KidskabLocationVO pickupLocation) {
		this.pickupLocation = pickupLocation;
	}
	public KidskabLocationVO getDropLocation() {
		return dropLocation;
	}
	public void setDropLocation(KidskabLocationVO dropLocation) {
		this.dropLocation = dropLocation;
	}
	public String getVechicleNumber() {
		return vechicleNumber;
	}
	public void setVechicleNumber(String vechicleNumber) {
		this.vechicleNumber = vechicleNumber;
	}
	public String getVechicleServiceEndDate() {
		return vechicleServiceEndDate;
	}
	public void setVechicleServiceEndDate(String vechicleServiceEndDate) {
		this.vechicleServiceEndDate = vechicleServiceEndDate;
	}
	public boolean isVechicleServiceEnd() {
		return vechicleServiceEnd;
	}
	public void setVechicleServiceEnd(boolean vechicleServiceEnd) {
		this.vechicleServiceEnd = vechicleServiceEnd;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	public String getDay() {
		return day;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public boolean isCanOverride() {
		return canOverride;
	}
	public void setCanOverride(boolean canOverride) {
		this.canOverride = canOverride;
	}
	public boolean isOverrideValidate() {
		return overrideValidate;
	}
	public void setOverrideValidate(boolean overrideValidate) {
		this.overrideValidate = overrideValidate;
	}
	public boolean isReassignSuccess() {
		return reassignSuccess;
	}
	public void setReassignSuccess(boolean reassignSuccess) {
		this.reassignSuccess = reassignSuccess;
	}
	public long getPickupDateTime() {
		return pickupDateTime;
	}
	public void setPickupDateTime(long pickupDateTime) {
		this.pickupDateTime = pickupDateTime;
	}
	public String getVehicleName() {
		return vehicleName;
	}
	public void setVehicleName(String vehicleName) {
		this.vehicleName = vehicleName;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}


	
}
