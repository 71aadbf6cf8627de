/*
 * Parses a pay-method JSON string into PaymentHybridPayResultEntity using JsonParseUtils.
 */
package com.ca.jalvabex.domain.pay

import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentHybridPayResultEntity

internal fun String.convertToPayResultEntity() =
    JsonParseUtils.parseObjectJson(this, PaymentHybridPayResultEntity::class.java)
