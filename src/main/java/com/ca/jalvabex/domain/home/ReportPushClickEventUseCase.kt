/*
 * Reports a push notification click, described by one string, to the home page repository; the
 * response body is untyped.
 */
package com.ca.jalvabex.domain.home

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.home.repository.HomePageApiRepository

import io.reactivex.Observable

class ReportPushClickEventUseCase(
    owner: LifecycleOwner?,
    private val repository: HomePageApiRepository
):NetUseCase<String,Any,ExtraData>(owner){
    /**
     * The non-null parameter makes Kotlin throw on a null argument before the repository is
     * called.
     */
    override fun getObserver(request: String): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.reportPushClickEvent(request)
    }
}
