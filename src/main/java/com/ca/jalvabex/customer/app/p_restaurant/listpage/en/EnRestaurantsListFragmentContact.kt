/*
 * MVP contract for the English restaurant list fragment. The presenter loads filters, the first
 * page and further pages, and reports exposure. The view replaces or appends rows, shows filters,
 * ends a load-more with a hasNext flag, or shows an error or empty page.
 */
package com.ca.jalvabex.customer.app.p_restaurant.listpage.en

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean
import com.ca.jalvabex.domain.restaurant.request.RestaurantListRequestEntity

/**
 * p_restaurant module use MVP  ,  使用MVP , so sorry not use MVVM
 */

interface EnRestaurantsListFragmentContact {
    interface Presenter : IPresenter<View> {
        fun requestFilter(link: String?, shippingType: String?)
        /**
         * The first page goes to updateRestaurantListView, and isShowLoading tells the presenter
         * whether to show a loading state.
         */
        fun requestRestaurantsList(
            mRequest: RestaurantListRequestEntity,
            isShowLoading: Boolean
        )

        /**
         * Further pages pair with appendRestaurantList and loadMoreFinish.
         */
        fun loadMoreRestaurantList(mRequest: RestaurantListRequestEntity)

        // 上报列表曝光事件
        fun convertAndReportTrackerEvent(
            visibleList: MutableList<EnHomeInformationModuleBean>,
            link: String?,
            source: String?
        )
    }

    interface View : IView {
        /**
         * Replaces the whole displayed list, while appendRestaurantList adds rows after the
         * current ones.
         */
        fun updateRestaurantListView(dataList: MutableList<EnHomeInformationModuleBean>)
        fun appendRestaurantList(dataList: MutableList<EnHomeInformationModuleBean>)
        fun initEnFilter(selectBeanList: List<RestaurantFilterBean>?)
        fun loadMoreFinish(hasNext: Boolean)
        fun showServerErrorPage()
        fun showEmptyPage()
    }
}
