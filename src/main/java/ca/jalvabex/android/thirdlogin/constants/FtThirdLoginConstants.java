/*
 * Groups constants shared by the login implementations: key names, Alipay result codes, the
 * error-report module name and error message texts.
 */
package ca.jalvabex.android.thirdlogin.constants;

/**
 * 包含业务使用的常量，两用代码和组装参数的K,V值
 */
public class FtThirdLoginConstants {

    /**
     * Key names for the Facebook, Google and WeChat app or client IDs; each value equals its
     * constant's name.
     */
    public static class MetaCode{
        public final static String LOGIN_FACEBOOK_APP_ID = "LOGIN_FACEBOOK_APP_ID";

        public final static String LOGIN_GOOGLE_CLIENT_ID = "LOGIN_GOOGLE_CLIENT_ID";

        public final static String LOGIN_WX_APP_ID = "LOGIN_WX_APP_ID";
    }

    /**
     * AliLogin uses these values. EXTRA_ALI_AUTH is the data-map key that holds the auth string.
     * Success needs status 9000 together with result code 200, and status 6001 counts as cancel.
     */
    public static class AliLogin{

        /**
         * 支付宝登录
         */
        public final static String EXTRA_ALI_AUTH = "ali_auth";

        /**
         * 阿里登录，返回结果的 code 200 为登录成功
         */
        public final static String ALI_AUTH_RESULT_CODE_SUCCESS = "200";

        /**
         *  status 处理码 用户取消
         */
        public final static String ALI_AUTH_RESULT_STATUS_CANCEL = "6001";

        /**
         *  status 处理码 网络连接出错
         */
        public final static String ALI_AUTH_RESULT_STATUS_NETWORK_ERROR = "6002";
        /**
         *  status 处理码 成功
         */
        public final static String ALI_AUTH_RESULT_STATUS_SUCCESS = "9000";
        /**
         * status 处理码 系统异常
         */
        public final static String ALI_AUTH_RESULT_STATUS_SYSTEM_ERROR = "4000";
        /**
         * code 账户已冻结，暂时不能使用该功能
         */
        public final static String ALI_AUTH_RESULT_CODE_ACCOUNT_bLOCKED_ERROR = "1005";

        /**
         * code 系统异常
         */
        public final static String ALI_AUTH_RESULT_CODE_SYSTEM_ERROR = "202";

    }


    /**
     * Module name that EmptyThirdLogin passes to trackException.
     */
    public static class SentryCode{
        /**
         * THIRD_LOGIN_MODULE
         */
        public final static String SENTRY_THIRD_LOGIN_MODULE = "THIRD_LOGIN_MODULE";
    }

    /**
     * GOOGLE LOGIN 的 requestCode
     */
    public static final int GOOGLE_LOGIN_REQUEST_CODE = 2;


    /**
     * 错误类型
     */
    public static final String ERROR_AUTH_DENIED = "用户拒绝授权";
    public static final String ERROR_UN_KNOW = "未知错误，错误码：";
}
