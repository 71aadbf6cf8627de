/*
 * Holds a consent title and body, settable only inside the class, and builds an SMS consent modal
 * action from them with the caller's button callbacks.
 */
package com.talmetec.talmetec.api.response.user

import com.talmetec.talmetec.managers.PromoModalManager

class UserConsentContent {
    var title: String? = null
        private set
    var content: String? = null
        private set

    fun toModalDetails(onPositiveClick:()->Unit, onNegativeClick:()->Unit): PromoModalManager.PromoModalAction.SmsConsentAction {
        return PromoModalManager.PromoModalAction.SmsConsentAction(title?:"", content?:"", onPositiveAction = onPositiveClick, onNegativeAction = onNegativeClick)
    }
}
