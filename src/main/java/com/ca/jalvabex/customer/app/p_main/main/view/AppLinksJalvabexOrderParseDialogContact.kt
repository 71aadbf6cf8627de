/*
 * Declares the contract for the order app-link parse dialog: the presenter takes an order URL, and
 * the view gets back a link to open, a search config or an error prompt.
 */
package com.ca.jalvabex.customer.app.p_main.main.view

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.entity.SearchConfigBeanV2

interface AppLinksJalvabexOrderParseDialogContact{

    interface View : IView{

        fun onRequestSearchConfigSuccess(ftLink:String,searchConfigBean: SearchConfigBeanV2)

        fun skipUnOpenPage()

        fun showNetworkErrorPrompt()

        fun showErrorPrompt(msg:String)

        fun skipToPage(ftLink: String)
    }

    interface Presenter : IPresenter<View>{

        fun queryJalvabexOrderLinkParseData(jalvabexOrderUrl:String)
    }
}
