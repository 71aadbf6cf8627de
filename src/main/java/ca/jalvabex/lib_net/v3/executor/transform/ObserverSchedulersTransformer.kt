/*
 * Sets the threads a stream runs on. Subscription defaults to the IO scheduler and delivery
 * defaults to the Android main thread when no scheduler is given.
 */
package ca.jalvabex.lib_net.v3.executor.transform

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 对流指定执行的线程，包括订阅线程和收到消息的线程
 */
class ObserverSchedulersTransformer<T> private constructor(
    private val subscribeScheduler: Scheduler?,
    private val observerScheduler: Scheduler?,
) : ObservableTransformer<T, T> {

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        // Because this is composed after the flatMap in the executor, subscribeOn also moves the
        // connectivity flatMap and the request subscription onto this scheduler. A null scheduler,
        // for example: create() with no arguments gives io() and mainThread().
        return upstream.subscribeOn(subscribeScheduler ?: Schedulers.io())
            .observeOn(observerScheduler ?: AndroidSchedulers.mainThread())
    }

    companion object {
        fun <T> create(
            subscribeScheduler: Scheduler? = null,
            observerScheduler: Scheduler? = null,
        ) = ObserverSchedulersTransformer<T>(subscribeScheduler, observerScheduler)
    }
}
