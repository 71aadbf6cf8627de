/*
 * Wraps every upstream error in a BusinessException, so subscribers see one error type whatever
 * failed upstream.
 */
package ca.jalvabex.lib_net.v3.executor.transform

import ca.jalvabex.lib_net.exception.BusinessException

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

/**
 * 对于流中出现的异常进行统一处理
 */
class HandleExceptionTransformer<T> private constructor() : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        // Errors are replaced by a new error, never by values, so the stream still terminates with
        // onError.
        return upstream.onErrorResumeNext(Function { Observable.error(convertThrowable(it)) })
    }

    private fun convertThrowable(throwable: Throwable): BusinessException {
        return BusinessException.of(throwable)
    }

    companion object {
        /**
         * The constructor is private, so instances come only from this factory.
         */
        fun <T> create() = HandleExceptionTransformer<T>()
    }
}
