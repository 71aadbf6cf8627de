package ca.jalvabex.lib_net.upload

import ca.jalvabex.lib_net.upload.impl.MultiFileUploadRequestImpl
import okhttp3.RequestBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A multi-file upload built with the builder carries everything the caller gave it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MultiFileUploadRequestTest {

    @Test
    fun formParametersAreSentAsTextPartsOfTheUpload() {
        val request = MultiFileUploadRequest.Builder(RuntimeEnvironment.getApplication())
            .setUploadUrl("http://localhost/upload")
            .addBinaryContent("image", byteArrayOf(1, 2, 3), "a.png", "image/png")
            .setParameters(mapOf("orderId" to "42"))
            .build()

        // The parts the upload posts; the built request has no getter for them.
        val parts = MultiFileUploadRequestImpl::class.java.getDeclaredField("partMap")
            .apply { isAccessible = true }.get(request) as Map<*, *>
        val orderId = parts["orderId"] as RequestBody?
        assertNotNull(orderId)
        assertEquals("42", Buffer().also { orderId!!.writeTo(it) }.readUtf8())
    }
}
