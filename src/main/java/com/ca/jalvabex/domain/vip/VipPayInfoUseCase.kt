/*
 * Requests VIP payment info and, when the response has a payment client secret, asks the payment
 * SDK for the selected payment method and stores it as payMethodData. createObserver chains the
 * repository call into createPayDataObservable through concatMap, so the response is emitted only
 * after the SDK lookup ends. SDK errors, exceptions and a missing service all turn into a null
 * result. The lookup therefore never fails the chain, and the response still goes out with
 * payMethodData set to null.
 */
package com.ca.jalvabex.domain.vip

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.android.payment.api.bean.PaymentMethodResult
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.common.base.usecase.LoadingNetUseCaseKtx
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.vip.repository.VipApiRepository
import com.ca.jalvabex.model.vip.MembershipPayInfoBean
import com.ca.jalvabex.model.vip.PayMethodData
import com.ca.jalvabex.model.vip.VipInfoRequest

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.Result

class VipPayInfoUseCase(owner: LifecycleOwner, private val repository: VipApiRepository)
    : LoadingNetUseCaseKtx<VipInfoRequest, MembershipPayInfoBean, ExtraData>(owner) {

    /**
     * This is resolved once, from the activity on top of the stack at first use. If no activity
     * exists then, null is cached for the life of this use case.
     */
    private val payService by lazy {
        ActivityStackManager.getInstance().stackTopActivity?.let {
            FTPaymentSDK.with(it).createPaymentPrePayService()
        }
    }

    override fun createObserver(
        request: VipInfoRequest,
    ): Observable<BaseResponse2<MembershipPayInfoBean, ExtraData>> {
        return repository.requestVipPayInfo(request).concatMap { payInfoResponse ->
            payInfoResponse.data?.paymentClientSecret?.let {
                return@concatMap createPayDataObservable(it).map {result ->
                    payInfoResponse.data?.apply {
                        // Only bizNo, display name, icon and subscription payment tip are copied
                        // from the selected method. If nothing is selected, payMethodData is set
                        // to null.
                        payMethodData = result.getOrNull()?.selected?.let {
                            PayMethodData(
                                bizNo = it.bizNo,
                                name = it.displayName,
                                icon = it.icon,
                                discount = it.subscriptionPaymentTip
                            )
                        }
                    }
                    payInfoResponse
                }
            }
            return@concatMap Observable.just(payInfoResponse)
        }
    }

    // Loads the selected payment method; emits null when it can't be loaded
    private fun createPayDataObservable(clientSecret: String): Observable<Result<PaymentMethodResult?>> {
        // Each path in this block emits a success Result and then completes. The Result holds data
        // only from the success callback. The SDK call is subscribed on the Android main thread,
        // and the later mapping runs on the io scheduler.
        return Observable.create<Result<PaymentMethodResult?>> { emitter ->
            try {
                // If payService is null, loadPaymentData is skipped and the elvis branch emits a
                // null result.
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
                    emitter.onNext(Result.success(null))
                    emitter.onComplete()
                }
            } catch (e:Exception){
                // A thrown exception becomes a null result, not an error, so the outer response is
                // still delivered.
                emitter.onNext(Result.success(null))
                emitter.onComplete()
            }
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
    }

}
