/*
 * Holds three optional string fields, each of which is null unless given when the object is built.
 */
package com.talmetec.talmetec.api.retrofit

class RetrofitError(
    val errors: String? = null,
    val error_description: String? = null,
    val state: String? = null,
)
