/*
 * Base screen for adding a payment card, with the card form left to a subclass. initView wires
 * everything up: the state ViewModel is observed, the country code extra and the cached card
 * condition are read, and the provider JSON is parsed into T using the subclass's type argument.
 * It then builds the country popup and initialises the presenter. The selected country controls
 * how the zip/postal field is set up and checked, and a real change of country is passed to the
 * subclass through onCountrySelected. An add-card state of 10 returns the card details with
 * RESULT_OK, 30 shows an alert, and pressing back asks for confirmation before cancelling.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.business.bind.IPaymentMethodCardData
import ca.jalvabex.android.payment.business.bind.credit.PaymentCreditCardConfigCacheUtil
import ca.jalvabex.android.payment.business.bind.credit.view.IssuingRegionPopupWindow
import ca.jalvabex.android.payment.business.bind.credit.view.adapter.PaymentPostalCodeRuleFormatter
import ca.jalvabex.android.payment.business.bind.credit.view.adapter.PaymentTextInputFilter
import ca.jalvabex.android.payment.business.bind.credit.view.widgets.PaymentPostalCodeFormatEditText
import ca.jalvabex.android.payment.model.bean.PaymentAddPaymentMethodState
import ca.jalvabex.android.payment.model.response.bind.PaymentCardCondition
import ca.jalvabex.android.payment.model.response.bind.PaymentCountry
import ca.jalvabex.android.payment.model.response.bind.PaymentWalletMethod
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.showAlertMsg
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.showMultiButtonDialog
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.showPromptDialog
import ca.jalvabex.android.payment.paymentsdkui.base.view.PaymentBaseMVPActivity
import ca.jalvabex.android.payment.util.GsonUtils
import ca.jalvabex.android.payment.vm.bind.PaymentAddCreditCardVM
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.regex.Pattern

/**
 * A concrete subclass must name T directly as the first type argument of its superclass, because
 * getTClass reads that argument through reflection to parse providerData.
 */
