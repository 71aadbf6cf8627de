/*
 * Links the list screen's view, which builds its filter header from a filter bean, to a presenter
 * that requests that filter data by tag id.
 */
package com.ca.jalvabex.customer.app.member_v2.view

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import com.ca.jalvabex.model.vip.MemberRestaurantFilterBean

interface MemberRestaurantListContact {
    interface View : IView {
        /**
         * 初始化筛选头部
         */
        fun initFilterView(filterListData: MemberRestaurantFilterBean?)

    }

    interface Presenter : IPresenter<View> {
        fun requestFilter(filterTagId:String?)
    }
}
