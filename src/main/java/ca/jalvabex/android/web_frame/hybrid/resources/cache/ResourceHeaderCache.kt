/*
 * Keeps response headers per URL as JSON strings in a private SharedPreferences file, opened
 * lazily from HybridWebManager.application on first use.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.cache

import android.content.Context
import android.content.SharedPreferences

import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.web_frame.HybridWebManager

import com.google.gson.Gson

internal class ResourceHeaderCache {

    private val headerCachePreference: SharedPreferences by lazy {
        HybridWebManager.application.getSharedPreferences(HEADER_JOURNEY, Context.MODE_PRIVATE)
    }

    private companion object {
        private const val HEADER_JOURNEY = "header.journey"
    }

    fun save(url: String, header: Map<String, String>?) {
        // Null or empty headers are not written, and any header already stored for the URL is left
        // as it is.
        if (header.isNullOrEmpty()) return
        headerCachePreference.edit().run {
            putString(url, JsonParseUtils.parseObjectToJson(header))
            // apply commits the edit asynchronously.
            apply()
        }
    }

    operator fun get(url: String): Map<String, String>? {
        val jsonHeader = headerCachePreference.getString(url, null)
        if (jsonHeader != null) {
            // Gson fills a plain mutable map from the stored JSON object.
            return Gson().fromJson(jsonHeader, mutableMapOf<String, String>().javaClass)
        }
        return null
    }

    fun remove(url: String) {
        headerCachePreference.edit().run {
            remove(url)
            apply()
        }
    }
}
