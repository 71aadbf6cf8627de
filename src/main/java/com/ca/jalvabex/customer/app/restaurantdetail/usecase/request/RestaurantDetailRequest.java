/*
 * Request for a restaurant's details, built through the nested Builder. The restaurant id, the
 * shipping type kept as a string, the sn and the speed-zone flag are copied across when build() is
 * called.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.usecase.request;

import android.text.TextUtils;

import ca.jalvabex.common.base.request.BaseRequest;

public class RestaurantDetailRequest extends BaseRequest {

    private final String id;
    /**
     * Kept as a String here, whereas the other requests in this package use an int for shipping
     * type.
     */
    private final String shippingType;
    private String sn;
    private boolean topSpeedZone; //是否是极速达区域内的商户

    public RestaurantDetailRequest(Builder builder) {
        this.id = builder.id;
        // Only a non-empty sn is copied; when the builder's sn is null or empty, the field stays
        // null.
        if(!TextUtils.isEmpty(builder.sn)){
            this.sn = builder.sn;
        }
        this.shippingType = builder.shippingType;
        this.topSpeedZone = builder.topSpeedZone;
    }

    public static class Builder {

        private String id;
        private String shippingType;
        private String sn;
        private boolean topSpeedZone;


        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setSn(String sn) {
            this.sn = sn;
            return this;
        }

        public Builder setShippingType(String shippingType) {
            this.shippingType = shippingType;
            return this;
        }

        public Builder setTopSpeedZone(boolean topSpeedZone) {
            this.topSpeedZone = topSpeedZone;
            return this;
        }

        public RestaurantDetailRequest build() {
            return new RestaurantDetailRequest(this);
        }
    }
}
