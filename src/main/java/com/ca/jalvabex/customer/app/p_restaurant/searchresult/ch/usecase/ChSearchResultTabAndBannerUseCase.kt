/*
 * Combines three requests for a search result page: the business-type tab list, a fan-deals goods
 * banner and an in-store banner, each built from the request's keyword. Each source swaps its
 * errors for an empty response carrying the Java success code, so Observable.zip gets one item
 * from each and emits one combined response. The in-store banner is then checked against the tab
 * data by convertLocalLifeBannerData, which drops it when the selected tab or the takeout content
 * rules it out.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.usecase

import androidx.lifecycle.LifecycleOwner

import ca.jalvabex.common.base.usecase.NetUseCase
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.lib_net.FTRetrofitClientV3
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData

import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSearchGoodsResultBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.model.ChRestaurantSearchTabAndBannerZipBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.model.getChTakeOutData
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.model.getEnTakeOutData
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.model.getSelectBizTab
import com.ca.jalvabex.customer.app.restaurantssearch.api.RestaurantsSearchApi
import com.ca.jalvabex.customer.app.restaurantssearch.model.BizTypeMenuData
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.RestaurantDailySpecialOfferBannerSearchRequest
import com.ca.jalvabex.customer.app.restaurantssearch.usecase.RestaurantInStoreBannerSearchRequest
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity
import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeTopBannerInfoBean

import io.reactivex.Observable

/**
 * 请求Tab和在店 Banner
 */
class ChSearchResultTabAndBannerUseCase(owner: LifecycleOwner) :
    NetUseCase<RestaurantListRequestEntity, ChRestaurantSearchTabAndBannerZipBean, ExtraData>(owner) {
    override fun getObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<ChRestaurantSearchTabAndBannerZipBean, ExtraData>> {
        return Observable.zip(
            queryBizTabListObserver(request),
            queryFanDealsRestaurantListObserver(RestaurantInStoreBannerSearchRequest(request.keyword)),
            queryInStoreRestaurantListObserver(RestaurantInStoreBannerSearchRequest(request.keyword))
        ) { tabListBean, fanDealsBannerResultBean, inStoreResultList ->
            val responseZip = BaseResponse2<ChRestaurantSearchTabAndBannerZipBean, ExtraData>()
            // The combined response is always marked successful; a failed part shows up only as a
            // null field in the bean.
            responseZip.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
            responseZip.data = ChRestaurantSearchTabAndBannerZipBean(
                bizTabList = tabListBean.data,
                restaurantInStoreBannerModel = convertLocalLifeBannerData(
                    tabListBean.data,
                    inStoreResultList.data
                ),
                fanDealsSearchGoodsBannerModel = fanDealsBannerResultBean.data
            )
            responseZip
        }
    }

    /**
     * 如果在外卖内容为空的时候才显示
     */
    private fun convertLocalLifeBannerData(
        bizTabList: List<BizTypeMenuData>,
        restaurantInStoreBannerModel: SearchResultLocalLifeTopBannerInfoBean?
    ): SearchResultLocalLifeTopBannerInfoBean? {
        // Returns the input early when it is null or its bannerList is empty, so an empty-banner
        // model comes back unchanged and skips the checks below; only a model with banners goes
        // on.
        var data: SearchResultLocalLifeTopBannerInfoBean? = restaurantInStoreBannerModel?.let {
            if (it.bannerList.isNotEmpty()) {
                it
            } else {
                null
            }
        } ?: return restaurantInStoreBannerModel

        //所选Tab为5且有本地生活帖子时不展示
        if (bizTabList.getSelectBizTab() == 5 && !data?.localLifePostList.isNullOrEmpty()) {
            return null
        }
        //判断外卖情况 为空才展示在店 banner
        if (data?.showBannerTakeoutEmpty() == true) {
            // With showBannerTakeoutEmpty set, the banner survives only if the Ch takeout data has
            // no restaurants and the En takeout data has no blocks. Example: a null Ch list and
            // empty En blocks keep it; a Ch list with 2 restaurants drops it.
            val chRestaurantList = bizTabList.getChTakeOutData()
            if (chRestaurantList != null && !chRestaurantList.restaurantList.isNullOrEmpty()) {
                data = null
            } else {
                val enRestaurantList = bizTabList.getEnTakeOutData()
                if (enRestaurantList != null && !enRestaurantList.blocks.isNullOrEmpty()) {
                    data = null
                }
            }
        }
        // Reached with the banner intact when showBannerTakeoutEmpty is false or null, or when
        // both takeout checks found nothing.
        return data
    }

    /**
     * Built through serviceAdapterFactory with the shared retrofitClient, while the two banner
     * calls use getService.
     */
    private fun queryBizTabListObserver(request: RestaurantListRequestEntity): Observable<BaseResponse2<List<BizTypeMenuData>, ExtraData>> =
        FTRetrofitClientV3.serviceAdapterFactory
            .create(FTRetrofitClientV3.retrofitClient, RestaurantsSearchApi::class.java)
            .requestSearchResultTab(request)
            .onErrorReturn {
                val bizTypeResponse: BaseResponse2<List<BizTypeMenuData>, ExtraData> =
                    BaseResponse2()
                // A failed tab call becomes a success with null data, so zip still emits.
                bizTypeResponse.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                bizTypeResponse
            }

    private fun queryInStoreRestaurantListObserver(request: RestaurantInStoreBannerSearchRequest): Observable<BaseResponse2<SearchResultLocalLifeTopBannerInfoBean, ExtraData>> =
        FTRetrofitClientV3.getService(RestaurantsSearchApi::class.java)
            .requestSearchResultLocalLifeBanner(request)
            .onErrorReturn {
                val localLifeTopBannerInfo: BaseResponse2<SearchResultLocalLifeTopBannerInfoBean, ExtraData> =
                    BaseResponse2()
                // This fallback has null data, which convertLocalLifeBannerData hands back as a
                // null banner.
                localLifeTopBannerInfo.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                localLifeTopBannerInfo
            }


    /**
     * Takes the in-store request type but forwards only its searchKeyword, inside a
     * RestaurantDailySpecialOfferBannerSearchRequest.
     */
    private fun queryFanDealsRestaurantListObserver(request: RestaurantInStoreBannerSearchRequest): Observable<BaseResponse2<LandingFanDealsSearchGoodsResultBean, ExtraData>> =
        FTRetrofitClientV3.getService(RestaurantsSearchApi::class.java)
            .requestRestaurantSearchFanDealsBanner(
                RestaurantDailySpecialOfferBannerSearchRequest(
                    request.searchKeyword
                )
            )
            .onErrorReturn {
                val extraDataResponse: BaseResponse2<LandingFanDealsSearchGoodsResultBean, ExtraData> =
                    BaseResponse2()
                // A failed fan-deals call leaves fanDealsSearchGoodsBannerModel null in the
                // combined bean.
                extraDataResponse.code = ApiStatusCode.SUCCESS_CODE_JAVA.apiStatusCode
                extraDataResponse
            }

}
