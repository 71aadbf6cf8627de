/*
 * Contract for a WeChat login backend: check configuration and app presence, then start a login
 * reporting to a LoginListener.
 */
package ca.jalvabex.android.thirdlogin.impl.wechat;

import android.app.Activity;
import android.content.Context;

public interface IWechatLogin {

    boolean isAppInstalled(Context context);

    void checkEnvironment(Context context);

    void doLogin(Activity activity, LoginListener listener);

}
