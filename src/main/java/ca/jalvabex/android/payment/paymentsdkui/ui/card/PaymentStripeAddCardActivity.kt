/*
 * Collects a Stripe card's number, expiry, CVC, zip code and issuing region, checks them on the
 * device, then hands a PaymentCreditCardParams to the presenter's startBindCard. initView wires
 * the toolbar, text watchers and click listeners, and initData calls showPaymentCardCondition.
 * That method either shows the error view when no card condition is available, or builds the regex
 * formatter and resets the form. The regex formatter is given this activity as its card-check
 * callback, and cardSupport stores the matched formatter in currentPaymentCreditCardFormatter,
 * which the later checks and the submit step read. Submitting runs the card number, date, CVC and
 * zip checks in that order, and each check stops at its first failure with a toast.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import ca.jalvabex.android.common.hideSoftKeyboard
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.business.bind.credit.stripe.StripeCreditCard
import ca.jalvabex.android.payment.business.bind.credit.view.adapter.IPaymentCreditCardFormatter
import ca.jalvabex.android.payment.business.bind.credit.view.adapter.PaymentBankCardRegexFormatter
import ca.jalvabex.android.payment.business.bind.credit.view.adapter.PaymentDefaultCreditCardFormatter
import ca.jalvabex.android.payment.databinding.PaymentActivityStripeAddCardBinding
import ca.jalvabex.android.payment.model.bean.PaymentCreditCardParams
import ca.jalvabex.android.payment.model.response.bind.PaymentCardCondition
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.getFocus
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.popUpKeyboard
import ca.jalvabex.android.payment.util.DateUtils
import ca.jalvabex.android.widgets.toolbar.CusToolBar

class PaymentStripeAddCardActivity :
    PaymentBaseAddCardActivity<StripeCreditCard.Params, PaymentActivityStripeAddCardBinding>(),
    PaymentAddCardContact.View, PaymentBankCardRegexFormatter.CardCheckInterface {

    /**
     * Formatter for the card currently typed, set by cardSupport or reset to the default by
     * clearAllBankCardInfo; while it is null, checkCardNumber refuses submission.
     */
    private var currentPaymentCreditCardFormatter: IPaymentCreditCardFormatter? = null
    /**
     * Built from the condition's default card in initCardRegexFormatter; clearAllBankCardInfo
     * restores the current formatter to this one.
     */
    private var defaultPaymentCreditCardFormatter: IPaymentCreditCardFormatter? = null
    /**
     * Attached to the card number field and built from the default and supported cards; it reports
     * matches back through cardSupport.
     */
    private var paymentBankCardRegexFormatter: PaymentBankCardRegexFormatter? = null
    /**
     * Passed unchanged as the first argument of PaymentCreditCardParams when the card is
     * submitted.
     */
    private var scanCardNo: String? = null

    override fun createViewBinding(): PaymentActivityStripeAddCardBinding {
        return PaymentActivityStripeAddCardBinding.inflate(layoutInflater)
    }

    override fun getBindView(): PaymentAddCardContact.View = this

    /**
     * The toolbar's left button shows the back tips dialog instead of leaving directly, and its
     * right button does nothing.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        with(viewBinding) {
            paymentStripeAddCardToolbar.apply {
                this.setCenterTitle(R.string.payment_addCreditCard_title)
                this.setTitleClickListener(object : CusToolBar.ClickListener {
                    override fun onLeftClickCallback() {
                        this@PaymentStripeAddCardActivity.showBackTips()
                    }

                    override fun onRightClickCallback() {
                    }
                })
            }

            initEdittext()
            initListener()
        }
    }

    private fun initEdittext() {
        with(viewBinding) {
            etCardNumber.addTextChangedListener(CardNumberTextWatcher(this, this@PaymentStripeAddCardActivity))
            // The clear icon shows only while the number field has focus and holds non-blank text,
            // and it hides again when focus leaves.
            etCardNumber.setOnFocusChangeListener { v, hasFocus ->

                val cardNumberValue = etCardNumber.text.toString()
                if (hasFocus && cardNumberValue.isNotNullOrEmptyOrBlank()) {
                    ivClearCardNumber.visibility = View.VISIBLE
                } else {
                    ivClearCardNumber.visibility = View.GONE
                }
            }

            etCardExpiryMm.addTextChangedListener(CardExpiryMmTextWatcher(this, this@PaymentStripeAddCardActivity))
            etCardExpiryYy.addTextChangedListener(CardExpiryYyTextWatcher(this))
            // If the year field gains focus while the month is blank, focus is sent back to the
            // month, so the month is filled first.
            etCardExpiryYy.setOnFocusChangeListener { v, hasFocus ->
                val cardExpiryValue = etCardExpiryMm.text.toString()
                if (hasFocus && !cardExpiryValue.isNotNullOrEmptyOrBlank()) {
                    etCardExpiryMm.getFocus()
                }
            }
            etCardCvc.addTextChangedListener(CardCvcTextWatcher(this, this@PaymentStripeAddCardActivity))
            etCardZipCode.addTextChangedListener(CardZipCodeTextWatcher(this))
        }
    }

    private fun initListener() {
        with(viewBinding) {
            rlIssuingRegion.onNoDoubleClickListener {
                hideSoftKeyboard(rlIssuingRegion)
                this@PaymentStripeAddCardActivity.showSelectCountry(rlIssuingRegion)
            }

            ivZipCodeQuestion.onNoDoubleClickListener {
                hideSoftKeyboard(ivZipCodeQuestion)
                this@PaymentStripeAddCardActivity.showZipCodeTips()
            }

            // The clear icon wipes every card field and resets the formatter, not just the number,
            // then reopens the keyboard on the number field.
            ivClearCardNumber.onNoDoubleClickListener {
                this@PaymentStripeAddCardActivity.clearAllBankCardInfo()
                etCardNumber.popUpKeyboard()
            }

            tvAddCard.onNoDoubleClickListener {
                hideSoftKeyboard(tvAddCard)
                this@PaymentStripeAddCardActivity.startLocalVerification()
            }
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        // The form content depends entirely on paymentCardCondition, so with no condition only the
        // error view is shown.
        showPaymentCardCondition()
    }

    /**
     * The && chain short-circuits, so its order matters. checkCardNumber returning true guarantees
     * a non-null formatter for the !! here and in checkCvc. checkDate returning true guarantees
     * both expiry fields parse, so the toInt calls below cannot throw.
     */
    private fun startLocalVerification() {
        if (checkCardNumber() && checkDate() && checkCvc() && checkZipCode(viewBinding.etCardZipCode.text.toString().trim())) {
            with(viewBinding) {
                val card = with(currentPaymentCreditCardFormatter!!) {
                    this.getOriginCardNumber(this@PaymentStripeAddCardActivity.viewBinding.etCardNumber.text.toString().trim())
                }
                val expMonth = etCardExpiryMm.text.toString().trim().toInt()
                // The year field holds two digits, so "27" is parsed to 27 and handed to
                // DateUtils.convertTwoDigitYearToFour.
                val expYear = DateUtils.convertTwoDigitYearToFour(etCardExpiryYy.text.toString().trim().toInt())
                val cvc = etCardCvc.text.toString().trim()
                val zipCode = etCardZipCode.text.toString().trim()

                // For example, month "05" becomes expMonth 5, and the card number is the
                // formatter's origin form of the trimmed field text.
                val paymentCreditCardParams = PaymentCreditCardParams(scanCardNo, card, expMonth, expYear, cvc, zipCode)
                (supportPresenter as PaymentAddCardPresenter).startBindCard(
                    needShowLoading = true,
                    dataInfo = cardProviderData,
                    params = paymentCreditCardParams
                )
            }
        }
    }

    private fun checkCardNumber(): Boolean {
        // A visible tvBadCard means the last cardSupport call marked the number as not a supported
        // credit card.
        if (currentPaymentCreditCardFormatter == null || viewBinding.tvBadCard.visibility == View.VISIBLE) {
            FTPaymentSDK.showToast(paymentCardCondition?.supportCreditCardTip)
            return false
        }

        // The blank check uses the formatter's origin card number, while the regex check below
        // runs on the trimmed field text as displayed.
        val card = with(currentPaymentCreditCardFormatter!!) {
            this.getOriginCardNumber(viewBinding.etCardNumber.text.toString().trim())
        }
        return if (card.isNotNullOrEmptyOrBlank()) {

            if (currentPaymentCreditCardFormatter!!.checkCardNumberRegex(viewBinding.etCardNumber.text.toString().trim())) {
                true
            } else {
                FTPaymentSDK.showToast(getString(R.string.payment_addCreditCard_toast_cardNumberIsIncorrect))
                false
            }
        } else {
            FTPaymentSDK.showToast(getString(R.string.payment_addCreditCard_toast_enterCardNumber))
            false
        }
    }

    /**
     * The month must be 1 to 12, so "13" and "0" are rejected while "12" passes; the year only has
     * to parse as an integer. Either field being blank gives the same expiry toast as a parse
     * failure.
     */
    private fun checkDate(): Boolean {
        val expM = viewBinding.etCardExpiryMm.text.toString().trim()
        val expY = viewBinding.etCardExpiryYy.text.toString().trim()

        return if (expM.isNotNullOrEmptyOrBlank() && expY.isNotNullOrEmptyOrBlank()) {
            try {
                val expMNum = expM.toInt()
                val expYNum = expY.toInt()
                //月份须在1到12之间
                if (expMNum > 12 || expMNum == 0) {
                    FTPaymentSDK.showToast(getString(R.string.payment_addCreditCard_toast_mouthError))
                    return false
                }
            } catch (e: NumberFormatException) {
                FTPaymentSDK.showToast(getString(R.string.payment_addCreditCard_toast_expiry_new))
                return false
            }
            true
        } else {
            FTPaymentSDK.showToast(getString(R.string.payment_addCreditCard_toast_expiry_new))
            return false
        }
    }

    /**
     * A blank CVC and a CVC that fails the current formatter's regex get different toasts.
     */
    private fun checkCvc(): Boolean {
        val cvcValue = viewBinding.etCardCvc.text.toString().trim()
        return if (cvcValue.isNotNullOrEmptyOrBlank()) {
            if (currentPaymentCreditCardFormatter!!.checkCvcRegex(cvcValue)) true else {
                FTPaymentSDK.showToast(getString(R.string.payment_addCreditCard_toast_cvcCountError))
                false
            }
        } else {
            FTPaymentSDK.showToast(getString(R.string.payment_addCreditCard_toast_cvc))
            false
        }
    }

    /**
     * All fields are emptied, the CVC limit goes back to 4 characters until cardSupport sets a
     * card-specific limit, the logo returns to the default, and the formatter falls back to the
     * default one.
     */
    private fun clearAllBankCardInfo() {
        with(viewBinding) {
            etCardNumber.setText("")
            etCardExpiryYy.setText("")
            etCardExpiryMm.setText("")
            etCardCvc.setText("")
            etCardZipCode.setText("")
            etCardCvc.filters = arrayOf(InputFilter.LengthFilter(4))

            ivCreditLogo.setImageResource(R.drawable.payment_ic_payment_method_default)

            currentPaymentCreditCardFormatter = defaultPaymentCreditCardFormatter
            etCardNumber.getFocus()
        }
    }

    /**
     * The container is emptied before the empty view is added, so repeated failures do not stack
     * several views.
     */
    override fun showErrorView() { //请求失败
        with(viewBinding) {
            with(paymentStripeAddCardErrorView) {
                this.removeAllViews()
                this.visibility = View.VISIBLE
                this.addView(getPaymentEmptyView(getString(R.string.payment_bind_card_data_error)))
            }
        }
    }

    /**
     * The condition is copied to a local first so the null check smart-casts for the rest of the
     * method.
     */
    override fun showPaymentCardCondition() {
        val paymentCardCondition = this.paymentCardCondition
        if (null == paymentCardCondition) {
            this.showErrorView()
        } else {
            this.initCardRegexFormatter(paymentCardCondition)

            with(viewBinding) {
                paymentStripeAddCardErrorView.visibility = View.GONE
                // Both the region row and the zip row are tied to the countries list, so a null or
                // empty list hides both.
                llIssueRegion.visibility = if (paymentCardCondition.countries.isNullOrEmpty()) View.GONE else View.VISIBLE
                llZipCode.visibility = if (paymentCardCondition.countries.isNullOrEmpty()) View.GONE else View.VISIBLE

                // 进行区域回显兜底判断
                getSelectCountry()?.let {
                    this.tvSelectCountry.text =
                        it.name // 回显上次选择的国家
                    updateZipCodeView(llZipCode, tvZipCodeTitle, etCardZipCode)
                }
                this.paymentCreditCardSupportImgView.setSupportImageList(getSupportBindCardIcon(paymentCardCondition)) //设置支持的卡
                // This runs after initCardRegexFormatter, so the default formatter it restores is
                // the one just built from this condition.
                this@PaymentStripeAddCardActivity.clearAllBankCardInfo()
                etCardNumber.popUpKeyboard()

                tvAddTips.visibility = if (paymentCardCondition.bindCardTip.isNotNullOrEmptyOrBlank()) View.VISIBLE else View.GONE
                tvAddTips.text = paymentCardCondition.bindCardTip
            }
        }
    }

    /**
     * Null card entries and cards with a blank rightImg are skipped; for example, three cards with
     * one blank image give a list of two strings.
     */
    private fun getSupportBindCardIcon(cardCondition: PaymentCardCondition): MutableList<String> {
        val supportBindCardIcon = mutableListOf<String>()
        cardCondition.supportCreditCard?.filterNotNull()?.forEach { card ->
            if (card.rightImg.isNotNullOrEmptyOrBlank()) {
                supportBindCardIcon.add(card.rightImg!!)
            }
        }
        return supportBindCardIcon
    }

    /**
     * 创建卡正则处理对象
     */
    private fun initCardRegexFormatter(cardCondition: PaymentCardCondition) {
        // A new regex formatter replaces any previous one each time a card condition is shown.
        paymentBankCardRegexFormatter = PaymentBankCardRegexFormatter(
            cardCondition.defaultCreditCard, cardCondition.supportCreditCard
        )

        paymentBankCardRegexFormatter?.apply {
            this.setOnCardCheckInterface(this@PaymentStripeAddCardActivity)
        }

        defaultPaymentCreditCardFormatter = PaymentDefaultCreditCardFormatter(cardCondition.defaultCreditCard)

        viewBinding.etCardNumber.setRegexFormatterWithUpdateText(paymentBankCardRegexFormatter, false)

    }

    /**
     * A null formatter is ignored, so the previous current formatter stays. An unsupported card
     * turns the number red and shows tvBadCard but leaves the CVC limit as it was, and
     * checkCardNumber then blocks submission. The number length limit and the logo are updated in
     * both cases.
     */
    override fun cardSupport(paymentCreditCardFormatter: IPaymentCreditCardFormatter?, isCreditCard: Boolean) {
        if (paymentCreditCardFormatter == null) {
            return
        }

        currentPaymentCreditCardFormatter = paymentCreditCardFormatter
        with(viewBinding) {
            tvBadCard.visibility = if (isCreditCard) View.GONE else View.VISIBLE
            if (isCreditCard) {
                etCardNumber.setTextColor(ColorStateList.valueOf(Color.parseColor("#333333")))

                val inputCvcFilters: Array<InputFilter> =
                    arrayOf(InputFilter.LengthFilter(paymentCreditCardFormatter.cvcLimit))
                etCardCvc.filters = inputCvcFilters
            } else {
                etCardNumber.setTextColor(ColorStateList.valueOf(Color.parseColor("#FF493B")))
            }
            ivCreditLogo.load(
                paymentCreditCardFormatter.cardImg,
                R.drawable.payment_ic_payment_method_default,
                R.drawable.payment_ic_payment_method_default
            )

            val inputNumFilters: Array<InputFilter> =
                arrayOf(InputFilter.LengthFilter(paymentCreditCardFormatter.numLimit))
            etCardNumber.filters = inputNumFilters

            // Focus moves on to the month only when the card type is known and the field length
            // equals numLimit exactly, for example 19 characters with a numLimit of 19.
            if (paymentCreditCardFormatter.creditCardType.isNotNullOrEmptyOrBlank() && etCardNumber.text.toString().length == paymentCreditCardFormatter.numLimit) {
                etCardExpiryMm.getFocus()
            }
        }

    }


    //==============================BaseView============================
    override fun onCountrySelected(countryName: String) {
        // The zip field is emptied on every country change before the zip row is updated for the
        // new selection.
        with(viewBinding) {
            tvSelectCountry.text = countryName
            etCardZipCode.clear()
            updateZipCodeView(llZipCode, tvZipCodeTitle, etCardZipCode)
        }
    }
}
