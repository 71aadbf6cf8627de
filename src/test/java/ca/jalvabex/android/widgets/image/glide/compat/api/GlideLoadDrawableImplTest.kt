/*
 * Checks that GlideLoaderCompat's drawable loader leaves the caller's RequestOptions as they were
 * after loading an animated WebP. The same options object can then be reused for later loads, with
 * its circle crop and disk cache strategy intact. The load runs against an ImageView built on the
 * test application.
 */
package ca.jalvabex.android.widgets.image.glide.compat.api

import android.widget.ImageView
import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Loading drawables through GlideLoaderCompat with the caller's RequestOptions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GlideLoadDrawableImplTest {

    /** A WebP header whose VP8X chunk has the animation flag set. */
    private val animatedWebp =
        "RIFF\u0000\u0000\u0000\u0000WEBPVP8X\u000a\u0000\u0000\u0000\u0002".toByteArray(Charsets.ISO_8859_1) + ByteArray(9)

    @Test
    fun loadingAnAnimatedWebpLeavesTheCallersOptionsForItsNextLoads() {
        val app = RuntimeEnvironment.getApplication()
        // The asserts read this same object after the load, so any change the loader makes for the
        // animated image has to go to a copy, not to options.
        val options = RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
        GlideLoaderCompat.asDrawable().load(app, ImageView(app), animatedWebp, options, null)

        // The strategy must still be ALL and the circle crop must still count as a set
        // transformation.
        assertEquals(DiskCacheStrategy.ALL, options.diskCacheStrategy)
        assertTrue(options.isTransformationSet)
    }
}
