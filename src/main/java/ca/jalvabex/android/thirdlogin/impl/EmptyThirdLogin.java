/*
 * Fallback login that never starts a sign-in and never calls the listener; it only reports a
 * "loginType not found" event through the host's feature provider.
 */
package ca.jalvabex.android.thirdlogin.impl;

import android.app.Activity;

import ca.jalvabex.android.thirdlogin.ThirdLoginLib;
import ca.jalvabex.android.thirdlogin.constants.FtThirdLoginConstants;
import ca.jalvabex.android.thirdlogin.intel.FtThirdLogin;
import ca.jalvabex.android.thirdlogin.intel.FtThirdLoginObserver;

import java.util.Map;

/**
 * 常量出现问题的空实现
 */
public class EmptyThirdLogin extends FtThirdLogin {

    // 上报的错误事件码
    private String sentryEventCode = "event_create_error";

    // 上报的错误描述
    private String sentryEventDes = "loginType not found";

    @Override
    public void login(Activity activity, Map<String, String> data,FtThirdLoginObserver listener) {
        // Reporting is skipped when no provider has been set, and the extra data is passed as
        // null.
        if (ThirdLoginLib.getInstance().getFeatureProvider() != null) {
            ThirdLoginLib.getInstance().getFeatureProvider().trackException(FtThirdLoginConstants.SentryCode.SENTRY_THIRD_LOGIN_MODULE, sentryEventCode, sentryEventDes,null);
        }
    }
}
