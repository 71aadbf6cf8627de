// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: folds success (code 200), failure (its code) and exception (code 1000) into onResult.
package com.netease.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {
    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(200, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(1000, null, exception);
    }
}
