/*
 * Holds the data for one ride as mutable fields with getters and setters, and can also act as a
 * container: it carries a nested list of other ride objects, a list of ride ids and several long
 * counters, so one instance may stand for a single ride or for a group of rides. Three getters
 * create an empty object on first read, so callers can add to them without a null check, and each
 * hands back the object stored here. Equality and hashing use rideId alone, so two instances with
 * the same id count as one in sets, maps and list lookups whatever their other fields hold.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

import com.alsalia.mcr_kk_driver.utilities.KidskabDateUtility;

import java.net.URL;
import java.util.ArrayList;

public class KidskabRidesVO {

	/**
	 * Sole key for equals and hashCode; changing it after the object is placed in a HashSet or
	 * used as a HashMap key leaves it in the wrong bucket, so set it before storing the object.
	 */
	private long rideId;
	private String rideDate;
	private String rideStatus;
	private String rideDay;
	private String riderName;
	/**
	 * riderDOB, riderDOBString and riderAge are separate fields; nothing in this class converts
	 * one into another, so a caller that changes one must set the others itself.
	 */
	private String riderDOB;
	private int riderAge;
	private String parentName;
	private String driverName;
	private String riderDOBString;
	private String pickupTime;
	private String dropTime;
	private String rideType;
	private String unPickedReason;
	private boolean completed;
	/**
	 * This initializer runs as part of each constructor, before its body, so every new instance
	 * starts with the value KidskabDateUtility.getTimeInAMPM() returns at creation; it keeps that
	 * value until setRideUpdateTime replaces it, and nothing here refreshes it when other fields
	 * change.
	 */
	private String rideUpdateTime = KidskabDateUtility.getTimeInAMPM();
	private String title;
	private double rideRate;
	private String riderPhone;
	private String mobilePhoneCountryCode;
	private ActionByVO actionByVO;
	private KidskabDriverVO driversVO;
	private KidskabVehicleVO vehicleVO;

	private boolean selected;
	/**
	 * isSelectAll is read and written through isSelectAll() and setSelectAll(), the accessor names
	 * dropping the field's own is prefix.
	 */
	private boolean headerNeeded, orgRide, isSelectAll;

	private String riderNotes;
	private String riderDropNotes;
	private LocationDetailsVO rideLocationDetails;
	// Booster, Car Seat & Visor
	private boolean boosterRequired;
	/**
	 * Each count is kept apart from its required flag: setting boosterRequired to false does not
	 * zero boosterCount, and the same holds for carSeatCount, so readers should check both.
	 */
	private int    boosterCount;
	private boolean carSeatRequired;
	private int    carSeatCount;
	private boolean visorRequired;
	/**
	 * individualRide is also filled by the constructor that takes fromDriver.
	 */
	private boolean individualRide, header;

	/**
	 * Lets a ride object hold other ride objects, for example as a group shown under one entry; it
	 * stays null until getRideList or setRideList is called.
	 */
	private ArrayList<KidskabRidesVO> rideList;
	private ArrayList<Long> rideIdList;

	/**
	 * Kept on its own: it does not follow the size of rideList or rideIdList, and only
	 * setRidesCount and addRidesCount change it.
	 */
	private int ridesCount;

	private String routeName;

	/**
	 * Leaves every field at its Java default (0, false or null) except rideUpdateTime, which its
	 * initializer fills.
	 */
	public KidskabRidesVO() {
	}

	/**
	 * Builds a minimal ride carrying just an id, a status and the reason the ride was not picked
	 * up; all other fields keep their defaults.
	 */
	public KidskabRidesVO(long rideId, String status, String unpickedreason) {
		this.rideId = rideId;
		this.rideStatus = status;
		this.unPickedReason = unpickedreason;
	}

	/**
	 * Like the constructor above, but the third argument goes into individualRide instead of
	 * unPickedReason; the compiler picks between the two overloads by whether the last argument is
	 * a String or a boolean.
	 */
	public KidskabRidesVO(long rideId, String status, boolean fromDriver) {
		this.rideId = rideId;
		this.rideStatus = status;
		this.individualRide = fromDriver;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	private String organizationName;

	/**
	 * isPickUpWithInTime is stored as given, not computed from pickupTime here.
	 */
	private boolean reassignButtonsNeededinHeader, isPickUpWithInTime, isCheckboxNeeded;

	public boolean isReassignButtonsNeededinHeader() {
		return reassignButtonsNeededinHeader;
	}

	public void setReassignButtonsNeededinHeader(boolean reassignButtonsNeededinHeader) {
		this.reassignButtonsNeededinHeader = reassignButtonsNeededinHeader;
	}

	public boolean isSelectAll() {
		return isSelectAll;
	}

	public void setSelectAll(boolean selectALL) {
		this.isSelectAll = selectALL;
	}

	public int getRidepostion() {
		return ridepostion;
	}

	public void setRidepostion(int ridepostion) {
		this.ridepostion = ridepostion;
	}

	private int ridepostion;
	/**
	 * Creates and stores an empty list the first time it is read while rideList is null, so the
	 * result is never null; the caller gets the stored list itself, so adding to it changes this
	 * object, and after setRideList(null) the next call creates a fresh empty list.
	 */
	public  ArrayList<KidskabRidesVO> getRideList() {
		if(rideList == null) {
			rideList = new ArrayList<KidskabRidesVO>();
		}
		return rideList;
	}

	public void setRideList( ArrayList<KidskabRidesVO> rideList) {
		this.rideList = rideList;
	}

	/**
	 * Permission flags stored as given; nothing in this class derives them from rideStatus or any
	 * other field.
	 */
	private boolean allowReassignment,  allowTimeEdit, isCancellable, showNotifyButton;

	public boolean isAllowReassignment() {
		return allowReassignment;
	}

	public void setAllowReassignment(boolean allowReassignment) {
		this.allowReassignment = allowReassignment;
	}

	public boolean isAllowTimeEdit() {
		return allowTimeEdit;
	}

	public void setAllowTimeEdit(boolean allowTimeEdit) {
		this.allowTimeEdit = allowTimeEdit;
	}

	private boolean checkboxSelected;

	public boolean isCheckboxNeeded() {
		return isCheckboxNeeded;
	}

	public void setCheckboxNeeded(boolean isCheckboxNeeded) {
		this.isCheckboxNeeded = isCheckboxNeeded;
	}

	/**
	 * Same lazy pattern as getRideList: an empty list is created and kept on first read, and later
	 * reads return that same list.
	 */
	public ArrayList<Long> getRideIdList() {
		if(rideIdList == null) {
			rideIdList = new ArrayList<Long>();
		}
		return rideIdList;
	}

	public void setRideIdList(ArrayList<Long> rideIdList) {
		this.rideIdList = rideIdList;
	}

	public boolean isHeaderNeeded() {
		return headerNeeded;
	}

	public void setHeaderNeeded(boolean headerNeeded) {
		this.headerNeeded = headerNeeded;
	}

	public boolean isCheckboxSelected() {
		return checkboxSelected;
	}

	public void setCheckboxSelected(boolean checkboxSelected) {
		this.checkboxSelected = checkboxSelected;
	}


	public String getRiderDOBString() {
		return riderDOBString;
	}

	public void setRiderDOBString(String riderDOBString) {
		this.riderDOBString = riderDOBString;
	}

	public boolean isVisorRequired() {
		return visorRequired;
	}

	public void setVisorRequired(boolean visorRequired) {
		this.visorRequired = visorRequired;
	}

	public long getRideId() {
		return rideId;
	}

	public void setRideId(long rideId) {
		this.rideId = rideId;
	}

	public String getRideDay() {
		return rideDay;
	}

	public void setRideDay(String rideDay) {
		this.rideDay = rideDay;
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

	public String getRideDate() {
		return rideDate;
	}

	public void setRideDate(String rideDate) {
		this.rideDate = rideDate;
	}

	public String getRideStatus() {
		return rideStatus;
	}

	public void setRideStatus(String rideStatus) {
		this.rideStatus = rideStatus;
	}

	public String getRiderName() {
		return riderName;
	}

	public void setRiderName(String riderName) {
		this.riderName = riderName;
	}

	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getRouteName() {
		return routeName;
	}

	public void setRouteName(String routeName) {
		this.routeName = routeName;
	}

	public boolean isBoosterRequired() {
		return boosterRequired;
	}

	public void setBoosterRequired(boolean boosterRequired) {
		this.boosterRequired = boosterRequired;
	}
	
	public boolean isCancellable() {
		return isCancellable;
	}

	public void setCancellable(boolean isCancellable) {
		this.isCancellable = isCancellable;
	}

	/**
	 * Also created on demand through LocationDetailsVO's no-argument constructor, so callers can
	 * fill location fields straight away.
	 */
	public LocationDetailsVO getRideLocationDetails() {
		if(rideLocationDetails == null) {
			rideLocationDetails = new LocationDetailsVO();
		}
		return rideLocationDetails;
	}

	public void setRideLocationDetails(LocationDetailsVO rideLocationDetails) {
		this.rideLocationDetails = rideLocationDetails;
	}

	/**
	 * Unlike rideLocationDetails, vehicleVO and driversVO are not created on demand and return
	 * null until set.
	 */
	public KidskabVehicleVO getVehicleVO() {
		return vehicleVO;
	}

	public void setVehicleVO(KidskabVehicleVO vehicleVO) {
		this.vehicleVO = vehicleVO;
	}

	private URL url;

	public URL getUrl() {
		return url;
	}

	public void setUrl(URL url) {
		this.url = url;
	}
	
	/**
	 * The setter stores the array reference, not a copy, so later changes to the caller's array
	 * show up here and the getter exposes the same array.
	 */
	private String [] daysOfWeek;

	public String[] getDaysOfWeek() {
		return daysOfWeek;
	}

	public void setDaysOfWeek(String[] daysOfWeek) {
		this.daysOfWeek = daysOfWeek;
	}
	
	/**
	 * These counters are plain values set from outside; nothing here keeps totalCount equal to the
	 * sum of the other four.
	 */
	private long totalCount, assignedCount, unAssignCount, absentCount, cancelCount ;

	public long getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(long totalCount) {
		this.totalCount = totalCount;
	}

	public long getAssignedCount() {
		return assignedCount;
	}

	public void setAssignedCount(long assignedCount) {
		this.assignedCount = assignedCount;
	}

	public long getUnAssignCount() {
		return unAssignCount;
	}

	public void setUnAssignCount(long unAssignCount) {
		this.unAssignCount = unAssignCount;
	}

	public long getAbsentCount() {
		return absentCount;
	}

	public void setAbsentCount(long absentCount) {
		this.absentCount = absentCount;
	}

	public long getCancelCount() {
		return cancelCount;
	}

	public void setCancelCount(long cancelCount) {
		this.cancelCount = cancelCount;
	}

	private String leadRideStatus;

	public String getLeadRideStatus() {
		return leadRideStatus;
	}

	public void setLeadRideStatus(String leadRideStatus) {
		this.leadRideStatus = leadRideStatus;
	}

	private String logicalName;

	public String getLogicalName() {
		return logicalName;
	}

	public void setLogicalName(String logicalName) {
		this.logicalName = logicalName;
	}

	public String getRiderPhone() {
		return riderPhone;
	}

	public void setRiderPhone(String riderPhone) {
		this.riderPhone = riderPhone;
	}

	private boolean classRoomPickup;
	private String classRoomNo;
	private String grade;

	public boolean isClassRoomPickup() {
		return classRoomPickup;
	}

	public void setClassRoomPickup(boolean classRoomPickup) {
		this.classRoomPickup = classRoomPickup;
	}

	public String getClassRoomNo() {
		return classRoomNo;
	}

	public void setClassRoomNo(String classRoomNo) {
		this.classRoomNo = classRoomNo;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getUnPickedReason() {
		return unPickedReason;
	}

	public void setUnPickedReason(String unPickedReason) {
		this.unPickedReason = unPickedReason;
	}

	public boolean isPickUpWithInTime() {
		return isPickUpWithInTime;
	}

	public void setPickUpWithInTime(boolean isPickUpWithInTime) {
		this.isPickUpWithInTime = isPickUpWithInTime;
	}
	
	private boolean checked;
	private boolean absentByDriver;
	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getRiderNotes() {
		return riderNotes;
	}

	public void setRiderNotes(String riderNotes) {
		this.riderNotes = riderNotes;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isCarSeatRequired() {
		return carSeatRequired;
	}

	public void setCarSeatRequired(boolean carSeatRequired) {
		this.carSeatRequired = carSeatRequired;
	}

	private String apartmentNumDisplay;
	public String getApartmentNumDisplay() {
		return apartmentNumDisplay;
	}

	public void setApartmentNumDisplay(String apartmentNumDisplay) {
		this.apartmentNumDisplay = apartmentNumDisplay;
	}

	public int getCarSeatCount() {
		return carSeatCount;
	}

	public void setCarSeatCount(int carSeatCount) {
		this.carSeatCount = carSeatCount;
	}

	public int getBoosterCount() {
		return boosterCount;
	}

	public void setBoosterCount(int boosterCount) {
		this.boosterCount = boosterCount;
	}
	
	private String responsiblePerson;

	public String getRideType() {
		return rideType;
	}

	public void setRideType(String rideType) {
		this.rideType = rideType;
	}

	public String getResponsiblePerson() {
		return responsiblePerson;
	}

	public void setResponsiblePerson(String responsiblePerson) {
		this.responsiblePerson = responsiblePerson;
	}

	public String getRiderDOB() {
		return riderDOB;
	}

	public void setRiderDOB(String riderDOB) {
		this.riderDOB = riderDOB;
	}

	public boolean isHeader() {
		return header;
	}

	public void setHeader(boolean header) {
		this.header = header;
	}

	public boolean isOrgRide() {
		return orgRide;
	}

	public void setOrgRide(boolean orgRide) {
		this.orgRide = orgRide;
	}

	public KidskabDriverVO getDriversVO() {
		return driversVO;
	}

	public void setDriversVO(KidskabDriverVO driversVO) {
		this.driversVO = driversVO;
	}

	public boolean isIndividualRide() {
		return individualRide;
	}

	public void setIndividualRide(boolean individualRide) {
		this.individualRide = individualRide;
	}

	public int getRiderAge() {
		return riderAge;
	}

	public void setRiderAge(int riderAge) {
		this.riderAge = riderAge;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isAbsentByDriver() {
		return absentByDriver;
	}

	public void setAbsentByDriver(boolean absentByDriver) {
		this.absentByDriver = absentByDriver;
	}

	/**
	 * Compares rideId only, so a ride and an updated copy with a different status or driver are
	 * equal, and List.contains, indexOf or remove will match either one.
	 */
	@Override
	public boolean equals(Object obj) {
		KidskabRidesVO objVO = (KidskabRidesVO)obj;
		if(this.rideId == objVO.rideId)
		{
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into 32 bits by XOR of its high and low halves, the same formula
		// Long.hashCode uses, which keeps it consistent with equals. Example: rideId 4294967301
		// (2^32 + 5) XOR 1 gives 4294967300, whose low 32 bits give 4.
		return (int) (rideId ^ (rideId >>> 32));
	}

	public boolean isCompleted() {
		return completed;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}

	public String getMobilePhoneCountryCode() {
		return mobilePhoneCountryCode;
	}

	public void setMobilePhoneCountryCode(String mobilePhoneCountryCode) {
		this.mobilePhoneCountryCode = mobilePhoneCountryCode;
	}

	public ActionByVO getActionByVO() {
		return actionByVO;
	}

	public void setActionByVO(ActionByVO actionByVO) {
		this.actionByVO = actionByVO;
	}

	public int getRidesCount() {
		return ridesCount;
	}

	public void setRidesCount(int ridesCount) {
		this.ridesCount = ridesCount;
	}

	/**
	 * Adds one to ridesCount per call, for counting rides one at a time; past Integer.MAX_VALUE
	 * the int wraps to a negative value.
	 */
	public void addRidesCount() {
		this.ridesCount++;
	}

	public String getRideUpdateTime() {
		return rideUpdateTime;
	}

	public void setRideUpdateTime(String rideUpdateTime) {
		this.rideUpdateTime = rideUpdateTime;
	}

	public String getRiderDropNotes() {
		return riderDropNotes;
	}

	public void setRiderDropNotes(String riderDropNotes) {
		this.riderDropNotes = riderDropNotes;
	}

	/**
	 * Walk-in service is tracked separately for pickup and for drop; setting one leaves the other
	 * unchanged.
	 */
	private boolean pickupWalkinService, dropWalkinService;

	public boolean isPickupWalkinService() {
		return pickupWalkinService;
	}

	public void setPickupWalkinService(boolean pickupWalkinService) {
		this.pickupWalkinService = pickupWalkinService;
	}

	public boolean isDropWalkinService() {
		return dropWalkinService;
	}

	public void setDropWalkinService(boolean dropWalkinService) {
		this.dropWalkinService = dropWalkinService;
	}

	public double getRideRate() {
		return rideRate;
	}

	public void setRideRate(double rideRate) {
		this.rideRate = rideRate;
	}

	/**
	 * arrivalNotification and showNotifyButton are separate flags; setting one does not change the
	 * other.
	 */
	private boolean arrivalNotification;

	public boolean isArrivalNotification() {
		return arrivalNotification;
	}

	public void setArrivalNotification(boolean arrivalNotification) {
		this.arrivalNotification = arrivalNotification;
	}

	public boolean isShowNotifyButton() {
		return showNotifyButton;
	}

	public void setShowNotifyButton(boolean showNotifyButton) {
		this.showNotifyButton = showNotifyButton;
	}
}
