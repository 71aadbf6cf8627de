/*
 * Supplies the super-coupon mini restaurant list. LoadingNetUseCase is built with an optional
 * LifecycleOwner and asks getObserver for its request stream. This class answers with the
 * repository's querySuperCouponMiniRestaurantList, whose results are MiniRestaurantListBean plus
 * ExtraData.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantListBean
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import io.reactivex.Observable

/**
 * @Description: 餐厅列表
 */
class SuperCouponMiniRestaurantListUseCase(
    owner: LifecycleOwner?,
    private val repository: RestaurantCommonApiRepository
) : LoadingNetUseCase<RestaurantListRequestEntity, MiniRestaurantListBean, ExtraData>(owner) {

    /**
     * The request entity goes to the repository unchanged, and no parameters are added or checked
     * here.
     */
    override fun getObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<MiniRestaurantListBean, ExtraData>> {
        return repository.querySuperCouponMiniRestaurantList(request)
    }
}
