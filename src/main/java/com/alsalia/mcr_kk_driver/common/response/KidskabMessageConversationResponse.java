/*
 * Response holder that extends KidskabResponse with a list of conversations, a conversation user
 * and a start value.
 */
package com.alsalia.mcr_kk_driver.common.response;

import com.alsalia.mcr_kk_driver.common.valueobjects.KidsKabUserVO;
import com.alsalia.mcr_kk_driver.common.valueobjects.KidskabMessageConversationVO;

import java.util.ArrayList;

/**
 * Response payload for conversations and their messages.
 */
public class KidskabMessageConversationResponse extends KidskabResponse {

	private ArrayList<KidskabMessageConversationVO> conversationList;
	private KidsKabUserVO conversationUser;
	private int start;

	/**
	 * Creates an empty list when none is set, so callers never get null. The created list is
	 * stored, so items added to the returned list stay in this response. After
	 * setConversationList(null), the next call returns a fresh empty list.
	 */
	public ArrayList<KidskabMessageConversationVO> getConversationList() {
		if(conversationList == null){
			conversationList = new ArrayList<KidskabMessageConversationVO>();
		}
		return conversationList;
	}

	public void setConversationList(ArrayList<KidskabMessageConversationVO> conversationList) {
		this.conversationList = conversationList;
	}

	public KidsKabUserVO getConversationUser() {
		return conversationUser;
	}

	public void setConversationUser(KidsKabUserVO conversationUser) {
		this.conversationUser = conversationUser;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

}
