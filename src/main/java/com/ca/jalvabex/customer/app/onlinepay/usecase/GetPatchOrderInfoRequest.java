/*
 * Holds the parameters for fetching patch order info: the same five fields as the confirm request,
 * set through a nested Builder. Unlike that request, its constructor is public, so it can also be
 * made directly from a Builder.
 */
package com.ca.jalvabex.customer.app.onlinepay.usecase;

import ca.jalvabex.common.base.request.BaseRequest;

public class GetPatchOrderInfoRequest extends BaseRequest {
    private String orderSn;

    private String clientPaymentContextParameter;

    private String paymentType;

    private String tips;

    private Integer tipsCategory;

    /**
     * Copies every builder field once, so later changes to the builder don't alter this request.
     */
    public GetPatchOrderInfoRequest(Builder builder) {
        this.orderSn = builder.orderSn;
        this.clientPaymentContextParameter = builder.clientPaymentContextParameter;
        this.paymentType = builder.paymentType;
        this.tips = builder.tips;
        this.tipsCategory = builder.tipsCategory;
    }

    public static class Builder {
        private String orderSn;

        private String clientPaymentContextParameter;

        private String paymentType;

        private String tips;

        private Integer tipsCategory;

        public Builder setOrderSn(String orderSn) {
            this.orderSn = orderSn;
            return this;
        }

        /**
         * The only setter for clientPaymentContextParameter; the value passed as metaData is
         * stored under that field.
         */
        public Builder setMetaData(String metaData) {
            this.clientPaymentContextParameter = metaData;
            return this;
        }

        public Builder setPaymentType(String paymentType) {
            this.paymentType = paymentType;
            return this;
        }

        public Builder setTips(String tips) {
            this.tips = tips;
            return this;
        }

        public Builder setTipsCategory(Integer tipsCategory) {
            this.tipsCategory = tipsCategory;
            return this;
        }

        /**
         * Each call builds a fresh request from the builder's current values.
         */
        public GetPatchOrderInfoRequest build() {
            return new GetPatchOrderInfoRequest(this);
        }
    }
}
