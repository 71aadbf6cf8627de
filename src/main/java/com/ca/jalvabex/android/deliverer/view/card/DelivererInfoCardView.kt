/*
 * Card view that shows a deliverer's icon and name and up to two metric slots. createViewBinding
 * inflates the card layout into this view, and initViews gives it a white rounded background.
 * initData binds a DelivererInfoHomeUiModel, or hides the whole card when there is none.
 * updateMetricsList maps list entries 0 and 1 to two fixed slots and ignores any later entries.
 */
package com.ca.jalvabex.android.deliverer.view.card

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.order.R
import ca.jalvabex.android.order.databinding.OrderDelivererInfoCardLayoutBinding
import ca.jalvabex.common.base.view.blocks.KTXSupportConstraintLayout
import ca.jalvabex.common.ktx.getInflater
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.model.order.deliverer.DelivererInfoMetricsData

/**
 *  骑手信息卡片的相关 view
 */
class DelivererInfoCardView : KTXSupportConstraintLayout<OrderDelivererInfoCardLayoutBinding, DelivererInfoHomeUiModel> {

    /**
     * Delegates with no attributes and a zero default style attribute.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun createViewBinding(): OrderDelivererInfoCardLayoutBinding {
        // Inflates the card layout with this view as its parent.
        return OrderDelivererInfoCardLayoutBinding.inflate(context.getInflater(), this)
    }

    override fun initViews() {
        background = shapeDrawable {
            shape = GradientDrawable.RECTANGLE
            color = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
            // Converts 6dp to pixels, so the corners scale with screen density.
            cornerRadius = dp2px(6f)
        }
    }

    override fun initData(data: DelivererInfoHomeUiModel?) {
        // isVisible false sets GONE, so the card takes no layout space when there is no data.
        if (data == null) {
            isVisible = false
            return
        }
        // Needed because an earlier null bind may have hidden the card.
        isVisible = true
        with(viewBinding) {
            delivererUserIcon.loadThumbnail(data.delivererIcon)
            delivererUserName.text = data.delivererName
            updateMetricsList(data.metricsList)
        }
    }

    /**
     * 更新数据的方法 已知是两个数据
     */
    private fun updateMetricsList(metricsList: List<DelivererInfoMetricsData>?) {
        // A null or empty list hides both slots at once.
        if (metricsList.isNullOrEmpty()) {
            viewBinding.llMetricsFirstLayout.isVisible = false
            viewBinding.llMetricsSecondLayout.isVisible = false
            return
        }

        // 第一个元素的适配
        metricsList.getOrNull(0)?.takeIf {
            // An entry shows only if both name and value are non-null, non-empty and non-blank;
            // otherwise the slot hides.
            it.metricName.isNotNullOrEmptyOrBlank() && it.metricValue.isNotNullOrEmptyOrBlank()
        }?.let {
            with(viewBinding) {
                tvMetricsNameFirst.text = it.metricName
                tvMetricsValueFirst.text = it.metricValue
                llMetricsFirstLayout.isVisible = true
            }
        } ?: run {
            // Hides the slot when the entry is missing or invalid; a later bind with valid data
            // shows it again above.
            viewBinding.llMetricsFirstLayout.isVisible = false
        }

        // 第二个元素的适配
        metricsList.getOrNull(1)?.takeIf {
            // Checked apart from the first slot: for a list [invalid, valid], only the second slot
            // is shown.
            it.metricName.isNotNullOrEmptyOrBlank() && it.metricValue.isNotNullOrEmptyOrBlank()
        }?.let {
            with(viewBinding) {
                tvMetricsNameSecond.text = it.metricName
                tvMetricsValueSecond.text = it.metricValue
                llMetricsSecondLayout.isVisible = true
            }
        } ?: run {
            viewBinding.llMetricsSecondLayout.isVisible = false
        }
    }
}
