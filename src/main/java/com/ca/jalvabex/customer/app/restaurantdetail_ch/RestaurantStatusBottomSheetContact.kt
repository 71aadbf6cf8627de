/*
 * Contract between a view that receives a restaurant list as multi-type items and a presenter
 * asked to query that list by restaurant ID and shipping type.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

interface RestaurantStatusBottomSheetContact {
    interface View : IView {
        fun onLoadRestaurantListComplete(list: List<MultiTypeItemData<Any>>)
    }

    interface Presenter : IPresenter<View> {
        /**
         * 查询门店列表
         */
        fun queryRestaurantList(restaurantId: String?, shippingType: Int?)
    }
}
