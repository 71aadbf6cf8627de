/*
 * A small text tag with white text on an orange-to-red vertical gradient, shown only when
 * updateData gets a tag that passes isNotNullOrEmptyOrBlank. init fixes the text size, text color
 * and padding once; each updateData call either sets the text with a new gradient background or
 * hides the view.
 */
package com.ca.jalvabex.customer.app.order.customerview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.common.ktx.shapeDrawable
import com.ca.jalvabex.customer.R
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView

import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor

class ConfirmOrderMagicTabTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    private fun initView() {
        // TextView's float textSize setter uses sp units, so this is 10sp.
        textSize = 10f
        textColor = ContextCompat.getColor(context, R.color.common_color_FFFFFF)
        horizontalPadding = dp2px(3)
        bottomPadding = dp2px(1)
    }

    fun updateData(tag: String?) {
        // A null tag makes the safe call yield null, which is not true, so topTag is null and the
        // view is hidden.
        val topTag = if (tag?.isNotNullOrEmptyOrBlank() == true) {
            tag
        } else {
            null
        }
        if (null != topTag) {
            visibility = View.VISIBLE
            text = topTag
            // Each visible update builds a new drawable, with the first color at the top and the
            // second at the bottom, and 4dp corners.
            background = shapeDrawable {
                setGradientType(GradientDrawable.LINEAR_GRADIENT)
                colors = intArrayOf(
                    ContextCompat.getColor(context, R.color.common_color_FF6600),
                    ContextCompat.getColor(context, R.color.common_color_FB4E44)
                )
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                shape = GradientDrawable.RECTANGLE
                cornerRadius = dp2px(4f)
            }
        } else {
            // GONE removes the tag from the layout, but the old text and background stay set on
            // the view.
            visibility = View.GONE
        }
    }
}
