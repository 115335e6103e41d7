package com.alsalia.mcr_kk_driver.common.valueobjects;

import java.net.URL;

/**
 * Result message of a ride reassignment for one rider.
 */
public class ReAssignSuccessVO {

	private String riderName;
	private URL riderUrl;
	private String message;

	public String getRiderName() {
		return riderName;
	}

	public void setRiderName(String riderName) {
		this.riderName = riderName;
	}

	public URL getRiderUrl() {
		return riderUrl;
	}

	public void setRiderUrl(URL riderUrl) {
		this.riderUrl = riderUrl;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
