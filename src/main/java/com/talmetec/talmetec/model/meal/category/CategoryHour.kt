/*
 * Registers the category_hour JSON:API type, inheriting all its fields from DeliveryTime.
 */
package com.talmetec.talmetec.model.meal.category

import com.talmetec.talmetec.model.delivery.DeliveryTime
import com.github.jasminb.jsonapi.annotations.Type

@Type("category_hour")
class CategoryHour : DeliveryTime()
