/*
 * Shows an image scaled so its width fills the view, anchored at the top, with any extra height
 * falling below the bottom edge. The init switches to matrix scaling so the matrix from
 * updateMatrix takes effect, and setFrame recomputes that matrix after each layout.
 */
package com.ca.jalvabex.customer.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {
    init {
        scaleType = ImageView.ScaleType.MATRIX
    }
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Update after the new bounds are applied so the current width is used
        val changed = super.setFrame(l, t, r, b)
        updateMatrix()
        return changed
    }
    private fun updateMatrix() {
        val drawable = drawable ?: return
        val width = width.toFloat()
        val height = height.toFloat()
        val drawableWidth = drawable.intrinsicWidth.toFloat()
        val drawableHeight = drawable.intrinsicHeight.toFloat()
        if (drawableWidth == 0F) return
        if (drawableHeight == 0F ) return
        // Scale to fill the width, anchored at the top
        val scale = width / drawableWidth
        // For a 1080-px-wide view and a 540-px drawable the scale is 2 on both axes, which keeps
        // the aspect ratio.
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        val transX = 0f
        val transY = 0f
        matrix.postTranslate(transX, transY)
        imageMatrix = matrix
    }
}
