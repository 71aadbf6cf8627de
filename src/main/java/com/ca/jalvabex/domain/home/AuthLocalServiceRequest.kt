/*
 * Carries an authorisation status and channel, both optional, for the local service call.
 */
package com.ca.jalvabex.domain.home

data class AuthLocalServiceRequest (
    val authorizeStatus: String?,

    val channel: String?
)
