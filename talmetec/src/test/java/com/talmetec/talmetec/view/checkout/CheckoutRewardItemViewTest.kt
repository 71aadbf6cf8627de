package com.talmetec.talmetec.view.checkout

import android.widget.ImageButton
import com.talmetec.talmetec.model.reward.RewardOffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CheckoutRewardItemViewTest {

    private fun removeButtons(view: CheckoutRewardItemView) =
        (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<ImageButton>()

    @Test
    fun aCartRewardCanBeRemovedButAPastOrdersCannot() {
        val offer = RewardOffer().apply { name = "Free drink"; description = "100 points" }
        var removed: Pair<CheckoutRewardItemView, RewardOffer>? = null
        val listener = CheckoutRewardItemView.OnCheckoutRewardItemViewListener { view, reward -> removed = view to reward }
        val context = RuntimeEnvironment.getApplication()

        val cartRow = CheckoutRewardItemView(context, offer, false, listener)
        removeButtons(cartRow).single().performClick()
        assertSame(cartRow, removed!!.first)
        assertSame(offer, removed!!.second)

        assertEquals(0, removeButtons(CheckoutRewardItemView(context, offer, true, listener)).size)
    }
}
