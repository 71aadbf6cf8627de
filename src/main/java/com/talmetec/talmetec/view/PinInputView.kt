/*
 * A row of single-character numeric fields for entering a PIN. The digit count comes from XML,
 * where 0 becomes 4 and negatives are made positive, and setting it rebuilds the fields. Typing in
 * a field moves focus to the next one. Input in the last field hides the keyboard and marks empty
 * fields as activated. Only when no field is empty does it pass the joined code to
 * onFilledListener. Callers use the focus helpers, clearInput and the activated state to guide the
 * user and flag invalid fields.
 */
package com.talmetec.talmetec.view

import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.children
import com.talmetec.talmetec.R
import kotlin.math.abs

class PinInputView : LinearLayout {
    /**
     * Called only after input lands in the last field and every field holds a digit; when null, a
     * debug log is written instead.
     */
    var onFilledListener: OnFilledListener? = null

    /**
     * Set the number of digits on this input view.
     */
    var digits = 4
        set(value) {
            // The initializer value 4 does not run this setter, so fields exist only once
            // readAttributes assigns digits; each later assignment discards any entered text.
            field = value
            createDigitViews()
        }

    /**
     * Set the text size of the fields.
     */
    var textSize: Float = 0f
        set(value) {
            field = value
            // Every child is cast to EditText, so only EditText children may live in this layout.
            children.forEach {
                (it as EditText).textSize = value
            }
        }

       /**
        * The only constructor requires non-null attrs, so the view is meant to be inflated from
        * XML.
        */
       constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet) {
        val padding = resources.getDimensionPixelSize(R.dimen.margin_small)
        setPadding(padding, padding, padding, padding)

        context.obtainStyledAttributes(attrs, R.styleable.PinInputView, 0, 0).run {
            try {
                // 0 falls back to 4, and -6 becomes 6.
                digits = getInt(R.styleable.PinInputView_digits, 4).run {
                    if (this == 0) 4
                    else abs(this)
                }
                // getDimension yields pixels but the EditText textSize setter takes sp, so 36px at
                // scaledDensity 3 becomes 12sp; this runs after digits, so the setter resizes
                // fields that were created with size 0.
                textSize = getDimension(R.styleable.PinInputView_fieldTextSize, resources.getDimension(R.dimen.pin_input_text_size)) / resources.displayMetrics.scaledDensity
            } finally {
                // Recycling in finally releases the TypedArray even if a read throws.
                recycle()
            }
        }
    }

    /**
     * Add the digit fields to this view.
     */
    private fun createDigitViews() {
        // Clearing old fields first keeps the child count equal to digits, which the index-based
        // focus logic relies on.
        removeAllViews()

        // One LayoutParams instance is shared by all fields.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val fieldMargin = resources.getDimensionPixelSize(R.dimen.margin_small)
        layoutParams.setMargins(fieldMargin, fieldMargin, fieldMargin, fieldMargin)

        for (index in 0 until digits) {
            val digitInput = DigitEditText(context)
            digitInput.layoutParams = layoutParams
            digitInput.textSize = textSize
            // LengthFilter is appended to the existing filters rather than replacing them, capping
            // each field at one character.
            digitInput.filters = digitInput.filters + InputFilter.LengthFilter(1)
            digitInput.inputType = InputType.TYPE_CLASS_NUMBER
            digitInput.setEms(1)
            digitInput.textAlignment = TEXT_ALIGNMENT_CENTER
            digitInput.setBackgroundResource(R.drawable.pin_input_field)

            digitInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // index is captured per field and equals its child position, so index + 1 is the
                // following field.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // True for insertions and replacements, false for deletions, so backspace or
                    // clearing never pushes focus forward.
                    if (count >= before) {
                        val nextDigit = getChildAt(index + 1)

                        if (nextDigit == null) {
                            // Last field reached

                            val lastDigit = getChildAt(index)
                            lastDigit.clearFocus()

                            val imm = context.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                            imm?.hideSoftInputFromWindow(lastDigit.windowToken, 0)

                            // Any empty field stops here before the listener is called; those
                            // fields are left activated as invalid.
                            if (markEmptyFields())
                                return

                            if (onFilledListener != null) {
                                val fullyFilledCode = inputCode
                                onFilledListener?.onFilled(fullyFilledCode)
                            } else {
                                Log.d("PinInputView", "End of input reached but onFilledListener is null.")
                            }

                        } else {
                            // Go to next field
                            getChildAt(index).isActivated = false
                            // The filled field loses its invalid mark; selecting the next field's
                            // text lets the next keystroke replace an existing digit, which the
                            // one-character filter would otherwise reject.
                            nextDigit.requestFocus()

                            (nextDigit as EditText).selectAll()
                        }
                    }
                }
            })

            addView(digitInput)
        }
    }

    /**
     * Clear all the input fields.
     */
    fun clearInput() {
        // Activated marks are left as they are.
        children.forEach {
            (it as EditText).text.clear()
        }
    }

    /**
     * Focus on the previous field. Returns false if the previous field doesn't exist.
     */
    fun focusPrevious(focusedView: View): Boolean {
        // A view that is not a child gives -1 - 1 = -2, and the first child gives -1; both return
        // false.
        val childIndex = indexOfChild(focusedView) - 1
        return if (childIndex >= 0)
            getChildAt(childIndex).requestFocus()
        else
            false
    }

    /**
     * Focus on the first empty field in this view.
     */
    fun focusFirstEmpty(imm: InputMethodManager): Boolean {
        for (i in 0 until childCount) {
            val digit = (getChildAt(i) as EditText).text.toString()
            if (TextUtils.isEmpty(digit)) {
                // The keyboard is requested before focus, and the result is requestFocus's own
                // return value.
                imm.showSoftInput(getChildAt(i), InputMethodManager.SHOW_IMPLICIT)
                return getChildAt(i).requestFocus()
            }
        }

        // Reached only when every field already holds a digit.
        return false
    }

    /**
     * Mark all empty fields as invalid and returns if they exist.
     */
    fun markEmptyFields(): Boolean {
        // Filled fields keep whatever activated state they had; only typing into them clears it.
        var emptyFieldExists = false

        children.forEach {
            val field = it as EditText
            if (field.text.isEmpty()) {
                field.isActivated = true
                emptyFieldExists = true
            }
        }

        return emptyFieldExists
    }

    /**
     * Mark all input fields as invalid.
     */
    fun activateAll() = children.forEach { it.isActivated = true }

    /**
     * Concatenate all the digits as a single string.
     */
    val inputCode: String
        get() {
            // Empty fields add nothing, so "1", "", "3" yields "13"; a length below digits means
            // the code is incomplete.
            val stringBuilder = StringBuilder()

            children.forEach {
                stringBuilder.append((it as EditText).text)
            }

            return stringBuilder.toString()
        }

    /**
     * Request focus on the first digit view.
     */
    fun focusFirstDigit() {
        // Inside run, this is the first field, and the keyboard is requested for it 200 ms after
        // focus.
        getChildAt(0).run {
            requestFocus()

            // Show the soft input after a short delay
            postDelayed({ (context.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) }, 200)
        }
    }
}
