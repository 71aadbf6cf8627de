/*
 * Builds the English restaurant list stream with a marketing ads banner merged into it. The
 * parent's converted list request and a banner request for the RESTAURANT_LIST_TAKEAWAY view type
 * run side by side, and Observable.zip pairs their first results into one response. The list
 * response decides the outcome, because its code, message and data are carried through. The banner
 * adds one RESTAURANT_LIST_MARKETING_ADS_BANNER bean only when the list succeeded and the banner
 * has entries.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.ktx.safeAddAt
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.ui.marketingads.enums.MarketingAdsViewType
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.main.view.adapter_en.EnHomeInformationComponentType
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModel
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.common.api.RestaurantCommonApiRepository
import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity
import com.ca.jalvabex.model.common.MarketingAdsBannerDataModel
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Reuses queryRestaurantListObserver from the parent; commonApiRepository defaults to a new
 * CommonApiRepository when none is passed.
 */
class EnRestaurantListBannerZipUseCase constructor(
    owner: LifecycleOwner,
    repository: RestaurantCommonApiRepository,
    private val commonApiRepository: CommonApiRepository = CommonApiRepository()
) : EnRestaurantListUseCase(owner, repository) {
    override fun getObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<EnHomeInformationModel, ExtraData>> {
        val queryRestaurantListObservable = queryRestaurantListObserver(request)
        val queryBannerObservable: Observable<BaseResponse2<MarketingAdsBannerDataModel, ExtraData>> =
            queryMarketingAdsBannerObserver(request.items, request.link)
        // zip emits once both sources have emitted. Banner errors are turned into a response
        // below, so only a list error fails the whole stream.
        return Observable.zip(
            queryRestaurantListObservable,
            queryBannerObservable,
            BiFunction { restaurantListResponse, marketingAdsBannerResponse ->
                val marketingAdsBanner: MarketingAdsBannerDataModel? =
                    marketingAdsBannerResponse.data
                // A failed list keeps its data untouched and the banner is dropped.
                if (restaurantListResponse.isSuccess) {
                    if (marketingAdsBanner != null && !marketingAdsBanner.adwareBannerList.isNullOrEmpty()) {
                        val enBean = EnHomeInformationModuleBean(
                            EnHomeInformationComponentType.RESTAURANT_LIST_MARKETING_ADS_BANNER.type,
                            marketingAdsBanner,
                            null
                        )
                        // A null or empty list gets the banner as its only item. If data itself is
                        // null, the safe-call assignments are skipped and no banner is shown.
                        if (restaurantListResponse.data?.dataList.isNullOrEmpty()) {
                            restaurantListResponse.data?.dataList = mutableListOf(enBean)
                        } else {
                            // Copies the items into a mutable list and asks safeAddAt for index 3,
                            // so [a, b, c, d, e] becomes [a, b, c, banner, d, e].
                            restaurantListResponse.data?.dataList = restaurantListResponse.data?.dataList?.toMutableList()?.apply { safeAddAt(3, enBean) }
                        }
                    }
                }
                // The banner response's code and message never reach the caller.
                return@BiFunction BaseResponse2<EnHomeInformationModel, ExtraData>().apply {
                    code = restaurantListResponse.code
                    message = restaurantListResponse.message
                    data = restaurantListResponse.data
                }
            }
        )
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
            return@onErrorReturn BaseResponse2<MarketingAdsBannerDataModel, ExtraData>().apply {
                code = ApiStatusCode.ERROR_UNKNOWN.apiStatusCode
            }
        }
    }
}
