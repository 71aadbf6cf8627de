package ca.jalvabex.android.payment.model.response.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

/**
 * 绑卡渠道信息.
 */
public class PaymentCardRouter extends PaymentBaseEntity {
    /**
     * 绑卡标识.
     */
    public String provider;
    /**
     * 渠道数据.
     */
    public Object providerData;


    /**
     * 绑卡方式.
     */
    public String bindType;
}
