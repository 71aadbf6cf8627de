/*
 * Computes the big entrance image width as a fixed fraction of the screen width, and reads the
 * screen width only once.
 */
package com.ca.jalvabex.customer.app.p_main.home.common.utils

import ca.jalvabex.android.common.getScreenWidthPx
import com.ca.jalvabex.customer.base.FTApplication

object EntranceViewUtil {
    private val screenWidthPx by lazy { FTApplication.getApp().getScreenWidthPx }
    private const val ENTRANCE_BIG_IMAGE_WIDTH_RADIO = 0.135566f


    /**
     * The result is truncated toward zero; for example, a 1080 px screen gives 1080 × 0.135566 =
     * 146.41, so 146 px.
     */
    val bigEntranceImageWidth: Int
        get() = (screenWidthPx * ENTRANCE_BIG_IMAGE_WIDTH_RADIO).toInt()
}
