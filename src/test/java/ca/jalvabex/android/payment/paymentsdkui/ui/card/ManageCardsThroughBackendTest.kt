/*
 * Tests the payment-methods screens against the in-process backend under Robolectric. Each test
 * first puts backend state in place for a newly logged-in user (saved cards, cards awaiting
 * verification, held amounts, a settled recharge), then opens the management page through the
 * account entry. It then walks the flow by following each started intent into the next activity.
 * The helpers find shown text on the screen or in popup windows, click that text once it appears,
 * and check which class each intent targets before building it. Two tests fill the cached card
 * condition with a STRIPE provider and build the add-card forms directly. One of them sends HTTPS
 * through a local socket to see where the card library connects, and it clears the proxy
 * properties in a finally block.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import android.widget.EditText
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.business.bind.credit.PaymentCreditCardConfigCacheUtil
import ca.jalvabex.android.payment.model.response.bind.PaymentCardCondition
import ca.jalvabex.android.payment.model.response.bind.PaymentSupportCreditCard
import ca.jalvabex.android.payment.business.auth.credit.view.PaymentPreAuthSubmitActivity
import ca.jalvabex.android.payment.dropin.view.PaymentAddPaymentMethodActivity
import ca.jalvabex.android.payment.dropin.view.PaymentSelAddPaymentMethodActivity
import ca.jalvabex.android.payment.dropin.view.PaymentTradeActivity
import com.ca.jalvabex.backend.Backend
import com.ca.jalvabex.customer.app.payment.helper.PaymentSDKManagerV2
import com.ca.jalvabex.customer.start.HomeTab
import com.google.gson.Gson
import java.net.ServerSocket
import java.util.Collections
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The payment methods page the account screen opens: saved cards listed and removed, a card added, the wallet's log. */
@RunWith(RobolectricTestRunner::class)
class ManageCardsThroughBackendTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Runs once for the class; each test's login and seeded data depend on it.
            Backend.start()
        }
    }


    /** The shown view with the text on the screen, or in a popup's window over it. */
    private fun Activity.findText(text: String): View? = window.decorView.findText(text) ?: HomeTab.views(text).firstOrNull()

    /**
     * Returns the first shown TextView, depth-first in child order, whose text matches exactly;
     * returns null otherwise.
     */
    private fun View.findText(text: String): View? {
        if (this is TextView && this.text.toString() == text && isShown) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    /**
     * Waits for the text, clicks it, then idles once more so the click's effects run. If the text
     * is still missing after the wait, the test fails with the activity named in the message.
     */
    private fun Activity.click(text: String) {
        HomeTab.idleUntil { findText(text) != null }
        HomeTab.click(findText(text) ?: throw AssertionError("no \"$text\" shown in $this"))
        HomeTab.idleUntil { true }
    }

    /**
     * The started activity is built and set up from the very intent that was started, so it
     * receives the same extras the app sent.
     */
    private fun <A : Activity> Activity.follow(expected: Class<A>): A {
        // peek leaves the intent in the queue; the next line removes it, so a later follow from
        // the same activity gets the next start.
        HomeTab.idleUntil { shadowOf(this).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(this).nextStartedActivity ?: throw AssertionError("nothing started from $this")
        assertEquals(expected.name, intent.component!!.className)
        return Robolectric.buildActivity(expected, intent).setup().get()
    }

    /** The page as the account screen's "payment methods" entry opens it, for the user's country. */
    private fun openManagePage(): PaymentManagePaymentMethodActivityV2 {
        val account = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The entry only starts the page from the account activity; follow then checks the page
        // class and builds it.
        PaymentSDKManagerV2.callPaymentManagePage(account, "CA", 0)
        return account.follow(PaymentManagePaymentMethodActivityV2::class.java)
    }

    @Test
    fun aSavedCardIsListedAndRemovedAfterConfirming() {
        val user = HomeTab.logInNewUser()
        // The card is saved before the page opens, so the page's first fetch of the list includes
        // it.
        Backend.store().saveCard(user, "Visa 4242")
        val page = openManagePage()
        HomeTab.idleUntil { page.findText("Visa 4242") != null }
        assertNotNull(page.findText("Wallet"))

        // findViewById returns the first delete button in the tree; with a single saved card, that
        // button belongs to "Visa 4242".
        HomeTab.click(page.findViewById<View>(R.id.payment_item_manage_payment_method_delete)!!)
        // The confirm label comes from the string resource, so the test follows the app's wording;
        // click waits for the dialog to show it.
        page.click(page.getString(R.string.payment_managePaymentMethod_deletePaymentMethodConfirm))
        HomeTab.idleUntil { page.findText("Visa 4242") == null }
        // Removal is also checked in the store: the user's entry is still there, but empty.
        assertTrue(Backend.store().savedCards[user.id]!!.isEmpty())
        assertTrue(page.findText("Visa 4242") == null)
    }

    @Test
    fun aCardAddedGoesToTheCardLibraryWhichRefusesItSoNoCardIsSaved() {
        val user = HomeTab.logInNewUser()
        val page = openManagePage()
        // The card can be added: the toolbar offers the add button.
        val add = page.findViewById<View>(R.id.iv_right_title)!!
        // The add button appears only after the page has loaded, so the test waits for it to be
        // shown.
        HomeTab.idleUntil { add.isShown }
        HomeTab.click(add)

        // Each follow takes one started intent off the previous screen's queue, so the steps must
        // run in this order.
        val choose = page.follow(PaymentSelAddPaymentMethodActivity::class.java)
        choose.click("Credit card")
        val adding = choose.follow(PaymentAddPaymentMethodActivity::class.java)
        // The backend names the card provider; the provider's add-card form opens for the chosen country.
        val form = adding.follow(PaymentAdyenAddCardActivity::class.java)
        HomeTab.idleUntil { form.findText("Canada") != null }
        // The card library (Adyen's, a stand-in here) refuses card entry; the form says the card was not bound.
        HomeTab.idleUntil { form.findText("bind card error") != null }
        assertNotNull(form.findText("bind card error"))
        // Passes whether the store has no entry for the user or an empty one.
        assertTrue(Backend.store().savedCards[user.id].isNullOrEmpty())
    }

    @Test
    fun theWalletOpensItsTransactions() {
        val user = HomeTab.logInNewUser()
        // A recharge of 2000 is settled by its sn, so the wallet reads CAD 20.00 and its log holds
        // a "+20.00" line.
        Backend.store().settlePayment(Backend.store().recharge(user, 2000).sn)
        val page = openManagePage()
        HomeTab.idleUntil { page.findText("Wallet") != null }
        assertNotNull(page.findText("CAD 20.00"))
        // The wallet's account row is what opens the transaction log.
        HomeTab.click(page.findViewById<View>(R.id.ll_account_personal)!!)
        val log = page.follow(PaymentTradeActivity::class.java)
        HomeTab.idleUntil { log.window.decorView.findText("+20.00") != null }
        assertNotNull(log.window.decorView.findText("+20.00"))
    }

    @Test
    fun aCardAwaitingVerificationOpensItsPreAuthorisation() {
        val user = HomeTab.logInNewUser()
        val card = Backend.store().saveCard(user, "Visa 4000")
        // Adding the card to cardsToVerify makes a click on it open the pre-authorisation screen.
        Backend.store().cardsToVerify += card
        val page = openManagePage()
        page.click("Visa 4000")
        val verify = page.follow(PaymentPreAuthSubmitActivity::class.java)
        HomeTab.idleUntil { verify.findText("Enter the amount held on this card") != null }
        assertNotNull(verify.findText("Enter the amount held on this card"))
        // The submit id is "AUTH-" followed by the card id that saveCard returned.
        assertEquals("AUTH-$card", verify.intent.getStringExtra("key_payment_auth_pre_auth_card_submit_id"))
    }

    @Test
    fun aCardEnteredInStripesFormGoesToStripeThenToTheBackendWhichRefusesItWithoutStripesToken() {
        val user = HomeTab.logInNewUser()
        // The card condition as the add-card step caches it (provider STRIPE, its key, the V2 form's rules);
        // the page opened as StripeCreditCardBind opens it.
        PaymentCreditCardConfigCacheUtil.getInstance().paymentCardCondition = Gson().fromJson("""{"provider":"STRIPE",
            "providerData":"{\"publishableKey\":\"pk_test_stand_in\",\"configId\":7}","requestId":"BIND-1","rulesV2":{
            "cardDuration":15,"cvcRules":{"unknownMaxLength":4,"nonAmexMaxLength":3,"nonAmexRegex":"^\\d{3}$"},
            "postalRules":[{"countryId":"US","required":true}],
            "cardRules":[{"cardType":"Visa","pattern":"^4\\d*$","defaultMaxLength":16,"numberLimit":16,"format":"^4\\d{15}$"}]}}""",
            PaymentCardCondition::class.java)
        // The cache is filled above, before the form is built, so the form is created with that
        // condition in place.
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentStripeAddCardActivityV2::class.java)
            .putExtra("key_country_code", "CA").putExtra("key_page_source", "WALLET")
        val form = Robolectric.buildActivity(PaymentStripeAddCardActivityV2::class.java, intent).setup().get()

        // Stripe's library has no setting for its host: its calls go to a local proxy that only notes where they were headed.
        val proxy = ServerSocket(0)
        // The list is synchronized because the accept thread appends to it while the test thread
        // reads it.
        val headedFor = Collections.synchronizedList(mutableListOf<String>())
        // A daemon thread keeps accepting until the socket closes. It records each connection's
        // first request line, which for an HTTPS proxy client is "CONNECT host:port", then closes
        // the connection without answering. runCatching absorbs the exception accept throws once
        // the socket is closed.
        thread(isDaemon = true) {
            while (!proxy.isClosed) runCatching { proxy.accept().use { headedFor += it.getInputStream().bufferedReader().readLine() } }
        }
        // These properties apply to the whole JVM, so the finally block clears them so that later
        // tests connect directly.
        System.setProperty("https.proxyHost", "localhost")
        System.setProperty("https.proxyPort", proxy.localPort.toString())
        try {
            // Finds the input view by id, then the first EditText inside it.
            fun type(input: Int, text: String) = form.findViewById<ViewGroup>(input)!!.findEditText().setText(text)
            type(R.id.card_number_input_view, "4242424242424242")
            // "1230" is typed as the expiry and reappears as "12/30" in the refusal text.
            type(R.id.expiry_date_input_view, "1230")
            type(R.id.cvc_input_view, "123")
            HomeTab.idleUntil { true }
            // Real time has to pass before the submit click; robolectric idling alone does not
            // satisfy the double-tap guard.
            Thread.sleep(400)
            HomeTab.click(form.findViewById<View>(R.id.tv_submit)!!)
            HomeTab.idleUntil { form.findText("Visa ending 4242 (12/30) could not be verified") != null }
        } finally {
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
            proxy.close()
        }
        // On failure the message lists every recorded request line.
        assertTrue(headedFor.toString(), headedFor.any { it.startsWith("CONNECT api.stripe.com:443") })
        // The backend got the card's summary (not its number) with no token from Stripe, and its refusal is shown.
        assertNotNull(form.findText("Visa ending 4242 (12/30) could not be verified"))
        assertTrue(Backend.store().savedCards[user.id].isNullOrEmpty())
    }

    @Test
    fun stripesFirstFormOpensWithTheCountriesPostalRulesAndItsCountryRowOpensTheCountryChoice() {
        HomeTab.logInNewUser()
        val page = openManagePage()
        val add = page.findViewById<View>(R.id.iv_right_title)!!
        HomeTab.idleUntil { add.isShown }
        HomeTab.click(add)
        val choose = page.follow(PaymentSelAddPaymentMethodActivity::class.java)
        choose.click("Credit card")
        val adding = choose.follow(PaymentAddPaymentMethodActivity::class.java)
        // The test waits until the add step has started its next activity, so the card condition
        // is cached by then. That intent is left in the queue; the form is instead built directly
        // below.
        HomeTab.idleUntil { shadowOf(adding).peekNextStartedActivity() != null }
        // The backend's card condition as the add-card step cached it (each country with its postal rule), here naming
        // STRIPE with a group of the first form (the V1 page StripeCreditCardBind opens for it) and the card rules it reads.
        val condition = PaymentCreditCardConfigCacheUtil.getInstance().paymentCardCondition!!
        // These lines change the cached condition object in place, so the form that reads the
        // cache sees provider STRIPE, group "A" and the card rules below.
        condition.provider = "STRIPE"
        condition.abGroup = "A"
        condition.providerData = """{"publishableKey":"pk_test_stand_in","configId":7}"""
        // The default rule accepts 12 to 19 digits; its replacement puts a space after every full
        // group of four that is followed by another digit, so "4242424242424242" becomes "4242
        // 4242 4242 4242".
        condition.defaultCreditCard = Gson().fromJson("""{"cardType":"any","regex":"^\\d{12,19}$","format":"^\\d{12,19}$",
            "separator":" ","numberLimit":23,"cvcLimit":4,"rules":[{"length":19,"regex":"(\\d{4})(?=\\d)","replacement":"$1 "}]}""",
            PaymentSupportCreditCard::class.java)
        // Visa is a 4 followed by 15 digits, with a three-digit CVC, and its numbers are grouped
        // by four in the same way.
        condition.supportCreditCard = listOf(Gson().fromJson("""{"cardType":"Visa","regex":"^4\\d*","format":"^4\\d{15}$",
            "separator":" ","numberLimit":19,"cvcLimit":3,"cvcRegex":"^\\d{3}$","rules":[{"length":16,"regex":"(\\d{4})(?=\\d)","replacement":"$1 "}]}""",
            PaymentSupportCreditCard::class.java))
        val intent = Intent(RuntimeEnvironment.getApplication(), PaymentStripeAddCardActivity::class.java)
            .putExtra("key_country_code", "CA").putExtra("key_page_source", "WALLET")
        val form = Robolectric.buildActivity(PaymentStripeAddCardActivity::class.java, intent).setup().get()
        HomeTab.idleUntil { form.findText("Canada") != null }
        // The backend's rule for Canada is letter, digit, letter, an optional space, then digit,
        // letter, digit; "K1A 0B1" matches it.
        assertEquals("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$", condition.countries.first { it.id == "CA" }.regex)

        // The chosen country's name lies in its row: a finger on it opens the country choice.
        Thread.sleep(400) // past the double-tap guard, which counts real time
        HomeTab.click(form.findText("Canada")!!)
        // The wait's Boolean result is asserted; if it fails, the message lists every shown text.
        assertTrue(HomeTab.texts().toString(), HomeTab.idleUntil {
            // A shown region wheel in the same root view is what marks this "Confirm" as the
            // country choice's own button.
            HomeTab.views("Confirm").any { it.rootView.findViewById<View>(R.id.wheel_view_issuing_region)?.isShown == true }
        })
        // the choice draws its background: the form's texts don't show through it
        val choice = HomeTab.views("Confirm").first { it.rootView.findViewById<View>(R.id.wheel_view_issuing_region)?.isShown == true }
        assertNotNull(choice.rootView.findViewById<View>(R.id.time_pop_layout)!!.background)
    }

    /** A new user's saved card awaiting verification with 0.42 held on it, its verification opened from the page. */
    private fun verifyingACard(): Triple<String, PaymentManagePaymentMethodActivityV2, Intent> {
        val user = HomeTab.logInNewUser()
        val card = Backend.store().saveCard(user, "Visa 4000")
        Backend.store().cardsToVerify += card
        // The amount held is "0.42"; the tests submit "0.24" as the wrong answer and "0.42" as the
        // right one.
        Backend.store().heldAmounts[card] = "0.42"
        val page = openManagePage()
        page.click("Visa 4000")
        HomeTab.idleUntil { shadowOf(page).peekNextStartedActivity() != null }
        // The intent is taken off the page's queue and returned with the page, so a test can build
        // the verification and hand its result back.
        return Triple(user.id, page, shadowOf(page).nextStartedActivity)
    }

    @Test
    fun eachWrongHeldAmountIsCountedAndTheLastAllowedOneDropsTheCard() {
        val (userId, page, started) = verifyingACard()
        val verify = Robolectric.buildActivity(PaymentPreAuthSubmitActivity::class.java, started).setup().get()
        HomeTab.idleUntil { verify.findText("Submit (0/3)") != null }
        // Each try waits out the guard, types the wrong amount, clicks the label that shows the
        // count so far, and closes the notice; after try 1 the label reads "Submit (1/3)".
        for (tries in 1..3) {
            Thread.sleep(400)
            verify.findViewById<EditText>(R.id.et_pre_value)!!.setText("0.24")
            verify.click("Submit (${tries - 1}/3)")
            verify.click(verify.getString(R.string.payment_dialog_gotIt))
            // There is no label to check after the third try, because the screen finishes.
            if (tries < 3) assertNotNull(verify.findText("Submit ($tries/3)"))
        }
        // The last wrong amount ends the verification; the page reloads its list without the card.
        assertTrue(verify.isFinishing)
        // The two activities were built separately, so the verification's result is handed to the
        // page by hand, which makes the page reload its list.
        shadowOf(page).receiveResult(started, Activity.RESULT_OK, shadowOf(verify).resultIntent)
        HomeTab.idleUntil { page.findText("Visa 4000") == null }
        assertTrue(page.findText("Visa 4000") == null)
        assertTrue(Backend.store().savedCards[userId]!!.isEmpty())
    }

    @Test
    fun theHeldAmountConfirmsTheCardWhichStaysWithNothingLeftToVerify() {
        val (userId, _, started) = verifyingACard()
        val verify = Robolectric.buildActivity(PaymentPreAuthSubmitActivity::class.java, started).setup().get()
        verify.findViewById<EditText>(R.id.et_pre_value)!!.setText("0.42")
        Thread.sleep(400)
        verify.click("Submit (0/3)")
        HomeTab.idleUntil { verify.isFinishing }
        assertTrue(verify.isFinishing)
        // single() fails unless exactly one card remains for the user.
        val card = Backend.store().savedCards[userId]!!.keys.single()
        assertTrue(card !in Backend.store().cardsToVerify)
    }

    /**
     * Searches depth-first for the first EditText. A subtree without one throws; runCatching
     * catches that and the search moves to the next sibling, while a successful return inside it
     * leaves this function with the input found.
     */
    private fun ViewGroup.findEditText(): EditText {
        for (i in 0 until childCount) when (val child = getChildAt(i)) {
            is EditText -> return child
            is ViewGroup -> runCatching { return child.findEditText() }
        }
        throw AssertionError("no input in $this")
    }
}
