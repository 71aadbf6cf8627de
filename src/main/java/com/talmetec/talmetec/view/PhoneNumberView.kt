package com.talmetec.talmetec.view

import android.app.Activity
import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.telephony.PhoneNumberUtils
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

/**
 * A phone number field (the forgotten sign-in screen's): the number is read in the country of the
 * screen it is on (its activity's locale, the US when that has none) and handed on in E.164 form.
 */
class PhoneNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val input = EditText(context).apply {
        inputType = InputType.TYPE_CLASS_PHONE
        addTextChangedListener(PhoneNumberFormattingTextWatcher())
    }
    private var activity: Activity? = null

    init {
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    private fun country(): String =
        (activity ?: context).resources.configuration.locales[0].country.ifEmpty { "US" }

    /** The number typed, in E.164 form ("+13125550100"), or null when it isn't a number of the country. */
    fun getE164PhoneNumber(): String? = PhoneNumberUtils.formatNumberToE164(input.text.toString(), country())

    fun isValid(): Boolean = getE164PhoneNumber() != null
}
