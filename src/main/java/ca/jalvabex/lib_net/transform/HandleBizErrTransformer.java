/*
 * Rewrites errors from an upstream Observable so that downstream onError receives a
 * BusinessException, except a GsonConvertException, which passes through unchanged; emitted values
 * and completion are left alone.
 */
package ca.jalvabex.lib_net.transform;

import ca.jalvabex.lib_net.exception.BusinessException;
import ca.jalvabex.lib_net.exception.GsonConvertException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * 此transformer把上游的错误转成{@link BusinessException}，通过onError交给下游处理；
 * {@link GsonConvertException}则原样传递到下游。
 */
public class HandleBizErrTransformer<T> implements ObservableTransformer<T, T> {

    private static final String TAG = "HandleBizErrTransformer";

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.onErrorResumeNext(new BizErrorFunction<>());
    }


    private static class BizErrorFunction<T> implements Function<Throwable, Observable<T>> {
        @Override
        public Observable<T> apply(Throwable throwable) throws Exception {
            if (throwable instanceof GsonConvertException) {
                return Observable.error(throwable);
            }
            // Every other throwable, whether from the network or elsewhere, is wrapped by
            // BusinessException.of before it reaches onError.
            return Observable.error(BusinessException.of(throwable));
        }
    }
}
