/*
 * Tests the bill-pay start flow at two levels: a StartCoordinator wired to a scripted gateway
 * transport, an in-memory TokenCache and a host credential provider whose answer each test can
 * swap, and the whole app under Robolectric against the app's backend and an HTTPS gateway started
 * once per class. Each unit test queues gateway replies in order, calls start, then checks the
 * StartOutcome, the recorded requests and what the cache holds. JUnit builds a fresh instance per
 * test, so queues, cache and host answer start clean each time. The two shadows make
 * WebViewFeature report message-listener support and record the origins passed to
 * addWebMessageListener.
 */
package com.obdefen.billpay

import android.webkit.WebView
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.ca.jalvabex.backend.Backend
import com.ca.jalvabex.backend.BillpayGateway
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.start.HomeTab
import com.ca.jalvabex.domain.logic.route.LinkRouteManager
import com.ca.jalvabex.domain.logic.route.RouteEnums
import com.ca.jalvabex.domain.user.AndroidKeyStoreStandIn
import com.ca.jalvabex.snpalii.ObdefenPayManager
import com.ca.jalvabex.snpalii.ObdefenSaltLoader
import com.obdefen.billpay.android.BillpayActivity
import com.obdefen.billpay.android.EncryptedSecureStore
import com.obdefen.billpay.auth.AuthCoordinator
import com.obdefen.billpay.auth.BillpayAuthProvider
import com.obdefen.billpay.auth.InMemorySecureStore
import com.obdefen.billpay.auth.TokenCache
import com.obdefen.billpay.net.DeviceInfo
import com.obdefen.billpay.net.HttpResponse
import com.obdefen.billpay.net.HttpTransport
import com.obdefen.billpay.net.LoginClient
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/** Bill-pay start: host credentials, login gateway, session cache, and how failures are reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, shadows = [BillpayStartTest.CurrentWebViewFeatures::class, BillpayStartTest.CurrentWebViewListeners::class])
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for the gateway: Conscrypt as first provider breaks its NamedGroup set-up
class BillpayStartTest {

    companion object {
        /** The app's backend and the SDK's login gateway stand-ins; this JVM's https trusts the gateway's own key. */
        @JvmStatic
        @BeforeClass
        fun startGateway() {
            Backend.start()
            // The key store must be loaded, here with null to create it empty, before an entry can
            // be set; it then holds only the gateway's certificate.
            val trusted = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null); setCertificateEntry("gateway", BillpayGateway.start().certificate) }
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
            // This replaces the default socket factory for every HttpsURLConnection in this JVM,
            // so https connections made after it accept only servers presenting the gateway's
            // certificate.
            HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory)
            AndroidKeyStoreStandIn.install()
        }
    }

    /** The login gateway as the SDK's own transport seam sees it: records requests, answers from a queue. */
    private class Gateway : HttpTransport {
        /**
         * Pairs of URL and body, in call order; tests check their count and the URLs called.
         */
        val requests = mutableListOf<Pair<String, String>>()
        val replies = ArrayDeque<HttpResponse?>()
        override suspend fun post(url: String, headers: Map<String, String>, body: String): HttpResponse? {
            requests += url to body
            // An empty queue makes removeFirst throw, so a test that queues too few replies fails
            // instead of waiting; a queued null is how a test gives the coordinator no response at
            // all.
            return replies.removeFirst()
        }
    }

    private val gateway = Gateway()
    /**
     * Same salt as the clock test's cache; the coordinator and the assertions share this instance,
     * so what start saves is what load reads.
     */
    private val cache = TokenCache(InMemorySecureStore(), salt = "s1")
    /**
     * A var so a test can set a failure before calling start; the provider calls its completion
     * straight away with whatever is here.
     */
    private var hostAnswer: Result<BillpayCredentials> = Result.success(BillpayCredentials("pt-1", "123456"))
    private val host = object : BillpayAuthProvider {
        override fun fetchCredentials(reason: FetchReason, completion: (Result<BillpayCredentials>) -> Unit) =
            completion(hostAnswer)
    }
    private val coordinator = StartCoordinator(
        DefaultStartDeps(
            cache,
            AuthCoordinator(host),
            LoginClient(gateway, "https://gw.test/", "app-1"),
            DeviceInfo(deviceId = "d1", osVersion = "15"),
            BillpayLocale.EN,
        )
    )

    /**
     * Only SNAPPAY_ALIPAY is expected to become a PaymentOption (ALIPAY); SOMETHING_NEW is
     * dropped, and "zh_CN" becomes BillpayLocale.ZH_CN.
     */
    private val loginOk = """{"xAuthToken":"tok-1","billpayH5Url":"https://pay.test/h5","sessionTtlSec":600,
        "partnerContext":{"allowedPaymentMethods":["SNAPPAY_ALIPAY","SOMETHING_NEW"],"locale":"zh_CN","partnerName":"P"}}"""

    /**
     * The default number carries spaces, brackets and a dash; the assertions look the session up
     * under "+14165550100", so the coordinator keys the cache by the number with that formatting
     * removed.
     */
    private fun start(phone: String = "+1 (416) 555-0100") = runBlocking { coordinator.start(BillpayParams(phone)) }

    @Test
    fun startLogsInWithTheHostsCredentialsAndOpensTheCashierPage() {
        gateway.replies += HttpResponse(200, loginOk, emptyMap())

        val ready = start() as StartOutcome.Ready

        assertEquals("https://pay.test/h5", ready.h5Url)
        assertEquals(listOf(PaymentOption.ALIPAY), ready.partnerContext.allowedPaymentMethods)
        assertEquals(BillpayLocale.ZH_CN, ready.partnerContext.locale)
        // single() also proves that with an empty cache no session check is made before the login.
        val (url, body) = gateway.requests.single()
        assertEquals("https://gw.test/jalvabex/billpay/login", url)
        val json = JSONObject(body)
        assertEquals("pt-1", json.getString("pt"))
        assertEquals("123456", json.getString("otp"))
        assertEquals("d1", json.getJSONObject("deviceInfo").getString("deviceId"))
        // the session is kept for the same number however it is written
        assertEquals("tok-1", cache.load("+14165550100")?.token)
    }

    @Test
    fun aLiveCachedSessionOpensThePageWithoutLoggingIn() {
        // A session saved with a 600-second lifetime; the one queued 200 with an empty body
        // answers its session check.
        cache.save(CachedSession("tok-0", "https://pay.test/cached", PartnerContext(emptyList(), BillpayLocale.EN, "P")), "+14165550100", 600)
        gateway.replies += HttpResponse(200, "", emptyMap())

        val ready = start() as StartOutcome.Ready

        assertEquals("https://pay.test/cached", ready.h5Url)
        assertTrue(gateway.requests.single().first.endsWith("/jalvabex/billpay/session/check"))
    }

    @Test
    fun anExpiredCachedSessionFallsBackToLogin() {
        cache.save(CachedSession("tok-0", "https://pay.test/cached", PartnerContext(emptyList(), BillpayLocale.EN, "P")), "+14165550100", 600)
        // The 401 answers the session check; the login then takes the second reply, which makes
        // two requests in all.
        gateway.replies += HttpResponse(401, "", emptyMap())
        gateway.replies += HttpResponse(200, loginOk, emptyMap())

        val ready = start() as StartOutcome.Ready

        assertEquals("https://pay.test/h5", ready.h5Url)
        assertEquals(2, gateway.requests.size)
    }

    @Test
    fun aGateway5xxIsRetriedOnceAndARejectionIsMappedFromItsCode() {
        // The 502 is answered by one retry; the 400's code mcas1211 maps to OTP_INVALID and its
        // upstreamCode " SCM1 " is reported trimmed to "SCM1".
        gateway.replies += HttpResponse(502, "", emptyMap())
        gateway.replies += HttpResponse(400, """{"code":"mcas1211","upstreamCode":" SCM1 "}""", emptyMap())

        val error = start() as StartOutcome.Error

        assertEquals(SdkError.OTP_INVALID, error.error)
        assertEquals(2, gateway.requests.size)
        val detail = ErrorDetails.of(error, BillpayLocale.EN)
        assertEquals("SCM1", detail.upstreamCode)
        assertTrue(detail.retryable)
    }

    @Test
    fun anUnreachableGatewayIsANetworkErrorBlamedOnTheSdkSide() {
        gateway.replies += null

        val error = start() as StartOutcome.Error

        assertEquals(SdkError.NETWORK_ERROR, error.error)
        assertEquals(Blame.OBDEFEN, ErrorDetails.of(error, BillpayLocale.EN).blame)
        assertNull(cache.load("+14165550100"))
    }

    @Test
    fun aSuccessStatusWithABrokenBodyIsNotASuccess() {
        // A 200 whose body lacks the page URL, lifetime and partner context is reported as
        // NETWORK_ERROR and nothing is cached.
        gateway.replies += HttpResponse(200, """{"xAuthToken":"tok-1"}""", emptyMap())

        val error = start() as StartOutcome.Error

        assertEquals(SdkError.NETWORK_ERROR, error.error)
        assertNull(cache.load("+14165550100"))
    }

    @Test
    fun aFailingHostCredentialProviderIsBlamedOnTheHost() {
        // The host failing yields AUTH_EXPIRED with HOST blame, and the gateway is never called.
        hostAnswer = Result.failure(IllegalStateException("no pt"))

        val error = start() as StartOutcome.Error

        assertEquals(SdkError.AUTH_EXPIRED, error.error)
        assertEquals(Blame.HOST, ErrorDetails.of(error, BillpayLocale.EN).blame)
        assertTrue(gateway.requests.isEmpty())
    }

    @Test
    fun aBlankPhoneFailsBeforeAnyCallAndASecondStartIsRefusedWhileOneRuns() {
        // A phone of only spaces is rejected as INIT_FAILED with no request made.
        assertEquals(SdkError.INIT_FAILED, (start("  ") as StartOutcome.Error).error)
        assertTrue(gateway.requests.isEmpty())

        gateway.replies += HttpResponse(200, loginOk, emptyMap())
        assertTrue(start() is StartOutcome.Ready)
        // After a Ready outcome, further starts return ALREADY_RUNNING until close(); the next
        // start then finds the session the first one cached, so the one queued 200 answers its
        // session check.
        assertEquals(SdkError.ALREADY_RUNNING, (start() as StartOutcome.Error).error)
        coordinator.close()
        gateway.replies += HttpResponse(200, "", emptyMap())
        assertTrue(start() is StartOutcome.Ready)
    }

    @Test
    fun theCachedSessionBelongsToOnePhoneAndLastsAtMostThirtyDays() {
        var now = 0L
        // The cache reads the clock through this lambda, in milliseconds, so the test moves time
        // by assigning now.
        val clockCache = TokenCache(InMemorySecureStore(), salt = "s1", now = { now })
        val session = CachedSession("tok", "https://pay.test/h5", PartnerContext(emptyList(), BillpayLocale.EN, "P"))
        // A year is asked for, but the cache caps a session at 30 days: 30 × 24 × 3600 × 1000 =
        // 2,592,000,000 ms, so it still loads 1 ms before that and is gone at exactly that moment.
        clockCache.save(session, "+1 416 555 0100", sessionTtlSec = 365L * 24 * 3600)

        now = 30L * 24 * 3600 * 1000 - 1
        assertEquals("tok", clockCache.load("+14165550100")?.token)
        now = 30L * 24 * 3600 * 1000
        assertNull(clockCache.load("+14165550100"))

        now = 0
        // The cache holds a session for one phone; a load for a different number returns null and
        // also removes the stored session.
        clockCache.save(session, "+14165550100", 600)
        assertNull(clockCache.load("+14165550199"))
        // another phone's lookup evicted it
        assertNull(clockCache.load("+14165550100"))
    }

    /** The device's System WebView as a current one (Robolectric has no WebView package): it takes page-message listeners. */
    @Implements(WebViewFeature::class)
    class CurrentWebViewFeatures {
        companion object {
            @JvmStatic
            @Implementation
            fun isFeatureSupported(feature: String) = feature == WebViewFeature.WEB_MESSAGE_LISTENER
        }
    }

    @Implements(WebViewCompat::class)
    class CurrentWebViewListeners {
        companion object {
            /**
             * Kept in the companion, so entries stay across tests; keyed by the WebView the
             * activity created.
             */
            val origins = mutableMapOf<WebView, Set<String>>()

            @JvmStatic
            @Implementation
            fun addWebMessageListener(webView: WebView, name: String, allowedOrigins: Set<String>, listener: WebViewCompat.WebMessageListener) {
                // Only the origins are kept; the listener is not stored, so no page message
                // reaches it here.
                origins[webView] = allowedOrigins
            }
        }
    }

    /**
     * Runs the real application class instead of the plain Application set for the class.
     */
    @Test
    @Config(application = FTApplication::class)
    fun theBillPayLinkLogsTheUserInAtTheGatewayAndOpensTheCashierPage() {
        val main = HomeTab.open()
        val user = HomeTab.logInNewUser() // with its contact mobile, which the bill pay starts with
        // The same key the app's cache uses for this user, rebuilt here to read the device's
        // session directly.
        val phone = "+1" + user.mobile

        LinkRouteManager.navigate(main, RouteEnums.SNPALII_BILL_PAY.fullLink())
        // asked once before the first payment; confirmed
        assertTrue(HomeTab.idleUntil { HomeTab.texts().contains(main.getString(R.string.other_obdefen_pay_prompt_title)) })
        // Confirming the prompt lets the start go on; the test fails if the confirm button cannot
        // be clicked.
        assertTrue(HomeTab.click(main.getString(R.string.common_char_sequence_confirm)))

        // the app's backend issues the credentials, the SDK logs in with them at the gateway and opens its page
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Waits, idling the main looper, until the flow has started an activity.
        assertTrue(HomeTab.idleUntil { app.peekNextStartedActivity() != null })
        // Turns the recorded intent into a running activity, since Robolectric only records
        // started intents without launching them.
        val page = Robolectric.buildActivity(BillpayActivity::class.java, app.nextStartedActivity).setup().get()
        val web = HomeTab.find(page.window.decorView, WebView::class.java)!!
        // The page loaded is the gateway's /billpay/h5 under its base URL.
        assertEquals(BillpayGateway.start().baseUrl() + "/billpay/h5", shadowOf(web).lastLoadedUrl)
        // Page messages are accepted from this origin only.
        assertEquals(setOf("https://gateway.obdefen.com"), CurrentWebViewListeners.origins[web])
        // the session kept on the device for the user's phone is the gateway's live session for that user
        val session = TokenCache(EncryptedSecureStore(page), ObdefenSaltLoader.getSaltValue()).load(phone)!!
        // The token read from the encrypted store on the device must name the same user in the
        // backend's session store.
        assertEquals(user, Backend.store().billpaySession(session.token))

        // closed and started again: no prompt, the gateway finds the kept session alive and the page opens without a login
        ObdefenPayManager.close()
        LinkRouteManager.navigate(main, RouteEnums.SNPALII_BILL_PAY.fullLink())
        assertTrue(HomeTab.idleUntil { app.peekNextStartedActivity() != null })
        assertEquals(BillpayActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // The token is unchanged, so the second start reused the session instead of logging in
        // again.
        assertEquals(session.token, TokenCache(EncryptedSecureStore(page), ObdefenSaltLoader.getSaltValue()).load(phone)!!.token)

        // another user of the device is asked before their first payment too
        ObdefenPayManager.close()
        // A different signed-in user, so the prompt must show again for their first payment.
        HomeTab.logInNewUser()
        LinkRouteManager.navigate(main, RouteEnums.SNPALII_BILL_PAY.fullLink())
        assertTrue(HomeTab.idleUntil { HomeTab.texts().contains(main.getString(R.string.other_obdefen_pay_prompt_title)) })
    }
}


