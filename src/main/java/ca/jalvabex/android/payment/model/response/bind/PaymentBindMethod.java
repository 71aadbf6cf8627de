/*
 * Bind option with six public fields, each also wrapped by a getter and setter that read and write
 * it unchanged. Because the fields stay public, direct field writes and setter calls change the
 * same value, and neither path checks its input.
 */
package ca.jalvabex.android.payment.model.response.bind;

import ca.jalvabex.android.payment.model.base.PaymentBaseEntity;

/**
 * 绑定支付方式.
 */
public class PaymentBindMethod extends PaymentBaseEntity {
    public String name;
    public String icon;
    /**
     * 优惠标签
     */
    public String discountLabel;
    /**
     * 入账标签
     */
    public String descLabel;
    /**
     * 绑定类型.
     */
    public String bindType;
    /**
     * 绑定流水号.
     */
    public String bizNo;

    /**
     * bindType is a free string; no set of constants is tied to it here, unlike the type field of
     * PaymentBindPaymentMethod.
     */
    public String getBindType() {
        return bindType;
    }

    public void setBindType(String bindType) {
        this.bindType = bindType;
    }

    public String getBizNo() {
        return bizNo;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public String getDescLabel() {
        return descLabel;
    }

    public void setDescLabel(String descLabel) {
        this.descLabel = descLabel;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    public void setDiscountLabel(String discountLabel) {
        this.discountLabel = discountLabel;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
