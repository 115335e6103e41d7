/*
 * Base class holding a paging window (start and length) and a time zone string, which the request
 * classes in this package inherit.
 */
package com.alsalia.mcr_kk_driver.common.request;

/**
 * Paging and time zone fields shared by the client requests.
 */
public class KidskabRequest {

	/**
	 * Both ints default to 0 when unset.
	 */
	private int start;
	private int length;
	private String timeZone;

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public String getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(String timeZone) {
		this.timeZone = timeZone;
	}

}
