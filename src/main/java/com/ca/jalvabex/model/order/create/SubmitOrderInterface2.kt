/*
 * Lets a caller receive a built SubmitOrderDelegateModel and carry out the submit.
 */
package com.ca.jalvabex.model.order.create

interface SubmitOrderInterface2 {
    fun doSubmit2(delegateModule: SubmitOrderDelegateModel)
}
