/*
 * Supplies the network observable that loads a restaurant's goods categories, reusing the
 * CategoriesRequest type from QueryGoodsCategoryUseCase so both use cases accept the same request.
 * getObserver, the override NetUseCase requires, delegates to a private builder that creates
 * ChRestaurantApiService from the shared FTRetrofitClientV3 client.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.usecase

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantGoodsCategoryBean
import com.ca.jalvabex.customer.app.restaurantdetail.usecase.QueryGoodsCategoryUseCase
import com.ca.jalvabex.customer.app.restaurantdetail_ch.api.ChRestaurantApiService
import io.reactivex.Observable

class ChQueryGoodsCategoryUseCase(owner: LifecycleOwner?) :
    NetUseCase<QueryGoodsCategoryUseCase.CategoriesRequest, RestaurantGoodsCategoryBean, ExtraData>(
        owner
    ) {

    /***获取接口请求对象**/
    override fun getObserver(request: QueryGoodsCategoryUseCase.CategoriesRequest): Observable<BaseResponse2<RestaurantGoodsCategoryBean, ExtraData>> {
        return getGoodsCategoryObservable(request)
    }

    /*** 商品分类  */
    private fun getGoodsCategoryObservable(request: QueryGoodsCategoryUseCase.CategoriesRequest): Observable<BaseResponse2<RestaurantGoodsCategoryBean, ExtraData>> {
        // A service instance is created on every call, and the request is sent together with its
        // trace id, read through getrTraceId as a second argument.
        return FTRetrofitClientV3.serviceAdapterFactory.create(
            FTRetrofitClientV3.retrofitClient,
            ChRestaurantApiService::class.java
        )
            .queryGoodsCategories(request, request.getrTraceId())
    }

}
