package ca.jalvabex.android.payment.dropin.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.business.auth.credit.view.PaymentCreditAuthActivity
import ca.jalvabex.android.payment.business.auth.credit.view.PaymentIDCardAuthActivity
import ca.jalvabex.android.payment.business.auth.credit.view.PaymentPreAuthCardActivity
import ca.jalvabex.android.payment.business.auth.credit.view.PaymentPreAuthSubmitActivity
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayRequestData
import ca.jalvabex.android.payment.paymentsdkui.ui.PaymentSelMethodActivityV2
import ca.jalvabex.android.payment.paymentsdkui.ui.card.PaymentAdyen3DSActivity
import ca.jalvabex.android.payment.paymentsdkui.ui.card.PaymentAdyen3DsVerityParams
import ca.jalvabex.android.payment.paymentsdkui.ui.card.PaymentAdyenComponentResult
import ca.jalvabex.android.payment.paymentsdkui.ui.card.PaymentAdyenGooglePayActivityV2
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.backend.Backend
import com.ca.jalvabex.backend.BackendStore
import com.ca.jalvabex.customer.start.HomeTab
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The pay step: the method chosen at the cashier goes to its gateway's client (Alipay's page), and on return the app
 * polls the backend for the payment; while it stays unpaid the app asks whether to check again, and the order's
 * caller gets the result.
 */
