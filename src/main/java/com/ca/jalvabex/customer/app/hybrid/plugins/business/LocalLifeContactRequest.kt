/*
 * Holds the parsed parameters of one contact request: the kind of contact, the value to contact,
 * an optional subject and body, and several tracking fields. The companion's from builds it from
 * the loosely typed map the hybrid bridge passes in. It rejects the request by returning null when
 * the type or value is unusable. Every optional field ends up either as a string that passed the
 * blank check or as null, so consumers never see a non-string entry.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.business

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank

data class LocalLifeContactRequest(
    val contactType: LocalLifeContactType,
    val contactValue: String,
    val subject: String? = null,
    val body: String? = null,
    val advertisementId: String? = null,
    val categoryId: String? = null,
    val rootCategoryId: String? = null,
    val fineCategoryIds: String? = null,
    val rTraceId: String? = null,
    val scene: String? = null,
    val entranceSource: String? = null
) {
    companion object {
        /**
         * These keys must match the entry names the web caller sends; KEY_TRACK_SCENE reads the
         * entry named scene.
         */
        private const val KEY_CONTACT_TYPE = "contactType"
        private const val KEY_CONTACT_VALUE = "contactValue"
        private const val KEY_SUBJECT = "subject"
        private const val KEY_BODY = "body"
        private const val KEY_ADVERTISEMENT_ID = "advertisementId"
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_ROOT_CATEGORY_ID = "rootCategoryId"
        private const val KEY_FINE_CATEGORY_IDS = "fineCategoryIds"
        private const val KEY_R_TRACE_ID = "rTraceId"
        private const val KEY_TRACK_SCENE = "scene"
        private const val KEY_ENTRANCE_SOURCE = "entranceSource"

        fun from(params: Map<String, Any?>?): LocalLifeContactRequest? {
            // A null params map, a non-string contactType or a type that LocalLifeContactType.from
            // cannot resolve all return null through the elvis.
            val type = LocalLifeContactType.from(params?.get(KEY_CONTACT_TYPE) as? String) ?: return null
            // Trimming runs before the emptiness check, so "  " is rejected while " 123 " is
            // stored as "123". A missing or non-string value becomes empty and is also rejected.
            val value = (params?.get(KEY_CONTACT_VALUE) as? String)?.trim().orEmpty()
            if (value.isEmpty()) {
                return null
            }
            // Optional fields keep a string only if it passes isNotNullOrEmptyOrBlank, and they
            // are stored untrimmed, so " x " stays " x ". A value of any other type becomes null.
            return LocalLifeContactRequest(
                contactType = type,
                contactValue = value,
                subject = (params?.get(KEY_SUBJECT) as? String)?.takeIf { it.isNotNullOrEmptyOrBlank() },
                body = (params?.get(KEY_BODY) as? String)?.takeIf { it.isNotNullOrEmptyOrBlank() },
                advertisementId = (params?.get(KEY_ADVERTISEMENT_ID) as? String)?.takeIf { it.isNotNullOrEmptyOrBlank() },
                categoryId = (params?.get(KEY_CATEGORY_ID) as? String)?.takeIf { it.isNotNullOrEmptyOrBlank() },
                rootCategoryId = (params?.get(KEY_ROOT_CATEGORY_ID) as? String)?.takeIf { it.isNotNullOrEmptyOrBlank() },
                fineCategoryIds = (params?.get(KEY_FINE_CATEGORY_IDS) as? String)?.takeIf { it.isNotNullOrEmptyOrBlank() },
                rTraceId = (params?.get(KEY_R_TRACE_ID) as? String)?.takeIf { it.isNotNullOrEmptyOrBlank() },
                scene = (params?.get(KEY_TRACK_SCENE) as? String)?.takeIf { it.isNotNullOrEmptyOrBlank() },
                entranceSource = (params?.get(KEY_ENTRANCE_SOURCE) as? String)?.takeIf { it.isNotNullOrEmptyOrBlank() }
            )
        }
    }
}
