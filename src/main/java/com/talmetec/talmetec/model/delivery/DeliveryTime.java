package com.talmetec.talmetec.model.delivery;

import com.talmetec.talmetec.model.restaurant.RestaurantHour;

import com.github.jasminb.jsonapi.annotations.Type;

/**
 * A delivery window: the start_at/end_at hours of RestaurantHour (and its started/today/range helpers) under its own
 * JSON:API type.
 */
@Type("delivery_time")
public class DeliveryTime extends RestaurantHour {
}
