/*
 * Holds the query values for the bulk address lookup: a bulk delivery serial plus latitude and
 * longitude. The values are filled through the nested Builder and read by BulkAddressUseCase.
 */
package com.ca.jalvabex.customer.app.address.usecase;

import ca.jalvabex.common.base.request.BaseRequest;

public class BulkAddressRequest extends BaseRequest {

    private String bulk_delivery_sn;
    private double latitude;
    private double longitude;

    public String getBulkDeliverySn() {
        return bulk_delivery_sn;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Copies the builder's fields when the request is built, so later setter calls on the builder
     * do not change a request that already exists.
     */
    public BulkAddressRequest(Builder builder) {
        this.bulk_delivery_sn = builder.bulkDeliverySn;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    public static class Builder{
        private String bulkDeliverySn;
        /**
         * Coordinates that are never set stay 0.0 and are sent that way; nothing checks that a
         * position was given.
         */
        private double latitude;
        private double longitude;

        public Builder() {
        }

        public Builder setBulkDeliverySn(String bulkDeliverySn) {
            this.bulkDeliverySn = bulkDeliverySn;
            return this;
        }

        public Builder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public BulkAddressRequest build(){
            BulkAddressRequest request = new BulkAddressRequest(this);
            return request;
        }
    }

}
