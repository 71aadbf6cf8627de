/*
 * Shared constants for the login flow: activity request codes, country codes, login-method and
 * verification-source strings, and Intent or Bundle extra keys. A single helper maps a
 * verification type string to a VerifyCodeType value.
 */
package ca.jalvabex.android.login.constant;

import android.text.TextUtils;

import com.ca.jalvabex.model.user.VerifyCodeType;

public class FTLoginConstant {

    /**
     * Request codes 0 to 4 are all distinct, so onActivityResult can tell which screen returned.
     */
    public static final int ACTIVITY_PWD_LOGIN_REQUEST_CODE = 3;
    public static final int ACTIVITY_FORGET_PWD_LOGIN_REQUEST_CODE = 4;
    public static final int COUNTRY_CODE_REQUEST_CODE = 0;//选择国家请求码
    public static final int COUNTRY_CODE_REQUEST_CODE_SPECIAL = 1;//选择国家请求码(特殊场合)
    public static final int GOOGLE_LOGIN_REQUEST_CODE = 2;//谷歌登录

    /*中国国家区号*/
    public static final String COUNTRY_CODE_CHN = "CN";
    /*美国国家区号*/
    public static final String COUNTRY_CODE_US = "US";
    public static final String COUNTRY_CODE_AU = "AU";
    public static final String COUNTRY_CODE_CA = "CA";

    /**
     * Intent extra keys; each value equals its constant name, so the sender and the receiver must
     * use the same constant.
     */
    public static final String INTENT_USER_LOGIN_TYPE = "INTENT_USER_LOGIN_TYPE";
    /**
     * Login method names sent as plain strings; the third-party ones sit beside PASSWORD and
     * NEW_MOBILE.
     */
    public static final String LOGIN_METHOD_GOOGLE = "GOOGLE";
    public static final String LOGIN_METHOD_FACEBOOK = "FACEBOOK";
    public static final String LOGIN_METHOD_ALIPAY = "ALIPAY";
    public static final String LOGIN_METHOD_WECHAT = "WECHAT";
    public static final String LOGIN_METHOD_PASSWORD = "PASSWORD";
    public static final String LOGIN_METHOD_NEW_MOBILE = "NEW_MOBILE";

    /**
     * Source tags name the flow that asks for a verification code, such as sign-in, device check
     * or password change.
     */
    public static final String SOURCE_LOGIN = "login";
    public static final String SOURCE_CHECK_DEVICE = "check_device";
    public static final String SOURCE_BIND_MOBILE = "bind_mobile";
    public static final String SOURCE_CHANGE_PASSWORD = "change_password";
    public static final String SOURCE_FORGET_PASSWORD = "forget_password";
    public static final String SOURCE_CHANGE_BIND_MOBILE = "change_bind_mobile";

    public static final String INTENT_CURRENT_VERIFY_CODE_TYPE = "INTENT_CURRENT_VERIFY_CODE_TYPE";
    public static final String INTENT_VERIFY_CODE_TYPES = "INTENT_VERIFY_CODE_TYPES";
    public static final String INTENT_COUNTRY_NUM = "INTENT_COUNTRY_NUM";
    public static final String INTENT_COUNTRY_NAME = "INTENT_COUNTRY_NAME";
    public static final String INTENT_COUNTRY_DATA = "INTENT_COUNTRY_DATA";
    public static final String INTENT_PHONE_NUM = "INTENT_PHONE_NUM";
    public static final String INTENT_SMS_CODE = "INTENT_SMS_CODE";
    public static final String INTENT_USER_ID_TOKEN = "INTENT_USER_ID_TOKEN";
    public static final String INTENT_INVITE_CODE = "INTENT_INVITE_CODE";

    public static final String INTENT_COUNTDOWN_TIME = "INTENT_COUNTDOWN_TIME";

    public static final String INTENT_USER_CENTER_DATA = "INTENT_USER_CENTER_DATA";
    public static final String INTENT_ACTIVITY_FROM = "INTENT_ACTIVITY_FROM";

    /**
     * The values say WEBVIEW without an underscore, unlike the constant names, so match on the
     * constant and not on a typed name.
     */
    public static final String KEY_COMMON_WEB_VIEW_TITLE = "KEY_COMMON_WEBVIEW_TITLE";
    public static final String KEY_COMMON_WEB_VIEW_URL = "KEY_COMMON_WEBVIEW_URL";

    /**
     * 根据type类型找出对应的验证类型
     */
    public static VerifyCodeType findVerifyCodeTypeEnum(String type) {
        // Only a type equal to PHONE_CODE's type gives PHONE_CODE; every other value, including
        // null or an unknown string, gives SMS_CODE. TextUtils.equals accepts null on either side.
        if (TextUtils.equals(VerifyCodeType.PHONE_CODE.getType(), type)) {
            return VerifyCodeType.PHONE_CODE;
        } else {
            return VerifyCodeType.SMS_CODE;
        }
    }
}
