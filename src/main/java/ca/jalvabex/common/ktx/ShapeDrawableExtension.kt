package ca.jalvabex.common.ktx

import android.graphics.drawable.GradientDrawable

/**
 * call:
 *
 * val shapeDrawable: GradientDrawable? = shapeDrawable {
 *             shape = shapeRarn
 *             cornerRadius = 10f
 *             setColor(Color.YELLOW)
 *             setStroke(2, Color.CYAN)
 *         }
 *
 */
fun shapeDrawable(block: ShapeDrawableDsl.() -> Unit) : GradientDrawable {
    // The block runs against the builder, so its receiver-style calls and property assignments
    // land on the drawable before it is returned.
    val shapeDrawableDslImpl = ShapeDrawableDslImpl().apply(block)
    return shapeDrawableDslImpl.getShapeDrawable()
}

/*
 The properties are members of ShapeDrawableDsl now; these extensions stay for the files that import them.
 */
private val ShapeDrawableDsl.drawable: GradientDrawable
    get() = (this as ShapeDrawableDslImpl).getShapeDrawable()

var ShapeDrawableDsl.cornerRadius: Float
    get() = drawable.cornerRadius
    set(value) {
        setCornerRadius(value)
    }

var ShapeDrawableDsl.cornerRadii: FloatArray?
    get() = drawable.cornerRadii
    set(value) {
        setCornerRadii(value)
    }

var ShapeDrawableDsl.shape: Int
    get() = drawable.shape
    set(value) {
        setShape(value)
    }

var ShapeDrawableDsl.color: Int
    get() = drawable.color?.defaultColor ?: 0
    set(value) {
        setColor(value)
    }

var ShapeDrawableDsl.colors: IntArray?
    get() = drawable.colors
    set(value) {
        setColors(value)
    }

var ShapeDrawableDsl.gradientType: Int
    get() = drawable.gradientType
    set(value) {
        setGradientType(value)
    }

var ShapeDrawableDsl.orientation: GradientDrawable.Orientation?
    get() = drawable.orientation
    set(value) {
        setOrientation(value)
    }

var ShapeDrawableDsl.alpha: Int
    get() = drawable.alpha
    set(value) {
        setAlpha(value)
    }
