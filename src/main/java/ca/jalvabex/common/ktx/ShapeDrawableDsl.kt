/*
 * Declares a builder for configuring a GradientDrawable. The setters mirror GradientDrawable's own
 * setters and return the implementation so calls can be chained. The properties read back from
 * getShapeDrawable() and write through the matching setter. An implementation supplies
 * getShapeDrawable() and the setters, and the property accessors are default methods built on top
 * of them.
 */
package ca.jalvabex.common.ktx

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.ColorFilter
import android.graphics.drawable.GradientDrawable

import androidx.annotation.FloatRange

@DrawableDsl
interface ShapeDrawableDsl {

    /**
     * Every setter returns ShapeDrawableDslImpl rather than this interface, so a chain keeps the
     * concrete builder type.
     */
    fun setAlpha(alpha: Int): ShapeDrawableDslImpl
    fun setColor(argb: Int): ShapeDrawableDslImpl
    fun setColor(colorStateList: ColorStateList?): ShapeDrawableDslImpl
    fun setColorFilter(colorFilter: ColorFilter?): ShapeDrawableDslImpl
    fun setColors(colors: IntArray?): ShapeDrawableDslImpl
    fun setColors(colors: IntArray?, offsets: FloatArray?): ShapeDrawableDslImpl
    fun setCornerRadii(radii: FloatArray?): ShapeDrawableDslImpl
    fun setCornerRadius(radius: Float): ShapeDrawableDslImpl
    fun setDither(dither: Boolean): ShapeDrawableDslImpl
    /**
     * The centre is given as fractions of the bounds, each in 0..1. For example 0.5, 0.5 is the
     * middle.
     */
    fun setGradientCenter(@FloatRange(from = 0.0, to = 1.0) x: Float, @FloatRange(from = 0.0, to = 1.0) y: Float): ShapeDrawableDslImpl
    fun setGradientRadius(gradientRadius: Float): ShapeDrawableDslImpl
    fun setGradientType(gradient: Int): ShapeDrawableDslImpl
    fun setInnerRadius(innerRadius: Int): ShapeDrawableDslImpl
    /**
     * The ratio must be strictly positive, since the annotation's lower bound is exclusive.
     */
    fun setInnerRadiusRatio(@FloatRange(from = 0.0, fromInclusive = false) innerRadiusRatio: Float): ShapeDrawableDslImpl
    fun setOrientation(orientation: GradientDrawable.Orientation?): ShapeDrawableDslImpl
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int): ShapeDrawableDslImpl
    fun setShape(shape: Int): ShapeDrawableDslImpl
    fun setSize(width: Int, height: Int): ShapeDrawableDslImpl
    fun setStroke(width: Int, color: Int): ShapeDrawableDslImpl
    fun setStroke(width: Int, color: Int, dashWidth: Float, dashGap: Float): ShapeDrawableDslImpl
    fun setStroke(width: Int, colorStateList: ColorStateList?): ShapeDrawableDslImpl
    fun setStroke(width: Int, colorStateList: ColorStateList?, dashWidth: Float, dashGap: Float): ShapeDrawableDslImpl
    fun setThickness(thickness: Int): ShapeDrawableDslImpl
    fun setThicknessRatio(@FloatRange(from = 0.0, fromInclusive = false) thicknessRatio: Float): ShapeDrawableDslImpl
    fun setTintBlendMode(blendMode: BlendMode): ShapeDrawableDslImpl
    fun setTintList(tint: ColorStateList?): ShapeDrawableDslImpl
    fun setUseLevel(useLevel: Boolean): ShapeDrawableDslImpl

    /**
     * Backing drawable that every property getter below reads from.
     */
    fun getShapeDrawable(): GradientDrawable

    var cornerRadius: Float
        get() = getShapeDrawable().cornerRadius
        set(value) {
            setCornerRadius(value)
        }

    var cornerRadii: FloatArray?
        get() = getShapeDrawable().cornerRadii
        set(value) {
            setCornerRadii(value)
        }

    var shape: Int
        get() = getShapeDrawable().shape
        set(value) {
            setShape(value)
        }

    /**
     * Reads only the default colour of the drawable's solid ColorStateList. When no solid colour
     * is set, for example after setColors for a gradient, it returns 0.
     */
    var color: Int
        get() = getShapeDrawable().color?.defaultColor ?: 0
        set(value) {
            setColor(value)
        }

    var colors: IntArray?
        get() = getShapeDrawable().colors
        set(value) {
            setColors(value)
        }

    var gradientType: Int
        get() = getShapeDrawable().gradientType
        set(value) {
            setGradientType(value)
        }

    var orientation: GradientDrawable.Orientation?
        get() = getShapeDrawable().orientation
        set(value) {
            setOrientation(value)
        }

    var alpha: Int
        get() = getShapeDrawable().alpha
        set(value) {
            setAlpha(value)
        }
}
