/*
 * A contract for the takeout search results. The presenter loads filters and results, refreshes
 * them and loads more pages. It takes the selected filters, page parameters and cached data from
 * the view. The view is told about filters, the end or failure of paging, scrolling to the top,
 * empty or error states, spell-check suggestions and whether to save the keyword.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.contact

import android.app.Activity

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.p_restaurant.searchresult.common.view.ResultListPageModel
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean
import com.ca.jalvabex.customer.app.restaurants.model.SpellCheckVoBean
import com.ca.jalvabex.model.restaurant.list.RestaurantListSelectedFilterItems
import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo

interface RestaurantsResultTakeoutContact {
    interface View : IView {
        fun isHaveFilter(): Boolean
        fun updateRestaurantFilter(selectBeanList: List<RestaurantFilterBean>)
        fun loadMoreEnd(isEnd: Boolean)
        fun loadMoreFail()
        fun moveToTop()
        fun saveHistoryKeyword(isHaveSearchResult: Boolean)
        fun showSearchViewEmpty()
        fun showServerError()
        fun showSpellCheck(spellCheckVo: SpellCheckVoBean?)
        fun getActivity(): Activity?
        fun getSelectedItems(): List<RestaurantListSelectedFilterItems>?

        fun getParamModel(): ResultListPageModel?

        fun getCacheData(): SearchResultBaseInfo?
    }

    interface Presenter<V : RestaurantsResultTakeoutContact.View?> : IPresenter<V> {
        fun requestFilter()
        /**
         * By default filters are kept, loading is shown and the cache is not used. Because
         * isShowLoading is a nullable Boolean, implementations must handle null as well as true
         * and false.
         */
        fun requestResultAndRecommendRestaurantsData(
            isEmptyFilter: Boolean = false,
            isShowLoading: Boolean? = true,
            useCacheData: Boolean = false
        )

        fun refreshResultAndRecommendRestaurantsData()
        fun loadMoreRestaurantList()
    }


}
