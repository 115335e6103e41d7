/*
 * Holds one block ride's id and its from and to times.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * Vehicle block ride.
 */
public class BlockRidesVO {

	private long blockridesId;
	/**
	 * Times are stored as strings with no parsing, so nothing here checks that fromTime comes
	 * before toTime.
	 */
	private String fromTime;
	private String toTime;

	public long getBlockridesId() {
		return blockridesId;
	}

	public void setBlockridesId(long blockridesId) {
		this.blockridesId = blockridesId;
	}

	public String getFromTime() {
		return fromTime;
	}

	public void setFromTime(String fromTime) {
		this.fromTime = fromTime;
	}

	public String getToTime() {
		return toTime;
	}

	public void setToTime(String toTime) {
		this.toTime = toTime;
	}

}
