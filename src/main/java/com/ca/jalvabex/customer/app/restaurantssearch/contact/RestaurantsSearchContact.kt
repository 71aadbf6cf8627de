/*
 * A contract for the search page. The view supplies the link, keyword, theme code, shipping type,
 * source, activity and current text of the search box. The presenter watches an EditText, sends
 * each text change to a callback and saves keywords to history.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.contact

import android.app.Activity
import android.widget.EditText

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView

interface RestaurantsSearchContact {

    interface View : IView {

        fun getLink(): String?

        fun getKeywordSource(): String = ""

        fun getKeyword(): String?

        fun getThemeCode(): String?

        fun getShippingType(): String?

        fun getSource(): String?

        fun getActivity(): Activity

        /**
         * 搜索框当前关键词
         */
        fun getCurrentKeyword(): String
    }

    interface Presenter<V : View?> : IPresenter<V> {
        fun monitorInputBoxChanges(
            etSearchRestaurant: EditText,
            changeListener: Function1<String, Unit>
        )

        fun saveHistoryKeyword(keyword: String)
    }

}
