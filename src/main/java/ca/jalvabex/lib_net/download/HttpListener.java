/*
 * Callbacks for a single request: start, then either a result of type T or an error.
 */
package ca.jalvabex.lib_net.download;

/**
 * 请求的开始、结果和错误回调
 */
public interface HttpListener<T> {

    void onRequestStart();

    void onRequestResult(T result);

    void onRequestError(Throwable e);
}
