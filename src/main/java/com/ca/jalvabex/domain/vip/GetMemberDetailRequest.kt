/*
 * Holds the nullable inputs that GetMemberDetailUseCase splits between its two requests.
 */
package com.ca.jalvabex.domain.vip

data class GetMemberDetailRequest(
    val source: String?,
    val primeType: String?,
    val clientPaymentContextParameter: String?,
    val couponId: String?,
    val cardId: String?,
    val cardType: String?
)
