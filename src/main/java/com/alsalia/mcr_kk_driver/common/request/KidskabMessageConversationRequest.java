/*
 * Request holder for conversation and message calls. It carries the inherited paging and time zone
 * plus the conversation id, the two user ids, the client's date and time, and an optional message.
 */
package com.alsalia.mcr_kk_driver.common.request;

import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabMessageReplyVO;

/**
 * This class contains the request sent from client for conversations and messages.
 */
public class KidskabMessageConversationRequest extends KidskabRequest {

	/**
	 * The id fields are primitive longs, so an id that was never set reads as 0 rather than null.
	 */
	private long conversationId;
	private long fromUserId;
	private long toUserId;
	private String currentDate;
	private String currentTime;
	/**
	 * Holds the reply value object, which is null until setMessageVO is called; the setter stores
	 * the given reference as is.
	 */
	private KidskabMessageReplyVO messageVO;

	public long getConversationId() {
		return conversationId;
	}

	public void setConversationId(long conversationId) {
		this.conversationId = conversationId;
	}

	public long getFromUserId() {
		return fromUserId;
	}

	public void setFromUserId(long fromUserId) {
		this.fromUserId = fromUserId;
	}

	public long getToUserId() {
		return toUserId;
	}

	public void setToUserId(long toUserId) {
		this.toUserId = toUserId;
	}

	public String getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}

	public String getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(String currentTime) {
		this.currentTime = currentTime;
	}

	public KidskabMessageReplyVO getMessageVO() {
		return messageVO;
	}

	public void setMessageVO(KidskabMessageReplyVO messageVO) {
		this.messageVO = messageVO;
	}

}
