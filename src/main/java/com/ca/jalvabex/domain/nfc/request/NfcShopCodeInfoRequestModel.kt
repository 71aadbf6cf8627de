/*
 * Request that carries the shop code sent to the NFC shop lookup.
 */
package com.ca.jalvabex.domain.nfc.request

import ca.jalvabex.common.base.request.BaseRequest

data class NfcShopCodeInfoRequestModel(
    val shopCode:String
) :BaseRequest()
