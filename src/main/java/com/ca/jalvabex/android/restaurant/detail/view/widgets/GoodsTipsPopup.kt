/*
 * Bubble popup attached to an anchor. It shows a tip string in a fixed layout after formatting it
 * with getFTHtmlFormatValue.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

import android.content.Context

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.common.ktx.getFTHtmlFormatValue

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.lxj.xpopup.core.BubbleAttachPopupView

class GoodsTipsPopup(context: Context, private val content: String) : BubbleAttachPopupView(context) {

    override fun getImplLayoutId(): Int =
        R.layout.restaurant_detail_goods_tips_popup_layout

    override fun onCreate() {
        super.onCreate()
        // The arrow is 9dp wide by 5dp high, converted to pixels.
        setArrowWidth(dp2px(9))
        setArrowHeight(dp2px(5))
        // Looks up tvTips after super.onCreate so the popup's creation steps have already run.
        findViewById<AppCompatTextView>(R.id.tvTips).text = content.getFTHtmlFormatValue()
    }
}