@RunWith(RobolectricTestRunner::class)
class PayStepThroughBackendTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    private val results = mutableListOf<String>()

    private fun unpaidOrder(): BackendStore.Order {
        val store = Backend.store()
        val user = HomeTab.logInNewUser()
        val cart = store.changeItem(user, null, "r1g1", 2, false)
        return store.placeOrder(user, cart.id, BackendStore.PICKUP, null, "card", null, null)
    }


    private fun View.findText(text: String): View? {
        if (this is TextView && this.text.toString() == text && isShown) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    private fun View.click(text: String) {
        HomeTab.click(findText(text) ?: throw AssertionError("no \"$text\" shown"))
    }

    /** The order's unpaid payment opened at the cashier as its caller opens it, Alipay chosen and confirmed. */
    private fun chosenAndConfirmed(order: BackendStore.Order, method: String): Pair<Activity, ActivityController<PaymentPayActivity>> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FTPaymentSDK.with(host).createPostPayService().showPostPaymentPage()
            .withData(PaymentPostPayRequestData(order.paymentOrderId, false))
            .setResultBlock(success = { results += "success" }, fail = { _, code, _ -> results += "fail $code" },
                cancel = { _, code, _ -> results += "cancel $code" })
            .doAction()
        val toCashier = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val cashierClass = Class.forName(toCashier.component!!.className) as Class<Activity>
        val cashier = Robolectric.buildActivity(cashierClass, toCashier).setup().get()
        val list = cashier.findViewById<RecyclerView>(R.id.payment_pay_content)!!
        HomeTab.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        for (i in 2 until list.adapter!!.itemCount) {
            if (cashier.window.decorView.findText(method) != null) break
            list.scrollToPosition(i)
            HomeTab.idleUntil { cashier.window.decorView.findText(method) != null }
            if (cashier.window.decorView.findText(method) != null) break
        }
        cashier.window.decorView.click(method)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // past the double-tap guard
        HomeTab.click(cashier.findViewById<View>(R.id.payment_pay_confirm)!!)
        val toPay = shadowOf(cashier).nextStartedActivity
        assertEquals(PaymentPayActivity::class.java.name, toPay.component!!.className)
        return cashier to Robolectric.buildActivity(PaymentPayActivity::class.java, toPay).setup()
    }

    /** Pays with Alipay up to the question whether to check again, which the unpaid order brings up. */
    private fun payUntilRecheck(order: BackendStore.Order): Pair<ActivityController<PaymentPayActivity>, Dialog> {
        val pay = chosenAndConfirmed(order, "Alipay").second
        // The backend took the chosen method and routed it; its gateway's Alipay page is opened with the payment.
        HomeTab.idleUntil { shadowOf(pay.get()).peekNextStartedActivity() != null }
        val alipay = shadowOf(pay.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, alipay.action)
        assertTrue(alipay.dataString, alipay.dataString!!.startsWith("alipays://") && alipay.dataString!!.endsWith(order.paymentOrderId))
        assertEquals("ALIPAY", order.paidWith)
        // Back from Alipay, the app polls the backend, which still has the payment unpaid.
        pay.pause().resume()
        HomeTab.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.window!!.decorView.findText("The payment has not arrived yet") != null)
        assertNotNull((dialog.window!!.decorView.findText("The payment has not arrived yet")!!.parent as View).background) // its own page colour, not the pay page under it
        assertEquals(View.INVISIBLE, pay.get().findViewById<View>(android.R.id.content)!!.let { (it as ViewGroup).getChildAt(0).visibility })
        return pay to dialog
    }

    @Test
    fun anUnpaidAlipayPaymentIsPolledAndReportedAsFailedToTheOrdersCaller() {
        val order = unpaidOrder()
        val (pay, recheck) = payUntilRecheck(order)

        recheck.window!!.decorView.click(pay.get().getString(R.string.payment_pay_dialog_retry_cancel))
        HomeTab.idleUntil { results.isNotEmpty() }
        assertEquals(listOf("fail 4000"), results)
        assertTrue(pay.get().isFinishing)
        assertEquals(BackendStore.UNPAID, order.status)
    }

    @Test
    fun aPaymentTheTestSettlesIsFoundOnTheNextCheckAndReportedAsPaid() {
        val order = unpaidOrder()
        val (pay, recheck) = payUntilRecheck(order)

        Backend.store().settlePayment(order.sn)
        recheck.window!!.decorView.click(pay.get().getString(R.string.payment_pay_dialog_retry_ok))
        HomeTab.idleUntil { results.isNotEmpty() }
        assertEquals(listOf("success"), results)
        assertEquals(BackendStore.PAID, order.status)
    }

    @Test
    fun aCardPaymentFirstAsksForTheSavedCardsSecurityCode() {
        val order = unpaidOrder()
        Backend.store().saveCard(Backend.store().auth(UserInfoHolder.getmInstance().idToken), "Visa 4242")
        val pay = chosenAndConfirmed(order, "Credit card").second
        // The backend asks for the card's security code before paying; the card authorisation page opens for it.
        HomeTab.idleUntil { shadowOf(pay.get()).peekNextStartedActivity() != null }
        val cvc = shadowOf(pay.get()).nextStartedActivity
        assertEquals(PaymentCreditAuthActivity::class.java.name, cvc.component!!.className)
        assertEquals("CVC_START", cvc.getStringExtra("key_payment_auth_type"))
        val page = Robolectric.buildActivity(PaymentCreditAuthActivity::class.java, cvc).setup().get()
        HomeTab.idleUntil { page.window.decorView.findText("Enter the security code of Visa 4242") != null }
        assertTrue(page.window.decorView.findText("Enter the security code of Visa 4242") != null)
        assertTrue(page.window.decorView.findText("Visa 4242") != null) // the card's number, as the card list shows it
        assertEquals("CARD", order.paidWith)
        assertEquals(BackendStore.UNPAID, order.status)

        // The code entered goes back with the payment: the card's gateway takes it, and the app checks the payment,
        // which arrives once the test settles it.
        HomeTab.click(page.findViewById<View>(R.id.tv_auth_verify)!!)
        HomeTab.idleUntil { page.findViewById<TextView>(R.id.et_card_cvc) != null }
        page.findViewById<TextView>(R.id.et_card_cvc)!!.text = "123"
        HomeTab.click(page.findViewById<View>(R.id.tv_auth_cvc_verify)!!)
        HomeTab.idleUntil { page.isFinishing }
        shadowOf(pay.get()).receiveResult(cvc, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        HomeTab.idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.findText("The payment has not arrived yet") != null }
        Backend.store().settlePayment(order.sn)
        ShadowDialog.getLatestDialog().window!!.decorView.click(pay.get().getString(R.string.payment_pay_dialog_retry_ok))
        HomeTab.idleUntil { results.isNotEmpty() }
        assertEquals(listOf("success"), results)
    }

    @Test
    fun aWalletThatCoversTheAmountPaysFromTheBalance() {
        val order = unpaidOrder()
        val user = Backend.store().auth(UserInfoHolder.getmInstance().idToken)
        user.balanceCents = 5000
        chosenAndConfirmed(order, "Wallet")
        HomeTab.idleUntil { results.isNotEmpty() }
        assertEquals(listOf("success"), results)
        assertEquals(listOf<Any>(BackendStore.PAID, 2100L), listOf(order.status, user.balanceCents))
    }

    @Test
    fun theOrderPagesPaymentTypeOpensTheMethodsTheBackendOffers() {
        unpaidOrder()
        val orderPage = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // as the order page's payment-type row does (OrderPaymentTypeView)
        FTPaymentSDK.with(orderPage).createPaymentPrePayService().selectPayMethod({ }, { _, _ -> })
        HomeTab.idleUntil { shadowOf(orderPage).peekNextStartedActivity() != null }
        val choose = shadowOf(orderPage).nextStartedActivity
        assertEquals(PaymentSelMethodActivityV2::class.java.name, choose.component!!.className)
        val page = Robolectric.buildActivity(PaymentSelMethodActivityV2::class.java, choose).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.payment_choose_list)!!
        HomeTab.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val shown = mutableListOf<String>()
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            HomeTab.idleUntil { true }
            for (name in listOf("Wallet", "Credit card", "Alipay", "WeChat Pay")) if (page.window.decorView.findText(name) != null) shown += name
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("Wallet", "Credit card", "Alipay", "WeChat Pay")))
    }

    @Test
    fun aWeChatPaymentOpensTheGatewaysCheckoutPageInThePaymentBrowser() {
        val order = unpaidOrder()
        val pay = chosenAndConfirmed(order, "WeChat Pay").second
        // The backend hands WeChat Pay to a web checkout (the H5 channel); the app opens its page for the payment.
        HomeTab.idleUntil { shadowOf(pay.get()).peekNextStartedActivity() != null }
        val page = shadowOf(pay.get()).nextStartedActivity
        assertEquals(PaymentWebActivity::class.java.name, page.component!!.className)
        assertTrue(page.getStringExtra(PaymentWebActivity.PAYMENT_KEY_WEB_URL)!!.endsWith("pay/checkout?txnNo=" + order.paymentOrderId))
        assertEquals("WECHAT", order.paidWith)
        assertEquals(BackendStore.UNPAID, order.status)
    }

    /** The order paid with a card awaiting verification: the pre-authorisation page the backend's hold opens. */
    private fun heldForVerification(order: BackendStore.Order): PaymentPreAuthCardActivity {
        Backend.store().cardsToVerify += Backend.store().saveCard(Backend.store().auth(UserInfoHolder.getmInstance().idToken), "Visa 4000")
        val pay = chosenAndConfirmed(order, "Credit card").second
        HomeTab.idleUntil { shadowOf(pay.get()).peekNextStartedActivity() != null }
        val toPreAuth = shadowOf(pay.get()).nextStartedActivity
        assertEquals(PaymentPreAuthCardActivity::class.java.name, toPreAuth.component!!.className)
        return Robolectric.buildActivity(PaymentPreAuthCardActivity::class.java, toPreAuth).setup().get()
    }

    @Test
    fun aCardAwaitingVerificationIsHeldForItsPreAuthorisationWhoseIdStepOpensTheIdPage() {
        val order = unpaidOrder()
        // The backend holds the payment for the card's verification; the pre-authorisation page lists its two ways.
        val preAuth = heldForVerification(order)
        HomeTab.idleUntil { preAuth.window.decorView.findText("Upload your ID") != null }
        for (text in listOf("Verify Visa 4000 before paying", "Visa 4000", "Confirm a small charge")) {
            assertTrue(text, preAuth.window.decorView.findText(text) != null)
        }
        // The ID way opens the ID photo page with the backend's form.
        preAuth.window.decorView.click("Upload your ID")
        HomeTab.idleUntil { shadowOf(preAuth).peekNextStartedActivity() != null }
        val toId = shadowOf(preAuth).nextStartedActivity
        assertEquals(PaymentIDCardAuthActivity::class.java.name, toId.component!!.className)
        val idPage = Robolectric.buildActivity(PaymentIDCardAuthActivity::class.java, toId).setup().get()
        HomeTab.idleUntil { idPage.window.decorView.findText("Photo of your ID") != null }
        assertTrue(idPage.window.decorView.findText("The name must match the card") != null)
        assertEquals(order.paymentOrderId, toId.getStringExtra("key_payment_auth_txn"))
        assertEquals(BackendStore.UNPAID, order.status)
    }

    @Test
    fun aCardAwaitingVerificationsHeldAmountStepCountsTheTriesTheBackendAllows() {
        val preAuth = heldForVerification(unpaidOrder())
        HomeTab.idleUntil { preAuth.window.decorView.findText("Confirm a small charge") != null }
        // The held amount's way opens its form, counting the tries as the card list's way does.
        preAuth.window.decorView.click("Confirm a small charge")
        HomeTab.idleUntil { shadowOf(preAuth).peekNextStartedActivity() != null }
        val submit = Robolectric.buildActivity(PaymentPreAuthSubmitActivity::class.java, shadowOf(preAuth).nextStartedActivity).setup().get()
        HomeTab.idleUntil { submit.window.decorView.findText("Submit (0/3)") != null }
        assertTrue(submit.window.decorView.findText("Submit (0/3)") != null)
    }

    @Test
    fun googlePayOpensAdyensGooglePayPageWhichClosesWhereGooglePayIsNotAvailable() {
        val order = unpaidOrder()
        val (cashier, pay) = chosenAndConfirmed(order, "Google Pay")
        // The backend routes Google Pay to Adyen; the app opens Adyen's Google Pay page.
        HomeTab.idleUntil { shadowOf(pay.get()).peekNextStartedActivity() != null }
        val toGooglePay = shadowOf(pay.get()).nextStartedActivity
        assertEquals(PaymentAdyenGooglePayActivityV2::class.java.name, toGooglePay.component!!.className)
        val page = Robolectric.buildActivity(PaymentAdyenGooglePayActivityV2::class.java, toGooglePay).setup().get()
        // Google Pay is not available here: the page closes at once, saying so (code 30).
        HomeTab.idleUntil { page.isFinishing }
        assertTrue(page.isFinishing)
        assertEquals(30, shadowOf(page).resultIntent.getIntExtra("key_payment_adyen_google_pay_result_code", 0))
        shadowOf(pay.get()).receiveResult(toGooglePay, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        // The failed payment closes the pay step; the cashier stays open, saying why, for another choice.
        val why = PaymentAdyenGooglePayActivityV2.GOOGLE_PAY_CAN_NOT_AVAILABLE
        HomeTab.idleUntil { pay.get().isFinishing }
        HomeTab.idleUntil { cashier.window.decorView.findText(why) != null || ShadowDialog.getLatestDialog()?.window?.decorView?.findText(why) != null }
        assertTrue(cashier.window.decorView.findText(why) != null || ShadowDialog.getLatestDialog()?.window?.decorView?.findText(why) != null)
        assertTrue(pay.get().isFinishing && !cashier.isFinishing && results.isEmpty())
        assertEquals("GOOGLE_PAY", order.paidWith)
        assertEquals(BackendStore.UNPAID, order.status)
    }

    @Test
    fun aCardPaymentWithNoSavedCardEndsThePayStepWithTheBackendsReasonShownAtTheCashier() {
        val order = unpaidOrder()
        val (cashier, pay) = chosenAndConfirmed(order, "Credit card")
        // The backend refuses (111001): the pay step ends and the cashier, still open, shows why.
        HomeTab.idleUntil { pay.get().isFinishing }
        HomeTab.idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.findText("Add a card first") != null || cashier.window.decorView.findText("Add a card first") != null }
        assertTrue(ShadowDialog.getLatestDialog()?.window?.decorView?.findText("Add a card first") != null || cashier.window.decorView.findText("Add a card first") != null)
        assertTrue(pay.get().isFinishing && !cashier.isFinishing && results.isEmpty())
        assertEquals(BackendStore.UNPAID, order.status)
    }

    @Test
    fun aCardWhoseIssuerAsksFor3dSecureOpensAdyens3dsPageWhoseUnfinishedCheckEndsThePayStepAtTheCashier() {
        val order = unpaidOrder()
        val store = Backend.store()
        store.cardsFor3ds += store.saveCard(store.auth(UserInfoHolder.getmInstance().idToken), "Visa 3155")
        val (cashier, pay) = chosenAndConfirmed(order, "Credit card")
        // Adyen takes the card and hands back its 3-D Secure action; the app opens Adyen's 3DS page with it.
        HomeTab.idleUntil { shadowOf(pay.get()).peekNextStartedActivity() != null }
        val to3ds = shadowOf(pay.get()).nextStartedActivity
        assertEquals(PaymentAdyen3DSActivity::class.java.name, to3ds.component!!.className)
        val action = to3ds.getParcelableExtra<PaymentAdyen3DsVerityParams>("key_payment_adyen_3ds_data")!!.actionData!!
        assertTrue(action, action.contains("threeDS2") && action.contains("3DS-" + order.paymentOrderId))
        // The issuer's challenge can't be reached: the page ends at once with Adyen's error as its result.
        val page = Robolectric.buildActivity(PaymentAdyen3DSActivity::class.java, to3ds).setup().get()
        assertTrue(page.isFinishing)
        val result = shadowOf(page).resultIntent.getParcelableExtra<PaymentAdyenComponentResult>("key_payment_adyen_3ds_result_data")!!
        assertEquals("adyen_3ds_fail", result.status)
        shadowOf(pay.get()).receiveResult(to3ds, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        // The pay step ends with that reason; the cashier stays open, showing it, and the payment stays unpaid.
        val reason = "3-D Secure is not available"
        HomeTab.idleUntil { pay.get().isFinishing }
        HomeTab.idleUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.findText(reason) != null || cashier.window.decorView.findText(reason) != null }
        assertTrue(ShadowDialog.getLatestDialog()?.window?.decorView?.findText(reason) != null || cashier.window.decorView.findText(reason) != null)
        assertTrue(pay.get().isFinishing && !cashier.isFinishing && results.isEmpty())
        assertEquals("CARD", order.paidWith)
        assertEquals(BackendStore.UNPAID, order.status)
    }
}
