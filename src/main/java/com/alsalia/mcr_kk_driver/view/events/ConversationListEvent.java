/*
 * Holds one message-conversation response object, which is a different response type from the
 * driver responses used elsewhere here. The constructor stores it, and the getter and setter read
 * or replace it unchecked.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabMessageConversationResponse;

public class ConversationListEvent {

    private KidskabMessageConversationResponse response;

    public KidskabMessageConversationResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabMessageConversationResponse response) {
        this.response = response;
    }

    public ConversationListEvent(KidskabMessageConversationResponse response) {
        this.response = response;
    }

}
