package com.talmetec.talmetec.api.promise;

/**
 * A promise handler: what it throws rejects the next promise.
 */
public interface ThrowableCallback<T, R> {
    R apply(T t) throws Exception;
}
