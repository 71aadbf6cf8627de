/*
 * Reuses RestaurantListUseCase for super-coupon pages. It overrides only
 * queryInformationListObserver, pointing it at querySuperCouponRestaurantList, so everything else
 * comes from the parent class. The repository goes to the parent and is also kept here for this
 * call.
 */
package com.ca.jalvabex.customer.app.p_restaurant.alliance.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.common.usecase.RestaurantListUseCase
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import io.reactivex.Observable

/**
 * @Description: 餐厅列表
 */
class SuperCouponRestaurantListUseCase constructor(
    owner: LifecycleOwner?,
    private val repository: RestaurantCommonApiRepository
) : RestaurantListUseCase(owner, repository) {

    /**
     * Returns the repository stream for the request as given, typed as InformationListBean plus
     * ExtraData.
     */
    override fun queryInformationListObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<InformationListBean, ExtraData>> {
        return repository.querySuperCouponRestaurantList(request)
    }

}
