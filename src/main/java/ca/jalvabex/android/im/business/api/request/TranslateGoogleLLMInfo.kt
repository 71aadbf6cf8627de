/*
 * Serializable wrapper for one nullable source text to translate.
 */
package ca.jalvabex.android.im.business.api.request

import java.io.Serializable

class TranslateGoogleLLMInfo(
        val sourceText: String?
) : Serializable {
}
