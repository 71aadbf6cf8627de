/*
 * Converts between dp, sp and px and reports screen size. Conversions prefer the application's
 * display metrics, reached through the reflective getApplication, and fall back to
 * Resources.getSystem() when no application is found. Each lazy computes once per process, so the
 * metrics object is captured on first use.
 */
package ca.jalvabex.android.common

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * System metrics never need a context, so they serve as the fallback.
 */
private val displayMetricsLazy = lazy {
    return@lazy Resources.getSystem().displayMetrics
}

/**
 * A null result is cached too, so a failed lookup is not retried.
 */
private val applicationLazy = lazy {
    return@lazy getApplication()
}

/**
 * Depends on applicationLazy, so it is null whenever no application was found.
 */
private val applicationDisplayMetricsLazy = lazy {
    return@lazy application?.resources?.displayMetrics
}

private val displayMetrics: DisplayMetrics
    get() = displayMetricsLazy.value

private val application: Application?
    get() = applicationLazy.value

private val applicationDisplayMetrics: DisplayMetrics?
    get() = applicationDisplayMetricsLazy.value

/**
 * 获取Display metrics 宽度，get方法
 */
val Context.getScreenWidthPx: Int
    get() = displayMetrics.widthPixels

/**
 * 获取Display metrics 高度，get方法
 */
val Context.getScreenHeightPx: Int
    get() = displayMetrics.heightPixels

/***
 * dp单位转成 px
 */
fun Float.dp2px(): Float = applicationDisplayMetrics?.let { this * it.density } ?: TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics)

/***
 * dp单位转成 px
 */
fun Int.dp2px(): Int = (applicationDisplayMetrics?.let { this * it.density + 0.5f } ?: TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), displayMetrics)).toInt()

/**
 * The Int path adds 0.5 before truncating, so 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, then
 * 8. The fallback path through applyDimension truncates with no 0.5.
 */
@JvmName("dp2pxOf")
fun dp2px(dp: Int): Int = dp.dp2px()

@JvmName("dp2pxOf")
fun dp2px(dp: Float): Float = dp.dp2px()

/***
 * px单位转成 dp
 */
fun Int.px2dp(): Int = ((applicationDisplayMetrics?.density ?: displayMetrics.density).let { this / it } + 0.5f).toInt()

/***
 * px单位转成 dp
 */
fun Float.px2dp(): Int = ((applicationDisplayMetrics?.density ?: displayMetrics.density).let { this / it } + 0.5f).toInt()

/***
 * sp单位转成 px
 */
fun Int.sp2px(): Int = (applicationDisplayMetrics?.let { this * it.scaledDensity + 0.5f } ?: TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), displayMetrics)).toInt()

/***
 * sp单位转成 px
 */
fun Float.sp2px(): Float = applicationDisplayMetrics?.let { this * it.scaledDensity } ?: TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, displayMetrics)

/**
 * sp uses scaledDensity, so the result follows the user's font-size setting as well as screen
 * density.
 */
@JvmName("sp2pxOf")
fun sp2px(sp: Float): Float = sp.sp2px()

@JvmName("sp2pxOf")
fun sp2px(sp: Int): Int = sp.sp2px()

/**
 * The width comes from system metrics, so the same value is returned whatever context is passed.
 */
@JvmName("screenWidthPxOf")
fun getGetScreenWidthPx(context: Context): Int = context.getScreenWidthPx
