/*
 * Carries a single non-null error message for a failed call.
 */
package com.talmetec.talmetec.api.retrofit

data class ErrorResponse(val message: String)
