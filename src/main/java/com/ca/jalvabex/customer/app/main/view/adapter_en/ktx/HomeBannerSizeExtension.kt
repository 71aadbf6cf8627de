/*
 * Works out pixel sizes for home banner images and asks the thumbnail helper for a URL at that
 * size. Width is the screen width minus the margins, divided by the column count. Height is that
 * width times a fixed ratio, truncated to an integer.
 */
package com.ca.jalvabex.customer.app.main.view.adapter_en.ktx

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getScreenWidthPx
import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModelImpl
import ca.jalvabex.common.base.BaseApplication

import com.ca.jalvabex.model.common.BannerItemBean

/**
 * 双行banner的图片比例
 */
private const val MIDDLE_BANNER_COEFFICIENT = 0.40350878

/**
 * 三行banner的图片比例（148:60） 60/148
 */
private const val SMALL_BANNER_COEFFICIENT = 0.4054055

/**
 * 压缩后的双行图片地址
 */
fun BannerItemBean.getThumbnailMiddleBannerPhoto(): String {
    //接口返回的双行banner图片 左右间距16、中间间距1 最终图片宽度 = （screenWidth - 32 - 1）除2
    val width = (BaseApplication.getApplication().getScreenWidthPx - 33.dp2px()) / 2
    // On a 1080 px screen at density 3, 33dp is 99 px. The width is then (1080-99)/2 = 490 and the
    // height is (490*0.40350878).toInt() = 197.
    return ThumbnailSizeModelImpl(photo).formatThumbnailImageSizeUrl(
        width,
        (width * MIDDLE_BANNER_COEFFICIENT).toInt()
    )
}

/**
 * 压缩后的三行图片地址
 */
fun BannerItemBean.getThumbnailSmallBannerPhoto(): String {
    //接口返回的三行banner图片 左右间距16、中间间距5 最终图片宽度 = （screenWidth - 32 - 5 * 2）除3
    val width = (BaseApplication.getApplication().getScreenWidthPx - 42.dp2px()) / 3
    // On the same screen, 42dp is 126 px. The width is then (1080-126)/3 = 318 and the height is
    // (318*0.4054055).toInt() = 128.
    return ThumbnailSizeModelImpl(photo).formatThumbnailImageSizeUrl(
        width,
        (width * SMALL_BANNER_COEFFICIENT).toInt()
    )
}
