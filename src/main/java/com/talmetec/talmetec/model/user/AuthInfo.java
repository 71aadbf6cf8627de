package com.talmetec.talmetec.model.user;

import com.talmetec.talmetec.model.base.BaseModel;

import com.github.jasminb.jsonapi.annotations.Type;

/**
 * The tokens a sign-in, token exchange or refresh answers; UserProfileService stores all three.
 */
@Type("auth_info")
public class AuthInfo extends BaseModel {
    private String access_token;
    private String token_type;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
