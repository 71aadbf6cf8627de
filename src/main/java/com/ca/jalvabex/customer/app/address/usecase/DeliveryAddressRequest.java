/*
 * Holds the values for a delivery address lookup: restaurant id, bulk delivery serial, cart id,
 * shipping type and a trace id. They are collected by the nested Builder and read through getters.
 * All five are strings, none is required, and any left unset on the builder comes through as null.
 */
package com.ca.jalvabex.customer.app.address.usecase;

import ca.jalvabex.common.base.request.BaseRequest;

public class DeliveryAddressRequest extends BaseRequest {

    private String restaurant_id;
    private String bulk_delivery_sn;

    private String cartId;
    private String shippingType;
    private String rTraceId;

    /**
     * Copies the builder's current values; later changes to the builder do not reach this request.
     */
    public DeliveryAddressRequest(Builder builder) {
        this.restaurant_id = builder.restaurantId;
        this.bulk_delivery_sn = builder.bulkDeliverySn;
        this.cartId = builder.cartId;
        this.shippingType = builder.shippingType;
        this.rTraceId = builder.rTraceId;
    }

    public String getRTraceId() {
        return rTraceId;
    }

    public String getCartId() {
        return cartId;
    }

    public String getShippingType() {
        return shippingType;
    }

    public String getRestaurantId() {
        return restaurant_id;
    }

    public String getBulkDeliverySn() {
        return bulk_delivery_sn;
    }

    /**
     * Setters may be called in any order, and each returns this for chaining. Calling one twice
     * keeps the last value.
     */
    public static class Builder{
        private String restaurantId;
        private String bulkDeliverySn;

        private String cartId;
        private String shippingType;
        private String rTraceId;

        public Builder setCartId(String cartId) {
            this.cartId = cartId;
            return this;
        }

        public Builder setRTraceId(String rTraceId) {
            this.rTraceId = rTraceId;
            return this;
        }

        public Builder setShippingType(String shippingType) {
            this.shippingType = shippingType;
            return this;
        }

        public Builder() {
        }

        public Builder setRestaurantId(String restaurantId) {
            this.restaurantId = restaurantId;
            return this;
        }

        public Builder setBulkDeliverySn(String bulkDeliverySn) {
            this.bulkDeliverySn = bulkDeliverySn;
            return this;
        }

        /**
         * build can be called more than once; each call makes a new request from the builder's
         * values at that moment.
         */
        public DeliveryAddressRequest build(){
            DeliveryAddressRequest request = new DeliveryAddressRequest(this);
            return request;
        }

    }

}
