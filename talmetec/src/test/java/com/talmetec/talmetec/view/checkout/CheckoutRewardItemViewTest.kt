/*
 * Checks two checkout views. CheckoutRewardItemView shows a remove ImageButton only when its third
 * argument is false, and clicking it passes the row and its RewardOffer to the listener.
 * CouponBannerView is shown with the coupon's name when bound to a coupon and hidden when bound to
 * null.
 */
package com.talmetec.talmetec.view.checkout

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.model.reward.RewardOffer
import com.talmetec.talmetec.start.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CheckoutRewardItemViewTest {

    /**
     * Lists the direct children that are ImageButtons; the remove button is expected to be the
     * only one.
     */
    private fun removeButtons(view: CheckoutRewardItemView) =
        (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<ImageButton>()

    @Test
    fun aCartRewardCanBeRemovedButAPastOrdersCannot() {
        val offer = RewardOffer().apply { name = "Free drink"; description = "100 points" }
        var removed: Pair<CheckoutRewardItemView, RewardOffer>? = null
        val listener = CheckoutRewardItemView.OnCheckoutRewardItemViewListener { view, reward -> removed = view to reward }
        val context = RuntimeEnvironment.getApplication()

        // With false, the row gets a remove button. With true, as below, it gets none.
        val cartRow = Screens.show(CheckoutRewardItemView(context, offer, false, listener))
        Screens.click(removeButtons(cartRow).single())
        // assertSame checks identity: the listener receives this very row and this very offer.
        assertSame(cartRow, removed!!.first)
        assertSame(offer, removed!!.second)

        assertEquals(0, removeButtons(CheckoutRewardItemView(context, offer, true, listener)).size)
    }

    @Test
    fun theCouponBannerShowsOnlyWhenTheCartHasACoupon() {
        val banner = CouponBannerView(RuntimeEnvironment.getApplication(), null)
        banner.bind(Coupon().apply { name = "10% off" })
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("10% off", (banner.getChildAt(0) as TextView).text.toString())

        // Binding null hides the banner with GONE, so it takes no space in the layout.
        banner.bind(null)
        assertEquals(View.GONE, banner.visibility)
    }
}
