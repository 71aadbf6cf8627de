/*
 * Derives a banner height from the system screen width, less a margin, times a ratio.
 */
package com.ca.jalvabex.domain

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

object MarketingAdsUtil {

    /**
     * marketing height to width ratio
     * */
    const val RATIO = 0.1965811966

    private val displayMetrics: DisplayMetrics by lazy {
        Resources.getSystem().displayMetrics
    }

    /**
     * E.g. width 1080 and margin 60 give 1020 × 0.1965811966 ≈ 200.5, truncated to 200.
     */
    fun calculateHeightRatio(context: Context, ratio: Double = RATIO, margin: Int): Int {
        return ((displayMetrics.widthPixels - margin) * ratio).toInt()
    }


}
