/*
 * Plain holder of six public String fields; unlike every other class in this package, it does not
 * extend PaymentBaseEntity.
 */
package ca.jalvabex.android.payment.model.response.auth;

/**
 * 支付宝信息.
 */
public class PaymentAlipayFormInfo {

    /**
     * 授权参数
     */
    public String authParams;
    /**
     * 您的支付宝账号信息必须与下单用户一致
     */
    public String msg;
    public String cancelMsg;
    /**
     * 请确保
     */
    public String title;
    /**
     * 取消
     */
    public String buttonCancel;
    /**
     * 继续操作
     */
    public String buttonConfirm;
}
