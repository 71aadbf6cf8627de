/*
 * Holds a user's marketing opt-out flags and notification consent content, deserialised from a
 * user_preference resource, and flattens the two flags into a map keyed by the same names the JSON
 * uses.
 */
package com.talmetec.talmetec.api.response.user

import com.talmetec.talmetec.model.base.BaseModel
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@Type("user_preference")
class GetUserPreferenceResponse : BaseModel() {
    @JsonProperty("marketing_sms_disabled?")
    var marketingSmsDisabled: Boolean? = null

    @JsonProperty("marketing_email_disabled?")
    var marketingEmailDisabled: Boolean? = null

    @JsonProperty("notification_consent_content")
    var notificationConsentContent: UserConsentContent? = null

    // A missing value counts as disabled
    val preferences: Map<String, Boolean>
        get() = HashMap<String, Boolean>(2).apply {
            // Each read of preferences builds a new map, so later changes to the flags show on the
            // next read.
            put(MARKETING_EMAIL_KEY, marketingEmailDisabled ?: true)
            put(MARKETING_SMS_KEY, marketingSmsDisabled ?: true)
        }

    companion object {
        const val MARKETING_SMS_KEY = "marketing_sms_disabled?"
        const val MARKETING_EMAIL_KEY = "marketing_email_disabled?"
    }
}
