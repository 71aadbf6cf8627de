/*
 * Wraps a lambda as a LiveData observer whose equality and hash come from the wrapped function.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches any observer that is also a FunctionAdapter with the same delegate, so two wrappers
     * of one lambda compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == other.functionDelegate
        else
            false
    }

    /**
     * Hashes the delegate, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
