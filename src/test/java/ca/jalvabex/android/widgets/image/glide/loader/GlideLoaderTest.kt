/*
 * Checks that ImageLoader.trimMemory, given the complete trim level, empties Glide's memory cache.
 * The test installs its own LRU cache in a newly initialized Glide, puts one entry in it, and
 * reads the cache's size before and after the trim.
 */
package ca.jalvabex.android.widgets.image.glide.loader

import android.content.ComponentCallbacks2
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.signature.ObjectKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's image loader passing the system's memory warnings on to Glide. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GlideLoaderTest {

    @After
    fun tearDownGlide() {
        // Clears the Glide singleton so this test's cache and builder do not carry over into later
        // tests.
        Glide.tearDown()
    }

    @Test
    fun aCompleteTrimEmptiesGlidesMemoryCache() {
        val app = RuntimeEnvironment.getApplication()
        val memoryCache = LruResourceCache(1000)
        Glide.init(app, GlideBuilder().setMemoryCache(memoryCache))
        memoryCache.put(ObjectKey("picture"), SimpleResource(Any()))
        // SimpleResource reports a size of 1, so this one entry makes the cache's size 1 out of
        // its capacity of 1000.
        assertEquals(1L, memoryCache.currentSize)

        ImageLoader.trimMemory(app, ComponentCallbacks2.TRIM_MEMORY_COMPLETE)

        assertEquals(0L, memoryCache.currentSize)
    }
}
