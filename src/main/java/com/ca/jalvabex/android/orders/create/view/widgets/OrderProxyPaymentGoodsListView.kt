/*
 * Card that lists one restaurant's goods for proxy payment, fed by an
 * OrderProxyPaymentGoodsViewModel. initViews styles the card, wires an
 * OrderProxyPaymentGoodListAdapter into the list container with 12dp spacers and sets up the
 * ivGoodsVisible toggle. initData writes the restaurant name and hands the non-null goods to that
 * adapter. The toggle state lives in goodsVisible, and callers read it through
 * getGoodsVisibleStatus.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderProxyPaymentGoodsListViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayout
import ca.jalvabex.common.ktx.inflater
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.android.orders.create.view.adapter.OrderProxyPaymentGoodListAdapter

class OrderProxyPaymentGoodsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : KTXSupportLinearLayout<OrderProxyPaymentGoodsListViewLayoutBinding, OrderProxyPaymentGoodsViewModel>(
    context,
    attrs,
    defStyleAttr
) {
    private var goodsVisible = false

    override fun createViewBinding(): OrderProxyPaymentGoodsListViewLayoutBinding {
        return OrderProxyPaymentGoodsListViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        this.background = ContextCompat.getDrawable(
            context,
            R.drawable.resources_common_white_10_shape
        )
        this.setPadding(15.dp2px(), 15.dp2px(), 15.dp2px(), 15.dp2px())
        this.orientation = VERTICAL
        viewBinding.goodsListRecyclerView.let {
            val goodsListAdapter = OrderProxyPaymentGoodListAdapter(it)
            this.goodsListAdapter = goodsListAdapter
            // Dividers go before the first item and between items but not after the last, which
            // leaves a 12dp gap above each item.
            it.showDividers = LinearLayout.SHOW_DIVIDER_BEGINNING or LinearLayout.SHOW_DIVIDER_MIDDLE
            it.dividerDrawable = shapeDrawable {
                setSize(ViewGroup.LayoutParams.MATCH_PARENT, 12.dp2px())
            }
            it.adapter = goodsListAdapter
        }
        viewBinding.ivGoodsVisible.let {
            it.isSelected = goodsVisible
            // Each click flips goodsVisible and mirrors it into the icon's selected state; nothing
            // else in this class reacts to the flag.
            it.onNoDoubleClickListener {
                goodsVisible = !goodsVisible
                it.isSelected = goodsVisible
            }
        }
    }

    private var goodsListAdapter: OrderProxyPaymentGoodListAdapter? = null

    fun getGoodsVisibleStatus(): Boolean = goodsVisible

    override fun initData(data: OrderProxyPaymentGoodsViewModel?) {
        // A null model, null goods or an empty list hides the card. Otherwise the card is shown
        // and the name is set, even when it is null.
        if (!data?.goods.isNullOrEmpty()) {
            this.visibility = View.VISIBLE
            data?.let {
                this.visibility = View.VISIBLE
                viewBinding.tvRestaurantName.text = data.restaurantName
                // The adapter is updated only when filtering leaves at least one item; otherwise
                // it keeps its previous list.
                data.goods?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let {
                    this.goodsListAdapter?.updateGoodsList(it)
                }
            }
        } else {
            this.visibility = View.GONE
        }
    }
}
