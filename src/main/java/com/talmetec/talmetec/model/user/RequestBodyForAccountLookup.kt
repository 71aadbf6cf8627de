/*
 * Body of an account lookup request; email or phone number may be null.
 */
package com.talmetec.talmetec.model.user

class RequestBodyForAccountLookup(
    val email: String?,
    val phone_number: String?
)
