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

