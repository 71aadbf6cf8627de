package com.obdefen.billpay.net

/**
 * TLS public-key pinning configuration.
 *
 * Pins are SHA-256 hashes of X.509 `SubjectPublicKeyInfo` (SPKI) encoded as Base64.
 * Multiple pins may be given; a chain matching any of them is accepted.
 */
data class TlsPinningConfig(
    /** Hostnames that require pinning; subdomains of these hosts are pinned too. */
    val pinnedHosts: Set<String>,
    /** Base64-encoded SHA-256 SPKI pins. Prefix with `sha256/` is allowed but will be stripped. */
    val pins: Set<String>,
    /** If false, pinning becomes a no-op. */
    val enforce: Boolean = true,
) {
    companion object {
        /**
         * Preset that turns pinning off; verifyKeys returns true before any host or pin check.
         */
        val DISABLED = TlsPinningConfig(
            pinnedHosts = emptySet(),
            pins = emptySet(),
            enforce = false,
        )
    }
}
