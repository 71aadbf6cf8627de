/*
 * Requests brand recommendation info for a restaurant by unpacking RecommendBrandRequest into the
 * restaurant repository call. It requires a non-null lifecycle owner.
 */
package com.ca.jalvabex.domain.restaurant.detail

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.repository.IRestaurantApiRepository
import com.ca.jalvabex.model.restaurant.detail.BrandRecommendModel

import io.reactivex.Observable

class RecommendBrandRestaurantUseCase(
    lifecycleOwner: LifecycleOwner,
    private val repository: IRestaurantApiRepository
) : NetUseCase<RecommendBrandRequest, BrandRecommendModel, ExtraData>(lifecycleOwner) {

    override fun getObserver(request: RecommendBrandRequest): Observable<BaseResponse2<BrandRecommendModel, ExtraData>> {
        // Fields go in constructor order: restaurantId, shippingType, lat, lng. Nulls, including
        // missing coordinates, are passed on unchecked.
        return repository.queryBrandRecommendInfo(
            request.restaurantId,
            request.shippingType,
            request.lat,
            request.lng
        )
    }

}
