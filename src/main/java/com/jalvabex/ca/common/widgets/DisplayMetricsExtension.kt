/*
 * Converts between dp and px. It uses the current Application's display metrics when reflection
 * can reach it, and otherwise falls back to the system Resources metrics. Both the metrics and the
 * Application are looked up once, lazily, and cached.
 */
package com.jalvabex.ca.common.widgets

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * These are the system resources' metrics, not any Context's, so the screen-size getters below
 * ignore their Context receiver.
 */
val displayMetrics: DisplayMetrics by lazy {
    Resources.getSystem().displayMetrics
}

val mApplication: Application? by lazy {
    getApplication()
}

val Context.getScreenWidthPx: Int
    get() = displayMetrics.widthPixels

val Context.getScreenHeightPx: Int
    get() = displayMetrics.heightPixels

/**
 * No rounding offset is added, so both paths agree, e.g. 1.5 density: 3dp gives 4.5.
 */
fun Float.dp2px(): Float {

    return mApplication?.resources?.displayMetrics?.let {
        this * it.density
    } ?: kotlin.run {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this, displayMetrics
        )
    }
}

fun Int.dp2px(): Int {
    val px = mApplication?.resources?.displayMetrics?.let {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.0, so the result is 5.
        this * it.density + 0.5f
    } ?: kotlin.run {
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), displayMetrics
        )
    }

    return px.toInt()
}

@JvmName("dp2pxOfFloat")
fun dp2px(dp: Float): Float = dp.dp2px()

@JvmName("dp2pxOfInt")
fun dp2px(dp: Int): Int = dp.dp2px()

fun Int.px2dp(): Int {
    val density = mApplication?.resources?.displayMetrics?.density ?: displayMetrics.density

    // This rounds to the nearest dp; for example, 5 px at density 2 gives 2.5 + 0.5 = 3.
    return (this / density + 0.5f).toInt()
}

fun Float.px2dp(): Int {
    val density = mApplication?.resources?.displayMetrics?.density ?: displayMetrics.density

    return (this / density + 0.5f).toInt()
}

/**
 * 借助反射获取当前application
 */
fun getApplication(): Application? {
    // The static method `ActivityThread.currentApplication` is called by reflection. Any exception
    // on the way is swallowed and gives null.
    try {
        @SuppressLint("PrivateApi") val activityThreadClass =
            Class.forName("android.app.ActivityThread")
        val method = activityThreadClass.getDeclaredMethod("currentApplication")
        method.isAccessible = true
        // A null result, or an object that is not an Application, falls through to the null
        // return.
        when (val obj = method.invoke(null)) {
            is Application -> {
                return obj
            }
        }
    } catch (e: Exception) {
    }

    return null
}
