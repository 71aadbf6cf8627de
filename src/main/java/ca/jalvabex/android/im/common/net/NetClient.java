package ca.jalvabex.android.im.common.net;

import androidx.annotation.NonNull;

import ca.jalvabex.android.im.common.net.handler.HttpErrorHandler;
import ca.jalvabex.android.im.api.wrapper.ListenerWrapper;
import ca.jalvabex.android.im.business.config.BusinessOptions;
import ca.jalvabex.android.im.common.net.interceptor.CommonHeaderInterceptor;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The IM module's HTTP client: one Retrofit per base URL; requests run on the io scheduler and results arrive on the
 * main thread, with the IM headers and the host app's interceptors on each request and failures turned into ResponseThrowables. The base URL is
 * the host the app sets through FTIMSDKManager.setIMSDKHost, else the SDK's base URL (BusinessOptions.baseUrl).
 */
public class NetClient {

    private static final NetClient INSTANCE = new NetClient();

    private String baseUrl;
    private Retrofit retrofit;
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static NetClient getInstance() {
        return INSTANCE;
    }

    public synchronized void changeBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
        retrofit = null;
        services.clear();
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> service) {
        Object cached = services.get(service);
        if (cached == null) {
            cached = retrofit().create(service);
            services.put(service, cached);
        }
        return (T) cached;
    }

    private Retrofit retrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new CommonHeaderInterceptor());
            // the host app's own network interceptors (common params, its current domain, token refresh)
            if (ListenerWrapper.dataProvider != null && ListenerWrapper.dataProvider.getNetworkInterceptor() != null) {
                for (Interceptor interceptor : ListenerWrapper.dataProvider.getNetworkInterceptor()) {
                    builder.addInterceptor(interceptor);
                }
            }
            OkHttpClient client = builder.build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl != null ? baseUrl : BusinessOptions.baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new MainThreadCallAdapterFactory())
                    .build();
        }
        return retrofit;
    }

    /** Runs each Observable call off the main thread and delivers it on the main thread. */
    private static final class MainThreadCallAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory rx = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

        @Override
        public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Object> delegate = (CallAdapter<Object, Object>) rx.get(returnType, annotations, retrofit);
            if (delegate == null || getRawType(returnType) != Observable.class) {
                return delegate;
            }
            return new CallAdapter<Object, Object>() {
                @NonNull
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @NonNull
                @Override
                public Object adapt(@NonNull Call<Object> call) {
                    return ((Observable<Object>) delegate.adapt(call))
                            .onErrorResumeNext(new HttpErrorHandler<>())
                            .observeOn(AndroidSchedulers.mainThread());
                }
            };
        }
    }
}
