package com.alsalia.mcr_kk_driver.common.constants;

/**
 * This class defines the enumeration values of text to share among presentation layer and business layer
 *
 */
public enum MCRTextConstants {

	/**
	 * Each constant pairs a key with its text. The lowercase STATUS_ values differ from SUCCESS
	 * and FAILURE only by case, so the two pairs cannot stand in for each other wherever values
	 * are compared.
	 */
	STATUS_SUCCESS("STATUS_SUCCESS", "success"),
	STATUS_FAILURE("STATUS_FAILURE", "failure"),

	SUCCESS("SUCCESS", "Success"),
	FAILURE("FAILURE", "Failure"),
	
	EC_022("EC_022", "No driver found for the entered code"),
	EC_093("EC_093", "Franchise code is incorrect"),
	EC_153("EC_153", "Ride time error"),
	
	DEFAULT("DEFAULT", "Unable to connect. Please try again later"),
	
	MESSAGE("MESSAGE", "Message"),
	VALIDATION_ERR("VALIDATION_ERR", "Validation Error"),
	
	RIDE_TIME_OUT("RIDE_TIME_OUT", "Ride cannot be updated, since ride grace time has crossed"),
	ALERT("ALERT", "Alert"),
	
	SYSTEM_ERROR("SYSTEM_ERROR", "System Error"),
	CONFIRMATION("CONFIRMATION", "Confirmation"),
	INFO("INFO", "Information"),
	
	// Ride Updated Messages
	RIDE_NOT_UPDATE("RIDE_NOT_UPDATE", "Ride not updated. Please try again later"),
	RIDE_UPDATE_SUCCESS("RIDE_UPDATE_SUCCESS", "Ride status updated successfully."),

	// End Mileage Error Message
	END_MILEAGE_ERR("END_MILEAGE_ERR", "The End Mileage of <strong><font color='#666666'> {0} </font></strong> has not been filled."),
	/**
	 * {0} and {1} are positional placeholders that the caller fills in. The text carries HTML
	 * markup, so it only reads correctly where HTML is rendered.
	 */
	END_MILEAGE_ERR_DRIVER("END_MILEAGE_ERR_DRIVER", "The End Mileage of <strong><font color='#666666'> {0} </font></strong> has not been filled by <strong><font color='#666666'> {1} </font></strong>."),
	
	YES_AND_CONTINUE("YES_AND_CONTINUE", "The End Mileage of this Van has not been filled. So Start Mileage is filled as End Mileage."),
	NO_AND_CONTINUE("NO_AND_CONTINUE", "The End Mileage of this Van has not been filled. But filling of End Mileage as Start Mileage has been skipped."),

	// Ride Time Error Message
	RIDE_TIME_ERR("RIDE_TIME_ERR", "{0} {1} time has crossed, so ride cannot be {2}"),

	//End_mileage is Less than Start_mileage of Driver screen
	END_MILEAGE_LESS("END_MILEAGE_LESS", "The entered end mileage is less than the start mileage of this vehicle. Start mileage of this vehicle is {0}.\n\nPlease enter correct mileage as per Odometer reading of this vehicle."),
	/**
	 * {0} takes the previous mileage. Line breaks here are plain \n characters, not the <br/> tags
	 * the HTML messages use.
	 */
	START_MILEAGE_LESS("START_MILEAGE_LESS", "The entered start mileage is less than previous mileage of last ride of this vehicle. Previous mileage of this vehicle is {0}.\n\nPlease enter correct mileage as per Odometer reading of this vehicle."),

	//Displaying no rides to display when there are no rides screen
	NO_RIDES_ERR("NO_RIDES_ERR", "No rides to display. To know the rides click on the calender and change the date to view the rides"),

	//Replacing ride screen textual warning texts
	START_MILEAGE_TXT("START_MILEAGE_TXT", "Start Mileage ({0})"), 
	END_MILEAGE_TXT("END_MILEAGE_TXT", "End Mileage ({0})"),
	PREVIOUS_MILEAGE_TXT("PREVIOUS_MILEAGE_TXT", "Previous Mileage ({0})"),
	WARNING_TXT_PREV_MILG("WARNING_TXT_PREV_MILG", "Note: This mileage shall be considered as start mileage of this route"),

	//Showing absent for the particular ride screen
	ABSENT_TEXT("ABSENT_TXT", "Absent from school today"),

	//If contract feature is not enabled screen
	CONTRACT_FEATURE_TXT("CONTRACT_FEATURE_TXT", "Contract feature disabled"),

