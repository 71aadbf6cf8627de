package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import kotlin.math.floor

// Caps at 5 and rounds any fractional part up to the next half point
fun Double?.formatRatingData(): Float {
    return if (this == null) {
        0F
    } else if (this > 5) {
        5F
    } else {
        // Example: 3.2 gives 3.5 and 4.0 gives 4.0; a value of exactly 5 falls through to here and
        // stays 5.
        floor(this).toFloat() + if (this - floor(this) > 0) 0.5F else 0F
    }
}
