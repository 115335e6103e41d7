/*
 * Mutable holder for a calendar and leave query. It inherits paging and time zone from
 * KidskabRequest and adds date bounds, a filter type, a franchise id, two flags and an optional
 * calendar value object. Each field is set on its own through its setter and read back unchanged,
 * and nothing is validated or derived here.
 */
package com.alsalia.mcr_kk_driver.common.request;

import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabAllCalendarVO;

/**
 * This class contains the request sent from client for the driver calendar and leaves.
 */
public class KidskabDriverCalendarRequest extends KidskabRequest {

	/**
	 * Optional nested calendar payload, which stays null unless setAllCalendarVO is called.
	 */
	private KidskabAllCalendarVO allCalendarVO;
	/**
	 * Dates and times are kept as plain strings, so their format is whatever the caller puts in;
	 * nothing here parses them.
	 */
	private String currentDate;
	private String currentTime;
	/**
	 * Two date ranges sit side by side, startDate/endDate and fromDate/toDate; each pair is stored
	 * on its own and neither is checked against the other.
	 */
	private String startDate;
	private String endDate;
	private String fromDate;
	private String toDate;
	private String filterType;
	/**
	 * The franchise id is a String here, unlike the long franchiseId in FranchiseVO, so copying
	 * between the two needs a conversion.
	 */
	private String franchiseId;
	/**
	 * Both flags default to false when never set.
	 */
	private boolean fromMobile;
	private boolean showAllLeave;

	public KidskabAllCalendarVO getAllCalendarVO() {
		return allCalendarVO;
	}

	public void setAllCalendarVO(KidskabAllCalendarVO allCalendarVO) {
		this.allCalendarVO = allCalendarVO;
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

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public String getFilterType() {
		return filterType;
	}

	public void setFilterType(String filterType) {
		this.filterType = filterType;
	}

	public String getFranchiseId() {
		return franchiseId;
	}

	public void setFranchiseId(String franchiseId) {
		this.franchiseId = franchiseId;
	}

	public boolean isFromMobile() {
		return fromMobile;
	}

	public void setFromMobile(boolean fromMobile) {
		this.fromMobile = fromMobile;
	}

	public boolean isShowAllLeave() {
		return showAllLeave;
	}

	public void setShowAllLeave(boolean showAllLeave) {
		this.showAllLeave = showAllLeave;
	}

}
