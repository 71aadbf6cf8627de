/*
 * Contract between a screen that shows and hides loading and receives a search config, and a
 * presenter that requests that config from a caller-supplied DSL block.
 */
package com.ca.jalvabex.customer.app.p_main.main.contact

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.entity.SearchConfigBeanV2
import com.ca.jalvabex.customer.app.mainv2.usecase.SearchConfigRequestDsl

interface AppLinksChangeAddressContact {
    interface View : IView {
        fun showLoading()

        fun dismissLoading()

        fun onRequestSearchConfigSuccess(searchConfigBean: SearchConfigBeanV2)
    }

    interface Presenter : IPresenter<View> {
        fun requestSearchConfig(block: SearchConfigRequestDsl.() -> Unit)
    }
}
