/*
 * Wraps the refresh token, given once to the constructor, in a BaseRequest subclass with no
 * accessors.
 */
package ca.jalvabex.android.login.request;

import ca.jalvabex.common.base.request.BaseRequest;

/**
 * 更新token请求体
 *
 */
public class RefreshTokenRequest extends BaseRequest {

    private String refreshToken;

    public RefreshTokenRequest(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
