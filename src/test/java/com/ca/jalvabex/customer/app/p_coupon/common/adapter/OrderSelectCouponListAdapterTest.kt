package com.ca.jalvabex.customer.app.p_coupon.common.adapter

import com.ca.jalvabex.model.coupon.Coupon
import com.ca.jalvabex.model.coupon.CouponViewTypeBean
import com.google.gson.Gson
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The order's coupon list, where an upgraded coupon comes back from the server as a new object. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderSelectCouponListAdapterTest {

    private fun coupon(price: String) =
        Gson().fromJson("""{"id":"c1","typeName":"platform","canUse":true,"couponPrice":"$price"}""", Coupon::class.java)

    @Test
    fun anUpgradedCouponTakesItsRowAndIsTheSelectedOneThere() {
        val adapter = OrderSelectCouponListAdapter()
        adapter.setNewData(listOf(CouponViewTypeBean.createOrderSelectTitleView("Coupons" to "1 available"),
            CouponViewTypeBean.createCouponView(coupon("2.00"))))
        val upgraded = coupon("5.00")

        adapter.findAndUpdateSwelledCoupon(upgraded)

        // the row shows the upgraded coupon, the very object selected (a row matches the selection by reference)
        assertSame(upgraded, adapter.getData()[1].couponData)
        assertSame(upgraded, adapter.getSelectedCoupon())
    }
}
