package ca.jalvabex.android.im.business.utils

import android.content.Context

/**
 * 屏幕尺寸工具
 */
object ScreenUtils {

    /**
     * 屏幕宽度（像素）
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
