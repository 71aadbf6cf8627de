/*
 * Carries the pick-up address entity and the restaurant logo for the map card.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.order.create.PreOrderAddressEntity

data class OrderPickUpMapCardModel(

    val data: PreOrderAddressEntity?,
    val restaurantLogo: String?

)
