package com.obdefen.billpay.net

/** 响应：HTTP 状态码、响应体文本、header（每个取第一个值）。 */
data class HttpResponse(val status: Int, val body: String, val headers: Map<String, String>)
