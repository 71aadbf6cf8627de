@file:JvmName("GoogleOrderTokenCacheUtilKt")

package ca.jalvabex.common.cache

//30天过期
private const val MAX_VALIDITY: Long = 30 * 24 * 3600 * 1000L
