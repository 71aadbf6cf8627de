/*
 * Holds the message, status and errors fields shared by the response classes that extend it.
 * validate has an empty body here, so it accepts every response unless a subclass overrides it.
 */
package com.talmetec.talmetec.api.response.base;

import com.google.gson.JsonElement;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private String message;

    private int status;

    private JsonElement errors;

    public JsonElement getErrors() {
        return errors;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void validate() throws Exception {

    }

}
