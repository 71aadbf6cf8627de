/*
 * Builds a card binding request by running the block once on a new StripeBindCardRequest and
 * returning it. The contract lets the block initialize captured vals.
 */
@file:JvmName("StripeBindCardRequestKt")

package ca.jalvabex.android.payment.model.request.bind

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * 通过DSL构建绑卡请求
 */
@OptIn(ExperimentalContracts::class)
internal inline fun stripeBindCardRequest(block: StripeBindCardRequestDsl.() -> Unit): StripeBindCardRequest {
    contract { callsInPlace(block, InvocationKind.EXACTLY_ONCE) }
    return StripeBindCardRequest().apply(block)
}
