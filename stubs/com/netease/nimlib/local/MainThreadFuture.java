// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk), which no registry here serves and whose servers
// can't be reached: the answer of a request, worked out at once and handed to the callback on the main thread (unless aborted).
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

public final class MainThreadFuture<T> implements AbortableFuture<T> {
    private final T result;
    private volatile boolean aborted;

    MainThreadFuture(T result) {
        this.result = result;
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        MainThread.post(() -> {
            if (!aborted) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public boolean abort() {
        aborted = true;
        return true;
    }
}
