/*
 * Event names that callers pass to NetworkRequestContext and that its duration getters and
 * `flushEvent` look up. The JvmName annotation fixes the Java class holding these top-level
 * constants as NetworkRequestContextKt.
 */
@file:JvmName("NetworkRequestContextKt")

package ca.jalvabex.common.monitor

// region 事件

const val HTTP_EVENT_PROXY_SELECT_START = "http.proxy.select_start"
const val HTTP_EVENT_PROXY_SELECT_END = "http.proxy.select_end"

/**
 * Lookups compare names with plain string equality, so a start or end recorded under any other
 * string is invisible to the duration getters and they return 0.
 */
const val HTTP_EVENT_DNS_START = "http.dns.start"
const val HTTP_EVENT_DNS_END = "http.dns.end"

const val HTTP_EVENT_CONNECT_ACQUIRED = "http.connect.acquired"
const val HTTP_EVENT_CONNECT_START = "http.connect.start"
const val HTTP_EVENT_CONNECT_FAILED = "http.connect.failed"
const val HTTP_EVENT_CONNECT_END = "http.connect.end"
const val HTTP_EVENT_CONNECT_RELEASED = "http.connect.released"

const val HTTP_EVENT_CONNECT_SECURE_CONNECT_START = "http.secure.connect.start"
const val HTTP_EVENT_CONNECT_SECURE_CONNECT_END = "http.secure.connect.end"

const val HTTP_EVENT_REQUEST_HEADER_START = "http.request.header.start"
const val HTTP_EVENT_REQUEST_HEADER_END = "http.request.header.end"

const val HTTP_EVENT_REQUEST_BODY_START = "http.request.body.start"
const val HTTP_EVENT_REQUEST_BODY_END = "http.request.body.end"

const val HTTP_EVENT_RESPONSE_HEADER_START = "http.response.header.start"
const val HTTP_EVENT_RESPONSE_HEADER_END = "http.response.header.end"

const val HTTP_EVENT_RESPONSE_BODY_START = "http.response.body.start"
const val HTTP_EVENT_RESPONSE_BODY_END = "http.response.body.end"

const val HTTP_EVENT_REQUEST_FAILED = "http.request.failed"

/**
 * These bound the total time; `flushEvent` needs call end or call failed before it reports
 * anything.
 */
const val HTTP_EVENT_CALL_START = "http.call.start"
const val HTTP_EVENT_CALL_FAILED = "http.call.failed"
const val HTTP_EVENT_CALL_END = "http.call.end"

const val HTTP_EVENT_RESPONSE_FAILED = "http.response.failed"

// endregion
