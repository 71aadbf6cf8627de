/*
 * Holds a membership plan read from JSON:API: its name, cost, country and free-delivery minimum,
 * with the numeric fields defaulting to zero.
 */
package com.talmetec.talmetec.model.membership

import com.talmetec.talmetec.model.base.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@Type("membership")
class Membership : BaseModel() {

    var name: String? = null

    var cost: Float = 0.toFloat()

    @JsonProperty("free_delivery_minimum")
    var freeDeliveryMinimum: Float = 0.toFloat()

    var country: String? = null
}
