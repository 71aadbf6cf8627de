package com.ca.jalvabex.coupon.code.presenter

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.backend.Backend
import com.ca.jalvabex.coupon.code.view.RedeemCouponCodeIView
import com.ca.jalvabex.customer.start.HomeTab
import com.ca.jalvabex.model.coupon.RedeemCouponCodeData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A logged-in user redeems a coupon code through the app's own network setup and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RedeemCouponCodeThroughBackendTest {

    private val page = object : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private inner class CodePage : RedeemCouponCodeIView {
        var redeemed: RedeemCouponCodeData? = null
        var error: String? = null
        override fun redeemCouponCodeSuccess(data: RedeemCouponCodeData) { redeemed = data }
        override fun showErrorToast(msg: String) { error = msg }
    }

    companion object {
        /** The app's own network setup reads the stand-in's address when the application starts. */
        @BeforeClass @JvmStatic
        fun startBackend() { Backend.start() }
    }

    /** The app's user holder lives for the JVM: log out for the next tests. */
    @After
    fun logOut() { UserInfoHolder.getmInstance().clear() }

    @Before
    fun setUp() {
        page.registry.currentState = Lifecycle.State.RESUMED
        HomeTab.logInNewUser()
    }

    private fun redeem(code: String): CodePage {
        val view = CodePage()
        RedeemCouponCodePresenter().apply { attachView(view); setLifecycleOwner(page) }.redeemCouponsByCode(code, 1)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (view.redeemed != null || view.error != null) return view
            Thread.sleep(20)
        }
        return view
    }

    @Test
    fun aValidCodeAddsItsCouponToTheUser() {
        val view = redeem("save10")

        assertEquals("SAVE10", view.redeemed!!.couponList!!.single()!!.id)
        // shown as the coupon lists show it: its card's title
        assertEquals("10% off orders over \$25", view.redeemed!!.couponList!!.single()!!.card!!.title)
        assertTrue(Backend.store().auth(UserInfoHolder.getmInstance().idToken).coupons.containsKey("SAVE10"))
    }

    @Test
    fun anUnknownCodeShowsTheBackendsError() {
        val view = redeem("NOSUCHCODE")

        assertNull(view.redeemed)
        assertEquals("coupon code is not valid", view.error)
    }
}
