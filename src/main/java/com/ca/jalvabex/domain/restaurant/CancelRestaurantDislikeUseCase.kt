/*
 * Asks the restaurant repository to cancel a dislike for one shop. getObserver passes the
 * request's shopId and isAd unchanged and returns the repository's Observable as is, with a Void
 * body and ExtraData.
 */
package com.ca.jalvabex.domain.restaurant

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.repository.IRestaurantApiRepository
import com.ca.jalvabex.domain.restaurant.request.CancelRestaurantDislikeRequestModel

import io.reactivex.Observable

/**
 * fun:取消餐厅dis-like请求
 */
class CancelRestaurantDislikeUseCase(
    lifecycleOwner: LifecycleOwner?,
    private val repository: IRestaurantApiRepository
) :
    NetUseCase<CancelRestaurantDislikeRequestModel, Void, ExtraData>(lifecycleOwner) {


    /**
     * The response is not mapped or filtered, and the optional lifecycle owner goes only to the
     * NetUseCase constructor.
     */
    override fun getObserver(request: CancelRestaurantDislikeRequestModel): Observable<BaseResponse2<Void, ExtraData>> {
        return repository.cancelRestaurantDislike(request.shopId, request.isAd)
    }
}
