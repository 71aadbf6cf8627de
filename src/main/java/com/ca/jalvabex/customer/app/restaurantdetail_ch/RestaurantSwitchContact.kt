/*
 * Contract between a view that shows brand recommendation data in a dialog and a presenter,
 * generic over its view type, asked to query that data.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.model.restaurant.detail.BrandRecommendModel

interface RestaurantSwitchContact {
    interface View : IView {
        fun showBrandRecommendInfoDialog(data: BrandRecommendModel)
    }

    interface Presenter<V : View> : IPresenter<V> {

        /**
         * 获取品牌推荐信息
         */
        fun queryBrandRecommendInfo(restaurantId: String?, shippingType: Int)
    }
}
