/*
 * Holds the fields for saving a user address: contact name and mobile, full address text with
 * coordinates, unit number, buzz code, an is_other flag and an owner mobile with its country name.
 * Values are collected on the nested Builder through chained setters and copied into the request
 * when build runs. The fields use snake_case while the builder uses camelCase, and the constructor
 * maps each one, for example builder.unitNumber to unitnumber.
 */
package com.ca.jalvabex.customer.app.address.usecase;

import ca.jalvabex.common.base.request.BaseRequest;

public class CreateAddressRequest extends BaseRequest {

    private String address_id;

    private String name;
    private String mobile;
    private String mobile_country_name;

    private String full_address;

    private double latitude;
    private double longitude;
    private String unitnumber;
    private String buzzcode;
    /**
     * A plain int copied from the builder; it is 0 when setIsOther is never called.
     */
    private int is_other;
    private String owner_mobile;
    private String owner_mobile_country_name;

    /**
     * Reads every builder field once. A field never set on the builder ends up null for strings
     * and 0 for numbers, and nothing checks values such as name or coordinates.
     */
    public CreateAddressRequest(Builder builder){

        this.address_id = builder.addressId;

        this.name = builder.name;
        this.mobile = builder.mobile;
        this.mobile_country_name = builder.mobileCountryName;

        this.full_address = builder.fullAddress;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;

        this.unitnumber = builder.unitNumber;
        this.buzzcode = builder.buzzcode;
        this.is_other = builder.isOther;
        this.owner_mobile = builder.ownerMobile;
        this.owner_mobile_country_name = builder.ownerMobileCountryName;
    }

    /**
     * Each setter returns the same builder so calls can be chained. A builder can be reused, and
     * calling build twice gives two requests with equal values.
     */
    public static class Builder{
        private String addressId;

        private String name;
        private String mobile;
        private String mobileCountryName;

        private String fullAddress;

        /**
         * Coordinates default to 0.0 when not set. That is a valid latitude and longitude, so an
         * unset location cannot be told apart from a real one at 0,0.
         */
        private double latitude;
        private double longitude;
        private String unitNumber;
        private String buzzcode;
        private int isOther;
        private String ownerMobile;
        private String ownerMobileCountryName;
        public Builder() {
        }

        public Builder setAddressId(String addressId) {
            this.addressId = addressId;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Builder setMobileCountryName(String mobileCountryName) {
            this.mobileCountryName = mobileCountryName;
            return this;
        }

        public Builder setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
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

        public Builder setUnitNumber(String unitNumber) {
            this.unitNumber = unitNumber;
            return this;
        }

        public Builder setBuzzcode(String buzzcode) {
            this.buzzcode = buzzcode;
            return this;
        }

        public Builder setIsOther(int isOther) {
            this.isOther = isOther;
            return this;
        }

        public Builder setOwnerMobile(String ownerMobile) {
            this.ownerMobile = ownerMobile;
            return this;
        }

        public Builder setOwnerMobileCountryName(String ownerMobileCountryName) {
            this.ownerMobileCountryName = ownerMobileCountryName;
            return this;
        }

        public CreateAddressRequest build(){
            CreateAddressRequest request = new CreateAddressRequest(this);
            return request;
        }
    }

}
