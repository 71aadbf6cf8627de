/*
 * JSON:API resource of type delivery_time_restaurant_collector that holds restaurant ids, writable
 * only inside the class or by Jackson through the annotated field.
 */
package com.talmetec.talmetec.model.restaurant

import com.talmetec.talmetec.model.base.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@Type("delivery_time_restaurant_collector")
class DeliveryTimeRestaurantCollectorModel : BaseModel() {
    // IDs of the available restaurants
    @field:JsonProperty("available_restaurant_ids")
    var availableRestaurantIds: List<Int>? = null
        private set
}
