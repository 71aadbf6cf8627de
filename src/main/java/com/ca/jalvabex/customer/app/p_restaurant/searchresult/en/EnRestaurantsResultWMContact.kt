/*
 * Defines the contract between the English restaurant search result screen and its presenter. The
 * presenter requests first pages, further pages and filters for a ResultListPageModel, and reports
 * tracking events for visible items. The view receives the results as lists of
 * EnHomeInformationModuleBean, spell-check hints, filter beans or an empty or server error page.
 */
package com.ca.jalvabex.customer.app.p_restaurant.searchresult.en

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.ResultListPageModel
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean
import com.ca.jalvabex.customer.app.restaurants.model.SpellCheckVoBean
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems
import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo

interface EnRestaurantsResultWMContact {
    interface View : IView {
        // 获取缓存数据
        fun getCacheData(): SearchResultBaseInfo?

        fun isHaveFilter(): Boolean

        /**
         * Gives the presenter the filter items currently chosen on the screen.
         */
        fun getSelectedItems(): List<RestaurantListSelectedFilterItems>

        /**
         * Replaces the shown list, while loadMoreSearchResult appends the next page.
         */
        fun refreshSearchResult(informationList: List<EnHomeInformationModuleBean>)

        fun loadMoreSearchResult(informationList: List<EnHomeInformationModuleBean>)

        /**
         * hasNext tells the view whether more pages can still be requested.
         */
        fun loadMoreFinish(hasNext: Boolean)

        fun showSpellCheck(spellCheckVo: SpellCheckVoBean?)

        fun showEmptyPage()

        fun showServerErrorPage()

        /**
         * The list may be null.
         */
        fun updateRestaurantFilter(selectBeanList: List<RestaurantFilterBean>?)
    }

    interface Presenter : IPresenter<View> {
        /**
         * The Boolean flags are nullable with defaults, so callers that omit them get no empty
         * filter, no refresh, loading shown and no cache use.
         */
        fun requestResultAndRecommendRestaurantsData(
            pageModel: ResultListPageModel?, isEmptyFilter: Boolean = false,
            isRefresh: Boolean? = false, isShowLoading: Boolean? = true, useCacheData: Boolean? = false
        )

        /**
         * Takes the same nullable page model as the first request.
         */
        fun loadMoreRestaurantList(pageModel: ResultListPageModel?)

        fun requestFilter(pageModel: ResultListPageModel?)

        // region 搜索埋点

        fun convertAndReportTrackerEvent(
            visibleList: MutableList<EnHomeInformationModuleBean>,
            pageModel: ResultListPageModel?
        )

        // endregion
    }
}
