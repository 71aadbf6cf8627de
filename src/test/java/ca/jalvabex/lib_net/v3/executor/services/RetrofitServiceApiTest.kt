/*
 * Checks RetrofitServiceApi.updateFile on the library's upload client. An interceptor added
 * through configUploadOkHttpClient captures the outgoing request and answers 200 with an empty
 * JSON object, so no network is used. The test then demands a POST to the given path under the
 * base URL, carrying the very MultipartBody object it was given.
 */
package ca.jalvabex.lib_net.v3.executor.services

import ca.jalvabex.lib_net.FTRetrofitClientV3
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Uploading a file through RetrofitServiceApi on the net library's upload client. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RetrofitServiceApiTest {

    @Test
    fun updateFilePostsTheMultipartBodyAsItIsToTheGivenPath() {
        var sent: Request? = null
        // The interceptor never calls chain.proceed; it returns its own response, so the request
        // never leaves the process.
        val server = Interceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }
        FTRetrofitClientV3.initLibrary(RuntimeEnvironment.getApplication()) {
            configBaseUrl("http://localhost/")
            configUploadOkHttpClient { it.addInterceptor(server) }
        }
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "a.txt", "hello".toRequestBody("text/plain".toMediaType())).build()

        // blockingFirst waits for the call's first emission, so sent is set by the time the
        // asserts run.
        FTRetrofitClientV3.getUploadRetrofitClient().create(RetrofitServiceApi::class.java)
            .updateFile("api/upload", upload, emptyMap(), emptyMap()).blockingFirst()

        assertEquals("POST", sent!!.method)
        // The relative path "api/upload" is joined to the base URL's root, giving /api/upload.
        assertEquals("/api/upload", sent!!.url.encodedPath)
        // assertSame rather than equals: the body must be the same instance, neither copied nor
        // wrapped.
        assertSame(upload, sent!!.body)
    }
}
