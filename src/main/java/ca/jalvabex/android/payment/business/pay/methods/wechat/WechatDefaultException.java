/*
 * Checked exception carrying only a message; WXUtil.checkWX throws it when a check fails.
 */
package ca.jalvabex.android.payment.business.pay.methods.wechat;

public class WechatDefaultException extends Exception {
    
    public WechatDefaultException(String message) {
        super(message);
    }
}
