/*
 * Shared base for voucher resources such as deals. Jackson maps the restaurant id, image and
 * validity timestamps as raw strings, and formattedCreatedAt turns the creation time into display
 * text.
 */
package com.talmetec.talmetec.model.voucher

import com.talmetec.talmetec.model.base.BaseNameModel
import com.talmetec.talmetec.model.restaurant.Restaurant
import com.talmetec.talmetec.util.DateUtils2
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import java.text.SimpleDateFormat
import java.util.Locale

open class BaseVoucher: BaseNameModel() {
    /**
     * Excluded from JSON mapping, so it stays null until other code assigns it; only restaurantId
     * is read from the payload.
     */
    @JsonIgnore
    var restaurant: Restaurant? = null

    @JsonProperty("restaurant_id")
    var restaurantId: String? = null

    @JsonProperty("image_url")
    var imageUrl: String? = null

    @JsonProperty("effective_at")
    var effectedAt: String? = null

    @JsonProperty("expired_at")
    var expiredAt: String? = null

    @JsonProperty("created_at")
    var createdAt: String? = null

    /**
     * Returns an empty string when DateUtils2.parseDate gives null. Otherwise it returns text
     * shaped like "MMM dd yyyy at h:mma" in the US locale, with a 12-hour clock and an AM/PM
     * marker.
     */
    fun formattedCreatedAt(): String {
        val date = DateUtils2.parseDate(createdAt) ?: return ""
        val displayDate = SimpleDateFormat("MMM dd yyyy", Locale.US)
        val displayTime = SimpleDateFormat("h:mma", Locale.US)

        return "${displayDate.format(date)} at ${displayTime.format(date)}"
    }
}
