/*
 * Builds a new OkHttp client and Retrofit service on each start and sends the configured part map
 * to the configured URL as one call. Results are delivered on the Android main thread. start reads
 * the fields only when it runs, so every setter must be called before it. Failed attempts are
 * handed to RetryHandler with the retry count and delays. The Disposable received in onSubscribe
 * is kept so that cancel can stop the running call.
 */
package ca.jalvabex.lib_net.upload.impl;

import android.content.Context;

import ca.jalvabex.lib_net.upload.FileUploadListener;
import ca.jalvabex.lib_net.upload.MultiFileUploadRequest;
import ca.jalvabex.lib_net.upload.RetryHandler;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Uploads every part of the part map in one multipart request.
 */
public class MultiFileUploadRequestImpl extends MultiFileUploadRequest {

    /**
     * Assigned in onSubscribe of the latest start and cleared by cancel; cancel uses it to stop
     * the request.
     */
    private Disposable disposable;
    private String url;
    private int connectTimeout;
    private int readTimeout;
    private int writeTimeout;
    private int retryCount;
    private long retryDelay;
    private long retryIncreaseDelay;
    private Context context;
    private Map<String, RequestBody> partMap;

    @Override
    public <T> void start(final FileUploadListener<T> listener) {
        // The client is built on every start, so new timeout values take effect on the next start.
        // In OkHttp a timeout of 0 means no timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .build();
        // Every call sends to the absolute @Url, so this base URL only satisfies the builder.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // retryWhen sits above subscribeOn, so each retry subscribes to the upload call again on
        // the io scheduler, and the observer below runs on the main thread.
        retrofit.create(FileUploadAPI.class).uploadFile(url, partMap)
                .retryWhen(new RetryHandler<>(retryCount, retryDelay, retryIncreaseDelay))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored before onRequestStart, so a cancel made from inside that callback
                        // already finds the disposable.
                        disposable = d;
                        if (listener != null) {
                            listener.onRequestStart();
                        }
                    }

                    @Override
                    public void onNext(JSONObject object) {
                        if (listener != null) {
                            // fastjson converts the parsed JSON object into the listener's type T.
                            // With no listener, the body is dropped without being converted.
                            T result = object.toJavaObject(listener.getType());
                            listener.onRequestResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onRequestError(e);
                        }
                    }

                    // Nothing is reported on completion, because the result was already handed
                    // over in onNext.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void cancel() {
        // The null check makes cancel do nothing before start or after an earlier cancel.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Read as seconds when the next start builds the client; the read and write timeouts below
     * work the same way.
     */
    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setRetryDelay(long retryDelay) {
        this.retryDelay = retryDelay;
    }

    public void setRetryIncreaseDelay(long retryIncreaseDelay) {
        this.retryIncreaseDelay = retryIncreaseDelay;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setPartMap(Map<String, RequestBody> partMap) {
        this.partMap = partMap;
    }
}
