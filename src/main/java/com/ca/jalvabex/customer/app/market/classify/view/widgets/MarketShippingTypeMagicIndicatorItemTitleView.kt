/*
 * Renders one tab title for the pager indicator and restyles it on selection. Selected titles get
 * the middle typeface and the common_color_FFFFFF color; deselected titles get the normal typeface
 * and common_color_333333. Scroll-progress callbacks and fast-click callbacks do nothing.
 */
package com.ca.jalvabex.customer.app.market.classify.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.BaseCustomView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView

class MarketShippingTypeMagicIndicatorItemTitleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : BaseCustomView(context, attrs),
        IPagerTitleView {

    /**
     * Assigned in initView, so setTitle must not run before the layout is inflated.
     */
    private lateinit var title: TextView

    override fun onNotFastClickCallBack(v: View?) {
    }

    override fun setLayoutId(): Int {
        return R.layout.layout_market_magic_indicator_title
    }

    override fun initView(view: View) {
        title = view.findViewById(R.id.market_list_magic_indicator_title)
    }

    fun setTitle(switchBarTitle: String) {
        title.text = switchBarTitle
    }

    override fun onSelected(index: Int, totalCount: Int) {
        title.typeface = TextStyleCompatHelper.typeFaceMiddle
        title.setTextColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        title.typeface = TextStyleCompatHelper.typeFaceNormal
        title.setTextColor(ContextCompat.getColor(context, R.color.common_color_333333))
    }

    /**
     * Swipe progress is ignored; the style changes only in onSelected and onDeselected.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

}
