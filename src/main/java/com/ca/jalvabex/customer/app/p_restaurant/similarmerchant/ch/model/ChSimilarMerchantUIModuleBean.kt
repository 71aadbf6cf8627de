/*
 * Holds a session id, a has-next flag and a list of MultiTypeItemData entries for a
 * similar-merchant module.
 */
package com.ca.jalvabex.customer.app.p_restaurant.similarmerchant.ch.model

import com.jalvabex.ca.dapter.multi.MultiTypeItemData

data class ChSimilarMerchantUIModuleBean constructor(
  val sessionId: String? = null,
  val hasNext: Boolean? = null,
  val similarMerchantList: List<MultiTypeItemData<*>>? = null
)
