package com.alsalia.mcr_kk_driver.common.constants;

/**
 * Types of the notifications sent to the driver, as the push action_type spells them.
 */
public enum LocalNotificationType {

	CONTRACT_DRIVER_RIDE_REQUEST("CONTRACT_DRIVER_RIDE_REQUEST"),
	CONTRACT_DRIVER_AIRPORT_RIDE_REQUEST("CONTRACT_DRIVER_AIRPORT_RIDE_REQUEST"),
	WITHDRAW_CONTRACT_RIDE("WITHDRAW_CONTRACT_RIDE"),
	WITHDRAW_CONTRACT_AIRPORT_RIDE("WITHDRAW_CONTRACT_AIRPORT_RIDE"),
	BIRTHDAY_NOTIFICATION_TO_DRIVER("BIRTHDAY_NOTIFICATION_TO_DRIVER"),
	DRIVER_HOLIDAY_ACCEPT_REJECT("DRIVER_HOLIDAY_ACCEPT_REJECT");

	private String type;

	LocalNotificationType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
