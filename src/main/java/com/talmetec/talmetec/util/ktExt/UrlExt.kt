package com.talmetec.talmetec.util.ktExt

import com.talmetec.talmetec.api.UrlEndpointProvider

/**
 * A link as the server gives it, made a full URL: a path is taken under the API endpoint, a full URL stays as it is.
 */
fun String.toFullUrl(): String =
    if (startsWith("http://") || startsWith("https://")) this
    else UrlEndpointProvider.getBaseEndpoint() + removePrefix("/")
