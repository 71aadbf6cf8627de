/*
 * A title cell for a pager indicator: it inflates its layout through BaseCustomView, keeps the
 * text view found in initView, and switches the title between bold and normal typefaces as the
 * indicator selects and deselects it. The enter, leave and click callbacks do nothing, so there is
 * no gradual transition between states.
 */
package com.ca.jalvabex.customer.app.market.classify.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.BaseCustomView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView

class MarketCategoryMagicIndicatorItemTitleView : BaseCustomView, IPagerTitleView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    private lateinit var title: TextView

    override fun setLayoutId(): Int = R.layout.layout_market_category_magic_indicator_title

    override fun initView(view: View) {
        title = view.findViewById(R.id.market_list_magic_indicator_title)
    }

    /**
     * title is lateinit, so calling this before initView throws.
     */
    fun setTitle(switchBarTitle: String) {
        title.text = switchBarTitle
    }

    override fun onNotFastClickCallBack(v: View?) {

    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }

    override fun onSelected(index: Int, totalCount: Int) {
        title.typeface = TextStyleCompatHelper.typeFaceBold
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onDeselected(index: Int, totalCount: Int) {
        title.typeface = TextStyleCompatHelper.typeFaceNormal
    }
}
