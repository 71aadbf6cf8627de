/*
 * Bundles the optional inputs for the user part group card; the view hides itself when the last
 * three fields are all null.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.order.create.PreOrderAuthenticationEntity
import com.ca.jalvabex.model.order.create.PreOrderEmailBindInfo

data class OrderUserPartGroupCardModel(
    val idCard: String?,
    val authenticationModel: PreOrderAuthenticationEntity?,
    val orderTicketUserNameCardModel: PreOrderEmailBindInfo?,
    val orderTicketUserEmailCardModel: PreOrderEmailBindInfo?
)
