/*
 * Abstracts the I/O StartCoordinator needs: session cache lookup and storage, session
 * verification, credential fetching and gateway login.
 */
package com.obdefen.billpay

internal interface StartDeps {
    fun loadCachedSession(phone: String): CachedSession?
    suspend fun verifySession(token: String): Boolean
    /**
     * The start flow calls this only with FetchReason.INITIAL.
     */
    suspend fun fetchCredentials(reason: FetchReason): SdkResult<BillpayCredentials>
    suspend fun login(credentials: BillpayCredentials, phone: String): SdkResult<LoginResult>
    fun persistSession(token: String, h5Url: String, phone: String, sessionTtlSec: Long, partnerContext: PartnerContext)
}
