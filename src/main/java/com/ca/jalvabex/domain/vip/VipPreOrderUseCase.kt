/*
 * Places a VIP pre-order and, when the order response has a payment client secret, looks up the
 * selected payment method through the payment SDK and stores it as payMethodData. getObserver uses
 * concatMap to run the repository call first and the SDK lookup second. It emits the order
 * response only once that lookup completes. Every lookup failure turns into a null result. The
 * order response always continues downstream, with payMethodData null whenever no method could be
 * read. The owner may be null here and is passed straight to the base class.
 */
package com.ca.jalvabex.domain.vip

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.android.payment.api.bean.PaymentMethodResult
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.vip.repository.VipApiRepository
import com.ca.jalvabex.model.vip.PayMethodData
import com.ca.jalvabex.model.vip.VipInfoRequest
import com.ca.jalvabex.model.vip.VipSimpleInfoData

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.Result

class VipPreOrderUseCase(owner: LifecycleOwner?, private val repository: VipApiRepository)
    : LoadingNetUseCase<VipInfoRequest, VipSimpleInfoData, ExtraData>(owner) {

    /**
     * The first access captures the top activity at that moment. A null from that access stays
     * cached, so later calls skip the SDK.
     */
    private val payService by lazy {
        ActivityStackManager.getInstance().stackTopActivity?.let {
            FTPaymentSDK.with(it).createPaymentPrePayService()
        }
    }

    override fun getObserver(request: VipInfoRequest)
    : Observable<BaseResponse2<VipSimpleInfoData, ExtraData>> {
        return repository.requestVipPreOrder(request).concatMap { orderResponse ->
            orderResponse.data?.paymentClientSecret?.let {
                return@concatMap createPayDataObservable(it).map { result ->
                    orderResponse.data?.apply {
                        // This maps the SDK's selected method onto PayMethodData, using its
                        // display name as name and its subscription payment tip as discount. If no
                        // selection exists, the result is null.
                        payMethodData = result.getOrNull()?.selected?.let {
                            PayMethodData(
                                    bizNo = it.bizNo,
                                    name = it.displayName,
                                    icon = it.icon,
                                    discount = it.subscriptionPaymentTip
                            )
                        }
                    }
                    orderResponse
                }
            }
            return@concatMap Observable.just(orderResponse)
        }
    }

    // Loads the selected payment method; emits null when it can't be loaded
    private fun createPayDataObservable(clientSecret: String): Observable<Result<PaymentMethodResult?>> {
        // Error and success callbacks each emit one Result and then complete. Only success carries
        // data, and any other outcome carries null. The work is subscribed on the main thread, and
        // emissions are observed on the io scheduler.
        return Observable.create<Result<PaymentMethodResult?>> { emitter ->
            try {
                payService?.loadPaymentData(
                        clientSecret = clientSecret,
                        showLoading = false,
                        error = {status, message ->
                            emitter.onNext(Result.success(null))
                            emitter.onComplete()
                        },
                        success = { data, selectList, defaultAddress ->
                            emitter.onNext(Result.success(data))
                            emitter.onComplete()
                        }
                )?: kotlin.run {
                    // This runs when payService is null, so the chain still gets a value and
                    // completes.
                    emitter.onNext(Result.success(null))
                    emitter.onComplete()
                }
            } catch (e:Exception){
                // Exceptions from the SDK call are swallowed into a null result, so the pre-order
                // response is not lost.
                emitter.onNext(Result.success(null))
                emitter.onComplete()
            }
        }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
    }


}
