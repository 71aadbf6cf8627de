/*
 * A category tab strip built on MagicIndicator. A CommonNavigator, whose adapter makes one title
 * view per category and draws no indicator, is attached together with a FragmentContainerHelper
 * that tracks and applies the selected index. bindData replaces the categories, stores the click
 * block and selects the given index without smooth scrolling. Tapping a tab other than the last
 * selected one moves the selection through the helper, then calls the block with that category and
 * index.
 */
package com.ca.jalvabex.customer.app.groupdelivery.widget

import android.content.Context
import android.util.AttributeSet

import ca.jalvabex.common.ktx.onNoDoubleClickListener

import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryCategoryFilterBean
import com.ca.jalvabex.customer.app.groupdelivery.model.GroupDeliveryFilterBean
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.MagicIndicator
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator
import com.library.kit.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerIndicator
import com.library.kit.indicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 拼单配送页的分类 Tab
 */
class GroupDeliveryMagicIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MagicIndicator(context, attrs) {

    private val mFragmentContainerHelper by lazy { FragmentContainerHelper() }
    private val categoryAdapter by lazy { CategoryNavigatorAdapter() }
    private val commonNavigator by lazy { CommonNavigator(context) }
    private var categoryClickBlock: ((GroupDeliveryCategoryFilterBean?, Int) -> Unit)? = null

    init {
        commonNavigator.adapter = categoryAdapter
        // The adapter goes onto the navigator before the navigator is installed on this view.
        this.navigator = commonNavigator
        // Once attached, handlePageSelected calls on the helper drive this indicator's selection.
        mFragmentContainerHelper.attachMagicIndicator(this)
    }

    /**
     * 绑定分类数据并选中 selectedIndex；点击其它分类时回调 block
     */
    fun bindData(
        filterBean: GroupDeliveryFilterBean,
        selectedIndex: Int,
        block: (GroupDeliveryCategoryFilterBean?, Int) -> Unit
    ) {
        categoryClickBlock = block
        // A null category list gives an empty strip.
        categoryAdapter.updateView(filterBean.categories ?: emptyList())
        // False turns off the smooth transition, and this call also becomes the helper's
        // lastSelectedIndex.
        mFragmentContainerHelper.handlePageSelected(selectedIndex, false)
    }

    private inner class CategoryNavigatorAdapter : CommonNavigatorAdapter() {
        /**
         * Items may be null. A null category shows an empty title and is passed to the block as
         * null.
         */
        private val categories = mutableListOf<GroupDeliveryCategoryFilterBean?>()

        fun updateView(list: List<GroupDeliveryCategoryFilterBean?>) {
            categories.clear()
            categories.addAll(list)
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return categories.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val bean = categories[index]
            return GroupDeliveryMagicIndicatorItemTitleView(context).apply {
                setTitle(bean?.categoryName ?: "")
                onNoDoubleClickListener {
                    // Repeat taps on the current tab do nothing. The check uses the helper's
                    // record of the last selection, including the one set by bindData.
                    if (mFragmentContainerHelper.lastSelectedIndex != index) {
                        // The one-argument overload uses the helper's default transition, unlike
                        // the false passed in bindData.
                        mFragmentContainerHelper.handlePageSelected(index)
                        categoryClickBlock?.invoke(bean, index)
                    }
                }
            }
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            // Returning null means no indicator is drawn under the titles.
            return null
        }
    }
}
