/*
 * Decides whether a TLS peer's keys satisfy a host's public-key pins. verify maps certificates to
 * public keys for verifyKeys, which passes when enforcement is off, the host is unpinned or no
 * pins exist, and otherwise accepts only if some key's Base64 SHA-256 SPKI hash is a configured
 * pin.
 */
package com.obdefen.billpay.net

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.Locale

/**
 * SPKI SHA-256 pinning helpers (Base64) for TLS public key pins.
 */
object TlsPinning {
    @Throws(NoSuchAlgorithmException::class)
    fun spkiSha256(spkiDer: ByteArray): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(spkiDer)
        return Base64.getEncoder().encodeToString(digest)
    }

    @Throws(NoSuchAlgorithmException::class)
    fun spkiSha256(key: PublicKey): String = spkiSha256(key.encoded)

    fun normalizePin(pin: String): String {
        return pin.removePrefix("sha256/").trim()
    }

    fun isPinnedHost(host: String, config: TlsPinningConfig): Boolean {
        val h = host.lowercase(Locale.ROOT)
        return config.pinnedHosts.any { pattern ->
            val p = pattern.lowercase(Locale.ROOT)
            // The leading dot limits suffix matches to subdomains: pattern "example.com" matches
            // "api.example.com" but not "badexample.com".
            h == p || h.endsWith("." + p)
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    fun verifyKeys(host: String, chainKeys: List<PublicKey>, config: TlsPinningConfig): Boolean {
        if (!config.enforce) return true
        if (!isPinnedHost(host, config)) return true
        if (config.pins.isEmpty()) return true

        // Stripping "sha256/" lets both "sha256/abc=" and "abc=" match the raw Base64 hash.
        val acceptedPins = config.pins.map { normalizePin(it) }.toSet()
        if (chainKeys.isEmpty()) return false
        for (key in chainKeys) {
            // One matching key anywhere in the chain is enough.
            if (acceptedPins.contains(spkiSha256(key))) {
                return true
            }
        }
        return false
    }

    @Throws(NoSuchAlgorithmException::class)
    fun verify(host: String, chain: List<X509Certificate>, config: TlsPinningConfig): Boolean {
        val keys = chain.map { it.publicKey }
        return verifyKeys(host, keys, config)
    }
}
