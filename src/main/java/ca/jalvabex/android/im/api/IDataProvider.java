/*
 * Supplies the host app's runtime values to the SDK. FTIMSDKManager requires a provider with a
 * non-empty country code before autoLogin, and takes the display locale from it.
 */
package ca.jalvabex.android.im.api;

import java.util.List;
import java.util.Locale;

import okhttp3.Interceptor;

/**
 * 初始数据提供接口
 */
public interface IDataProvider {

    String getAppVersion();

    /**
     * autoLogin passes this value to initLocal; returning null selects the ZH locale.
     */
    Locale getLanguageLocal();

    String getLanguageType();

    String getCountyCode();

    String getAreaCode();

    String getDeviceType();

    /**
     * 来自订单业务端的token
     */
    String getToken();

    /**
     * 刷新TOKEN
     */
    String getRefreshToken();

    /**
     * 客户端类型
     */
    String getUserClientType();

    /**
     * 提供给sdk自行适配的外部拦截器
     */
    List<Interceptor> getNetworkInterceptor();

    /**
     * 业务来源标识
     */
    default String getBizSource() {
        return "";
    }
}
