/*
 * Parcelable banner data that implements the shared banner contract and adds placement, image
 * mode, video and title fields. Equality and hashing use only photoLink and skipLink, so banners
 * that differ only in channel, plan, report links or titles count as duplicates in sets, maps and
 * distinct checks.
 */
package com.ca.jalvabex.model.marketingads

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketingAdsBannerModel(
    override val bannerType: String?,
    override val channel: String?,
    override val popularizePlanId: String?,
    override val popularizePlanType: String?,
    override val materialId: String?,
    override val photoLink: String?,
    override val skipLink: String?,
    override val reportLinks: List<String>?,
    override val idempotent: String?,
    val placementId: String?,
    val imageMode: String?,
    val videoUrl: String?,
    val title: String?,
    val subTitle: String?
) : BaseMarketingAdsBannerModel, Parcelable {

    // Two banners are considered the same when image and target link match
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Data classes are final, so this is an exact type check.
            other !is MarketingAdsBannerModel -> false
            else -> photoLink == other.photoLink && skipLink == other.skipLink
        }
    }

    /**
     * Mirrors equals over the same two fields, with a null link counted as 0, so equal banners
     * always share a hash.
     */
    override fun hashCode(): Int = 31 * (photoLink?.hashCode() ?: 0) + (skipLink?.hashCode() ?: 0)
}
