/*
 * Keeps one session as a UTF-8 JSON blob under a fixed key, bound to a salted hash of the phone
 * number. save stamps an absolute expiry; load returns the session only if the stored hash matches
 * the caller's phone and that expiry is later than the injected clock. Both paths hash through the
 * companion's normalizer, so differently punctuated forms of one number match.
 */
package com.obdefen.billpay.auth

import com.obdefen.billpay.BillpayLocale
import com.obdefen.billpay.CachedSession
import com.obdefen.billpay.PartnerContext
import com.obdefen.billpay.PaymentOption
import java.security.MessageDigest
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONObject

/**
 * Phone-bound session cache kept in a [SecureStore].
 *
 * Each call does at most one `read()` and one `write()` on the store.
 */
class TokenCache(
    private val store: SecureStore,
    /** Salt mixed into the phone hash. */
    private val salt: String,
    private val now: () -> Long = { System.currentTimeMillis() },
) {
    // One fixed key means one session per store, so saving for another phone overwrites the
    // previous one.
    private val storageKey = "com.obdefen.billpay.session"

    /** Upper bound on the stored session lifetime (30 days). */
    private val maxTtlMs = 30L * 24 * 3600 * 1000

    fun save(session: CachedSession, phone: String, sessionTtlSec: Long) {
        // For example, 3600 s gives 3,600,000 ms, while 5,000,000 s (5,000,000,000 ms) is capped
        // to 2,592,000,000 ms.
        val ttlMs = min(sessionTtlSec * 1000, maxTtlMs)
        val blob = JSONObject().apply {
            put("token", session.token)
            put("h5Url", session.h5Url)
            put("partnerContext", encodePartnerContext(session.partnerContext))
            put("phoneHash", phoneHash(phone, salt))
            put("expiresAt", now() + ttlMs)
        }
        store.write(storageKey, blob.toString().toByteArray(Charsets.UTF_8))
    }

    /**
     * Load the cached session for [phone], or null if absent/expired/mismatched.
     * A phone mismatch evicts the stored session.
     */
    fun load(phone: String): CachedSession? {
        val raw = store.read(storageKey) ?: return null
        val blob = try {
            JSONObject(String(raw, Charsets.UTF_8))
        } catch (_: Exception) {
            return null
        }
        // A blob without a hash yields an empty string, which never equals the 64-character
        // digest, so it is evicted too.
        if (blob.optString("phoneHash") != phoneHash(phone, salt)) {
            clear()
            return null
        }
        // A missing expiresAt reads as 0 and counts as expired; expired blobs stay stored until
        // overwritten or cleared.
        if (blob.optLong("expiresAt") <= now()) return null
        val pcJson = blob.optJSONObject("partnerContext") ?: return null
        val partnerContext = decodePartnerContext(pcJson) ?: return null
        return CachedSession(
            token = blob.getString("token"),
            h5Url = blob.getString("h5Url"),
            partnerContext = partnerContext,
        )
    }

    fun clear() {
        store.remove(storageKey)
    }

    private fun encodePartnerContext(pc: PartnerContext): JSONObject =
        JSONObject()
            .put("allowedPaymentMethods", JSONArray(pc.allowedPaymentMethods.map { it.raw }))
            .put("locale", pc.locale.raw)
            .put("partnerName", pc.partnerName)

    private fun decodePartnerContext(json: JSONObject): PartnerContext? {
        val methodsJson = json.optJSONArray("allowedPaymentMethods") ?: JSONArray()
        val methods = mutableListOf<com.obdefen.billpay.PaymentOption>()
        for (i in 0 until methodsJson.length()) {
            // Names that PaymentOption.from does not recognise are dropped, and a missing array
            // gives an empty list.
            PaymentOption.from(methodsJson.getString(i))?.let { methods.add(it) }
        }
        return PartnerContext(
            allowedPaymentMethods = methods,
            locale = BillpayLocale.fromOrDefault(json.optString("locale")),
            partnerName = json.optString("partnerName"),
        )
    }

    companion object {
        /**
         * Canonical phone form: trim whitespace, keep a leading `+`, strip
         * everything except digits.
         */
        fun normalizePhone(phone: String): String {
            // Only a plus that leads the trimmed input survives, so "+7 (900) 123-45-67" becomes
            // "+79001234567".
            val raw = phone.trim()
            val plus = raw.startsWith("+")
            val digits = raw.filter { it.isDigit() }
            return (if (plus) "+" else "") + digits
        }

        /** SHA-256 hex of `normalizePhone(phone) + "|" + salt`. */
        fun phoneHash(phone: String, salt: String): String {
            val raw = normalizePhone(phone) + "|" + salt
            val digest = MessageDigest.getInstance("SHA-256").digest(raw.toByteArray(Charsets.UTF_8))
            // Each digest byte becomes two lowercase hex digits, giving 64 characters.
            return digest.joinToString("") { "%02x".format(it) }
        }
    }
}
