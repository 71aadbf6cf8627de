/*
 * Runs the add-card form for card number, expiry, CVV, issuing country and postal code. The screen
 * sends PaymentStripeAddCardEvent values to onEvent, and each handler recomputes one or more field
 * states and writes them into one MutableStateFlow that the UI observes. CardRulesLoaded supplies
 * the card rule engine, the CVC rule and the postal rules that later edits are checked against;
 * until then, card-number edits are dropped. The issuing country, whether set at page start, by
 * the picker or by resolution, picks the postal rule that shows, hides and resets the zip field.
 * Save emits a bind request on a SharedFlow, and a reported bind failure is mapped back onto field
 * errors or a general message.
 */
package ca.jalvabex.android.payment.vm.bind.addcard_v2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.model.response.bind.PaymentCardRule
import ca.jalvabex.android.payment.model.response.bind.PaymentCvcRule
import ca.jalvabex.android.payment.model.response.bind.PaymentZipCodeRule
import ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2.ZipCodeCountryDisplayRule
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Error texts are resolved from string resources here through the Application, so uiState carries
 * finished strings rather than resource ids.
 */
internal class PaymentStripeAddCardViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Result of resolveCardNumberValidation. cardType and formatConfig are null when the number is
     * empty or the brand is unsupported, and those nulls are copied into the card-number field
     * state.
     */
    private data class CardNumberValidation(
        val isValid: Boolean,
        val errorMessage: String?,
        val cardType: String?,
        val formatConfig: CardNumberFormatConfig?,
    )

    /**
     * Resolved through getApplication on each access instead of being stored in a field.
     */
    private val app: Application
        get() = getApplication()

    /**
     * Every handler writes through update with copy, so field states it does not name are carried
     * over unchanged.
     */
    private val _uiState = MutableStateFlow(PaymentStripeAddCardUiState())
    val uiState: StateFlow<PaymentStripeAddCardUiState> = _uiState.asStateFlow()

    /**
     * No replay or extra buffer is configured, so emit in performSave suspends until every current
     * collector takes the value, and a value emitted while nothing collects is lost.
     */
    private val _bindCardInput = MutableSharedFlow<PaymentStripeBindCardInputData>()
    val bindCardInput: SharedFlow<PaymentStripeBindCardInputData> = _bindCardInput.asSharedFlow()

    /**
     * Stays null until a CardRulesLoaded event carries a non-empty rule list; the card-number
     * change and focus-loss handlers return early while it is null.
     */
    private var cardRuleEngine: StripeCardRuleEngine? = null
    /**
     * Passed to CvvFormatConfig.from together with the detected brand whenever the CVV config is
     * rebuilt.
     */
    private var cvcRule: PaymentCvcRule? = null
    /**
     * Searched by findPostalRule. It is replaced only by a non-null postalRules value in
     * CardRulesLoaded.
     */
    private var postalRules: List<PaymentZipCodeRule> = emptyList()

    fun onEvent(event: PaymentStripeAddCardEvent) {
        when (event) {
            is PaymentStripeAddCardEvent.PageInitialized -> handlePageInitialized(event.pageCountryId)
            is PaymentStripeAddCardEvent.CardNumberChanged -> handleCardNumberChange(event.text)
            PaymentStripeAddCardEvent.CardNumberFocusLost -> handleCardNumberFocusLost()
            PaymentStripeAddCardEvent.ExpiryFocusLost -> handleExpiryFocusLost()
            PaymentStripeAddCardEvent.CvvFocusLost -> handleCvvFocusLost()
            is PaymentStripeAddCardEvent.CardRulesLoaded -> loadCardRules(
                rules = event.rules,
                cardDurationYears = event.cardDurationYears,
                cvcRule = event.cvcRule,
                postalRules = event.postalRules,
            )
            is PaymentStripeAddCardEvent.ExpiryChanged -> handleExpiryChange(event.text)
            is PaymentStripeAddCardEvent.CvvChanged -> handleCvvChange(event.text)
            is PaymentStripeAddCardEvent.ZipCodeChanged -> handleZipCodeChange(event.text)
            is PaymentStripeAddCardEvent.ZipCodeFocusLost -> handleZipCodeFocusLost(event.text)
            is PaymentStripeAddCardEvent.OrderZipCodeFromBin -> handleOrderZipCodeFromBin(event.zipCode)
            is PaymentStripeAddCardEvent.OrderZipCodeClicked -> {
                // A null or blank recommendation is ignored. Otherwise it is formatted for the
                // current zip config and applied as if typed, and only then is the recommendation
                // cleared by passing null.
                val recommendedZip = event.zipCode.takeIf { it.isNotNullOrEmptyOrBlank() }
                if (recommendedZip != null) {
                    handleZipCodeChange(formatRecommendOrderZipForState(recommendedZip))
                    handleOrderZipCodeFromBin(null)
                }
            }
            // performSave does nothing while isSaveButtonEnabled is false.
            PaymentStripeAddCardEvent.SaveClicked -> performSave()
            is PaymentStripeAddCardEvent.BindCardFailed -> handleBindCardFailed(event.failure)
            is PaymentStripeAddCardEvent.IssuingCountryPickerRequired -> {
                handleIssuingCountryPickerRequired(event.defaultCountryId)
            }
            is PaymentStripeAddCardEvent.IssuingCountryResolved -> {
                handleIssuingCountryResolved(event.countryId)
            }
            is PaymentStripeAddCardEvent.IssuingCountrySelected -> {
                handleIssuingCountrySelected(event.countryId, event.displayName)
            }
        }
    }

    private fun handlePageInitialized(pageCountryId: String?) {
        // Blank ids are normalized to null, so both states hold either a non-blank id or null. The
        // whole IssuingCountryFieldState is replaced, which hides the picker and drops any stored
        // display name.
        val normalizedCountryId = pageCountryId.takeIf { it.isNotNullOrEmptyOrBlank() }
        _uiState.update { current ->
            current.copy(
                issuingCountryState = IssuingCountryFieldState(
                    isVisible = false,
                    countryId = normalizedCountryId,
                ),
                zipCodeState = current.zipCodeState.copy(countryId = normalizedCountryId),
            )
        }
    }

    /**
     * A default text is added only when the failure has neither field errors nor display text.
     */
    private fun handleBindCardFailed(failure: PaymentStripeBindCardFailure) {
        _uiState.update { current ->
            applyBindCardFailure(
                state = current,
                failure = failure.withDefaultMessage(bindFailureMessage()),
            )
        }
    }

    /**
     * Postal rules are applied before the empty-rules early return, so they take effect even when
     * no card rules arrive. A null postalRules keeps the earlier list.
     */
    private fun loadCardRules(
        rules: List<PaymentCardRule>,
        cardDurationYears: Int,
        cvcRule: PaymentCvcRule?,
        postalRules: List<PaymentZipCodeRule>?,
    ) {
        if (postalRules != null) {
            this.postalRules = postalRules
        }
        applyDefaultZipPostalRuleFromPage()
        // An empty rule list leaves any earlier engine and cvcRule in place.
        if (rules.isEmpty()) return
        this.cardRuleEngine = StripeCardRuleEngine(rules)
        this.cvcRule = cvcRule
        // Stored in expiryState so that later expiry edits and focus loss validate against the
        // same duration.
        val expiryConfig = ExpiryFormatConfig(
            cardDurationYears = cardDurationYears,
        )

        // Re-checks expiry text that could have been typed before rules arrived, because
        // handleExpiryChange does not wait for the engine.
        val expiryText = _uiState.value.expiryState.text
        val (expiryValid, expiryError) = ExpiryValidator.evaluate(expiryText, expiryConfig)

        // The brand id already detected for the card number drives the CVV config.
        val bin = _uiState.value.cardNumberState.cardType
        val cvvConfig = CvvFormatConfig.from(bin, cvcRule)
        val formattedCvv = CvcFormatter.normalizeInput(_uiState.value.cvvState.text, cvvConfig)
        val cvvValid = CvcFormatter.isValid(formattedCvv, cvvConfig)

        _uiState.update {
            it.copy(
                expiryState = it.expiryState.copy(
                    isValid = expiryValid,
                    errorMessage = resolveExpiryErrorMessage(expiryText, expiryValid, expiryError),
                    formatConfig = expiryConfig,
                ),
                cvvState = it.cvvState.copy(
                    text = formattedCvv,
                    isValid = cvvValid,
                    errorMessage = resolveCvvErrorMessage(
                        formattedCvv,
                        cvvConfig,
                        bin,
                        allowIncompleteError = true,
                    ),
                    cardType = bin,
                    formatConfig = cvvConfig,
                ),
            )
        }

        // Replays any stored card number through handleCardNumberChange, so it is evaluated by the
        // new engine. That call also rebuilds the CVV config for the brand it detects.
        val cardNumberText = _uiState.value.cardNumberState.text.takeIf { it.isNotEmpty() }
        if (cardNumberText != null) {
            handleCardNumberChange(cardNumberText)
        }
        // If the first call already showed the same rule for the same country, this call returns
        // without touching the field. Otherwise, it resets the zip text.
        applyDefaultZipPostalRuleFromPage()
    }
    /**
     * Uses the issuing-country id, not the id held in the zip state.
     */
    private fun applyDefaultZipPostalRuleFromPage() {
        handleZipPostalRuleFromBin(_uiState.value.issuingCountryState.countryId)
    }

    /**
     * Flags an incomplete number only when no error is shown, an engine exists and the brand is
     * supported with a known config. Example: with maxDigitLength 16 and 12 digits typed, the
     * field gets the incomplete message. While typing, resolveCardNumberValidation leaves short
     * numbers without a message, so this text appears only on focus loss.
     */
    private fun handleCardNumberFocusLost() {
        val state = _uiState.value.cardNumberState

        val focusLostError = state.errorMessage != null
        if (focusLostError) return

        val engine = cardRuleEngine ?: return
        val result = engine.evaluate(state.text) ?: return
        // Digits are counted after stripSeparator with an empty separator, the same call
        // resolveCardNumberValidation uses.
        val stripped = CardNumberFormatter.stripSeparator(state.text, "")
        if (stripped.isEmpty()) return

        val currentCount = stripped.length

        if(result.isSupported && result.cardType != null && result.formatConfig != null) {
            if(currentCount < result.formatConfig.maxDigitLength){
                _uiState.update {
                    it.copy(
                        cardNumberState = it.cardNumberState.copy(
                            isValid = false,
                            errorMessage = cardNumberIncompleteErrorMessage(),
                        )
                    )
                }
            }
        }
    }

    /**
     * Adds the incomplete message only for non-empty, invalid text shorter than maxInputLength.
     * Example: if maxInputLength were 5, leaving the field at "12/" would show it.
     */
    private fun handleExpiryFocusLost() {
        val state = _uiState.value.expiryState
        if (state.errorMessage != null) return

        val text = state.text
        if (text.isEmpty()) return

        val (valid, _) = ExpiryValidator.evaluate(text, state.formatConfig)
        // Invalid text at full length already received its message from resolveExpiryErrorMessage
        // while typing.
        if (valid || text.length >= state.formatConfig.maxInputLength) return

        _uiState.update {
            it.copy(
                expiryState = it.expiryState.copy(
                    isValid = false,
                    errorMessage = expiryIncompleteErrorMessage(),
                )
            )
        }
    }

    /**
     * Typing never sets a CVV message, because handleCvvChange passes allowIncompleteError false.
     * This is where an incomplete CVV first gets its message.
     */
    private fun handleCvvFocusLost() {
        val state = _uiState.value.cvvState
        if (state.errorMessage != null) return

        val text = state.text
        if (text.isEmpty()) return

        if (CvcFormatter.isValid(text, state.formatConfig)) return

        _uiState.update {
            it.copy(
                cvvState = it.cvvState.copy(
                    isValid = false,
                    errorMessage = resolveCvvErrorMessage(
                        text,
                        state.formatConfig,
                        state.cardType,
                        allowIncompleteError = true,
                    ),
                ),
            )
        }
    }

    /**
     * The general save error is cleared even when the edit is then dropped for lack of an engine.
     */
    private fun handleCardNumberChange(text: String) {
        clearSaveError()
        val engine = cardRuleEngine ?: return
        // When there is no engine or evaluate returns null, the text is not stored at all.
        val result = engine.evaluate(text) ?: return

        val validation = resolveCardNumberValidation(text, result)

        // The existing CVV is renormalized under the newly detected brand's config and rechecked
        // with allowIncompleteError true, so a CVV that no longer fits the brand gets a message at
        // once.
        val cvvConfig = CvvFormatConfig.from(validation.cardType, cvcRule)
        val formattedCvv = CvcFormatter.normalizeInput(_uiState.value.cvvState.text, cvvConfig)
        val cvvValid = CvcFormatter.isValid(formattedCvv, cvvConfig)

        _uiState.update {
            it.copy(
                cardNumberState = it.cardNumberState.copy(
                    text = text,
                    isValid = validation.isValid,
                    errorMessage = validation.errorMessage,
                    showErrorBorderWithoutFocus = false,
                    cardType = validation.cardType,
                    formatConfig = validation.formatConfig,
                ),
                cvvState = it.cvvState.copy(
                    text = formattedCvv,
                    isValid = cvvValid,
                    errorMessage = resolveCvvErrorMessage(
                        formattedCvv,
                        cvvConfig,
                        validation.cardType,
                        allowIncompleteError = true,
                    ),
                    showErrorBorderWithoutFocus = false,
                    cardType = validation.cardType,
                    formatConfig = cvvConfig,
                ),
            )
        }
    }

    /**
     * A non-blank default country wins; otherwise the current issuing country is kept. The zip
     * rule is then applied for the chosen id.
     */
    private fun handleIssuingCountryPickerRequired(defaultCountryId: String?) {
        val normalizedDefault = defaultCountryId.takeIf { it.isNotNullOrEmptyOrBlank() }
        val selectedCountryId = normalizedDefault ?: _uiState.value.issuingCountryState.countryId
        _uiState.update {
            it.copy(
                issuingCountryState = IssuingCountryFieldState(
                    isVisible = true,
                    countryId = selectedCountryId,
                ),
            )
        }
        handleZipPostalRuleFromBin(selectedCountryId)
    }

    /**
     * Hides the picker but keeps the stored issuing countryId; the resolved id reaches only the
     * zip state through handleZipPostalRuleFromBin.
     */
    private fun handleIssuingCountryResolved(countryId: String?) {
        _uiState.update {
            it.copy(
                issuingCountryState = it.issuingCountryState.copy(
                    isVisible = false,
                )
            )
        }
        handleZipPostalRuleFromBin(countryId)
    }

    /**
     * A blank id ignores the event entirely, while a blank display name is stored as null.
     */
    private fun handleIssuingCountrySelected(countryId: String?, displayName: String?) {
        val selectedCountryId = countryId.takeIf { it.isNotNullOrEmptyOrBlank() } ?: return
        val selectedDisplayName = displayName.takeIf { it.isNotNullOrEmptyOrBlank() }
        _uiState.update {
            it.copy(
                issuingCountryState = it.issuingCountryState.copy(
                    countryId = selectedCountryId,
                    countryDisplayName = selectedDisplayName,
                ),
            )
        }
        handleZipPostalRuleFromBin(selectedCountryId)
    }

    /**
     * When no rule matches, or the id is null or blank, the zip field is hidden, optional and
     * valid, its text and config are cleared, and the normalized id is kept. Because the field is
     * hidden, buildBindCardInput then sends no postal code.
     */
    private fun handleZipPostalRuleFromBin(selectedCountryId: String?) {
        val rule = findPostalRule(selectedCountryId)
        if (rule == null) {
            _uiState.update {
                it.copy(
                    zipCodeState = it.zipCodeState.copy(
                        text = "",
                        isValid = true,
                        isVisible = false,
                        isRequired = false,
                        errorMessage = null,
                        showErrorBorderWithoutFocus = false,
                        countryId = selectedCountryId.takeIf { id -> id.isNotNullOrEmptyOrBlank() },
                        formatConfig = null,
                    ),
                )
            }
            return
        }

        val current = _uiState.value.zipCodeState
        val nextFormatConfig = ZipCodeFormatConfig.from(rule)
        // The field is left untouched only when it is visible, the country matches ignoring case
        // and the rebuilt config equals the current one. This keeps typed text across repeated
        // calls for the same country.
        if (
            current.isVisible &&
            selectedCountryId != null &&
            selectedCountryId.equals(current.countryId, ignoreCase = true) &&
            current.formatConfig == nextFormatConfig
        ) {
            return
        }

        // A null required flag counts as optional. An empty optional field starts valid, and an
        // empty required one starts invalid. countryId is taken from the rule, so its casing
        // follows the rule.
        val required = rule.required == true
        _uiState.update {
            it.copy(
                zipCodeState = it.zipCodeState.copy(
                    text = "",
                    isValid = !required,
                    isVisible = true,
                    isRequired = required,
                    errorMessage = null,
                    showErrorBorderWithoutFocus = false,
                    countryId = rule.countryId,
                    formatConfig = nextFormatConfig,
                ),
            )
        }
    }

    /**
     * Stores the recommended zip, with blank values stored as null.
     */
    private fun handleOrderZipCodeFromBin(zipCode: String?) {
        val normalized = zipCode.takeIf { it.isNotNullOrEmptyOrBlank() }
        _uiState.update {
            it.copy(
                orderZipCodeState = it.orderZipCodeState.copy(zipCode = normalized),
            )
        }
    }

    /**
     * The match ignores case, so "ca" finds a rule for "CA". With duplicate country ids, the first
     * rule in the list wins.
     */
    private fun findPostalRule(countryId: String?): PaymentZipCodeRule? {
        val normalizedCountryId = countryId.takeIf { it.isNotNullOrEmptyOrBlank() } ?: return null
        return postalRules.firstOrNull { it.countryId.equals(normalizedCountryId, ignoreCase = true) }
    }

    /**
     * Validates against whatever config expiryState holds, which is the state's initial one until
     * CardRulesLoaded replaces it.
     */
    private fun handleExpiryChange(text: String) {
        clearSaveError()
        val config = _uiState.value.expiryState.formatConfig
        val (valid, error) = ExpiryValidator.evaluate(text, config)

        _uiState.update {
            it.copy(
                expiryState = it.expiryState.copy(
                    text = text,
                    isValid = valid,
                    errorMessage = resolveExpiryErrorMessage(text, valid, error),
                    showErrorBorderWithoutFocus = false,
                ),
            )
        }
    }

    /**
     * The text is stored as given, without normalizeInput. With allowIncompleteError false,
     * resolveCvvErrorMessage returns null in every case, so each keystroke clears the CVV message.
     */
    private fun handleCvvChange(text: String) {
        clearSaveError()
        val state = _uiState.value.cvvState
        val config = state.formatConfig
        val valid = CvcFormatter.isValid(text, config)

        _uiState.update {
            it.copy(
                cvvState = it.cvvState.copy(
                    text = text,
                    isValid = valid,
                    errorMessage = resolveCvvErrorMessage(
                        text,
                        config,
                        state.cardType,
                        allowIncompleteError = false,
                    ),
                    showErrorBorderWithoutFocus = false,
                ),
            )
        }
    }

    /**
     * Falls back to the raw text when there is no config or toDisplayText returns null. The error
     * is cleared on every edit; zip messages are set only on focus loss.
     */
    private fun handleZipCodeChange(text: String) {
        clearSaveError()
        val state = _uiState.value.zipCodeState
        val displayText = state.formatConfig?.let { config ->
            ZipCodeFormatter.toDisplayText(text, config) ?: text
        } ?: text
        // Validity is judged on the formatted text, not the raw input.
        val valid = isZipCodeValid(displayText, state)

        _uiState.update {
            it.copy(
                zipCodeState = it.zipCodeState.copy(
                    text = displayText,
                    isValid = valid,
                    errorMessage = null,
                    showErrorBorderWithoutFocus = false,
                ),
            )
        }
    }

    /**
     * Runs the change handler first, so the text, validity and config used below are already
     * updated. A hidden or empty field never gets a message here.
     */
    private fun handleZipCodeFocusLost(rawText: String) {
        handleZipCodeChange(rawText)

        val state = _uiState.value.zipCodeState
        if (!state.isVisible || state.text.isEmpty()) return

        val errorMessage = resolveZipCodeErrorMessageOnFocusLost(state.isValid, state)
        // An unchanged message skips the update.
        if (errorMessage == state.errorMessage) {
            return
        }
        _uiState.update {
            it.copy(
                zipCodeState = it.zipCodeState.copy(errorMessage = errorMessage)
            )
        }
    }

    /**
     * The bind data is built synchronously, before launch, so it reflects the state at click time.
     * The whole save error display, including its feedback flag, is reset before the emit.
     */
    private fun performSave() {
        if (!_uiState.value.isSaveButtonEnabled) return
        val data = buildBindCardInput()
        viewModelScope.launch {
            _uiState.update { current ->
                current.copy(saveErrorDisplayState = SaveErrorDisplayState())
            }
            _bindCardInput.emit(data)
        }
    }

    /**
     * The card number is stripped with the config's separator, or an empty one when there is no
     * config. Expiry month and year come from characters 0-1 and 3-4, with non-numeric parts
     * becoming 0; "08/27" gives month 8 and year 27. The postal code is sent only while the zip
     * field is visible, and unknown brand ids are sent as null.
     */
    private fun buildBindCardInput(): PaymentStripeBindCardInputData {
        val state = _uiState.value
        val cardNumber = CardNumberFormatter.stripSeparator(
            text = state.cardNumberState.text,
            separator = state.cardNumberState.formatConfig?.separator.orEmpty(),
        )
        val expiryText = state.expiryState.text
        val expiryMonth = expiryText.substring(0, 2).toIntOrNull() ?: 0
        val expiryYearTwo = expiryText.substring(3, 5).toIntOrNull() ?: 0
        val cvv = state.cvvState.text
        val zipState = state.zipCodeState.takeIf { it.isVisible }
        val cardBrandId = state.cardNumberState.cardType
            ?.takeIf { !PaymentCardBrandIds.isUnknown(it) }
        return PaymentStripeBindCardInputData(
            cardNo = cardNumber,
            expiryMonth = expiryMonth,
            expiryYear = expiryYearTwo,
            cvc = cvv,
            postalCode = zipState?.text,
            brandName = cardBrandId,
            issuerCountry = state.zipCodeState.countryId,
        )
    }

    private fun bindFailureMessage(): String =
        appString(R.string.payment_addCreditCard_dialog_failureToVerifyCard)

    /**
     * Without field errors, only a general message is set, falling back to the default when
     * displayText is blank, and field states are untouched. With field errors, the general message
     * is cleared and each listed field is marked invalid with its message; fields not listed keep
     * their state, and a later error for the same field overwrites an earlier one.
     */
    private fun applyBindCardFailure(
        state: PaymentStripeAddCardUiState,
        failure: PaymentStripeBindCardFailure,
    ): PaymentStripeAddCardUiState {
        if (!failure.hasFieldErrors) {
            val fallbackMessage = failure.displayText.takeIf { it.isNotNullOrEmptyOrBlank() }
                ?: bindFailureMessage()
            return state.copy(
                saveErrorDisplayState = SaveErrorDisplayState(
                    message = fallbackMessage,
                    playBindErrorFeedback = true,
                ),
            )
        }
        var updated = state.copy(
            saveErrorDisplayState = SaveErrorDisplayState(),
        )
        failure.fieldErrors.forEach { fieldError ->
            when (fieldError.type) {
                PaymentStripeBindCardErrorModuleType.CARD_NUMBER -> {
                    updated = updated.copy(
                        cardNumberState = updated.cardNumberState.copy(
                            isValid = false,
                            errorMessage = fieldError.message,
                            showErrorBorderWithoutFocus = true,
                            playBindErrorFeedback = true,
                        ),
                    )
                }
                PaymentStripeBindCardErrorModuleType.EXPIRY -> {
                    updated = updated.copy(
                        expiryState = updated.expiryState.copy(
                            isValid = false,
                            errorMessage = fieldError.message,
                            showErrorBorderWithoutFocus = true,
                            playBindErrorFeedback = true,
                        ),
                    )
                }
                PaymentStripeBindCardErrorModuleType.CVV -> {
                    updated = updated.copy(
                        cvvState = updated.cvvState.copy(
                            isValid = false,
                            errorMessage = fieldError.message,
                            showErrorBorderWithoutFocus = true,
                            playBindErrorFeedback = true,
                        ),
                    )
                }
                PaymentStripeBindCardErrorModuleType.POSTAL -> {
                    updated = updated.copy(
                        zipCodeState = updated.zipCodeState.copy(
                            isValid = false,
                            errorMessage = fieldError.message,
                            showErrorBorderWithoutFocus = true,
                            playBindErrorFeedback = true,
                        ),
                    )
                }
            }
        }
        return updated
    }

    /**
     * Resets every feedback flag together and returns early when none is set.
     */
    fun clearBindErrorFeedback() {
        val state = _uiState.value
        if (!hasBindErrorFeedback(state)) return
        _uiState.update {
            it.copy(
                cardNumberState = it.cardNumberState.copy(playBindErrorFeedback = false),
                expiryState = it.expiryState.copy(playBindErrorFeedback = false),
                cvvState = it.cvvState.copy(playBindErrorFeedback = false),
                zipCodeState = it.zipCodeState.copy(playBindErrorFeedback = false),
                saveErrorDisplayState = it.saveErrorDisplayState.copy(playBindErrorFeedback = false),
            )
        }
    }

    private fun hasBindErrorFeedback(state: PaymentStripeAddCardUiState): Boolean =
        state.saveErrorDisplayState.playBindErrorFeedback ||
            state.cardNumberState.playBindErrorFeedback ||
            state.expiryState.playBindErrorFeedback ||
            state.cvvState.playBindErrorFeedback ||
            state.zipCodeState.playBindErrorFeedback

    /**
     * Leaves the failure unchanged when it has field errors or non-blank text, which matches the
     * fallback rule in applyBindCardFailure.
     */
    private fun PaymentStripeBindCardFailure.withDefaultMessage(defaultMessage: String): PaymentStripeBindCardFailure {
        if (hasFieldErrors || displayText.isNotNullOrEmptyOrBlank()) return this
        return copy(displayText = defaultMessage)
    }

    /**
     * Only the message is cleared; its playBindErrorFeedback flag stays as it was.
     */
    private fun clearSaveError() {
        if (_uiState.value.saveErrorDisplayState.message == null) return
        _uiState.update {
            it.copy(
                saveErrorDisplayState = it.saveErrorDisplayState.copy(message = null),
            )
        }
    }

    /**
     * Without a config, or when toDisplayText returns null, the text keeps only letters and
     * digits, uppercased: "k1a 0b1" becomes "K1A0B1". handleZipCodeChange then formats the result
     * again.
     */
    private fun formatRecommendOrderZipForState(zipCode: String): String {
        val config = _uiState.value.zipCodeState.formatConfig
        return config?.let { ZipCodeFormatter.toDisplayText(zipCode, it) }
            ?: zipCode.filter { it.isLetterOrDigit() }.uppercase()
    }

    /**
     * Without a config, a required field needs non-blank text, and an optional one fails only for
     * text that is non-empty but blank.
     */
    private fun isZipCodeValid(text: String, fieldState: ZipCodeFieldState): Boolean {
        val config = fieldState.formatConfig ?: return if (fieldState.isRequired) {
            text.isNotNullOrEmptyOrBlank()
        } else {
            text.isEmpty() || text.isNotNullOrEmptyOrBlank()
        }
        return ZipCodeFormatter.isValid(text, config, fieldState.isRequired)
    }

    /**
     * The checks run in this order: empty text is invalid with no message; an unsupported brand
     * gets a message and null type and config; a number shorter than maxDigitLength gets no
     * message; a bad format gets the incorrect message; and only then is the Luhn check run. A
     * missing config gives maxLength 0, so the length check never stops the number. Example: with
     * maxDigitLength 16 and 16 digits in a valid format that fail Luhn, the invalid message is
     * shown.
     */
    private fun resolveCardNumberValidation(
        formattedText: String,
        evaluation: StripeCardRuleEngine.EvaluationResult,
    ): CardNumberValidation {
        val pan = CardNumberFormatter.stripSeparator(formattedText, "")
        if (pan.isEmpty()) {
            return CardNumberValidation(false, null, null, null)
        }
        if (!evaluation.isSupported) {
            return CardNumberValidation(false, cardNotSupportErrorMessage(), null, null)
        }

        val formatConfig = evaluation.formatConfig
        val cardType = evaluation.cardType
        val maxLength = formatConfig?.maxDigitLength ?: 0

        if (pan.length < maxLength) {
            return CardNumberValidation(false, null, cardType, formatConfig)
        }

        if (!evaluation.isFormatValid) {
            return CardNumberValidation(
                isValid = false,
                errorMessage = cardNumberIncorrectErrorMessage(),
                cardType = cardType,
                formatConfig = formatConfig,
            )
        }

        val isValid = StripeCardNumberValidator.isLuhnValid(pan)
        return CardNumberValidation(
            isValid = isValid,
            errorMessage = if (isValid) null else cardNumberInvalidErrorMessage(),
            cardType = cardType,
            formatConfig = formatConfig,
        )
    }

    private fun cardNotSupportErrorMessage(): String =
        appString(R.string.payment_stripe_add_card_not_supported_brand)

    private fun cardNumberIncorrectErrorMessage(): String =
        appString(R.string.payment_addCreditCard_toast_cardNumberIsIncorrect)

    private fun cardNumberInvalidErrorMessage(): String = appString(R.string.payment_stripe_add_card_pin_invalid)

    private fun cardNumberIncompleteErrorMessage(): String =
        appString(R.string.payment_stripe_add_card_pin_incomplete)

    private fun expiryIncompleteErrorMessage(): String =
        appString(R.string.payment_stripe_add_card_expiry_incomplete)

    /**
     * A message is produced only for non-empty, invalid text when allowIncompleteError is true. An
     * unknown brand gets the generic text, and a known brand gets a text formatted with maxLength,
     * so a maxLength of 4 inserts "4".
     */
    private fun resolveCvvErrorMessage(
        text: String,
        formatConfig: CvvFormatConfig,
        cardType: String?,
        allowIncompleteError: Boolean = false,
    ): String? {
        if (text.isEmpty()) return null
        if (CvcFormatter.isValid(text, formatConfig)) return null
        if (!allowIncompleteError) return null
        return if (PaymentCardBrandIds.isUnknown(cardType)) {
            appString(R.string.payment_stripe_add_card_cvc_incomplete_unknown)
        } else {
            app.getString(
                R.string.payment_stripe_add_card_cvc_incomplete,
                formatConfig.maxLength.toString(),
            )
        }
    }

    /**
     * Empty or valid text gets no message, and neither does invalid text shorter than
     * maxInputLength, which is left to focus loss. The length limit is read from the state's
     * current expiry config. A null resource from errorMessageRes also yields no message.
     */
    private fun resolveExpiryErrorMessage(
        text: String,
        isValid: Boolean,
        error: ExpiryValidator.Error = ExpiryValidator.Error.INVALID,
    ): String? {
        if (text.isEmpty() || isValid) return null
        return if (text.length >= _uiState.value.expiryState.formatConfig.maxInputLength) {
            ExpiryValidator.errorMessageRes(error)?.let { appString(it) }
        } else {
            null
        }
    }

    private fun resolveZipCodeErrorMessageOnFocusLost(
        isValid: Boolean,
        fieldState: ZipCodeFieldState,
    ): String? {
        // A valid zip clears the message, because the result replaces the state's message in
        // handleZipCodeFocusLost.
        if (isValid) return null

        /*优先使用字段的 countryId，否则使用格式配置中的 countryId*/
        val countryId = fieldState.countryId ?: fieldState.formatConfig?.countryId
        return zipCodeIncorrectErrorMessage(countryId)
    }

    /**
     * The message resource is picked by ZipCodeCountryDisplayRule.fromCountryId, which also
     * receives a null id.
     */
    private fun zipCodeIncorrectErrorMessage(countryId: String?): String {
        val rule = ZipCodeCountryDisplayRule.fromCountryId(countryId)
        return appString(rule.invalidMessageResId)
    }

    /**
     * Each message is resolved at the time of the call, against the Application's current
     * resources.
     */
    private fun appString(resId: Int): String =
        app.getString(resId)
}
