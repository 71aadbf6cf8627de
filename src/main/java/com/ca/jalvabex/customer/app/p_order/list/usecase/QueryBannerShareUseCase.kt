/*
 * Fetches share information for the order-list banner from the banner's sourceLink. The sourceLink
 * is wrapped in the Parcelable BannerShareRequest so the request can travel in a Bundle or Intent.
 * The LoadingNetUseCase base calls getObserver, which returns the Observable of an
 * OrderBannerShareBean response.
 */
package com.ca.jalvabex.customer.app.p_order.list.usecase

import android.os.Parcelable

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_order.list.injection.OrderListApiService
import com.ca.jalvabex.model.order.list.OrderBannerShareBean

import io.reactivex.Observable

import kotlinx.parcelize.Parcelize

/**
 * 功能：
 * - 请求订单列表banner的分享信息
 */
class QueryBannerShareUseCase(
    owner: LifecycleOwner
) : LoadingNetUseCase<QueryBannerShareUseCase.BannerShareRequest, OrderBannerShareBean, ExtraData>(
    owner
) {

    /**
     * Builds OrderListApiService from the shared Retrofit client via the adapter factory and
     * forwards the request unchanged, so a null request reaches queryOrderBannerShare as null.
     */
    override fun getObserver(request: BannerShareRequest?): Observable<BaseResponse2<OrderBannerShareBean, ExtraData>> {
        return FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            OrderListApiService::class.java
        ).queryOrderBannerShare(request)
    }


    //===================================数据结构============================================
    @Parcelize
    data class BannerShareRequest(
        val sourceLink: String?
    ) : Parcelable
    //===============================================================================================
}
