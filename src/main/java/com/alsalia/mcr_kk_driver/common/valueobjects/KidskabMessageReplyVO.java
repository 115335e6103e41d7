/*
 * Holds one message: its text, its date and time as separate strings, and a KidsKabUserVO linked
 * to it.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

/**
 * One message of a conversation.
 */
public class KidskabMessageReplyVO {

	private String message;
	private String messageDate;
	private String time;
	/**
	 * userVO is null unless set, and the setter stores the reference as given.
	 */
	private KidsKabUserVO userVO;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessageDate() {
		return messageDate;
	}

	public void setMessageDate(String messageDate) {
		this.messageDate = messageDate;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public KidsKabUserVO getUserVO() {
		return userVO;
	}

	public void setUserVO(KidsKabUserVO userVO) {
		this.userVO = userVO;
	}

}
