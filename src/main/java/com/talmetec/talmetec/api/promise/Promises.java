package com.talmetec.talmetec.api.promise;

import android.os.Handler;
import android.os.Looper;

class Promises {

    private int numberOfPromises = 0;

    Promises(Object[] promises, Callback resultCallback, Callback errorCallback) {
        // Non-promise entries are copied into the results at their own index, so result order
        // matches argument order.
        Object[] results = new Object[promises.length];
        for (Object object : promises) {
            if (object instanceof Promise) {
                numberOfPromises++;
            }
        }

        // Promises are counted first so that a promise that is already fulfilled cannot drive the
        // count to zero before the rest are registered.
        for (int i = 0; i < promises.length; i++) {
            Object object = promises[i];
            if (object instanceof Promise) {
                Promise promise = (Promise) object;
                final int index = i;
                // Each rejection calls the error callback, so one that rejects does not stop the
                // others from being stored.
                promise.then(result -> storeResult(results, index, resultCallback, result))
                        .fail(error -> applyCallback(errorCallback, error));
            } else {
                results[i] = object;
            }
        }

        // Nothing left to wait for
        if (numberOfPromises == 0) {
            deliver(resultCallback, results);
        }
    }

    private Object storeResult(Object[] results, int i, Callback resultCallback, Object result) {
        results[i] = result;
        // The result callback fires only when the last pending promise fulfils.
        numberOfPromises--;
        if (numberOfPromises == 0) {
            deliver(resultCallback, results);
        }

        return result;
    }

    /** Hands the results on, on the main thread: the callers' handlers make Handlers and reach views, which need its
     *  looper, whichever thread settled the last promise (a request run in the background, such as the home's labels). */
    private static void deliver(Callback resultCallback, Object[] results) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultCallback.apply(results);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> resultCallback.apply(results));
        }
    }

    static Object applyCallback(Callback resultCallback, Object result) throws Exception {
        resultCallback.apply(result);
        return result;
    }

}
