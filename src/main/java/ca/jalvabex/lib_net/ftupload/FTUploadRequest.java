/*
 * Abstract entry point for uploading one file together with form fields. The factories return the
 * concrete implementation, and a create*UploadObservable method builds the upload stream.
 * startUpload subscribes a stream to a result observer, and cancel stops what startUpload last
 * subscribed.
 */
package ca.jalvabex.lib_net.ftupload;

import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;
import ca.jalvabex.lib_net.ftupload.base.BaseUploadResultObserver;
import ca.jalvabex.lib_net.ftupload.base.UploadDataResult;
import ca.jalvabex.lib_net.ftupload.impl.FTUploadRequestImpl;
import ca.jalvabex.lib_net.ftupload.intel.UploadProgressListener;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;

/**
 * 描述 : 执行上传具体任务
 */

public abstract class FTUploadRequest {

    /**
     * Builds a request without extra headers, so the plain upload endpoints are used.
     */
    public static FTUploadRequest createRequest(String url,
                                                File file,
                                                Map<String, String> map) {
        return new FTUploadRequestImpl(url, file, map);
    }

    public static FTUploadRequest createRequest(String url,
                                                File file,
                                                Map<String, String> parameters,
                                                Map<String, String> headMap) {
        return new FTUploadRequestImpl(url, file, parameters, headMap);
    }

    /**
     * Checks connectivity before subscribing to the given observable and delivers its results to
     * observer on the main thread.
     */
    public abstract <D, E extends ExtraData> Disposable startUpload(Observable<BaseResponse2<D, E>> observable, BaseUploadResultObserver<D, E> observer);

    public abstract void cancel();

    public abstract Observable<BaseResponse2<String, ExtraData>> createStringUploadObservable(UploadProgressListener uploadProgressListener);

    public abstract Observable<BaseResponse2<UploadDataResult, ExtraData>> createObjectUploadObservable(UploadProgressListener uploadProgressListener);
}
