/*
 * Declares the presenter and view contract for the pay success pop area. The presenter requests
 * evaluate red package info, order task status and reward points by order sn. The view is called
 * back to show the falling pop, update the task status and report the new point total.
 */
package com.ca.jalvabex.customer.app.payresult_v2.view

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.model.common.OrderTaskStatusBean

/**
 * @Description 支付页面的leftTop和middle，即展示五星评价、退红包、获取积分等功能接口
 **/
interface OrderPaySuccessPopContact {
    /**
     * Every order and restaurant id is nullable, so each request method must cope with a missing
     * id.
     */
    interface Presenter : IPresenter<View> {

        /**
         * 获取退红包信息
         * @param orderSn       订单id
         * @param restaurantId  餐厅id
         */
        fun requestEvaluateRedPackage(
            orderSn: String?,
            restaurantId: String?,
        )

        /**
         * 获取订单完成状态的信息，任务，进度百分比，tip，等等
         * @param orderSn 订单id
         */
        fun requestOrderTaskUserInfo(orderSn: String?)

        /**
         * 点击获取积分接口
         */
        fun doRewardOrderPoints(orderSn: String?)

    }

    /**
     * onRewardPointSuccess receives the total as a String, and updateOrderTaskStatusView accepts a
     * null bean.
     */
    interface View : IView {
        /**
         * 初始化支付成功页面上方的追赶星星评价View
         */
        fun initEvaluate()

        /**
         * 请求退红包之后的回调
         * @param needDelayShow true：需要延迟展示；false：立即展示
         */
        fun requestFallingPopView(needDelayShow:Boolean)

        /**
         * 获取（Tasks）积分之后的回调
         */
        fun onRewardPointSuccess(totalPoint:String)

        /**
         * 更新（Tasks）积分UI
         */
        fun updateOrderTaskStatusView(orderTaskBean: OrderTaskStatusBean?)


        /**
         * Returns a non-null FragmentActivity for presenter work that needs an activity rather
         * than the view interface.
         */
        fun getFragmentActivity(): FragmentActivity
    }
}
