package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import com.ca.jalvabex.customer.app.restaurantdetail.module.RestaurantRankTagBean
import com.ca.jalvabex.model.restaurant.detail.ChRestaurantDetailAdditionalInfo
import com.ca.jalvabex.model.restaurant.detail.MiliInfoDtoBean
import com.ca.jalvabex.model.restaurant.detail.PointsInfoDtoBean
import com.ca.jalvabex.model.restaurant.detail.RemarkCardInfo
import com.ca.jalvabex.model.restaurant.detail.RemarkPopupInfo
import com.ca.jalvabex.model.restaurant.detail.RestaurantBulkEntity
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailRateTypeEnum
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailStorePointsBannerBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantDetailTabInfo
import com.ca.jalvabex.model.restaurant.detail.RestaurantDiscountEntity
import com.ca.jalvabex.model.restaurant.detail.RestaurantPrivacyPackagingBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantStatusEntity

/**
 * Every field is nullable and all but notice default to null. A direct call must pass notice,
 * while the Builder lets it fall back to null. As a data class, equality and copy cover all
 * twenty-five fields.
 */
data class RestaurantDetailContentModule(
	val bannerList: List<String>? = null,
	val restaurantVideoUrl: String? = null,
	val shippingType: Int? = null,
	val restaurantLogo: String? = null,
	val restaurantName: String? = null,
	val restaurantDiscountText: String? = null,
	val bulkEntity: RestaurantBulkEntity? = null,
	val statusEntity: RestaurantStatusEntity? = null,
	val restaurantRate: Double? = null,
	val topDescByShipping: String? = null,
	val rankTagList: List<RestaurantRankTagBean>? = null,
	val discountInfo: RestaurantDiscountEntity? = null,
	val remarkCardInfo: RemarkCardInfo? = null,
	val remarkPopupInfo: RemarkPopupInfo? = null,
	val tabList: List<RestaurantDetailTabInfo>? = null,
	val points: String? = null,
	val pointsInfoDto: PointsInfoDtoBean? = null,
	val restaurantDetailAdditionInfo: ChRestaurantDetailAdditionalInfo? = null,
	val restaurantRateType: String? = RestaurantDetailRateTypeEnum.TAKEAWAY.type,

	val platformPoints: String? = null,
	val miliInfoDto: MiliInfoDtoBean? = null,
	val isExpressDelivery: Boolean? = null,
	val privacyPackaging: RestaurantPrivacyPackagingBean? = null,
	val storePointsBanner:RestaurantDetailStorePointsBannerBean? = null,
	val notice:String?
) {

	/**
	 * Arguments are passed by position, so their order must match the primary constructor exactly.
	 * Many neighbours share the type String?, so a swap would still compile and silently put
	 * values in the wrong fields.
	 */
	private constructor(builder: Builder) : this(
		builder.bannerList,
		builder.restaurantVideoUrl,
		builder.shippingType,
		builder.restaurantLogo,
		builder.restaurantName,
		builder.restaurantDiscountText,
		builder.bulkEntity,
		builder.statusEntity,
		builder.restaurantRate,
		builder.topDescByShipping,
		builder.rankTagList,
		builder.discountInfo,
		builder.remarkCardInfo,
		builder.remarkPopupInfo,
		builder.tabList,
		builder.points,
		builder.pointsInfoDto,
		builder.restaurantDetailAdditionInfo,
		builder.restaurantRateType,
		builder.platformPoints,
		builder.miliInfoDto,
		builder.isExpressDelivery,
		builder.privacyPackaging,
		builder.storePointsBanner,
		builder.notice
	)

	/**
	 * Fields are plain mutable vars with no checks, so any subset may stay unset.
	 */
	class Builder {
		var bannerList: List<String>? = null
		var restaurantVideoUrl: String? = null
		var shippingType: Int? = null
		var restaurantLogo: String? = null
		var restaurantName: String? = null
		var restaurantDiscountText: String? = null
		var bulkEntity: RestaurantBulkEntity? = null
		var statusEntity: RestaurantStatusEntity? = null
		var restaurantRate: Double? = null
		var topDescByShipping: String? = null
		var rankTagList: List<RestaurantRankTagBean>? = null
		var discountInfo: RestaurantDiscountEntity? = null
		var remarkCardInfo: RemarkCardInfo? = null
		var remarkPopupInfo: RemarkPopupInfo? = null
		var tabList: List<RestaurantDetailTabInfo>? = null
		var points: String? = null
		var pointsInfoDto: PointsInfoDtoBean? = null
		var restaurantDetailAdditionInfo: ChRestaurantDetailAdditionalInfo? = null
		// This default mirrors the primary constructor's, so both construction paths start with
		// the takeaway rate type. Change the two together, and set null explicitly to clear it.
		var restaurantRateType: String? = RestaurantDetailRateTypeEnum.TAKEAWAY.type

		var platformPoints: String? = null
		var miliInfoDto: MiliInfoDtoBean? = null
		var isExpressDelivery: Boolean? = null
		var privacyPackaging: RestaurantPrivacyPackagingBean? = null
		var storePointsBanner: RestaurantDetailStorePointsBannerBean? = null
		var notice: String? = null

		// Copies the builder's current values into a new module. Changing the builder afterwards
		// does not alter modules already built, so one builder can produce several.
		fun build() = RestaurantDetailContentModule(this)

	    @JvmSynthetic fun setBannerList(bannerList: List<String>?) = apply { this.bannerList = bannerList }
	    @JvmSynthetic fun setRestaurantVideoUrl(restaurantVideoUrl: String?) = apply { this.restaurantVideoUrl = restaurantVideoUrl }
	    @JvmSynthetic fun setShippingType(shippingType: Int?) = apply { this.shippingType = shippingType }
	    @JvmSynthetic fun setRestaurantLogo(restaurantLogo: String?) = apply { this.restaurantLogo = restaurantLogo }
	    @JvmSynthetic fun setRestaurantName(restaurantName: String?) = apply { this.restaurantName = restaurantName }
	    @JvmSynthetic fun setRestaurantDiscountText(restaurantDiscountText: String?) = apply { this.restaurantDiscountText = restaurantDiscountText }
	    @JvmSynthetic fun setBulkEntity(bulkEntity: RestaurantBulkEntity?) = apply { this.bulkEntity = bulkEntity }
	    @JvmSynthetic fun setStatusEntity(statusEntity: RestaurantStatusEntity?) = apply { this.statusEntity = statusEntity }
	    @JvmSynthetic fun setRestaurantRate(restaurantRate: Double?) = apply { this.restaurantRate = restaurantRate }
	    @JvmSynthetic fun setTopDescByShipping(topDescByShipping: String?) = apply { this.topDescByShipping = topDescByShipping }
	    @JvmSynthetic fun setRankTagList(rankTagList: List<RestaurantRankTagBean>?) = apply { this.rankTagList = rankTagList }
	    @JvmSynthetic fun setDiscountInfo(discountInfo: RestaurantDiscountEntity?) = apply { this.discountInfo = discountInfo }
	    @JvmSynthetic fun setRemarkCardInfo(remarkCardInfo: RemarkCardInfo?) = apply { this.remarkCardInfo = remarkCardInfo }
	    @JvmSynthetic fun setRemarkPopupInfo(remarkPopupInfo: RemarkPopupInfo?) = apply { this.remarkPopupInfo = remarkPopupInfo }
	    @JvmSynthetic fun setTabList(tabList: List<RestaurantDetailTabInfo>?) = apply { this.tabList = tabList }
	    @JvmSynthetic fun setPoints(points: String?) = apply { this.points = points }
	    @JvmSynthetic fun setPointsInfoDto(pointsInfoDto: PointsInfoDtoBean?) = apply { this.pointsInfoDto = pointsInfoDto }
	    @JvmSynthetic fun setRestaurantDetailAdditionInfo(restaurantDetailAdditionInfo: ChRestaurantDetailAdditionalInfo?) = apply { this.restaurantDetailAdditionInfo = restaurantDetailAdditionInfo }
	    @JvmSynthetic fun setRestaurantRateType(restaurantRateType: String?) = apply { this.restaurantRateType = restaurantRateType }
	    @JvmSynthetic fun setMiliInfoDto(miliInfoDto: MiliInfoDtoBean?) = apply { this.miliInfoDto = miliInfoDto }
	    @JvmSynthetic fun setExpressDelivery(isExpressDelivery: Boolean?) = apply { this.isExpressDelivery = isExpressDelivery }
	    @JvmSynthetic fun setPrivacyPackaging(privacyPackaging: RestaurantPrivacyPackagingBean?) = apply { this.privacyPackaging = privacyPackaging }
	    @JvmSynthetic fun setStorePointsBanner(storePointsBanner: RestaurantDetailStorePointsBannerBean?) = apply { this.storePointsBanner = storePointsBanner }
	    @JvmSynthetic fun setNotice(notice: String?) = apply { this.notice = notice }
	}
}
