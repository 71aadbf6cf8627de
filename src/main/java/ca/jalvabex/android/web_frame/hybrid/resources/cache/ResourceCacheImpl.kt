/*
 * Two-level resource cache that writes each response to disk and then to memory, and reads from
 * memory before disk. An entry is served only while CacheController judges its stored headers
 * fresh. A stale or headerless entry found at either level is deleted from that level on read. One
 * shared instance is reached through instance.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.cache

import ca.jalvabex.android.web_frame.HybridWebManager
import ca.jalvabex.android.web_frame.hybrid.resources.cache_control.CacheController
import ca.jalvabex.android.web_frame.hybrid.resources.model.ResResponseModel

import java.io.IOException

internal class ResourceCacheImpl private constructor() : ResourceCache {
    /**
     * Holder object, so the single instance is built on the first access of instance.
     */
    private object SingleTon {
        val INSTANCE = ResourceCacheImpl()
    }

    companion object {
        val instance: ResourceCacheImpl
            get() = SingleTon.INSTANCE
    }

    private val cacheImpl = ResourceLruCacheImpl()
    private val diskCacheImpl = ResourceDiskCacheImpl()

    @Throws(IOException::class)
    override fun cache(url: String, header: Map<String, String>?, data: ByteArray) {
        HybridWebManager.printLog("start cache resource bytes:$url")
        // Disk is written first, so if it throws an IOException the memory level is left
        // untouched.
        diskCacheImpl.cache(url, header, data)
        cacheImpl.cache(url, header, data)
    }

    override fun get(url: String): ResResponseModel? {
        // look for memory
        val memoryCache = cacheImpl[url]
        if (checkResourceAvailable(memoryCache)) {
            HybridWebManager.printLog("load memory cache:$url")
            return memoryCache
        } else cacheImpl.delete(url)
        // look for disk
        val diskCache = diskCacheImpl[url]
        if (checkResourceAvailable(diskCache)) {
            HybridWebManager.printLog("load disk cache:$url")
            // A disk hit is returned without being copied back into memory.
            return diskCache
        } else diskCacheImpl.delete(url)
        return null
    }

    private fun checkResourceAvailable(model: ResResponseModel?): Boolean {
        return model?.header?.let { header ->
            CacheController.checkCacheAvailable(header)
        } ?: false
    }

    override fun delete(url: String) {
        // remove memory
        cacheImpl.delete(url)
        // remove disk
        diskCacheImpl.delete(url)
    }

}
