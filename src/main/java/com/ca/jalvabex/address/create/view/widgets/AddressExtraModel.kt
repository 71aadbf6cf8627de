/*
 * Holds one optional extra text value, null unless supplied.
 */
package com.ca.jalvabex.address.create.view.widgets

data class AddressExtraModel(val extra: String? = null)
