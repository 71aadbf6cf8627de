/*
 * Builds a GradientDrawable by running the DSL block on a fresh ShapeDrawableDslImpl and returning
 * its result.
 */
package ca.jalvabex.android.payment.paymentsdkui.base.ktx

import android.graphics.drawable.GradientDrawable

fun paymentShapeDrawable(block: ShapeDrawableDsl.() -> Unit): GradientDrawable {
    val impl = ShapeDrawableDslImpl()
    impl.block()
    return impl.getShapeDrawable()
}
