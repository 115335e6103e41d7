package com.alsalia.mcr_kk_driver.common.constants;

import com.alsalia.mcr_kk_driver.R;

/**
 * Contract ride request statuses. Each constant is the status without its spaces, with the status
 * as the server spells it, its label and its colour.
 */
public enum RideRequestColorBasedOnStatus {

	REQUESTED("REQUESTED", "Requested", R.color.status_requested),
	ACCEPTED("ACCEPTED", "Accepted", R.color.status_accepted),
	PRIMARYACCEPTED("PRIMARY ACCEPTED", "Accepted", R.color.status_accepted),
	SECONDARYACCEPTED("SECONDARY ACCEPTED", "Secondary Accepted", R.color.status_accepted),
	REJECTED("REJECTED", "Declined", R.color.status_rejected),
	CANCELLED("CANCELLED", "Cancelled", R.color.status_cancelled),
	WITHDRAW("WITHDRAW", "Withdraw", R.color.status_withdraw);

	private String key;
	private String value;
	private int color;

	RideRequestColorBasedOnStatus(String key, String value, int color) {
		this.key = key;
		this.value = value;
		this.color = color;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public int getColor() {
		return color;
	}
}
