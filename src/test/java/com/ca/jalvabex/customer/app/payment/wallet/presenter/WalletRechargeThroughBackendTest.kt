package com.ca.jalvabex.customer.app.payment.wallet.presenter

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.payment.paymentsdkui.ui.PaymentSelPayActivityV2
import ca.jalvabex.android.payment.api.bean.PaymentRequest
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.backend.Backend
import com.ca.jalvabex.customer.app.payment.wallet.WalletRechargeContact
import com.ca.jalvabex.customer.start.HomeTab
import com.ca.jalvabex.model.order.success.OrderPaySuccessModel
import com.ca.jalvabex.model.user.WalletChargeGiftInfo
import com.ca.jalvabex.model.user.WalletRechargeBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A wallet top-up creates an unpaid order at the backend stand-in and opens the payment page for it. */
@RunWith(RobolectricTestRunner::class)
class WalletRechargeThroughBackendTest {

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() { Backend.start() }
    }

    /** The app's user holder lives for the JVM: log out for the next tests. */
    @After
    fun logOut() { UserInfoHolder.getmInstance().clear() }

    private class RechargePage(val activity: FragmentActivity) : WalletRechargeContact.View {
        override fun showSkeletonScreen() {}
        override fun hideSkeletonScreen() {}
        override fun showRechargeView(rechargeBean: WalletRechargeBean?) {}
        override fun updateAmountSelected(amountId: String?) {}
        override fun updateCouponView(couponData: WalletChargeGiftInfo?) {}
        override fun startOrderCompleteActivity(orderSn: String?, data: OrderPaySuccessModel?) {}
        override fun showServerErrorView() {}
        override fun getFragmentActivity(): FragmentActivity = activity
    }

    @Test
    fun aTopUpOpensThePaymentPageForAnUnpaidOrder() {
        val user = HomeTab.logInNewUser()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        WalletRechargePresenter().apply { attachView(RechargePage(activity)); setLifecycleOwner(activity) }
            .createWalletRechargeOrder(activity, "r25", null, "25.00", null)
        var started = shadowOf(activity).nextStartedActivity
        repeat(500) {
            if (started != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
            if (started == null) Thread.sleep(20)
        }

        assertEquals(PaymentSelPayActivityV2::class.java.name, started!!.component!!.className)
        @Suppress("DEPRECATION")
        val txn = (started!!.getSerializableExtra("key_payment_sel_pay_request") as PaymentRequest).txn
        assertEquals(0L, user.balanceCents)
        Backend.store().settlePayment(txn)
        assertEquals(2500L, user.balanceCents)
    }
}
