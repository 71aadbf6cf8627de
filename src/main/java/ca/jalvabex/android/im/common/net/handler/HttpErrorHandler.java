/*
 * Fits RxJava's onErrorResumeNext: it re-emits any upstream error as a ResponseThrowable, so
 * downstream observers see one error type.
 */
package ca.jalvabex.android.im.common.net.handler;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class HttpErrorHandler<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(ExceptionHandler.handleException(throwable));
    }
}
