package ca.jalvabex.android.payment.business.pay.methods.wechat;

/**
 * Callback for a WeChat subscribe (open business view) request started through WXPayApi.
 */
public interface WXSubscribeCallBack {
    
    /**
     * Subscribe Success
     */
    void subscribeSuccess();
    
    /**
     * Subscribe Fail
     *
     * @param type the failure code
     * @param msg  the failure message
     */
    void subscribeFailed(int type, String msg);
    
    /**
     * Go To WeChat
     */
    void goWeChatSuccess();
}
