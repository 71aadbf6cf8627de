/*
 * Read-only bundle of WeChat requests and their callbacks, handed to WXPayApi. Builder collects a
 * pay request (from a key-value map or a ready PayReq), an auth request, a business view subscribe
 * request and the callbacks. Build copies them into the config. WXPayApi uses the pay request with
 * the pay callback, or the subscribe request with the subscribe callback.
 */
package ca.jalvabex.android.payment.business.pay.methods.wechat;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;
import java.util.Optional;

public class WXPayConfig {
    
    /**
     * Prefix of the business view query; setSubscribeInfo appends the session id to it.
     */
    private static final String WX_SUBSCRIBE_SESSION_ID = "sessionId=";
    
    private WXPayCallBack callBack = null;
    
    private WXSubscribeCallBack subscribeCallBack;
    
    private PayReq req = null;
    
    private SendAuth.Req signReq = null;
    
    private WXOpenBusinessView.Req subscribeReq;
    
    private Boolean isSign = false;
    
    private Boolean isAutoFinish = false;
    
    /**
     * Every Builder value overwrites the field initializers, so the effective defaults are the
     * Builder's: auto finish true and sign false.
     */
    private WXPayConfig(Builder builder) {
        this.req = builder.req;
        this.signReq = builder.signReq;
        this.isAutoFinish = builder.isAutoFinish;
        this.callBack = builder.callBack;
        this.isSign = builder.isSign;
        this.subscribeCallBack = builder.subscribeCallBack;
        this.subscribeReq = builder.subscribeReq;
    }
    
    public PayReq getReq() {
        return req;
    }
    
    public SendAuth.Req getSignReq() {
        return signReq;
    }
    
    public WXOpenBusinessView.Req getSubscribeReq() {
        return subscribeReq;
    }
    
    public Boolean getSign() {
        return isSign;
    }
    
    public WXPayCallBack getCallBack() {
        return callBack;
    }
    
    public WXSubscribeCallBack getSubscribeCallBack() {
        return subscribeCallBack;
    }
    
    public Boolean getAutoFinish() {
        return isAutoFinish;
    }
    
    public static final class Builder {
        private PayReq req = null;
        private SendAuth.Req signReq = null;
        private WXOpenBusinessView.Req subscribeReq = null;
        /**
         * A config built without setIsAutoFinish reports getAutoFinish() as true.
         */
        private Boolean isAutoFinish = true;
        private WXPayCallBack callBack = null;
        private Boolean isSign = false;
        private WXSubscribeCallBack subscribeCallBack = null;
        
        /**
         * All seven required keys must map to non-null values, or toString throws
         * NullPointerException; each value is stored as its toString text.
         */
        public Builder setPayInfo(Map info) {
            this.req = new PayReq();
            this.req.appId = info.get("app_id").toString();
            this.req.partnerId = info.get("partner_id").toString();
            this.req.prepayId = info.get("prepay_id").toString();
            this.req.nonceStr = info.get("nonce_str").toString();
            this.req.timeStamp = info.get("timestamp").toString();
            this.req.packageValue = info.get("package_value").toString();
            this.req.sign = info.get("sign").toString();
            // ext_data is optional and is set only when it is present and non-empty after
            // toString, so null or "" leaves extData unset; map is used only for its assignment.
            Optional.ofNullable(info.get("ext_data"))
                    .map(Object::toString)
                    .filter(value -> !TextUtils.isEmpty(value))
                    .map(temp -> this.req.extData = temp);
            return this;
        }
        
        public Builder setSubscribeInfo(String sessionId, String businessType, String extInfo) {
            this.subscribeReq = new WXOpenBusinessView.Req();
            this.subscribeReq.extInfo = extInfo;
            this.subscribeReq.businessType = businessType;
            // For example, sessionId "abc" gives query "sessionId=abc", and a null sessionId gives
            // "sessionId=null".
            this.subscribeReq.query = WX_SUBSCRIBE_SESSION_ID + sessionId;
            return this;
        }
        
        /**
         * Replaces any request built by the map overload; whichever setPayInfo runs last wins.
         */
        public Builder setPayInfo(PayReq req) {
            this.req = req;
            return this;
        }
        
        public Builder setIsAutoFinish(Boolean isAutoFinish) {
            this.isAutoFinish = isAutoFinish;
            return this;
        }
        
        public Builder setCallBack(WXPayCallBack callBack) {
            this.callBack = callBack;
            return this;
        }
        
        public Builder setSubscribeCallBack(WXSubscribeCallBack callBack) {
            this.subscribeCallBack = callBack;
            return this;
        }
        
        
        public WXPayConfig Build() {
            return new WXPayConfig(this);
        }
        
        /**
         * This is the only setter that makes isSign true.
         */
        public Builder setSignReq(SendAuth.Req req) {
            this.signReq = req;
            this.isSign = true;
            return this;
        }
    }
}
