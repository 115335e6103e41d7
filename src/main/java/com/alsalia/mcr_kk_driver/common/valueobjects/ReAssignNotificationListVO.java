package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * Notification entry of a reassignment.
 */
public class ReAssignNotificationListVO {

}
