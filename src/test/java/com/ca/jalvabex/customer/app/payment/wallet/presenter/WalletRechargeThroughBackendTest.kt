package com.ca.jalvabex.customer.app.payment.wallet.presenter

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.payment.paymentsdkui.ui.PaymentSelPayActivityV2
import ca.jalvabex.android.payment.api.bean.PaymentRequest
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.backend.Backend
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.payment.wallet.model.WalletRechargePaySuccessPageModel
import com.ca.jalvabex.customer.app.payment.wallet.view.WalletRechargeActivity
import com.ca.jalvabex.customer.app.payment.wallet.view.WalletRechargePaySuccessActivity
import com.ca.jalvabex.customer.app.payment.wallet.WalletRechargeContact
import com.ca.jalvabex.customer.start.HomeTab
import com.ca.jalvabex.model.order.success.OrderPaySuccessModel
import com.ca.jalvabex.model.user.WalletChargeGiftInfo
import com.ca.jalvabex.model.user.WalletRechargeBean
import com.jalvabex.ca.common.widgets.edittext.MoneyEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
    fun logOut() {
        HomeTab.closeAll() // a page's answer may still come after the test
        UserInfoHolder.getmInstance().clear()
    }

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

    /** The shown view of that type in the topmost window that holds one. */
    private fun <T : View> shown(type: Class<T>): T? = WindowManagerGlobal.getInstance().viewRootNames.reversed()
        .firstNotNullOfOrNull { WindowManagerGlobal.getInstance().getRootView(it)?.let { root -> HomeTab.find(root, type) } }

    /** The wallet page's "other amounts": the typed amount (within the stand-in's 10-500) shows its cash back and the
     *  gift it reaches, whose question mark explains it; paid and settled, the top-up of that amount opens its success page. */
    @Test
    fun aTypedTopUpWithItsGiftOpensItsSuccessPageOncePaid() {
        val user = HomeTab.logInNewUser()
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WalletRechargeActivity.launchWalletRechargePage(from)
        val page = HomeTab.start(from, WalletRechargeActivity::class.java)
        val other = page.getString(R.string.wallet_recharge_other_amounts)
        assertTrue(HomeTab.idleUntil { HomeTab.texts().contains(other) })
        Thread.sleep(400) // the app's double-tap guard counts real time
        assertTrue(HomeTab.click(other))
        assertTrue(HomeTab.idleUntil { shown(MoneyEditText::class.java) != null })
        val input = shown(MoneyEditText::class.java)!!
        assertNotNull((input.rootView.findViewById<View>(R.id.btn_right).parent as View).background) // the page doesn't show through
        // the title over the amount, the buttons under it
        fun top(id: Int) = IntArray(2).also { input.rootView.findViewById<View>(id).getLocationOnScreen(it) }[1]
        assertTrue(top(R.id.tv_title) < top(R.id.et_amount_input))
        assertTrue(top(R.id.et_amount_input) < top(R.id.btn_left) && top(R.id.et_amount_input) < top(R.id.btn_right))
        input.setText("120")
        assertTrue(HomeTab.idleUntil { HomeTab.texts().contains("CAD5.00 back") })
        Thread.sleep(400)
        HomeTab.click(input.rootView.findViewById<View>(R.id.btn_right))

        assertTrue(HomeTab.idleUntil { HomeTab.texts(page).contains("Delivery coupon") })
        val gifts = page.findViewById<RecyclerView>(R.id.rv_wallet_recharge_coupon_list)
        HomeTab.click(gifts.getChildAt(0).findViewById<View>(R.id.iv_question))
        assertTrue(HomeTab.idleUntil { HomeTab.texts().contains("The coupon is yours once the top-up is paid.") })
        Thread.sleep(400)
        HomeTab.click(HomeTab.find(com.ca.jalvabex.customer.app.payment.wallet.view.dialog.WalletRechargeGiftQuestionDialog::class.java)!!
            .findViewById<View>(R.id.dialog_content_layout).findViewById<View>(R.id.tv_btn)) // closes the answer

        Thread.sleep(400)
        HomeTab.click(page.findViewById<View>(R.id.tv_wallet_recharge))
        var toCashier = shadowOf(page).nextStartedActivity
        assertTrue(HomeTab.idleUntil { toCashier = toCashier ?: shadowOf(page).nextStartedActivity; toCashier != null })
        @Suppress("DEPRECATION")
        Backend.store().settlePayment((toCashier!!.getSerializableExtra("key_payment_sel_pay_request") as PaymentRequest).txn)
        assertEquals(12000L, user.balanceCents)
        Robolectric.buildActivity(PaymentSelPayActivityV2::class.java, toCashier).setup() // finds it paid and reports success
        var success: Intent? = null // the starts recorded so far (the cashier's too) come first
        assertTrue(HomeTab.idleUntil {
            success = success ?: generateSequence { shadowOf(page).nextStartedActivityForResult?.intent }
                .firstOrNull { it.component!!.className == WalletRechargePaySuccessActivity::class.java.name }
            success != null
        })
        @Suppress("DEPRECATION")
        assertEquals("120.00", success!!.getParcelableExtra<WalletRechargePaySuccessPageModel>("key_data")!!.price)
        // The success page shows the amount and asks the backend for the gifts the paid top-up brought.
        val done = Robolectric.buildActivity(WalletRechargePaySuccessActivity::class.java, success).setup().get()
        assertTrue(HomeTab.texts(done).toString(), HomeTab.idleUntil { HomeTab.texts(done).contains("Your top-up brought") })
    }
}
