/*
 * Loads the raw restaurant list, attaches UI module beans built from its blocks, and as a side
 * effect caches part of the list for the home page. The source request comes from
 * queryInformationListObserver, which subclasses can replace. The mapping and caching in
 * getObserver then apply to whatever that method returns.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_main.home.common.cache.FlowListCacheManager
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean
import com.ca.jalvabex.customer.app.restaurants.usecase.QueryRestaurantListUseCase
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

import io.reactivex.Observable

/**
 * Unlike the other list use cases in this package, owner may be null here.
 */
open class RestaurantListUseCase constructor(
    owner: LifecycleOwner?,
    private var repository: RestaurantCommonApiRepository
) :
    LoadingNetUseCase<RestaurantListRequestEntity, InformationListBean, ExtraData>(owner) {
    public override fun getObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<InformationListBean, ExtraData>> {
        return queryInformationListObserver(request)
            .map {
                it.data?.uiModuleBeans =
                    QueryRestaurantListUseCase.convertUIModule(it.data?.blocks)
                return@map it
            }
            .doOnNext {
                // Null data or null blocks give a null receiver, which counts as empty and stops
                // the caching.
                it.data?.blocks?.filterNotNull().run {
                    // Caching also stops when ApplicationMemory reports that home page data
                    // caching is off.
                    if (this.isNullOrEmpty() || !ApplicationMemory.getInstance()
                            .isCacheHomePageData()
                    ) {
                        return@doOnNext
                    }
                    val moduleList =
                        this.filter { it.isNormalRestaurantModule || it.isNormalRestaurantGoodsModule }
                    // Keeps at most the first six matching modules: ten matches give indices 0 to
                    // 5, and four matches are all kept.
                    val subList = moduleList.subList(0, moduleList.size.coerceAtMost(6))
                    FlowListCacheManager.cacheEnFlowData(
                        JsonParseUtils.parseObjectToJson(
                            subList
                        )
                    )
                }
            }
    }

    open fun queryInformationListObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<InformationListBean, ExtraData>> {
        return repository.queryRestaurantList(request)
    }
}
