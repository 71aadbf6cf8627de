/*
 * Builds size-specific thumbnail URLs for home banner photos shown two or three across the screen.
 * Each call reads the current screen width, subtracts a fixed dp margin total, and divides by the
 * column count. It then takes the height from a fixed ratio of that width and passes both sizes to
 * ThumbnailSizeModelImpl.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.ktx

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getScreenWidthPx
import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModelImpl
import ca.jalvabex.common.base.BaseApplication
import kotlin.jvm.JvmStatic

@Suppress("MagicNumber")
object HomeBannerSizeJavaHelper {

    @JvmStatic
    fun getThumbnailMiddleBannerPhoto(photo: String?): String {
        val screenWidth = BaseApplication.getApplication().getScreenWidthPx
        val totalSpace = 33.dp2px()
        // 缩略图的宽
        val thumbWidth = (screenWidth - totalSpace) / 2

        // toInt truncates rather than rounds, so the height is never rounded up.
        val thumbHeight = thumbWidth * 0.40350878
        return ThumbnailSizeModelImpl(photo)
            .formatThumbnailImageSizeUrl(
                thumbWidth,
                thumbHeight.toInt()
            )
    }


    @JvmStatic
    fun getThumbnailSmallBannerPhoto(photo: String?): String {
        val screenWidth = BaseApplication.getApplication().getScreenWidthPx
        // With 42.dp2px() returning 126 on a 1080px screen, (1080 - 126) / 3 = 318 wide, and 318 *
        // 0.4054055 ≈ 128.9, which becomes 128 high.
        val totalSpace = 42.dp2px()
        // 缩略图的宽
        val thumbWidth = (screenWidth - totalSpace) / 3

        val thumbHeight = thumbWidth * 0.4054055
        return ThumbnailSizeModelImpl(photo)
            .formatThumbnailImageSizeUrl(
                thumbWidth,
                thumbHeight.toInt()
            )
    }

}
