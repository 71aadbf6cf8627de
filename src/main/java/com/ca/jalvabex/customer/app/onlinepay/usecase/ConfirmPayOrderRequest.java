/*
 * Carries the parameters for confirming an order's payment: order serial, payment type, client
 * payment context, tip amount as a string and tip category. The private constructor means a
 * request can only be made through the nested Builder.
 */
package com.ca.jalvabex.customer.app.onlinepay.usecase;

import ca.jalvabex.common.base.request.BaseRequest;

public class ConfirmPayOrderRequest extends BaseRequest {
    private String orderSn;

    private String paymentType;

    private String clientPaymentContextParameter;

    private String tips;

    private Integer tipsCategory;

    /**
     * Copies each builder field at build time, so setter calls made on the builder afterwards
     * don't reach this request.
     */
    private ConfirmPayOrderRequest(Builder builder) {
        this.clientPaymentContextParameter = builder.clientPaymentContextParameter;
        this.orderSn = builder.orderSn;
        this.paymentType = builder.paymentType;
        this.tips = builder.tips;
        this.tipsCategory = builder.tipsCategory;
    }

    public static class Builder {
        private String clientPaymentContextParameter;

        private String orderSn;

        private String paymentType;

        private String tips;

        private Integer tipsCategory;

        public Builder setClientPaymentContextParameter(String clientPaymentContextParameter) {
            this.clientPaymentContextParameter = clientPaymentContextParameter;
            return this;
        }

        public Builder setOrderSn(String orderSn) {
            this.orderSn = orderSn;
            return this;
        }

        public Builder setPaymentType(String paymentType) {
            this.paymentType = paymentType;
            return this;
        }

        /**
         * Fills the tips field, the same field the constructor copies into the request.
         */
        public Builder setTip(String tips) {
            this.tips = tips;
            return this;
        }

        public Builder setTipsCategory(Integer tipsCategory) {
            this.tipsCategory = tipsCategory;
            return this;
        }

        /**
         * Each call returns a new request from the builder's current values, so one builder can
         * produce several requests.
         */
        public ConfirmPayOrderRequest build() {
            return new ConfirmPayOrderRequest(this);
        }
    }
}
