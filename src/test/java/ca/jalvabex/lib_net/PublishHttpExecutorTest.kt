/*
 * Drives FTRetrofitClientV3's two request paths with responses built in the test. doHttpRequest
 * subscribes a prepared Observable and reports to a DataResultObserver. Both its schedulers are
 * trampoline, so all work finishes before run returns and each Recorder can be checked at once.
 * The tests cover a success, an HTTP error, an offline device and a parse failure. The parse
 * failure goes through the suspend path startHttpRequest, which turns it into a response object.
 * setUp initializes the library with a base URL before each test.
 */
package ca.jalvabex.lib_net

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.lib_net.base.StatusCode
import ca.jalvabex.lib_net.exception.NonNetException
import com.google.gson.JsonParseException
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class PublishHttpExecutorTest {

    /**
     * Keeps the values of the last callbacks. finished counts onFinish calls, so a test can demand
     * exactly one.
     */
    private class Recorder : DataResultObserver<BaseResponse2<String, ExtraData>>() {
        var result: BaseResponse2<String, ExtraData>? = null
        var code: Int? = null
        var message: String? = null
        var error: Throwable? = null
        var finished = 0

        override fun onSuccess(result: BaseResponse2<String, ExtraData>?) {
            this.result = result
        }

        override fun onFail(code: Int, message: String?, e: Throwable?) {
            this.code = code
            this.message = message
            this.error = e
        }

        override fun onFinish() {
            finished++
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FTRetrofitClientV3.initLibrary(app) { configBaseUrl("http://localhost/") }
    }

    private fun run(observable: Observable<BaseResponse2<String, ExtraData>>): Recorder {
        val recorder = Recorder()
        FTRetrofitClientV3.doHttpRequest(null, observable, Schedulers.trampoline(), Schedulers.trampoline(), recorder)
        return recorder
    }

    @Test
    fun successfulResponseReachesOnSuccessThenFinish() {
        val response = BaseResponse2<String, ExtraData>().apply { code = 0; data = "ok" }
        val recorder = run(Observable.just(response))
        assertTrue(recorder.result!!.isSuccess)
        assertEquals("ok", recorder.result!!.data)
        assertNull(recorder.code)
        assertEquals(1, recorder.finished)
    }

    @Test
    fun httpErrorKeepsServerStatusAndOriginalCause() {
        // Retrofit's HttpException, built from a 404 response with an empty body.
        val httpError = HttpException(Response.error<String>(404, "".toResponseBody(null)))
        val recorder = run(Observable.error(httpError))
        // The code is the HTTP status, 404, while the message is the library's server-error text.
        // The cause keeps the exception type that was passed in.
        assertEquals(404, recorder.code)
        assertEquals(StatusCode.ERROR_SERVER.stateDesc, recorder.message)
        assertTrue(recorder.error is HttpException)
        assertEquals(1, recorder.finished)
    }

    @Test
    fun offlineRequestIsNeverSubscribedAndFailsWithNetError() {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, Robolectric's ConnectivityManager reports the device as offline.
        shadowOf(manager).setActiveNetworkInfo(null)
        var subscribed = false
        // The callable sets subscribed only if something subscribes, so it stays false when the
        // offline check fails the request first.
        val recorder = run(Observable.fromCallable {
            subscribed = true
            BaseResponse2<String, ExtraData>()
        })
        assertTrue(!subscribed)
        assertEquals(StatusCode.ERROR_NET.statusCode, recorder.code)
        assertTrue(recorder.error is NonNetException)
    }

    @Test
    fun suspendRequestMapsParseFailureToJsonError() = runBlocking {
        // The block throws instead of returning, so the response comes from the library mapping
        // JsonParseException to the ERROR_JSON code and text.
        val response = FTRetrofitClientV3.startHttpRequest<String, ExtraData> {
            throw JsonParseException("bad json")
        }
        assertEquals(StatusCode.ERROR_JSON.statusCode, response.code)
        assertEquals(StatusCode.ERROR_JSON.stateDesc, response.message)
    }
}
