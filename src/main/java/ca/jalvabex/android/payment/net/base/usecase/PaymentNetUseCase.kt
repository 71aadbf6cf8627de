/*
 * Connects an RxUseCase to the Retrofit client. executeRequest delegates to executeNetwork, which
 * passes the subclass's Observable from getObserver, the owner and a NetworkRequestObserver to
 * FTRetrofitClientV3.doHttpRequest. That observer forwards success, failure and finish to whatever
 * use-case callback is current when each event arrives. The ServerApi is fetched once per instance
 * from the ServiceClient singleton.
 */
package ca.jalvabex.android.payment.net.base.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.mvp.usecase.RxUseCase
import ca.jalvabex.android.payment.service.ServerApi
import ca.jalvabex.android.payment.service.ServiceClient
import ca.jalvabex.lib_net.DataResultObserver
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

abstract class PaymentNetUseCase<R : PaymentBaseRequest, D, E : ExtraData>(owner: LifecycleOwner) :
        RxUseCase<R, BaseResponse2<D, E>?>(owner) {

    @JvmField
    protected var httpServer: ServerApi
    /**
     * Public and mutable; executeNetwork reads it on each call, so reassigning it changes the
     * owner passed to later requests.
     */
    var owner: LifecycleOwner = owner

    init {
        httpServer = ServiceClient.getInstance().netServer
    }

    protected fun getHttpServer(): ServerApi = httpServer

    override fun executeRequest(request: R): Disposable {
        return executeNetwork(request)
    }

    abstract fun getObserver(request: R): Observable<BaseResponse2<D, E>>
    open fun executeNetwork(request: R): Disposable {
        return FTRetrofitClientV3.doHttpRequest(owner, getObserver(request), null, null, NetworkRequestObserver())
    }

    protected inner class NetworkRequestObserver : DataResultObserver<BaseResponse2<D, E>>() {
        override fun onSuccess(result: BaseResponse2<D, E>?) {
            // With no current callback, each forwarded event is dropped.
            getUseCaseCallback()?.success(result)
        }

        override fun onFail(code: Int, msg: String?, throwable: Throwable?) {
            getUseCaseCallback()?.onFailed(code, msg, throwable)
        }

        override fun onFinish() {
            super.onFinish()
            getUseCaseCallback()?.onComplete()
        }
    }


}
