package ca.jalvabex.android.payment.business.pay.methods.wechat;

/**
 * Callback for a WeChat pay request started through WXPayApi.
 */
public interface WXPayCallBack {
    
    /**
     * Pay Success
     */
    void paySuccess();
    
    /**
     * Pay Fail
     *
     * @param type 3:not installed 4:info not legal 5:not support, otherwise the WeChat error code
     * @param msg  the failure message
     */
    void payFail(int type, String msg);
    
    /**
     * Go To WeChat
     */
    void goWeChatSuccess();
}
