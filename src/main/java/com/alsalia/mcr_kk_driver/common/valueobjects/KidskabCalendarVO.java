/*
 * Holds one calendar entry: its id, start and action dates, title, description text, a background
 * colour string, a calendar type, a leave status and a driverLeave flag. All values are stored as
 * given, and none are parsed or checked.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * One event of the driver calendar.
 */
public class KidskabCalendarVO {

	private long calendarId;
	private String start;
	/**
	 * start and actionDate are separate strings, and nothing here relates one to the other.
	 */
	private String actionDate;
	private String title;
	private String descriptions;
	/**
	 * The colour is kept as a string rather than an int, so it must be parsed before it can serve
	 * as an Android colour value.
	 */
	private String backgroundColor;
	private String calendarType;
	/**
	 * leaveStatus is a free string and driverLeave a boolean defaulting to false; the class does
	 * not keep the two consistent.
	 */
	private String leaveStatus;
	private boolean driverLeave;

	public long getCalendarId() {
		return calendarId;
	}

	public void setCalendarId(long calendarId) {
		this.calendarId = calendarId;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getActionDate() {
		return actionDate;
	}

	public void setActionDate(String actionDate) {
		this.actionDate = actionDate;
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

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public String getCalendarType() {
		return calendarType;
	}

	public void setCalendarType(String calendarType) {
		this.calendarType = calendarType;
	}

	public String getLeaveStatus() {
		return leaveStatus;
	}

	public void setLeaveStatus(String leaveStatus) {
		this.leaveStatus = leaveStatus;
	}

	public boolean isDriverLeave() {
		return driverLeave;
	}

	public void setDriverLeave(boolean driverLeave) {
		this.driverLeave = driverLeave;
	}

}
