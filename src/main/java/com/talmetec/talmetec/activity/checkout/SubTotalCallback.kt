/*
 * Promise callback that passes a float result to the checkout activity's subtotal view as tips,
 * producing no value.
 */
package com.talmetec.talmetec.activity.checkout

import com.talmetec.talmetec.api.promise.Callback
import kotlin.jvm.internal.Ref

internal class SubTotalCallback(
    private val ref: Ref.ObjectRef<*>,
    private val activity: CheckoutActivity
) : Callback<Float, Void?> {
    override fun apply(arg: Float): Void? {
        activity.binding.subTotalView.setTips(arg)
        return null
    }

}
