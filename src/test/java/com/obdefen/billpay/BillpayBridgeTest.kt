/*
 * Exercises three parts of the billpay SDK: a BridgeRouter over a SessionBridgeHandler that turns
 * the page's JSON messages into reply strings or null, AlipayPayment.invoke with a scripted
 * AlipayInvoker, and the start and configure checks on the SDK entry object. The handler's
 * callbacks record payment requests and close reasons in lists the tests read back. JUnit makes a
 * new instance per test, so the lists start empty. Replies are parsed with JSONObject and checked
 * for id, ok, data and error.code.
 */
package com.obdefen.billpay

import com.obdefen.billpay.android.BillpayListener
import com.obdefen.billpay.android.ObdefenBillpay
import com.obdefen.billpay.android.ObdefenBillpayConfig
import com.obdefen.billpay.auth.BillpayAuthProvider
import com.obdefen.billpay.bridge.BridgeRouter
import com.obdefen.billpay.bridge.OriginAllowlistConfig
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

/** The cashier page's calls into the app, the Alipay hand-off, and starts the app can't make. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillpayBridgeTest {

    private val payments = mutableListOf<RequestPaymentParams>()
    private val closes = mutableListOf<CloseReason>()
    /**
     * The first lambda records each payment request and reports INVOKED_OK; the one returning
     * false is what the shareReceipt call sees as failure; the last records close reasons.
     */
    private val router = BridgeRouter(
        SessionBridgeHandler(
            "tok-1",
            BridgeContext(BillpayLocale.EN, PartnerContext(listOf(PaymentOption.OBDEFEN_CASH), BillpayLocale.EN, "P"), "ANDROID", "1", "d1"),
            { req -> payments += req; RequestPaymentResult(PaymentInvokeStatus.INVOKED_OK) },
            { _ -> false },
            { reason -> closes += reason },
        )
    )

    /**
     * handle is suspending, so runBlocking waits for it; null means no reply frame.
     */
    private fun send(message: String) = runBlocking { router.handle(message) }

    @Test
    fun thePagesPaymentRequestReachesTheAppAndItsStatusGoesBack() {
        val reply = JSONObject(send("""{"id":"7","method":"requestPayment","params":{"paymentOption":"OBDEFEN_CASH","orderNo":"O1","paymentNo":"P1"}}""")!!)

        assertEquals("O1", payments.single().orderNo)
        assertEquals("P1", payments.single().paymentNo)
        // The reply carries the request's id, 7, which pairs it with the call that sent it.
        assertEquals("7", reply.getString("id"))
        assertTrue(reply.getBoolean("ok"))
        assertEquals("INVOKED_OK", reply.getJSONObject("data").getString("status"))
    }

    @Test
    fun badCallsGetErrorFramesAndFireAndForgetCallsGetNone() {
        // A missing orderNo gives BAD_PARAMS and never reaches the payment callback.
        val noOrder = JSONObject(send("""{"id":"1","method":"requestPayment","params":{"paymentOption":"OBDEFEN_CASH","paymentNo":"P1"}}""")!!)
        assertEquals("BAD_PARAMS", noOrder.getJSONObject("error").getString("code"))
        assertTrue(payments.isEmpty())

        assertEquals("UNKNOWN_METHOD", JSONObject(send("""{"id":"2","method":"scanQr"}""")!!).getJSONObject("error").getString("code"))
        // A message without an id, or unparsable text, gets no reply at all, even for an unknown
        // method.
        assertNull(send("""{"method":"scanQr"}"""))
        assertNull(send("not json"))

        val share = JSONObject(send("""{"id":"3","method":"shareReceipt","params":{"type":"image","content":"x","fileName":"r.png"}}""")!!)
        assertFalse(share.getBoolean("ok"))
        assertEquals("SHARE_FAILED", share.getJSONObject("error").getString("code"))

        // An unknown close reason sends no reply and is recorded as USER_CANCELLED.
        assertNull(send("""{"id":"4","method":"close","params":{"reason":"nonsense"}}"""))
        assertEquals(listOf(CloseReason.USER_CANCELLED), closes)
        assertEquals("tok-1", JSONObject(send("""{"id":"5","method":"getAuthToken"}""")!!).getString("data"))
    }

    private fun params(sdkParams: String?, h5: String?) =
        RequestPaymentParams(PaymentOption.ALIPAY, PaymentPayload(sdkParams, h5), "O1", "P1")

    /**
     * Records each order string passed to payV2 and answers with a fixed outcome.
     */
    private fun invoker(outcome: AlipayInvokeOutcome) = object : AlipayInvoker {
        val orders = mutableListOf<String>()
        override suspend fun payV2(orderInfo: String): AlipayInvokeOutcome { orders += orderInfo; return outcome }
    }

    @Test
    fun alipayResultsMapToWhatThePageIsTold() = runBlocking {
        // A completed call whose resultStatus is 6001 maps to INVOKED_CANCELLED, and the SDK
        // string reaches payV2 unchanged.
        val cancelled = invoker(AlipayInvokeOutcome.Completed(mapOf("resultStatus" to "6001")))
        assertEquals(PaymentInvokeStatus.INVOKED_CANCELLED, AlipayPayment.invoke(params("order=1", "https://h5.test"), cancelled).status)
        assertEquals(listOf("order=1"), cancelled.orders)

        val opened = mutableListOf<String>()
        val missingSdk = invoker(AlipayInvokeOutcome.SdkUnavailable)
        // With the SDK unavailable, the H5 URL goes to the opener lambda, whose true makes the
        // status INVOKED_OK.
        assertEquals(PaymentInvokeStatus.INVOKED_OK, AlipayPayment.invoke(params("order=1", "https://h5.test"), missingSdk) { opened += it; true }.status)
        assertEquals(listOf("https://h5.test"), opened)

        // a failed hand-off never falls back to the web page, and blank order strings never reach the SDK
        val failed = invoker(AlipayInvokeOutcome.Failed("x"))
        assertEquals(PaymentInvokeStatus.INVOKED_FAILED, AlipayPayment.invoke(params("order=1", "https://h5.test"), failed) { opened += it; true }.status)
        assertEquals(PaymentInvokeStatus.INVOKED_FAILED, AlipayPayment.invoke(params(" ", null), failed).status)
        // Of the two failed calls only the first reaches payV2, and neither opens a page, so both
        // counts stay at 1.
        assertEquals(1, failed.orders.size)
        assertEquals(1, opened.size)
    }

    @Test
    fun startIsRefusedUntilTheAppHasConfiguredTheSdkProperly() {
        val errors = mutableListOf<Pair<SdkError, ErrorDetail>>()
        val listener = object : BillpayListener {
            override fun onReady() = Unit
            override fun onClosed(result: CloseResult) = Unit
            override fun onError(code: SdkError) = Unit
            // Only the overload with detail records; the other three callbacks do nothing.
            override fun onError(code: SdkError, detail: ErrorDetail) { errors += code to detail }
        }
        val host = object : BillpayAuthProvider {
            // Completes at once with fixed credentials, so start never waits on the host.
            override fun fetchCredentials(reason: FetchReason, completion: (Result<BillpayCredentials>) -> Unit) =
                completion(Result.success(BillpayCredentials("pt", "otp")))
        }
        val context = RuntimeEnvironment.getApplication()

        // Before configure, start fails with INIT_FAILED.
        ObdefenBillpay.start(context, BillpayParams("+14165550100"), host, listener)
        // The login URL is http while the allowlist's scheme list holds only https; the second
        // start's error message mentions https.
        ObdefenBillpay.configure(
            ObdefenBillpayConfig(
                loginBaseURL = "http://gw.test",
                appId = "app-1",
                allowlist = OriginAllowlistConfig(listOf("pay.test"), listOf("pay.test"), listOf("https"), emptyList()),
                salt = "s1",
            )
        )
        ObdefenBillpay.start(context, BillpayParams("+14165550100"), host, listener)

        assertEquals(listOf(SdkError.INIT_FAILED, SdkError.INIT_FAILED), errors.map { it.first })
        assertTrue(errors.all { it.second.blame == Blame.HOST && !it.second.retryable })
        assertTrue(errors[1].second.developerMessage.contains("https"))
        // Both failures leave the SDK not running.
        assertFalse(ObdefenBillpay.isRunning())
    }
}
