/*
 * Contract for a search history screen: the presenter queries stored keywords with a Context, and
 * the view receives them as a mutable string list.
 */
package com.ca.jalvabex.customer.app.p_goods.search

import android.content.Context

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface FanDealsGoodsSearchHistoryContact {

    interface View : IView {

        fun updateHistoryKeyword(tagsList: MutableList<String>)

    }

    interface Presenter : IPresenter<View> {

        fun queryHistoryDao(context: Context)

    }
}
