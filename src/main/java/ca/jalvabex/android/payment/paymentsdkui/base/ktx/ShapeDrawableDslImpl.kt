/*
 * Wraps one GradientDrawable, created together with the builder, and forwards every setter to it,
 * returning this so configuration reads as a chain. Calls apply in the order made, and later calls
 * overwrite earlier ones that touch the same drawable state. For example, the last of
 * setCornerRadius and setCornerRadii decides the corners. When configuration is done,
 * getShapeDrawable hands out the drawable.
 */
package ca.jalvabex.android.payment.paymentsdkui.base.ktx

import android.content.res.ColorStateList
import android.graphics.BlendMode
import android.graphics.ColorFilter
import android.graphics.drawable.GradientDrawable

/**
 * 声明: GradientDrawable() DSL方法接口实现
 */
class ShapeDrawableDslImpl : ShapeDrawableDsl{

    /**
     * This single drawable is what every setter mutates.
     */
    private val shape = GradientDrawable()

    /**
     * Returns the live instance that the setters mutate, so any setter called after this still
     * changes a drawable that is already in use.
     */
    fun getShapeDrawable() : GradientDrawable {
        return shape
    }

    override fun setAlpha(alpha: Int): ShapeDrawableDslImpl {
        shape.alpha = alpha
        return this
    }

    override fun setColor(colorStateList: ColorStateList?): ShapeDrawableDslImpl {
        // A ColorStateList lets the fill follow view state, such as pressed or disabled.
        shape.color = colorStateList
        return this
    }

    override fun setColor(argb: Int): ShapeDrawableDslImpl {
        // Takes a packed ARGB int. In Kotlin a literal such as 0xFF2196F3 is a Long, so it needs
        // toInt() before being passed.
        shape.setColor(argb)
        return this
    }

    override fun setColorFilter(colorFilter: ColorFilter?): ShapeDrawableDslImpl {
        shape.colorFilter = colorFilter
        return this
    }

    override fun setColors(colors: IntArray?): ShapeDrawableDslImpl {
        shape.colors = colors
        return this
    }

    override fun setColors(colors: IntArray?, offsets: FloatArray?): ShapeDrawableDslImpl {
        // Offsets pair with colors by position. For example, colors red and blue with offsets 0f
        // and 0.3f finish the blend at 30% of the gradient length. This GradientDrawable overload
        // exists only from API 29.
        shape.setColors(colors, offsets)
        return this
    }

    override fun setCornerRadii(radii: FloatArray?): ShapeDrawableDslImpl {
        // Uses the same eight-value layout as the interface. It replaces a single radius set
        // earlier through setCornerRadius.
        shape.cornerRadii = radii
        return this
    }

    override fun setCornerRadius(radius: Float): ShapeDrawableDslImpl {
        // Applies one radius to all four corners. It replaces any per-corner array set earlier.
        shape.cornerRadius = radius
        return this
    }

    override fun setDither(dither: Boolean): ShapeDrawableDslImpl {
        shape.setDither(dither)
        return this
    }

    override fun setGradientCenter(x: Float, y: Float): ShapeDrawableDslImpl {
        shape.setGradientCenter(x, y)
        return this
    }

    override fun setGradientRadius(gradientRadius: Float): ShapeDrawableDslImpl {
        shape.gradientRadius = gradientRadius
        return this
    }

    override fun setGradientType(gradient: Int): ShapeDrawableDslImpl {
        shape.gradientType = gradient
        return this
    }

    override fun setInnerRadius(innerRadius: Int): ShapeDrawableDslImpl {
        shape.innerRadius = innerRadius
        return this
    }

    override fun setInnerRadiusRatio(innerRadiusRatio: Float): ShapeDrawableDslImpl {
        shape.innerRadiusRatio= innerRadiusRatio
        return this
    }

    override fun setOrientation(orientation: GradientDrawable.Orientation?): ShapeDrawableDslImpl {
        shape.orientation = orientation
        return this
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int): ShapeDrawableDslImpl {
        shape.setPadding(left, top, right, bottom)
        return this
    }

    override fun setShape(shape: Int): ShapeDrawableDslImpl {
        // The parameter named shape shadows the field, so this.shape is needed to reach the
        // drawable. Plain shape.shape would resolve against the Int parameter and not compile.
        this.shape.shape = shape
        return this
    }

    override fun setSize(width: Int, height: Int): ShapeDrawableDslImpl {
        // Sets the intrinsic size in pixels, which views use when they wrap their content.
        shape.setSize(width, height)
        return this
    }

    override fun setStroke(width: Int, colorStateList: ColorStateList?): ShapeDrawableDslImpl {
        // Stroke width is in pixels, and the stroke colour can follow view state.
        shape.setStroke(width, colorStateList)
        return this
    }

    override fun setStroke(
        width: Int,
        colorStateList: ColorStateList?,
        dashWidth: Float,
        dashGap: Float
    ): ShapeDrawableDslImpl {
        shape.setStroke(width, colorStateList, dashWidth, dashGap)
        return this
    }

    override fun setStroke(width: Int, color: Int): ShapeDrawableDslImpl {
        shape.setStroke(width, color)
        return this
    }

    override fun setStroke(width: Int, color: Int, dashWidth: Float, dashGap: Float): ShapeDrawableDslImpl {
        // For example, dashWidth 10f and dashGap 5f draw 10 px segments separated by 5 px gaps; a
        // dashWidth of 0 draws a solid line.
        shape.setStroke(width, color, dashWidth, dashGap)
        return this
    }

    override fun setThickness(thickness: Int): ShapeDrawableDslImpl {
        shape.thickness = thickness
        return this
    }

    override fun setThicknessRatio(thicknessRatio: Float): ShapeDrawableDslImpl {
        shape.thicknessRatio = thicknessRatio
        return this
    }

    override fun setTintBlendMode(blendMode: BlendMode): ShapeDrawableDslImpl {
        // Calls the API 29 tint method directly, so it is valid only on API 29 and later.
        shape.setTintBlendMode(blendMode)
        return this
    }

    override fun setTintList(tint: ColorStateList?): ShapeDrawableDslImpl {
        shape.setTintList(tint)
        return this
    }

    override fun setUseLevel(useLevel: Boolean): ShapeDrawableDslImpl {
        shape.setUseLevel(useLevel)
        return this
    }
}
