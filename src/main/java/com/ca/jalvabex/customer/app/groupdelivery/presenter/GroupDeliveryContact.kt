/*
 * Defines the contract between the group-delivery screen and its presenter. The presenter is
 * driven by a store `sn` plus day, category and meal keys. It answers through View callbacks for
 * the skeleton, the top image, the calendar, the filters, the first page and later pages of the
 * list, error states, the search config, the share icon and a loading indicator.
 */
package com.ca.jalvabex.customer.app.groupdelivery.presenter

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.entity.SearchConfigBeanV2
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryCalendarBean
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryFilterBean
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryInfoBean
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryOrderListBean
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigRequestDsl
import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantShareEntity

interface GroupDeliveryContact {

    interface View : IView {
        fun showSkeletonScreen()
        fun hideSkeletonScreen()
        fun initTopImage(url: String?)
        fun initCalendarChooseDayView(datas: MutableList<GroupDeliveryCalendarBean>?)
        fun initFilterView(filterBean: GroupDeliveryFilterBean?)
        /**
         * The first page arrives as a bare list with a separate `hasNext` flag, while later pages
         * arrive as a whole GroupDeliveryOrderListBean.
         */
        fun showGroupDeliveryOrderList(datas: MutableList<GroupDeliveryInfoBean>?, hasNext: Boolean)
        fun showLoadMoreGroupDeliveryOrderList(datas: GroupDeliveryOrderListBean?)
        fun showListErrorView()
        fun showServerErrorView()
        fun onRequestSearchConfigSuccess(searchConfigBean: SearchConfigBeanV2)
        fun showShareIcon(shareEntity: RestaurantShareEntity?)
        fun showLoading()
        fun dismissLoading()
    }

    interface Presenter : IPresenter<View> {
        /**
         * The default of false lives on the interface, so an implementing presenter inherits it
         * and Kotlin does not let the override declare it again.
         */
        fun getGroupDeliveryDetail(sn: String?, needShowLoading: Boolean = false)
        fun getGroupOrderList(
            dayKey: String?,
            categoryKey: String?,
            mealKey: String?,
            sn: String?,
            useCache: Boolean
        )

        /**
         * The caller passes a lambda with SearchConfigRequestDsl as receiver to configure the
         * request, rather than a ready-made request object.
         */
        fun requestSearchConfig(block: SearchConfigRequestDsl.() -> Unit)
        fun getShareInfo(sn: String?)
        fun updateFilterData(dayKey: String?, sn: String?)
    }
}
