package com.talmetec.talmetec.api.promise;

/**
 * A step that takes a value and returns the next one; used for resolve and reject.
 */
public interface Callback<T, R> {
    R apply(T t);
}
