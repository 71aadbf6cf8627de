/*
 * Holds shared constants for the payment module, grouped by topic in nested interfaces whose
 * fields are implicitly public, static and final, plus a few top-level strings. Nothing here holds
 * state or behaviour; the values are string keys, flags and int codes read elsewhere.
 */
package ca.jalvabex.android.payment.common;

public class Common {

    public interface PaymentGioEvent {
        /**
         * The only event name in this group; the value is a fixed string, so renaming the constant
         * does not change what is sent.
         */
        String AUTH_IDCARD_EXAMPLE_CLICK = "PayVerifyPageIconClick";
    }

    /**
     * Three list-request keys: "lastAdd", "lastPayment" and "lastSelected"; callers compare these
     * exact strings.
     */
    public static final String GET_PAYMENT_LIST_ADD = "lastAdd";
    public static final String GET_PAYMENT_LIST_PAY = "lastPayment";
    public static final String GET_PAYMENT_LIST_LAST_SELECTED = "lastSelected";


    public static final String SUGGEST_AVS = "avs";

    //Bind card source flag
    public interface PaymentBindCardSourceType {
        /**
         * Two source flags, "USER_CENTER" and "ORDER", tell where a card binding started.
         */
        String PAYMENT_BIND_CARD_TYPE_USER_CENTER = "USER_CENTER";
        String PAYMENT_BIND_CARD_TYPE_ORDER = "ORDER";
    }

    //Adyen 3DS verify result type
    public interface PaymentAdyen3DsVerifyResultType {
        /**
         * Three outcome strings: success, fail, and an unknown case for when neither applies.
         */
        String PAYMENT_ADYEN_3DS_SUCCESS = "adyen_3ds_success";
        String PAYMENT_ADYEN_3DS_FAIL = "adyen_3ds_fail";
        String PAYMENT_ADYEN_3DS_UN_KNOW = "adyen_3ds_un_know";
    }

    //Adyen 3DS verify error code
    public interface PaymentAdyen3DsErrorCode {
        /**
         * A single negative int; keep it distinct from the BusinessErrorCode values so the two
         * sets are not confused.
         */
        int PAYMENT_ADYEN_3DS_ERROR_CODE = -21001;
    }

    //Local flag
    public interface PaymentResultParamKey {
        String PAYMENT_RESULT_KEY_BIZ_NO = "payment_result_key_biz_no";
    }

    //Web callback param key
    public interface PaymentWebConstants {
        String SCHEME = "paymentsdk";
        String HOST_PayCallBack = "cashier_callback";
        String HOST_WeChat = "wechat";
        String PATH_ScanQR = "scanQRCode";
    }

    //Send SMS code source flag
    public interface SmsCodeSource {
        String SMS_SOURCE = "bind_mobile";
    }

    //List refresh status
    public interface PaymentRefreshStatus {
        /**
         * Two normal states, refresh and loadMore, each have an error counterpart whose string
         * adds "_error".
         */
        String STATUS_REFRESH = "refresh";
        String STATUS_LOAD_MORE = "loadMore";
        String STATUS_REFRESH_ERROR = "refresh_error";
        String STATUS_LOAD_ERROR = "loadMore_error";
    }

    //AVS form type
    public interface PaymentAVSFormType {
        /**
         * Form field types are listed first, followed by three named form kinds; FORM_POSTAL_CODE
         * here shares its name and value "postalCode" with the bill-address group below, so
         * references must name the interface.
         */
        String FORM_TYPE_TEXT = "text";
        String FORM_TYPE_EMAIL = "email";
        String FORM_TYPE_HIDDEN = "hidden";
        String FORM_TYPE_PHONE = "phone";

        String FORM_PHONE_VERIFICATION = "phoneVerification";
        String FORM_BANKCARD = "bankCard";
        String FORM_POSTAL_CODE = "postalCode";

    }

    //AVS Bill Address Info
    public interface PaymentAVSBillAddressFormName {
        /**
         * Field names for a bill address, from the two address lines down to the postal code.
         */
        String FORM_LINE_FIRST = "line1";
        String FORM_LINE_SECOND = "line2";
        String FORM_CITY = "city";
        String FORM_COUNTRY = "country";
        String FORM_STATE = "state";
        String FORM_POSTAL_CODE = "postalCode";

    }


