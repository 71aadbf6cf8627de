/*
 * Reports to the detail repository that the store guide overlay was shown.
 */
package com.ca.jalvabex.domain.restaurant.detail

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.detail.repository.IRestaurantDetailApiRepository

import io.reactivex.Observable

/**
 * fun:上报分店提示框展示
 */
class ReportStorePointsGuideViewShowUseCase(
    lifecycleOwner: LifecycleOwner?,
    private val repository: IRestaurantDetailApiRepository
) : NetUseCase<ReportStorePointsGuideViewShowRequest, Any, ExtraData>(lifecycleOwner) {

    /**
     * The request may be null and its contents are never read. The repository call takes no
     * arguments, and the Any-typed result gives callers nothing typed to parse.
     */
    override fun getObserver(request: ReportStorePointsGuideViewShowRequest?): Observable<BaseResponse2<Any, ExtraData>> {
        return repository.reportGuideOverLayShow()
    }
}
