/*
 * Decides from response headers whether a resource may be cached and whether a cached copy is
 * still fresh. Lookups use the lowercase header names exactly, so a header is found only when its
 * map key is lowercase.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.cache_control

import java.text.SimpleDateFormat
import java.util.Locale

internal object CacheController {
    private const val CACHE_CONTROL = "cache-control"
    private const val MAX_AGE = "max-age"
    private const val LAST_MODIFY = "last-modified"
    private const val NO_CACHE = "no-cache"
    private const val NO_STORE = "no-store"
    private const val CACHE_TYPE = "private"

    /**
     * check if could be cached
     */
    fun checkCouldCache(header: Map<String, String>): Boolean {
        val cacheControl = header[CACHE_CONTROL]
        if (cacheControl == null) {
            return false
        } else {
            // Holds whether any of no-cache, no-store or private appears in the value;
            // checkCouldCache returns its negation.
            val couldCache =
                cacheControl.contains(NO_CACHE) or cacheControl.contains(NO_STORE) or cacheControl.contains(
                    CACHE_TYPE
                )
            return couldCache.not()
        }
    }

    /**
     * check if cache is available
     */
    fun checkCacheAvailable(header: Map<String, String>): Boolean {
        val cacheTime = getMaxAgeValue(header[CACHE_CONTROL])
        val lastModifiedTimeLong = getLastModifyTimeLong(header)
        // Freshness is measured from Last-Modified, not from when the entry was stored: max-age=60
        // with a Last-Modified 30 s ago gives 30000 < 60000, so true. A missing or unparsable
        // value gives 0 and therefore false.
        return (cacheTime > 0L && lastModifiedTimeLong > 0L && (System.currentTimeMillis() - lastModifiedTimeLong) < cacheTime * 1000)
    }

    private fun getLastModifyTimeLong(header: Map<String, String>, def: Long = 0L): Long {
        val lastModifiedTime = header[LAST_MODIFY]
        if (lastModifiedTime != null) {
            val lastModifiedTimeLong = convertGMTTime(lastModifiedTime)
            if (lastModifiedTimeLong != null) {
                return lastModifiedTimeLong
            }
        }
        return def
    }

    private fun getMaxAgeValue(cacheControl: String?, def: Long = 0L): Long {
        return if (cacheControl != null) {
            val controlList = cacheControl.split(",")
            val maxAgeItem = controlList.firstOrNull { it.contains(MAX_AGE) }
            if (maxAgeItem != null) {
                // Takes the text after the last '=', e.g. 'max-age=600' gives 600; non-numeric
                // text falls back to def.
                val value = maxAgeItem.split("=").last().toLongOrNull()
                return value ?: def
            }
            return def
        } else {
            def
        }
    }

    private fun convertGMTTime(time: String): Long? {
        // A new formatter is built on each call, with English locale for day and month names; any
        // parse failure gives null.
        val fm = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH)
        return try {
            fm.parse(time)?.time
        } catch (e: Exception) {
            null
        }
    }
}
