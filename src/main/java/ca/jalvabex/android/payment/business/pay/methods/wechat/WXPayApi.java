/*
 * Wraps the WeChat open SDK in one app-wide instance that sends payment and subscription (business
 * view) requests and turns the SDK's later responses back into callbacks. doWXPay or doWXSubscribe
 * stores its config, checks that WeChat is installed and new enough, checks the request's
 * arguments and sends it. handleIntent then passes an incoming intent to the SDK, which calls
 * WXPayHandler. The handler routes the result, by response type, to the callback of the config
 * stored most recently.
 */
package ca.jalvabex.android.payment.business.pay.methods.wechat;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayApi {
    
    private static WXPayApi payApi = null;
    
    /**
     * Registered with the app id from WXClient in the constructor and shared by every request.
     */
    private IWXAPI api;
    
    /**
     * The last config passed to doWXPay or doWXSubscribe, read by the handler when a response
     * arrives, so a newer request replaces the callback target of an older one still pending.
     */
    private WXPayConfig config;
    
    private WXPayHandler handler;
    
    private WXPayApi(Context context) {
        api = WXAPIFactory.createWXAPI(context, WXClient.getWxAppId(context), true);
        api.registerApp(WXClient.getWxAppId(context));
        handler = new WXPayHandler();
    }
    
    /**
     * Only the context of the first call builds the instance; contexts passed on later calls are
     * ignored.
     */
    public static WXPayApi getInstance(Context context) {
        if (payApi == null) {
            payApi = new WXPayApi(context);
        }
        return payApi;
    }
    
    public void handleIntent(Intent intent) {
        // The SDK parses the intent and calls handler.onResp or onReq; results reach the callbacks
        // only through this call.
        api.handleIntent(intent, handler);
    }
    
    public void doWXPay(WXPayConfig config) {
        this.config = config;
        // Codes 3, 5 and 4 in this method are set by this class, apart from the WeChat error codes
        // that fail forwards.
        if (!api.isWXAppInstalled()) {
            config.getCallBack().payFail(3, "Not Installed");
            return;
        }
        // WeChat versions whose supported API level is below this minimum are rejected before any
        // request is sent.
        if (api.getWXAppSupportAPI() < 570425345) {
            config.getCallBack().payFail(5, "Not Support Pay need Upgrade");
            return;
        }
        
        // A failed argument check and a refused send both report code 4; goWeChatSuccess only
        // means WeChat accepted the request, and the outcome arrives later through handleIntent.
        if (config.getReq().checkArgs()) {
            if (api.sendReq(config.getReq())) {
                config.getCallBack().goWeChatSuccess();
            } else {
                config.getCallBack().payFail(4, "Pay args not legal");
            }
        } else {
            config.getCallBack().payFail(4, "Pay args not legal");
        }
    }
    
    /**
     * Same flow as doWXPay, but with the business view request, a higher minimum API level and the
     * subscribe callback.
     */
    public void doWXSubscribe(WXPayConfig config) {
        this.config = config;
        if (!api.isWXAppInstalled()) {
            config.getSubscribeCallBack().subscribeFailed(3, "Not Installed");
            return;
        }
        if (api.getWXAppSupportAPI() < 620889344) {
            config.getSubscribeCallBack().subscribeFailed(5, "Not Support subscribe need Upgrade");
            return;
        }
        
        WXOpenBusinessView.Req req = config.getSubscribeReq();
        if (req.checkArgs()) {
            if (api.sendReq(req)) {
                config.getSubscribeCallBack().goWeChatSuccess();
            } else {
                config.getSubscribeCallBack().subscribeFailed(4, "subscribe args not legal");
            }
        } else {
            config.getSubscribeCallBack().subscribeFailed(4, "subscribe args not legal");
        }
    }
    
    private class WXPayHandler implements IWXAPIEventHandler {
        
        @Override
        public void onResp(BaseResp baseResp) {
            // Any errCode other than ERR_OK, including a user cancel, goes to fail with the SDK's
            // own code and message.
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                success(baseResp);
            } else {
                fail(baseResp);
            }
            
        }
        
        private void success(BaseResp baseResp) {
            // Null until doWXPay or doWXSubscribe has run, so responses that arrive before that
            // are dropped.
            if (config == null) {
                return;
            }
            // Response types other than pay and business view are ignored.
            switch (baseResp.getType()) {
                // pay response
                case 5:
                    // The stored config may be a subscribe config with no pay callback, hence the
                    // null check.
                    if (config.getCallBack() != null) {
                        config.getCallBack().paySuccess();
                    }
                    break;
                // open business view (subscribe) response
                case 26:
                    if (config.getSubscribeCallBack() != null) {
                        config.getSubscribeCallBack().subscribeSuccess();
                    }
                default:
                    break;
            }
        }
        
        @Override
        public void onReq(BaseReq baseReq) {
        }
        
        private void fail(BaseResp baseResp) {
            if (config == null) {
                return;
            }
            switch (baseResp.getType()) {
                // pay response
                case 5:
                    if (config.getCallBack() != null) {
                        config.getCallBack().payFail(baseResp.errCode, baseResp.errStr);
                    }
                    break;
                // open business view (subscribe) response
                case 26:
                    if (config.getSubscribeCallBack() != null) {
                        config.getSubscribeCallBack().subscribeFailed(baseResp.errCode, baseResp.errStr);
                    }
                default:
                    break;
            }
        }
    }
}
