/*
 * Holds the optional address tag shown on a label card.
 */
package com.ca.jalvabex.address.create.view.widgets

data class AddressDetailLabelCardModel(
    val addressTag: String?
)
