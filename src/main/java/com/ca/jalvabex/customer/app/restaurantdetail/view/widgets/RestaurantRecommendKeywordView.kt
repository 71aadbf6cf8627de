/*
 * Hot search keywords for the restaurant detail screen, built on RecommendKeywordView with its own
 * setup and a hidden refresh area. The parent's view binding is reused, so the view IDs touched
 * here must exist in LayoutRecommendKeywordBinding.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.RecommendKeywordView
import com.ca.jalvabex.customer.databinding.LayoutRecommendKeywordBinding

/**
 * 搜索词条，不显示"换一换" 功能
 */
class RestaurantRecommendKeywordView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecommendKeywordView(context, attrs, defStyleAttr) {

    /**
     * Overrides the parent setup: passes Integer.MAX_VALUE for both the tag list's line and
     * selection limits, and replaces the section title with the market hot word string.
     */
    override fun initView() {
        mViewBinding.recommendKeywordTag.setMinLines(Integer.MAX_VALUE)//自动换行
        mViewBinding.recommendKeywordTag.setMaxSelected(Integer.MAX_VALUE)
        mViewBinding.searchRecommendTitleSearch.text = context.getString(R.string.market_hot_word)
    }

    /**
     * Sets the refresh container to GONE rather than INVISIBLE, so it takes up no layout space.
     */
    override fun setRefreshShowAndHide() {
        mViewBinding.searchRefreshCl.visibility = View.GONE
    }
}
