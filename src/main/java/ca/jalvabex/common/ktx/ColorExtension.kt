package ca.jalvabex.common.ktx

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * A colour's red, green and blue parts.
 */
fun @receiver:ColorInt Int.colorResToRgbTriple(): Triple<Int, Int, Int> =
    Triple(Color.red(this), Color.green(this), Color.blue(this))

/**
 * One opaque colour for every state, fraction (0..1) of the way from start to end.
 */
fun getColorStateList(start: Triple<Int, Int, Int>, end: Triple<Int, Int, Int>, fraction: Float): ColorStateList {
    val f = fraction.coerceIn(0f, 1f)
    fun mix(a: Int, b: Int) = (a + (b - a) * f).toInt()
    return ColorStateList.valueOf(Color.rgb(mix(start.first, end.first), mix(start.second, end.second), mix(start.third, end.third)))
}
