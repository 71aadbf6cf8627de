/*
 * Row kinds for an address search list, each with an integer code.
 */
package com.ca.jalvabex.model.address

enum class AddressSearchListItemType(val type: Int) {
    NORMAL_ITEM_TYPE(1),

    NOT_FOUND_ITEM_TYPE(2),
}
