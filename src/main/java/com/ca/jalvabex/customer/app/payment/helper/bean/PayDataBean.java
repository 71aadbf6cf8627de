/*
 * Serializable pair of a discount bean and a pay item bean for one payment option, delivered
 * through IPayDataCallBack.getPayData.
 */
package com.ca.jalvabex.customer.app.payment.helper.bean;

import java.io.Serializable;

public class PayDataBean implements Serializable {
    private PayDiscountBean payDiscountBean;
    private PayItemBean payItemBean;

    public PayDiscountBean getPayDiscountBean() {
        return payDiscountBean;
    }

    public void setPayDiscountBean(PayDiscountBean payDiscountBean) {
        this.payDiscountBean = payDiscountBean;
    }


    public PayItemBean getPayItemBean() {
        return payItemBean;
    }

    public void setPayItemBean(PayItemBean payItemBean) {
        this.payItemBean = payItemBean;
    }

    /**
     * Reads through to the item bean and returns null when no item bean is set. getIconUrl below
     * follows the same rule.
     */
    public String getPayTypeName() {
        return payItemBean != null ? payItemBean.getPayTypeName() : null;
    }

    public String getIconUrl() {
        return payItemBean != null ? payItemBean.getIconUrl() : null;
    }

}
