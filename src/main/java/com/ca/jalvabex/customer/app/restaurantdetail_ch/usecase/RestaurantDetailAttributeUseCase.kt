/*
 * Loads restaurant detail attributes per shipping type, with an in-memory cache in front of the
 * network. getObserver first emits a synthetic response with code 0 that holds the cached bean, if
 * there is one. flatMap then passes that response through when it has data, or swaps in the
 * network call when data is null. The cache is only filled through setDetailAttributeCacheBean, so
 * callers must store a bean after a load for later requests to hit it.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailAttributeBean

import io.reactivex.Observable

class RestaurantDetailAttributeUseCase(lifecycleOwner: LifecycleOwner) :
    NetUseCase<QueryRestaurantDetailAttributeRequest, RestaurantDetailAttributeBean, ExtraData>(lifecycleOwner) {
    /**
     * 记录页面信息（key 为shippingType value为bean信息）
     */
    private val detailAttributeCacheBean = mutableMapOf<String, RestaurantDetailAttributeBean>()

    override fun getObserver(request: QueryRestaurantDetailAttributeRequest): Observable<BaseResponse2<RestaurantDetailAttributeBean, ExtraData>> {
        // Observable.create runs its block on subscription, so the cache is read when the
        // observable is subscribed to, not when getObserver is called.
        return Observable.create<BaseResponse2<RestaurantDetailAttributeBean, ExtraData>> {
            val response = BaseResponse2<RestaurantDetailAttributeBean, ExtraData>()
            response.code = 0
            response.data = detailAttributeCacheBean[request.shippingType]
            it.onNext(response)
            it.onComplete()
        }.flatMap {
            if (it.data == null) {
                FTRetrofitClientV3.getService(ChRestaurantApiService::class.java).queryRestaurantDetailAttribute(
                    request, request.rTraceId)
            } else {
                Observable.just(it)
            }
        }
    }

    /**
     * The first write wins: an existing entry for the shipping type is kept and the new bean is
     * ignored until clearCache empties the map.
     */
    fun setDetailAttributeCacheBean(shippingType: String, bean: RestaurantDetailAttributeBean) {
        if (detailAttributeCacheBean[shippingType] == null) {
            detailAttributeCacheBean[shippingType] = bean
        }
    }

    /**
     * True exactly when getObserver would go to the network for this shipping type.
     */
    fun needShowLoading(shippingType: String) = detailAttributeCacheBean[shippingType] == null

    fun clearCache() {
        detailAttributeCacheBean.clear()
    }
}