abstract class PaymentBaseAddCardActivity<T, B : ViewBinding> :
    PaymentBaseMVPActivity<B, PaymentAddCardContact.View, PaymentAddCardPresenter>(),
    PaymentAddCardContact.View, IssuingRegionPopupWindow.OnSelectedListener {

    /**
     * These literal titles go straight onto the zip field's title view; only the hints come from
     * resources.
     */
    companion object {
        const val POSTAL_CODE = "Postal Code"
        const val ZIP_CODE = "Zip Code"
    }

    /**
     * Assigned in initIssuingRegionPopupWindow during initView, so calling showSelectCountry
     * before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var issuingRegionPopupWindow: IssuingRegionPopupWindow
    /**
     * Stays null when there is no cached condition or its providerData is null.
     */
    protected var cardProviderData: T? = null

    private lateinit var paymentAddCreditCardVM: PaymentAddCreditCardVM
    /**
     * The current issuing country, which updateZipCodeView, checkZipCode and showSelectCountry all
     * read; it stays null when the condition lists no countries.
     */
    private var selectPaymentCountry: PaymentCountry? = null
    protected var countryId: String? = null
    protected var currentProvider: String? = null
    protected var paymentCardCondition: PaymentCardCondition? = null

    override fun handleAction(requestId: String, reason: String?) {
        // The explicit super<PaymentAddCardContact.View> picks that interface's default
        // implementation from among the inherited ones.
        super<PaymentAddCardContact.View>.handleAction(requestId, reason)
    }

    override fun showLoadingDialog() = showLoading()

    override fun dismissLoadingDialog() = dismissLoading()

    override fun getBindCardChannelError(errorMsg: String) {
        // The error message is carried in the Fail state through the observer, which shows the
        // default failure text when its msg is empty.
        paymentAddCreditCardVM.addPaymentMethodStateLive
            .setValue(PaymentAddPaymentMethodState.Fail(errorMsg))
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The ViewModel is scoped to this activity, so it is assigned here before any presenter
        // callback can post a state to it.
        paymentAddCreditCardVM = ViewModelProvider(this)[PaymentAddCreditCardVM::class.java]

        paymentAddCreditCardVM.addPaymentMethodStateLive.observe(this, Observer {
            // The state is cast unchecked to the IPaymentMethodCardData form that
            // setAddPaymentMethodState expects.
            setAddPaymentMethodState(it as PaymentAddPaymentMethodState<IPaymentMethodCardData>)
        })
        // Null when the caller did not send the extra; it is passed to the presenter as it is.
        countryId = intent.getStringExtra("key_country_code")
        // Taken from the shared cache; if it is null, the provider, provider data and countries
        // all stay null.
        paymentCardCondition = PaymentCreditCardConfigCacheUtil.getInstance().paymentCardCondition
        paymentCardCondition?.run {
            currentProvider = this.provider

            if (this.providerData != null) {
                // For example, a subclass declared as PaymentBaseAddCardActivity<Foo, FooBinding>
                // gets providerData parsed as Foo.
                cardProviderData = GsonUtils.fromJson(this.providerData, getTClass())
            }
        }
        // Must run after paymentCardCondition is set, because the popup and the default selection
        // read its countries.
        initIssuingRegionPopupWindow()

        (supportPresenter as PaymentAddCardPresenter)
            .init(this, countryId, currentProvider, paymentCardCondition?.requestId)
        // The callback is enabled, so back presses always show the leave dialog instead of closing
        // the screen at once.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showBackTips()
                }
            })


    }

    // Resolves the runtime type of T from the concrete subclass's generic superclass.
    private fun getTClass(): Type {
        // Throws ClassCastException when the runtime class's direct superclass is not
        // parameterized, for example a subclass of a subclass that names no type arguments.
        return (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    }


    internal fun setAddPaymentMethodState(addPaymentMethodState: PaymentAddPaymentMethodState<IPaymentMethodCardData>): Unit {
        // Loading is dismissed for every state; states other than 10 and 30 do nothing further.
        dismissLoading()
        // 10: card bound successfully, 30: binding failed
        when (addPaymentMethodState.state) {
            10 -> {
                // The caller receives the card id, bind type, provider and biz number under these
                // keys, then the screen finishes.
                Intent().apply {
                    putExtra(
                        "key_bind_payment_method_card_id",
                        addPaymentMethodState.data.cardId
                    )
                    putExtra(
                        "key_bind_payment_method_type",
                        addPaymentMethodState.data.bindType
                    )
                    putExtra(
                        "key_bind_payment_method_provider",
                        addPaymentMethodState.data.bindProvider
                    )
                    putExtra(
                        "key_bind_payment_method_bizno",
                        addPaymentMethodState.data.bizNo
                    )
                    setResult(Activity.RESULT_OK, this)
                }
                finish()
            }
            30 -> {
                // A Fail state with an empty message, such as one posted by
                // getBindCardChannelError with "", falls back to the default card-verification
                // failure text.
                if (addPaymentMethodState.msg.isNullOrEmpty()) {
                    addPaymentMethodState.msg = getString(R.string.payment_addCreditCard_dialog_failureToVerifyCard)
                }
                addPaymentMethodState.msg.showAlertMsg(context = this@PaymentBaseAddCardActivity)
            }
        }

    }

    /**
     * The base MVP activity uses this factory to create the presenter that initView later
     * initialises.
     */
    override fun createFactory(): IPresenter.Factory<PaymentAddCardContact.View, PaymentAddCardPresenter> {
        return object : IPresenter.Factory<PaymentAddCardContact.View, PaymentAddCardPresenter> {
            override fun create(): PaymentAddCardPresenter {
                return PaymentAddCardPresenter()
            }
        }
    }

    private fun initIssuingRegionPopupWindow() {
        issuingRegionPopupWindow = IssuingRegionPopupWindow(this)
        issuingRegionPopupWindow.setCountryList(paymentCardCondition?.countries)
        issuingRegionPopupWindow.setSelectedListener(this)
        // Null entries are skipped, and the loop keeps overwriting, so when several countries are
        // checked the last one in the list wins.
        paymentCardCondition?.let {
            it.countries?.filterNotNull()?.let {
                for (country in it) {
                    if (country.checked) {
                        selectPaymentCountry = country
                    }
                }
            }
        }
        // When no country is checked, the first entry of the raw list becomes the default.
        if (selectPaymentCountry == null) {
            if (!paymentCardCondition?.countries.isNullOrEmpty()) {
                selectPaymentCountry = paymentCardCondition?.countries?.get(0)
            }
        }
    }

    override fun onSelectedCountry(countryInfo: PaymentCountry?) {
        // A null choice or a repeat of the current id is ignored; a new country is stored even
        // when the subclass is not notified because of a null id or blank name.
        if (countryInfo == null) return
        if (selectPaymentCountry != null && countryInfo.id == selectPaymentCountry!!.id) return
        selectPaymentCountry = countryInfo
        if (countryInfo.id != null && countryInfo.name.isNotNullOrEmptyOrBlank()) {
            onCountrySelected(countryInfo.name)
        }
    }

    protected abstract fun onCountrySelected(countryName: String)


    fun updateZipCodeView(
        zipView: ViewGroup,
        title: TextView,
        content: PaymentPostalCodeFormatEditText
    ) {
        selectPaymentCountry?.let {
            // The field is cleared on each call, even when it is about to be hidden.
            content.setText("")
            // A postType of "NONE" hides the field, "ZIP" gets the Zip Code title and hint, and
            // any other value gets the Postal Code ones.
            if (it.postType == "NONE") {
                zipView.visibility = View.GONE
            } else {
                zipView.visibility = View.VISIBLE
                // These two filters replace any filters already on the field: a maximum length of
                // postLimit, and the character filter for the country's inputType.
                val filters = arrayOfNulls<InputFilter>(2)
                filters[0] = InputFilter.LengthFilter(it.postLimit)
                filters[1] = PaymentTextInputFilter(it.inputType)
                content.filters = filters
                content.setRegexFormatterWithUpdateText(PaymentPostalCodeRuleFormatter(it), false)

                val inputType = getZipCodeInputType(it.inputType)
                content.inputType = inputType

                if ("ZIP" == it.postType) {
                    title.text = ZIP_CODE
                    content.setHint(R.string.payment_addCreditCard_plsInputZipCode)
                } else {
                    title.text = POSTAL_CODE
                    content.setHint(R.string.payment_addCreditCard_plsInputPostalCode)
                }
            }
        }
    }

    fun getSelectCountry(): PaymentCountry? {
        return selectPaymentCountry
    }

    fun checkZipCode(zipCode: String?): Boolean {
        // Returns false when no country is selected, and true for a "NONE" country without looking
        // at zipCode.
        selectPaymentCountry?.let {
            val zipCodeTips = if ("ZIP" == it.postType) {
                getString(R.string.payment_addCreditCard_toast_zipCode)
            } else {
                getString(R.string.payment_addCreditCard_toast_postalCode)
            }
            val zipCodeError = if ("ZIP" == it.postType) {
                getString(R.string.payment_addCreditCard_toast_zipCodeIncorrect)
            } else {
                getString(R.string.payment_addCreditCard_toast_postalCodeIncorrect)
            }
            if ("NONE" != it.postType) {
                if (!zipCode.isNotNullOrEmptyOrBlank()) {
                    FTPaymentSDK.showToast(zipCodeTips)
                    return false
                }
                // The whole input must match the country's regex; with regex \d{5}, "123456" fails
                // and shows the incorrect-code toast.
                if (!Pattern.compile(it.regex).matcher(zipCode.toString()).matches()) {
                    FTPaymentSDK.showToast(zipCodeError)
                    return false
                }
            }
            return true
        }
        return false
    }

    private fun getZipCodeInputType(inputType: String): Int {
        // Unknown values fall back to text, so only "number" gives a numeric keyboard.
        return when (inputType) {
            "text" -> {
                InputType.TYPE_CLASS_TEXT
            }
            "number" -> {
                InputType.TYPE_CLASS_NUMBER
            }
            else -> {
                InputType.TYPE_CLASS_TEXT
            }
        }
    }

    fun showSelectCountry(view: View) {
        issuingRegionPopupWindow.showPopuwindow(view)
        // The popup is shown first, then the current country's id is marked as selected.
        issuingRegionPopupWindow.setCurrentSelectItem(selectPaymentCountry?.id)
    }

    fun showZipCodeTips() {
        // A one-button prompt that explains the zip code field, with no other effect.
        PaymentWalletMethod.PromptInfo().apply {
            setButton(this@PaymentBaseAddCardActivity.getString(R.string.payment_addCreditCard_gotIt))
            setTitle(this@PaymentBaseAddCardActivity.getString(R.string.payment_addCreditCard_zipCode))
            setDesc(this@PaymentBaseAddCardActivity.getString(R.string.payment_addCreditCard_zipCodeQuestion))

        }.showPromptDialog(this)
    }

    protected fun showBackTips() {
        var content = getString(R.string.payment_addCreditCard_dialog_confirmOrderFinish)
        var cancel = getString(R.string.payment_addCreditCard_dialog_stay)
        var confirm = getString(R.string.payment_addCreditCard_dialog_leave)
        // "Stay" only closes the dialog, while "Leave" sets RESULT_CANCELED and finishes.
        content.showMultiButtonDialog(
            this,
            null,
            false,
            false,
            cancel,
            confirm,
            { _, popupView ->
                popupView?.dismiss()
            },
            { _, popupView ->
                popupView?.dismiss()
                setResult(RESULT_CANCELED)
                finish()
            }).showDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // After the base handling, every result is passed on to the presenter so that it can
        // finish flows it started.
        super.onActivityResult(requestCode, resultCode, data)
        (supportPresenter as PaymentAddCardPresenter)
            .onActivityResult(requestCode, resultCode, data)
    }
}
