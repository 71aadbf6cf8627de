/*
 * Checks card-number handling driven by rules parsed with Gson from JSON shaped as the server's
 * PaymentSupportCreditCard. PaymentBankCardRegexFormatter gets a fallback rule and a list of brand
 * rules; checkRegex picks a brand and passes it with a supported flag to the callback, format
 * groups digits by that brand's rule, and getOriginData strips separators.
 * PaymentCreditCardFormatter checks CVCs per brand, and the zip field is checked after its format
 * config is dropped.
 */
package ca.jalvabex.android.payment

import ca.jalvabex.android.payment.business.bind.credit.view.adapter.IPaymentCreditCardFormatter
import ca.jalvabex.android.payment.business.bind.credit.view.adapter.PaymentBankCardRegexFormatter
import ca.jalvabex.android.payment.business.bind.credit.view.adapter.PaymentCreditCardFormatter
import ca.jalvabex.android.payment.model.response.bind.PaymentSupportCreditCard
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2.PaymentStripeZipCodeInput
import ca.jalvabex.android.payment.vm.bind.addcard_v2.ZipCodeFieldState
import ca.jalvabex.android.payment.vm.bind.addcard_v2.ZipCodeFormatConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Card entry follows the card rules the server sends: which brand a number is, how it is grouped, what is sent on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentCardRulesTest {

    private fun card(json: String) = Gson().fromJson(json, PaymentSupportCreditCard::class.java)

    /**
     * regex picks the brand from a prefix (any number starting with 4), while format is the
     * full-number check; the rule for length 16 adds a space after every fourth digit that has
     * another digit after it.
     */
    private val visa = card("""{"cardType":"Visa","regex":"^4\\d*","format":"^4\\d{15}$","separator":" ","numberLimit":19,"cvcLimit":3,
        "cvcRegex":"^\\d{3}$","rules":[{"length":16,"regex":"(\\d{4})(?=\\d)","replacement":"$1 "}]}""")
    /**
     * This brand groups 4-6-5 through one anchored regex, so "378282246310005" becomes "3782
     * 822463 10005".
     */
    private val amex = card("""{"cardType":"American Express","regex":"^3[47]\\d*","format":"^3[47]\\d{13}$","separator":" ","numberLimit":17,"cvcLimit":4,
        "cvcRegex":"^\\d{4}$","rules":[{"length":15,"regex":"^(\\d{4})(\\d{6})(\\d{0,5})$","replacement":"$1 $2 $3"}]}""")
    /**
     * The fallback has no cvcRegex, which is why its CVC check fails in
     * theCvcMustMatchTheBrandsRule.
     */
    private val fallback = card("""{"cardType":"any","regex":"^\\d{12,19}$","format":"^\\d{12,19}$","separator":" ","numberLimit":23,"cvcLimit":4,
        "rules":[{"length":19,"regex":"(\\d{4})(?=\\d)","replacement":"$1 "}]}""")

    /**
     * Each brand name and supported flag the formatter reports, in order, so tests read the latest
     * with last().
     */
    private val reported = mutableListOf<Pair<String, Boolean>>()
    private val rules = PaymentBankCardRegexFormatter(fallback, listOf(visa, amex)).apply {
        setOnCardCheckInterface { card: IPaymentCreditCardFormatter, supported: Boolean -> reported += card.creditCardType to supported }
    }

    @Test
    fun aKnownBrandIsRecognisedGroupedAndSentOnWithoutSeparators() {
        assertTrue(rules.checkRegex("4242424242424242"))
        assertEquals("Visa" to true, reported.last())
        assertEquals("4242 4242 4242 4242", rules.format("4242424242424242"))
        assertEquals("4242424242424242", rules.getOriginData("4242 4242 4242 4242"))

        assertTrue(rules.checkRegex("378282246310005"))
        assertEquals("American Express" to true, reported.last())
        assertEquals("3782 822463 10005", rules.format("378282246310005"))
    }

    @Test
    fun anIncompleteNumberIsRecognisedButNotAccepted() {
        // Only eight digits: the prefix still picks the brand starting with 4 and reports it
        // supported, but checkRegex returns false because the full format does not match.
        assertFalse(rules.checkRegex("4242 4242"))
        assertEquals("Visa" to true, reported.last())
    }

    @Test
    fun anUnlistedBrandFallsBackToTheDefaultRules() {
        assertTrue(rules.checkRegex("6011111111111117"))
        // "6011…" matches neither brand prefix, so the fallback is used and reported as DEFAULT,
        // not as its cardType "any".
        assertEquals("DEFAULT" to true, reported.last())
        assertFalse(rules.checkRegex("60111"))
        assertEquals("DEFAULT" to false, reported.last())
        // empty input is accepted and reports nothing
        val before = reported.size
        assertTrue(rules.checkRegex(""))
        assertEquals(before, reported.size)
    }

    @Test
    fun theCvcMustMatchTheBrandsRule() {
        assertTrue(PaymentCreditCardFormatter(visa).checkCvcRegex("123"))
        assertFalse(PaymentCreditCardFormatter(visa).checkCvcRegex("1234"))
        assertTrue(PaymentCreditCardFormatter(amex).checkCvcRegex("1234"))
        // a brand without a CVC rule accepts none
        assertFalse(PaymentCreditCardFormatter(fallback).checkCvcRegex("123"))
    }

    @Test
    fun aZipFieldWhoseCountryRuleIsDroppedStillTakesWhatIsTyped() {
        val zip = PaymentStripeZipCodeInput(RuntimeEnvironment.getApplication())
        zip.updateViewWithData(ZipCodeFieldState(formatConfig = ZipCodeFormatConfig(postLimit = 6, countryId = "CA")))
        // A null format config after a CA one removes the country rule; the field must then take
        // the six characters as typed.
        zip.updateViewWithData(ZipCodeFieldState(formatConfig = null))

        zip.inputEditText.setText("K1A0B1")

        assertEquals("K1A0B1", zip.getText())
    }
}
