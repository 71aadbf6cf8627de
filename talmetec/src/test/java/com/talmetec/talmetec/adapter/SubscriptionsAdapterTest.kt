/*
 * Checks that SubscriptionsAdapter appends a join row after the subscriptions only while none is
 * active, and that taps reach the listener. A subscription row passes its Subscription, and the
 * extra row calls onSelectJoinPlus. taps records both kinds in the order they happen.
 */
package com.talmetec.talmetec.adapter

import android.widget.FrameLayout
import com.talmetec.talmetec.model.membership.Subscription
import com.talmetec.talmetec.start.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SubscriptionsAdapterTest {

    private val taps = ArrayList<Any>()
    private val adapter = SubscriptionsAdapter(RuntimeEnvironment.getApplication(), object : SubscriptionsAdapter.OnSubscriptionSelectedListener {
        override fun onSubscriptionSelected(subscription: Subscription) {
            taps.add(subscription)
        }

        override fun onSelectJoinPlus() {
            taps.add("join")
        }
    })

    /**
     * Binds a new holder at the position, marks its view as shown, then clicks it, so the click
     * goes through whatever listener binding attached.
     */
    private fun tap(position: Int) {
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, position)
        Screens.show(holder.itemView)
        Screens.click(holder.itemView)
    }

    @Test
    fun joiningIsOfferedOnlyWhileNoSubscriptionIsActive() {
        val lapsed = Subscription().apply { isActive = false }
        adapter.updateData(listOf(lapsed))
        // One lapsed subscription gives two rows: the subscription and the join row.
        assertEquals(2, adapter.itemCount)
        tap(0)
        tap(1)
        assertEquals(listOf<Any>(lapsed, "join"), taps)

        adapter.updateData(listOf(lapsed, Subscription().apply { isActive = true }))
        // With an active subscription the join row is gone, so two subscriptions still give two
        // rows.
        assertEquals(2, adapter.itemCount)
    }
}
