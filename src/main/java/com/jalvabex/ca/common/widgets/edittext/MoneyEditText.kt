/*
 * An EditText for amounts that reads a digits attribute and picks one input filter and keyboard
 * from it. A positive value enables decimal input through the decimal filter, configured with that
 * digit count. Any other value allows only integer input through the number filter.
 */
package com.jalvabex.ca.common.widgets.edittext

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet

import androidx.appcompat.R

import com.jalvabex.ca.common.widgets.basic.AppCompatEditText
import com.jalvabex.ca.common.widgets.edittext.filter.MoneyDecimalValueFilter
import com.jalvabex.ca.common.widgets.edittext.filter.MoneyNumberValueFilter

/**
 * 实现数字或者金额输入
 **/
class MoneyEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    private val moneyDecimalFilter = MoneyDecimalValueFilter()
    private val moneyNumberFilter = MoneyNumberValueFilter()

    private var digits: Int=0

    init {
        // The value defaults to 0 when the attribute is absent, which selects integer input.
        val array = context.obtainStyledAttributes(attrs, jalvabex.common.android.widgets.R.styleable.MoneyEditText)
        digits = array.getInt(jalvabex.common.android.widgets.R.styleable.MoneyEditText_digits, 0)
        setInputModel(digits)
        array.recycle()
    }

    private fun setInputModel(digits: Int) {
        if (digits > 0) {
            // Assigning filters replaces any filters already set on the view rather than adding to
            // them.
            filters = arrayOf<InputFilter?>(moneyDecimalFilter.also {
                it.setDigits(digits)
            })
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        } else {
            filters = arrayOf<InputFilter?>(moneyNumberFilter)
            inputType = InputType.TYPE_CLASS_NUMBER
        }
    }



}
