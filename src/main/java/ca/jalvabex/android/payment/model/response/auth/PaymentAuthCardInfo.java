package ca.jalvabex.android.payment.model.response.auth;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

/**
 * 授权卡信息.
 */
public class PaymentAuthCardInfo extends PaymentBaseEntity {
    /**
     * 卡号前缀
     */
    public String cardNoPre;
    /**
     * 卡号
     */
    public String cardNo;
    /**
     * 卡国家
     */
    public String cardCountry;
    /**
     * 卡网络的图片
     */
    public String cardIcon;
    /**
     * 卡详情
     */
    public String msg;
    /**
     * 卡号密文
     */
    public String cardNoCiphertext;
}
