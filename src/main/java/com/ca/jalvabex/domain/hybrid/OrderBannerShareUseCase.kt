/*
 * Fetches order banner share content through the hybrid repository as a loading network use case,
 * forwarding the request unchanged.
 */
package com.ca.jalvabex.domain.hybrid

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.hybrid.repository.IHybridApiRepository
import com.ca.jalvabex.model.hybrid.request.OrderBannerShareRequest
import com.ca.jalvabex.model.order.list.OrderBannerShareBean

import io.reactivex.Observable

/**
 * 同城取餐分享 配送分享 评价分享文案内容
 */
class OrderBannerShareUseCase(owner: LifecycleOwner?, private val repository: IHybridApiRepository) : LoadingNetUseCase<OrderBannerShareRequest, OrderBannerShareBean, ExtraData>(owner) {
    /**
     * Takes a non-null request, unlike the nullable requests elsewhere here, and declares a
     * nullable observable return.
     */
    override fun getObserver(request: OrderBannerShareRequest): Observable<BaseResponse2<OrderBannerShareBean, ExtraData>>? {
        return repository.queryOrderBannerShare(request)
    }
}
