/*
 * Hosts the card-binding screen for the Adyen channel. Once a country is chosen, it builds an
 * Adyen checkout configuration, attaches a card component to the layout and passes the submitted
 * card data to the presenter for binding. When the presenter returns a 3DS action, handleAction
 * stores the request id and opens a separate verification activity through a launcher registered
 * in onCreate. That activity's result goes back to the presenter together with the stored id. The
 * configuration must exist before attachCardComponent runs, and each country change rebuilds both
 * the configuration and the component. Missing provider data is reported to the presenter and
 * shown as an error view.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import ca.jalvabex.android.common.dp2px
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.international.language.InternationalLanguageManager
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.api.bean.PaymentTrackException
import ca.jalvabex.android.payment.business.bind.adyen.AdyenCreditCardBindParams
import ca.jalvabex.android.payment.business.pay.adyen.getAdyenEnvironment
import ca.jalvabex.android.payment.common.PaymentPayUnknownError
import ca.jalvabex.android.payment.databinding.PaymentActivityAdyenAddCreditCardBinding
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.hideSoftKeyboard
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentAdyen3DsResultRequest
import ca.jalvabex.android.payment.paymentsdkui.usecase.PaymentBindAdyenRequest
import ca.jalvabex.android.payment.track.PaymentTrackControl
import ca.jalvabex.android.payment.util.GsonUtils
import ca.jalvabex.android.payment.util.XiaomiUtils
import ca.jalvabex.android.widgets.toolbar.CusToolBar
import com.adyen.checkout.card.AddressConfiguration
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.card.CardComponentState
import com.adyen.checkout.card.card
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.AddressLookupCallback
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.ComponentError
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.ui.core.internal.ui.view.AdyenTextInputEditText
import org.json.JSONObject
import java.util.Locale

/**
 * 为adyen渠道的绑卡协议
 */
