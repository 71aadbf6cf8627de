/*
 * Carries a mobile number with its country name and code, a source, an invite code and a send kind
 * for an auth-code request, assembled through the nested Builder. Callers chain setters on a
 * Builder and then call build, which passes the builder to the constructor so it can copy all six
 * values. The request itself has getters only, so its values are fixed once it is built.
 */
package com.ca.jalvabex.model.user;

import ca.jalvabex.common.base.request.BaseRequest;

public class SendAuthCodeRequest extends BaseRequest {

    public String getSendKind() {
        return sendKind;
    }

    private String mobile;
    private String mobileCountryName;
    private String mobileCountryCode;
    private String source;
    private String inviteCode;
    private String sendKind;

    public String getMobile() {
        return mobile;
    }

    public String getMobileCountryName() {
        return mobileCountryName;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public String getSource() {
        return source;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    /**
     * Copies each builder field as it stands at this moment, so setters called on the builder
     * afterwards do not reach this request.
     */
    public SendAuthCodeRequest(Builder builder) {
        this.mobile=builder.mobile;
        this.mobileCountryName=builder.mobileCountryName;
        this.mobileCountryCode=builder.mobileCountryCode;
        this.source=builder.source;
        this.inviteCode=builder.inviteCode;
        this.sendKind=builder.sendKind;
    }

    /**
     * The setters do no checks and return the same builder so calls can be chained; any value
     * never set stays null in the request.
     */
    public static class Builder {
        private String mobile;
        private String mobileCountryName;
        private String mobileCountryCode;
        private String source;
        private String inviteCode;
        private String sendKind;

        public Builder setSendKind(String sendKind) {
            this.sendKind = sendKind;
            return this;
        }

        public Builder setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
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

        public Builder setMobileCountryCode(String mobileCountryCode) {
            this.mobileCountryCode = mobileCountryCode;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        /**
         * Every call makes a new request from the builder's current values, so one builder can
         * produce several requests.
         */
        public SendAuthCodeRequest build() {
            return new SendAuthCodeRequest(this);
        }
    }
}
