/*
 * A JSON:API restaurant_label resource carrying a nullable list of label strings read from the
 * labels attribute.
 */
package com.talmetec.talmetec.model.restaurant

import com.talmetec.talmetec.model.base.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@Type("restaurant_label")
data class RestaurantLabel(
    @JsonProperty("labels") val labels: List<String>? = null
) : BaseModel()
