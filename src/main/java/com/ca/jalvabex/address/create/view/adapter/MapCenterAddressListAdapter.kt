/*
 * Combines a normal-address listener and a not-found listener in one multi-type adapter. Each
 * item's own type field selects the listener. Reads and writes of the highlighted index are
 * forwarded to the normal-address listener.
 */
package com.ca.jalvabex.address.create.view.adapter

import com.ca.jalvabex.model.address.AddressSearchListItemType
import com.jalvabex.ca.dapter.FTBaseMultiItemAdapterCompat

class MapCenterAddressListAdapter : FTBaseMultiItemAdapterCompat() {

    private val mAddressItemAdapterListener = MapCenterAddressItemAdapterListener()

    init {
        addItemType(
            AddressSearchListItemType.NORMAL_ITEM_TYPE.type,
            mAddressItemAdapterListener
        ).addItemType(
            AddressSearchListItemType.NOT_FOUND_ITEM_TYPE.type,
            MapCenterAddressNotFoundItemAdapterListener()
        ).onItemViewType { position, list ->
            return@onItemViewType list[position].type
        }
    }

    /**
     * The setter only stores the index; rows show the new highlight only when they are bound
     * again, so callers must notify the adapter themselves.
     */
    var addressSelectedIndex:Int
        get() = mAddressItemAdapterListener.selectedIndex
        set(value) {
            mAddressItemAdapterListener.selectedIndex = value
        }
}
