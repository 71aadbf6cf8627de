/*
 * Carries one page-stage code plus an optional ID-card path.
 */
package com.ca.jalvabex.customer.app.userinfo.model

data class IdCardUploadModel constructor(
    val type: String,
    val idCard: String? = null
)
