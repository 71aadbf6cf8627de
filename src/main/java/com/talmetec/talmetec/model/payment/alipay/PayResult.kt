package com.talmetec.talmetec.model.payment.alipay

/**
 * What Alipay's `PayTask.payV2` hands back (a map of strings): its status, "9000" once paid.
 */
class PayResult(rawResult: Map<String, String?>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
}
