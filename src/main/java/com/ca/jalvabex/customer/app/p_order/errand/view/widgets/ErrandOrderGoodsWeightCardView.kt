/*
 * Wraps the weight slider in a card: it passes the item's weight range and selection into the
 * slider, copies each result string from the slider into the label, and reads the chosen number
 * back. Null data, or data missing either range end, skips the slider and goes to a metrics call
 * instead.
 */
package com.ca.jalvabex.customer.app.p_order.errand.view.widgets

import android.content.Context
import android.util.AttributeSet

import ca.jalvabex.common.base.view.blocks.KTXSupportLinearLayoutCompat
import ca.jalvabex.common.ktx.inflater

import com.ca.jalvabex.customer.app.p_order.errand.metrics.ErrandCreateOrderMetrics
import com.ca.jalvabex.customer.app.p_order.errand.model.ErrandItemWeightData
import com.ca.jalvabex.customer.databinding.ErrandOrderGoodsWeightCardViewLayoutBinding

class ErrandOrderGoodsWeightCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KTXSupportLinearLayoutCompat<ErrandOrderGoodsWeightCardViewLayoutBinding, ErrandItemWeightData?>(
    context,
    attrs,
    defStyleAttr
) {
    override fun createViewBinding(): ErrandOrderGoodsWeightCardViewLayoutBinding {
        return ErrandOrderGoodsWeightCardViewLayoutBinding.inflate(context.inflater, this)
    }

    override fun initViews() {
        orientation = VERTICAL
        viewBinding.run {
            // Runs on every slider redraw, so the label follows drags and programmatic updates
            // alike.
            moveProgressView.setMoveProgressChangedBlock {
                tvSelectedWeight.text = it
            }
        }
    }

    override fun initData(data: ErrandItemWeightData?) {
        // Kept only when data and both minRange and maxRange are non-null.
        val item = data.takeIf {
            it?.let { item ->
                item.minRange != null && item.maxRange != null
            } ?: run {
                false
            }
        }
        item?.let {
            viewBinding.moveProgressView.updateProgress(
                it.minRange!!, it.maxRange!!, if (it.selected != null && it.selected!! >= it.minRange!!) {
                    it.selected!!
                } else {
                    it.minRange!!
                }
            )
        } ?: run {
            ErrandCreateOrderMetrics.metricsOrderWeightData(data)
        }
    }

    /**
     * 获取选中的数据
     */
    fun getSelectedData(): Int {
        // Can be minRange − 1 when the slider sits below the minimum mark, and reflects the last
        // drawn frame.
        return viewBinding.moveProgressView.progress
    }
}
