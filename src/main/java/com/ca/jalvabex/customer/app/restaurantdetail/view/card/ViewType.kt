/*
 * Lists card view kinds, each with its fixed height in pixels.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view.card

import ca.jalvabex.android.common.dp2px

enum class ViewType(val height: Int) {
    Banner(140.dp2px()),
    Video(210.dp2px())
}
