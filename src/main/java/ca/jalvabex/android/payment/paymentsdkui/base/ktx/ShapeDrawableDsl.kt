/*
 * A chainable builder contract for configuring a GradientDrawable. Each setter mirrors one
 * GradientDrawable property or method and returns the concrete ShapeDrawableDslImpl rather than
 * the interface, so calls can be chained and the finished drawable read from that implementation.
 */
package ca.jalvabex.android.payment.paymentsdkui.base.ktx

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.ColorFilter
import android.graphics.drawable.GradientDrawable

/**
 * 声明: GradientDrawable() DSL方法接口
 */
@DrawableDsl
interface ShapeDrawableDsl {
    fun setAlpha(alpha: Int) : ShapeDrawableDslImpl

    fun setColor(colorStateList: ColorStateList?) : ShapeDrawableDslImpl

    fun setColor(argb: Int) : ShapeDrawableDslImpl

    fun setColorFilter(colorFilter: ColorFilter?) : ShapeDrawableDslImpl

    fun setColors(colors: IntArray?) : ShapeDrawableDslImpl

    fun setColors(colors: IntArray?, offsets: FloatArray?) : ShapeDrawableDslImpl

    /**
     * GradientDrawable expects eight values here, one x/y radius pair per corner, in the order
     * top-left, top-right, bottom-right, bottom-left.
     */
    fun setCornerRadii(radii: FloatArray?) : ShapeDrawableDslImpl

    fun setCornerRadius(radius: Float) : ShapeDrawableDslImpl

    fun setDither(dither: Boolean) : ShapeDrawableDslImpl

    fun setGradientCenter(x: Float, y: Float) : ShapeDrawableDslImpl

    fun setGradientRadius(gradientRadius: Float) : ShapeDrawableDslImpl

    /**
     * Takes GradientDrawable.LINEAR_GRADIENT, RADIAL_GRADIENT or SWEEP_GRADIENT.
     */
    fun setGradientType(gradient: Int) : ShapeDrawableDslImpl

    fun setInnerRadius(innerRadius: Int) : ShapeDrawableDslImpl

    fun setInnerRadiusRatio(innerRadiusRatio: Float) : ShapeDrawableDslImpl

    fun setOrientation(orientation: GradientDrawable.Orientation?) : ShapeDrawableDslImpl

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) : ShapeDrawableDslImpl

    /**
     * Takes GradientDrawable.RECTANGLE, OVAL, LINE or RING; inner radius and thickness settings
     * only matter for RING.
     */
    fun setShape(shape: Int) : ShapeDrawableDslImpl

    fun setSize(width: Int, height: Int) : ShapeDrawableDslImpl

    fun setStroke(width: Int, colorStateList: ColorStateList?) : ShapeDrawableDslImpl

    fun setStroke(width: Int, colorStateList: ColorStateList?, dashWidth: Float, dashGap: Float) : ShapeDrawableDslImpl

    fun setStroke(width: Int, color: Int) : ShapeDrawableDslImpl

    fun setStroke(width: Int, color: Int, dashWidth: Float, dashGap: Float) : ShapeDrawableDslImpl

    fun setThickness(thickness: Int) : ShapeDrawableDslImpl

    fun setThicknessRatio(thicknessRatio: Float) : ShapeDrawableDslImpl

    /**
     * BlendMode exists only from API 29, so callers on older devices must not reach this method.
     */
    fun setTintBlendMode(blendMode: BlendMode) : ShapeDrawableDslImpl

    fun setTintList(tint: ColorStateList?) : ShapeDrawableDslImpl

    fun setUseLevel(useLevel: Boolean) : ShapeDrawableDslImpl
}
