/*
 * Holds the data of a school-rides response as a mutable bean, adding ride lists (pickup, drop,
 * individual, group, completed, absentee), reassignment messages and errors, ride summaries,
 * counts and flags to the fields it inherits from KidskabResponse. Callers fill it either through
 * setters or by adding to the lists returned from getters. Most list getters create and keep an
 * empty ArrayList when their field is null, so items added to the returned list stay in the
 * response. The logical-name, rides and location-rides getters return their field as it is, which
 * is null until it is set.
 */
package com.alsalia.mcr_kk_driver.common.response;

import com.alsalia.mcr_kk_driver.common.valueobjects.AuthorizedPersonVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLocationRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabLogicalNameVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabParentProfileVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabRidesVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.ReAssignNotificationListVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.ReAssignSuccessVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideErrorVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.RideSummaryVO;

import java.util.ArrayList;

public class KidskabSchoolRidesResponse extends KidskabResponse {

	/**
	 * For each list field with a lazy getter, code that goes through the getter never sees null,
	 * although the field itself stays null until a getter or setter runs.
	 */
	private ArrayList<ReAssignNotificationListVO> notificationList;
	/**
	 * All three message lists use ReAssignSuccessVO items; success, error and warning differ only
	 * by which list an item is added to.
	 */
	private ArrayList<ReAssignSuccessVO> reAssignSuccessMessages;
	private ArrayList<ReAssignSuccessVO> reAssignErrorMessages;
	private ArrayList<ReAssignSuccessVO> reAssignWarningMessages;
	private AuthorizedPersonVO authorizedPersonVO;
	private ArrayList<KidskabLogicalNameVO> logicalNamesVO;
	private ArrayList<KidskabRidesVO> ridesVO;
	private KidskabParentProfileVO parentProfileVO;
	private ArrayList<KidskabLocationRidesVO> locationRides;
	/**
	 * The field name is spelled pikup, and the getter and setter match it, so any code that maps
	 * properties by name uses this spelling.
	 */
	private ArrayList<KidskabLocationRidesVO> pikupLocationRides;
	private ArrayList<KidskabLocationRidesVO> dropLocationRides;
	private ArrayList<KidskabLocationRidesVO> individualRides;
	private ArrayList<KidskabLocationRidesVO> groupRides;
	private ArrayList<KidskabLocationRidesVO> completedRides;
	private ArrayList<KidskabLocationRidesVO> absenteesRides;
	private ArrayList<RideSummaryVO> rideSummary;
	/**
	 * The two end-ride flags and the two ride ids are set separately; nothing here ties a flag to
	 * its ride id or keeps the AM and PM pairs consistent.
	 */
	private boolean showEndRideButton;
	private boolean showEndRideButtonPM;
	/**
	 * The ride ids and counts are primitive longs, so an unset value reads as 0 and cannot be told
	 * apart from a real 0.
	 */
	private long rideId;
	private long rideIdPM;
	private String timePeriod;
	private long schoolRidesCount;
	private long airportRidesCount;
	/**
	 * The value is stored as given, with no range or unit check; it defaults to 0.
	 */
	private int rideGraceTime;
	/**
	 * Every boolean flag is a primitive that defaults to false and is only changed by its setter;
	 * none of them is derived from the ride lists.
	 */
	private boolean vehicleInspected;
	private boolean checkVehicleMileage;
	private boolean mileageFilled;
	private boolean futureDate;
	private boolean allRidesCompleted;
	private boolean currentDate;
	/**
	 * reAssignErrors holds RideErrorVO items and is separate from reAssignErrorMessages, which
	 * holds ReAssignSuccessVO items.
	 */
	private ArrayList<RideErrorVO> reAssignErrors;
	private boolean arrival;
	private boolean arrived;
	
