/*
 * Describes a coupon read from JSON:API data of type "coupon" and turns its raw string fields into
 * text for display. Title, description and name follow the foreign locale through the inherited
 * foreignName check. Amount and ratio are reformatted on each read, and fall back to the raw
 * string when parsing fails. Equality covers every constructor field plus the inherited id and
 * names, and COMPARATOR reuses it to drive RecyclerView list diffing.
 */
package com.talmetec.talmetec.model.coupon

import androidx.recyclerview.widget.DiffUtil
import com.talmetec.talmetec.model.base.BaseNameModel
import com.talmetec.talmetec.service.LocaleManager
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonIgnore
import com.github.jasminb.jsonapi.annotations.Type
import java.math.BigDecimal
import java.text.NumberFormat

/**
 * Unknown JSON keys are skipped instead of failing deserialization.
 */
@Type("coupon")
@JsonIgnoreProperties(ignoreUnknown = true)
data class Coupon(
    @JsonProperty("amount") val amount: String? = null,
    @JsonProperty("description") val description: String? = null,
    @JsonProperty("expired_at") val expiredAt: String? = null,
    @JsonProperty("created_at") val createdAt: String? = null,
    @JsonProperty("is_available") val isAvailable: Boolean = false,
    @JsonProperty("is_expired") val isExpired: Boolean = false,
    @JsonProperty("is_redeemed") val isRedeemed: Boolean = false,
    @JsonProperty("minimum_purchase") val minimumPurchase: String? = null,
    @JsonProperty("restaurant_id") val restaurantId: String? = null,

    @JsonProperty("foreign_description") val foreignDescription: String? = null,
    @JsonProperty("provider") val provider: String? = null,
    @JsonProperty("provider_name") val title: String? = null,
    @JsonProperty("provider_foreign_name") val foreignTitle: String? = null,

    // 折扣描述
    @JsonProperty("discount_description") val discountDescription: String? = null,
    @JsonProperty("ratio") val ratio: String? = null,

    @JsonProperty("restaurant_promo_info") val restaurantPromoInfo: List<RestaurantPromoInfo>? = null,
    @JsonProperty("discount_type") val discountType: String? = null,
) : BaseNameModel() {

    companion object {
        const val DISCOUNT_TYPE_PERCENTAGE = "ratio" // 百分比
        const val DISCOUNT_TYPE_NUMBER = "amount" // 数字类型
        const val DISCOUNT_TYPE_NONE = "none"

        const val COUPON_TYPE_NORMAL = "restaurant"
        const val COUPON_TYPE_UNIVERSAL = "talmetec"

        /**
         * DiffUtil treats two coupons as the same item when their ids match, and as unchanged when
         * equals holds, so a change to any compared field reports the item as changed.
         */
        val COMPARATOR = object : DiffUtil.ItemCallback<Coupon>() {
            override fun areItemsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
                return oldItem == newItem
            }
        }

    }

    /**
     * Set in code rather than read from JSON, and left out of equals, hashCode and toString, so
     * changing only this is not seen as a content change by COMPARATOR.
     */
    @JsonIgnore
    var restaurantName: String? = null;

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a Coupon;
     * super.equals also compares id, name and foreignName.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        if (!super.equals(other)) return false

        other as Coupon

        if (amount != other.amount) return false
        if (description != other.description) return false
        if (expiredAt != other.expiredAt) return false
        if (createdAt != other.createdAt) return false
        if (isAvailable != other.isAvailable) return false
        if (isExpired != other.isExpired) return false
        if (isRedeemed != other.isRedeemed) return false
        if (minimumPurchase != other.minimumPurchase) return false
        if (restaurantId != other.restaurantId) return false
        if (foreignDescription != other.foreignDescription) return false
        if (provider != other.provider) return false
        if (title != other.title) return false
        if (foreignTitle != other.foreignTitle) return false
        if (discountDescription != other.discountDescription) return false
        if (ratio != other.ratio) return false
        if (restaurantPromoInfo != other.restaurantPromoInfo) return false
        if (discountType != other.discountType) return false

        return true
    }

    /**
     * Mixes the same fields as equals, in the same order, after the inherited hash, so equal
     * coupons hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (expiredAt?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + isAvailable.hashCode()
        result = 31 * result + isExpired.hashCode()
        result = 31 * result + isRedeemed.hashCode()
        result = 31 * result + (minimumPurchase?.hashCode() ?: 0)
        result = 31 * result + (restaurantId?.hashCode() ?: 0)
        result = 31 * result + (foreignDescription?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (foreignTitle?.hashCode() ?: 0)
        result = 31 * result + (discountDescription?.hashCode() ?: 0)
        result = 31 * result + (ratio?.hashCode() ?: 0)
        result = 31 * result + (restaurantPromoInfo?.hashCode() ?: 0)
        result = 31 * result + (discountType?.hashCode() ?: 0)
        return result
    }

    /**
     * The locale test reads the inherited foreignName, not foreignTitle, so a showable foreign
     * name with a null foreignTitle yields an empty string.
     */
    val displayTitle: String
        get() {
            val useForeign = LocaleManager.isForeignLocale() && isCanShowForeignName
            return if (useForeign) foreignTitle ?: "" else title ?: ""
        }

    /**
     * Makes the same choice as displayTitle, here between foreignDescription and description.
     */
    val displayDesc: String
        get() {
            val useForeign = LocaleManager.isForeignLocale() && isCanShowForeignName
            return if (useForeign) foreignDescription ?: "" else description ?: ""
        }

    /**
     * Drops a zero fraction for display, e.g. "12.0" gives "12" while "12.50" is returned
     * unchanged; null and unparseable text are returned as they are.
     */
    val realAmount: String?
        get() = try {
            val value: Double = amount?.toDouble() ?: return amount
            if (value % 1.0 == 0.0) {
                value.toInt().toString()
            } else {
                amount
            }
        } catch (e: Exception) {
            amount
        }

    val realRatio: String?
        get() = try {
            // Reads ratio as a fraction, e.g. "0.125" becomes 0.13 after half-up rounding to two
            // places and then "13%" with no decimals; null or unparseable input is returned raw.
            val amount: Double = ratio?.toDouble() ?: return ratio
            // A BigDecimal built from a double keeps the exact binary value, so the rounding acts
            // on that value, not on the original text.
            var number = BigDecimal(amount)
            number = number.setScale(2, BigDecimal.ROUND_HALF_UP)
            val percent = number.toDouble()
            // The percent format multiplies by 100 and uses the default locale's symbols.
            val format = NumberFormat.getPercentInstance()
            format.maximumFractionDigits = 0
            format.format(percent)
        } catch (e: Exception) {
            ratio
        }

    /**
     * Lists only the constructor fields; id, name, foreignName and restaurantName are not printed.
     */
    override fun toString(): String {
        return "Coupon(amount=$amount, description=$description, expiredAt=$expiredAt, createdAt=$createdAt, isAvailable=$isAvailable, isExpired=$isExpired, isRedeemed=$isRedeemed, minimumPurchase=$minimumPurchase, restaurantId=$restaurantId, foreignDescription=$foreignDescription, provider=$provider, title=$title, foreignTitle=$foreignTitle, discountDescription=$discountDescription, ratio=$ratio, restaurantPromoInfo=$restaurantPromoInfo, discountType=$discountType)"
    }


}
