/*
 * Checks how coupon rows show their state. With shouldShowValidateStatus set, CouponItem shows why
 * a redeemed or expired coupon can't be used and hides the expiry line; a valid coupon shows no
 * reason. Without it, the wallet row shows an expiry line instead. CouponRvAdapter built with true
 * ends its list with a footer row that calls back when clicked.
 */
package com.talmetec.talmetec.view.couponitem

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.talmetec.R
import com.talmetec.talmetec.fragment.reward.couponfragment.CouponRvAdapter
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.start.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CouponRowsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds a CouponItem with no attributes and sets its coupon and list mode; each check then
     * reads the result through the item's binding.
     */
    private fun item(coupon: Coupon, showStatus: Boolean) = CouponItem(context, null).apply {
        couponData = coupon
        shouldShowValidateStatus = showStatus
    }

    @Test
    fun theUsedAndExpiredListSaysWhyACouponCantBeUsed() {
        // showStatus true is the used-and-expired list. A redeemed coupon shows the redeemed
        // string, and its expiry line is GONE.
        val redeemed = item(Coupon(isRedeemed = true, provider = "restaurant"), true).binding
        assertEquals(View.VISIBLE, redeemed.tvInvalidateStatus.visibility)
        assertEquals(context.getString(R.string.coupon_redeemed), redeemed.tvInvalidateStatus.text.toString())
        assertEquals(View.GONE, redeemed.tvExpireTime.visibility)

        val expired = item(Coupon(isExpired = true, provider = "restaurant"), true).binding
        assertEquals(context.getString(R.string.coupon_expired), expired.tvInvalidateStatus.text.toString())

        // A coupon still valid has no status to give, even in that list.
        assertEquals(View.GONE, item(Coupon(provider = "restaurant"), true).binding.tvInvalidateStatus.visibility)
    }

    @Test
    fun aRestaurantCouponInTheWalletShowsWhenItExpires() {
        // In the wallet list, a coupon built with only a provider hides the status line and shows
        // the expire_today string.
        val binding = item(Coupon(provider = "restaurant"), false).binding
        assertEquals(View.GONE, binding.tvInvalidateStatus.visibility)
        assertEquals(View.VISIBLE, binding.tvExpireTime.visibility)
        assertEquals(context.getString(R.string.expire_today), binding.tvExpireTime.text.toString())
    }

    @Test
    fun theWalletListEndsWithTheWayToUsedAndExpiredCoupons() {
        var opened = 0
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // true asks for the footer, and the lambda counts openings. The footer turns out to be
            // the first laid-out child, so no coupon rows come before it.
            adapter = CouponRvAdapter(true, { opened++ })
            // The list must be measured and laid out at a fixed size before getChildAt can return
            // any rows.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        Screens.show(list)
        val footer = list.getChildAt(0) as TextView
        assertEquals(context.getString(R.string.used_and_expired_coupons), footer.text.toString())
        Screens.click(footer)
        assertEquals(1, opened)
    }
}
