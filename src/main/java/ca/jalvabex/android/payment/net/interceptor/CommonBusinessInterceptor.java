/*
 * OkHttp interceptor that adds a User-Agent header taken from the injected INetWorkRequiredInfo
 * before passing the request on. If the info object is null, the request goes through unchanged.
 * addHeader appends, so an existing User-Agent stays next to the new one.
 */
package ca.jalvabex.android.payment.net.interceptor;

import ca.jalvabex.android.payment.net.base.INetWorkRequiredInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 告知APP底座其他信息
 */
public class CommonBusinessInterceptor implements Interceptor {
    INetWorkRequiredInfo netWorkRequiredInfo;

    public CommonBusinessInterceptor(INetWorkRequiredInfo netWorkRequiredInfo) {
        this.netWorkRequiredInfo = netWorkRequiredInfo;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        //在这里，你可以根据需要对请求进行添加/修改/或者根据实际情况构建新的请求
        Request.Builder builder = chain.request().newBuilder();

        if (netWorkRequiredInfo != null) {
            builder.addHeader("User-Agent", netWorkRequiredInfo.getAPPUAHeader());
        }
        return chain.proceed(builder.build());
    }
}
