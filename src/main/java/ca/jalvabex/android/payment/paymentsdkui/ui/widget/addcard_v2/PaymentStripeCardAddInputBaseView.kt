/*
 * Provides the shared behaviour of one labelled text field on the add-card form. Subclasses supply
 * the edit text, title, error and container views plus the validity rule, and this class drives
 * focus, keyboard actions, error display and border state. XML attributes set the title, hint and
 * input type at construction, but listeners are wired only when the view attaches to a window.
 * State objects arrive through initData and are applied by applyFieldState, which shows or hides
 * the field and its error. Fields are chained through a lambda that returns the next field, which
 * is used both for auto-advance when input becomes valid and for the keyboard Next action.
 */
package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import ca.jalvabex.android.common.isNotNullOrEmptyOrBlank
import ca.jalvabex.android.payment.R
import ca.jalvabex.android.payment.paymentsdkui.base.widget.PaymentKTXConstraintLayoutSupportLayout
import ca.jalvabex.android.payment.vm.bind.addcard_v2.InputFieldState

/**
 * @description AddPaymentCard page input base view
 */
abstract class PaymentStripeCardAddInputBaseView<V : ViewBinding, S : InputFieldState>
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : PaymentKTXConstraintLayoutSupportLayout<V, S>(
    context, attrs, defStyleAttr
) {

    /**
     * Resolved on every use rather than stored as a view, so the next field is looked up at call
     * time and may be null or differ between calls.
     */
    private var nextInput: (() -> PaymentStripeCardAddInputBaseView<*, *>?)? = null

    abstract val inputEditText: EditText
    protected abstract val inputTitleView: TextView
    protected abstract val inputErrorView: TextView
    protected abstract val inputContainerLayout: ConstraintLayout

    /**
     * Called each time the edit text loses focus, just before the border is refreshed.
     */
    var onFocusLost: (() -> Unit)? = null
    /**
     * When set, this runs on the keyboard Done action instead of hiding the keyboard.
     */
    var onImeDone: (() -> Unit)? = null

    /**
     * Runs after the superclass constructor and applies XML attributes through the open setters;
     * with no AttributeSet nothing is read.
     */
    init {
        applyXmlAttrs(attrs)
    }

    fun getNextInput(): (() -> PaymentStripeCardAddInputBaseView<*, *>?)? = nextInput

    fun setNextInput(nextInput: (() -> PaymentStripeCardAddInputBaseView<*, *>?)?) {
        this.nextInput = nextInput
    }

    /**
     * Try auto focus to the next input if has
     */
    protected fun tryAutoFocusToNext(
        currentText: String,
        previousText: String,
        isDeletion: Boolean
    ) {
        // Deleting text never moves focus, so a user correcting a complete value stays in the
        // field.
        if (isDeletion) return

        val currentValid = isInputCompleteAndValid(currentText)
        val previousValid = isInputCompleteAndValid(previousText)

        // Advances only on the edit that turns the text from invalid to valid, so further typing
        // in a field that is already valid does not jump again.
        if (currentValid && !previousValid) {
            // A hidden next field, or one that already holds text, is skipped, so focus does not
            // jump into a field the user has already filled.
            nextInput?.invoke()?.takeIf {
                it.visibility == View.VISIBLE && it.getText().isEmpty()
            }?.let {
                // Posted so the focus change happens after the current text-change handling
                // returns rather than inside it.
                post { it.focusEditTextAtEnd() }
            }
        }
    }

    open fun setInputViewTitle(title: String?) {
        inputTitleView.text = title
        // A null or blank title collapses the title view so it takes no space.
        inputTitleView.visibility = if (title.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    open fun setEditViewHint(hint: String?) {
        inputEditText.hint = hint
    }

    open fun setEditViewInputType(inputType: Int) {
        inputEditText.inputType = inputType
    }

    /**
     * Returns an empty string, never null, when the edit text has no content.
     */
    fun getText(): String = inputEditText.text?.toString().orEmpty()

    /**
     * Defaults to false, so a subclass that does not override this never auto-advances.
     */
    protected open fun isInputCompleteAndValid(text: String): Boolean = false

    private fun focusEditTextAtEnd() {
        inputEditText.apply {
            requestFocus()
            // Puts the caret after the existing text, or at 0 when the text is null.
            setSelection(text?.length ?: 0)
        }
    }

    /**
     * Move focus to the next input if it is visible
     */
    fun focusNextInputFromIme() {
        // A hidden next field is ignored, but unlike auto-advance a next field that already holds
        // text still receives focus.
        nextInput?.invoke()?.takeIf { it.visibility == View.VISIBLE }?.focusEditTextAtEnd()
    }

    /**
     * Set IME options according to whether a visible next input exists
     */
    fun updateImeOptions() {
        // Next is offered only while the resolved next field is visible; with no next field or a
        // hidden one, Done is used. Nothing reruns this automatically, so callers must call it
        // again after a neighbour's visibility changes.
        val imeOptions = if (nextInput?.invoke()?.let { next -> next.visibility == View.VISIBLE }== true) {
            EditorInfo.IME_ACTION_NEXT
        } else {
            EditorInfo.IME_ACTION_DONE
        }
        inputEditText.imeOptions = imeOptions
    }

    private fun hideIme() {
        // Does nothing if the input method service is unavailable.
        context.getSystemService<InputMethodManager>()
            ?.hideSoftInputFromWindow(inputEditText.windowToken, 0)
    }

    /**
     * The three border drawables are each loaded once, on first use by updateInputBackground.
     */
    private val normalInputBackground: Drawable? by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.payment_shape_stripe_card_add_input_bg
        )
    }

    private val focusInputBackground: Drawable? by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.payment_shape_stripe_card_add_input_bg_focus
        )
    }

    private val errorInputBackground: Drawable? by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.payment_shape_stripe_card_add_input_bg_error
        )
    }

    private fun setupFocusChangeListener() {
        inputEditText.setOnFocusChangeListener { _, hasFocus ->
            // Notify when the input loses focus
            if (!hasFocus) {
                onFocusLost?.invoke()
            }
            // The border is recomputed on every focus change, whether focus is gained or lost.
            updateInputBackground()
        }
        // Applies the initial border right away, without waiting for a focus event.
        updateInputBackground()
    }

    private fun setupImeAction() {
        // Returning true consumes Next and Done; other actions return false and fall through to
        // the default handling.
        inputEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    focusNextInputFromIme()
                    true
                }
                EditorInfo.IME_ACTION_DONE -> {
                    // When onImeDone is set, its invocation returns Unit, which is non-null, so
                    // the keyboard stays up; hideIme runs only when onImeDone is null.
                    onImeDone?.invoke() ?: hideIme()
                    true
                }
                else -> false
            }
        }
        // Sets the initial Next or Done choice once the listener is installed.
        updateImeOptions()
    }

    private fun setError(errorMessage: String?) {
        // A null, empty or blank message counts as no error and hides the error view.
        val message = errorMessage.takeIf { it.isNotNullOrEmptyOrBlank() }
        inputErrorView.text = message
        inputErrorView.isVisible = message != null
        updateInputBackground()
    }

    private fun updateInputBackground() {
        val hasError = inputErrorView.isVisible
        val isFocused = inputEditText.hasFocus()
        // Example: with an error shown and no focus, the error border appears only when viewData's
        // showErrorBorderWithoutFocus is true, and otherwise the normal border shows until the
        // field is focused. A focused field without an error gets the focus border.
        val showErrorBorder =
            hasError && (isFocused || (viewData?.showErrorBorderWithoutFocus == true))
        val isSelect = showErrorBorder || isFocused
        inputContainerLayout.background = when {
            showErrorBorder -> errorInputBackground
            isSelect -> focusInputBackground
            else -> normalInputBackground
        }
    }

    /**
     * Listeners are installed on each attach, and each setter replaces the earlier listener, so
     * repeated attaches do not stack handlers.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupFocusChangeListener()
        setupImeAction()
    }

    override fun initData(dataBean: S?) {
        // A null state is ignored and leaves the view unchanged.
        dataBean?.let(::applyFieldState)
    }

    protected open fun applyFieldState(state: S) {
        visibility = if (!state.isVisible) {
            View.GONE
        } else {
            View.VISIBLE
         }
        // A hidden field returns before the error is updated, so any previous error text stays in
        // place until the field is shown again with a new state.
        if (!state.isVisible) return
        setError(state.errorMessage)
        // Feedback plays only when it is requested and a non-blank message exists. It is posted so
        // that it runs after the error view has been updated.
        if (state.playBindErrorFeedback && state.errorMessage.isNotNullOrEmptyOrBlank()) {
            post {
                playBindFieldErrorFeedback()
            }
        }
    }

    private fun playBindFieldErrorFeedback() {
        // Rechecked when the posted call runs, so nothing plays if the error was cleared in
        // between.
        if (inputErrorView.isVisible) {
            PaymentBindCardErrorFeedback.vibrateOnce(context)
            PaymentBindCardErrorFeedback.playHorizontalShake(inputErrorView)
        }
    }

    private fun applyXmlAttrs(attrs: AttributeSet?) {
        if (attrs == null) return
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.PaymentStripeCardAddInputBaseView,
        )
        try {
            setInputViewTitle(
                typedArray.getString(
                    R.styleable.PaymentStripeCardAddInputBaseView_inputViewTitle,
                ),
            )
            setEditViewHint(
                typedArray.getString(
                    R.styleable.PaymentStripeCardAddInputBaseView_editViewHint,
                ),
            )
            // The attribute value 1 selects numeric input; the default 0 and any other value
            // select plain text.
            val inputType = typedArray.getInt(
                R.styleable.PaymentStripeCardAddInputBaseView_editViewInputType,
                0,
            )
            setEditViewInputType(
                when (inputType) {
                    1 -> InputType.TYPE_CLASS_NUMBER
                    else -> InputType.TYPE_CLASS_TEXT
                },
            )
        } finally {
            // Recycled in finally so the typed array is released even if one of the setters
            // throws.
            typedArray.recycle()
        }
    }
}
