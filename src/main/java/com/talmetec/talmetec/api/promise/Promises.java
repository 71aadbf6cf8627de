package com.talmetec.talmetec.api.promise;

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
            resultCallback.apply(results);
        }
    }

    private Object storeResult(Object[] results, int i, Callback resultCallback, Object result) {
        results[i] = result;
        // The result callback fires only when the last pending promise fulfils.
        numberOfPromises--;
        if (numberOfPromises == 0) {
            resultCallback.apply(results);
        }

        return result;
    }

    static Object applyCallback(Callback resultCallback, Object result) throws Exception {
        resultCallback.apply(result);
        return result;
    }

}
