/*
 * Exposes a fixed client type, which is always ClientType.CB.
 */
package com.ca.jalvabex.customer

import ca.jalvabex.android.im.api.model.ClientType

internal object APPConstantsImpl {

    val clientType: ClientType
        get() = ClientType.CB
}
