/*
 * Holds the string keys used for request headers and common parameters. The annotation has SOURCE
 * retention and serves only as a container. Its fields are compile-time string constants, so they
 * are inlined where they are used. RequestUtils uses them as keys in the header map it builds, and
 * it uses the f_channel key in the common-parameter JSON as well.
 */
package com.ca.jalvabex.domain.logic.request;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * description : 请求参数 key
 */
@Retention(RetentionPolicy.SOURCE)
public @interface RequestParamsKey {

    /**
     * 默认值
     */
    String DEFAULT_NULL_VALUE = "N/A";

    /**
     * 签名key
     */
    String KEY_HEADER_SIGN = "sign";

    /**
     * 随机串，每次请求重新生成
     */
    String KEY_HEADER_NONCE = "nonce";

    /**
     * RequestUtils always sends the fixed value "app" under this key.
     */
    String KEY_HEADER_APP_CODE = "appCode";

    /**
     * 业务机构编号
     */
    String KEY_HEADER_BIZ_SOURCE = "bizSource";

    /**
     * 设备类型
     */
    String KEY_HEADER_DEVICE_TYPE = "deviceType";

    /**
     * token
     */
    String KEY_HEADER_ID_TOKEN = "idToken";

    /**
     * 语言
     */
    String KEY_HEADER_LANGUAGE = "appLang";

    /**
     * 国家编码
     */
    String KEY_HEADER_COUNTRY_CODE = "country";

    /**
     * App 版本号
     */
    String KEY_HEADER_VERSION = "appVersion";

    /**
     * 包名
     */
    String KEY_HEADER_PKG = "packageName";

    /**
     * 时间戳
     */
    String KEY_HEADER_TIMESTAMP = "timestamp";

    /**
     * Latitude header; RequestUtils sends "0.0" when no address is known.
     */
    String KEY_HEADER_LAT = "lat";

    /**
     * Longitude header; the key sent on the wire is "lng", not "lon".
     */
    String KEY_HEADER_LON = "lng";

    /**
     * 微信app id
     */
    String KEY_HEADER_APP_ID = "appid";

    /**
     * Refresh Token
     */
    String KEY_HEADER_REFRESH_TOKEN = "refreshtoken";
    /**
     * google order 识别token
     */
    String KEY_HEADER_GOOGLE_ORDER_TOKEN = "rwgToken";

    /**
     * google order 商户 id
     */
    String KEY_HEADER_GOOGLE_ORDER_MERCHANT_ID = "merchantId";

    /**
     * Android 拉起的Channel Code
     */
    String KEY_HEADER_WAKEUP_CHANNEL_CODE = "WakeChannelCode";

    /**
     * Android拉起的自定义参数
     */
    String KEY_HEADER_WAKEUP_DATA = "WakeData";



    /**
     * Used in the common-parameter JSON built by getCommonParamsJsonString, not in the header map.
     */
    String KEY_HEADER_F_CHANNEL = "f_channel";

}
