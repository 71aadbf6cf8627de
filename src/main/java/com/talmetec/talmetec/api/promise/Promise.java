/*
 * Implements a small promise chain. A Promise settles once as fulfilled or rejected, stores its
 * value, and runs the callbacks of its Handler. then and fail install callbacks and create
 * nextPromise, which settles from the callback's outcome. If the promise has already settled, they
 * run the callback at once. When a callback returns a Promise, that promise is spliced in between
 * this one and nextPromise, so the chain continues when it settles.
 */
package com.talmetec.talmetec.api.promise;

public class Promise {
    /**
     * Shared by every instance and advanced by the no-argument constructor, which the other
     * constructor calls, so ids are sequential in creation order.
     */
    private static int id_counter;
    public final static int PENDING = 0;
    public final static int FULL_FILLED = 1;
    public final static int REJECTED = 2;
    private int id = 0;
    /**
     * Set by resolve and reject so that only the first of them settles. The settle callbacks
     * passed by the Resolvable constructor call onFullfill and onReject directly and do not set
     * it.
     */
    private boolean done = false;
    private int status = PENDING;

    private Object error;
    private Object result;
    /**
     * The promise returned by the most recent then or fail; each call replaces it, so only the
     * latest chain is notified.
     */
    private Promise nextPromise;
    private Handler handler;

    /**
     * Leaves the promise pending with identity callbacks; then and fail use this form for
     * nextPromise.
     */
    public Promise() {
        handler = new Handler();
        id = id_counter++;
    }

    /**
     * Runs the resolvable with callbacks that settle this promise.
     */
    public Promise(Resolvable resvable) {
        this();
        try {
            // The resolvable gets one callback that fulfils this promise and one that rejects it.
            // If it throws before calling either, the catch below rejects the promise with the
            // exception.
            resvable.onResult(result -> {
                onFullfill(result);
                return result;
            }, error -> {
                onReject(error);
                return error;
            });
        } catch (Exception e) {
            onReject(e);
        }
    }

    private void onFullfill(Object result) {
        status = FULL_FILLED;
        this.result = result;
        if (this.handler != null) {
            try {
                // The handler's return value decides what happens next. A Promise is spliced into
                // the chain, any other value (including null) fulfils nextPromise, and a thrown
                // exception rejects it; for example, a handler returning "x" resolves nextPromise
                // with "x".
                Object o = this.handler.onFullfill.apply(result);
                if (o != null && o instanceof Promise) {
                    Promise p = (Promise) o;
                    // Splice: p takes over this promise's old successor, and p becomes the new
                    // successor.
                    p.nextPromise = nextPromise;
                    nextPromise = p;
                    // If p has already settled, its outcome is forwarded now. A pending p forwards
                    // it when it settles, through its own identity handler.
                    if (p.nextPromise != null) {
                        if (p.isFullfulled()) {
                            p.nextPromise.resolve(p.result);
                        } else if (p.isRejected()) {
                            p.nextPromise.reject(p.error);
                        }
                    }
                } else {
                    if (nextPromise != null)
                        nextPromise.resolve(o);
                }
            } catch (Exception e) {
                if (nextPromise != null)
                    nextPromise.reject(e);
            }
        }
    }

    private void onReject(Object error) {
        status = REJECTED;
        this.error = error;
        if (this.handler != null) {
            try {
                // A non-promise return value rejects nextPromise, so fail(e -> "fallback") passes
                // "fallback" on as a rejection, not as a result.
                Object o = this.handler.onReject.apply(error);
                if (o != null && o instanceof Promise) {
                    Promise p = (Promise) o;
                    p.nextPromise = nextPromise;
                    nextPromise = p;
                } else {
                    if (nextPromise != null)
                        nextPromise.reject(o);
                }
            } catch (Exception e) {
                if (nextPromise != null)
                    nextPromise.reject(e);
            }
        }
    }

    /**
     * Create a Promise that wraps an object.
     */
    static public Promise when(Object result) {
        // An existing Promise is returned as it is; any other value is wrapped in a promise that
        // is fulfilled while it is constructed.
        if (result instanceof Promise) {
            return (Promise) result;
        } else {
            return new Promise((r, d) -> {
                r.apply(result);
            });
        }
    }

    /**
     * Create a Promise with all promises in the arguments. Arguments that are not promises are taken as results.
     */
    static public Promise all(Object... results) {
        Promise promise;
        // Promises fills an Object[] in argument order, with non-promise arguments copied into
        // their slots as they are, and passes it to r. Because Promises may post that call to the
        // main looper, the returned promise can still be pending when this method returns.
        promise = new Promise((r, d) -> {
            new Promises(results, r, d);
        });
        return promise;
    }

    /**
     * Create a Promise with all promises in the array.
     */
    static public Promise all(Promise[] results) {
        // Overload resolution picks this form for a Promise[] argument; it behaves the same as the
        // vararg form.
        Promise promise;
        promise = new Promise((r, d) -> {
            new Promises(results, r, d);
        });
        return promise;
    }

    /**
     * Replaces the whole handler, so a reject callback set earlier by fail is dropped. With one
     * callback, rejection keeps the identity handler and passes through to nextPromise.
     */
    public Promise then(ThrowableCallback... callbacks) {
        handler = new Handler(callbacks);
        nextPromise = new Promise();

        // Runs the new callbacks at once if the promise has already settled, so calling then after
        // settlement still works.
        if (isFullfulled()) {
            onFullfill(result);
        } else if (isRejected()) {
            onReject(error);
        }
        return nextPromise;
    }

    /**
     * The one-callback form (Kotlin passes a trailing lambda only to a parameter that is not a vararg).
     */
    public Promise then(ThrowableCallback callback) {
        return then(new ThrowableCallback[]{callback});
    }

    /**
     * Handle error case, return promise
     *
     * @return a new Promise chained after this one
     */
    public Promise fail(ThrowableCallback onReject) {
        // Only the reject callback changes, and the fulfil callback from an earlier then is kept.
        // However, nextPromise is replaced, so a promise returned by an earlier then on this same
        // object is no longer notified.
        handler.onReject = onReject;
        nextPromise = new Promise();

        if (isFullfulled()) {
            onFullfill(result);
        } else if (isRejected()) {
            onReject(error);
        }
        return nextPromise;
    }

    public boolean isFullfulled() {
        return status == FULL_FILLED;
    }

    public boolean isPending() {
        return status == PENDING;
    }

    public boolean isRejected() {
        return status == REJECTED;
    }

    /**
     * Only the first resolve or reject takes effect; later calls return without doing anything.
     */
    public void reject(Object error) {
        if (done) {
            return;
        }
        done = true;
        onReject(error);
    }

    public void resolve(Object result) {
        if (done) {
            return;
        }
        done = true;
        onFullfill(result);
    }
}
