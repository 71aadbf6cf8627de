/*
 * Supplies a salt string kept in a preference cache, creating and storing a random value on the
 * first request and returning the stored copy after that.
 */
package com.ca.jalvabex.snpalii

import ca.jalvabex.android.cache.CacheManager
import ca.jalvabex.android.cache.ICacheProxy
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import java.util.UUID

object ObdefenSaltLoader {

	private const val SNPALII_SALT_FILE = "snpalii"

	private val cache = CacheManager.getPreferenceCacheProxy(SNPALII_SALT_FILE)

	private const val KEY = "salt_key"

	fun getSaltValue(): String {
		val defaultKey = cache.getString(KEY, null)
		// A stored value that is empty or blank counts as missing and is replaced.
		return if (defaultKey.isNotNullOrEmptyOrBlank()) {
			defaultKey!!
		} else {
			val uuid = UUID.randomUUID().toString()
			val replace = uuid.replace("-", "")
			cache.putString(KEY, replace)
			return replace
		}
	}
}
