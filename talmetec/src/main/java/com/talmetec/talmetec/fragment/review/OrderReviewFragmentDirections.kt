package com.talmetec.talmetec.fragment.review

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.order.OrderImpl

/**
 * The review screen's actions, as Safe Args makes them: the referral screen with its title under "title" (as the user
 * portal's), the order's help pages with the order under "order_impl" (the key they read); action ids in
 * res/values/ids_account.xml and res/values/ids_orders.xml.
 */
class OrderReviewFragmentDirections private constructor() {
    private data class ActionToReferral(val title: String) : NavDirections {
        override val actionId: Int = R.id.actionToReferral

        override val arguments: Bundle
            get() = Bundle().apply { putString("title", title) }
    }

    private data class ActionToReviewDispute(val orderImpl: OrderImpl) : NavDirections {
        override val actionId: Int = R.id.actionToReviewDispute

        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("order_impl", orderImpl) }
    }

    companion object {
        fun actionToReferral(title: String): NavDirections = ActionToReferral(title)

        fun actionToReviewDispute(orderImpl: OrderImpl): NavDirections = ActionToReviewDispute(orderImpl)
    }
}
