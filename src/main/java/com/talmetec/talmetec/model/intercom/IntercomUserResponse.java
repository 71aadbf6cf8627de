package com.talmetec.talmetec.model.intercom;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply to an Intercom user lookup: the users found. */
public class IntercomUserResponse {
    @SerializedName("users")
    private List<IntercomUser> users;

    public List<IntercomUser> getUsers() {
        return users;
    }
}