    //Business error codes
    public interface BusinessErrorCode {
        /**
         * These codes mix positive and negative ints, and all nine are distinct; a shared value
         * would make two errors indistinguishable.
         */
        int ERROR_NET_DEFAULT = 503;
        int ERROR_CODE_UPLOAD_IMG = -2000;
        int ERROR_CODE_STRIPE = 101002;
        int ERROR_CODE_CHANNEL_COMMON = -11001;
        int ERROR_CODE_AUTH = 101001;
        int ERROR_CODE_PAY_BALANCE = 111001;
        int ERROR_CODE_CALL_ERROR_MSG = 101003;

        int ERROR_CODE_CAPTCHA = 2110;

        int ERROR_CODE_CALL_SESSION_PAY = 101004;

    }


    /**
     * Key and value pairs for an image upload; AUTH_UPLOAD_IMAGE_CDN_VALUE is the string "false",
     * not a boolean.
     */
    public interface PaymentAuthNetParams {
        String AUTH_UPLOAD_IMAGE_URL_KEY = "objectKey";
        String AUTH_UPLOAD_IMAGE_ID_KEY = "materialId";
        String AUTH_UPLOAD_IMAGE_SOURCE_KEY = "source";
        String AUTH_UPLOAD_IMAGE_SOURCE_VALUE = "risk_IDcard";
        String AUTH_UPLOAD_IMAGE_CDN_KEY = "isCdnUrl";
        String AUTH_UPLOAD_IMAGE_CDN_VALUE = "false";
    }

    /**
     * Stages come in START and FINISH pairs for BANKCARD, AVS, CVC, IDCARD and ELEMENT, plus
     * CANCEL; only the two pre-deduction values carry the AUTH_ prefix in their strings.
     */
    public interface PaymentAuthFlowType {
        String AUTH_BANKCARD_START = "BANKCARD_START";
        String AUTH_AVS_START = "AVS_START";
        String AUTH_AVS_FINISH = "AVS_FINISH";
        String AUTH_CVC_START = "CVC_START";
        String AUTH_CVC_FINISH = "CVC_FINISH";
        String AUTH_BANKCARD_FINISH = "BANKCARD_FINISH";
        String AUTH_IDCARD_START = "IDCARD_START";
        String AUTH_IDCARD_FINISH = "IDCARD_FINISH";
        String AUTH_ELEMENT_START = "ELEMENT_START";
        String AUTH_ELEMENT_FINISH = "ELEMENT_FINISH";
        String AUTH_CANCEL = "CANCEL";
        String AUTH_PRE_DEDUCTION_FINISH = "AUTH_PRE_DEDUCTION_FINISH";
        String AUTH_PRE_DEDUCTION_FAILED = "AUTH_PRE_DEDUCTION_FAILED";


    }

    public interface PaymentAuthUploadCode {
        /**
         * Upload outcome codes: 0 for success and 1 for a closed order.
         */
        int SUCCESS = 0;
        int ERROR_ORDER_CLOSE = 1;
    }

