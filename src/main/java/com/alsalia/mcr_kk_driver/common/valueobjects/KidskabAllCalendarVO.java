/*
 * Mutable bean for one driver calendar entry such as a leave. It holds an id, a status, start and
 * end dates as strings, a title, a description, a driver id, future-date and multiple-event flags,
 * a list of leave dates, valid and invalid date strings, and an int configurableDay. Only the
 * leave-dates list has a lazy getter; every other getter returns its field as set.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

import java.util.ArrayList;

public class KidskabAllCalendarVO {

	private long calendarId;
	private String leaveStatus;
	/**
	 * Dates are kept as strings; nothing here parses them or checks that toDateOfLeave comes after
	 * dateOfLeave.
	 */
	private String dateOfLeave;
	private String toDateOfLeave;
	private String title;
	private String descriptions;
	private long driverId;
	/**
	 * futureDate and multipleEvent are stored flags, not worked out from the dates, and both
	 * default to false.
	 */
	private boolean futureDate;
	private boolean multipleEvent;
	private ArrayList<String> multipleLeavedates;
	/**
	 * invalidDate and validDate are independent strings; no check keeps them consistent with each
	 * other or with the leave dates.
	 */
	private String invalidDate;
	private String validDate;
	/**
	 * A primitive int, so it reads as 0 when never set.
	 */
	private int configurableDay;
	
	public int getConfigurableDay() {
		return configurableDay;
	}
	public void setConfigurableDay(int configurableDay) {
		this.configurableDay = configurableDay;
	}
	public String getInvalidDate() {
		return invalidDate;
	}
	public void setInvalidDate(String invalidDate) {
		this.invalidDate = invalidDate;
	}
	public String getValidDate() {
		return validDate;
	}
	public void setValidDate(String validDate) {
		this.validDate = validDate;
	}
	public long getDriverId() {
		return driverId;
	}
	public void setDriverId(long driverId) {
		this.driverId = driverId;
	}
	public boolean isFutureDate() {
		return futureDate;
	}
	public void setFutureDate(boolean futureDate) {
		this.futureDate = futureDate;
	}
	public boolean isMultipleEvent() {
		return multipleEvent;
	}
	public void setMultipleEvent(boolean multipleEvent) {
		this.multipleEvent = multipleEvent;
	}
	public String getDateOfLeave() {
		return dateOfLeave;
	}
	public void setDateOfLeave(String dateOfLeave) {
		this.dateOfLeave = dateOfLeave;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDescriptions() {
		return descriptions;
	}
	public void setDescriptions(String descriptions) {
		this.descriptions = descriptions;
	}
	public long getCalendarId() {
		return calendarId;
	}
	public void setCalendarId(long calendarId) {
		this.calendarId = calendarId;
	}
	public String getLeaveStatus() {
		return leaveStatus;
	}
	public void setLeaveStatus(String leaveStatus) {
		this.leaveStatus = leaveStatus;
	}
	public String getToDateOfLeave() {
		return toDateOfLeave;
	}
	public void setToDateOfLeave(String toDateOfLeave) {
		this.toDateOfLeave = toDateOfLeave;
	}
	/**
	 * Creates and keeps an empty list when the field is null, so callers can add dates directly;
	 * the list is not tied to multipleEvent, and ArrayList allows duplicate dates.
	 */
	public ArrayList<String> getMultipleLeavedates() {
		if(multipleLeavedates == null){
			multipleLeavedates = new ArrayList<String>();
		}
		return multipleLeavedates;
	}
	public void setMultipleLeavedates(ArrayList<String> multipleLeavedates) {
		this.multipleLeavedates = multipleLeavedates;
	}
	
	
}
