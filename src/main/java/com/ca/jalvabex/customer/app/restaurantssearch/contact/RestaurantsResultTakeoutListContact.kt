/*
 * A contract for loading the takeout result tabs. The presenter sends a list request entity, and
 * the view receives a single combined tab-and-banner bean, which may be null. The presenter also
 * reports events for the in-store local-life banner, and every field of those reports may be null.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.contact

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.p_restaurant.searchresult.ch.model.ChRestaurantSearchTabAndBannerZipBean
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

interface RestaurantsResultTakeoutListContact {
  interface View : IView {
    fun onRequestSearchResultTabsResult(tabAndBannerZipBean: ChRestaurantSearchTabAndBannerZipBean?)
  }

  interface Presenter<V : View?> : IPresenter<V> {
    /**
     * The parameter named keyword carries the whole request entity, not a string.
     */
    fun requestSearchResultTabs(keyword: RestaurantListRequestEntity)

    /**
     * 商店内部的本地生活广告位数据上报
     */
    fun reportLocalLifeBannerEvent(sessionId: String?, componentType: String?, searchKeyword: String?, projectDisplayType: String?, actionType: String?)
  }
}
