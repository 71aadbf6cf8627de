/*
 * Parcelable Google order token and merchant id, stamped with the creation time by default, which
 * counts as expired once older than 30 × 86,400,000 = 2,592,000,000 ms.
 */
package ca.jalvabex.common.cache

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * function:google order参数数据
 */

@Parcelize
data class GoogleOrderIdentifyData(
    val rwgToken: String,
    val merchantId: String?,
    val cacheTime: Long = System.currentTimeMillis(),
): Parcelable {
    fun isExpired(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        //30天过期
        return (currentTimeMillis - cacheTime) > 2592000000L
    }
}
