@file:JvmName("LoginTokenManagerKt")

package com.ca.jalvabex.datastore.user

const val CASE_KEY = "TokenValidator"

/**
 * 60 * 24 * 60 = 86400 seconds, one day.
 */
const val DEFAULT_ADVANCE_SECONDS = 60 * 24 * 60L // id token refresh advance time

const val MODULE_KEY = "TokenRefresh"
