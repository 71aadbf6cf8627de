package com.talmetec.talmetec.model.order;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;
import com.talmetec.talmetec.model.base.BaseModel;

/**
 * The fortune cookie an order comes with (an order's "fortune_cookie" relationship): its message.
 */
@Type("fortune_cookie")
public class FortuneCookie extends BaseModel {

    @JsonProperty("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
