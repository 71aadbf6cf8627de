/*
 * Immutable value grouping token, h5Url, sessionTtlSec and PartnerContext; equality compares all
 * four.
 */
package com.obdefen.billpay

data class LoginResult(val token: String, val h5Url: String, val sessionTtlSec: Long, val partnerContext: PartnerContext)
