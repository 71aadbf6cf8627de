/*
 * Contract the search activity implements, exposing its context and the cart and restaurant ids
 * read from its page model.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.view

import android.content.Context
import ca.jalvabex.common.base.iml.IView

interface GoodsSearchV2ActivityView : IView {

    val pageContext: Context

    val cartId: String?

    val restaurantId: String?
}
