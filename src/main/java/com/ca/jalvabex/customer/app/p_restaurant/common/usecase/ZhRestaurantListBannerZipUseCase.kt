/*
 * Builds the Chinese restaurant list with a marketing ads banner slotted into it. The mini
 * restaurant list request and the RESTAURANT_LIST_TAKEAWAY banner request are zipped.
 * convertUiModel then turns the pair into one response whose code and message come from the list.
 * The banner is placed only when the list succeeded and the banner carries entries. A failed
 * banner request is turned into an error response, so it cannot fail the zip.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.LoadingNetUseCase
import ca.jalvabex.common.ktx.safeAddAt
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.customer.app.p_restaurant.common.model.MiniRestaurantListBean
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ZhRestaurantListData
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ZhRestaurantListUiModel
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ZhRestaurantListViewType
import com.ca.jalvabex.customer.app.p_restaurant.common.model.convertToUiModel
import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity
import com.ca.jalvabex.model.common.MarketingAdsBannerDataModel
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * 中文列表获取广告页部分UseCase
 */
class ZhRestaurantListBannerZipUseCase constructor(
    owner: LifecycleOwner,
    private val restaurantRepository: RestaurantCommonApiRepository = RestaurantCommonApiRepository(),
    private val commonApiRepository: CommonApiRepository = CommonApiRepository()
) : LoadingNetUseCase<RestaurantListRequestEntity, ZhRestaurantListData, ExtraData>(owner) {

    /**
     * zip emits after both requests emit. Only the banner stream recovers from errors, so a list
     * error ends the stream with that error.
     */
    override fun getObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<ZhRestaurantListData, ExtraData>> {
        //获取小程序餐厅列表数据
        val queryRestaurantListObservable = queryMiniRestaurantListObserver(request)
        //请求广告位数据MarketingAdsBanner
        val queryBannerObservable: Observable<BaseResponse2<MarketingAdsBannerDataModel, ExtraData>> =
            queryMarketingAdsBannerObserver(request.items, request.link)
        //合并两个请求接口
        return Observable.zip(
            queryRestaurantListObservable,
            queryBannerObservable,
            BiFunction { restaurantListResponse, marketingAdsBannerResponse ->
                //转换为uimodel数据，并将广告位数据添加到当前list中
                convertUiModel(restaurantListResponse, marketingAdsBannerResponse)
            })
    }

    /**
     * Left unconverted so that convertUiModel can merge the banner into the UI model.
     */
    private fun queryMiniRestaurantListObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<MiniRestaurantListBean, ExtraData>> {
        return restaurantRepository.queryMiniRestaurantList(request)
    }

    private fun queryMarketingAdsBannerObserver(
        items: MutableList<RestaurantListSelectedFilterItems>,
        link: String
    ): Observable<BaseResponse2<MarketingAdsBannerDataModel, ExtraData>> {
        return commonApiRepository.queryMartingAdsBanner(
            MarketingAdsViewType.RESTAURANT_LIST_TAKEAWAY.type,
            items,
            link
        ).onErrorReturn {
            // A failed banner request becomes an ERROR_UNKNOWN response without data, which
            // convertUiModel skips.
            return@onErrorReturn BaseResponse2<MarketingAdsBannerDataModel, ExtraData>().apply {
                code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
            }
        }
    }

    /**
     * The banner response's code is never checked; the only thing that matters is whether it
     * carries data with a non-empty adwareBannerList.
     */
    private fun convertUiModel(
        restaurantListResponse: BaseResponse2<MiniRestaurantListBean, ExtraData>,
        marketingAdsBannerResponse: BaseResponse2<MarketingAdsBannerDataModel, ExtraData>
    ): BaseResponse2<ZhRestaurantListData, ExtraData> {
        return BaseResponse2<ZhRestaurantListData, ExtraData>().apply {
            code = restaurantListResponse.code
            message = restaurantListResponse.message
            // When the list failed, data is left unset and the banner is ignored.
            if (restaurantListResponse.isSuccess) {
                val data = restaurantListResponse.data.convertToUiModel()
                marketingAdsBannerResponse.data?.let {
                    if (!it.adwareBannerList.isNullOrEmpty()) {
                        // A null uiList is replaced by an empty ArrayList, so the banner can still
                        // be added.
                        if (data.uiList == null) {
                            data.uiList = arrayListOf()
                        }
                        // Asks safeAddAt for index 3, so with list items a, b, c, d the banner
                        // ends up between c and d.
                        data.uiList?.safeAddAt(
                            3, ZhRestaurantListUiModel(
                                ZhRestaurantListViewType.MARKETING_ADS_BANNER, it
                            )
                        )
                    }
                }
                // Assigned even when no banner was added, so a successful list always carries its
                // converted data.
                this.data = data
            }
        }
    }

}
