/*
 * Preloads a goods photo into Glide's caches at the size of the goods detail banner. preloadUrl
 * and preload both use the screen width in pixels and the goods_detail_banner_width dimension, so
 * the thumbnail url and the decoded size match. If either call changes alone, the cached entry may
 * not be the one the banner later requests.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.preload

import android.content.Context

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.logger.FtLogger
import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModelImpl

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ca.jalvabex.customer.R
import com.jalvabex.utils.phone.ScreenUtil

object GoodsImagePreLoader {
    private const val TAG = "GoodsImagePreLoader"
    /**
     * Returns without work for a null, empty or blank url, or when preloadUrl produces one. Errors
     * from building the request are only logged.
     */
    fun preload(context: Context, goodsPhotoUrl: String?) {
        if (!goodsPhotoUrl.isNullOrEmptyOrBlank()) {
            try {
                val goodsUrl = preloadUrl(context, goodsPhotoUrl)

                if (!goodsUrl.isNullOrEmptyOrBlank()) {
                    Glide.with(context)
                        .asDrawable()
                        .load(goodsUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .centerCrop()
                        .error(R.mipmap.ph_goods)
                        .placeholder(R.mipmap.ph_goods)
                        .preload(
                            ScreenUtil.getScreenWidthPx(context),
                            context.resources.getDimensionPixelSize(R.dimen.goods_detail_banner_width)
                        )
                    return
                }

            } catch (e: Exception) {
                FtLogger.e(TAG, "preload image exception", e)
            }
        }
    }

    /**
     * Returns null when goodsPhotoUrl is null; otherwise it returns whatever
     * formatThumbnailImageSizeUrl builds for the banner size.
     */
    fun preloadUrl(context: Context, goodsPhotoUrl: String?): String? {
        return goodsPhotoUrl?.let {
            ThumbnailSizeModelImpl(it).formatThumbnailImageSizeUrl(
                ScreenUtil.getScreenWidthPx(context),
                context.resources.getDimensionPixelSize(R.dimen.goods_detail_banner_width)
            )
        }
    }
}
