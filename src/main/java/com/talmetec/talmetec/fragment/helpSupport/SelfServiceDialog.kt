package com.talmetec.talmetec.fragment.helpSupport

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.talmetec.talmetec.fragment.selfService.SelfServiceOrderParentFragment
import com.talmetec.talmetec.model.order.OrderImpl

/**
 * Help with one order from a screen outside the home's navigation (the review screen's "Get help"): the self-service
 * sheet of that order, its argument under the key its Safe Args form reads ("order_impl"). The host activity shows it.
 */
object SelfServiceDialog {
    fun create(orderImpl: OrderImpl, activity: FragmentActivity): DialogFragment =
        SelfServiceOrderParentFragment().apply {
            arguments = Bundle().apply { putSerializable("order_impl", orderImpl) }
        }
}
