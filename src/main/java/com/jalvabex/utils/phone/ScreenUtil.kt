/*
 * Reads the screen width and height in pixels from the context's display metrics.
 */
package com.jalvabex.utils.phone

import android.content.Context

/**
 * 屏幕宽高（像素）
 */
object ScreenUtil {

    @JvmStatic
    fun getScreenWidthPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeightPx(context: Context): Int = context.resources.displayMetrics.heightPixels
}
