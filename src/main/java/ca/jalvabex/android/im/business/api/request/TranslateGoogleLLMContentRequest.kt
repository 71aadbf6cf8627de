/*
 * LLM translation request where scene, type and source default to fixed values, while languages
 * and texts start null.
 */
package ca.jalvabex.android.im.business.api.request

import java.io.Serializable

class TranslateGoogleLLMContentRequest : Serializable {
    var fromScene = "APP_TRANSLATE"
    var type = "LLM"
    var source = "IM"
    var sourceLanguage: String? = null
    var targetLanguage: String? = null
    var translateTextVos: List<TranslateGoogleLLMInfo>? = null
}
