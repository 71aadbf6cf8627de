/*
 * A JSON:API restaurant_coupons_count resource holding a single coupon count.
 */
package com.talmetec.talmetec.model.socialShare

import com.talmetec.talmetec.model.base.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@Type("restaurant_coupons_count")
class RestaurantCouponsCountModel: BaseModel() {
    /**
     * Stays zero when the coupons_count attribute is absent.
     */
    @JsonProperty("coupons_count")
    var couponsCount: Int = 0
}
