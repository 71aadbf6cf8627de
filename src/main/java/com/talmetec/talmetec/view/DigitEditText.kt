package com.talmetec.talmetec.view

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText

/**
 * One digit field of a [PinInputView].
 */
class DigitEditText(context: Context) : AppCompatEditText(context)
