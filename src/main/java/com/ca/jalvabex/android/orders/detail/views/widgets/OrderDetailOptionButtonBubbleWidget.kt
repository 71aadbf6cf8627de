/*
 * Styles a single-line bubble label and, when asked, replaces its background with a rounded shape
 * whose bottom edge carries a triangle moved sideways by a given offset. The offset comes from the
 * enclosing layout after measurement, so drawBubbleBackground belongs after the text has been laid
 * out.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.order.R

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView
import com.jalvabex.ca.common.widgets.basic.TextStyleCompatEnum
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.OffsetEdgeTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment

/**
 * 选项弹出气泡
 */
class OrderDetailOptionButtonBubbleWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setTextSize(11f)
        setTextStyleCompat(TextStyleCompatEnum.MIDDLE)
        setPadding(4.dp2px(), 1.dp2px(), 4.dp2px(), 1.dp2px())
        setTextColor(ContextCompat.getColor(context, R.color.common_color_FF8533))
        isSingleLine = true
    }

    /**
     * Each call builds a new drawable, so the triangle follows only the latest offset.
     */
    fun drawBubbleBackground(offset: Float) {
        this.background = createBubbleBackgroundDrawable(offset)
    }

    private fun createBubbleBackgroundDrawable(offset: Float): Drawable {
        // Corners are 6 dp. The triangle is 4 dp and, with false, points out of the shape, and
        // OffsetEdgeTreatment moves it along the bottom edge by offset pixels from the edge's
        // middle.
        val shapeMode = MaterialShapeDrawable(
            ShapeAppearanceModel.builder()
                .setAllCornerSizes(6f.dp2px())
                .setBottomEdge(OffsetEdgeTreatment(TriangleEdgeTreatment(4f.dp2px(), false), offset))
                .build()
        )
        shapeMode.setTint(Color.parseColor("#FFF8F3"))
        // The fill comes from the tint, and FILL_AND_STROKE adds the 0.7 dp outline set below,
        // drawn in the same color as the text.
        shapeMode.paintStyle = Paint.Style.FILL_AND_STROKE
        shapeMode.setStroke(
            0.7f.dp2px(), ContextCompat.getColor(context, R.color.common_color_FF8533)
        )
        return shapeMode
    }
}
