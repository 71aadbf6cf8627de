/*
 * Runs the connection-status request through the shared Retrofit client and turns its wrapped
 * response into listener calls. getUserConnectionStatus builds the API service and observable.
 * doNetworkRequest hands them to the client's request starter along with the lifecycle owner and
 * the IO and Android main-thread schedulers. DataResultObserverImpl maps the outcome to onSuccess
 * or onFailure.
 */
package ca.jalvabex.android.udesk.core.net

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.udesk.model.UDeskConnectStateModel
import ca.jalvabex.lib_net.DataResultObserver
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object UDeskNetworkManager {

    fun getUserConnectionStatus(
        lifecycleOwner: LifecycleOwner,
        userId: String?,
        listener: OnNetworkResultListener<UDeskConnectStateModel>,
    ) {
        val service = FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient, UDeskApiService::class.java)
        val observable = service.queryUserConnectionStatus()
        doNetworkRequest(lifecycleOwner, observable, listener)
    }

    private fun <D, E : ExtraData> doNetworkRequest(
        lifecycleOwner: LifecycleOwner,
        observable: Observable<BaseResponse2<D, E>>,
        listener: OnNetworkResultListener<D>,
    ) {
        FTRetrofitClientV3.startHttpRequest(
            lifecycleOwner,
            observable,
            Schedulers.io(),
            AndroidSchedulers.mainThread(),
            DataResultObserverImpl(listener)
        )
    }

    /**
     * The listener is held strongly for the life of this observer, so a listener with no other
     * reference still receives its result; the request itself is bound to the owner's lifecycle.
     */
    private class DataResultObserverImpl<D, E : ExtraData>(private val listener: OnNetworkResultListener<D>) :
        DataResultObserver<BaseResponse2<D, E>>() {

        /**
         * Success needs both the success flag and non-null data. A successful response with null
         * data is reported as a failure carrying the response's code.
         */
        override fun onSuccess(result: BaseResponse2<D, E>?) {
            result?.let { res ->
                if (res.isSuccess && res.data != null) {
                    listener.onSuccess(res.data!!)
                    return
                }
            }
            // Missing fields fall back: a null result gives code -1, the message "empty result"
            // and null data.
            listener.onFailure(
                result?.code ?: -1,
                result?.message ?: "empty result",
                result?.data
            )
        }

        /**
         * Transport-level failures pass the code and message through with no data; the throwable
         * is not forwarded.
         */
        override fun onFail(code: Int, errMsg: String?, throwable: Throwable?) {
            listener.onFailure(
                code,
                errMsg,
                null
            )
        }
    }
}
