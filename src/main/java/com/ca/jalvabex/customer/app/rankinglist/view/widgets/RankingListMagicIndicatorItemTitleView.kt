/*
 * A tab title for the pager indicator that inflates its own layout and switches its single
 * TextView between a bold style with one color when selected and a normal style with another when
 * deselected. Progress callbacks are ignored, so the change happens all at once rather than
 * blending while the user swipes.
 */
package com.ca.jalvabex.customer.app.rankinglist.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.BaseCustomView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatHelper
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 *
 * @Desc: 排行页tab标题
 *
 */
class RankingListMagicIndicatorItemTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseCustomView(context, attrs), IPagerTitleView {

    /**
     * Assigned in initView. If setTitle or a selection callback runs earlier, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var title: TextView
    override fun setLayoutId(): Int {
        return R.layout.layout_ranking_magic_indicator_title
    }

    override fun initView(view: View) {
        title = view.findViewById(R.id.ranking_list_magic_indicator_title)
    }

    /**
     * Clicks are not handled here; the indicator adapter decides what a tab click does.
     */
    override fun onNotFastClickCallBack(v: View?) {
    }


    fun setTitle(switchBarTitle: String) {
        title.text = switchBarTitle
    }


    override fun onSelected(index: Int, totalCount: Int) {
        title.typeface = TextStyleCompatHelper.typeFaceBold
        title.setTextColor(ContextCompat.getColor(context, R.color.common_color_ECE3D3))
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        title.typeface = TextStyleCompatHelper.typeFaceNormal
        title.setTextColor(ContextCompat.getColor(context, R.color.common_color_D6C9B0))
    }


    /**
     * Swipe progress is ignored, so only onSelected and onDeselected change the look.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) = Unit

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) = Unit


}
