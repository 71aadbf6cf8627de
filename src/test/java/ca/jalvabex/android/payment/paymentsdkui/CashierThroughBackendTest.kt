/*
 * Tests the post-pay cashier against the in-process backend under Robolectric. Each test places an
 * unpaid order for a newly logged-in user, opens the cashier through the SDK entry point, and
 * follows the intent that entry starts into a real cashier activity. Helpers collect the visible
 * texts in the view tree. The backend is started once in the companion before any test runs. One
 * test checks the offered rows, the pay button's contrast and the request passed to the pay
 * screen; the other gives the wallet enough balance and checks that an unknown payment id shows
 * the empty view.
 */
package ca.jalvabex.android.payment.paymentsdkui

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.api.bean.PaymentRequest
import ca.jalvabex.android.payment.dropin.view.PaymentPayActivity
import ca.jalvabex.android.payment.paymentsdkui.servieaction.PaymentPostPayRequestData
import ca.jalvabex.android.payment.paymentsdkui.ui.PaymentSelPayActivityV2
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.backend.Backend
import com.ca.jalvabex.backend.BackendStore
import com.ca.jalvabex.customer.start.HomeTab
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cashier an order's caller opens lists the methods the backend offers for it and sends the chosen one to pay. */
@RunWith(RobolectricTestRunner::class)
class CashierThroughBackendTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Runs once for the class through @BeforeClass; every order and login in the tests
            // depends on it.
            Backend.start()
        }
    }

    /** An unpaid pick-up order of two soups, placed for a new user the app has logged in. */
    private fun unpaidOrder(): BackendStore.Order {
        val store = Backend.store()
        val user = HomeTab.logInNewUser()
        // A null cart id starts a new cart holding two of item "r1g1"; that cart's id is then used
        // to place the order.
        val cart = store.changeItem(user, null, "r1g1", 2, false)
        return store.placeOrder(user, cart.id, BackendStore.PICKUP, null, "card", null, null)
    }

    /**
     * The SDK call only starts an activity from the host, so the started intent's target is
     * checked and the same intent builds and sets up the cashier, which is returned.
     */
    private fun openCashier(txn: String): Activity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FTPaymentSDK.with(host).createPostPayService().showPostPaymentPage()
            .withData(PaymentPostPayRequestData(txn, false)).doAction()
        val next = shadowOf(host).nextStartedActivity
        assertEquals(PaymentSelPayActivityV2::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(PaymentSelPayActivityV2::class.java, next).setup().get()
    }

    /**
     * Walks the tree depth-first, adding the text of each TextView whose isShown is true to the
     * shared `into` list; isShown also checks ancestors, so texts under hidden parents are
     * skipped.
     */
    private fun texts(view: View, into: MutableList<String> = ArrayList()): List<String> {
        if (view is TextView && view.isShown) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }


    /**
     * Returns the first shown TextView, in child order depth-first, whose text equals `text`
     * exactly; returns null if there is none.
     */
    private fun View.findText(text: String): View? {
        if (this is TextView && this.text.toString() == text && isShown) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    @Test
    fun cashierListsTheOfferedMethodsAndSendsTheChosenOneToPay() {
        val order = unpaidOrder()
        val cashier = openCashier(order.paymentOrderId)
        val root = cashier.window.decorView
        val list = root.findViewById<RecyclerView>(R.id.payment_pay_content)!!
        // The rows arrive after the backend answers, so the test idles until the adapter reports
        // at least one item.
        HomeTab.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }

        // The rows, scrolled into view one by one: the wallet is offered but disabled while its balance is short.
        val shown = texts(root).toMutableList()
        // RecyclerView binds only rows near the viewport, so each position is scrolled to and its
        // texts are appended; duplicate texts do no harm because only containsAll is checked.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            // The condition already holds, so the call serves only for its idling: the rows
            // scrolled in are laid out before their texts are read.
            HomeTab.idleUntil { true }
            shown += texts(list)
        }
        assertTrue(shown.toString(), shown.containsAll(listOf("Pay CAD 29.00", "Credit card", "Alipay", "WeChat Pay",
            "Wallet", "Balance 0.00 is not enough")))

        list.scrollToPosition(2)
        HomeTab.idleUntil { true }
        HomeTab.click(root.findText("Alipay")!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // past the double-tap guard
        // The pay button's words read on its colour (the theme's primary) at 4.5:1 or better.
        val confirm = root.findViewById<MaterialButton>(R.id.payment_pay_confirm)!!
        // The tint for the button's current state is composited over white, so a translucent tint
        // is judged as it appears; 0 is the fallback when the state list has no match.
        val under = ColorUtils.compositeColors(confirm.backgroundTintList!!.getColorForState(confirm.drawableState, 0), Color.WHITE)
        // 4.5:1 is the WCAG AA minimum for normal-size text.
        assertTrue(ColorUtils.calculateContrast(confirm.currentTextColor, under) >= 4.5)
        HomeTab.click(confirm)
        // The cashier hands the order's payment and the chosen method, at the order's amount, to the pay screen.
        val pay = shadowOf(cashier).nextStartedActivity
        assertEquals(PaymentPayActivity::class.java.name, pay.component!!.className)
        // The cast fails the test if "key_data" holds anything other than a PaymentRequest.
        val request = pay.getSerializableExtra("key_data") as PaymentRequest
        assertEquals(order.paymentOrderId, request.txn)
        // Exactly one method must be passed: "ALIPAY" at 2900, which matches the "Pay CAD 29.00"
        // label counted in cents.
        assertEquals(listOf("ALIPAY" to 2900), request.bizMethods.map { it.bizNo to it.payAmount })
        // Starting the pay screen does not settle anything, so the order is still unpaid.
        assertEquals(BackendStore.UNPAID, order.status)
    }

    @Test
    fun aWalletThatCoversTheAmountIsOfferedAndAnUnknownPaymentShowsTheEmptyPage() {
        val order = unpaidOrder()
        // Gives the logged-in user, looked up through the app's token, a balance of 5000, which is
        // above the order's 2900.
        Backend.store().auth(UserInfoHolder.getmInstance().idToken).balanceCents = 5000
        val list = openCashier(order.paymentOrderId).findViewById<RecyclerView>(R.id.payment_pay_content)!!
        HomeTab.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // With enough balance, the wallet's name is the first shown text in the list, and no
        // shortfall note follows it.
        assertEquals("Wallet", texts(list).first())
        assertTrue(texts(list).none { it.endsWith("is not enough") })

        // The backend has no payment "PAY-none", so the cashier shows its empty view instead of
        // rows.
        val empty = openCashier("PAY-none").findViewById<View>(R.id.payment_sel_pay_empty_view)!!
        HomeTab.idleUntil { empty.isShown }
        assertTrue(empty.isShown)
    }
}
