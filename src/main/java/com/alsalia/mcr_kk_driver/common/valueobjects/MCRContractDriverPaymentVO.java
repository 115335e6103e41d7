/*
 * Holds one driver's payment summary for a month and year: a ride count, separate amount totals
 * for rides, extra mileage and walk-ins, an overall total, the rides behind them and the date
 * range as strings. Every value is stored as set; nothing here computes one field from another.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

import java.util.List;

public class MCRContractDriverPaymentVO {
	private long driverId;
	private long count;
	private int year;
	private double totalRideAmount;
	private double totalExtraMilegeAmount;
	/**
	 * total is its own field, not the sum of totalRideAmount, totalExtraMilegeAmount and
	 * totalWalkInAmount; a caller that changes any of those must update it too.
	 */
	private double total;
	private double totalWalkInAmount;
	/**
	 * Not created on demand, so getRidesVO returns null until setRidesVO is called, and the list
	 * returned is the one the caller passed in.
	 */
	private List<KidskabRidesVO> ridesVO;
	/**
	 * month and monthInNumber are both stored; nothing keeps them matching, so a caller setting
	 * one should set the other.
	 */
	private String month;
	/**
	 * Start and end dates are plain strings in whatever format the caller used; no parsing or
	 * ordering check happens here.
	 */
	private String startDateInString;
	private String endDateInString;
	private int monthInNumber;

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

	public List<KidskabRidesVO> getRidesVO() {
		return ridesVO;
	}

	public void setRidesVO(List<KidskabRidesVO> ridesVO) {
		this.ridesVO = ridesVO;
	}

	public long getCount() {
		return count;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public long getDriverId() {
		return driverId;
	}

	public void setDriverId(long driverId) {
		this.driverId = driverId;
	}

	public double getTotalRideAmount() {
		return totalRideAmount;
	}

	public void setTotalRideAmount(double totalRideAmount) {
		this.totalRideAmount = totalRideAmount;
	}

	public double getTotalExtraMilegeAmount() {
		return totalExtraMilegeAmount;
	}

	public void setTotalExtraMilegeAmount(double totalExtraMilegeAmount) {
		this.totalExtraMilegeAmount = totalExtraMilegeAmount;
	}

	public double getTotalWalkInAmount() {
		return totalWalkInAmount;
	}

	public void setTotalWalkInAmount(double totalWalkInAmount) {
		this.totalWalkInAmount = totalWalkInAmount;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public String getStartDateInString() {
		return startDateInString;
	}

	public void setStartDateInString(String startDateInString) {
		this.startDateInString = startDateInString;
	}

	public String getEndDateInString() {
		return endDateInString;
	}

	public void setEndDateInString(String endDateInString) {
		this.endDateInString = endDateInString;
	}

	public int getMonthInNumber() {
		return monthInNumber;
	}

	public void setMonthInNumber(int monthInNumber) {
		this.monthInNumber = monthInNumber;
	}
}
