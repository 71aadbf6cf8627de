/*
 * A contract for the local-life tab of the search results. The presenter loads the first page,
 * optionally from the view's cached data, and later pages through loadMoreLocalLifeData. It reads
 * the keyword, theme code and entrance source from the view. The view either replaces or appends
 * the list.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.contact

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

interface RestaurantsResultLocalLifeContact {

    interface View : IView {
        fun refreshSearchResult(listData: List<MultiTypeItemData<*>>?)
        fun loadMoreSearchResult(listData: List<MultiTypeItemData<*>>?)
        fun loadMoreEnd(isEnd: Boolean)
        fun saveHistoryKeyword(isHaveSearchResult: Boolean)
        fun showEmptyView()
        fun showServerError()
        fun getEntranceSource(): String?

        fun getSearchKeyword(): String?

        fun getThemeCode(): String?

        fun getCacheData(): SearchResultBaseInfo?
    }

    interface Presenter : IPresenter<View> {
        fun requestLocalLifeData(useCacheData: Boolean = false)
        fun loadMoreLocalLifeData()
        /**
         * Builds the tracking events from the items that are visible right now, so it needs the
         * list as currently shown.
         */
        fun convertAndReportTrackerEvent(visibleList: List<MultiTypeItemData<*>>)
    }
}
