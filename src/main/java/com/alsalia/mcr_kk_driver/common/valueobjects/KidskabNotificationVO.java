/*
 * Holds one notification: a ride id, a reference id, a contract driver ride request id, the
 * notification type and text, and the creation time as a string.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * Notification sent to the driver.
 */
public class KidskabNotificationVO {

	/**
	 * The three ids are primitive longs, so any id that was never set reads as 0.
	 */
	private long rideId;
	private long referenceId;
	private long contractDriverRideRequestId;
	/**
	 * notificationType is a plain String and is not converted to LocalNotificationType here;
	 * matching it against that enum's getType values, such as CONTRACT_DRIVER_RIDE_REQUEST, needs
	 * an exact string comparison.
	 */
	private String notificationType;
	private String notificationText;
	private String notificationCreateTime;

	public long getRideId() {
		return rideId;
	}

	public void setRideId(long rideId) {
		this.rideId = rideId;
	}

	public long getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(long referenceId) {
		this.referenceId = referenceId;
	}

	public long getContractDriverRideRequestId() {
		return contractDriverRideRequestId;
	}

	public void setContractDriverRideRequestId(long contractDriverRideRequestId) {
		this.contractDriverRideRequestId = contractDriverRideRequestId;
	}

	public String getNotificationType() {
		return notificationType;
	}

	public void setNotificationType(String notificationType) {
		this.notificationType = notificationType;
	}

	public String getNotificationText() {
		return notificationText;
	}

	public void setNotificationText(String notificationText) {
		this.notificationText = notificationText;
	}

	public String getNotificationCreateTime() {
		return notificationCreateTime;
	}

	public void setNotificationCreateTime(String notificationCreateTime) {
		this.notificationCreateTime = notificationCreateTime;
	}

}
