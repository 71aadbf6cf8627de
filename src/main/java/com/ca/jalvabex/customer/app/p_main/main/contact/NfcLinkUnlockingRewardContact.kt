/*
 * Contract for the NFC link flow: the presenter takes a card code, and the view answers with an
 * error prompt, the un-open page, or the link with or without a search config.
 */
package com.ca.jalvabex.customer.app.p_main.main.contact

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.entity.SearchConfigBeanV2

interface NfcLinkUnlockingRewardContact {
    interface View : IView {

        fun showNetworkErrorPrompt()

        fun showErrorPrompt(msg: String)

        fun onRequestSearchConfigSuccess(ftLink: String, searchConfigBean: SearchConfigBeanV2)

        fun skipUnOpenPage()

        fun skipToPage(ftLink: String)
    }

    interface Presenter : IPresenter<View> {

        fun requestNfcShopCodeInfo(nfcCardCode: String)
    }
}
