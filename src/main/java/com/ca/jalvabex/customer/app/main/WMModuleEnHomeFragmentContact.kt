/*
 * Same shape as the Ch contract, but for En modules: lists hold EnHomeInformationModuleBean, and
 * the filter arrives as a nullable list of RestaurantFilterBean.
 */
package com.ca.jalvabex.customer.app.main

import com.ca.jalvabex.customer.app.main.view.model.EnHomeInformationModuleBean
import com.ca.jalvabex.customer.app.restaurants.model.RestaurantFilterBean

interface WMModuleEnHomeFragmentContact {
    interface View : WMModuleHomeFragmentContact.View {
        /**
         * Here the first-page list is non-null, while the appended list may be null.
         */
        fun onLoadFlowInformationSuccess(uiList: List<EnHomeInformationModuleBean>, hasNext: Boolean)
        fun onLoadFlowInformationFilterSuccess(data: List<RestaurantFilterBean>?)
        fun onAppendFlowInformationSuccess(uiList: List<EnHomeInformationModuleBean>?, hasNext: Boolean)
        fun onLoadMoreFailed()
    }

    interface Presenter : WMModuleHomeFragmentContact.Presenter {
        fun convertAndReportTrackerEvent(visibleList: List<EnHomeInformationModuleBean>)
    }
}
