/*
 * Carries the values of a login attempt (mobile number with its country name and area code,
 * captcha, source, password and a Google ID token) and exposes them through getters only.
 * Instances come only from the nested Builder, because the constructor is private. The caller sets
 * whichever values the login path needs and then calls build().
 */
package com.ca.jalvabex.domain.user.request;

import ca.jalvabex.common.base.request.BaseRequest;

public class LoginCommonRequest extends BaseRequest {

    /**
     * 手机号码
     */
    private String mobile;

    /**
     * 手机号码国家名称
     */
    private String mobileCountryName;

    /**
     * 手机号码 area code编号
     */
    private String mobileCountryCode;

    /**
     * 验证码
     */
    private String captcha;

    /**
     * 来源
     */
    private String source;

    /**
     * 密码
     */
    private String password;

    /**
     * google token
     */
    private String idToken;

    public String getMobile() {
        return mobile;
    }

    public String getMobileCountryName() {
        return mobileCountryName;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public String getCaptcha() {
        return captcha;
    }

    public String getSource() {
        return source;
    }

    public String getPassword() {
        return password;
    }

    public String getIdToken() {
        return idToken;
    }

    /**
     * Copies each builder value once, so changes made to the builder after build() do not reach
     * this request; any value never set on the builder stays null.
     */
    private LoginCommonRequest(Builder builder) {
        mobile = builder.mobile;
        mobileCountryName = builder.mobileCountryName;
        mobileCountryCode = builder.mobileCountryCode;
        captcha = builder.captcha;
        source = builder.source;
        password = builder.password;
        idToken = builder.idToken;
    }

    /**
     * Each setter stores its argument and returns the same builder so calls can be chained;
     * build() may be called more than once, each time producing a new request from the builder's
     * current values.
     */
    public static class Builder{
        /**
         * Package-private so the private constructor of the enclosing class can read them
         * directly.
         */
        String mobile;
        String mobileCountryName;
        String mobileCountryCode;
        String captcha;
        String source;
        String password;
        String idToken;
        public Builder() {
        }

        public Builder mobile(String mobile){
            this.mobile = mobile;
            return this;
        }
        public Builder mobileCountryName(String mobileCountryName){
            this.mobileCountryName = mobileCountryName;
            return this;
        }

        public Builder mobileCountryCode(String mobileCountryCode){
            this.mobileCountryCode = mobileCountryCode;
            return this;
        }

        public Builder captcha(String captcha){
            this.captcha = captcha;
            return this;
        }

        public Builder source(String source){
            this.source = source;
            return this;
        }
        public Builder password(String password){
            this.password = password;
            return this;
        }
        public Builder idToken(String idToken){
            this.idToken = idToken;
            return this;
        }
        public LoginCommonRequest build(){
            return new LoginCommonRequest(this);
        }

    }
}
