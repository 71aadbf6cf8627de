/*
 * Warms Glide's caches with a restaurant's banner photo before the detail page shows it. preload
 * asks Glide for the image at screen width by the banner height, and preloadUrl first turns the
 * raw photo address into a thumbnail URL sized to those same dimensions. Any exception thrown
 * while building the request is logged and swallowed, so a failed preload never reaches the
 * caller.
 */
package com.ca.jalvabex.android.restaurant.detail.preload

import android.content.Context
import ca.jalvabex.android.logger.FtLogger
import ca.jalvabex.android.restaurant.R
import ca.jalvabex.android.widgets.image.thumbnail.ThumbnailSizeModelImpl
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.jalvabex.utils.phone.ScreenUtil

object RestaurantImagePreLoader {

    fun preload(context: Context, restaurantPhoto: String?) {
        try {
            // Sets the disk cache strategy to ALL and skipMemoryCache to false, so the fetched
            // image can be stored on disk and in memory.
            Glide
                .with(context)
                .asDrawable()
                .load(preloadUrl(context, restaurantPhoto))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .centerCrop()
                .error(R.drawable.big_placeholder)
                .placeholder(R.drawable.big_placeholder)
                .preload(
                    ScreenUtil.getScreenWidthPx(context),
                    context.resources.getDimensionPixelSize(R.dimen.restaurant_detail_banner_height)
                )
        } catch (e: Exception){
            // The error is logged and not rethrown, so this call cannot fail for its caller.
            FtLogger.e("RestaurantImagePreLoader","preload image error",e)
        }
    }

    /**
     * Returns null for a null photo. Otherwise it returns the thumbnail URL formatted for screen
     * width by banner height.
     */
    fun preloadUrl(context: Context, restaurantPhoto: String?): String? {
        return restaurantPhoto?.let {
            ThumbnailSizeModelImpl(it).formatThumbnailImageSizeUrl(
                ScreenUtil.getScreenWidthPx(context),
                context.resources.getDimensionPixelSize(R.dimen.restaurant_detail_banner_height)
            )
        }
    }
}
