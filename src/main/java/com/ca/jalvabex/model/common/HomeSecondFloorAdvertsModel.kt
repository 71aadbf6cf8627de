/*
 * Carries one promotional banner as a Parcelable data class that supplies the
 * BaseMarketingAdsBannerModel properties through overrides and adds its own id and expiry time.
 * isExpired compares expireTime with System.currentTimeMillis on each call, so the same instance
 * can flip from unexpired to expired as time passes.
 */
package com.ca.jalvabex.model.common

import android.os.Parcelable
import com.ca.jalvabex.model.marketingads.BaseMarketingAdsBannerModel
import kotlinx.parcelize.Parcelize

/**
 * 功能说明：首页第二楼层推广广告
 */
@Parcelize
data class HomeSecondFloorAdvertsModel(override val channel: String?,
                                       override val popularizePlanId: String?,
                                       override val popularizePlanType: String?,
                                       override val bannerType: String?,
                                       override val materialId: String?,
                                       override val photoLink: String?,
                                       override val skipLink: String?,
                                       override val reportLinks: MutableList<String>?,
                                       override val idempotent: String?,
                                       val id: String?,
                                       val expireTime: Long?): Parcelable, BaseMarketingAdsBannerModel {

    /**
     * 广告是否已过期（没有过期时间时视为已过期）
     */
    fun isExpired(): Boolean {
        val expireTimeModel = this.expireTime
        // If expireTime is null, let is skipped and the elvis yields true; with expireTime 1000
        // and a current time of 2000, the lambda returns true.
        return expireTimeModel?.let {
            // The comparison is strict, so an expireTime exactly equal to the current millisecond
            // still counts as not expired.
            it < System.currentTimeMillis()
        } ?: true
    }
}
