/*
 * Contract for the coupon list screen: the presenter loads the first page and further pages, while
 * the view replaces its list, appends to it, switches between empty and content states and toggles
 * loading more.
 */
package com.ca.jalvabex.coupon.list

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.model.coupon.CouponViewTypeBean

interface CouponsListV2Contact {

    interface View : IView {
        /**
         * 展示EmptyView
         */
        fun showEmptyView()

        /**
         * 加载优惠券列表数据
         */
        fun showCouponsListData(couponsList: MutableList<CouponViewTypeBean>?)

        /**
         * 加载优惠券列表数据
         */
        fun addCouponsLoadMoreData(couponsList: MutableList<CouponViewTypeBean>?)

        /**
         * 启用加载更多
         */
        fun enableLoadMore()

        /**
         * 是否可以显示更多
         */
        fun isCanShowMore(canShowMore: Boolean)

        /**
         * 显示内容
         */
        fun showContentView()

    }

    /**
     * Generic over V so that each presenter is bound to the concrete view it drives.
     */
    interface Presenter<V : View> : IPresenter<V> {
        /**
         * 请求优惠券列表数据
         */
        fun getCouponsList()

        /**
         * 加载优惠券列表数据
         */
        fun loadMoreCouponsList()

    }
}
