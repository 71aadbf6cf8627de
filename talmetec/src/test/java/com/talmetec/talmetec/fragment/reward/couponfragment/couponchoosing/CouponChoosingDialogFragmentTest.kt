/*
 * Checks that the coupon-choosing dialog, opened with a checkout callback, does not outlive a
 * recreation of its activity. On recreation the framework rebuilds the fragment without the
 * callback handed to newInstance, so the dialog is expected to remove itself. The tag passed to
 * show is the one looked up before and after.
 */
package com.talmetec.talmetec.fragment.reward.couponfragment.couponchoosing

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.talmetec.talmetec.model.benefit.PromoCode
import com.talmetec.talmetec.model.coupon.Coupon
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CouponChoosingDialogFragmentTest {

    @Test
    fun theChoiceRebuiltWithoutTheCheckoutsCallbackClosesItself() {
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // as the checkout opens it: promo codes only, the picks handed to the checkout's callback
        CouponChoosingDialogFragment.newInstance(2, object : CouponChoosingDialogFragment.Callback {
            override fun onSelectedCoupon(selectedCoupon: Coupon?) {}
            override fun onInputPromoCode(code: PromoCode?) {}
        }, null, emptyList()).show(screen.get().supportFragmentManager, "CouponChoosingDialogFragment")
        shadowOf(Looper.getMainLooper()).idle()
        // Present before the recreation, so the null afterwards shows a removal and not a dialog
        // that never appeared.
        assertNotNull(screen.get().supportFragmentManager.findFragmentByTag("CouponChoosingDialogFragment"))

        screen.recreate() // the screen turned: the framework rebuilds the dialog, without the callback
        shadowOf(Looper.getMainLooper()).idle()
        // Null: the rebuilt dialog dismissed itself rather than stay open with no callback to take
        // the picks.
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("CouponChoosingDialogFragment"))
    }
}
