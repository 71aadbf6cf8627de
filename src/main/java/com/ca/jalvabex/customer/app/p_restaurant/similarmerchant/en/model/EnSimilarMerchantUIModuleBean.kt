/*
 * Result of the English similar-merchant query shaped for display: paging session id, more-pages
 * flag and the adapter rows.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.en.model

import com.jalvabex.ca.dapter.multi.MultiTypeItemData

data class EnSimilarMerchantUIModuleBean (
    val sessionId: String? = null,
    val hasNext: Boolean? = null,
    val similarMerchantList: List<MultiTypeItemData<*>>?= null,
)
