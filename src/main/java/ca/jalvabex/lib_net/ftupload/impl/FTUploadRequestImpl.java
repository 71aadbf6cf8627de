/*
 * Performs the upload. Each create*UploadObservable call returns a cold observable that, when
 * subscribed, checks connectivity, builds a multipart body and calls an upload endpoint. The body
 * holds the text parameters plus the file wrapped for progress reporting. One of four endpoints is
 * picked by whether headers were supplied and whether the result is parsed as a string or as an
 * UploadDataResult. startUpload adds a second connectivity check, business-error handling and
 * thread switching, stores the subscription for cancel, and forwards events to the caller's
 * observer. One main-thread handler serves every progress callback of this instance.
 */
package ca.jalvabex.lib_net.ftupload.impl;

import android.os.Handler;
import android.os.Looper;

import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.NetUtils;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;
import ca.jalvabex.lib_net.exception.NonNetException;
import ca.jalvabex.lib_net.ftupload.FTUploadRequest;
import ca.jalvabex.lib_net.ftupload.base.BaseUploadResultObserver;
import ca.jalvabex.lib_net.ftupload.base.UploadDataResult;
import ca.jalvabex.lib_net.ftupload.intel.FTFileUploadAPI;
import ca.jalvabex.lib_net.ftupload.intel.UploadProgressListener;
import ca.jalvabex.lib_net.transform.HandleBizErrTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 描述 : 上传文件的主要实现
 */

public class FTUploadRequestImpl extends FTUploadRequest {

    private String url;
    private File file;
    /**
     * Set when startUpload's chain is subscribed and cleared by stop. Only the latest startUpload
     * call is held, so cancel cannot reach an earlier one.
     */
    private Disposable disposable;
    /**
     * A private copy of the caller's parameters, or null when none were given.
     */
    private HashMap<String, String> parameters;
    /**
     * Replaced each time a request body is built, so it always refers to the most recent body's
     * progress callback.
     */
    private FTUploadUiCallback callback;
    /**
     * Bound to the main looper so progress updates posted while the body is written run on the UI
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stored by reference, not copied, so later changes to the caller's map change the headers
     * sent.
     */
    private Map<String, String> headMap;

    /**
     * Copies parameters so later changes to the caller's map do not affect the request. headMap
     * stays null, which selects the endpoints without headers.
     */
    public FTUploadRequestImpl(String url, File file, Map<String, String> parameters) {
        this.url = url;
        this.file = file;
        if (parameters != null) {
            this.parameters = new HashMap<>();
            this.parameters.putAll(parameters);
        }
    }

    public FTUploadRequestImpl(String url, File file, Map<String, String> parameters, Map<String, String> headMap) {
        this.url = url;
        this.file = file;
        this.headMap = headMap;
        if (parameters != null) {
            this.parameters = new HashMap<>();
            this.parameters.putAll(parameters);
        }
    }

