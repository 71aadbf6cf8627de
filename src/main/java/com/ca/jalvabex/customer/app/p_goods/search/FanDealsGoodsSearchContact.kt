/*
 * Declares the contract between a goods search view and its presenter, which saves entered
 * keywords and passes each change of an input field's text to a callback.
 */
package com.ca.jalvabex.customer.app.p_goods.search

import android.content.Context
import android.widget.EditText

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface FanDealsGoodsSearchContact {

    interface View : IView

    interface Presenter : IPresenter<View> {

        fun saveHistoryKeyword(context: Context, keyword: String)

        /**
         * 监听 输入框内容
         */
        fun monitorInputBoxChanges(
            etSearchRestaurant: EditText,
            changeListener: (keyword: String) -> Unit
        )

    }
}
