/*
 * Fetches the recommendation diversion feed and turns it into a list of typed display items.
 * getObserver sends source and sessionId to the diversion endpoint and wraps each reply in a new
 * BaseResponse2. Its data is a RecommendDiversionUIModuleBean holding the sessionId, hasNext and
 * the converted list. convertUiList maps each product entry to one MultiTypeItemData, chosen by
 * which of its fields is set, and stamps the entry's traceId onto the chosen object. It puts a
 * title card first unless the request is a load-more.
 */
package com.ca.jalvabex.domain.restaurant.search

import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import com.ca.jalvabex.customer.app.restaurantssearch.model.RecommendDiversionRequest
import com.ca.jalvabex.customer.app.restaurantssearch.model.ResultLocalLifeSearchUIType
import com.ca.jalvabex.datasource.restaurant.search.RestaurantSearchApiService
import com.ca.jalvabex.model.restaurant.search.RecommendDiversionDataBean
import com.ca.jalvabex.model.restaurant.search.RecommendDiversionProductData
import com.jalvabex.ca.dapter.multi.MultiTypeItemData
import io.reactivex.Observable

class RecommendDiversionSearchUseCase(owner: LifecycleOwner?) : NetUseCase<RecommendDiversionRequest, RecommendDiversionUIModuleBean, ExtraData>(owner) {

    public override fun getObserver(request: RecommendDiversionRequest): Observable<BaseResponse2<RecommendDiversionUIModuleBean, ExtraData>> {
        return request.run {
            FTRetrofitClientV3.serviceAdapterFactory.create(
                FTRetrofitClientV3.retrofitClient,
                RestaurantSearchApiService::class.java
            ).requestRecommendDiversionList(
                mutableMapOf(
                    "source" to source,
                    "sessionId" to sessionId
                )
            ).map { response ->
                BaseResponse2<RecommendDiversionUIModuleBean, ExtraData>().apply {
                    code = response.code
                    message = response.message
                    // response.data is cast to a nullable RecommendDiversionDataBean each time, so
                    // null data gives null sessionId and hasNext and an empty list.
                    data = RecommendDiversionUIModuleBean(
                        (response.data as RecommendDiversionDataBean?)?.sessionId,
                        (response.data as RecommendDiversionDataBean?)?.hasNext,
                        convertUiList((response.data as RecommendDiversionDataBean?)?.list, isLoadMore)
                    )
                }
            }
        }
    }

    /**
     * 获取对应显示数据列表
     */
    private fun convertUiList(
        list: List<RecommendDiversionProductData>?, isLoadMore: Boolean = false
    ): List<MultiTypeItemData<*>> {
        // A null or empty list returns no items at all, not even the title card.
        if (list.isNullOrEmpty()) {
            return arrayListOf()
        }
        val items = arrayListOf<MultiTypeItemData<*>>()
        //非loadmore添加标题
        if (!isLoadMore) {
            // The title card has a null payload. Example: a first page of 3 entries, each with one
            // field set, gives 4 items, and a load-more page of the same 3 entries gives 3.
            items.add(MultiTypeItemData<Any?>(ResultLocalLifeSearchUIType.RECOMMEND_TITLE_CARD.type, null))
        }
        list.forEach {
            // Branch order sets priority: an entry with both lifePost and lifeProduct becomes only
            // a post card, and an entry with none of the five fields adds nothing.
            when {
                it.lifePost != null -> {
                    // traceId is written onto the payload object itself, so the same instance that
                    // backs the card carries the id.
                    items.add(MultiTypeItemData(ResultLocalLifeSearchUIType.LOCAL_LIFE_POST.type, (it.lifePost!!.apply {
                        recommendTraceId = it.traceId
                    })))
                }
                it.lifeProduct != null -> {
                    items.add(MultiTypeItemData(ResultLocalLifeSearchUIType.GROUP_COMMODITY.type, (it.lifeProduct!!.apply {
                        recommendTraceId = it.traceId
                    })))
                }
                it.takeawayProduct != null -> {
                    items.add(
                        MultiTypeItemData(
                            ResultLocalLifeSearchUIType.TAKE_AWAY_PRODUCT_CARD.type, (it.takeawayProduct!!.apply {
                                recommendTraceId = it.traceId
                            })
                        )
                    )
                }
                it.takeawayMerchant != null -> {
                    items.add(
                        MultiTypeItemData(
                            ResultLocalLifeSearchUIType.TAKE_AWAY_MERCHANT_CARD.type, (it.takeawayMerchant!!.apply {
                                recommendTraceId = it.traceId
                            })
                        )
                    )
                }
                it.banner != null -> {
                    // A banner whose adwareBannerList is null or empty is dropped, and a kept
                    // banner is added as is, without a traceId.
                    if (!it.banner?.adwareBannerList.isNullOrEmpty()) {
                        items.add(
                            MultiTypeItemData(ResultLocalLifeSearchUIType.AD_BANNER_CARD.type, it.banner)
                        )
                    }
                }
            }
        }
        return items
    }

}
