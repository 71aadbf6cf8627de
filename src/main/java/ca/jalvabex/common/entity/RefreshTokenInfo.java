/*
 * Read-only holder of idToken and refreshToken; no code here assigns either field, so both stay
 * null unless they are set reflectively.
 */
package ca.jalvabex.common.entity;

/**
 * 描述：刷新 token 接口返回的新 token
 */
public class RefreshTokenInfo {
    private String idToken;
    private String refreshToken;

    public String getIdToken() {
        return idToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
