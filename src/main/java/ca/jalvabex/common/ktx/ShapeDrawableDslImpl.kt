/*
 * Wraps one GradientDrawable, created with the builder, and exposes its setters as chainable
 * calls. Each setter passes its argument to the drawable unchanged and returns the same builder,
 * so calls can be strung together or run inside a DSL block. getShapeDrawable hands out that same
 * drawable instance. Because of that, setters called after it is retrieved still change the
 * returned object. The builder keeps no other state, and for any one property the last call wins.
 */
package ca.jalvabex.common.ktx

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.ColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Build

import androidx.annotation.RequiresApi

class ShapeDrawableDslImpl : ShapeDrawableDsl {
    /**
     * This is the builder's only state. It is created once per builder, so each builder yields
     * exactly one drawable, and reusing a builder keeps changing that same drawable.
     */
    private val drawable = GradientDrawable()

    /**
     * Returns the live drawable, not a new one, so any later setter call on this builder still
     * affects what the caller holds.
     */
    override fun getShapeDrawable() = drawable

    override fun setAlpha(alpha: Int): ShapeDrawableDslImpl {
        drawable.alpha = alpha
        return this
    }

    /**
     * A ColorStateList lets the fill follow the view's state. The Int overload below sets a single
     * fixed ARGB fill instead.
     */
    override fun setColor(colorStateList: ColorStateList?): ShapeDrawableDslImpl {
        drawable.color = colorStateList
        return this
    }

    override fun setColor(argb: Int): ShapeDrawableDslImpl {
        drawable.setColor(argb)
        return this
    }

    override fun setColorFilter(colorFilter: ColorFilter?): ShapeDrawableDslImpl {
    drawable.colorFilter = colorFilter
    return this
    }

    override fun setColors(colors: IntArray?): ShapeDrawableDslImpl {
        drawable.colors = colors
        return this
    }

    /**
     * Colors and offsets are paired by index: offsets are the stop positions of the gradient along
     * its length, from 0 to 1.
     */
    override fun setColors(colors: IntArray?, offsets: FloatArray?): ShapeDrawableDslImpl {
        drawable.setColors(colors,offsets)
        return this
    }

    /**
     * Takes eight values, an x/y radius pair for each corner starting at top-left and going
     * clockwise. These per-corner radii take the place of the single radius set by
     * setCornerRadius.
     */
    override fun setCornerRadii(radii: FloatArray?): ShapeDrawableDslImpl {
        drawable.cornerRadii = radii
        return this
    }

    override fun setCornerRadius(radius: Float): ShapeDrawableDslImpl {
        drawable.cornerRadius = radius
        return this
    }

    override fun setDither(dither: Boolean): ShapeDrawableDslImpl {
        drawable.setDither(dither)
        return this
    }

    override fun setGradientCenter(x: Float, y: Float): ShapeDrawableDslImpl {
        drawable.setGradientCenter(x, y)
        return this
    }

    override fun setGradientRadius(gradientRadius: Float): ShapeDrawableDslImpl {
        drawable.gradientRadius = gradientRadius
        return this
    }

    /**
     * Expects a GradientDrawable gradient-type constant (linear, radial or sweep). The radius from
     * setGradientRadius is used for the radial type.
     */
    override fun setGradientType(gradient: Int): ShapeDrawableDslImpl {
        drawable.gradientType = gradient
        return this
    }

    /**
     * The inner radius, inner radius ratio, thickness and thickness ratio only shape the RING
     * shape.
     */
    override fun setInnerRadius(innerRadius: Int): ShapeDrawableDslImpl {
        drawable.innerRadius = innerRadius
        return this
    }

    override fun setInnerRadiusRatio(innerRadiusRatio: Float): ShapeDrawableDslImpl {
        drawable.innerRadiusRatio = innerRadiusRatio
        return this
    }

    override fun setOrientation(orientation: GradientDrawable.Orientation?): ShapeDrawableDslImpl {
        drawable.orientation = orientation
        return this
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int): ShapeDrawableDslImpl {
    drawable.setPadding(left, top, right, bottom)
        return this
    }

    /**
     * The parameter is the shape type constant (RECTANGLE, OVAL, LINE, RING).
     */
    override fun setShape(shape: Int): ShapeDrawableDslImpl {
        drawable.shape = shape
        return this
    }

    override fun setSize(width: Int, height: Int): ShapeDrawableDslImpl {
        drawable.setSize(width,height)
        return this
    }


    /**
     * Width is in pixels. In the dashed overloads, a dashWidth of 0 draws a solid line.
     */
    override fun setStroke(width: Int, colorStateList: ColorStateList?): ShapeDrawableDslImpl {
        drawable.setStroke(width, colorStateList)
        return this
    }

    override fun setStroke(width: Int, colorStateList: ColorStateList?, dashWidth: Float, dashGap: Float): ShapeDrawableDslImpl {
        drawable.setStroke(width, colorStateList, dashWidth, dashGap)
        return this
    }

    override fun setStroke(width: Int, color: Int): ShapeDrawableDslImpl {
        drawable.setStroke(width, color)
        return this
    }

    override fun setStroke(width: Int, color: Int, dashWidth: Float, dashGap: Float): ShapeDrawableDslImpl {
        drawable.setStroke(width, color, dashWidth, dashGap)
        return this
    }

    override fun setThickness(thickness: Int): ShapeDrawableDslImpl {
        drawable.thickness = thickness
        return this
    }

    override fun setThicknessRatio(thicknessRatio: Float): ShapeDrawableDslImpl {
        drawable.thicknessRatio = thicknessRatio
        return this
    }

    /**
     * Callers must check that the SDK is at least Q before calling, because
     * GradientDrawable.setTintBlendMode only exists from that level onward.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun setTintBlendMode(blendMode: BlendMode): ShapeDrawableDslImpl {
        drawable.setTintBlendMode(blendMode)
        return this
    }

    override fun setTintList(tint: ColorStateList?): ShapeDrawableDslImpl {
        drawable.setTintList(tint)
        return this
    }

    /**
     * When true, the gradient's extent follows the drawable's level, which runs from 0 to 10000.
     */
    override fun setUseLevel(useLevel: Boolean): ShapeDrawableDslImpl {
        drawable.setUseLevel(useLevel)
        return this
    }


}
