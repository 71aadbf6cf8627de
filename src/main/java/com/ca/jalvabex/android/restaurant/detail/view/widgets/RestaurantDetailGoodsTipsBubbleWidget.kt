/*
 * Draws a text view as a filled bubble with rounded corners and a triangle treatment on its top
 * edge, placed relative to an anchor view. showAsLocation stores the anchor and a horizontal
 * offset. Every setText posts a redraw of the background, and that redraw does nothing until an
 * anchor has been set. The redraw works out where the anchor's center falls, then either shifts
 * the bubble left or moves the triangle along the top edge.
 */
package com.ca.jalvabex.android.restaurant.detail.view.widgets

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

/**
 * 气泡
 */
class RestaurantDetailGoodsTipsBubbleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Set only through showAsLocation. While it is null, text changes leave the background
     * untouched.
     */
    private var mAnchorView: View? = null
    private var mOffsetX = 0

    fun showAsLocation(anchor: View, offsetX: Int) {
        mAnchorView = anchor
        mOffsetX = offsetX
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // Posted to run later on the UI thread, so the measurement for the new text can run first
        // and measuredWidth can reflect it.
        post { drawBubbleBackground() }
    }

    private fun drawBubbleBackground() {
        if (checkAnchorView()) {
            // Any exception from the drawing is swallowed, and the previous background stays in
            // place.
            runCatching {
                startDrawBubbleBackground()
            }
        }
    }

    private fun checkAnchorView(): Boolean {
        return mAnchorView != null
    }

    private fun startDrawBubbleBackground() {
        val measuredWidth = measuredWidth // dialog宽度
        // 显示位置view的宽度
        val anchorViewParams = mAnchorView!!.measuredWidth
        // Example: offsetX 10 and anchor width 40 give an anchor center of 30. With a bubble width
        // of 100, diffPosition is -20, so there is no translation and the triangle offset is
        // 50-30=20. With a bubble width of 40, diffPosition is 10, so translationX is -10 and the
        // triangle offset is 0.
        val centerMeasuredWidth = mOffsetX + (anchorViewParams / 2)
        val diffPosition = centerMeasuredWidth - (measuredWidth / 2)
        translationX = when {
            diffPosition > 0 -> -diffPosition.toFloat() // 居右
            else -> 0f // 居中 or 居左
        }
        background = createBubbleBackgroundDrawable(offset = when {
            diffPosition > 0 -> 0f // 居右
            diffPosition <= 0 -> ((measuredWidth / 2) - centerMeasuredWidth).toFloat() // 居中 or 居左
            else -> 0f
        })
    }

    /**
     * Uses 4dp corners and a 2dp triangle with inside=true, which cuts the triangle into the edge
     * rather than extending it outward. OffsetEdgeTreatment shifts the triangle along the top edge
     * by the given offset.
     */
    private fun createBubbleBackgroundDrawable(offset: Float): Drawable {
        val materialShapeDrawable =
            MaterialShapeDrawable(
                ShapeAppearanceModel.builder()
                    .setAllCornerSizes(4.0f.dp2px())
                    .setTopEdge(
                        OffsetEdgeTreatment(
                            TriangleEdgeTreatment(2f.dp2px(), true),
                            offset
                        )
                    ).build()
            )
        // A fixed tint sets the fill color, so any color from XML is ignored.
        materialShapeDrawable.setTint(Color.parseColor("#FF3810"))
        materialShapeDrawable.setPaintStyle(Paint.Style.FILL)
        return materialShapeDrawable
    }
}
