/*
 * RxJava error-resume function that replaces any upstream error with an Observable that emits the
 * ResponseThrowable built by ExceptionHandler.
 */
package ca.jalvabex.android.payment.net.handler;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Description：http请求异常错误统一处理，和{@link io.reactivex.Observable#onErrorResumeNext} 一起使用则可
 *
 **/
public class HttpErrorHandler<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        return Observable.error(ExceptionHandler.handleException(throwable));
    }

}
