package com.talmetec.talmetec.util.ktExt

import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/** View visibility in the forms the screens write it: gone(a, b), a.gone(), a.setVisible(show). */
fun gone(vararg views: View?) = views.forEach { it?.visibility = View.GONE }

fun visible(vararg views: View?) = views.forEach { it?.visibility = View.VISIBLE }

fun invisible(vararg views: View?) = views.forEach { it?.visibility = View.INVISIBLE }

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Shows the view when [visible], else removes it from the layout. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** dp to whole pixels, with the system's display metrics. */
fun Float.dpToPx(): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()

fun Int.dpToPx(): Int = toFloat().dpToPx()

/** dp to whole pixels, with this view's display metrics. */
fun View.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/** [dpToPx] under the short name the views use. */
fun View.dp(value: Float): Int = dpToPx(value)

/** [dpToPx] under the home screen's names: whole pixels, or exact ones. */
fun Float.toPx(): Int = dpToPx()

fun Float.toPxFloat(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
