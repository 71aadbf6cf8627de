/*
 * Static checks of whether WeChat can serve a given app id; each call creates and registers a
 * fresh SDK handle.
 */
package ca.jalvabex.android.payment.business.pay.methods.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXUtil {
    
    /**
     * Check the WeChat if is the legal
     *
     * @param wxAppId
     */
    public static void checkWX(Context context, String wxAppId) throws WechatDefaultException {
        
        // Checks run in this order and stop at the first failure; not installed and too old share
        // one message, so callers cannot tell them apart.
        if (context == null) {
            throw new WechatDefaultException("ERROR CONTEXT");
        }
        if (TextUtils.isEmpty(wxAppId)) {
            throw new WechatDefaultException("APP ID is error");
        }
        
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, wxAppId);
        iwxapi.registerApp(wxAppId);
        if (!iwxapi.isWXAppInstalled()) {
            throw new WechatDefaultException("Not Installed or Not Support");
        }
        if (iwxapi.getWXAppSupportAPI() < 570425345) {
            throw new WechatDefaultException("Not Installed or Not Support");
        }
    }
    
    
    /**
     * Check WeChat if it is installed
     *
     * @param wxAppId
     * @return whether WeChat is installed
     */
    public static boolean isAppInstall(Context context, String wxAppId) {
        // Unlike checkWX, the arguments are not checked first, and the result covers installation
        // only, not the supported API level.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, wxAppId);
        iwxapi.registerApp(wxAppId);
        return iwxapi.isWXAppInstalled();
    }
}
