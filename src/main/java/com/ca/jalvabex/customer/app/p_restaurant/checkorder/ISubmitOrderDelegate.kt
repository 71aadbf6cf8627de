/*
 * Declares the coroutine-based submit entry point that SubmitOrderDelegateCompat implements;
 * onSubmitSuccess defaults to a no-op.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder

import com.ca.jalvabex.model.order.create.SubmitOrderDelegateModel

import kotlinx.coroutines.CoroutineScope

interface ISubmitOrderDelegate {
    fun submitOrder(scope: CoroutineScope, delegateModule: SubmitOrderDelegateModel, onSubmitSuccess: (() -> Unit) = {})
}
