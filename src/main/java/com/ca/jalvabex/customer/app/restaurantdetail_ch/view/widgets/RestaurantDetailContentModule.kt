/*
 * Holds the values shown in the restaurant detail content area as an immutable data class, which
 * can be created directly with named arguments or through the nested Builder. The Builder keeps
 * each value in a mutable property, and its chainable setters return the builder itself. build()
 * passes the builder to a private constructor, which forwards every property by position into the
 * primary constructor. Every field is nullable. Only notice lacks a default in the primary
 * constructor, so direct callers must pass it, while the Builder supplies null for it when unset.
 */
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
 * As a data class, equals, hashCode, toString and copy cover all 25 constructor properties. Two
 * instances therefore compare equal only when every field, including the lists, is equal.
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
	 * Arguments are matched purely by position against the primary constructor. A new field must
	 * be added at the same position in both lists. Many neighbouring parameters share the type
	 * String?, so swapping two of them would still compile and silently put values into the wrong
	 * fields.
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
	 * Every builder property starts at null except restaurantRateType. build() may be called more
	 * than once, and each call creates a new instance from the values held at that moment.
	 */
	class Builder {
		// @JvmSynthetic hides these chaining setters from Java source, so Java callers see only
		// the accessors generated for each var. This setter writes isExpressDelivery, which is
		// declared further down, and its name drops the "is" prefix.
		@JvmSynthetic fun setExpressDelivery(isExpressDelivery: Boolean?) = apply { this.isExpressDelivery = isExpressDelivery }
		var bannerList: List<String>? = null

		@JvmSynthetic fun setBannerList(bannerList: List<String>?) = apply { this.bannerList = bannerList }
		var restaurantVideoUrl: String? = null
		@JvmSynthetic fun setRestaurantVideoUrl(restaurantVideoUrl: String?) = apply { this.restaurantVideoUrl = restaurantVideoUrl }
		var shippingType: Int? = null
		@JvmSynthetic fun setShippingType(shippingType: Int?) = apply { this.shippingType = shippingType }
		var restaurantLogo: String? = null
		@JvmSynthetic fun setRestaurantLogo(restaurantLogo: String?) = apply { this.restaurantLogo = restaurantLogo }
		var restaurantName: String? = null
		@JvmSynthetic fun setRestaurantName(restaurantName: String?) = apply { this.restaurantName = restaurantName }
		var restaurantDiscountText: String? = null
		@JvmSynthetic fun setRestaurantDiscountText(restaurantDiscountText: String?) = apply { this.restaurantDiscountText = restaurantDiscountText }
		var bulkEntity: RestaurantBulkEntity? = null
		@JvmSynthetic fun setBulkEntity(bulkEntity: RestaurantBulkEntity?) = apply { this.bulkEntity = bulkEntity }
		var statusEntity: RestaurantStatusEntity? = null
		@JvmSynthetic fun setStatusEntity(statusEntity: RestaurantStatusEntity?) = apply { this.statusEntity = statusEntity }
		var restaurantRate: Double? = null
		@JvmSynthetic fun setRestaurantRate(restaurantRate: Double?) = apply { this.restaurantRate = restaurantRate }
		var topDescByShipping: String? = null
		@JvmSynthetic fun setTopDescByShipping(topDescByShipping: String?) = apply { this.topDescByShipping = topDescByShipping }
		var rankTagList: List<RestaurantRankTagBean>? = null
		@JvmSynthetic fun setRankTagList(rankTagList: List<RestaurantRankTagBean>?) = apply { this.rankTagList = rankTagList }
		var discountInfo: RestaurantDiscountEntity? = null
		@JvmSynthetic fun setDiscountInfo(discountInfo: RestaurantDiscountEntity?) = apply { this.discountInfo = discountInfo }
		var remarkCardInfo: RemarkCardInfo? = null
		@JvmSynthetic fun setRemarkCardInfo(remarkCardInfo: RemarkCardInfo?) = apply { this.remarkCardInfo = remarkCardInfo }
		var remarkPopupInfo: RemarkPopupInfo? = null
		@JvmSynthetic fun setRemarkPopupInfo(remarkPopupInfo: RemarkPopupInfo?) = apply { this.remarkPopupInfo = remarkPopupInfo }
		var tabList: List<RestaurantDetailTabInfo>? = null
		@JvmSynthetic fun setTabList(tabList: List<RestaurantDetailTabInfo>?) = apply { this.tabList = tabList }
		var points: String? = null
		@JvmSynthetic fun setPoints(points: String?) = apply { this.points = points }
		var pointsInfoDto: PointsInfoDtoBean? = null
		@JvmSynthetic fun setPointsInfoDto(pointsInfoDto: PointsInfoDtoBean?) = apply { this.pointsInfoDto = pointsInfoDto }
		var restaurantDetailAdditionInfo: ChRestaurantDetailAdditionalInfo? = null
		@JvmSynthetic fun setRestaurantDetailAdditionInfo(restaurantDetailAdditionInfo: ChRestaurantDetailAdditionalInfo?) = apply { this.restaurantDetailAdditionInfo = restaurantDetailAdditionInfo }
		// This mirrors the primary constructor's default. The builder always passes a value
		// explicitly, so the constructor default never applies on this path. Calling
		// setRestaurantRateType(null) produces a module whose rate type is null, not TAKEAWAY.
		var restaurantRateType: String? = RestaurantDetailRateTypeEnum.TAKEAWAY.type
		@JvmSynthetic fun setRestaurantRateType(restaurantRateType: String?) = apply { this.restaurantRateType = restaurantRateType }

		// platformPoints has no chaining setter. It can only be set by assigning the property on
		// the builder, for example builder.platformPoints = value, before build().
		var platformPoints: String? = null
		var miliInfoDto: MiliInfoDtoBean? = null
		@JvmSynthetic fun setMiliInfoDto(miliInfoDto: MiliInfoDtoBean?) = apply { this.miliInfoDto = miliInfoDto }
		// This is set through setExpressDelivery above or by direct assignment. If left unset it
		// stays null rather than false.
		var isExpressDelivery: Boolean? = null
		var privacyPackaging: RestaurantPrivacyPackagingBean? = null
		@JvmSynthetic fun setPrivacyPackaging(privacyPackaging: RestaurantPrivacyPackagingBean?) = apply { this.privacyPackaging = privacyPackaging }
		var storePointsBanner: RestaurantDetailStorePointsBannerBean? = null
		@JvmSynthetic fun setStorePointsBanner(storePointsBanner: RestaurantDetailStorePointsBannerBean?) = apply { this.storePointsBanner = storePointsBanner }
		// A null here fills the primary constructor's required notice parameter. A module built
		// without setNotice therefore still compiles and carries a null notice.
		var notice: String? = null
		@JvmSynthetic fun setNotice(notice: String?) = apply { this.notice = notice }

		// The values are read when build() is called. Changing the builder afterwards does not
		// alter modules already built, because each field was assigned at construction.
		fun build() = RestaurantDetailContentModule(this)
	}
}
