package com.jalvabex.ca.common.widgets.shadow.effet

import android.graphics.BlurMaskFilter
import androidx.annotation.ColorInt
import com.jalvabex.ca.common.widgets.shadow.model.StrokeType

/**
 * The outline of a shadow layout: width, colour (-101 when unset), where it lies against the
 * bounds, and an optional blur.
 */
class Stroke(
    var strokeWidth: Float,
    @ColorInt var strokeColor: Int,
    var strokeType: StrokeType = StrokeType.INSIDE
) {
    var blur: Float = 0f
    var blurType: BlurMaskFilter.Blur = BlurMaskFilter.Blur.NORMAL

    val isEnable: Boolean
        get() = strokeWidth > 0f

    fun updateStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
    }

    fun updateStrokeColor(@ColorInt color: Int) {
        this.strokeColor = color
    }
}
