/*
 * Reports the login outcome: success carries no data, while failure carries a code and message.
 */
package ca.jalvabex.android.im.api;

public interface LoginCallback {

    /**
     * 登录成功回调
     */
    void onLoginSuccess();

    /**
     * 登录出错回调
     */
    void onLoginError(int code, String errMsg);
}
