package com.talmetec.talmetec.model.meal.category

import com.talmetec.talmetec.model.delivery.DeliveryTime
import com.github.jasminb.jsonapi.annotations.Type as JsonApiType

/**
 * Shares every field of DeliveryTime and only adds its own JSON:API type name.
 */
@JsonApiType("category_hour")
class CategoryHour : DeliveryTime()
