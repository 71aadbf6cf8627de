/*
 * RxJava observer that passes each onNext, onError and onComplete straight to an optional
 * DataResultObserver, with no mapping or filtering. When the callback is null, every event is
 * silently dropped.
 */
package ca.jalvabex.lib_net.v3

import ca.jalvabex.lib_net.DataResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import io.reactivex.observers.DisposableObserver

/**
 * @Description: 网络请求结果监听
 */
class RequestResultCompatObserver<D, E : ExtraData, R : BaseResponse2<D, E>>(private val weakReference: DataResultObserver<R>?) :
    DisposableObserver<R>() {

    override fun onNext(t: R) {
        weakReference?.onNext(t)
    }

    override fun onError(e: Throwable) {
        weakReference?.onError(e)
    }

    override fun onComplete() {
        weakReference?.onComplete()
    }

}
