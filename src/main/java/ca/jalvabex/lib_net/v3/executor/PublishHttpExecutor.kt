/*
 * Runs network requests in two styles: RxJava chains set up by exec and exec2, and a suspend
 * wrapper for coroutines. The Rx entry points first check connectivity, then switch either to the
 * service Observable or to a NonNetException error. Every error is mapped through
 * HandleExceptionTransformer, the scheduler transformer is applied, and the result observer is
 * subscribed, tied to the owner's ON_DESTROY when an owner is given. That observer is returned as
 * the Disposable. startHttpRequest turns failures into a response value instead of throwing them.
 */
package ca.jalvabex.lib_net.v3.executor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.lib_net.DataResultObserver
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.lib_net.base.toResponse
import ca.jalvabex.lib_net.exception.NonNetException
import ca.jalvabex.lib_net.v3.RequestResultCompatObserver
import ca.jalvabex.lib_net.v3.RequestResultObserver
import ca.jalvabex.lib_net.v3.executor.transform.HandleExceptionTransformer
import ca.jalvabex.lib_net.v3.executor.transform.ObserverSchedulersTransformer
import ca.jalvabex.lib_net.v3.isConnected

import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver

import java.util.concurrent.CancellationException

object PublishHttpExecutor {

    //校验网络连接的observable
    private fun checkNetworkConnect() = Observable.just(FTRetrofitClientV3.applicationContext.isConnected())

    /**
     * 请求执行器，传入一个服务接口的Observable，执行服务访问，同时开发者需要传入一个R类型的观察者
     *
     * @param requestObservable 传入一个服务接口的Observable
     * @param callback 回调结果接口设置
     */
    fun <D, E : ExtraData, R : BaseResponse2<D, E>> exec(
        lifecycleOwner: LifecycleOwner?,
        subscribeScheduler: Scheduler?,
        observerScheduler: Scheduler?,
        requestObservable: Observable<R>,
        callback: DataResultObserver<R>?,
    ): Disposable {
        // RequestResultObserver wraps the possibly null callback. It both receives the events and
        // is the Disposable handed back, so disposing it cancels the request.
        val observer = RequestResultObserver(callback)
        // isConnected() runs here, on the caller's thread, when exec is called rather than at
        // subscription. With no connection the request Observable is never subscribed, and the
        // NonNetException passes through HandleExceptionTransformer like any other failure.
        checkNetworkConnect().flatMap { connected ->
            if (connected) requestObservable else Observable.error<R>(NonNetException.of())
        }.compose(HandleExceptionTransformer.create())
            .compose(
                ObserverSchedulersTransformer.create(
                    subscribeScheduler = subscribeScheduler,
                    observerScheduler = observerScheduler
                )
            ).let {
                // With an owner, AutoDispose disposes the subscription at ON_DESTROY, so no
                // callbacks arrive after the owner is destroyed. Without one, the caller must
                // dispose the returned value itself.
                if (lifecycleOwner != null) {
                    it.`as`(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                        )
                    ).subscribe(observer)
                } else {
                    it.subscribe(observer)
                }
            }
        return observer
    }

    /**
     * 请求执行器，传入一个服务接口的Observable，执行服务访问，同时开发者需要传入一个R类型的观察者
     *
     * @param requestObservable 传入一个服务接口的Observable
     * @param callback 回调结果接口设置
     */
    fun <D, E : ExtraData, R : BaseResponse2<D, E>> exec2(
        lifecycleOwner: LifecycleOwner?,
        subscribeScheduler: Scheduler?,
        observerScheduler: Scheduler?,
        requestObservable: Observable<R>,
        callback: DataResultObserver<R>?,
    ): Disposable {
        // Same pipeline as exec, but results go to a RequestResultCompatObserver built from the
        // callback.
        return execInner<D, E, R>(
            lifecycleOwner,
            subscribeScheduler,
            observerScheduler,
            requestObservable,
            RequestResultCompatObserver(callback)
        )
    }

    /**
     * 请求执行器，传入一个服务接口的Observable，执行服务访问，同时开发者需要传入一个R类型的观察者
     *
     * @param requestObservable 传入一个服务接口的Observable
     * @param disposeObserver 回调结果接口设置
     */
    private fun <D, E : ExtraData, R : BaseResponse2<D, E>> execInner(
        lifecycleOwner: LifecycleOwner?,
        subscribeScheduler: Scheduler?,
        observerScheduler: Scheduler?,
        requestObservable: Observable<R>,
        disposeObserver: DisposableObserver<R>,
    ): Disposable {
        // The connectivity value is captured when execInner is called, not when the chain is
        // subscribed on the subscribe scheduler.
        checkNetworkConnect().flatMap { connected ->
            if (connected) requestObservable else Observable.error<R>(NonNetException.of())
        }.compose(HandleExceptionTransformer.create())
            .compose(
                ObserverSchedulersTransformer.create(
                    subscribeScheduler = subscribeScheduler,
                    observerScheduler = observerScheduler
                )
            ).let {
                if (lifecycleOwner != null) {
                    it.`as`(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                        )
                    ).subscribe(disposeObserver)
                } else {
                    it.subscribe(disposeObserver)
                }
            }
        // The caller-supplied observer doubles as the handle for cancelling the request.
        return disposeObserver
    }

    /**
     * Checks connectivity before running block. Without a connection block is never called and a
     * response built from NonNetException is returned.
     */
    suspend fun <D, E : ExtraData> startHttpRequest(block: suspend () -> BaseResponse2<D, E>): BaseResponse2<D, E> {
        val isNetConnected = FTRetrofitClientV3.applicationContext.isConnected()
        if (isNetConnected.not()) {
            return NonNetException.of().toResponse<D, E>()
        }
        return try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.toResponse<D, E>()
        }
    }
}
