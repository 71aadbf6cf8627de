/*
 * Shows an order's goods as a vertical list that starts folded to at most three items, with a
 * toggle row below it that reveals the rest or folds them back. initData hides the whole view for
 * null or empty input and otherwise passes the list to a lazily built delegate, which does the
 * actual showing and folding. The toggle row's selected flag is the only record of whether the
 * list is expanded. Clicks flip it, new data resets it to folded, and onExpand/onCollapse from the
 * receipt card set it while also showing or hiding the whole view.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDetailGoodsListViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable

import com.ca.jalvabex.android.orders.detail.views.cards.ProductReceiptCardExpandStatus
import com.ca.jalvabex.model.order.detail.OrderDetailGoodsItemModel
import com.jalvabex.ca.common.widgets.basic.selector.StateListText

/**
 * 商品列表展示&折叠&展开View，最多默认前三项，点击"展开更多"展示全部，点击"折叠"折叠展示前三项。
 */
@SuppressLint("ViewConstructor")
class OrderDetailGoodsListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<OrderDetailGoodsListViewLayoutBinding, List<OrderDetailGoodsItemModel>>(
    context,
    attrs,
    defStyleAttr
), ProductReceiptCardExpandStatus {
    companion object {
        // 折叠时显示的商品项数目
        private const val MAX_GOODS_COUNT = 3
    }

    /**
     * Lazy because it needs viewBinding; it is built on first use, after the binding exists, from
     * setData, a toggle click or onExpand/onCollapse.
     */
    private val orderGoodsListDelegate by lazy { OrderDetailGoodsListAdapterDelegate(MAX_GOODS_COUNT, viewBinding.orderGoodsListView) }

    override fun createViewBinding(): OrderDetailGoodsListViewLayoutBinding {
        return OrderDetailGoodsListViewLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        orientation = VERTICAL
        setPadding(12.dp2px(), 0, 12.dp2px(), 0)
        viewBinding.orderGoodsListView.apply {
            showDividers = SHOW_DIVIDER_MIDDLE
            // Dividers are shown only between items, so there is a 12 dp gap between goods but
            // none above the first or below the last.
            dividerDrawable = shapeDrawable {
                setSize(ViewGroup.LayoutParams.MATCH_PARENT, 12.dp2px())
            }
        }
        // The selected flag doubles as the expanded state, and setting it on the row also passes
        // it down to the row's children, which is what switches tvExpand's label below.
        viewBinding.expandViewLayout.onNoDoubleClickListener {
            viewBinding.expandViewLayout.isSelected = !viewBinding.expandViewLayout.isSelected

            if (viewBinding.expandViewLayout.isSelected) {
                orderGoodsListDelegate.expandGoodsList()
            } else {
                orderGoodsListDelegate.foldGoodsList()
            }
        }
        viewBinding.tvExpand.setStateListText(StateListText().apply {
            addState(setOf(android.R.attr.state_selected),
                context.getString(R.string.order_detail_order_list_collapse)
            )
            addState(setOf(-android.R.attr.state_selected),
                context.getString(R.string.order_detail_order_list_expand)
            )
            // A fallback for a state set that matches neither entry above, so the expand label is
            // shown.
            addState(setOf(),
                context.getString(R.string.order_detail_order_list_expand)
            )
        })
    }

    override fun initData(data: List<OrderDetailGoodsItemModel>?) {
        val showGoodsList = if (!data.isNullOrEmpty()) data else null
        // Null and empty lists both end up GONE, and the delegate is not called in that case.
        if (!showGoodsList.isNullOrEmpty()) {
            visibility = VISIBLE
            updateGoodsListView(showGoodsList)
        } else {
            visibility = GONE
        }
    }

    private fun updateGoodsListView(goodsList: List<OrderDetailGoodsItemModel>) {
        orderGoodsListDelegate.setData(goodsList)
        // The toggle appears only when some items are folded away: 5 goods is more than 3 and
        // shows it, while exactly 3 hides it. New data always starts unselected, which means
        // folded.
        if (goodsList.size > MAX_GOODS_COUNT) {
            viewBinding.expandViewLayout.visibility = VISIBLE
            viewBinding.expandViewLayout.isSelected = false
        } else {
            viewBinding.expandViewLayout.visibility = GONE
        }
    }

    override fun onExpand() {
        visibility = VISIBLE
        // The guard stops a repeated onExpand from calling the delegate again when the list is
        // already expanded; onCollapse mirrors it with the opposite check.
        if (!viewBinding.expandViewLayout.isSelected) {
            viewBinding.expandViewLayout.isSelected = true
            orderGoodsListDelegate.expandGoodsList()
        }
    }

    override fun onCollapse() {
        visibility = GONE
        if (viewBinding.expandViewLayout.isSelected) {
            viewBinding.expandViewLayout.isSelected = false
            orderGoodsListDelegate.foldGoodsList()
        }
    }
}
