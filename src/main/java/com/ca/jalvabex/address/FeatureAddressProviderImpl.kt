/*
 * Builds and refreshes the map bubble that shows an address text with an optional tag, wrapping
 * both values in AddressDetailMapBubbleViewData.
 */
package com.ca.jalvabex.address

import android.content.Context
import android.view.View

import com.ca.jalvabex.address.create.view.widgets.AddressDetailMapBubbleView
import com.ca.jalvabex.address.create.view.widgets.AddressDetailMapBubbleViewData
import com.ca.jalvabex.domain.providers.FeatureAddressProvider

class FeatureAddressProviderImpl : FeatureAddressProvider {

    override fun getMapAddressBubbleView(
        context: Context,
        address: String,
        isShowTag: Boolean,
    ): View {
        return AddressDetailMapBubbleView(context).apply {
            updateViewWithData(AddressDetailMapBubbleViewData(address, isShowTag))
        }
    }

    override fun updateMapAddressBubbleView(view: View, address: String, isShowTag: Boolean) {
        // Views of any other type are ignored without error, so only bubbles of this type are
        // updated.
        if (view is AddressDetailMapBubbleView) {
            view.updateViewWithData(AddressDetailMapBubbleViewData(address, isShowTag))
        }
    }
}
