/*
 * Records a dislike reason for a restaurant. getObserver hands the request's shopId, reason and
 * isAd to the restaurant repository and returns its Observable unchanged, so success carries no
 * body, only ExtraData.
 */
package com.ca.jalvabex.domain.restaurant

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.repository.IRestaurantApiRepository
import com.ca.jalvabex.domain.restaurant.request.MarkRestaurantReasonsRequestModel

import io.reactivex.Observable

/**
 * fun:标记餐厅dislike理由
 */
class MarkRestaurantDislikeUseCase(
    lifecycleOwner: LifecycleOwner?,
    private val repository: IRestaurantApiRepository
) :
    NetUseCase<MarkRestaurantReasonsRequestModel, Void, ExtraData>(lifecycleOwner) {

    override fun getObserver(request: MarkRestaurantReasonsRequestModel): Observable<BaseResponse2<Void, ExtraData>> {
        // Arguments go as shopId, reason, isAd; nothing is checked or converted first.
        return repository.markRestaurantDislike(request.shopId, request.reason, request.isAd)
    }
}
