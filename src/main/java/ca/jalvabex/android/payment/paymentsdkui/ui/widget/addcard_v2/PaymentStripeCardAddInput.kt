package ca.jalvabex.android.payment.paymentsdkui.ui.widget.addcard_v2

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import ca.jalvabex.android.common.hideSoftKeyboard
import ca.jalvabex.android.common.onNoDoubleClickListener
import ca.jalvabex.android.payment.databinding.PaymentViewStripeCardAddInputBinding
import ca.jalvabex.android.payment.vm.bind.addcard_v2.InputFieldState

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Abstract base for a shared Stripe-style "Add card" input field.
 *
 * This template handles:
 * - Inflating the shared [PaymentViewStripeCardAddInputBinding].
 * - Wiring EditText text changes with [TextWatcher].
 * - Dismissing keyboard before showing an optional question dialog.
 * - A shared text-formatting helper that updates EditText text/cursor only when needed.
 * - Auto-focus hooks for moving to the next field.
 *
 * Flow:
 * ```text
 * EditText.afterTextChanged(rawInput)
 *   -> Subclass.formatInputText(rawInput)
 *   -> Update EditText only if text changed
 *   -> tryAutoFocusToNext()
 *   -> onTextChanged(formattedInput)
 * ```
 */
abstract class PaymentStripeCardAddInput<S : InputFieldState, C> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PaymentStripeCardAddInputBaseView<PaymentViewStripeCardAddInputBinding, S>(context, attrs, defStyleAttr) {

    companion object {
        private const val QUESTION_DIALOG_DELAY_MS = 200L
    }

    private var textBeforeChange = ""
    private var suppressTextWatcher = false

    var onTextChanged: ((String) -> Unit)? = null

    override val inputTitleView: TextView get() = viewBinding.tvInputViewTitle

    override val inputEditText: EditText get() = viewBinding.etInputView

    fun getTrailingImageView(): ImageView = viewBinding.ivInputViewTrailing

    override val inputContainerLayout: ConstraintLayout get() = viewBinding.clInputLayout

    override val inputErrorView: TextView get() = viewBinding.tvInputViewError

    override fun createViewBinding(): PaymentViewStripeCardAddInputBinding {
        val binding = PaymentViewStripeCardAddInputBinding.inflate(LayoutInflater.from(context), this)
        return binding
    }

