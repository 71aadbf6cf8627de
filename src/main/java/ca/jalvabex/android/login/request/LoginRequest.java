/*
 * Carries the fields of a login call in a BaseRequest subclass, filled through the nested Builder:
 * callers chain its setters, each returning the same Builder, then call build(), which hands the
 * Builder to the constructor to copy every field across. Fields never set stay null, or 0 for
 * wechatId. One class can therefore serve password, code and third-party logins, with the unused
 * fields left empty. Only the login method, code and mobile have getters.
 */
package ca.jalvabex.android.login.request;

import ca.jalvabex.common.base.request.BaseRequest;

public class LoginRequest extends BaseRequest {


    String inviteCode;

    String authCode;
    String captcha;

    String code;

    String loginMethod;

    String mobile;
    String email;
    String mobileCountryCode;

    String mobileCountryName;
    String password;
    String userCode;

    int wechatId;
    String country;

    /**
     * Copies all thirteen builder fields one by one, so a field added to Builder but not copied
     * here stays null or 0 in the request. Later builder changes do not reach a request that is
     * already built.
     */
    public LoginRequest(Builder builder) {
        this.authCode = builder.authCode;
        this.captcha = builder.captcha;
        this.code = builder.code;
        this.loginMethod = builder.loginMethod;
        this.mobile = builder.mobile;
        this.mobileCountryCode = builder.mobileCountryCode;
        this.mobileCountryName = builder.mobileCountryName;
        this.password = builder.password;
        this.userCode = builder.userCode;
        this.wechatId = builder.wechatId;
        this.email = builder.email;
        this.country = builder.country;
        this.inviteCode = builder.inviteCode;
    }

    public String getLoginMethod() {
        return loginMethod;
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Mutable holder for the request fields. The setters make no checks, so null or empty values
     * pass straight into the request. One Builder can be built several times, and each build takes
     * a snapshot of its current values.
     */
    public static class Builder {
        String authCode;
        String captcha;
        String code;
        String loginMethod;
        String mobile;
        String mobileCountryCode;
        String email;

        String mobileCountryName;
        String password;
        String userCode;
        int wechatId;

        String country;

        String inviteCode;

        public Builder setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
            return this;
        }

        /**
         * Marked deprecated, like setUserCode and setEmail, yet the constructor still copies the
         * value into the request when this is called.
         */
        @Deprecated
        public Builder setAuthCode(String authCode) {
            this.authCode = authCode;
            return this;
        }

        public Builder setCaptcha(String captcha) {
            this.captcha = captcha;
            return this;
        }

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setLoginMethod(String loginMethod) {
            this.loginMethod = loginMethod;
            return this;
        }

        public Builder setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public Builder setMobileCountryCode(String mobileCountryCode) {
            this.mobileCountryCode = mobileCountryCode;
            return this;
        }

        public Builder setMobileCountryName(String mobileCountryName) {
            this.mobileCountryName = mobileCountryName;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        @Deprecated
        public Builder setUserCode(String userCode) {
            this.userCode = userCode;
            return this;
        }

        /**
         * An int rather than a String, so an unset id reaches the request as 0, not null.
         */
        public Builder setWechatId(int wechatId) {
            this.wechatId = wechatId;
            return this;
        }

        @Deprecated
        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public LoginRequest build() {
            return new LoginRequest(this);
        }
    }

}
