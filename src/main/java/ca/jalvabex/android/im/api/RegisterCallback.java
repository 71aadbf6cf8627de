/*
 * Reports the login outcome: success passes a LoginResultModel, and failure passes an error code
 * and message.
 */
package ca.jalvabex.android.im.api;

import ca.jalvabex.android.im.business.model.LoginResultModel;

public interface RegisterCallback {

    /**
     * 登录成功回调
     */
    void onLoginSuccess(LoginResultModel loginResultModel);

    /**
     * 登录出错回调
     */
    void onLoginError(int code, String errMsg);
}
