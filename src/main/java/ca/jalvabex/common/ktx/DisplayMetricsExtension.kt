/*
 * Screen size in pixels from the resources' display metrics, read again on each access.
 */
package ca.jalvabex.common.ktx

import android.content.Context

/**
 * 获取Display metrics 宽度，get方法
 */
val Context.getScreenWidthPx: Int
    get() = resources.displayMetrics.widthPixels

/**
 * 获取Display metrics 高度，get方法
 */
val Context.getScreenHeightPx: Int
    get() = resources.displayMetrics.heightPixels

/**
 * The property's getter already has the JVM name getGetScreenWidthPx, so this function needs
 * another name to avoid a clash.
 */
@JvmName("screenWidthPxOf")
fun Context.getGetScreenWidthPx(): Int = getScreenWidthPx
