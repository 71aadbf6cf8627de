/*
 * Receives the search card's focus changes and its throttled, trimmed keywords with coordinate and
 * country code.
 */
package com.ca.jalvabex.address.create.view.widgets

import com.jalvabex.ca.map.model.LatLngCompat

interface AddressSearchInputViewListener {

    fun onFocusChanged(hasFocus: Boolean)

    /**
     * latLngCompat is non-null because the card drops keywords while no coordinate is set.
     */
    fun onTextChanged(keywords: String, latLngCompat: LatLngCompat, countryCode: String?)
}
