package com.talmetec.talmetec.api.response.user;

import com.talmetec.talmetec.model.user.User;

/** The signed-in user as the user request read it. */
public class GetUserResponse {
    public final User mUser;

    public GetUserResponse(User user) {
        this.mUser = user;
    }
}
