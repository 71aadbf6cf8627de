/*
 * Shows tip options in a horizontal list inside a vertical card and passes the tapped option's
 * amount to a listener set from outside. initViews sets up the list, and initData builds a new
 * adapter for each model. The listener field is read only when a tap happens, so a listener set
 * after initData still takes effect.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.inflater

import com.ca.jalvabex.customer.app.p_order.errand.interfaces.OnErrandOrderTipsClickListener
import com.ca.jalvabex.customer.databinding.ErrandOrderTipFeeCardViewLayoutBinding

/**
 * 预估小费卡片：小费选项横向排列，点击后把金额交给监听者，选中状态以下次预下单返回为准
 */
class ErrandOrderTipsFeeCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<ErrandOrderTipFeeCardViewLayoutBinding, ErrandTipsFeeViewModel?>(
    context,
    attrs,
    defStyleAttr
) {
    private var tipsClickListener: OnErrandOrderTipsClickListener? = null

    override fun createViewBinding(): ErrandOrderTipFeeCardViewLayoutBinding {
        return ErrandOrderTipFeeCardViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        orientation = VERTICAL
        // Horizontal and not reversed, so the options read from left to right.
        viewBinding.rvErrandTipFeeList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun initData(data: ErrandTipsFeeViewModel?) {
        // A null model gives an empty adapter, so no old options stay on screen. Each call
        // replaces the whole adapter rather than updating it.
        viewBinding.rvErrandTipFeeList.adapter = ErrandTipsFeeAdapter(data?.tipsList ?: emptyList()).apply {
            setItemClickBlock {
                // Only the amount is passed on. With no listener set, the tap does nothing here.
                tipsClickListener?.onErrandTipsClick(it.amount)
            }
        }
    }

    fun setOnErrandOrderTipsClickListener(listener: OnErrandOrderTipsClickListener?) {
        tipsClickListener = listener
    }
}
