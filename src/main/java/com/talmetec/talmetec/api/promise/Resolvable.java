package com.talmetec.talmetec.api.promise;

/**
 * The work behind a Promise: it settles the promise by calling resolve or reject (what it throws rejects it).
 */
public interface Resolvable<T, E> {
    void onResult(Callback<T, Object> resolve, Callback<E, Object> reject) throws Exception;
}
