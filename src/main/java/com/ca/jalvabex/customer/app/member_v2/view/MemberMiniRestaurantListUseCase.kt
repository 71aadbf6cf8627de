/*
 * Supplies the network call for the member mini-restaurant list. getObserver maps a list request
 * to the repository's member query Observable, and the LoadingNetUseCase base runs it with the
 * optional lifecycle owner. The presenter sets setShowLoading before each run.
 */
package com.ca.jalvabex.customer.app.member_v2.view

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantListBean
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import io.reactivex.Observable

class MemberMiniRestaurantListUseCase(
        owner: LifecycleOwner?,
        private val repository: RestaurantCommonApiRepository
) : LoadingNetUseCase<RestaurantListRequestEntity, MiniRestaurantListBean, ExtraData>(owner) {

    override fun getObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<MiniRestaurantListBean, ExtraData>> {
        return repository.queryMemberMiniRestaurantList(request)
    }

}
