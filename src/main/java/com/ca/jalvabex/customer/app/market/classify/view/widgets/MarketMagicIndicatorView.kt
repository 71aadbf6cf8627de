/*
 * Shows a category tab strip with a more button and hides itself when it gets no categories. Each
 * initData call builds a new navigator and adapter. A tab click moves the selection through
 * fragmentContainerHelper and then notifies the listener given to setMarketMagicIndicatorListener.
 * The more button reports the whole list and the id at the navigator's current index.
 * moveToCategoryPosition selects a tab by category id.
 */
package com.ca.jalvabex.customer.app.market.classify.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ca.jalvabex.common.base.view.blocks.KTXSupportRelativeLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.customer.app.market.classify.ktx.getSelectedCategoryItem
import com.ca.jalvabex.customer.databinding.LayoutMarketMagicIndicaorViewBinding
import com.ca.jalvabex.model.restaurant.market.MarketRestCategoryItem
import com.library.kit.indicator.FragmentContainerHelper
import com.library.kit.indicator.buildins.commonnavigator.CommonNavigator

class MarketMagicIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportRelativeLayout<LayoutMarketMagicIndicaorViewBinding, List<MarketRestCategoryItem>>(context, attrs, defStyleAttr) {

    private var commonNavigator: CommonNavigator? = null

    /**
     * Lazy creation means the helper is built on first use, after viewBinding exists, and is then
     * reused for every later selection change.
     */
    private val fragmentContainerHelper by lazy {
        FragmentContainerHelper(viewBinding.magicIndicatorView)
    }

    override fun createViewBinding(): LayoutMarketMagicIndicaorViewBinding {
        return LayoutMarketMagicIndicaorViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        viewBinding.moreCategoryView.onNoDoubleClickListener {
            // Until initData has created a navigator, this uses position 0. getOrNull gives a null
            // id when the list is null or has no item at that position.
            val index = commonNavigator?.currentIndex ?: 0
            val categoryId = viewData?.getOrNull(index)?.id
            listener?.onMoreCategoryClick(viewData, categoryId)
        }
    }

    override fun initData(data: List<MarketRestCategoryItem>?) {

        // A null list and an empty list both fall through to the else branch, which hides the
        // whole view.
        data?.takeIf {
            it.isNotEmpty()
        }?.let {
            this@MarketMagicIndicatorView.visibility = View.VISIBLE
            viewBinding.moreCategoryView.visibility = View.VISIBLE
            // A new navigator is built on each call, so the tabs from any earlier list are
            // replaced.
            commonNavigator = CommonNavigator(context)
            commonNavigator?.adapter =
                MarketMagicIndicatorAdapter(it) { item, index ->
                    fragmentContainerHelper.handlePageSelected(index)
                    listener?.onClickCategoryItem(item)
                }
            // The navigator is attached before the initial selection is applied, so the index from
            // getSelectedCategoryItem lands on the new tabs.
            viewBinding.magicIndicatorView.navigator = commonNavigator
            // bind index
            fragmentContainerHelper.handlePageSelected(it.getSelectedCategoryItem())
        } ?: let {
            this@MarketMagicIndicatorView.visibility = View.GONE
        }
    }

    /**
     * This stays null until setMarketMagicIndicatorListener is called, and until then tab and
     * more-button clicks notify nobody.
     */
    private var listener: MarketMagicIndicatorListener? = null

    fun setMarketMagicIndicatorListener(listener: MarketMagicIndicatorListener) {
        this.listener = listener
    }

    fun moveToCategoryPosition(categoryId: String?) {
        // last matching position wins, falls back to the first position
        var index = 0
        // filterNotNull shifts positions past any null entries. For ids [a, b, a] and categoryId
        // a, index ends at 2. A null categoryId matches items whose id is null.
        viewData?.filterNotNull()?.forEachIndexed { position, item ->
            if (item.id == categoryId) {
                index = position
            }
        }
        fragmentContainerHelper.handlePageSelected(index)
    }



}
