/*
 * Serializable pair of a source text and its translation, both nullable.
 */
package ca.jalvabex.android.im.business.api.request

import java.io.Serializable

class TranslateGoogleLLMContentModel : Serializable {
    var sourceText: String? = null
    var translatedText: String? = null
}
