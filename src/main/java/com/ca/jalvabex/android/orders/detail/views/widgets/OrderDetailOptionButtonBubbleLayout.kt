/*
 * Hosts a single-line bubble label and aims the label's bottom triangle at an anchor view. The
 * layout inflates its content and caps the label's width from the screen width. After setText,
 * calling startDrawBubbleBackground measures, on a later message-loop pass, the horizontal gap
 * between the anchor's centre and this layout's centre. It then hands that gap to the widget as
 * the triangle offset.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getScreenWidthPx
import ca.jalvabex.android.order.R

import kotlin.math.max
import kotlin.math.min

/**
 * 主要是切割气泡到上面，并且能够对齐到箭头指向。
 */
class OrderDetailOptionButtonBubbleLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val screenWidth = context.getScreenWidthPx
    /**
     * Screen width less 44 dp in total; this is the same cap applied to the label in init.
     */
    val bubbleMaxWidth = screenWidth - 24.dp2px() - 20.dp2px()

    private val bubbleWidget: OrderDetailOptionButtonBubbleWidget by lazy { findViewById(R.id.tv_bubble_content) }

    /**
     * Inflation must come before bubbleWidget is first read, because its lazy lookup by id needs
     * the inflated child. Clipping is turned off so the triangle drawn below the label, into the 4
     * dp bottom padding, is not cut.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.order_detail_status_option_button_bubble_layout, this)
        setPadding(0, 0, 0, 4.dp2px())
        clipChildren = false
        clipToPadding = false
        bubbleWidget.setMaxWidth(bubbleMaxWidth)
    }

    fun setText(text: CharSequence?) {
        bubbleWidget.text = text
    }

    fun startDrawBubbleBackground(anchorView: View) {
        drawBubbleBackground(anchorView)
    }

    /**
     * 绘制三角气泡
     */
    private fun drawBubbleBackground(anchorView: View) {
        // Deferred with post, so measuredWidth and x are read after pending layout work instead of
        // straight after setText.
        post {
            val offset = calculateEdgeOffset(anchorView)
            bubbleWidget.drawBubbleBackground(offset)
        }
    }

    /**
     * 计算 OffsetEdgeTreatment 切割底边气泡的偏移量
     */
    private fun calculateEdgeOffset(anchorView: View): Float {
        // An integer half-width is added to the float x: x 200 with width 101 gives a centre of
        // 250.
        val anchorPlumb = anchorView.x + anchorView.measuredWidth / 2
        val contentPlumb = x + measuredWidth / 2
        val gapDistance = anchorPlumb - contentPlumb // 对锚点view的距离
        if (gapDistance == 0f) {
            // 中心对齐
            return 0f
        }
        // Each branch returns the signed gap itself. An anchor centre of 250 and a bubble centre
        // of 200 give 50, and a negative gap passes through unchanged.
        return if (gapDistance < 0)  {
            // 左移
            min(0f, gapDistance)
        } else {
            // 右移
            max(0f, gapDistance)
        }
    }
}
