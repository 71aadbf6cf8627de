/*
 * Wraps an optional list of CodifiedNetworkError entries, which is null unless one is passed in.
 */
package com.talmetec.talmetec.api.retrofit

class RetrofitCodifiedError(
    val errors: List<CodifiedNetworkError>? = null
)
