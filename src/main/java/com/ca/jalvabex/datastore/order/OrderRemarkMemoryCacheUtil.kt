/*
 * Holds one order remark in memory, under a key made from the current country code plus a
 * restaurant id. Saving replaces that single slot, and a read for any other key empties it.
 */
package com.ca.jalvabex.datastore.order

import ca.jalvabex.common.cache.ApplicationMemory

class OrderRemarkMemoryCacheUtil {
    private var remarkCacheKey: String? = null
    private var remarkCacheValue: String? = null

    fun updateOrderRemark(restaurantId: String?, remark: String?) {
        if (restaurantId.isNullOrEmpty()) {
            return
        }
        // If getCountryCode returns "CA" and the id is "42", the key is "CA42".
        remarkCacheKey = ApplicationMemory.getInstance()
            .getCountryCode("CA") + restaurantId
        remarkCacheValue = remark ?: ""
    }

    fun getOrderRemark(restaurantId: String?): String? {
        if (restaurantId.isNullOrEmpty()) {
            return null
        }
        val key =
            ApplicationMemory.getInstance()
                .getCountryCode("CA") + restaurantId
        // A mismatch discards the slot, so a remark is lost once another restaurant or country is
        // read, even if the first one is read again later.
        if (key == remarkCacheKey) {
            return remarkCacheValue
        } else {
            clearOrderRemark()
            return null
        }
    }

    fun clearOrderRemark() {
        remarkCacheKey = null
        remarkCacheValue = null
    }

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OrderRemarkMemoryCacheUtil()
        }
    }
}
