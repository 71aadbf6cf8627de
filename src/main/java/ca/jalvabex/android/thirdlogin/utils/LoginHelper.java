/*
 * Static helpers for login: one maps a WeChat auth response to LoginListener events, and one reads
 * values from the app's manifest meta-data, which the Google and WeChat providers use for their
 * ids.
 */
package ca.jalvabex.android.thirdlogin.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import ca.jalvabex.android.thirdlogin.impl.wechat.LoginListener;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class LoginHelper {


    public static void parseLoginResp(BaseResp baseResp, LoginListener loginListener) {
        // Responses other than SendAuth.Resp are ignored, and the listener gets no call.
        if (baseResp instanceof SendAuth.Resp) {
            SendAuth.Resp response = (SendAuth.Resp) baseResp;
            // OK passes the auth code to onCode and user cancel calls onCancel. Denied or any
            // other code calls onError with a fixed message, and the message for other codes
            // includes their number.
            switch (response.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    loginListener.onCode(response.code);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    loginListener.onCancel();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    loginListener.onError("用户拒绝授权");
                    break;
                default:
                    loginListener.onError("未知错误，错误码：" + response.errCode);
            }
        }
    }

    public static String getMetaDataValue(Context context, String key) {
        Object value = null;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            // A lookup failure is logged and then treated like an absent key.
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                value = applicationInfo.metaData.get(key);
            }
        } catch (Exception e) {
            FtLoginLoggerUtil.instance().getLogger().error(e.getLocalizedMessage());
        }
        if (value == null) {
            // An absent key yields an empty string. Non-string values go through toString, so an
            // integer 12345 becomes "12345".
            value = new String();
        }
        FtLoginLoggerUtil.instance().getLogger().debug("meta value : " + value);
        return value.toString();
    }

}
