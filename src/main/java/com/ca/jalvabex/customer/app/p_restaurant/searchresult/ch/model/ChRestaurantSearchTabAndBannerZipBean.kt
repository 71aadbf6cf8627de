/*
 * Bundles the business tab list with the in-store and FanDeals banner models into one Parcelable
 * value. The selected tab's data and the take-out redirect URL are not stored but computed from
 * the list on every read.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.model

import android.os.Parcelable
import com.ca.jalvabex.customer.app.p_goods.group.model.LandingFanDealsSearchGoodsResultBean
import com.ca.jalvabex.customer.app.restaurantssearch.model.BizTypeMenuData
import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo
import com.ca.jalvabex.model.restaurant.search.SearchResultLocalLifeTopBannerInfoBean
import kotlinx.parcelize.Parcelize

/*
 * CH restaurant search: business tabs together with the in-store and FanDeals banner models
 */
@Parcelize
data class ChRestaurantSearchTabAndBannerZipBean(
    val bizTabList: List<BizTypeMenuData?>?,
    var restaurantInStoreBannerModel: SearchResultLocalLifeTopBannerInfoBean? = null,
    var fanDealsSearchGoodsBannerModel: LandingFanDealsSearchGoodsResultBean? = null
) : Parcelable {

    /**
     * Current selected zone data
     */
    val selectedSearchResultData: SearchResultBaseInfo? get() = bizTabList?.find { it?.isSelected == true }?.data?.data


    /**
     * Null when the list is null, has no tab with bizType_2 of 1, or that tab has no take-out
     * data.
     */
    val redirectUrlLink: String? get() {
        return bizTabList.getChTakeOutData()?.redirectUrl
    }
}
