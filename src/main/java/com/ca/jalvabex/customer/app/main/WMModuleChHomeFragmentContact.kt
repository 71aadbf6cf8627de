/*
 * Extends the shared home contract with Ch flow-list callbacks: a first-page load and an appended
 * page, each carrying hasNext, a filter result, a load-more failure, and tracker reporting for
 * visible items.
 */
package com.ca.jalvabex.customer.app.main

import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChHomeFlowListUIModuleBean
import com.ca.jalvabex.customer.app.p_main.home.ch.model.ChRestaurantFilterFlowBean

interface WMModuleChHomeFragmentContact {
    interface View : WMModuleHomeFragmentContact.View {
        fun onLoadFlowInformationSuccess(uiList: List<ChHomeFlowListUIModuleBean>?, hasNext: Boolean)
        fun onLoadFlowInformationFilterSuccess(data: ChRestaurantFilterFlowBean?)
        fun onAppendFlowInformationSuccess(uiList: List<ChHomeFlowListUIModuleBean>?, hasNext: Boolean)
        fun onLoadMoreFailed()
    }

    interface Presenter : WMModuleHomeFragmentContact.Presenter {
        /**
         * Works on ChHomeFlowListUIModuleBean items, the same type the View receives.
         */
        fun convertAndReportTrackerEvent(visibleList: List<ChHomeFlowListUIModuleBean>)
    }
}
