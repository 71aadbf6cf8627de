/*
 * Collects a card number, expiry, CVV, postal code and issuing country, submits them for Stripe
 * binding, and returns the new card id to the caller. Input views turn each edit and focus loss
 * into a ViewModel event. The ViewModel's uiState flow is drawn back onto the same views, and its
 * bindCardInput flow starts the bind call. The presenter runs the BIN lookup and the bind, and
 * answers through the View callbacks at the bottom. Those callbacks either become ViewModel events
 * again or close the page with RESULT_OK. Validation rules are read from the cached card condition
 * once, in initData.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import ca.jalvabex.android.common.IntentStringProperty
import ca.jalvabex.android.common.hideSoftKeyboard
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.common.showSoftKeyboard
import ca.jalvabex.android.mvp.iml.IPresenter
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.api.bean.PaymentTrackException
import ca.jalvabex.android.payment.business.bind.credit.PaymentCreditCardConfigCacheUtil
import ca.jalvabex.android.payment.databinding.PaymentActivityStripeAddCardV2Binding
import ca.jalvabex.android.payment.paymentsdkui.base.ktx.showMultiButtonDialog
import ca.jalvabex.android.payment.paymentsdkui.base.view.PaymentBaseMVPActivity
import ca.jalvabex.android.payment.track.PaymentTrackControl
import ca.jalvabex.android.payment.vm.bind.addcard_v2.PaymentStripeAddCardEvent
import ca.jalvabex.android.payment.vm.bind.addcard_v2.PaymentStripeAddCardUiState
import ca.jalvabex.android.payment.vm.bind.addcard_v2.PaymentStripeAddCardViewModel
import ca.jalvabex.android.payment.vm.bind.addcard_v2.PaymentStripeBindCardErrorModuleType
import ca.jalvabex.android.payment.vm.bind.addcard_v2.PaymentStripeBindCardFailure
import ca.jalvabex.android.payment.vm.bind.addcard_v2.PaymentStripeBindCardInputData
import ca.jalvabex.android.payment.vm.bind.addcard_v2.PaymentStripeBindChannelConfig
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2.PaymentStripeCardAddInputBaseView
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2.PaymentStripeCvvErrorTipPopup
import kotlinx.coroutines.launch
import org.json.JSONObject

class PaymentStripeAddCardActivityV2 :
    PaymentBaseMVPActivity<PaymentActivityStripeAddCardV2Binding, PaymentAddCardContactV2.View, PaymentAddCardPresenterV2>(),
    PaymentAddCardContactV2.View {

    /**
     * Obtained through ViewModelProvider on this activity, so the same instance survives
     * configuration changes.
     */
    private val viewModel: PaymentStripeAddCardViewModel by lazy { ViewModelProvider(this)[(PaymentStripeAddCardViewModel::class.java)] }
    /**
     * Read from the cache on first access and kept after that. It may be null; handleBindCardInput
     * refuses to bind in that case, and the BIN lookup then sends a null requestId.
     */
    private val bindChannelConfig by lazy { PaymentStripeBindChannelConfig.from(PaymentCreditCardConfigCacheUtil.getInstance().paymentCardCondition) }
    /**
     * These four values are read through IntentStringProperty under these extra keys. They are
     * passed on to the presenter for the BIN lookup and the bind.
     */
    private val pageCountryId by IntentStringProperty("key_country_code")
    private val pageSource by IntentStringProperty("key_page_source")
    private val clientSecretKey by IntentStringProperty("key_client_secret_key")
    private val txnNo by IntentStringProperty("key_txn_no")

    override fun createFactory(): IPresenter.Factory<PaymentAddCardContactV2.View, PaymentAddCardPresenterV2> =
        object : IPresenter.Factory<PaymentAddCardContactV2.View, PaymentAddCardPresenterV2> {
            override fun create(): PaymentAddCardPresenterV2 = PaymentAddCardPresenterV2()
        }

    override fun createViewBinding() = PaymentActivityStripeAddCardV2Binding.inflate(layoutInflater)

    override fun getBindView(): PaymentAddCardContactV2.View = this

    /**
     * Closing through ivClose finishes without calling setResult, so the caller gets
     * RESULT_CANCELED. A tap on the root view hides the keyboard.
     */
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.apply {
            ivClose.onNoDoubleClickListener { finish() }
        }
        bindViewModel()
        setupClearFocusOnImeHidden()
        requestCardNumberInputFocus()
        viewBinding.root.onNoDoubleClickListener {
            hideSoftKeyboard()
        }
    }

    /**
     * 键盘收起时清除输入焦点。
     */
    private fun setupClearFocusOnImeHidden() {
        val rootView = viewBinding.root
        ViewCompat.setWindowInsetsAnimationCallback(
            rootView,
            object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat = insets

                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    val imeVisible = ViewCompat.getRootWindowInsets(rootView)
                        ?.isVisible(WindowInsetsCompat.Type.ime()) == true
                    // When the keyboard is dismissed by other means, such as the back key, the
                    // focused field still loses focus, as it does when the button takes focus
                    // before a save.
                    if (!imeVisible) {
                        currentFocus?.clearFocus()
                    }
                }
            }
        )
    }

    /**
     * 页面初始化后默认聚焦卡号输入框并拉起键盘。
     */
    private fun requestCardNumberInputFocus() {
        // Posted so that focusing and showing the keyboard happen after the view is attached and
        // laid out. setSelection puts the cursor at the end of any text, or at 0 when the text is
        // null.
        viewBinding.cardNumberInputView.post {
            viewBinding.cardNumberInputView.inputEditText.apply {
                requestFocus()
                setSelection(text?.length ?: 0)
                showSoftKeyboard(this)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.onEvent(PaymentStripeAddCardEvent.PageInitialized(pageCountryId))
        loadBindPageConfigFromCache()
    }

    private fun loadBindPageConfigFromCache() {
        val cachedCondition = PaymentCreditCardConfigCacheUtil.getInstance().paymentCardCondition
        // True only when cardRules is non-empty, cvcRules is non-null and postalRules is
        // non-empty. A null condition or null rulesV2 gives false. cardDuration is not required.
        val rulesV2Ready = cachedCondition?.rulesV2?.run {
            !cardRules.isNullOrEmpty() && cvcRules != null && !postalRules.isNullOrEmpty()
        } == true

        if (!rulesV2Ready) {
            PaymentTrackControl.getInstance().trackException(
                PaymentTrackException.Builder()
                    .setEventModule("PAYMENT_SDK_BAND_DATA_ERROR")
                    .setEventKey("bind_card_rules_v2_data_error")
                    .setDesc("V2绑卡页面校验规则数据异常 ")
                    .setExtra(JSONObject().apply {
                        put("cardDuration", cachedCondition?.rulesV2?.cardDuration?.toString())
                        put("postalRules", cachedCondition?.rulesV2?.postalRules?.toString())
                        put("cvcRules", cachedCondition?.rulesV2?.cvcRules?.toString())
                        put("cardRules", cachedCondition?.rulesV2?.cardRules?.toString())
                    })
                    .build()
            )
            // The exception is only tracked. The page stays open and the ViewModel never receives
            // CardRulesLoaded.
            return
        }

        // The !! operators here cannot fail, because rulesV2Ready is true only when rulesV2,
        // cardRules, cvcRules and postalRules are all non-null.
        val rulesV2 = cachedCondition?.rulesV2!!
        // When the cache gives no duration, 15 years is used as the card duration limit.
        val cardDurationLimit = rulesV2.cardDuration ?: 15
        viewModel.onEvent(
            PaymentStripeAddCardEvent.CardRulesLoaded(
                rules = rulesV2.cardRules!!,
                cardDurationYears = cardDurationLimit,
                cvcRule = rulesV2.cvcRules!!,
                postalRules = rulesV2.postalRules!!
            )
        )
    }

    /**
     * 订阅 ViewModel 状态和事件。
     */
    private fun bindViewModel() {
        bindInputListeners()

        // repeatOnLifecycle cancels both collectors when the activity drops below STARTED and
        // restarts them on the next start. The current state is therefore drawn again after the
        // page comes back.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect { state -> renderUiState(state) } }
                launch {
                    // The ViewModel hands over the form's input when a save is asked for.
                    viewModel.bindCardInput.collect { cardInput -> handleBindCardInput(cardInput) }
                }
            }
        }
    }

    /**
     * 校验绑卡渠道配置后，用当前输入数据调用 Presenter 绑卡。
     */
    private fun handleBindCardInput(cardInput: PaymentStripeBindCardInputData) {
        // Copied into a local so the null check smart-casts the lazy value.
        val channelConfig = bindChannelConfig
        // This failure uses the same BindCardFailed event as a presenter failure, but it never
        // shows the CVV bubble.
        if (channelConfig == null || !channelConfig.isValid()) {
            viewModel.onEvent(
                PaymentStripeAddCardEvent.BindCardFailed(
                    PaymentStripeBindCardFailure(
                        displayText = getString(R.string.payment_pay_data_error)
                    )
                )
            )
            return
        }
        // 结果通过 View 回调返回
        supportPresenter.bindCard(
            channelConfig,
            cardInput,
            pageSource,
            clientSecretKey,
            txnNo
        )
    }

    /**
     * 绑定输入框与 ViewModel 的事件入口。
     */
    private fun bindInputListeners() {
        val cardNumberInput = viewBinding.cardNumberInputView
        val expiryInput = viewBinding.expiryDateInputView
        val cvvInput = viewBinding.cvcInputView
        val zipCodeInput = viewBinding.zipCodeInputView
        // The order sets the next-field chain: card number, then expiry, then CVV, then postal
        // code.
        bindAutoFocusChain(
            cardNumberInput,
            expiryInput,
            cvvInput,
            zipCodeInput
        )

        cardNumberInput.onTextChanged = { text ->
            viewModel.onEvent(PaymentStripeAddCardEvent.CardNumberChanged(text))
        }
        cardNumberInput.onBinPrefixChanged = { bin ->
            supportPresenter.requestCardIssuingCountryByBin(
                bin = bin,
                requestId = bindChannelConfig?.requestId,
                countryId = pageCountryId,
                origin = pageSource,
                clientSecretKey = clientSecretKey,
                txnNo = txnNo
            )
        }
        cardNumberInput.onFocusLost = {
            viewModel.onEvent(PaymentStripeAddCardEvent.CardNumberFocusLost)
        }

        expiryInput.onTextChanged = { text ->
            viewModel.onEvent(PaymentStripeAddCardEvent.ExpiryChanged(text))
        }
        expiryInput.onFocusLost = {
            viewModel.onEvent(PaymentStripeAddCardEvent.ExpiryFocusLost)
        }

        cvvInput.onTextChanged = { text ->
            viewModel.onEvent(PaymentStripeAddCardEvent.CvvChanged(text))
        }
        cvvInput.onFocusLost = {
            viewModel.onEvent(PaymentStripeAddCardEvent.CvvFocusLost)
        }

        zipCodeInput.onTextChanged = { text ->
            viewModel.onEvent(PaymentStripeAddCardEvent.ZipCodeChanged(text))
        }
        // Unlike the other fields, the postal code sends its current text along with the
        // focus-lost event.
        zipCodeInput.onFocusLost = {
            viewModel.onEvent(
                PaymentStripeAddCardEvent.ZipCodeFocusLost(viewBinding.zipCodeInputView.getText())
            )
        }

        viewBinding.orderZipCodeView.onOrderZipCodeClick = { zipCode ->
            viewModel.onEvent(PaymentStripeAddCardEvent.OrderZipCodeClicked(zipCode))
        }
        viewBinding.issuingCountryView.onCountrySelected = { countryCode, countryName ->
            viewModel.onEvent(
                PaymentStripeAddCardEvent.IssuingCountrySelected(
                    countryId = countryCode,
                    displayName = countryName
                )
            )
        }

        // Focus is moved away first, so the field being edited sends its focus-lost event before
        // SaveClicked is sent.
        viewBinding.submitCardInfoBtn.onButtonClick = {
            clearInputFocusBeforeSave()
            viewModel.onEvent(PaymentStripeAddCardEvent.SaveClicked)
        }
    }

    /**
     * 提交前将焦点移到提交按钮，使输入框失去焦点并触发失焦回调。
     */
    private fun clearInputFocusBeforeSave() {
        // The button is made focusable so that requestFocus can take focus away from the inputs.
        // It stays focusable after the save.
        viewBinding.submitCardInfoBtn.isFocusable = true
        viewBinding.submitCardInfoBtn.isFocusableInTouchMode = true
        viewBinding.submitCardInfoBtn.requestFocus()
    }

    /**
     * Each view except the last gets a supplier for the view after it. For four inputs,
     * dropLast(1) leaves indices 0 to 2, which link to 1 to 3, giving three links. With zero or
     * one input, no link is set.
     */
    private fun bindAutoFocusChain(vararg inputViews: PaymentStripeCardAddInputBaseView<*, *>) {
        inputViews.dropLast(1).forEachIndexed { index, inputView ->
            val nextInput = inputViews[index + 1]
            inputView.setNextInput { nextInput }
        }
        updateInputImeOptions(*inputViews)
    }

    private fun updateInputImeOptions(vararg inputViews: PaymentStripeCardAddInputBaseView<*, *>) {
        // Also called after every render, so the IME options are refreshed on each state change.
        inputViews.forEach { it.updateImeOptions() }
    }

    /**
     * 将 UI 状态逐字段同步到对应子控件。
     */
    private fun renderUiState(state: PaymentStripeAddCardUiState) {
        // Every field is pushed on each emission, whichever part of the state changed.
        viewBinding.cardNumberInputView.updateViewWithData(state.cardNumberState)
        viewBinding.issuingCountryView.updateViewWithData(state.issuingCountryState)
        viewBinding.expiryDateInputView.updateViewWithData(state.expiryState)
        viewBinding.cvcInputView.updateViewWithData(state.cvvState)
        viewBinding.zipCodeInputView.updateViewWithData(state.zipCodeState)
        viewBinding.orderZipCodeView.setOrderZipCode(state.orderZipCodeState.zipCode)
        viewBinding.submitCardInfoBtn.apply {
            setButtonEnabled(state.isSaveButtonEnabled)
            // The button reads retry when the state asks for it, and save otherwise.
            setButtonText(
                if (state.showRetryButton) {
                    R.string.payment_stripe_add_card_btn_retry
                } else {
                    R.string.payment_stripe_add_card_btn_save
                }
            )
        }
        viewBinding.errorMsgView.updateViewWithData(state.saveErrorDisplayState)
        updateInputImeOptions(
            viewBinding.cardNumberInputView,
            viewBinding.expiryDateInputView,
            viewBinding.cvcInputView,
            viewBinding.zipCodeInputView
        )
        // Called after every render, following the error display update.
        viewModel.clearBindErrorFeedback()
    }

    /**
     * The presenter callbacks below are passed into the ViewModel as events, so the state stays in
     * one place.
     */
    override fun onIssuingCountryPickerRequired(pageCountryId: String?) {
        viewModel.onEvent(
            PaymentStripeAddCardEvent.IssuingCountryPickerRequired(
                defaultCountryId = pageCountryId
            )
        )
    }

    override fun onIssuingCountryResolved(issuingCountry: String) {
        viewModel.onEvent(PaymentStripeAddCardEvent.IssuingCountryResolved(issuingCountry))
    }

    override fun updateOrderZipCodeFromBin(zipCode: String?) {
        viewModel.onEvent(PaymentStripeAddCardEvent.OrderZipCodeFromBin(zipCode))
    }

    override fun showLoadingDialog() {
        showLoading()
    }

    override fun dismissLoadingDialog() {
        dismissLoading()
    }

    /**
     * The caller reads the card id, the constant type CARD and provider STRIPE, and bizNo, which
     * may be null.
     */
    override fun onBindCardSuccess(cardId: String, bizNo: String?) {
        val result = Intent().apply {
            putExtra("key_bind_payment_method_card_id", cardId)
            putExtra("key_bind_payment_method_type", "CARD")
            putExtra("key_bind_payment_method_provider", "STRIPE")
            putExtra("key_bind_payment_method_bizno", bizNo)
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * The failure goes to the ViewModel first, and the CVV bubble is then added on top of the
     * rendered error.
     */
    override fun onBindCardFailed(failure: PaymentStripeBindCardFailure) {
        viewModel.onEvent(PaymentStripeAddCardEvent.BindCardFailed(failure))
        showCvvErrorBubbleIfNeeded(failure)
    }

    /**
     * 当绑卡失败的字段包含 CVV 错误时，在 CVV 输入框上显示泡泡提示。
     */
    private fun showCvvErrorBubbleIfNeeded(failure: PaymentStripeBindCardFailure) {
        // firstOrNull is used only as an existence check. The bubble shows when any field error
        // has type CVV; otherwise the method returns.
        failure.fieldErrors.firstOrNull {
            it.type == PaymentStripeBindCardErrorModuleType.CVV
        } ?: return
        // Posted so the popup is shown against the CVV view after the pending view work has run.
        viewBinding.cvcInputView.post {
            PaymentStripeCvvErrorTipPopup.show(
                cvvInput = viewBinding.cvcInputView,
                message = getString(R.string.payment_stripe_add_card_cvv_popup_tip)
            )
        }
    }

    /**
     * Only one button is given, and it just dismisses the dialog. The page and its input stay as
     * they are.
     */
    override fun onBindCardDialog(message: String) {
        message.showMultiButtonDialog(
            this,
            title = getString(R.string.payment_stripe_add_card_error_dialog_title),
            leftButton = getString(R.string.payment_stripe_add_card_error_dialog_sure),
            leftClickBlock = { _, dialog ->
                dialog?.dismiss()
            }
        )
            .showDialog()
    }
}
