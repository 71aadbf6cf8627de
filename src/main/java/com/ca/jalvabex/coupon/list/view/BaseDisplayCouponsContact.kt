/*
 * Contract for the coupon display activity: its View side supplies the pager fragments, the
 * offscreen page limit and the tab-name resource ids that the activity's setup reads.
 */
package com.ca.jalvabex.coupon.list.view

import androidx.fragment.app.Fragment
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface BaseDisplayCouponsContact {
    interface View : IView {
        /**
         * 初始化左右滑动的页面
         */
        fun createFragmentList():MutableList<Fragment>

        /**
         * 获取默认预加载页面数量
         */
        fun initOffScreenPageLimit():Int

        /**
         * 获取标题名称  只是用于标联动顶部标题，如果不需要则返回空即可
         */
        fun initTabNames():MutableList<Int>
    }

    interface Presenter<V : View> : IPresenter<V>
}