class PaymentAdyenAddCardActivity :
    PaymentBaseAddCardActivity<AdyenCreditCardBindParams, PaymentActivityAdyenAddCreditCardBinding>(), PaymentAddCardContact.View,
    AddressLookupCallback {

    /**
     * Id of the bind request that produced the current 3DS action. It is set in handleAction and
     * sent back with the verification result, and stays null until an action arrives.
     */
    private var bindCardRequestId: String? = null
    /**
     * Current Adyen card component. It is replaced on each successful attach and is null before
     * the first one and after onDestroy.
     */
    private var cardComponent: CardComponent? = null
    /**
     * Assigned only by initCheckoutConfig. updateCardComponent checks isInitialized to decide
     * whether a failed rebuild can fall back to the previous value.
     */
    private lateinit var checkoutConfig: CheckoutConfiguration
    /**
     * Registered in onCreate, before the activity starts, as the activity-result API requires.
     * handleAction uses it to open the 3DS screen.
     */
    private lateinit var verify3DsLauncher: ActivityResultLauncher<Intent>

    /**
     * Receives events from the card component. Only submit and error are handled;
     * additional-details events are ignored.
     */
    private val cardComponentCallback = object : ComponentCallback<CardComponentState> {
        override fun onAdditionalDetails(actionComponentData: ActionComponentData) {

        }

        // Every component error is reported with the same generic message, and the ComponentError
        // itself is not forwarded.
        override fun onError(componentError: ComponentError) {
            this@PaymentAdyenAddCardActivity.supportPresenter.sendBindCardErrorMsg(
                this@PaymentAdyenAddCardActivity.cardProviderData,
                errorMsg = "bind card error"
            )
        }

        override fun onSubmit(state: CardComponentState) {
            // Submissions without a payment method are dropped silently. The request carries the
            // config id, the payment method serialized with null fields kept, the billing postal
            // code (null when no address was collected) and the default WebView user agent.
            if (state.data.paymentMethod != null) {
                this@PaymentAdyenAddCardActivity.supportPresenter.bindAdyenCard(
                    PaymentBindAdyenRequest(this@PaymentAdyenAddCardActivity.cardProviderData?.configId,
                        GsonUtils.toJsonWithNullField(state.data.paymentMethod),
                        state.data.billingAddress?.postalCode,
                        WebSettings.getDefaultUserAgent(this@PaymentAdyenAddCardActivity))
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        verify3DsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->

            val resultCode = result.resultCode
            val data = result.data
            // Cancelled or failed results are ignored, so handleVerifyResult and its loading
            // indicator are not triggered.
            if (resultCode == RESULT_OK) {
                // From API 33 (TIRAMISU) the typed getParcelableExtra overload is used, and older
                // releases fall back to the generic one. Both read the same extra key.
                val result: PaymentAdyenComponentResult? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.getParcelableExtra(
                        "key_payment_adyen_3ds_result_data",
                        PaymentAdyenComponentResult::class.java
                    )
                } else {
                    data?.getParcelableExtra<PaymentAdyenComponentResult>("key_payment_adyen_3ds_result_data")
                }
                handleVerifyResult(result)
            }
        }
    }

    /**
     * Turns the 3DS screen's result into a presenter call. Loading is shown first in every case. A
     * null result is reported as a bind error. Any status other than adyen_3ds_success is also
     * reported as a bind error, with the result's own code and message.
     */
    private fun handleVerifyResult(result: PaymentAdyenComponentResult?) {
        showLoading()
        if (result == null) {
            this.supportPresenter.sendBindCardErrorMsg(this.cardProviderData, errorMsg = "get 3ds data error")
            return
        }
        if (result.status == "adyen_3ds_success") {
            this.supportPresenter.verifyAdyen3DsResult(
                PaymentAdyen3DsResultRequest().apply {
                    // The id saved by handleAction ties this verification to the original bind
                    // request.
                    requestId = this@PaymentAdyenAddCardActivity.bindCardRequestId
                    actionComponentJson = result.actionJsonStr
                    paymentData = result.paymentDataStr
                },
                this.cardProviderData?.configId
            )
        } else {
            this.supportPresenter.sendBindCardErrorMsg(this.cardProviderData, result.errorCode?.toString(), result.errorMsg)
        }
    }

    /**
     * Called with the action JSON from a bind response. The request id must be stored before
     * launching, because the activity result only carries the 3DS outcome.
     */
    override fun handleAction(actionString: String, requestId: String?) {
        this.bindCardRequestId = requestId
        val params = PaymentAdyen3DsVerityParams(this.cardProviderData?.adyenEnv,
            this.cardProviderData?.clientKey,
            this.cardProviderData?.urlScheme,
            actionString)
        PaymentAdyen3DSActivity.start(this, params, verify3DsLauncher)
    }

    /**
     * A postType of NONE builds the form without a postal code, and any other value, including
     * null, requires one. With no selected country nothing is rebuilt.
     */
    override fun onCountrySelected(countryName: String) {
        this.viewBinding.tvSelectCountry.text = countryName
        this.getSelectCountry()?.let {
            updateCardComponent(it.postType != "NONE")
        }
    }


    private fun updateCardComponent(needPostalCode: Boolean) {
        // All three provider fields are needed: environment and key for the configuration, and
        // payment methods for the component.
        if (this.cardProviderData?.adyenEnv == null || this.cardProviderData?.clientKey == null || this.cardProviderData?.paymentMethods == null) {
            this.supportPresenter.sendBindCardErrorMsg(
                this.cardProviderData,
                PaymentPayUnknownError.AdyenBindParamsNullError.errorCode.toString(),
                PaymentPayUnknownError.AdyenBindParamsNullError.errorMsg
            )
            showErrorView()
            return
        }
        try {
            // If building the configuration throws, the failure is tracked; on a first call the
            // error view is shown and no component is attached, while on later calls the previous
            // configuration is reused.
            initCheckoutConfig(needPostalCode)
        } catch (e: Exception) {
            val trackException =
                PaymentTrackException.Builder()
                    .setEventModule("PAYMENT_SDK_CHANNEL_BIND_ERROR")
                    .setEventKey("payment_sdk_bind_error")
                    .setDesc("adyen config data error").build()
            PaymentTrackControl.getInstance().trackException(trackException)
            if (!this::checkoutConfig.isInitialized) {
                showErrorView()
                return
            }
        }
        attachCardComponent()
    }

    override fun createViewBinding(): PaymentActivityAdyenAddCreditCardBinding {
        return PaymentActivityAdyenAddCreditCardBinding.inflate(layoutInflater)
    }

    override fun getBindView(): PaymentAddCardContact.View = this

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        this.viewBinding.paymentAntAddCreditCardToolbar.apply {
            setCenterTitle(R.string.payment_addCreditCard_title)
            this.setTitleClickListener(object : CusToolBar.ClickListener {
                override fun onLeftClickCallback() {
                    // The component gets the back event first. The leave prompt is shown only when
                    // the component is absent or does not consume the event.
                    if (cardComponent?.handleBackPress() != true) {
                        showBackTips()
                    }
                }

                override fun onRightClickCallback() {

                }
            })
        }
        // The keyboard is hidden before the country picker opens.
        this.viewBinding.rlIssuingRegion.onNoDoubleClickListener {
            it.hideSoftKeyboard()
            showSelectCountry(it)
        }
    }

    /**
     * Initial setup goes through showPaymentCardCondition, which attaches the form if a country is
     * already selected.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showPaymentCardCondition()
    }

    /**
     * adyen checkout configuration
     */
    private fun initCheckoutConfig(needPostalCode: Boolean) {
        // The amount is fixed at zero euros, the store-payment toggle is hidden and the holder
        // name is mandatory. The address configuration is the only part that varies between calls.
        val config = CheckoutConfiguration(
            environment =
            this.cardProviderData?.adyenEnv.getAdyenEnvironment(),
            clientKey = this.cardProviderData?.clientKey ?: "",
            shopperLocale = getLocale(),
            amount = Amount("EUR", 0)
        ) {
            card {
                this.holderNameRequired = true
                this.showStorePaymentField = false
                if (needPostalCode) {
                    this.setAddressConfiguration(AddressConfiguration.PostalCode())
                } else {
                    this.setAddressConfiguration(AddressConfiguration.None)
                }

            }
        }
        checkoutConfig = config
    }

    /**
     * Maps the cached language-only French locale to France. For example, Locale("fr") becomes
     * fr_FR, while fr_CA passes through unchanged, as do all other locales.
     */
    private fun getLocale(): Locale {
        return InternationalLanguageManager.instance.getCachedLocale(this).let {
            if (it == Locale.FRENCH) {
                Locale.FRANCE
            } else {
                it
            }
        }
    }


    /**
     * Shrinks the bottom padding of five card fields by 8dp when XiaomiUtils requires it. For
     * example, if 8.dp2px() returns 24, a padding of 40 becomes 16. The lookups expect each field
     * id to be present in the attached card view.
     */
    private fun updateEdittextPadding() {
        if (XiaomiUtils.needFixedEdittextPadding()) {
            this.viewBinding.cardView.findViewById<AdyenTextInputEditText>(R.id.editText_cardNumber).let {
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, it.paddingBottom - 8.dp2px())
            }

            this.viewBinding.cardView.findViewById<AdyenTextInputEditText>(R.id.editText_expiryDate).let {
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, it.paddingBottom - 8.dp2px())
            }

            this.viewBinding.cardView.findViewById<AdyenTextInputEditText>(R.id.editText_securityCode).let {
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, it.paddingBottom - 8.dp2px())
            }

            this.viewBinding.cardView.findViewById<AdyenTextInputEditText>(R.id.editText_postalCode).let {
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, it.paddingBottom - 8.dp2px())
            }

            this.viewBinding.cardView.findViewById<AdyenTextInputEditText>(R.id.editText_cardHolder).let {
                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, it.paddingBottom - 8.dp2px())
            }
        }
    }

    private fun attachCardComponent() {
        // Without a payment-methods JSON string nothing is attached.
        val data = this.cardProviderData?.paymentMethods ?: return
        val paymentMethodsApiResponse = PaymentMethodsApiResponse.SERIALIZER.deserialize(JSONObject(data))
        // Only the first method of type scheme is used. If the response has none, no new component
        // is attached and the earlier one, if any, stays in place.
        val paymentMethod = paymentMethodsApiResponse.paymentMethods.orEmpty().firstOrNull { it.type == "scheme" }
        if (paymentMethod != null) {
            // A time-based key gives each call its own component instance instead of the one
            // stored under an earlier key, so a rebuilt configuration takes effect.
            cardComponent = CardComponent.PROVIDER.get(
                activity = this,
                paymentMethod = paymentMethod,
                checkoutConfiguration = this.checkoutConfig,
                callback = this.cardComponentCallback,
                key = System.currentTimeMillis().toString()
            )
            // 设置地址查询回调
            cardComponent?.setAddressLookupCallback(this)
            // cardComponent was assigned just above. The component is bound to this activity as
            // its lifecycle owner.
            this.viewBinding.cardView.attach(cardComponent!!, this@PaymentAdyenAddCardActivity)
            // Posting defers the padding change until after the attach has been processed, when
            // the component's input views can be found.
            this.viewBinding.root.post {
                updateEdittextPadding()
            }
        }
    }

    /**
     * Hides any earlier error view, then builds the form for the preselected country.
     */
    override fun showPaymentCardCondition() {
        //不需要提示,银行卡只展示adyen的表单

        this.viewBinding.paymentAdyenAddCardErrorView.apply {
            this.visibility = View.GONE
        }
        this.getSelectCountry()?.let {
            onCountrySelected(it.name)
        }
    }


    /**
     * Clearing first keeps repeated calls from stacking several empty views.
     */
    override fun showErrorView() {
        this.viewBinding.paymentAdyenAddCardErrorView.let {
            it.removeAllViews()
            it.visibility = View.VISIBLE
            it.addView(getPaymentEmptyView(getString(R.string.payment_bind_card_data_error)))
        }
    }

    /**
     * 处理检查邮编回调
     */
    override fun onQueryChanged(query: String) = Unit

    override fun onDestroy() {

        // Drops the reference to the component before the activity is destroyed.
        cardComponent = null
        super.onDestroy()
    }

}
