/*
 * Turns a URL into a key string, with a factory for creating key builders.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.key

interface GeneralKey {
    fun createKey(url: String): String?

    interface Factory {
        fun createGeneralKey(): GeneralKey
    }
}
