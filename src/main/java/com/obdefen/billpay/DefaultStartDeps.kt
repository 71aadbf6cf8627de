package com.obdefen.billpay

import com.obdefen.billpay.auth.AuthCoordinator
import com.obdefen.billpay.auth.TokenCache
import com.obdefen.billpay.net.DeviceInfo
import com.obdefen.billpay.net.LoginClient
import com.obdefen.billpay.net.SessionCheckResult

/**
 * Production wiring of [StartDeps] over the real [TokenCache], [AuthCoordinator] and
 * [LoginClient], plus the [DeviceInfo] and [BillpayLocale] captured at construction.
 *
 * @param cache the session cache.
 * @param auth the credential coordinator.
 * @param loginClient the login / session-check client.
 * @param device the device info sent with every login.
 * @param locale the locale sent with every login.
 * @param credTimeoutMs the credential-fetch timeout passed through to [auth]`.fetch`.
 */
class DefaultStartDeps(
    private val cache: TokenCache,
    private val auth: AuthCoordinator,
    private val loginClient: LoginClient,
    private val device: DeviceInfo,
    private val locale: BillpayLocale,
    private val credTimeoutMs: Long = 15_000L,
) : StartDeps {

    /**
     * Expiry and lookup rules belong to TokenCache; this only forwards the phone as key.
     */
    override fun loadCachedSession(phone: String): CachedSession? = cache.load(phone)

    // Only an affirmative [SessionCheckResult.Alive] counts as alive.
    override suspend fun verifySession(token: String): Boolean =
        loginClient.checkSession(token) is SessionCheckResult.Alive

    /**
     * Every fetch uses the single timeout fixed at construction, 15 seconds by default.
     */
    override suspend fun fetchCredentials(reason: FetchReason): SdkResult<BillpayCredentials> =
        auth.fetch(reason, credTimeoutMs)

    /**
     * Device and locale are the values captured at construction, never re-read per login.
     */
    override suspend fun login(credentials: BillpayCredentials, phone: String): SdkResult<LoginResult> =
        loginClient.login(credentials.pt, phone, credentials.otp, device, locale)

    override fun persistSession(token: String, h5Url: String, phone: String, sessionTtlSec: Long,
            partnerContext: PartnerContext) {
        // The phone is the cache key and is not stored inside CachedSession; the TTL is passed
        // through unchanged.
        cache.save(CachedSession(token, h5Url, partnerContext), phone, sessionTtlSec)
    }
}
