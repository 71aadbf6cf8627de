/*
 * Request body for fetching one goods item's details, filled through the nested Builder and then
 * copied field by field into public fields. Every builder setter returns the builder, so calls
 * chain before build().
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase.request;

import ca.jalvabex.common.base.request.BaseRequest;

/**
 * 描述： 商品详情接口请求体
 */
public class GoodsDetailRequest extends BaseRequest {
    /**
     * The fields are public and not final, so a built request can still be changed directly.
     */
    public String goodsId;
    public String restaurantId;
    public String cartId;
    public String sn;
    /**
     * The only primitive field, so it is 0 rather than null when setShippingType is never called.
     */
    public int shippingType;
    public String itemId;
    public String reqSource;
    public String rTraceId;
    public String gTraceId;
    public String goodsIdentityCode;
    public String exCouponId;

    /**
     * Copies each builder field as is; a setter that was never called leaves its field null, or 0
     * for shippingType.
     */
    public GoodsDetailRequest(Builder builder) {
        this.goodsId = builder.goodsId;
        this.restaurantId = builder.restaurantId;
        this.cartId = builder.cartId;
        this.sn = builder.sn;
        this.shippingType = builder.shippingType;
        this.itemId = builder.itemId;
        this.reqSource = builder.reqSource;
        this.rTraceId = builder.rTraceId;
        this.gTraceId = builder.gTraceId;
        this.goodsIdentityCode = builder.goodsIdentityCode;
        this.exCouponId = builder.exCouponId;
    }

    public static class Builder {
        private String goodsId;
        private String restaurantId;
        private String cartId;
        private String sn;
        private int shippingType;
        private String itemId;
        private String reqSource;
        private String rTraceId;
        private String gTraceId;
        private String goodsIdentityCode;
        private String exCouponId;

        public Builder setGoodsIdentityCode(String goodsIdentityCode) {
            this.goodsIdentityCode = goodsIdentityCode;
            return this;
        }

        public Builder setGoodsId(String goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder setRestaurantId(String restaurantId) {
            this.restaurantId = restaurantId;
            return this;
        }

        public Builder setCartId(String cartId) {
            this.cartId = cartId;
            return this;
        }

        public Builder setSn(String sn) {
            this.sn = sn;
            return this;
        }

        public Builder setShippingType(int shippingType) {
            this.shippingType = shippingType;
            return this;
        }

        public Builder setItemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * The value lands in reqSource; no setter carries that field's exact name.
         */
        public Builder setSource(String source) {
            reqSource = source;
            return this;
        }

        /**
         * rTraceId and gTraceId are set separately and are not checked against each other or
         * against any other field.
         */
        public Builder setRTraceId(String rTraceId) {
            this.rTraceId = rTraceId;
            return this;
        }

        public Builder setGTraceId(String gTraceId) {
            this.gTraceId = gTraceId;
            return this;
        }

        public Builder setExCouponId(String exCouponId) {
            this.exCouponId = exCouponId;
            return this;
        }

        public GoodsDetailRequest build() {
            return new GoodsDetailRequest(this);
        }
    }
}
