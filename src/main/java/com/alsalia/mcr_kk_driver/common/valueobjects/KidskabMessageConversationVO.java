/*
 * Pairs a conversation id with a from-message and a to-message reply through plain accessors. Both
 * messages stay null until set, and the id reads 0 until set.
 */
package com.alsalia.mcr_kk_driver.common.valueobjects;

public class KidskabMessageConversationVO {

	private long conversationId;
	private KidskabMessageReplyVO fromMessage;
	private KidskabMessageReplyVO toMessage;

	public long getConversationId() {
		return conversationId;
	}

	public void setConversationId(long conversationId) {
		this.conversationId = conversationId;
	}

	public KidskabMessageReplyVO getFromMessage() {
		return fromMessage;
	}

	public void setFromMessage(KidskabMessageReplyVO fromMessage) {
		this.fromMessage = fromMessage;
	}

	public KidskabMessageReplyVO getToMessage() {
		return toMessage;
	}

	public void setToMessage(KidskabMessageReplyVO toMessage) {
		this.toMessage = toMessage;
	}

}
