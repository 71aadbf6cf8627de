/*
 * Hands out cache proxies over MMKV, SharedPreferences, an in-memory store and DiskLruCache, each
 * wrapped in CacheProxyImpl so callers see one ICacheProxy interface. Default proxies are built
 * lazily on first use. Named MMKV stores, preference files and disk directories are kept in
 * concurrent maps, so each name or directory is opened once and then reused. A separate registry
 * maps classes to Deserializer instances for later lookup by type.
 */
package ca.jalvabex.android.cache

import android.content.Context
import android.os.Process
import com.jakewharton.disklrucache.DiskLruCache
import ca.jalvabex.android.cache.disk.DiskLruCacheProxy
import ca.jalvabex.android.cache.memory.MemoryCacheProxy
import ca.jalvabex.android.cache.mmkv.MMKVCacheProxy
import ca.jalvabex.android.cache.preference.PreferenceCacheProxy
import ca.jalvabex.android.cache.sp.CacheUtils
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

/**
 * Cache Manager
 */
object CacheManager {

    private val _mmkvCacheProxy: ICacheProxy by lazy {
        CacheProxyImpl(MMKVCacheProxy(MMKV.defaultMMKV()))
    }

    private val _memoryCacheProxy: ICacheProxy by lazy {
        CacheProxyImpl(MemoryCacheProxy.getInstance())
    }

    private val _defaultSharedPreferencesCacheProxy: ICacheProxy by lazy {
        CacheProxyImpl(
            PreferenceCacheProxy(
                CacheUtils.appContext.getSharedPreferences(
                    "${CacheUtils.appContext.packageName}_preferences_default",
                    Context.MODE_PRIVATE
                )
            )
        )
    }

    private val _mmkvCacheMap = ConcurrentHashMap<String, ICacheProxy>()

    private val _preferenceCacheMap = ConcurrentHashMap<String, ICacheProxy>()

    private val _diskCacheMap = ConcurrentHashMap<File, ICacheProxy>()

    private val _deserializers = ConcurrentHashMap<Class<*>, Deserializer<*>>()

    /**
     * putIfAbsent makes the first registration for a class win; later calls for the same class are
     * ignored.
     */
    fun registerDeserializer(tClass: Class<*>, deserializer: Deserializer<*>) {
        _deserializers.putIfAbsent(tClass, deserializer)
    }

    /**
     * Get mmkv cache
     *
     * @param id mmkv cache id
     */
    fun getCacheProxy(id: String? = null): ICacheProxy {
        // MMKV is only used in 64-bit processes; otherwise fall back to shared preferences
        if (!Process.is64Bit()) {
            // On a 32-bit process the id is ignored, and every caller shares the one default
            // preferences file.
            return _defaultSharedPreferencesCacheProxy
        }
        id ?: return _mmkvCacheProxy
        // Kotlin's getOrPut on a concurrent map may run the factory twice under a race, but only
        // one proxy is stored and returned for an id.
        return _mmkvCacheMap.getOrPut(id) {
            CacheProxyImpl(
                MMKVCacheProxy(MMKV.mmkvWithID(id))
            )
        }
    }

    /**
     * The first call for a directory opens a DiskLruCache on it; later calls for that directory
     * return the same proxy, so one directory never has two open caches.
     */
    @Synchronized
    @Throws(IOException::class)
    fun getDiskCacheProxy(block: (DiskCacheBlock.() -> Unit)? = null): ICacheProxy {
        val cacheBlock = DiskCacheBlock()
        block?.invoke(cacheBlock)
        // Synchronized so two threads cannot both run the factory and open two DiskLruCache
        // instances on one directory; the map key is the resolved File, so only the directory set
        // in the block separates caches.
        return _diskCacheMap.getOrPut(cacheBlock._cacheFile) {
            CacheProxyImpl(
                DiskLruCacheProxy(
                    DiskLruCache.open(
                        cacheBlock._cacheFile,
                        cacheBlock.version,
                        cacheBlock.valueCount,
                        cacheBlock.maxSize
                    )
                )
            )
        }
    }

    /**
     * Return memory proxy
     */
    fun getMemoryCacheProxy() = _memoryCacheProxy

    /**
     * Get preference cache
     *
     * @param id shared preference name
     */
    fun getPreferenceCacheProxy(id: String? = null): ICacheProxy {
        // A null or empty id falls back to the package-based default name, e.g. package app.pkg
        // gives app.pkg_preferences_default.
        val spName = id.takeIf { !it.isNullOrEmpty() }
            ?: "${CacheUtils.appContext.packageName}_preferences_default"
        return _preferenceCacheMap.getOrPut(spName) {
            CacheProxyImpl(
                PreferenceCacheProxy(
                    CacheUtils.appContext.getSharedPreferences(
                        spName,
                        Context.MODE_PRIVATE
                    )
                )
            )
        }

    }

    internal inline fun <reified T : Serializable> getDeserializer(): Deserializer<T>? {
        // Lookup uses the exact class of T, so a deserializer registered for a superclass is not
        // found; a missing entry gives null.
        return _deserializers[T::class.java] as? Deserializer<T>
    }
}
