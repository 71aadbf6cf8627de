/*
 * Defines the string keys that payment screens use to put and read values in Android Bundle and
 * Intent extras. They cover page source, bind-flow data, transaction numbers, authentication
 * steps, merchant wallet data, locale, and Adyen Google Pay and 3DS data. Each field in an
 * annotation type is implicitly public, static and final, and each value is a string literal, so
 * callers compile the literal in directly. A sender and a receiver see the same extra only when
 * they use the same constant. Two constants sharing a value would let one extra overwrite the
 * other in a Bundle.
 */
package ca.jalvabex.android.payment.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops the annotation from compiled classes, but the constants stay usable
 * because constant expressions are copied into each class that reads them, so every caller must be
 * recompiled after a value changes.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PaymentBundleExtraKey {
    
    /**
     * 标识payment页面来源，外卖支付页面，还是跑腿支付的页面
     */
    String KEY_PAGE_SOURCE = "key_page_source";
    /**
     * 增加支付方式时，来源外卖还是跑腿、参考{@link PaymentBindSourceEnum}, 打开哪个内部的支付页面则应该传递哪个 {@link PaymentSourceType}
     */
    String KEY_BIND_SOURCE = "key_bind_source";
    /**
     * 是否可以绑定cityway卡
     */
    String KEY_BIND_TYPE = "key_bind_type";

    /**
     * 支付渠道名称
     */
    String KEY_BIND_PAYMENT_METHOD_PROVIDER = "key_bind_payment_method_provider";
    /**
     * 支付产品名称
     */
    String KEY_BIND_PAYMENT_METHOD_TYPE = "key_bind_payment_method_type";
    /**
     * 支付卡号
     */
    String KEY_BIND_PAYMENT_METHOD_CARD_ID = "key_bind_payment_method_card_id";
    /**
     * 支付业务标识
     */
    String KEY_BIND_PAYMENT_METHOD_BIZNO = "key_bind_payment_method_bizno";
    /**
     * 二维码支付信息
     */
    String KEY_BIND_PAYMENT_METHOD_JSON = "key_bind_payment_method_json";
    /**
     * 交易单号
     */
    String KEY_TXN_NO = "key_txn_no";

    /**
     * 交易鉴权过程数据
     */
    String KEY_PAYMENT_AUTH_TXN = "key_payment_auth_txn";
    /**
     * 支付上下文支付方式过程数据
     */
    String KEY_PAYMENT_CONTEXT_PAY_METHOD = "key_payment_context_pay_method";

    /**
     * Like the other payment-context keys, its value is the constant name in lower case, which
     * makes a key seen in a logged Bundle easy to trace back to its constant.
     */
    String KEY_PAYMENT_CONTEXT_PAY_CARD_ID = "key_payment_context_pay_card_id";

    String KEY_PAYMENT_CONTEXT_PAY_JSON = "key_payment_context_pay_json";

    String KEY_PAYMENT_CONTEXT_PAY_BIZ_TYPE = "key_payment_context_pay_biz_type";
    /**
     * Its value differs from KEY_PAYMENT_CONTEXT_PAY_BIZ_TYPE, so both entries can be stored in
     * one Bundle without one replacing the other.
     */
    String KEY_PAYMENT_CONTEXT_PAY_BIZ_NO = "key_payment_context_pay_biz_no";
    /**
     * 支付请求过程数据
     */
    String KEY_PAYMENT_SEL_PAY_REQUEST = "key_payment_sel_pay_request";

    /**
     * 交易鉴权类型
     */
    String KEY_PAYMENT_AUTH_TYPE = "key_payment_auth_type";

    /**
     * This is a separate key from KEY_PAYMENT_AUTH_TYPE, so a Bundle can carry both values under
     * their own names.
     */
    String KEY_PAYMENT_AUTH_TYPE_VALUE = "key_payment_auth_type_value";
    /**
     * 启动支付页面  交易鉴权相关json 内容
     */
    String KEY_PAYMENT_AUTH_INFO = "key_payment_auth_info";

    String KEY_PAYMENT_AUTH_ELEMENT_INFO = "key_payment_auth_element_info";
    /**
     * 交易鉴权结果相关信息
     */
    String KEY_PAYMENT_AUTH_RESULT_INFO = "key_payment_auth_result_info";

    /**
     * AVS信息
     */
    String KEY_PAYMENT_AUTH_AVS_INFO = "key_payment_auth_avs_info";
    /**
     * 国家字典表信息
     */
    String KEY_PAYMENT_AUTH_AVS_COUNTRY_INFO = "key_payment_auth_avs_country_info";
    /**
     * 证件类型信息
     */
    String KEY_PAYMENT_AUTH_IDCARD_INFO = "key_payment_auth_idcard_info";
    /**
     * 支付前鉴权卡信息
     */
    String KEY_PAYMENT_AUTH_PRE_AUTH_CARD_INFO = "key_payment_auth_pre_auth_card_info";
    /**
     * 支付前鉴权卡PRE
     */
    String KEY_PAYMENT_AUTH_PRE_AUTH_CARD_PRE = "key_payment_auth_pre_auth_card_pre";
    /**
     * 支付前鉴权卡ret
     */
    String KEY_PAYMENT_AUTH_PRE_AUTH_CARD_SUBMIT_INFO = "key_payment_auth_pre_auth_card_submit_info";
    /**
     * 支付前鉴权卡cardNo
     */
    String KEY_PAYMENT_AUTH_PRE_AUTH_CARD_NO = "key_payment_auth_pre_auth_card_no";
    /**
     * 支付前鉴权卡ResId
     */
    String KEY_PAYMENT_AUTH_PRE_AUTH_CARD_SUBMIT_ID = "key_payment_auth_pre_auth_card_submit_id";
    /**
     * 交易信息
     */
    String KEY_PAYMENT_AUTH_CREDIT_INFO = "key_payment_auth_credit_info";
    /**
     * 商家全额支付时，保存 和商家绑定的cardId
     */
    String KEY_PAYMENT_TRADE_WALLET_CARD_ID = "key_payment_trade_wallet_card_id";
    /**
     * 保存商家token和卡列表业务信息
     */
    String KEY_PAYMENT_TRADE_WALLET_INFO = "key_payment_trade_wallet_info";

    /**
     * 保存完整的银行卡信息BankCardFull
     */
    String KEY_PAYMENT_AUTH_BANKCARD_FULL = "key_payment_auth_bankcard_full";
    /**
     * 校验前的银行卡验证码信息
     */
    String KEY_PAYMENT_AUTH_BANKCARD_VALIDATE = "key_payment_auth_bankcard_validate";
    /**
     * 当前的语言
     */
    String KEY_PAYMENT_LANGUAGE_LOCALE = "key_payment_language_locale";

    // Adyen
    /** ADYEN 认证传递的参数 */
    String KEY_CLIENT_SECRET_KEY = "key_client_secret_key";

    /** 交易号 */
    String KEY_PAYMENT_ADYEN_GOOGLE_PAY_TXN_DATA = "key_payment_adyen_google_pay_txn_data";
    /**
     * Unlike its neighbours, this value has no key_payment_ prefix, so readers must use this exact
     * string rather than one built from the surrounding pattern.
     */
    String KEY_COUNTRY_CODE = "key_country_code";
    String KEY_PAYMENT_ADYEN_GOOGLE_PAY_DATA = "key_payment_adyen_google_pay_data";
    String KEY_PAYMENT_ADYEN_GOOGLE_PAY_EXTRA_DATA = "key_payment_adyen_google_pay_extra_data";
    /**
     * The result code and message travel under keys separate from the result data, so a reader can
     * fetch each of the three on its own.
     */
    String KEY_PAYMENT_ADYEN_GOOGLE_PAY_RESULT_DATA = "key_payment_adyen_google_pay_result_data";
    String KEY_PAYMENT_ADYEN_GOOGLE_PAY_RESULT_CODE = "key_payment_adyen_google_pay_result_code";
    String KEY_PAYMENT_ADYEN_GOOGLE_PAY_RESULT_MESSAGE = "key_payment_adyen_google_pay_result_message";
    String KEY_PAYMENT_ADYEN_3DS_DATA = "key_payment_adyen_3ds_data";

    String KEY_PAYMENT_ADYEN_3DS_RESULT_DATA = "key_payment_adyen_3ds_result_data";

}
