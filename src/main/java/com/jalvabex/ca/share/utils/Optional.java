/*
 * Wraps a single possibly-null value, created only through of() and read back through getData().
 */
package com.jalvabex.ca.share.utils;

public class Optional<D> {
    private D data;

    public D getData() {
        return data;
    }

    private Optional(D data) {
        this.data = data;
    }

    public static <D> Optional<D> of(D from) {return new Optional<>(from);}
}
