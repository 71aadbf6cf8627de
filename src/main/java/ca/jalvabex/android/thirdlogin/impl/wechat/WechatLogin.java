/*
 * Runs a WeChat login and relays its result to an FtThirdLoginObserver tagged WE_CHAT. login
 * rejects a finishing activity and has a new WechatLoginPlatform check its configuration and app
 * presence. If that check passes, it starts the login with a LoginCallback, and results arrive
 * later through that callback.
 */
package ca.jalvabex.android.thirdlogin.impl.wechat;

import android.app.Activity;

import ca.jalvabex.android.logger.FtLogger;
import ca.jalvabex.android.thirdlogin.constants.FtLoginType;
import ca.jalvabex.android.thirdlogin.intel.FtThirdLogin;
import ca.jalvabex.android.thirdlogin.intel.FtThirdLoginObserver;

import java.util.Map;

public class WechatLogin extends FtThirdLogin {

    @Override
    public void login(Activity context, Map<String, String> params, FtThirdLoginObserver loginListener) {
        if (context.isFinishing()) {
            if (loginListener != null) {
                loginListener.onThirdLoginFailed("context is finish", FtLoginType.WE_CHAT);
            }
            return;
        }
        IWechatLogin mPlatform = new WechatLoginPlatform();
        try {
            mPlatform.checkEnvironment(context);
        } catch (Throwable e) {
            if (loginListener != null) {
                loginListener.onThirdLoginFailed(e.getMessage(), FtLoginType.WE_CHAT);
            } else {
                FtLogger.e(e.getLocalizedMessage());
            }
            return;
        }
        mPlatform.doLogin(context, new LoginCallback(loginListener));
    }

    /**
     * Turns WeChat listener events into observer calls, after the inherited defaults log each one.
     */
    public static class LoginCallback extends LoginListener {

        private final FtThirdLoginObserver loginObserver;

        public LoginCallback(FtThirdLoginObserver ftThirdLoginListener) {
            this.loginObserver = ftThirdLoginListener;
        }

        @Override
        public void onError(String error) {
            super.onError(error);
            if (loginObserver != null) {
                loginObserver.onThirdLoginFailed(error, FtLoginType.WE_CHAT);
            }
        }

        @Override
        public void onCancel() {
            super.onCancel();
            if (loginObserver != null) {
                loginObserver.onThirdLoginCancel("wechat login cancel", FtLoginType.WE_CHAT);
            }
        }

        @Override
        public void onCode(String code) {
            super.onCode(code);
            if (loginObserver != null) {
                // Success carries the authorization code from the WeChat response, not a token.
                loginObserver.onThirdLoginSuccess(code, FtLoginType.WE_CHAT);
            }
        }
    }

}
