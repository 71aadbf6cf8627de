/*
 * Combines the evaluate-popup query with the red-packet request into one response carrying an
 * EvaluateRedPackageZipBean. Each source turns its own error into an empty response, so one
 * failing call does not fail the whole result. Only when both data values are null does the
 * combined response carry an error code. The caller's order number and restaurant id go into the
 * red-packet request body.
 */
package com.ca.jalvabex.domain.hybrid

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.hybrid.repository.HybridApiRepository
import com.ca.jalvabex.model.hybrid.EvaluatePopupBean
import com.ca.jalvabex.model.hybrid.RedPacketBean
import com.ca.jalvabex.model.hybrid.request.RedPacketRequestBody

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * 是否显示评价弹窗、是否显示红包
 */
class EvaluateRedPackageZipUseCase(owner: LifecycleOwner?,
                                   private val repository: HybridApiRepository
) : NetUseCase<EvaluateRedPackageZipRequest,
        EvaluateRedPackageZipBean, ExtraData>(owner) {
    override fun getObserver(request: EvaluateRedPackageZipRequest?): Observable<BaseResponse2<EvaluateRedPackageZipBean, ExtraData>> {
        // zip pairs the nth emission of each source, so if either source completes without
        // emitting, no combined response is produced.
        return Observable.zip(
                getEvaluateObservable(EVALUATE_TYPE),
                getRedPackageObservable(RedPacketRequestBody(TASK_KEY).also {
                    // A null request leaves both merchantId and orderNo null in the body.
                    it.merchantId = request?.restaurantId
                    it.orderNo = request?.orderSn
                }),
                BiFunction { t1, t2 ->
                    var response = BaseResponse2<EvaluateRedPackageZipBean, ExtraData>()
                    // Example: if the evaluate call fails and the red packet call returns data,
                    // the code is success and the bean holds a null evaluateBean next to the red
                    // packet.
                    if (t1.data == null && t2.data == null){
                        response.code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
                    } else{
                        response.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                        response.data = (EvaluateRedPackageZipBean(t1.data,t2.data))
                    }
                    response
                })
    }

    private fun getEvaluateObservable(keyStr: String): Observable<BaseResponse2<EvaluatePopupBean, ExtraData>> {
       // Any error becomes a response with null data so the zip can still emit; the original error
       // is dropped.
       return repository.isShowEvaluate(keyStr).onErrorReturn {
            var response = BaseResponse2<EvaluatePopupBean, ExtraData>()
            response.data = null
            response
       }
    }

    private fun getRedPackageObservable(requestBody: RedPacketRequestBody): Observable<BaseResponse2<RedPacketBean, ExtraData>> {
        // Same error fallback as the evaluate call.
        return repository.requestRedPacket(requestBody).onErrorReturn {
            var response = BaseResponse2<RedPacketBean, ExtraData>()
            response.data = null
            response
       }
    }

    companion object {
        private const val EVALUATE_TYPE = "ORDER_DONE"

        private const val TASK_KEY = "OrderCreated"
    }

}