    public interface PaymentSentryCode {
        /**
         * Constants come in module and event pairs. SESSIONS_PAY_ERROR_MODULE and
         * SESSION_PAY_ERROR_MODULE are separate constants with different values, so pick by the
         * exact name. PAYMENT_SDK_PAY_DATA_ERROR_DESC is the only Chinese value.
         */
        String PAYMENT_SDK_PAY_DATA_ERROR_MODULE = "PAYMENT_SDK_PAY_DATA_ERROR";
        String PAYMENT_SDK_PAY_DATA_ERROR_EVENT = "payment_sdk_pay_data_error";
        String PAYMENT_SDK_PAY_DATA_ERROR_NULL_EVENT = "payment_sdk_pay_data_null";
        String PAYMENT_SDK_PAY_DATA_ERROR_DESC = "支付数据异常";
        String PAYMENT_SDK_CHANNEL_PAY_ERROR_MODULE = "PAYMENT_SDK_CHANNEL_PAY_ERROR";
        String PAYMENT_SDK_CHANNEL_PAY_ERROR_EVENT = "payment_sdk_channel_pay_error";
        String PAYMENT_SDK_PAY_ALIPAY_QR_ERROR_EVENT = "alipay_qr_error";
        String PAYMENT_SDK_SESSIONS_PAY_METHODS_ERROR_MODULE = "PAYMENT_SDK_SESSIONS_PAY_METHODS_ERROR";
        String PAYMENT_SDK_SESSIONS_PAY_METHODS_ERROR_EVENT = "payment_sdk_sessions_pay_methods_error";
        String PAYMENT_SDK_SESSIONS_PAY_CALLBACK_ERROR_EVENT = "payment_sdk_sessions_pay_callback_error";
        String PAYMENT_SDK_SESSIONS_PAY_ERROR_EVENT = "payment_sdk_sessions_pay_error";
        String PAYMENT_SDK_SESSIONS_PAY_ERROR_MODULE = "PAYMENT_SDK_SESSIONS_ERROR";
        String PAYMENT_SDK_CHANNEL_PAY_CANCEL_MODULE = "PAYMENT_SDK_CHANNEL_PAY_CANCEL";
        String PAYMENT_SDK_CHANNEL_PAY_CANCEL_EVENT = "payment_sdk_channel_pay_cancel";
        String PAYMENT_SDK_CHANNEL_BIND_ERROR_MODULE = "PAYMENT_SDK_CHANNEL_BIND_ERROR";
        String PAYMENT_SDK_CHANNEL_BIND_ERROR_EVENT = "payment_sdk_bind_error";
        String PAYMENT_SDK_BIND_DATA_ERROR_MODULE = "PAYMENT_SDK_BAND_DATA_ERROR";
        String PAYMENT_SDK_BAND_CARD_COUNTRY_ERROR_EVENT = "bind_card_country_list_error";
        String PAYMENT_SDK_AUTH_ERROR_MODULE = "PAYMENT_SDK_AUTH_ERROR";
        String PAYMENT_SDK_AUTH_ERROR_EVENT = "payment_sdk_auth_error";
        String PAYMENT_SDK_AUTH_CANCEL_MODULE = "PAYMENT_SDK_AUTH_CANCEL";
        String PAYMENT_SDK_AUTH_CANCEL_EVENT = "payment_sdk_auth_cancel";
        String PAYMENT_SDK_AUTH_SHOW_MODULE = "PAYMENT_SDK_AUTH_SHOW";
        String PAYMENT_SDK_AUTH_SHOW_EVENT = "payment_sdk_auth_show";
        String PAYMENT_SDK_SESSION_PAY_ERROR_EVENT = "payment_sdk_session_pay_error";
        String PAYMENT_SDK_SESSION_PAY_ERROR_MODULE = "PAYMENT_SDK_SESSIONS_PAY_ERROR";
        String AUTH_IDCARD_UPLOAD_IMG_ERROR_EVENT = "auth_idcard_upload_img_error";
        String AUTH_IDCARD_UPLOAD_IMG_ERROR_DES = "uploadPhotoError";
        String AUTH_IDCARD_COMPRESS_IMG_ERROR_EVENT = "auth_idcard_compress_photo_error";
        String AUTH_IDCARD_COMPRESS_IMG_ERROR_DES = "compressPhotoError";
        String AUTH_IDCARD_GET_IMG_ERROR_EVENT = "auth_idcard_take_photo_error";
        String AUTH_IDCARD_GET_IMG_ERROR_DES = "takePhotoError";
        String PAYMENT_SDK_CHANNEL_ADYEN_GOOGLE_PAY_ERROR_MODULE = "PAYMENT_SDK_CHANNEL_ADYEN_GOOGLE_PAY_ERROR_MODULE";
        String PAYMENT_SDK_CHANNEL_ADYEN_GOOGLE_PAY_ERROR_EVENT = "payment_sdk_channel_adyen_google_pay_error";
        String PAYMENT_SDK_ADYEN_GOOGLE_PAY_MESSAGE = "payment_sdk_adyen_google_pay";
        String PAYMENT_SDK_ADYEN_GOOGLE_PAY_CATEGORY = "adyen_google_pay";


    }

    public interface PaymentCardErrorCode {
        /**
         * Three keys share the "com.stripe.lib:" prefix for the error code, decline code and
         * message, while STRIPE_CARD_CALL_TIME is a plain key.
         */
        String STRIPE_CARD_CALL_TIME = "paySDKCallTime";
        String STRIPE_CARD_ERROR_CODE = "com.stripe.lib:StripeErrorCodeKey";
        String STRIPE_CARD_ERROR_DECLINE_KEY = "com.stripe.lib:DeclineCodeKey";
        String STRIPE_CARD_ERROR_MESSAGE = "com.stripe.lib:ErrorMessageKey";
    }
}
