/*
 * Holds the pair of callbacks a Promise runs when it settles; both default to identity functions,
 * so an unset side passes its value through unchanged.
 */
package com.talmetec.talmetec.api.promise;

public class Handler {

    protected ThrowableCallback onFullfill = result -> result;
    protected ThrowableCallback onReject = error -> error;

    public Handler() {
    }

    /**
     * The first callback handles fulfilment and the second, if given, handles rejection; any
     * further callbacks are ignored, and an empty array throws.
     */
    public Handler(ThrowableCallback... callbacks) {
        if (callbacks == null || callbacks.length == 0) {
            throw new IllegalArgumentException("need at least on callback");
        }
        if (callbacks != null && callbacks.length >= 1) {
            onFullfill = callbacks[0];
        }
        if (callbacks != null && callbacks.length > 1) {
            onReject = callbacks[1];
        }
    }
}
