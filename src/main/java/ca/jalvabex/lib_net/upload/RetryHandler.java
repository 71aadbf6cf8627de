/*
 * Serves as the function for retryWhen, which sends each upstream error into errors. Returning a
 * timer resubscribes the source once the timer fires. Returning an error ends the stream with that
 * error.
 */
package ca.jalvabex.lib_net.upload;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 失败重试：最多重试retryCount次，第n次重试等待 delay + (n - 1) * increaseDelay 毫秒
 */
public class RetryHandler<T extends Throwable> implements Function<Observable<T>, ObservableSource<?>> {

    private final int retryCount;
    private final long delay;
    private final long increaseDelay;

    public RetryHandler(int retryCount, long delay, long increaseDelay) {
        this.retryCount = retryCount;
        this.delay = delay;
        this.increaseDelay = increaseDelay;
    }

    @Override
    public ObservableSource<?> apply(Observable<T> errors) {
        // Created on each apply call, so every retryWhen subscription counts its own attempts.
        final AtomicInteger retried = new AtomicInteger(0);
        return errors.flatMap(new Function<T, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(T throwable) {
                int n = retried.incrementAndGet();
                // A retryCount of 0 or less lets the first error through.
                if (n > retryCount) {
                    return Observable.error(throwable);
                }
                // For example, with retryCount 3, delay 1000 and increaseDelay 500, the waits are
                // 1000, 1500 and 2000 ms, and the fourth error ends the stream.
                return Observable.timer(delay + (n - 1) * increaseDelay, TimeUnit.MILLISECONDS);
            }
        });
    }
}
