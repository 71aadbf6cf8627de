/*
 * Animator listener that hands the end event to a lambda after the adapter's own handling,
 * including ends caused by cancellation.
 */
package com.ca.jalvabex.customer.app.p_order.create.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class CreateOrderBottomPriceAnimEndListener(private val onAnimationEnd: () -> Unit) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        onAnimationEnd()
    }
}
