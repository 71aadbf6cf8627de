package com.ca.jalvabex.address.create.view.widgets

/**
 * Input for AddressDetailMapBubbleView; a null or blank addressName hides the bubble.
 */
data class AddressDetailMapBubbleViewData(val addressName: String?, val isShowTag: Boolean = false)
