/*
 * JSON:API resource of type restaurant_with_coupons that holds a restaurant's name and its related
 * coupons, and ignores unknown JSON fields.
 */
package com.talmetec.talmetec.model.coupon

import com.talmetec.talmetec.model.base.BaseModel
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonIgnore
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("restaurant_with_coupons")
class WalletCouponOrigin : BaseModel() {

    @Relationship("coupons")
    var coupons: List<Coupon>? = null

    // Filled in locally from the size of coupons
    @JsonIgnore
    var couponOriginSize: Int = 0

    /**
     * The name attribute maps to restaurantName, which CouponWalletDataSource copies onto each
     * coupon.
     */
    @JsonProperty("name")
    var restaurantName: String? = null
}
