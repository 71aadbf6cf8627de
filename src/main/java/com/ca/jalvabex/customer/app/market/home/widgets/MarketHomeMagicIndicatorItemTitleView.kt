/*
 * Renders one market home tab as a title and an optional number, both found in the layout that
 * setLayoutId gives. The navigator calls onSelected and onDeselected to switch both texts between
 * bold dark and normal styles. onEnter and onLeave do nothing, so styles change at once rather
 * than gradually during a swipe. setTitle and setNumber fill in the texts.
 */
package com.ca.jalvabex.customer.app.market.home.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.BaseCustomView
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView

class MarketHomeMagicIndicatorItemTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseCustomView(context, attrs), IPagerTitleView {
    /**
     * Both are assigned in initView, so setTitle and setNumber must be called after it.
     */
    private lateinit var title: TextView
    private lateinit var number: TextView

    override fun setLayoutId(): Int {
        return R.layout.market_home_magic_indicator_title
    }


    override fun initView(view: View) {
        title = view.findViewById(R.id.market_home_magic_indicator_title)
        number = view.findViewById(R.id.market_home_magic_indicator_number)
    }

    /**
     * Number and title always change together, so they keep the same style.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        number.setTextColor(ContextCompat.getColor(context, R.color.common_color_1B1D1D))
        number.setTypeface(null, Typeface.BOLD)
        title.setTextColor(ContextCompat.getColor(context, R.color.common_color_1B1D1D))
        title.setTypeface(null, Typeface.BOLD)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        number.setTextColor(ContextCompat.getColor(context, R.color.common_color_222222))
        number.setTypeface(null, Typeface.NORMAL)
        title.setTextColor(ContextCompat.getColor(context, R.color.common_color_222222))
        title.setTypeface(null, Typeface.NORMAL)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    fun setTitle(switchBarTitle: String) {
        title.text = switchBarTitle
    }

    fun setNumber(evaluationCount: Int = 0) {
        // Positive counts show as digits, e.g. 7 gives "7"; 0 or less leaves the number blank.
        number.text = if (evaluationCount > 0) "$evaluationCount" else ""
    }

    override fun onNotFastClickCallBack(v: View?) {
    }

}
