/*
 * Backs WeChat login with the WeChat OpenSDK. checkEnvironment reads the app id from manifest
 * meta-data and verifies the WeChat app is installed. doLogin then registers a result callback and
 * sends an auth request with the snsapi_userinfo scope. The IWXAPI is created once per object and
 * keeps the app id it was built with.
 */
package ca.jalvabex.android.thirdlogin.impl.wechat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import ca.jalvabex.android.login_core.R;
import ca.jalvabex.android.thirdlogin.impl.wechat.handevent.WechatLoginCallback;
import ca.jalvabex.android.thirdlogin.impl.wechat.handevent.WxLoginResultManager;
import ca.jalvabex.android.thirdlogin.utils.LoginHelper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatLoginPlatform implements IWechatLogin {

    private String appId;

    private IWXAPI api;

    @Override
    public boolean isAppInstalled(Context context) {
        return getApi(context).isWXAppInstalled();
    }

    @Override
    public void checkEnvironment(Context context) {
        // Must run before the first getApi call, because the API object is created with whatever
        // appId holds then and is reused afterwards.
        appId = LoginHelper.getMetaDataValue(context, "LOGIN_WX_APP_ID");
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("WeiXinAppId未被初始化，当前为空");
        }
        if (!isAppInstalled(context)) {
            throw new IllegalArgumentException(context.getResources().getString(R.string.ft_login_core__wx_not_found));
        }
    }

    @Override
    public void doLogin(Activity activity, LoginListener listener) {
        // The callback is registered before the request is sent, so a reply has a listener
        // waiting.
        WxLoginResultManager.Companion.instance().registerCallback(new WechatLoginCallback(listener));
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        sendRequest(activity, req);
    }

    private IWXAPI getApi(Context context) {
        if (this.api == null) {
            // Uses the application context so the cached API does not hold on to an activity.
            this.api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        }
        return api;
    }

    private void sendRequest(Activity activity, BaseReq req) {
        IWXAPI api = getApi(activity);
        api.registerApp(appId);
        api.sendReq(req);
    }

}
