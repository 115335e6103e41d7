/*
 * Carries one KidskabMessageConversationResponse that the constructor stores as passed. The getter
 * and setter read or swap that reference with no copying or validation.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabMessageConversationResponse;

public class MessageListEvent {
    private KidskabMessageConversationResponse response;

    public KidskabMessageConversationResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabMessageConversationResponse response) {
        this.response = response;
    }

    public MessageListEvent(KidskabMessageConversationResponse response) {
        this.response = response;
    }
}
