/*
 * Maps the "coupon_popup_remind" resource's region name and remind flag; both setters are private,
 * and either value stays null when absent.
 */
package com.talmetec.talmetec.model.coupon

import com.talmetec.talmetec.model.base.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@Type("coupon_popup_remind")
class CouponPopupRemind : BaseModel() {

    @JsonProperty("region_name")
    var regionName: String? = null
        private set

    @JsonProperty("is_remind")
    var isRemind: Boolean? = null
        private set
}
