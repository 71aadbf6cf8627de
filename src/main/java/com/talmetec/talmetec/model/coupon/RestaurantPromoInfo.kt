/*
 * Promotion text with separate local and foreign label and description fields, mapped from
 * snake_case JSON keys and serializable for passing between components; isMemberOnly has no
 * default and must be supplied.
 */
package com.talmetec.talmetec.model.coupon

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class RestaurantPromoInfo(
    @JsonProperty("label")
    val label: String? = null,

    @JsonProperty("foreign_label")
    val foreignLabel: String? = null,

    @JsonProperty("description")
    val description: String? = null,

    @JsonProperty("foreign_description")
    val foreignDescription: String? = null,

    @JsonProperty("is_member_only")
    val isMemberOnly: Boolean
    ) : Serializable {

    private fun isCanShowForeignName(property: String?): Boolean {
        return property != null && property.isNotEmpty() && property != "-"
    }

    /**
     * Returns the local label unchanged, null included.
     */
    fun getDisplayLabel(): String? {
        return label
    }

    /**
     * Returns the local description unchanged, null included.
     */
    fun getDisplayDescription(): String? {
        return description
    }
}
