/*
 * Warms Glide's disk and memory caches with an evaluation image at its source size, so a later
 * display of the same url can be served from cache. preload first rewrites the url through
 * preloadUrl, then starts a Glide preload. Any exception from either step is logged and never
 * reaches the caller.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.preload

import android.content.Context

import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.android.logger.FtLogger
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModelImpl

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target

object EvaluateImagePreLoader {
    private const val TAG = "EvaluateImagePreLoader"
    /**
     * Does nothing when either the given url or the rewritten url is null, empty or blank.
     */
    fun preload(context: Context, goodsPhotoUrl: String?) {
        if (!goodsPhotoUrl.isNullOrEmptyOrBlank()) {
            try {
                val goodsUrl = preloadUrl(goodsPhotoUrl)

                if (!goodsUrl.isNullOrEmptyOrBlank()) {
                    Glide.with(context)
                        .asDrawable()
                        .load(goodsUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .centerCrop()
                        .error(R.drawable.middle_placeholder)
                        .placeholder(R.drawable.middle_placeholder)
                        .preload(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    return
                }

            } catch (e: Exception) {
                // This also covers Glide.with rejecting a destroyed activity, so a failed preload
                // cannot crash the page.
                FtLogger.e(TAG, "preload image exception", e)
            }
        }
    }

    /**
     * Passes Glide's SIZE_ORIGINAL for both sides, the same size preload decodes at, and returns
     * null for a null url.
     */
    fun preloadUrl(goodsPhotoUrl: String?): String? {
        return goodsPhotoUrl?.let {
            ThumbnailSizeModelImpl(it).formatThumbnailImageSizeUrl(
                Target.SIZE_ORIGINAL,
                Target.SIZE_ORIGINAL
            )
        }
    }
}
