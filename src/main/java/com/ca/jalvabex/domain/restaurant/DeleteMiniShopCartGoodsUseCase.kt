/*
 * Deletes goods from a mini-shop cart through the restaurant repository, using LoadingNetUseCase
 * and a lifecycle owner that may not be null.
 */
package com.ca.jalvabex.domain.restaurant

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.datasource.restaurant.repository.IRestaurantApiRepository

import io.reactivex.Observable

class DeleteMiniShopCartGoodsUseCase(
    owner: LifecycleOwner,
    private val repository: IRestaurantApiRepository
) :
    LoadingNetUseCase<DeleteMiniShopCartGoodsRequest, Void, ExtraData>(owner) {

    override fun getObserver(request: DeleteMiniShopCartGoodsRequest): Observable<BaseResponse2<Void, ExtraData>> {
        // Nulls in cartId, in the itemId list or inside it are not filtered here, so the
        // repository receives them unchanged.
        return repository.deleteMiniShopCartGoods(request.cartId, request.itemId)
    }

}
