/*
 * Reports a push notification click by turning the request's fields into a string map for the home
 * page repository. The request must be non-null, while each of its fields may be null.
 */
package com.ca.jalvabex.domain.home

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.home.repository.HomePageApiRepository

import io.reactivex.Observable

class ReportPushClickUseCase(
    owner: LifecycleOwner?,
    private val repository: HomePageApiRepository
):NetUseCase<ReportPushClickRequest,Any,ExtraData>(owner){
    override fun getObserver(request: ReportPushClickRequest): Observable<BaseResponse2<Any, ExtraData>> {
        // The two Int ids use Kotlin's nullable toString, so a null id is sent as the text "null",
        // for example userWechatId null gives "null", not an absent value; the String fields stay
        // null.
        return repository.reportPushClick(
            mutableMapOf(
                "link" to request.link,
                "userWechatId" to request.userWechatId.toString(),
                "msgWechatId" to request.msgWechatId.toString(),
                "registrationId" to request.registrationId,
                "batchNo" to request.batchNo,
            )
        )
    }
}
