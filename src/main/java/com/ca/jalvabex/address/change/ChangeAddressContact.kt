/*
 * Contract for the change-address screen: the view adds nothing to IView, and the presenter only
 * reports which city-selection behaviour occurred.
 */
package com.ca.jalvabex.address.change

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

import com.ca.jalvabex.address.change.model.SelectCityBehaviorType

interface ChangeAddressContact {

    interface View : IView

    interface Presenter : IPresenter<View> {

        /**
         * 上报 不同浏览地址的事件
         */
        fun reportCreateAddressEvent(behaviorType: SelectCityBehaviorType)
    }
}
