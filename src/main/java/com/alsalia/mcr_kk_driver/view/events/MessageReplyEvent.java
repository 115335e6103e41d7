/*
 * Wraps a single KidskabMessageConversationResponse, set by the constructor and exposed unchanged
 * through a getter and setter that accept null like any value.
 */
package com.alsalia.mcr_kk_driver.view.events;

import com.alsalia.mcr_kk_driver.common.response.KidskabMessageConversationResponse;

public class MessageReplyEvent {
    private KidskabMessageConversationResponse response;

    public MessageReplyEvent(KidskabMessageConversationResponse response) {
        this.response = response;
    }

    public KidskabMessageConversationResponse getResponse() {
        return response;
    }

    public void setResponse(KidskabMessageConversationResponse response) {
        this.response = response;
    }
}
