package com.alsalia.mcr_kk_driver.common.constants;

/**
 * Values of the status field of the server responses.
 */
public enum KidskabResponseConstants {

	STATUS_SUCCESS("success");

	private String value;

	KidskabResponseConstants(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
