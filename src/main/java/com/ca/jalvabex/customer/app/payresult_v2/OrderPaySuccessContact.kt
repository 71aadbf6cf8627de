/*
 * Defines the presenter and view contract for the pay-success screen. Presenter is bound to View
 * through IPresenter and exposes fetch operations, most keyed by a nullable order serial number.
 * View exposes callbacks that receive the fetched results, such as a point total, a task status, a
 * banner list or share data.
 */
package com.ca.jalvabex.customer.app.payresult_v2

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitRestWidgetBean
import com.ca.jalvabex.model.common.OrderTaskStatusBean
import com.ca.jalvabex.model.hybrid.request.OrderBannerShareRequest
import com.ca.jalvabex.model.marketingads.MarketingAdsBannerModel
import com.ca.jalvabex.model.order.list.OrderBannerShareBean

interface OrderPaySuccessContact {

    interface View : IView {

        fun showContentPage()

        fun onRewardPointSuccess(totalPoint: String)

        fun initPursuitWidget(data: PursuitRestWidgetBean?)

        fun initEvaluate()

        /**
         * The boolean is passed straight through, so the view decides how delaying the popup
         * should behave.
         */
        fun requestFallingPopView(needDelayShow: Boolean)

        fun updatePushTipView()

        fun requestRedPackage(merchantId: String, orderNo: String)

        fun updateOrderTaskStatusView(orderTaskBean: OrderTaskStatusBean)

        fun updateMarketingAdsBanner(adwareBannerList: List<MarketingAdsBannerModel>)

        fun doShare(data: OrderBannerShareBean)
    }

    interface Presenter : IPresenter<View> {

        fun doRewardOrderPoints(orderSn: String?)

        fun requestOrderTaskUserInfo(orderSn: String?)

        fun requestPursuitRecommendView(orderSn: String?)

        /**
         * Unlike the other presenter calls, this one also needs a non-null restaurant id next to
         * the order serial number.
         */
        fun requestEvaluateRedPackage(orderSn: String?,restaurantId: String)

        fun queryMartingAdsBanner()

        fun queryOrderBannerShare(request: OrderBannerShareRequest)
    }
}
