/*
 * Holds an error's optional code, title and detail, all nullable.
 */
package com.talmetec.talmetec.api.retrofit

class CodifiedNetworkError(
    val code: String? = null,
    val title: String? = null,
    val detail: String? = null
)
