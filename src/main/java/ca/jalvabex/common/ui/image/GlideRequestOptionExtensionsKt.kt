/*
 * Defines shared Glide RequestOptions for app images. One base set turns on the memory cache,
 * caches everything on disk and crops to center. Several variants copy that base and add their own
 * placeholder and error drawables. The two recommend-diversion sets are built on their own,
 * without the base crop. All are top-level vals, built once when this file class first loads and
 * then shared by every caller.
 */
@file:JvmName("GlideRequestOptionExtensionsKt")

package ca.jalvabex.common.ui.image

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.widgets.image.glide.compat.DiskCacheEnum
import ca.jalvabex.android.widgets.image.glide.compat.ScaleTypeEnum
import ca.jalvabex.android.widgets.image.glide.compat.createRequestOption
import ca.jalvabex.android.widgets.image.glide.compat.requestOptionBuilder
import ca.jalvabex.common.ui.R

import com.bumptech.glide.request.RequestOptions

/*
----------------------------------------------------------------------------------------------------
 common use request option
----------------------------------------------------------------------------------------------------
 */
val defaultImageRequestOptions: RequestOptions
    = createRequestOption {
        // Passing false keeps the memory cache on.
        skipMemoryCache(false)
        diskCacheStrategy(DiskCacheEnum.ALL)
        scaleType(ScaleTypeEnum.CENTER_CROP)
    }




/**
 * applyOptions(it) copies the base options into a new builder, so the base object itself stays as
 * it is.
 */
val defaultGoodsImageRequestOptions: RequestOptions
    = defaultImageRequestOptions
        .let {
            requestOptionBuilder {
                applyOptions(it)
                placeHolder(R.drawable.ic_placeholder_figure)
                error(R.drawable.ic_placeholder_figure)
            }.build()
        }

/**
 * The same placeholder and error drawable as the goods options, kept as its own value for
 * restaurant images.
 */
val defaultRestaurantImageRequestOptions: RequestOptions
    = defaultImageRequestOptions
        .let {
            requestOptionBuilder {
                applyOptions(it)
                placeHolder(R.drawable.ic_placeholder_figure)
                error(R.drawable.ic_placeholder_figure)
            }.build()
        }

/**
 * Category images use the market category placeholder for both loading and failure.
 */
val defaultGoodsCategoryImageRequestOptions: RequestOptions
    = defaultImageRequestOptions
        .let {
            requestOptionBuilder {
                applyOptions(it)
                placeHolder(R.drawable.ui_placeholder_market_category)
                error(R.drawable.ui_placeholder_market_category)
            }.build()
        }

/**
 * Uses the float placeholder for both the loading and the failed state.
 */
val defaultFloatImageRequestOptions: RequestOptions
    = defaultImageRequestOptions
        .let {
            requestOptionBuilder {
                applyOptions(it)
                placeHolder(R.drawable.ui_float_placeholder)
                error(R.drawable.ui_float_placeholder)
            }.build()
        }

/**
 * Requests a decoded size of 64 by 30 dp, turned into pixels on the current screen when this value
 * is first built.
 */
val fanDealsLandingIconRequestOptions: RequestOptions
    = defaultImageRequestOptions.let {
        requestOptionBuilder {
            override(dp2px(64), dp2px(30))
            applyOptions(it)
        }.build()
    }

/**
 * Built from scratch rather than from the base, so no scale type is set here. It uses the square
 * waterfall placeholder.
 */
val recommendDiversionRequestOptions: RequestOptions
    = createRequestOption {
        skipMemoryCache(false)
        diskCacheStrategy(DiskCacheEnum.ALL)
        placeHolder(R.drawable.commcon_icon_water_fall_place_holder_square)
        error(R.drawable.commcon_icon_water_fall_place_holder_square)
    }

/**
 * Same settings as the square set but with the rectangle placeholder, for wide slots.
 */
val recommendDiversionRectangleRequestOptions: RequestOptions
    = createRequestOption {
        skipMemoryCache(false)
        diskCacheStrategy(DiskCacheEnum.ALL)
        placeHolder(R.drawable.commcon_icon_water_fall_place_holder_rectangle)
        error(R.drawable.commcon_icon_water_fall_place_holder_rectangle)
    }

/*
 Kotlin callers read the options above in their Java getter form.
 */
@JvmName("defaultImageRequestOptions")
fun getDefaultImageRequestOptions() = defaultImageRequestOptions

/**
 * The JVM name differs from the getter made for the property of the same name, so both can live in
 * this file class without clashing.
 */
@JvmName("defaultGoodsImageRequestOptions")
fun getDefaultGoodsImageRequestOptions() = defaultGoodsImageRequestOptions

@JvmName("defaultRestaurantImageRequestOptions")
fun getDefaultRestaurantImageRequestOptions() = defaultRestaurantImageRequestOptions

@JvmName("defaultFloatImageRequestOptions")
fun getDefaultFloatImageRequestOptions() = defaultFloatImageRequestOptions

@JvmName("recommendDiversionRequestOptions")
fun getRecommendDiversionRequestOptions() = recommendDiversionRequestOptions

@JvmName("recommendDiversionRectangleRequestOptions")
fun getRecommendDiversionRectangleRequestOptions() = recommendDiversionRectangleRequestOptions
