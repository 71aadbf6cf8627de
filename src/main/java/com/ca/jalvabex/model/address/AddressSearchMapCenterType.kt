/*
 * Two map-center modes for address search, each with an integer code.
 */
package com.ca.jalvabex.model.address

enum class AddressSearchMapCenterType(val type: Int) {
    POINTER(1),
    MORE(2)
}
