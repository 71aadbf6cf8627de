package com.talmetec.talmetec.adapter

import android.content.Context
import com.talmetec.talmetec.R
import com.talmetec.talmetec.model.membership.Subscription

/**
 * The user's subscriptions, one row each (membership name and state; a tap selects it), and, while none is active,
 * a last row to join Talmetec Plus.
 */
class SubscriptionsAdapter(
    private val context: Context?,
    private val listener: OnSubscriptionSelectedListener?
) : TextOptionAdapter(emptyList<Any>(), null) {

    interface OnSubscriptionSelectedListener {
        fun onSubscriptionSelected(subscription: Subscription)
        fun onSelectJoinPlus()
    }

    private object JoinPlusRow

    fun updateData(list: List<Subscription>?) {
        val subscriptions = list.orEmpty()
        options = if (subscriptions.none { it.isActive }) subscriptions + JoinPlusRow else subscriptions
        notifyDataSetChanged()
    }

    override fun textOf(option: Any?): CharSequence =
        if (option is Subscription) listOfNotNull(option.membership?.name, option.state).joinToString(" - ")
        else context?.getString(R.string.join_talmetec_plus).orEmpty()

    override fun onOptionClicked(position: Int, option: Any?) {
        if (option is Subscription) listener?.onSubscriptionSelected(option) else listener?.onSelectJoinPlus()
    }
}
