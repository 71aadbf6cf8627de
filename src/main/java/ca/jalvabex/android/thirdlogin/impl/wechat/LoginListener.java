/*
 * WeChat login listener base: receiving user info signals completion, and token callbacks are
 * ignored unless overridden.
 */
package ca.jalvabex.android.thirdlogin.impl.wechat;

public class LoginListener implements IBaseListener {

    public void onReceiveUserInfo(OAuthUserInfo userInfo) {
        onComplete();
    }

    public void onReceiveToken(String accessToken, String refreshToken, long expiresIn, String openid) {
    }

}
