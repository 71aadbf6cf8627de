/*
 * Recommendation switch payload; recommend is nullable, so callers must handle a missing value.
 */
package com.ca.jalvabex.customer.app.setting.privacy.model

data class PrivacyManagerData (
    val recommend: Int?
)
