package com.ca.jalvabex.customer;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import ca.jalvabex.android.web_frame.IWebUrlConfig;
import ca.jalvabex.android.web_frame.config.DefaultWebUrlConfig;

import com.ca.jalvabex.customer.base.BuildConfigCompat;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Per-build environment settings: the back-end lane requests are routed to (system property
 * {@code jalvabex.lane}, none when unset), how web URLs are formatted, and whether logs are on.
 */
public final class WxAppIdInitiate {

    private static final String LANE_HEADER = "X-Jalvabex-LB-Lane";

    private WxAppIdInitiate() {
    }

    @Nullable
    public static String getLane() {
        return System.getProperty("jalvabex.lane");
    }

    /**
     * Tags each request with the lane header when a lane is set; requests pass unchanged otherwise.
     */
    public static Interceptor getEnvTagFormatInterceptor() {
        return chain -> {
            String lane = getLane();
            if (TextUtils.isEmpty(lane)) {
                return chain.proceed(chain.request());
            }
            Request request = chain.request().newBuilder().header(LANE_HEADER, lane).build();
            return chain.proceed(request);
        };
    }

    public static IWebUrlConfig getWebUrlConfig() {
        return new DefaultWebUrlConfig();
    }

    public static boolean isOpenLog() {
        return BuildConfigCompat.isDebug();
    }
}
