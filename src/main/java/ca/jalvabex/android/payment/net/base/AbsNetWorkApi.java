/*
 * Hands out Retrofit service instances backed by this class's own OkHttpClient. init must run
 * first with a context and the required info; getContext and getService throw
 * IllegalArgumentException until then. The first getService call lazily builds the client from the
 * shared FTRetrofitClientV3 client, then wraps it in a Retrofit made from the shared Retrofit
 * builder, and both are cached in fields for every later call. Subclasses supply interceptors
 * through getInterceptorList, which is read once, when the client is built.
 */
package ca.jalvabex.android.payment.net.base;

import android.content.Context;

import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK;
import ca.jalvabex.lib_net.FTRetrofitClientV3;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import retrofit2.Retrofit;

/**
 * A request to access the network
 */
public abstract class AbsNetWorkApi implements INetWorkDefaultProvider {
    /**
     * Both timeouts are in milliseconds: 30 * 1000 = 30000 ms, which is 30 seconds.
     */
    public static final int DEFAULT_TIMEOUT = 30 * 1000;
    public static final int TIMEOUT_READ = 30 * 1000;
    public static final long maxSize = 10 * 1024 * 1024;   // 10M

    public final String TAG = getClass().getSimpleName();

    private OkHttpClient okHttpClient;


    private INetWorkRequiredInfo netWorkRequiredInfo;
    private Retrofit retrofit;
    private Context context;


    public void init(Context context, INetWorkRequiredInfo netWorkRequiredInfo) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        if (netWorkRequiredInfo == null) {
            throw new IllegalArgumentException("netWorkRequiredInfo == null");
        }
        // Keeps the application context rather than the caller's, so this long-lived object does
        // not hold on to a short-lived one.
        this.context = context.getApplicationContext();
        this.netWorkRequiredInfo = netWorkRequiredInfo;
    }

    public Context getContext() {
        assertArgument();
        return context;
    }

    private void assertArgument() {
        if (netWorkRequiredInfo == null) {
            throw new IllegalArgumentException("can be invoke method init first");
        }
        if (context == null) {
            throw new IllegalArgumentException("can be invoke method init first");
        }
    }

    private Retrofit getRetrofit(Class clazz) {
        if (retrofit == null) {
            Retrofit.Builder builder = FTRetrofitClientV3.INSTANCE.getRetrofitClient().newBuilder();
            builder.client(getOkHttpClient());
            retrofit = builder.build();
        }
        return retrofit;
    }


    private OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder baseClient = FTRetrofitClientV3.INSTANCE.getOkHttpClient().newBuilder();
            // Drops the application interceptors copied from the shared client so only this API's
            // list is applied; network interceptors are left as copied.
            baseClient.interceptors().clear();
            // Disk cache of at most maxSize (10 * 1024 * 1024 = 10485760 bytes) in the app cache
            // directory; context is non-null here because getService asserts init before reaching
            // this method.
            Cache cache = new Cache(context.getCacheDir(), maxSize);

            baseClient.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(TIMEOUT_READ, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(true)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .cache(cache);

            List<Interceptor> interceptorList = getInterceptorList();
            if (interceptorList != null) {
                for (Interceptor interceptor : interceptorList) {
                    baseClient.addInterceptor(interceptor);
                }
            }
            // 优化同一host最大请求数
            okHttpClient = baseClient.build();
            // newBuilder copies the shared client's dispatcher, so this per-host limit is set on
            // that dispatcher and governs the shared client as well.
            if (netWorkRequiredInfo != null)
                okHttpClient.dispatcher().setMaxRequestsPerHost(netWorkRequiredInfo.getMaxRequestPerHost());
        }
        return okHttpClient;
    }

    @Override
    public <T> T getService(Class<T> serviceClass) {
        assertArgument();
        return getRetrofit(serviceClass).create(serviceClass);
    }

    @Override
    public INetWorkRequiredInfo getINetWorkRequiredInfo() {
        return netWorkRequiredInfo;
    }

    public String getCurrentBaseUrl() {
        return FTPaymentSDK.INSTANCE.getPaymentConfig().getDoMainUrl();
    }
}
