/*
 * Sizes the information-flow banners and the simplified goods cards from the screen width. Each
 * width is the screen width minus a fixed dp padding, divided across one, two or three columns.
 * Each height is that width multiplied by a height-to-width ratio. A second set of OLD_ ratios is
 * used when isSmallStyle is false. Every value is lazy, so it is computed once from the screen
 * width and the jump-home flag read at first use, and it is not recomputed afterwards.
 */
package com.ca.jalvabex.customer.app.p_main.home.common.utils

import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.getScreenWidthPx
import ca.jalvabex.common.cache.ApplicationMemory
import com.ca.jalvabex.customer.base.FTApplication

object InformationFlowBannerUtil {
    /**
     * The padding depends on isJumpCnHome at first access: 152 dp if it is true, otherwise 146 dp,
     * each being the base minus 2 × 2.
     */
    private val FAN_DEALS_SIMPLIFY_PADDING by lazy {
        dp2px(
            if (ApplicationMemory.getInstance().isJumpCnHome()) {
                156 - 2 * 2
            } else {
                150 - 2 * 2
            }
        )
    }
    private val BANNER_PADDING by lazy { dp2px(24) }

    private val MIDDLE_BANNER_PADDING by lazy { dp2px(33) }

    private val SMALL_BANNER_PADDING by lazy { dp2px(42) }
    //  banner 大小 height / width
    private const val BANNER_COEFFICIENT = 0.1965811966

    //  middle Banner 大小
    const val MIDDLE_BANNER_COEFFICIENT = 0.40350878

    //  小 Banner 大小
    private const val SMALL_BANNER_COEFFICIENT = 0.4054055

    //  简单商品  height / goods width
    private const val FAN_DEALS_SIMPLIFY_GOODS_HEIGHT_COEFFICIENT = 0.7053571429

    private const val OLD_BANNER_COEFFICIENT = 0.3130434787

    //  middle Banner 大小
    private const val OLD_MIDDLE_BANNER_COEFFICIENT = 0.64285715

    //  小 Banner 大小
    private const val OLD_SMALL_BANNER_COEFFICIENT = 0.54545455

    private val bannerHeight by lazy {
        (bannerWidth * BANNER_COEFFICIENT).toInt()
    }

    private val middleBannerHeight by lazy {
        (middleBannerWidth * MIDDLE_BANNER_COEFFICIENT).toInt()
    }

    private val smallBannerHeight by lazy {
        (smallBannerWidth * SMALL_BANNER_COEFFICIENT).toInt()
    }

    private val oldBannerHeight by lazy {
        (bannerWidth * OLD_BANNER_COEFFICIENT).toInt()
    }

    private val oldMiddleBannerHeight by lazy {
        (middleBannerWidth * OLD_MIDDLE_BANNER_COEFFICIENT).toInt()
    }

    private val oldSmallBannerHeight by lazy {
        (smallBannerWidth * OLD_SMALL_BANNER_COEFFICIENT).toInt()
    }

    private val screenWidthPx by lazy { FTApplication.getApp().getScreenWidthPx }

    val bannerWidth by lazy {
        // For example, if the screen is 1080 px and dp2px(24) returns 72, the width is 1008 and
        // the new-style height is 1008 × 0.1966 = 198.
        screenWidthPx - BANNER_PADDING
    }

    /**
     * Two columns share the remaining width; integer division drops an odd leftover pixel.
     */
    val middleBannerWidth by lazy {
        ( screenWidthPx - MIDDLE_BANNER_PADDING) / 2
    }

    val smallBannerWidth by lazy {
        ( screenWidthPx - SMALL_BANNER_PADDING) / 3
    }

    private val fanDealsSimplifyGoodsWidth by lazy {
        ( screenWidthPx - FAN_DEALS_SIMPLIFY_PADDING) / 2
    }

    /**
     * The goods height is about 0.705 of the column width, and that width depends on the
     * flag-dependent padding above.
     */
    val fanDealsSimplifyGoodsHeight by lazy {
        (fanDealsSimplifyGoodsWidth * FAN_DEALS_SIMPLIFY_GOODS_HEIGHT_COEFFICIENT).toInt()
    }

    /**
     * A true isSmallStyle picks the newer ratios; false picks the OLD_ ratios, which are all
     * larger and so give taller banners at the same width.
     */
    fun getBannerHeight(isSmallStyle: Boolean) = if (isSmallStyle) bannerHeight else oldBannerHeight

    fun getMiddleBannerHeight(isSmallStyle: Boolean) = if (isSmallStyle) middleBannerHeight else oldMiddleBannerHeight

    /**
     * Always uses the new-style ratio, with no style choice.
     */
    fun getNewMiddleBannerHeight() =  middleBannerHeight

    fun getSmallBannerHeight(isSmallStyle: Boolean) = if (isSmallStyle) smallBannerHeight else oldSmallBannerHeight

    fun getNewSmallBannerHeight() =  smallBannerHeight
}
