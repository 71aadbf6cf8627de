/*
 * Holds one named charge line of an order, whose customer-facing name, description and display
 * group come from snake_case JSON keys.
 */
package com.talmetec.talmetec.model.order

import android.text.TextUtils
import com.talmetec.talmetec.util.AppUtils
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class Amount : Serializable {

    var name: String? = null

    var amount = 0F

    @JsonProperty("customer_display_name")
    var customerDisplayName: String? = null

    @JsonProperty("customer_description")
    var customerDescription: String? = null

    @JsonProperty("customer_display_group")
    var customerDisplayGroup: String? = null

    fun displayName(): String {
        // A null or empty name gives an empty string; otherwise underscores become spaces before
        // AppUtils.toTitleCase is applied.
        return if (TextUtils.isEmpty(name)) "" else AppUtils.toTitleCase(name!!.replace("_", " "))
    }
}
