package com.talmetec.talmetec.model.payment.alipay

/**
 * What an Alipay authorisation hands back (a map of strings): its status, and the result code carried in its
 * "result" text (`key=value` pairs joined by `&`; with [removeBrackets] the values' quotes are dropped).
 */
class AuthResult(rawResult: Map<String, String?>?, removeBrackets: Boolean) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val resultCode: String? = rawResult?.get("result")?.split("&")
        ?.map { it.split("=", limit = 2) }
        ?.firstOrNull { it.size == 2 && it[0] == "result_code" }
        ?.get(1)?.let { if (removeBrackets) it.trim('"') else it }
}
