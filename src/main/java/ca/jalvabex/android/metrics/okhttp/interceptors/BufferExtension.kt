package ca.jalvabex.android.metrics.okhttp.interceptors

import java.io.EOFException
import okio.Buffer

/**
 * Whether the body looks like text: its first 64 code points hold no control characters other
 * than whitespace; a body that ends inside a character is not text, but a 64-byte cut inside one
 * of a longer body is.
 */
internal fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        copyTo(prefix, 0, minOf(size, 64L))
        repeat(16 * 4) {
            if (prefix.exhausted()) {
                return true
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (e: EOFException) {
        return size > 64L
    }
}
