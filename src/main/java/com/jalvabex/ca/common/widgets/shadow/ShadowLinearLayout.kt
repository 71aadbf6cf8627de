package com.jalvabex.ca.common.widgets.shadow

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout

import jalvabex.common.android.widgets.R

/**
 * LinearLayout that draws its shadows, background fill or gradient, and stroke in dispatchDraw,
 * beneath its children (ShadowDrawing). The XML attributes seed every effect, and the update
 * methods change them at runtime, each followed by a redraw or a padding refresh.
 */
open class ShadowLinearLayout private constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int, private val shadow: ShadowDrawing
) : LinearLayout(context, attrs, defStyleAttr), ShadowLayout by shadow {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        this(context, attrs, defStyleAttr, ShadowDrawing())

    var attrs: AttributeSet? = attrs

    init {
        shadow.attach(this, R.styleable.ShadowLinearLayout, attrs, defStyleAttr)
    }

    override fun hasOverlappingRendering() = shadow.hasOverlappingRendering(super.hasOverlappingRendering())

    override fun dispatchDraw(canvas: Canvas) = shadow.dispatchDraw(canvas) { super.dispatchDraw(it) }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        shadow.onLayout(changed, left, top, right, bottom)
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) =
        shadow.setPadding(left, top, right, bottom) { l, t, r, b -> super.setPadding(l, t, r, b) }

    override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) =
        shadow.setPadding(start, top, end, bottom) { s, t, e, b -> super.setPaddingRelative(s, t, e, b) }
}