    override fun initViews() {
        viewBinding.apply {
            etInputView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Ignores callbacks fired by this view's own setText calls, so reformatting
                    // does not run twice or treat the formatted text as new user input.
                    if (!suppressTextWatcher) {
                        val input = s?.toString().orEmpty()
                        // A change is treated as a deletion only when the text got shorter; a
                        // same-length replacement counts as an insertion.
                        val isDeletion = input.length < textBeforeChange.length
                        val formatted = formatAndApply(input, isDeletion, textBeforeChange)
                        // The baseline is read back from the EditText after formatting, so the
                        // next deletion check compares against what is shown, not the raw
                        // keystroke.
                        textBeforeChange = etInputView.text?.toString().orEmpty()
                        onTextChanged?.invoke(formatted)
                    }
                }
            })

            ivInputViewTrailing.onNoDoubleClickListener {
                dismissKeyboardThenShowQuestionDialog()
            }
        }
    }

    /**
     * Hides the keyboard first, then shows the question dialog, after a short delay when the
     * keyboard was visible.
     */
    private fun dismissKeyboardThenShowQuestionDialog() {
        fun showIfAttached() {
            // The view may have been detached while the delay ran, so the dialog is only shown
            // while still attached.
            if (isAttachedToWindow) {
                showQuestionDialog()
            }
        }

        val hadKeyboard = isImeVisible()
        if (hadKeyboard) {
            (context as? Activity)?.hideSoftKeyboard()
        }

        val lifecycleOwner = getLifecycleOwner()
        // launch returns null when no lifecycle owner is found, and the dialog is then shown at
        // once without the keyboard delay.
        val launched = lifecycleOwner?.lifecycleScope?.launch {
            // The delay is only applied when the keyboard was visible, giving it time to close
            // before the dialog appears.
            if (hadKeyboard) {
                delay(QUESTION_DIALOG_DELAY_MS)
            }
            showIfAttached()
        }

        if (launched == null) {
            showIfAttached()
        }
    }

    /**
     * Returns whether the soft keyboard is currently visible.
     */
    private fun isImeVisible(): Boolean {
        // With no root insets, such as before the view is attached, the keyboard counts as hidden
        // and no delay is used.
        val insets = ViewCompat.getRootWindowInsets(rootView) ?: return false
        return insets.isVisible(WindowInsetsCompat.Type.ime())
    }

    /**
     * Applies the format config only when it differs from the current one.
     */
    protected fun diffAndUpdateFormatConfig(config: C) {
        // Uses equals on C, so a config type without value equality is applied again on every
        // call.
        if (config == currentFormatConfig()) return
        applyFormatConfig(config)
    }

    /**
     * Shows the help dialog opened from the trailing icon.
     */
    protected abstract fun showQuestionDialog()

    protected open fun formatInputText(rawText: String, isDeletion: Boolean = false, textBeforeChange: String = ""): String = rawText

    protected abstract fun currentFormatConfig(): C

    protected abstract fun applyFormatConfig(config: C?)

    /**
     * Synchronizes the [textBeforeChange] baseline with the current EditText content.
     *
     * Call this method immediately after the structural content of the input changes and before
     * the next text mutation can trigger a formatting pass.
     */
    protected fun syncTextBeforeChange() {
        textBeforeChange = inputEditText.text?.toString().orEmpty()
    }

    /**
     * Applies a mutation to the [EditText] without letting [TextWatcher] callbacks re-enter the
     * formatting pipeline.
     *
     * Use this for any change initiated by the input itself, such as reformatting or trimming the
     * displayed content.
     */
    protected fun withoutTextWatcher(action: () -> Unit) {
        // The flag is reset after action only if it returns normally; an exception in action
        // leaves the watcher suppressed.
        suppressTextWatcher = true
        action()
        suppressTextWatcher = false
    }

    /**
     * Formats user input and updates the EditText only if the formatted text differs.
     *
     * If the final string changes, the cursor is moved to the end.
     * @param rawText Text from [TextWatcher.afterTextChanged] or elsewhere.
     * @return The formatted text to use in callbacks.
     */
    protected open fun formatAndApply(rawText: String, isDeletion: Boolean = false, textBeforeChange: String = ""): String {
        val formatted = formatInputText(rawText, isDeletion, textBeforeChange)
        val editText = inputEditText

        // Skipping the write when nothing changed keeps the user's cursor where it was; a write
        // always moves the cursor to the end.
        if (formatted != editText.text?.toString()) withoutTextWatcher {
            editText.setText(formatted)
            editText.setSelection(formatted.length)
        }
        // The text is read back instead of returning formatted, because an input filter may have
        // shortened what setText stored.
        val finalText = editText.text?.toString().orEmpty()
        // Auto-focus sees the final shown text, the previous baseline and the deletion flag, so it
        // can tell typing forward from deleting.
        tryAutoFocusToNext(finalText, textBeforeChange, isDeletion)
        return finalText
    }

    /**
     * Applies a limit to the number of characters that an EditText can contain.
     */
    protected fun applyMaxLengthInputFilter(maxLength: Int) {
        inputEditText.apply {
            // This replaces every existing filter on the EditText rather than adding to them.
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
    }

    protected fun clearInputFilters() {
        inputEditText.apply {
            filters = emptyArray()
        }
    }

    /**
     * Truncates the current text so its length does not exceed [maxLength] without firing a
     * user-initiated formatting event.
     */
    protected fun trimInputToMaxLength(maxLength: Int) {
        val raw = inputEditText.text?.toString().orEmpty()
        // Text already within the limit is left untouched, and the cursor keeps its place.
        if (raw.length <= maxLength) return
        withoutTextWatcher {
            // For example, "4242 4242 42" with maxLength 9 becomes "4242 4242", with the cursor at
            // 9.
            inputEditText.setText(raw.take(maxLength))
            inputEditText.setSelection(inputEditText.text?.length ?: 0)
        }
    }

    /**
     * Reformats the current field value using the latest formatting rules.
     */
    protected fun reformatCurrentInput() {
        val raw = inputEditText.text?.toString().orEmpty()
        // An empty field is skipped so applying new rules does not run formatting or auto-focus on
        // a blank input.
        if (raw.isEmpty()) return
        // This call uses the defaults, so it counts as a non-deletion with an empty baseline, and
        // the watcher baseline is not updated.
        formatAndApply(raw)
    }

    /**
     * Shows or hides the trailing icon on the input field.
     * @param visible `true` to show, `false` to hide.
     */
    fun setTrailingIconVisible(visible: Boolean) {
        viewBinding.ivInputViewTrailing.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
