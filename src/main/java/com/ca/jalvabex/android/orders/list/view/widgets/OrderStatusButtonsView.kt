/*
 * Draws the order card's status buttons as a horizontal list. initViews builds the adapter, and
 * initData fills it. initData hides the row when there is nothing to show; otherwise it passes the
 * buttons and the module's evaluate-reward flag to the adapter. The button listener goes straight
 * through to the adapter, so it can be set at any time after construction.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.order.databinding.OrderStatusButtonsViewLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportFrameLayout
import com.ca.jalvabex.android.orders.list.view.adapter.OrderStatusButtonsAdapter
import com.ca.jalvabex.android.orders.list.view.adapter.OrderStatusButtonsListener
import com.ca.jalvabex.model.order.list.OrderStatusButtonsModule

/**
 * 订单卡片底部的状态按钮行
 */
class OrderStatusButtonsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : KTXSupportFrameLayout<OrderStatusButtonsViewLayoutBinding, OrderStatusButtonsModule?>(
    context, attrs, defStyleAttr
) {

    // Built in initViews, which the base class runs before this class's initializers.
    private lateinit var buttonsAdapter: OrderStatusButtonsAdapter

    override fun createViewBinding(): OrderStatusButtonsViewLayoutBinding {
        return OrderStatusButtonsViewLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun initViews() {
        buttonsAdapter = OrderStatusButtonsAdapter()
        with(viewBinding.rvOrderStatusButtons) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Turned off so the row's horizontal scrolling is not dispatched to an enclosing
            // nested-scrolling parent.
            isNestedScrollingEnabled = false
            adapter = buttonsAdapter
        }
    }

    /**
     * A null module or an empty button list hides the row.
     */
    override fun initData(data: OrderStatusButtonsModule?) {
        val buttons = data?.statusOptButtonsList
        // On this path the adapter keeps its previous buttons while the row is hidden.
        if (data == null || buttons.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // The reward flag comes from the module, not from the buttons, and is passed again with
        // each new list.
        buttonsAdapter.setNewData(buttons, data.isHaveEvaluateRewardDesc())
    }

    fun setOrderStatusButtonsListener(listener: OrderStatusButtonsListener) {
        buttonsAdapter.setOrderStatusButtonsListener(listener)
    }
}
