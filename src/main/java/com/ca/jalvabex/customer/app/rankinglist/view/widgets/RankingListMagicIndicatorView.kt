/*
 * Builds a category tab strip inside the binding's indicator from the categories of a
 * RankingListInfoBean. Each bindData call creates a new container helper, navigator and adapter. A
 * tab click first moves the indicator through the helper, then reports the category and its index
 * to the caller. Transparent gaps are placed between titles, and the starting tab is chosen
 * without calling the click listener.
 */
package com.ca.jalvabex.customer.app.rankinglist.view.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.common.base.view.KTXCustomView
import com.ca.jalvabex.customer.app.rankinglist.model.CategoryListBean
import com.ca.jalvabex.customer.app.rankinglist.model.RankingListInfoBean
import com.ca.jalvabex.customer.app.rankinglist.view.adapter.RankingListMagicIndicatorAdapter
import com.ca.jalvabex.customer.databinding.LayoutRankingListMagicIndicaorViewBinding
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator

/**
 *
 * @Desc: 排行页tab 分类选择
 *
 */
class RankingListMagicIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXCustomView<LayoutRankingListMagicIndicaorViewBinding>(context, attrs, defStyleAttr) {

    override fun createViewBinding(): LayoutRankingListMagicIndicaorViewBinding {
        return LayoutRankingListMagicIndicaorViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }


    override fun initView() {
    }


    fun bindData(
        rankingListBean: RankingListInfoBean?,
        selectedPosition: Int,
        clickListener: ((CategoryListBean?, Int) -> Unit)?
    ) {
        val magicIndicator = mViewBinding.magicIndicatorView
        // The helper is bound to this indicator, and handlePageSelected is how both clicks and the
        // starting selection reach it.
        val mFragmentContainerHelper = FragmentContainerHelper(magicIndicator)
        val commonNavigator = CommonNavigator(context)
        val magicIndicatorAdapter =
            RankingListMagicIndicatorAdapter(rankingListBean?.categories) {
                mFragmentContainerHelper.handlePageSelected(it)
                if (clickListener != null) {
                    // A null categories list gives a null category, but the index is still passed
                    // on.
                    val categories = rankingListBean?.categories?.get(it)
                    clickListener.invoke(categories, it)
                }
            }
        commonNavigator.setAdapter(magicIndicatorAdapter)
        magicIndicator.setNavigator(commonNavigator)
        // SHOW_DIVIDER_MIDDLE draws only between titles. The ColorDrawable has no color set, so it
        // is transparent, and only its intrinsic width of dp2px(24) matters, spacing the tabs
        // apart.
        commonNavigator.titleContainer.apply {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = object : ColorDrawable() {
                override fun getIntrinsicWidth(): Int {
                    return dp2px(24)
                }
            }
        }
        // Selects the starting tab visually without reporting it to clickListener.
        mFragmentContainerHelper.handlePageSelected(selectedPosition)
    }



}
