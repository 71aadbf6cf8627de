package com.talmetec.talmetec.api.promise;

/**
 * The work behind a Promise: it settles the promise by calling resolve or reject.
 */
public interface Resolvable<T, E> {
    void onResult(Callback<T, Object> resolve, Callback<E, Object> reject);
}
