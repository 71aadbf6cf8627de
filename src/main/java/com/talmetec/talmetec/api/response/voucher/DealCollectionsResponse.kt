/*
 * Wraps the list of deal collections returned in one response.
 */
package com.talmetec.talmetec.api.response.voucher

import com.talmetec.talmetec.model.voucher.DealCollection

class DealCollectionsResponse(
    val dealCollections: List<DealCollection>
)
