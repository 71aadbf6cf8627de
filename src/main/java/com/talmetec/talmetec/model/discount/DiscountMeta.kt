/*
 * Discount metadata with discount and restaurant ids and a left-limit-count description, all
 * nullable and mapped from snake_case JSON keys.
 */
package com.talmetec.talmetec.model.discount

import com.fasterxml.jackson.annotation.JsonProperty

data class DiscountMeta(
    @JsonProperty("discount_id")
    val discountId: String? = null,
    @JsonProperty("restaurant_id")
    val restaurantId: String? = null,
    @JsonProperty("left_limit_count_desc")
    val leftLimitCountDesc: String? = null
)
