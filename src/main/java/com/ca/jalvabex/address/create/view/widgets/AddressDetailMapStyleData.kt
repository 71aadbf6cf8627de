/*
 * Holds the heights and bottom margin used by one address-detail map layout, tagged with its
 * AddressDetailFragmentIndex.
 */
package com.ca.jalvabex.address.create.view.widgets

import com.ca.jalvabex.address.create.view.activity.AddressDetailFragmentIndex

data class AddressDetailMapStyleData(val mapVisibleHeight: Int, val mapBoundsHeight: Int, val centerPointerMarginBottom: Int, val indexType: AddressDetailFragmentIndex)
