/*
 * Shows an order's goods as a horizontal strip with a price line and a total line, and forwards
 * taps and long presses to an OrderListGoodsListener. initViews paints the gradient background,
 * wires the root click handlers and builds the RecyclerView with its adapter. initData then hides
 * the view for a null or empty goods list; otherwise it fills the price and total, passes the
 * stored keyword to the adapter and hands it the goods. Taps on the root and on adapter items
 * reach the same listener, which stays null until setOrderListGoodsListener is called.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderListGoodsViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import ca.jalvabex.common.ktx.toInt2
import com.ca.jalvabex.android.orders.list.view.adapter.OrderListHistoryGoodsAdapter
import com.ca.jalvabex.android.orders.list.view.adapter.OrderListHistoryGoodsListener
import com.ca.jalvabex.model.order.list.OrderListGoodsModule

/**
 * @Description: 订单商品列表
 */
class OrderListGoodsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportConstraintLayout<OrderListGoodsViewLayoutBinding, OrderListGoodsModule>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Set by updateKeyword but only pushed to the adapter inside initData, so it must be set
     * before the data is bound to take effect.
     */
    private var keyword: String? = null
    private var listener: OrderListGoodsListener? = null

    private var orderListHistoryGoodsAdapter: OrderListHistoryGoodsAdapter? = null

    override fun createViewBinding(): OrderListGoodsViewLayoutBinding =
        OrderListGoodsViewLayoutBinding.inflate(LayoutInflater.from(context), this)

    override fun initViews() {
        viewBinding.vOrderListGoodsBg.background = shapeDrawable {
            setShape(GradientDrawable.RECTANGLE)
            gradientType = GradientDrawable.LINEAR_GRADIENT
            colors = intArrayOf(
                ContextCompat.getColor(context, R.color.common_color_B3FFFFFF),
                ContextCompat.getColor(context, R.color.common_color_FFFFFF)
            )
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
        }

        viewBinding.root.onNoDoubleClickListener {
            listener?.onItemClick()
        }

        // Returning true consumes the long press, so it does not also fire as a click.
        viewBinding.root.setOnLongClickListener {
            listener?.onLongClick()
            true
        }

        initRecyclerView()
    }

    override fun initData(data: OrderListGoodsModule?) {
        if (data?.goodsList.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            data?.let {
                visibility = View.VISIBLE

                // The unit is prefixed directly to the price with no separator.
                viewBinding.tvOrderListGoodsPrice.text = it.unit + it.price
                viewBinding.tvOrderListGoodsTotal.text = String.format(
                    context.getString(R.string.order_search_total),
                    it.total.toInt2()
                )

                orderListHistoryGoodsAdapter?.updateKeyword(keyword)
                val adapter = orderListHistoryGoodsAdapter
                // The adapter is created in initViews; if initData runs while it is still null,
                // the view hides instead of showing an empty strip.
                if (adapter != null) {
                    adapter.setNewData(it.goodsList ?: arrayListOf())
                } else {
                    // Without an adapter the goods cannot be shown
                    visibility = View.GONE
                }
            }
        }
    }

    private fun initRecyclerView() {
        viewBinding.rvOrderListGoods.apply {
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Nested scrolling and focus are switched off on the strip, and its size is declared
            // fixed.
            isNestedScrollingEnabled = false
            isFocusable = false
            setHasFixedSize(true)
            addItemDecoration(object :
                RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Worked example with 3 goods: position 0 gets 12dp left and 12dp right,
                    // position 1 gets 12dp right, and position 2 (the last) gets 74dp right. With
                    // exactly 2 goods the last item gets no right offset. With 1 good, position 0
                    // matches the first branch, because branches are tried in order.
                    val position = parent.getChildLayoutPosition(view)

                    when (position) {
                        0 -> {
                            outRect.left = 12.dp2px()
                            outRect.right = 12.dp2px()
                        }
                        // viewData is the list currently bound, so this branch matches the last
                        // index of that list.
                        viewData?.goodsList?.size?.minus(1) -> {
                            if ((viewData?.goodsList?.size ?: -1) > 2) {
                                outRect.right = 74.dp2px()
                            }
                        }
                        else -> {
                            outRect.right = 12.dp2px()
                        }
                    }
                }
            })
        }

        // Item taps and long presses from the adapter are relayed to the same outer listener as
        // taps on the root view.
        orderListHistoryGoodsAdapter = OrderListHistoryGoodsAdapter().apply {
            setOrderListHistoryGoodsListener(object : OrderListHistoryGoodsListener {
                override fun onItemClick() {
                    listener?.onItemClick()
                }

                override fun onLongClick() {
                    listener?.onLongClick()
                }
            })
        }
        viewBinding.rvOrderListGoods.adapter = orderListHistoryGoodsAdapter
    }

    /**
     * Only stores the value. It is applied on the next initData call.
     */
    fun updateKeyword(keyword: String?) {
        this.keyword = keyword
    }

    fun setOrderListGoodsListener(listener: OrderListGoodsListener) {
        this.listener = listener
    }
}