	/**
	 * If the field is null, creates and stores an empty list on the first call, so later calls
	 * return that same instance and anything added to it is kept.
	 */
	public ArrayList<ReAssignNotificationListVO> getNotificationList() {
		if(notificationList == null){
			notificationList = new ArrayList<ReAssignNotificationListVO>();
		}
		return notificationList;
	}
	/**
	 * Stores the reference it is given, including null; the next getNotificationList call then
	 * replaces a null with a new empty list.
	 */
	public void setNotificationList(
			ArrayList<ReAssignNotificationListVO> notificationList) {
		this.notificationList = notificationList;
	}
	public ArrayList<ReAssignSuccessVO> getReAssignSuccessMessages() {
		if(reAssignSuccessMessages == null){
			reAssignSuccessMessages = new ArrayList<ReAssignSuccessVO>();
		}
		return reAssignSuccessMessages;
	}
	public void setReAssignSuccessMessages(
			ArrayList<ReAssignSuccessVO> reAssignSuccessMessages) {
		this.reAssignSuccessMessages = reAssignSuccessMessages;
	}
	public ArrayList<ReAssignSuccessVO> getReAssignErrorMessages() {
		if(reAssignErrorMessages == null){
			reAssignErrorMessages = new ArrayList<ReAssignSuccessVO>();
		}
		return reAssignErrorMessages;
	}
	public void setReAssignErrorMessages(
			ArrayList<ReAssignSuccessVO> reAssignErrorMessages) {
		this.reAssignErrorMessages = reAssignErrorMessages;
	}
	public ArrayList<ReAssignSuccessVO> getReAssignWarningMessages() {
		if(reAssignWarningMessages == null){
			reAssignWarningMessages = new ArrayList<ReAssignSuccessVO>();
		}
		return reAssignWarningMessages;
	}
	public void setReAssignWarningMessages(
			ArrayList<ReAssignSuccessVO> reAssignWarningMessages) {
		this.reAssignWarningMessages = reAssignWarningMessages;
	}
	public AuthorizedPersonVO getAuthorizedPersonVO() {
		return authorizedPersonVO;
	}
	public void setAuthorizedPersonVO(AuthorizedPersonVO authorizedPersonVO) {
		this.authorizedPersonVO = authorizedPersonVO;
	}
	/**
	 * Unlike the lazy list getters, this returns null when the field was never set, so callers
	 * must check before iterating.
	 */
	public ArrayList<KidskabLogicalNameVO> getLogicalNamesVO() {
		return logicalNamesVO;
	}
	public void setLogicalNamesVO(ArrayList<KidskabLogicalNameVO> logicalNamesVO) {
		this.logicalNamesVO = logicalNamesVO;
	}
	/**
	 * Returns null if never set, just as getLogicalNamesVO does.
	 */
	public ArrayList<KidskabRidesVO> getRidesVO() {
		return ridesVO;
	}
	public void setRidesVO(ArrayList<KidskabRidesVO> ridesVO) {
		this.ridesVO = ridesVO;
	}
	public KidskabParentProfileVO getParentProfileVO() {
		return parentProfileVO;
	}
	public void setParentProfileVO(KidskabParentProfileVO parentProfileVO) {
		this.parentProfileVO = parentProfileVO;
	}
	/**
	 * Returns null if never set; pikup and drop rides have their own lazily created lists and are
	 * not derived from this one.
	 */
	public ArrayList<KidskabLocationRidesVO> getLocationRides() {
		return locationRides;
	}
	public void setLocationRides(ArrayList<KidskabLocationRidesVO> locationRides) {
		this.locationRides = locationRides;
	}
	public ArrayList<KidskabLocationRidesVO> getPikupLocationRides() {
		if(pikupLocationRides == null){
			pikupLocationRides = new ArrayList<KidskabLocationRidesVO>();
		}
		return pikupLocationRides;
	}
	public void setPikupLocationRides(
			ArrayList<KidskabLocationRidesVO> pikupLocationRides) {
		this.pikupLocationRides = pikupLocationRides;
	}
	public ArrayList<KidskabLocationRidesVO> getDropLocationRides() {
		if(dropLocationRides == null){
			dropLocationRides = new ArrayList<KidskabLocationRidesVO>();
		}
		return dropLocationRides;
	}
	public void setDropLocationRides(
			ArrayList<KidskabLocationRidesVO> dropLocationRides) {
		this.dropLocationRides = dropLocationRides;
	}
	/**
	 * Creates and keeps an empty summary list when the field is null.
	 */
	public ArrayList<RideSummaryVO> getRideSummary() {
		if(rideSummary == null){
			rideSummary = new ArrayList<RideSummaryVO>();
		}
		return rideSummary;
	}
	public void setRideSummary(ArrayList<RideSummaryVO> rideSummary) {
		this.rideSummary = rideSummary;
	}
	public boolean isShowEndRideButton() {
		return showEndRideButton;
	}
	public void setShowEndRideButton(boolean showEndRideButton) {
		this.showEndRideButton = showEndRideButton;
	}
	public long getRideId() {
		return rideId;
	}
	public void setRideId(long rideId) {
		this.rideId = rideId;
	}
	public String getTimePeriod() {
		return timePeriod;
	}
	public void setTimePeriod(String timePeriod) {
		this.timePeriod = timePeriod;
	}
	public boolean isShowEndRideButtonPM() {
		return showEndRideButtonPM;
	}
	public void setShowEndRideButtonPM(boolean showEndRideButtonPM) {
		this.showEndRideButtonPM = showEndRideButtonPM;
	}
	public long getRideIdPM() {
		return rideIdPM;
	}
	public void setRideIdPM(long rideIdPM) {
		this.rideIdPM = rideIdPM;
	}
	public long getSchoolRidesCount() {
		return schoolRidesCount;
	}
	public void setSchoolRidesCount(long schoolRidesCount) {
		this.schoolRidesCount = schoolRidesCount;
	}
	public long getAirportRidesCount() {
		return airportRidesCount;
	}
	public void setAirportRidesCount(long airportRidesCount) {
		this.airportRidesCount = airportRidesCount;
	}
	public int getRideGraceTime() {
		return rideGraceTime;
	}
	public void setRideGraceTime(int rideGraceTime) {
		this.rideGraceTime = rideGraceTime;
	}
	/**
	 * The individual, group, completed and absentee lists are each created lazily and on their
	 * own; one ride object can be placed in more than one of them.
	 */
	public ArrayList<KidskabLocationRidesVO> getIndividualRides() {
		if(individualRides == null){
			individualRides = new ArrayList<KidskabLocationRidesVO>();
		}
		return individualRides;
	}
	public void setIndividualRides(
			ArrayList<KidskabLocationRidesVO> individualRides) {
		this.individualRides = individualRides;
	}
	public ArrayList<KidskabLocationRidesVO> getGroupRides() {
		if(groupRides == null){
			groupRides = new ArrayList<KidskabLocationRidesVO>();
		}
		return groupRides;
	}
	public void setGroupRides(ArrayList<KidskabLocationRidesVO> groupRides) {
		this.groupRides = groupRides;
	}
	public ArrayList<KidskabLocationRidesVO> getCompletedRides() {
		if(completedRides == null){
			completedRides = new ArrayList<KidskabLocationRidesVO>();
		}
		return completedRides;
	}
	public void setCompletedRides(ArrayList<KidskabLocationRidesVO> completedRides) {
		this.completedRides = completedRides;
	}
	public ArrayList<KidskabLocationRidesVO> getAbsenteesRides() {
		if(absenteesRides == null){
			absenteesRides = new ArrayList<KidskabLocationRidesVO>();
		}
		return absenteesRides;
	}
	public void setAbsenteesRides(ArrayList<KidskabLocationRidesVO> absenteesRides) {
		this.absenteesRides = absenteesRides;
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
	public boolean isFutureDate() {
		return futureDate;
	}
	public void setFutureDate(boolean futureDate) {
		this.futureDate = futureDate;
	}
	public boolean isAllRidesCompleted() {
		return allRidesCompleted;
	}
	public void setAllRidesCompleted(boolean allRidesCompleted) {
		this.allRidesCompleted = allRidesCompleted;
	}
	public boolean isCurrentDate() {
		return currentDate;
	}
	public void setCurrentDate(boolean currentDate) {
		this.currentDate = currentDate;
	}
	/**
	 * Creates and keeps an empty error list when the field is null, so errors can be added without
	 * calling the setter first.
	 */
	public ArrayList<RideErrorVO> getReAssignErrors() {
		if(reAssignErrors == null){
			reAssignErrors = new ArrayList<RideErrorVO>();
		}
		return reAssignErrors;
	}
	public void setReAssignErrors(ArrayList<RideErrorVO> reAssignErrors) {
		this.reAssignErrors = reAssignErrors;
	}
	public boolean isArrival() {
		return arrival;
	}
	public void setArrival(boolean arrival) {
		this.arrival = arrival;
	}
	public boolean isArrived() {
		return arrived;
	}
	public void setArrived(boolean arrived) {
		this.arrived = arrived;
	}
	
	
}
