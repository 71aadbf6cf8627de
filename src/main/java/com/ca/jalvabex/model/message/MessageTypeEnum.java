/*
 * Message types, each holding a type string that matches the constant's name.
 */
package com.ca.jalvabex.model.message;

/**
 * 消息类型：活动消息与交易（系统）消息
 */
public enum MessageTypeEnum {
    PROMOTIONAL("PROMOTIONAL"),
    TRANSACTIONAL("TRANSACTIONAL");

    private final String type;

    MessageTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
