/*
 * Holds the reply to a conversation-create request as Gson reads it from JSON. Each field takes
 * the value of the key named in its annotation, and Gson ignores any key that has no matching
 * field.
 */
package com.talmetec.talmetec.model.intercom;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills this through the implicit no-argument constructor and sets fields by reflection, so
 * the setters serve only code that builds a response by hand.
 */
public class IntercomCreateConversationResponse {
    @SerializedName("body")
    private String body;

    @SerializedName("conversation_id")
    private String conversationId;

    /**
     * An int, so a missing or null created_at reads as 0, and a number outside the int range makes
     * Gson's whole parse fail.
     */
    @SerializedName("created_at")
    private int createdAt;

    @SerializedName("id")
    private String id;

    @SerializedName("message_type")
    private String messageType;

    @SerializedName("type")
    private String type;

    public String getBody() {
        return body;
    }

    public String getConversationId() {
        return conversationId;
    }

    public int getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getType() {
        return type;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setCreatedAt(int createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setType(String type) {
        this.type = type;
    }


}
