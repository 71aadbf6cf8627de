package com.talmetec.talmetec.api.response.user

import com.talmetec.talmetec.managers.PromoModalManager
import com.talmetec.talmetec.model.base.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type as JsonApiType

@JsonApiType("user_consent_data")
class SmsConsentResponse : BaseModel() {

    @JsonProperty("request_user_consent")
    var requestUserConsent: Boolean? = null

    @JsonProperty("user_consent_content")
    var userConsentContent: UserConsentContent? = null

    /**
     * A missing flag means no prompt.
     */
    fun shouldPromptSMSConsent(): Boolean = requestUserConsent ?: false

    fun getModalDetails(): PromoModalManager.PromoModalAction.SmsConsentAction? {
        userConsentContent?.let {
            // String templates turn a null title or content into the text "null", unlike
            // toModalDetails, which uses an empty string.
            return PromoModalManager.PromoModalAction.SmsConsentAction("${it.title}", "${userConsentContent?.content}", onPositiveAction = {}, onNegativeAction = {})
        } ?: return null
    }
}
