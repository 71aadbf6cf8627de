/*
 * OkHttp interceptor that copies each outgoing request and adds the shared identity, locale,
 * token, version and time-zone headers before passing it on. Values are read from HeaderUtils on
 * every request, so a refreshed token applies from the next call.
 */
package ca.jalvabex.android.im.common.net.interceptor;

import ca.jalvabex.android.im.common.net.utils.HeaderUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();

        Request.Builder builder = originRequest.newBuilder();

        // HeaderUtils falls back to non-null strings, which matters because OkHttp rejects null
        // header values. addHeader appends, so a header of the same name already on the request is
        // kept beside the new one.
        builder.addHeader("bizSource", HeaderUtils.getBizSource());
        builder.addHeader("country", HeaderUtils.getCountryCode());
        builder.addHeader("appLang", HeaderUtils.getLanguage());
        builder.addHeader("idtoken", HeaderUtils.getIdToken());
        builder.addHeader("refreshtoken", HeaderUtils.getRefreshToken());
        builder.addHeader("appVersion", HeaderUtils.getAppVersion());
        builder.addHeader("zoneId", HeaderUtils.getPhoneTimeZone());
        builder.addHeader("Domain-Name", "IM_SDK");
        return chain.proceed(builder.build());
    }
}
