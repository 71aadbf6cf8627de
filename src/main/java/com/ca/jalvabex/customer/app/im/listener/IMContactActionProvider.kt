/*
 * Turns an IM contact-card action into a local-life contact request, tagged with the unread-tips
 * scene and entrance source, and passes it to LocalLifeContactManager. The request goes out only
 * when the raw type maps to a LocalLifeContactType and the contact value is not blank.
 */
package com.ca.jalvabex.customer.app.im.listener

import android.app.Activity

import ca.jalvabex.android.im.business.model.GetContactCardInfo

import com.ca.jalvabex.customer.app.hybrid.plugins.business.LocalLifeContactManager
import com.ca.jalvabex.customer.app.hybrid.plugins.business.LocalLifeContactRequest
import com.ca.jalvabex.customer.app.hybrid.plugins.business.LocalLifeContactType

class IMContactActionProvider : ca.jalvabex.android.im.api.IMContactActionProvider {

    override fun onContactCardAction(activity: Activity, contactInfo: GetContactCardInfo) {
        // If from throws for an unknown type, runCatching turns that into null and the action is
        // silently dropped.
        val knownType = contactInfo.contactType
            ?.let { rawType -> runCatching { LocalLifeContactType.from(rawType) }.getOrNull() }
        // A null or blank value returns here, before the type is used at all.
        val value = contactInfo.contactValue?.takeIf(String::isNotBlank) ?: return

        knownType?.let { type ->
            LocalLifeContactManager().contact(
                activity,
                LocalLifeContactRequest(
                    contactType = type,
                    contactValue = value,
                    subject = contactInfo.template?.subject,
                    body = contactInfo.template?.body,
                    advertisementId = contactInfo.advertisementId,
                    rTraceId = contactInfo.traceId,
                    scene = "imSessionUnreadTips",
                    entranceSource = "imSessionUnreadTips"
                )
            )
        }
    }
}
