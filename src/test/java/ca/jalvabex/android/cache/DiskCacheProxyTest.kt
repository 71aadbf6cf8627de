/*
 * Checks the disk cache proxy's string round trips: a key with capitals and dots, two proxies
 * created for the same directory, and values put again after clear.
 */
package ca.jalvabex.android.cache

import ca.jalvabex.android.cache.sp.CacheUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The disk cache proxy: what is put under an ordinary key is read back, by every proxy of its directory, and after a clear. */
@RunWith(RobolectricTestRunner::class)
class DiskCacheProxyTest {

    @Before
    fun setUp() {
        // Set before each test so the cache utilities have an application context before any proxy
        // is made.
        CacheUtils.appContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun aValuePutUnderAKeyWithCapitalsAndDotsIsReadBack() {
        val cache = CacheManager.getDiskCacheProxy { directory = "keys" }
        cache.putString("Home.lastCity", "Toronto")
        assertEquals("Toronto", cache.getString("Home.lastCity", null))
    }

    @Test
    fun aValuePutThroughOneProxyIsReadThroughAnotherOfTheSameDirectory() {
        val first = CacheManager.getDiskCacheProxy { directory = "shared" }
        // A separate proxy for the same directory must see the first proxy's write.
        val second = CacheManager.getDiskCacheProxy { directory = "shared" }
        first.putString("city", "Toronto")
        assertEquals("Toronto", second.getString("city", null))
    }

    @Test
    fun theCacheKeepsValuesPutAfterItWasCleared() {
        val cache = CacheManager.getDiskCacheProxy { directory = "cleared" }
        cache.putString("city", "Toronto")
        // After the clear, reads fall back to the given default (null), and a later put still
        // works.
        cache.clear()
        assertEquals(null, cache.getString("city", null))
        cache.putString("city", "Ottawa")
        assertEquals("Ottawa", cache.getString("city", null))
    }
}
