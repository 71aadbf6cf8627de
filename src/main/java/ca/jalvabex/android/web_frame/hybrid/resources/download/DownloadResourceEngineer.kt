/*
 * Abstraction for fetching data for a key, and a factory that supplies instances of it.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.download

import java.io.IOException

/**
 * [K] url
 * [V] cache data;
 */
interface DownloadResourceEngineer<K, V> {
    @Throws(IOException::class)
    fun download(url: K): V?

    interface Factory<K, V> {
        fun get(): DownloadResourceEngineer<K, V>
    }
}
