/*
 * Reuses RestaurantListUseCase's request handling but sources the list from the member restaurant
 * endpoint of the shared repository.
 */
package com.ca.jalvabex.customer.app.member_v2.view

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.common.usecase.RestaurantListUseCase
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import io.reactivex.Observable

class MemberRestaurantListUseCase(lifecycleOwner: LifecycleOwner?, private val repository: RestaurantCommonApiRepository) :
    RestaurantListUseCase(lifecycleOwner, repository) {
    /**
     * This override only changes which repository call builds the observable; everything else is
     * inherited.
     */
    override fun queryInformationListObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<InformationListBean, ExtraData>> {
        return repository.queryMemberRestaurantList(request)
    }
}
