/*
 * Uploads one file or one byte array as a multipart request with text parameters and optional
 * headers, and reports start, progress, result and error to a FileUploadListener. start and
 * startWithHead store the listener, create a FileUploadUiCallback bound to the main looper, and
 * run upLoad, which subscribes to getObservable's request with retries, io-thread work and
 * main-thread callbacks. The other start variants return the Observable for the caller to
 * subscribe to.
 */
package ca.jalvabex.lib_net.upload.impl;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import ca.jalvabex.lib_net.upload.FileUploadListener;
import ca.jalvabex.lib_net.upload.FileUploadRequest;
import ca.jalvabex.lib_net.upload.RetryHandler;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FileUploadRequestImpl extends FileUploadRequest {

    /**
     * Set from onSubscribe so that cancel can dispose the running upload. Only upLoad sets it, so
     * cancel does not reach uploads started through the Observable-returning variants.
     */
    private Disposable disposable;
    private int retryCount;
    private int connectTimeout;
    private int writeTimeout;
    private int readTimeout;
    private long retryDelay;
    private long retryIncreaseDelay;
    private Context context;
    private List<Interceptor> interceptors;
    private String url;
    private File file;
    private byte[] data;
    private Map<String, String> headMap;
    /**
     * Filled by putAll in the constructor, so later changes to the caller's map do not reach this
     * request. Each entry becomes a text/plain part.
     */
    private HashMap<String, String> parameters = new HashMap<>();
    private FileUploadListener listener;
    private FileUploadUiCallback callback;
    private String customFileName;

    public FileUploadRequestImpl(Context context, String url, File file, Map<String, String> parameters) {
        this.context = context;
        this.url = url;
        this.file = file;
        if (parameters != null) {
            this.parameters.putAll(parameters);
        }
    }

    public FileUploadRequestImpl(Context context, String url, byte[] binary, Map<String, String> parameters) {
        this.context = context;
        this.url = url;
        this.data = binary;
        if (parameters != null) {
            this.parameters.putAll(parameters);
        }
    }

    public void setFileName(String name) {
        this.customFileName = name;
    }

    @Override
    public void cancel() {
        stop();
    }

    /**
     * set retry count
     * default retry count is 0 and the delay is 0ms.
     */
    @Override
    public FileUploadRequest setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    @Override
    public FileUploadRequest setConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
        return this;
    }

    @Override
    public FileUploadRequest setWriteTimeout(int timeout) {
        this.writeTimeout = timeout;
        return this;
    }

    @Override
    public FileUploadRequest setReadTimeout(int timeout) {
        this.readTimeout = timeout;
        return this;
    }

    @Override
    public FileUploadRequest setRetryDelay(long delay) {
        this.retryDelay = delay;
        return this;
    }

    @Override
    public FileUploadRequest setRetryIncreaseDelay(long delay) {
        this.retryIncreaseDelay = delay;
        return this;
    }

    public void setInterceptors(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }

    private void stop() {
        if (disposable != null) {
            // Disposing ends the subscription, and because of unsubscribeOn(io) the upstream
            // disposal runs on the io scheduler. Setting the field to null makes a second cancel
            // do nothing.
            disposable.dispose();
            disposable = null;
        }
    }

    private <T> void upLoad() {
        // Each constructor takes only one source, so this branch runs only when that source was
        // null. The error is sent to the listener instead of being thrown.
        if (file == null && data == null) {
            notifyError(new Exception("No file to upload"));
            return;
        }
        // The first subscribeOn, nearest the source, puts the request on the io scheduler. The
        // later subscribeOn(mainThread) only sets where subscription passes through doOnSubscribe,
        // so onRequestStart runs on the main thread, and observeOn delivers onNext and onError
        // there too. retryWhen hands failures to a RetryHandler built from the stored count and
        // delays.
        getObservable(callback)
                .retryWhen(new RetryHandler<>(retryCount, retryDelay, retryIncreaseDelay))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (listener != null) {
                            listener.onRequestStart();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(JSONObject object) {
                        if (listener == null)
                            return;
                        // listener.getType() is the type argument captured by the fastjson
                        // TypeReference superclass of FileUploadListener. The JSON is therefore
                        // converted into the listener's T, and the unchecked cast relies on that.
                        T result = (T) object.toJavaObject(listener.getType());
                        // only deliver the result once the progress updater has been marked complete
                        if (callback == null || !callback.isComplete()) {
                            // isComplete takes the done flag of the latest progress update that
                            // has run on the main thread. A response that arrives before a done
                            // update has been processed is therefore reported as an error, not as
                            // a result.
                            listener.onRequestError(new Exception("File not download complete"));
                        } else {
                            listener.onRequestResult(result);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        notifyError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void notifyError(Throwable e) {
        if (listener != null) {
            listener.onRequestError(e);
        }
    }

    @Override
    public <T> void start(FileUploadListener<T> listener) {
        this.listener = listener;
        // FileUploadUiCallback posts progress updates to this Handler on the main looper and
        // records completion there.
        this.callback = new FileUploadUiCallback(new Handler(this.context.getMainLooper()), listener);
        upLoad();
    }

    public <T> void startWithHead(Map<String, String> headMap, FileUploadListener<T> listener) {
        this.headMap = headMap;
        this.listener = listener;
        this.callback = new FileUploadUiCallback(new Handler(this.context.getMainLooper()), listener);
        upLoad();
    }

    public <T> Observable<JSONObject> startAndGetObs(FileUploadListener<T> listener) {
        // An empty header map selects the call without headers. Neither this method nor
        // startWithHeadAndGetObs adds retries, schedulers or the check that a source exists.
        return startWithHeadAndGetObs(new HashMap<String, String>(), listener);
    }

    public <T> Observable<JSONObject> startWithHeadAndGetObs(Map<String, String> headMap, FileUploadListener<T> listener) {
        this.headMap = headMap;
        this.listener = listener;
        this.callback = new FileUploadUiCallback(new Handler(this.context.getMainLooper()), listener);
        return getObservable(callback);
    }


    private Observable<JSONObject> getObservable(FileUploadUiCallback callback) {
        // A new client and Retrofit instance are built on each call, so setters and interceptors
        // changed after one upload apply to the next. Timeouts are in seconds, and the default of
        // 0 means no timeout in OkHttp.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        clientBuilder.readTimeout(readTimeout, TimeUnit.SECONDS);
        if (interceptors != null && !interceptors.isEmpty()) {
            for (Interceptor interceptor : interceptors) {
                clientBuilder.addInterceptor(interceptor);
            }
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        FileUploadAPI uploadAPI = retrofit.create(FileUploadAPI.class);
        RequestBody image;
        if (file != null) {
            image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        } else {
            image = RequestBody.create(MediaType.parse("multipart/form-data"), data);
        }
        String uploadFileName = "";
        // A custom name without a dot is ignored. With no custom name, a file upload is named by
        // the current time in milliseconds plus the original suffix, so photo.JPG becomes
        // <millis>.JPG, while byte data keeps the empty name.
        if (!TextUtils.isEmpty(customFileName) && customFileName.contains(".")) {
            uploadFileName = customFileName;
        } else {
            if (file != null) {
               uploadFileName = System.currentTimeMillis() + "." + getFileSuffix(file.getName());
            }
        }
        // This wrapper receives the same callback that onNext later checks with isComplete.
        RequestBody requestBody = new UploadProgressRequestBody(image, callback);
        Map<String, RequestBody> map = new HashMap<>();
        for (String key : parameters.keySet()) {
            map.put(key, toRequestBodyOfText(String.valueOf(parameters.get(key))));
        }
        // The key closes the name quote, so Retrofit's header becomes form-data; name="file";
        // filename="...".
        map.put("file\"; filename=\"" + convertFileName(uploadFileName), requestBody);
        if (this.headMap == null || this.headMap.isEmpty()) {
            return uploadAPI.uploadFile(url, map);
        } else {
            return uploadAPI.uploadFileWithHead(url, map, this.headMap);
        }
    }

    public RequestBody toRequestBodyOfText(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    public RequestBody toRequestBodyOfImage(File file) {
        return RequestBody.create(MediaType.parse("image/*"), file);
    }


    /**
     * Works like startWithHeadAndGetObs but adds RetryHandler and the io scheduler; the caller
     * still chooses the observing thread and must subscribe.
     */
    public <T> Observable<JSONObject> getUploadObservable(Map<String, String> headMap, FileUploadListener<T> listener) {
        this.headMap = headMap;
        this.listener = listener;
        this.callback = new FileUploadUiCallback(new Handler(this.context.getMainLooper()), listener);
        return getObservable(callback)
                .retryWhen(new RetryHandler<>(retryCount, retryDelay, retryIncreaseDelay))
                .subscribeOn(Schedulers.io());
    }

    //后缀名
    private String getFileSuffix(String path) {
        // With no dot, lastIndexOf returns -1 and the whole name is returned, so README gives
        // README and archive.tar.gz gives gz.
        int dot = path.lastIndexOf(".");
        return path.substring(dot + 1);
    }

    /**
     * 判断string是否含有全角 全角转成当前时间戳半角格式
     *
     * @param string 名字
     * @return 转换后的字符串
     */
    private String convertFileName(String string) {
        // Only names with a character outside printable ASCII are replaced, so résumé.pdf becomes
        // <millis>.pdf, while report.pdf and the empty name pass through unchanged.
        if (isFullAngle(string)) {
            try {
                String fileSuffix = getFileSuffix(string);//后缀名
                if (!TextUtils.isEmpty(fileSuffix)) {
                    return System.currentTimeMillis() + "." + fileSuffix;
                }
                return string;
            } catch (Exception e) {
                return string;
            }
        } else {
            return string;
        }
    }

    /**
     * 是否含有可打印ASCII以外的字符（如全角字符）
     */
    private boolean isFullAngle(String chars) {
        for (int i = 0; i < chars.toCharArray().length; i++) {
            if (String.valueOf(chars.toCharArray()[i]).matches("[^\\u0020-\\u007e]")) {
                return true;
            }
        }
        return false;

    }
}
