/*
 * Supplies the IM SDK with app context: business source, country, locale and language, login
 * tokens, version, client type and the OkHttp interceptors for its network calls. Every getter
 * reads the current value from app singletons on each call, so the SDK sees the latest login and
 * language state rather than a snapshot.
 */
package com.ca.jalvabex.customer.app.im.listener;

import android.text.TextUtils;

import ca.jalvabex.android.im.api.IDataProvider;
import ca.jalvabex.android.international.language.InternationalLanguageManager;
import ca.jalvabex.common.log.LoggerInterceptor;
import ca.jalvabex.common.monitor.HttpRequestSentryInterceptor2;
import ca.jalvabex.common.utils.UserInfoHolder;

import com.ca.jalvabex.customer.APPConstantsImpl;
import com.ca.jalvabex.customer.WxAppIdInitiate;
import com.ca.jalvabex.customer.base.BuildConfigCompat;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.datastore.BuildConfigDelegate;
import com.ca.jalvabex.domain.logic.request.CommonParamsInterceptor;
import com.ca.jalvabex.domain.logic.request.NetHostUrlInterceptor;
import com.ca.jalvabex.domain.logic.request.TokenRefreshInterceptor;
import com.chuckerteam.chucker.api.ChuckerInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Interceptor;

public class IMDataProvider implements IDataProvider {
    @Override
    public String getBizSource() {
        return BuildConfigDelegate.INSTANCE.getBIZ_SOURCE();
    }

    @Override
    public String getCountyCode() {
        // Falls back to "CA" when the configured nation is null or empty.
        if (!TextUtils.isEmpty(FTApplication.getConfig().getNation()))
            return FTApplication.getConfig().getNation();
        return "CA";
    }

    @Override
    public Locale getLanguageLocal() {
        return InternationalLanguageManager.Companion.getInstance().getCachedLocale(FTApplication.getApp());
    }

    @Override
    public String getToken() {
        // Read on each call, so a token replaced after a refresh is picked up by the next SDK
        // request.
        return UserInfoHolder.getmInstance().getIdToken();
    }

    @Override
    public String getRefreshToken() {
        return UserInfoHolder.getmInstance().getRefreshToken();
    }

    @Override
    public String getAppVersion() {
        return BuildConfigDelegate.INSTANCE.getVERSION_NAME();
    }

    @Override
    public String getAreaCode() {
        // String.valueOf turns the configured WeChat id into text; if that id is a null object,
        // the SDK receives the text "null".
        return String.valueOf(FTApplication.getConfig().getWechatId());
    }

    @Override
    public String getLanguageType() {
        return InternationalLanguageManager.Companion.getInstance().getCachedLanguageType(FTApplication.getApp());
    }

    @Override
    public String getDeviceType() {
        return "Android";
    }

    @Override
    public String getUserClientType() {
        // The numeric client type is sent as text; the same value is compared against message
        // extensions in IMNewMessageListener.
        return String.valueOf(APPConstantsImpl.INSTANCE.getClientType().getClientType());
    }

    @Override
    public List<Interceptor> getNetworkInterceptor() {
        // A new list is built on each call; OkHttp runs interceptors in list order, so common
        // parameters are added before host rewriting and token refresh, and the debug loggers see
        // the final request.
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new CommonParamsInterceptor());
        interceptors.add(HttpRequestSentryInterceptor2.Companion.get());
        interceptors.add(NetHostUrlInterceptor.Companion.get());
        // The environment-tag interceptor is optional and is only added when one is configured.
        Interceptor envTagFormatInterceptor = WxAppIdInitiate.getEnvTagFormatInterceptor();
        if (envTagFormatInterceptor != null) {
            interceptors.add(envTagFormatInterceptor);
        }
        interceptors.add(TokenRefreshInterceptor.INSTANCE);
        // Request logging and Chucker inspection are only attached in debug builds.
        if (BuildConfigCompat.isDebug()) {
            interceptors.add(new LoggerInterceptor());
            interceptors.add(new ChuckerInterceptor(FTApplication.getApp()));
        }
        return interceptors;
    }
}
