/*
 * Shows a rounded white card holding a horizontally scrolling store list, hidden whenever there is
 * no data. initViews sets the background, card click and list; initRecyclerView creates the
 * adapter that initData later fills. If initData finds no adapter, the card stays hidden. Card
 * clicks, pulling past the list end and item taps all go through the listener set by
 * setOrderListStoresPurchasedListener, and nothing happens while that listener is null.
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
import ca.jalvabex.android.order.databinding.OrderListStoresPurchasedViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportCollapsingToolbarLayout
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import ca.jalvabex.common.ktx.shapeDrawable
import com.billy.android.swipe.SmartSwipeRefresh
import com.ca.jalvabex.android.orders.list.view.adapter.OrderListStorePurchasedAdapter
import com.ca.jalvabex.android.orders.list.view.adapter.OrderListStorePurchasedListener
import com.ca.jalvabex.model.order.list.OrderListStorePurchasedModel
import com.ca.jalvabex.model.order.list.OrderListStoresPurchasedModule

/**
 * 门店复购列表
 */
class OrderListStoresPurchasedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportCollapsingToolbarLayout<OrderListStoresPurchasedViewLayoutBinding, OrderListStoresPurchasedModule>(
    context, attrs, defStyleAttr
) {

    /**
     * Null until initRecyclerView runs.
     */
    private var orderListStorePurchasedAdapter: OrderListStorePurchasedAdapter? = null
    /**
     * Every navigation call here is skipped while this is null.
     */
    private var listener: OrderListStoresPurchasedListener? = null

    override fun createViewBinding(): OrderListStoresPurchasedViewLayoutBinding {
        return OrderListStoresPurchasedViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        // Background: 12dp rounded corners with a white fill.
        background = shapeDrawable {
            setCornerRadius(dp2px(12f))
            setColor(ContextCompat.getColor(context, R.color.common_color_FFFFFF))
            setShape(GradientDrawable.RECTANGLE)
        }
        initRecyclerView()
        // A click on the whole card forwards to goToStoresPurchasedActivity.
        onNoDoubleClickListener {
            listener?.goToStoresPurchasedActivity()
        }
    }

    override fun initData(data: OrderListStoresPurchasedModule?) {
        val storePurchasedList = data?.storePurchasedList
        // A null module, a null list and an empty list all hide the card.
        if (storePurchasedList.isNullOrEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            // Without an adapter there is nothing to show, so the block stays hidden
            orderListStorePurchasedAdapter?.setNewData(storePurchasedList) ?: run {
                visibility = GONE
            }
        }
    }

    /**
     * 设置门店复购监听
     */
    fun setOrderListStoresPurchasedListener(listener: OrderListStoresPurchasedListener) {
        this.listener = listener
    }

    private fun initRecyclerView() {
        with(viewBinding.rvOrderListStoresPurchased) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Turning off nested scrolling keeps this horizontal list from passing its scrolls to
            // scrolling parents.
            isNestedScrollingEnabled = false
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    // The count comes from the adapter at layout time and is 0 before an adapter
                    // exists.
                    val itemCount = orderListStorePurchasedAdapter?.getData()?.size ?: 0
                    val childLayoutPosition = parent.getChildLayoutPosition(view)
                    // With three items the left insets are 12, 8 and 8dp, and the last item also
                    // gets 12dp on the right. With one item only the first branch matches, so it
                    // gets no right inset.
                    when (childLayoutPosition) {
                        0 -> {
                            outRect.left = dp2px(12)
                        }
                        itemCount - 1 -> {
                            outRect.left = dp2px(8)
                            outRect.right = dp2px(12)
                        }
                        else -> {
                            outRect.left = dp2px(8)
                        }
                    }
                }
            })
            val orderListStoresPurchasedLoadMoreFooterView =
                OrderListStoresPurchasedLoadMoreFooterView(context)
            // Refresh is disabled, so only the footer side acts. Pulling past the end calls
            // onLoadMore, which opens the full list instead of loading more data.
            SmartSwipeRefresh.translateMode(this, true, false)
                .disableRefresh()
                .setFooter(orderListStoresPurchasedLoadMoreFooterView)
                .setDataLoader(object : SmartSwipeRefresh.SmartSwipeRefreshDataLoader {
                    override fun onRefresh(ssr: SmartSwipeRefresh?) {
                    }

                    override fun onLoadMore(ssr: SmartSwipeRefresh?) {
                        // The loading state ends at once because no data is appended here.
                        ssr?.finished(true)
                        listener?.goToStoresPurchasedActivity()
                    }

                })
            val adapter = OrderListStorePurchasedAdapter()
            // The field is set before the adapter is attached, so the item decoration and initData
            // can see it.
            orderListStorePurchasedAdapter = adapter
            orderListStorePurchasedAdapter?.setOrderListStorePurchasedListener(object :
                OrderListStorePurchasedListener {
                override fun onItemClick(data: OrderListStorePurchasedModel) {
                    // A tapped item's model is forwarded to goToRestaurantDetailActivity.
                    listener?.goToRestaurantDetailActivity(data)
                }
            })
            this.adapter = adapter
        }
    }
}
