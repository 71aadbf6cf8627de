/*
 * Adds a minimal BaseCardsEmptyFragment subclass to an activity and checks that the reward text
 * reaches the empty view. It also checks that setEmptyViewShown shows either the empty view or the
 * content, hiding the other.
 */
package com.talmetec.talmetec.fragment.base

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.EmptyViewBinding

@RunWith(RobolectricTestRunner::class)
class BaseCardsEmptyFragmentTest {

    /**
     * Supplies the hooks the base class reads; both lateinit fields are set in onCreateView.
     */
    class CardsFragment : BaseCardsEmptyFragment() {
        lateinit var empty: EmptyViewBinding
        lateinit var content: TextView

        /**
         * Both views sit in one FrameLayout, so only their visibility decides which one is seen.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val root = FrameLayout(inflater.context)
            // Attached to root at inflation; the binding is kept for getEmptyView.
            empty = EmptyViewBinding.inflate(inflater, root, true)
            content = TextView(inflater.context).also { root.addView(it) }
            return root
        }

        override fun getEmptyView() = empty
        override fun getVideoUri(): Uri = Uri.parse("android.resource://com.talmetec.talmetec/raw/empty")
        override fun getRewardText(): CharSequence = "Earn rewards"
        override fun getContentView(): View = content
        override fun shouldResumeVideo() = false
    }

    @Test
    fun theEmptyStateAndTheContentShowOneAtATime() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CardsFragment()
        // commitNow runs onCreateView before returning, so the lateinit fields are set before the
        // asserts read them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        assertEquals("Earn rewards", fragment.empty.tvEmptyReward.text.toString())
        // true makes the empty root VISIBLE and the content GONE; false swaps the two.
        fragment.setEmptyViewShown(true)
        assertEquals(View.VISIBLE, fragment.empty.root.visibility)
        assertEquals(View.GONE, fragment.content.visibility)
        fragment.setEmptyViewShown(false)
        assertEquals(View.GONE, fragment.empty.root.visibility)
        assertEquals(View.VISIBLE, fragment.content.visibility)
    }
}
