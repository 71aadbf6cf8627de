/*
 * Draws a filled rounded bubble whose bottom arrow lines up with the horizontal center of an
 * anchor view. showAsLocation only stores the anchor and an x offset; nothing is drawn until
 * setText runs, which posts the drawing so it runs after layout, when measuredWidth is set. The
 * bubble slides right when there is room, and otherwise stays put and moves its arrow instead. Any
 * exception while drawing is swallowed by runCatching, so a failed draw leaves the previous
 * background and translation in place.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import ca.jalvabex.android.common.dp2px
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.OffsetEdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment

class OrderCreateVipCreateBubbleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Until showAsLocation sets this, every posted draw returns early, so text set before then
     * gets no bubble background.
     */
    private var mAnchorView: View? = null
    private var mOffsetX: Int = 0

    /**
     * Calling this alone does not redraw; the new anchor and offset only take effect on the next
     * setText.
     */
    fun showAsLocation(anchor: View, offsetX: Int) {
        mAnchorView = anchor
        mOffsetX = offsetX
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        post { drawBubbleBackground() } // 设置新文本后可能影响气泡绘制
    }

    private fun drawBubbleBackground() {
        if (!checkAnchorView()) {
            return
        }

        runCatching {
            startDrawBubbleBackground()
        }
    }

    private fun checkAnchorView(): Boolean {
        return mAnchorView != null
    }

    /**
     * Example: offsetX 100 and anchor width 40 give an anchor center of 120; with a bubble width
     * of 200, 120 - 100 = 20, so the bubble shifts 20 and the arrow stays centered. With offsetX
     * 10, the center is 30 and 30 - 100 = -70, so the bubble stays at 0 and the arrow is offset
     * 100 - 30 = 70 from the bottom edge's middle.
     */
    private fun startDrawBubbleBackground() {
        val viewWidth: Int = measuredWidth // 当前气泡View的宽度
        // The non-null assertion relies on checkAnchorView having passed just before this call.
        val anchorWidth: Int = mAnchorView!!.measuredWidth // 锚点View的宽度
        val leftOfAnchorView = mOffsetX + anchorWidth / 2 // 锚点中点的x轴坐标值
        val leftOfAnchorViewHalfBubbleWidth: Int =
            leftOfAnchorView - viewWidth / 2 // 锚点中点向左平移一半气泡宽度后的坐标值

        // 坐标值大于0时，气泡向右平移该距离
        translationX =
            if (leftOfAnchorViewHalfBubbleWidth > 0) leftOfAnchorViewHalfBubbleWidth
                .toFloat() else 0f
        // 坐标值 <= 0 时气泡不平移，只偏移底部箭头
        setBackground(
            createBubbleBackgroundDrawable(
                if (leftOfAnchorViewHalfBubbleWidth <= 0) {
                    (viewWidth / 2 - leftOfAnchorView).toFloat()
                } else {
                    0f
                }
            )
        )
    }

    /**
     * Builds a fresh drawable on each call: 4dp corners and a 2dp outward triangle on the bottom
     * edge, moved along that edge by offset.
     */
    private fun createBubbleBackgroundDrawable(offset: Float): Drawable {
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(dp2px(4f))
            .setBottomEdge(
                OffsetEdgeTreatment(
                    TriangleEdgeTreatment(dp2px(2f), false),
                    offset
                )
            ).build()
        val bubbleDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        bubbleDrawable.setTint(Color.parseColor("#FF3810"))
        bubbleDrawable.paintStyle = Paint.Style.FILL
        return bubbleDrawable
    }

}
