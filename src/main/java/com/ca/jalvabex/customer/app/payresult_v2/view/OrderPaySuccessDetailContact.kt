/*
 * Declares the presenter and view contract for the middle of the pay success page. The presenter
 * queries recommendations by order sn, banner share info, more diversion merchants, and tracking
 * for visible items. The parameter types show the pairing: updateAllRecommendWidgets takes the
 * same two beans as the zip model, and doShare takes the OrderBannerShareBean that the banner
 * share use case produces.
 */
package com.ca.jalvabex.customer.app.payresult_v2.view

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.customer.app.p_restaurant.pursuit.common.model.PursuitRestWidgetBean
import com.ca.jalvabex.domain.restaurant.search.RecommendDiversionUIModuleBean
import com.ca.jalvabex.model.hybrid.request.OrderBannerShareRequest
import com.ca.jalvabex.model.order.list.OrderBannerShareBean
import com.jalvabex.ca.dapter.multi.MultiTypeItemData

/**
 * @Description 支付成功页面中间部分的功能接口定义
 **/
interface OrderPaySuccessDetailContact {
    /**
     * The sn argument may be null, so implementations must handle a missing order sn.
     * convertAndReportTrackerEvent receives the currently visible multi-type items.
     */
    interface Presenter : IPresenter<View> {
        /**
         * 查询recommend的信息（推荐广告和推荐商家）
         */
        fun queryRecommendZipInfo(sn: String?)

        /**
         * 查询订单完成后的banner的分享信息
         */
        fun queryOrderBannerShare(request: OrderBannerShareRequest)

        /**
         * 埋点
         */
        fun convertAndReportTrackerEvent(visibleList: List<MultiTypeItemData<*>>)

        /**
         * 加载更多推荐商家
         */
        fun loadMoreRecommendDiversionList()
    }

    /**
     * The widget and diversion parameters are nullable because the zip model can carry null
     * pursuit data after a failure. doShare is the only callback that takes a non-null bean.
     */
    interface View : IView {

        /**
         * 初始化推荐位
         */
        fun initPursuitWidget(data: PursuitRestWidgetBean?)

        /**
         * 支付成功页面打开了push的检测之后，展示一个提示View，需要调用一下重绘
         */
        fun updatePushTipView();

        /**
         * 更新所有推荐位
         */
        fun updateAllRecommendWidgets(
            pursuitRestWidgetBean: PursuitRestWidgetBean?,
            diversionSearchModel: RecommendDiversionUIModuleBean?,
        )

        /**
         * 更新推荐商家的loading状态
         */
        fun loadMoreFinish(hasNext: Boolean)

        /**
         * 更新额外追加的推荐商家列表
         */
        fun showMoreRecommendDiversionList(recommendDiversionDataBean: RecommendDiversionUIModuleBean?)

        /**
         * 执行订单完成后的分享
         */
        fun doShare(data: OrderBannerShareBean)
    }
}
