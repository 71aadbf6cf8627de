/*
 * Defines the handle for uploading one file or one byte array: the static factories return
 * FileUploadRequestImpl, the setters configure retries and timeouts, start runs the upload and
 * reports to a FileUploadListener, and cancel stops it. The setters return the request for
 * chaining and must be called before start, because the implementation reads them when it builds
 * the client.
 */
package ca.jalvabex.lib_net.upload;

import android.content.Context;

import ca.jalvabex.lib_net.upload.impl.FileUploadRequestImpl;

import java.io.File;
import java.util.Map;

public abstract class FileUploadRequest {

    public static FileUploadRequest createRequest(Context context, String url, File file, Map<String, String> parameters) {
        return new FileUploadRequestImpl(context, url, file, parameters);
    }

    public static FileUploadRequest createRequest(Context context, String url, byte[] binary, Map<String, String> parameters) {
        return new FileUploadRequestImpl(context, url, binary, parameters);
    }

	/**
     * 开始上传文件
     */
    public abstract <T> void start(FileUploadListener<T> listener);

    /**
     * 取消请求
     */
    public abstract void cancel();

    /**
     * set retry count
     */
    public abstract FileUploadRequest setRetryCount(int count);

    /**
     * FileUploadRequestImpl passes the three timeouts to OkHttp in seconds, where the default of 0
     * means no timeout.
     */
    public abstract FileUploadRequest setConnectTimeout(int timeout);

    public abstract FileUploadRequest setWriteTimeout(int timeout);

    public abstract FileUploadRequest setReadTimeout(int timeout);

    public abstract FileUploadRequest setRetryDelay(long delay);

    public abstract FileUploadRequest setRetryIncreaseDelay(long delay);

}
