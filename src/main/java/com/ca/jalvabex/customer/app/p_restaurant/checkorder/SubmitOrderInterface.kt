/*
 * Extends SubmitOrderInterface2 with a submit taking an optional callback; SubmitOrderDelegate
 * treats null as SubmitOrderCallBackDelegate.
 */
package com.ca.jalvabex.customer.app.p_restaurant.checkorder

import com.ca.jalvabex.model.order.create.SubmitOrderDelegateModel
import com.ca.jalvabex.model.order.create.SubmitOrderInterface2

interface SubmitOrderInterface : SubmitOrderInterface2 {
    fun doSubmit(delegateModule: SubmitOrderDelegateModel, callBack: SubmitOrderCallBackDelegate? = null)

}
