/*
 * Carries the server's decision on whether to ask for SMS consent, plus the text to show, and
 * turns that text into a promo modal action.
 */
package com.talmetec.talmetec.api.response.user

import com.talmetec.talmetec.managers.PromoModalManager
import com.talmetec.talmetec.model.base.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@Type("user_consent_data")
class SmsConsentResponse : BaseModel() {

    @JsonProperty("request_user_consent")
    var requestUserConsent: Boolean? = null

    @JsonProperty("user_consent_content")
    var userConsentContent: UserConsentContent? = null

    /**
     * A missing flag means no prompt.
     */
    fun shouldPromptSMSConsent(): Boolean = requestUserConsent ?: false

    /**
     * Returns null when there is no consent content; the action built here has do-nothing
     * callbacks, unlike toModalDetails, which takes them from the caller.
     */
    fun getModalDetails(): PromoModalManager.PromoModalAction.SmsConsentAction? {
        userConsentContent?.let {
            // A null title or content becomes an empty string, as in
            // toModalDetails.
            return PromoModalManager.PromoModalAction.SmsConsentAction(it.title ?: "", it.content ?: "", onPositiveAction = {}, onNegativeAction = {})
        } ?: return null
    }
}
