/*
 * Holds the optional pick-up address entity shown by the contact-name card.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.order.create.PreOrderAddressEntity

data class OrderPickUpContactNameCardModel(

    val data: PreOrderAddressEntity?

)
