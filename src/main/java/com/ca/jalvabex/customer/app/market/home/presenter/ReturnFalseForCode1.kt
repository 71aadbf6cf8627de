/*
 * Stateless predicate that returns false for every code passed in.
 */
package com.ca.jalvabex.customer.app.market.home.presenter

object ReturnFalseForCode1 : Function1<Int, Boolean> {
    override fun invoke(code: Int): Boolean {
        return false
    }
}