    /**
     * The given observable is subscribed only after the connectivity check passes. Otherwise the
     * chain fails with a NonNetException, which HandleBizErrTransformer receives like any other
     * error.
     */
    @Override
    public <D, E extends ExtraData> Disposable startUpload(Observable<BaseResponse2<D, E>> observable, BaseUploadResultObserver<D, E> observer) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                // This runs at subscription, not when the chain is built, so connectivity is
                // checked at the moment the upload starts.
                e.onNext(NetUtils.isConnected(FTRetrofitClientV3.INSTANCE.getApplicationContext()));
                e.onComplete();
            }
        }).flatMap(new Function<Boolean, ObservableSource<BaseResponse2<D, E>>>() {
            @Override
            public ObservableSource<BaseResponse2<D, E>> apply(Boolean connected) throws Exception {
                if (connected) {
                    return observable;
                } else {
                    return Observable.error(NonNetException.of());
                }
            }
        }).compose(new HandleBizErrTransformer<BaseResponse2<D, E>>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Keeps the handle that cancel disposes. Because of unsubscribeOn,
                        // disposing it runs the upstream disposal on the io scheduler.
                        FTUploadRequestImpl.this.disposable = disposable;
                    }
                })
                .subscribeWith(new RequestDataObserver<BaseResponse2<D, E>>(observer));
    }

    @Override
    public void cancel() {
        stop();
    }

    /**
     * The null check and reset make repeated calls, or a call before any upload started, do
     * nothing.
     */
    private void stop() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public RequestBody toRequestBodyOfText(String content) {
        // Each form field is sent as its own text/plain part.
        return RequestBody.create(MediaType.parse("text/plain"), content);
    }

    @Override
    public Observable<BaseResponse2<String, ExtraData>> createStringUploadObservable(final UploadProgressListener uploadProgressListener) {
        // The service proxy is created as soon as this method is called, while the connectivity
        // check and the request wait for subscription.
        final FTFileUploadAPI service = getService();

        // A non-empty header map selects the endpoints that also send headers. A null or empty map
        // uses the plain ones.
        if (headMap != null && !headMap.isEmpty()) {
            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                    e.onNext(NetUtils.isConnected(FTRetrofitClientV3.INSTANCE.getApplicationContext()));
                    e.onComplete();
                }
            }).flatMap(new Function<Boolean, ObservableSource<Map<String, String>>>() {
                @Override
                public ObservableSource<Map<String, String>> apply(Boolean connected) throws Exception {
                    if (connected) {
                        // The headers are emitted only to gate the next step on connectivity. The
                        // next step reads the same field directly.
                        return Observable.just(headMap);
                    } else {
                        return Observable.error(NonNetException.of());
                    }
                }
            }).flatMap(new Function<Map<String, String>, ObservableSource<BaseResponse2<String, ExtraData>>>() {
                @Override
                public ObservableSource<BaseResponse2<String, ExtraData>> apply(Map<String, String> headMap) throws Exception {
                    // createRequestParams runs here, at subscription, so each subscription builds
                    // a fresh body and a fresh progress callback.
                    return service.uploadFileWithHead(url, createRequestParams(uploadProgressListener), FTUploadRequestImpl.this.headMap);
                }
            }).compose(new HandleBizErrTransformer<BaseResponse2<String, ExtraData>>())
                    .doOnDispose(new Action() {
                        @Override
                        public void run() throws Exception {
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                            }
                        }
                    });

        } else {
            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                    e.onNext(NetUtils.isConnected(FTRetrofitClientV3.INSTANCE.getApplicationContext()));
                    e.onComplete();
                }
            }).flatMap(new Function<Boolean, ObservableSource<BaseResponse2<String, ExtraData>>>() {
                @Override
                public ObservableSource<BaseResponse2<String, ExtraData>> apply(Boolean connected) throws Exception {
                    if (connected) {
                        // Without headers, the request is sent directly once connectivity is
                        // confirmed.
                        return service.uploadFile(url, createRequestParams(uploadProgressListener));
                    } else {
                        return Observable.error(NonNetException.of());
                    }
                }
            }).compose(new HandleBizErrTransformer<BaseResponse2<String, ExtraData>>())
                    .doOnDispose(new Action() {
                        @Override
                        public void run() throws Exception {
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                            }
                        }
                    });
        }
    }

    /**
     * Follows the same flow as createStringUploadObservable, but the endpoints parse the response
     * body into UploadDataResult.
     */
    @Override
    public Observable<BaseResponse2<UploadDataResult, ExtraData>> createObjectUploadObservable(final UploadProgressListener uploadProgressListener) {
        final FTFileUploadAPI service = getService();

        if (headMap != null && !headMap.isEmpty()) {
            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                    e.onNext(NetUtils.isConnected(FTRetrofitClientV3.INSTANCE.getApplicationContext()));
                    e.onComplete();
                }
            }).flatMap(new Function<Boolean, ObservableSource<Map<String, String>>>() {
                @Override
                public ObservableSource<Map<String, String>> apply(Boolean connected) throws Exception {
                    if (connected) {
                        return Observable.just(headMap);
                    } else {
                        return Observable.error(NonNetException.of());
                    }
                }
            }).flatMap(new Function<Map<String, String>, ObservableSource<BaseResponse2<UploadDataResult, ExtraData>>>() {
                @Override
                public ObservableSource<BaseResponse2<UploadDataResult, ExtraData>> apply(Map<String, String> headMap) throws Exception {
                    return service.uploadFileWithHeadApi(url, createRequestParams(uploadProgressListener), FTUploadRequestImpl.this.headMap);
                }
            }).compose(new HandleBizErrTransformer<BaseResponse2<UploadDataResult, ExtraData>>())
                    .doOnDispose(new Action() {
                        @Override
                        public void run() throws Exception {
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                            }
                        }
                    });
        } else {
            return Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                    e.onNext(NetUtils.isConnected(FTRetrofitClientV3.INSTANCE.getApplicationContext()));
                    e.onComplete();
                }
            }).flatMap(new Function<Boolean, ObservableSource<BaseResponse2<UploadDataResult, ExtraData>>>() {
                @Override
                public ObservableSource<BaseResponse2<UploadDataResult, ExtraData>> apply(Boolean connected) throws Exception {
                    if (connected) {
                        return service.uploadFileApi(url, createRequestParams(uploadProgressListener));
                    } else {
                        return Observable.error(NonNetException.of());
                    }
                }
            }).compose(new HandleBizErrTransformer<BaseResponse2<UploadDataResult, ExtraData>>())
                    .doOnDispose(new Action() {
                        @Override
                        public void run() throws Exception {
                            if (handler != null) {
                                handler.removeCallbacksAndMessages(null);
                            }
                        }
                    });
        }
    }


    /**
     * Builds the multipart parts: one text part per parameter, plus the file part wrapped in
     * FTUploadProgressRequestBody, which reports written bytes through callback.
     */
    private Map<String, RequestBody> createRequestParams(final UploadProgressListener uploadProgressListener) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        String fileName = file != null ? file.getName() : "image.jpg";

        // Overwrites the shared field. The new callback posts to the main-thread handler and
        // forwards progress to uploadProgressListener.
        callback = new FTUploadUiCallback(handler, uploadProgressListener);

        FTUploadProgressRequestBody progressRequestBody = new FTUploadProgressRequestBody(fileBody, callback);
        Map<String, RequestBody> params = new HashMap<>();
        if (parameters != null && !parameters.isEmpty()) {
            for (String key : parameters.keySet()) {
                params.put(
                        key,
                        toRequestBodyOfText(String.valueOf(parameters.get(key)))
                );
            }
        }
        // The key is shaped to sit inside a quoted part name. For photo.png it reads name="file";
        // filename="photo.png", giving a file field named file that carries the file's own name.
        params.put("file\"; filename=\"" + fileName, progressRequestBody);
        return params;
    }

    private FTFileUploadAPI getService() {
        // Each call creates a new service proxy from the upload Retrofit client.
        return FTRetrofitClientV3.INSTANCE.getUploadRetrofitClient().create(FTFileUploadAPI.class);
    }

    /**
     * Forwards each event to the wrapped observer and drops events when that observer is null. As
     * a DisposableObserver, it is the Disposable that startUpload returns.
     */
    private static class RequestDataObserver<D> extends DisposableObserver<D> {
        private final Observer<D> observer;

        public RequestDataObserver(Observer<D> observer) {
            this.observer = observer;
        }

        @Override
        public void onNext(D result) {
            if (observer != null) {
                observer.onNext(result);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (observer != null) {
                observer.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (observer != null) {
                observer.onComplete();
            }
        }
    }
}