	// Ride Request Accept/Decline MessageBox Text
	ACCEPT_RIDE_REQUEST_CONFIRMATION("ACCEPT_RIDE_REQUEST_CONFIRMATION", "Are you sure want to accept this ride request?"),
	DECLINE_RIDE_REQUEST_CONFIRMATION("ACCEPT_RIDE_REQUEST_CONFIRMATION", "Are you sure want to decline this ride request?"),
	CANCEL_RIDE_REQUEST_CONFIRMATION("ACCEPT_RIDE_REQUEST_CONFIRMATION", "Are you sure want to cancel this ride request?"),

	/**
	 * Keys are not unique. LEAVE_CANCELLED and DRIVER_LEAVE_CANCELLED share one key but have
	 * different messages, so a lookup by key alone cannot tell them apart.
	 */
	LEAVE_CANCELLED("LEAVECANCELLED", "LEAVECANCELLED"),
	LEAVE_ACTIVE("ACTIVE", "Active"),
	LEAVE_APPROVED("APPROVED", "Approved"),
	LEAVE_REQUESTED("REQUESTED", "Waiting For Approval"),
	LEAVE_REJECTED("REJECTED", "Rejected"),
	DRIVER_LEAVE_CANCELLED("LEAVECANCELLED", "Leave Cancelled"),

	// Leave Differentiation Types
	FRANCHISE_TYPE("FRANCHISE_TYPE", "Franchise"),
	COMPANY_TYPE("COMPANY_TYPE", "Company"),
	DRIVER_TYPE("DRIVER_TYPE", "My Leave"),
	ALL_TYPE("ALL", "ALL"),

	//Ride Request Update Success Message
	RIDE_REQUEST_UPDATE_SUCCESS("RIDE_REQUEST_UPDATE_SUCCESS", "Ride request status updated successfully."),

	//Leave Request Update Success Message
	LEAVE_REQUEST_STATUS_UPDATED("LEAVE_REQUEST_STATUS_UPDATED", "Leave has been cancelled successfully."),

	//Leave Request Successfully Created message
	LEAVE_CREATE_SUCCESS_MSG("LEAVE_CREATE_SUCCESS_MSG", "Leave request created successfully"),

	/**
	 * These three hold identifier-like values rather than display text, so they are not meant to
	 * be shown as messages.
	 */
	ALERT_SUCCESS("ALERT_SUCCESS", "alert_success"),
	ALERT_FAILURE("ALERT_FAILURE", "alert_failure"),
	ALERT_INFORMATION("ALERT_INFORMATION", "alert_information"),
	CANCEL("CANCEL", "Cancel"),
	OVERRIDE("OVERRIDE", "Overide"),
	/**
	 * Here both key and message are mixed case, unlike most keys. LOGOUT_START_END_MILEAGE refers
	 * to these labels by name.
	 */
	SKIP("Skip", "Skip"),
	PROCEED("Proceed", "Proceed"),

	NONETWORK("NONETWORK", "No Network"),
	SETTINGS("SETTINGS", "Settings"),

	//Ride Cannot Open - Optional information overRide Decline
	NO_AND_CONTINUE_TEXT("NO_AND_CONTINUE", "No & Continue"),
	VIEW_DETAILS("VIEW DETAILS", "View Details"),

	//Enable Gps button text
	ENABLE_GPS("ENABLE", "Enable"),

	//Ride Request Notifcations Text's
	CONFIRM("CONFIRM", "Confirm"),
	OK("OK", "OK"),
	WARNING("WARNING", "WARNING"),

	/**
	 * The text names the 'Proceed' and 'Skip' choices. If the PROCEED or SKIP labels change, this
	 * message falls out of step with them.
	 */
	LOGOUT_START_END_MILEAGE("LOGOUT_START_END_MILEAGE", "The End Mileage of <strong><font color='#666666'> {0} </font></strong> has not been filled.<br/><br/> <strong><font color='#666666'>Please Select 'Proceed', to fill End Mileage of this van.<br/><br/> Please Select 'Skip',to logout from this app.</font></strong>"),

	//Ride Cannot Open texts
	OPEN("OPEN", "OPEN"),
	/**
	 * This semicolon ends the constant list and must stay ahead of the fields and the constructor.
	 */
	;
	/**
	 * Assigned only in the constructor, with no setter, so each constant's key and message stay
	 * fixed.
	 */
	private String key;
	private String message;

	/**
	 * Enum constructors are private, so the constants listed above are the only instances.
	 */
	private MCRTextConstants(String key, String message) {
		this.key = key;
		this.message = message;
	}

	public String getKey() {
		return key;
	}

	public String getMessage() {
		return message;
	}

}
