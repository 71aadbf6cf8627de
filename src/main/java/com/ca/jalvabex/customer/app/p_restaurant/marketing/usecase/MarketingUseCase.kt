/*
 * Base class for the share-info use cases. getObserver delegates to getQueryObservable, which gets
 * the MarketingApi service from FTRetrofitClientV3 and posts the request to the segment returned
 * by getRequestPath. Subclasses choose only that segment and the request type, and the lifecycle
 * owner is passed on to NetUseCase.
 */
package com.ca.jalvabex.customer.app.p_restaurant.marketing.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity

import io.reactivex.Observable

/**
 *@description: 营销系统-获取分享信息
 */
abstract class MarketingUseCase<R : Any>(owner: LifecycleOwner) :
    NetUseCase<R, RestaurantShareEntity, ExtraData>(owner) {

    abstract fun getRequestPath(): String

    override fun getObserver(request: R): Observable<BaseResponse2<RestaurantShareEntity, ExtraData>> =
        getQueryObservable(request)

    protected open fun getQueryObservable(request: R) =
        FTRetrofitClientV3.getService(MarketingApi::class.java).getShareInfo(getRequestPath(), request)
}
