/*
 * Supplies the request observable for a LoadingNetUseCase by passing the OrderBannerShareRequest
 * to the injected repository's banner share query, typed with OrderBannerShareBean data and
 * ExtraData extras.
 */
package com.ca.jalvabex.customer.app.payresult_v2.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.hybrid.repository.IHybridApiRepository
import com.ca.jalvabex.model.hybrid.request.OrderBannerShareRequest
import com.ca.jalvabex.model.order.list.OrderBannerShareBean

import io.reactivex.Observable

/**
 * 获取支付成功页面的banner分享信息
 **/
class OrderBannerShareUseCase(
    owner: LifecycleOwner,
    private val repository: IHybridApiRepository,
) : LoadingNetUseCase<OrderBannerShareRequest, OrderBannerShareBean, ExtraData>(owner) {

    /**
     * No onErrorReturn is applied here, so any failure from the repository reaches subscribers
     * unchanged.
     */
    override fun getObserver(request: OrderBannerShareRequest): Observable<BaseResponse2<OrderBannerShareBean, ExtraData>> {
        return repository.queryOrderBannerShare(request)
    }
}
